/*
 * Plain data holder for one teacher: a numeric id, a full name and its ontology URI. Database
 * builds it with a third text argument that its callers always pass empty; it is not kept.
 */
package models.owl;

public class Teacher {
    
    private int id;
    private String name;
    
    private String owlURI;
    
    public Teacher(int id, String name, String unused, String owlURI){
        this.id = id;
        this.name = name;
        this.owlURI = owlURI;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwlURI() {
        return owlURI;
    }
}
