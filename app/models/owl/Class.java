/*
 * Plain data holder for one class record: a numeric id, a name and its ontology URI. Subject finds
 * classes and removes them by the value getId returns.
 */
package models.owl;

public class Class {
    
    private int id;
    private String name;
    
    private String owlURI;
    
    public Class(int id, String name, String owlURI){
        this.id = id;
        this.name = name;
        this.owlURI = owlURI;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwlURI(String owlURI) {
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

    public Class() {
    }
}
