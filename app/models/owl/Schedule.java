/*
 * Collects the subjects of one schedule in an in-memory list, alongside its id and ontology URI.
 * Subjects are matched by their getId value; nothing prevents two entries with the same id, and
 * the id-based methods handle that case.
 */
package models.owl;

import java.util.ArrayList;
import java.util.Iterator;

public class Schedule {
    
    private int id;
    
    private ArrayList<Subject> subjects;
    
    private String owlURI;
    
    public Schedule(int id, String owlURI){
        subjects = new ArrayList<Subject>();
        this.id = id;
        this.owlURI = owlURI;
    }
    
    public void clearSubjects() {
        this.subjects.clear();
    }
    
    /**
     * Replaces by removing every subject with this id and then appending the given one, so the
     * updated entry moves to the end of the index order and duplicates collapse to one.
     */
    public void updateSubject(int id, Subject subject) {
        removeSubject(id);
        subjects.add(subject);
    }
    
    public void removeSubject(int id) {
        Iterator<Subject> it = subjects.iterator();
        Subject temp;
        
        while(it.hasNext()){
            temp = it.next();
            
            if(temp.getId() == id)
                it.remove();
        }
        
    }
    
    public void appendSubject(Subject subject) {
        subjects.add(subject);
    }
    
    public int getSubjectCount() {
        return subjects.size();
    }
    
    /**
     * Iterator over the live list; removing through it removes the subject from this schedule.
     */
    public Iterator<Subject> getSubjectIterator() {
        return subjects.iterator();
    }
    
    public Subject getSubjectByIndex(int index) {
        return subjects.get(index);
    }
    
    /**
     * Returns the first match in insertion order, or null when none has this id.
     */
    public Subject getSubjectById(int id) {
        Iterator<Subject> it = subjects.iterator();
        Subject temp;
            
        while(it.hasNext()) {
            temp = it.next();
            if(temp.getId() == id) 
                return temp;                
        }
        return null;       
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwlURI(String owlURI) {
        this.owlURI = owlURI;
    }

    public int getId() {
        return id;
    }
    
    public String getOwlURI() {
        return owlURI;
    }

    public Schedule() {
        subjects = new ArrayList<Subject>();
    }    
}
