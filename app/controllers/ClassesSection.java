/*
 * Drives the pages for listing, viewing, editing, creating and removing classes. Most actions
 * refresh the shared classes list from Database.readClasses and then render from it. Lookups by id
 * go through getClassById, which searches only that list, so the list must be refreshed first.
 * Actions that change data call into Database and then reuse index, create or delete to render the
 * resulting page.
 */
package controllers;

import java.util.ArrayList;

import models.Database;

import play.mvc.Controller;

public class ClassesSection extends Controller {
	
	/**
	 * Because this field is static, every request shares it. Each action that reads it replaces it
	 * with the list from Database.readClasses.
	 */
	private static ArrayList<models.owl.Class> classes = new ArrayList<models.owl.Class>();
	
	public static void index() {
		classes.clear();
		classes = Database.readClasses();
		
		renderArgs.put("classes", classes.toArray());
		render(classes.toArray());
	}
	
	public static void create() {
		render();
	}
	
	public static void delete() {
		classes.clear();
		classes = Database.readClasses();
		
		renderArgs.put("classes", classes.toArray());
		render(classes.toArray());
	}
	
	public static void detail(String id) {
		classes.clear();
		classes = Database.readClasses();
		
		// The id arrives as text, and a non-numeric id makes parseInt throw NumberFormatException.
		int elementID = Integer.parseInt(id);
		
		models.owl.Class c = getClassById(elementID);
		
		// An id with no matching class goes to the not-found page instead of the view.
		if(c == null) {
			Application.page404();
		}
		else {	
			renderArgs.put("c", c);
			render(c);
		}
	}
	
	public static void edit(String id) {
		classes.clear();
		classes = Database.readClasses();
		
		int elementID = Integer.parseInt(id);
		
		models.owl.Class c = getClassById(elementID);
		
		if(c == null) {
			Application.page404();
		}
		else {	
			renderArgs.put("c", c);
			render(c);
		}
	}
	
	public static void editDo(String id, String c_name) {
		classes.clear();
		classes = Database.readClasses();
		
		int elementID = Integer.parseInt(id);
		
		// This is a linear scan that stops at the first class with the id. The new name is set on
		// the object held in the list and saved through Database.editClass, and index then reloads the list.
		for(models.owl.Class c:classes) {
			if(c.getId() == elementID) {
				c.setName(c_name);
				Database.editClass(elementID, c_name);
				break;
			}
		}
		
		index();
	}
	
	/**
	 * Saves the rename through Database.editClass, then shows the refreshed list.
	 */
	public static void save(String id, String c_name) {
		Database.editClass(Integer.parseInt(id), c_name);
		index();
	}
	
	/**
	 * After the class is added, the empty create form is shown again.
	 */
	public static void create_new(String c_name) {	
		Database.addClass(c_name);
		create();
	}
	
	public static void remove(String id) {
		Database.removeClass(id);
		delete();
	}
	
	public static void removeAll() {
		classes.clear();
		classes = Database.readClasses();
		
		for(models.owl.Class c: classes)
			Database.removeClass(Integer.toString(c.getId()));
		delete();
	}
	
	/**
	 * Returns null when no class in the current list has the id. With duplicate ids, the first
	 * match wins.
	 */
	private static models.owl.Class getClassById(int id) {
		for(models.owl.Class t: classes)
			if(t.getId() == id)
				return t;
		return null;
	}
}
