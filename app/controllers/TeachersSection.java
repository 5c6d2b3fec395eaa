/*
 * Play controller actions that list, create, delete and show teachers through static Database
 * calls, then render each action's template. createNew and remove change the data first and then
 * call the form or list action, so the next page is built from a fresh read.
 */
package controllers;

import java.util.ArrayList;

import models.Database;
import models.owl.Teacher;

import play.mvc.Controller;

public class TeachersSection extends Controller {
    
    public static void index() {
        ArrayList<Teacher> teachers = Database.readTeachers();
        renderArgs.put("teachers", teachers.toArray());
        render(teachers.toArray());
    }
    
    public static void create() {
        render();
    }
    
    public static void createNew(String t_name) {        
        Database.addTeacher(t_name);
        create();
    }
            
    public static void delete() {  
        ArrayList<Teacher> teachers = Database.readTeachers();
        renderArgs.put("teachers", teachers.toArray());
        render(teachers.toArray());
    }
    
    public static void remove(String id) {  
        Database.removeTeacher(id);
        delete();
    }
    
    public static void detail(String id) {
        // Integer.parseInt throws NumberFormatException when the id text is not a decimal number.
        Teacher t = Database.getTeacherById(Integer.parseInt(id));
        renderArgs.put("t", t);        
        render(t);
    }
    
    public static void edit() {        
        render();
    }

}
