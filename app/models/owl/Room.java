/*
 * Holds one room: its id, number text, a lecture-room flag and its ontology URI. Subject keeps a
 * reference to one Room.
 */
package models.owl;

public class Room {
    
    private int id;
    private String number;
    private boolean isForLections;
    private String owlURI;
    
    public Room(int id, String number, boolean forLections, String owlURI){
        this.id = id;
        this.isForLections = forLections;
        this.number = number;
        this.owlURI = owlURI;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setForLections(boolean isForLections) {
        this.isForLections = isForLections;
    }

    public void setOwlURI(String owlURI) {
        this.owlURI = owlURI;
    }   

    public boolean isForLections() {
        return isForLections;
    }
    
    /**
     * Display form of the lecture flag: Да when set, Нет otherwise; use isForLections for the
     * boolean itself.
     */
    public String forLections() {
        return isForLections ? "Да" : "Нет";
    }

    public String getNumber() {
        return number;
    }

    public int getId() {
        return id;
    }
    
    public String getOwlURI() {
        return owlURI;
    }

    public Room() {
    }
}
