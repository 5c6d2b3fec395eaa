/*
 * One lesson in a schedule: name, lecture flag, room, teacher, the classes attending, and three
 * integer codes for time, week and day. getTimeString, getWeekString and getDayString turn those
 * codes into display text through the toString methods of SubjectTime, SubjectWeek and DaySubject.
 * The class list works like Schedule's subject list: entries are matched by Class.getId, and
 * updateClass removes and then re-appends.
 */
package models.owl;

import java.util.ArrayList;
import java.util.Iterator;

public class Subject {
    
    private int id;
    private String name;
    private boolean isLection;
    
    /**
     * Classes attending this subject; the list is created only by the full constructor.
     */
    private ArrayList<Class> classes;
    
    /**
     * time, week and day hold codes such as SubjectTime.ST_12, SubjectWeek.FIRST or
     * DaySubject.MONDAY; values outside those sets are stored as given.
     */
    private int time;
    private Room room;
    private Teacher teacher;
    private String owlURI;
    private int week; 
    private int day;
    

    
    public Subject(int id, String name, boolean isLection, Room room, 
            Teacher teacher, int time, String owlURI, int week, int day){
        classes = new ArrayList<Class>();
        this.id = id;
        this.time = time;
        this.teacher = teacher;
        this.room = room;
        this.name = name;
        this.isLection = isLection;
        this.owlURI = owlURI;
        this.week = week;
        this.day = day;
    }
    
    public void clearClasses() {
        this.classes.clear();
    }
    
    public void updateClass(int id, Class cls) {
        removeClass(id);
        classes.add(cls);
    }
    
    /**
     * Removes every class with this id, not just the first; it uses Iterator.remove because
     * removing from the list directly while iterating would throw ConcurrentModificationException.
     */
    public void removeClass(int id) {
        Iterator<Class> it = classes.iterator();
        Class temp;
        
        while(it.hasNext()){
            temp = it.next();
            
            if(temp.getId() == id)
                it.remove();
        }
        
    }
    
    public void appendClass(Class cls) {
        classes.add(cls);
    }
    
    public int getClassCount() {
        return classes.size();
    }
    
    public Iterator<Class> getClassIterator() {
        return classes.iterator();
    }
    
    /**
     * Index follows insertion order, with updated classes at the end; an index outside 0 to
     * getClassCount()-1 throws IndexOutOfBoundsException.
     */
    public Class getClassByIndex(int index) {
        return classes.get(index);
    }
    
    public Class getClassById(int id) {
        Iterator<Class> it = classes.iterator();
        Class temp;
            
        while(it.hasNext()) {
            temp = it.next();
            if(temp.getId() == id) 
                return temp;                
        }
        return null;       
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public void setRoom(Room room) {
        this.room = room;
    }
    
    public void setTime(int time) {
        this.time = time;
    }

    public void setLection(boolean isLection) {
        this.isLection = isLection;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public Room getRoom() {
        return room;
    }
    
    public int getTime() {
        return time;
    }
    
    /**
     * For a time code that SubjectTime does not know this returns an empty string, while the day
     * and week getters below return Неизвестно.
     */
    public String getTimeString(){        
        return SubjectTime.toString(this.time);
    }

    public String getDayString(){        
        return DaySubject.toString(this.day);
    }
    
    public String getWeekString(){        
        return SubjectWeek.toString(this.week);
    }
    
    /**
     * Да or Нет for the lecture flag, for display.
     */
    public String getIsLectionString() {
        return isLection ? "Да" : "Нет";
    }
    
    public boolean isLection() {
        return isLection;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
    
    public String getOwlURI() {
        return owlURI;
    }

    public void setOwlURI(String owlURI) {
        this.owlURI = owlURI;
    }

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setWeek(int week) {
        this.week = week;
    }
    
    public Subject() {
    }
}
