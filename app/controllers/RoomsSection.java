/*
 * Serves the room pages: index and delete list every room read from Database, and detail and edit
 * show one room found by its numeric id. The actions that change data (remove, save and createNew)
 * update Database first and then call a page action, so the result shows at once.
 */
package controllers;

import java.util.ArrayList;

import models.Database;
import models.owl.Room;

import play.mvc.Controller;

public class RoomsSection extends Controller {

	
	public static void index() {
		ArrayList<Room> rooms = Database.readRooms();

		renderArgs.put("rooms", rooms.toArray());
		render(rooms.toArray());
	}
	
	public static void create() {
		render();
	}
	
	public static void delete() {
		ArrayList<Room> rooms = Database.readRooms();

		renderArgs.put("rooms", rooms.toArray());
		render(rooms.toArray());
	}

	public static void remove(String id) {
		Database.removeRoom(id);
		delete();
	}
	
	public static void detail(String id) {
		// A non-numeric id makes Integer.parseInt throw before any lookup is made.
		Room r = Database.getRoomById(Integer.parseInt(id));

		renderArgs.put("r", r);
		render(r);
	}
	
	public static void edit(String id) {
		Room r = Database.getRoomById(Integer.parseInt(id));

		renderArgs.put("r", r);
		render(r);
	}
	
	public static void save(String id, String re_number, boolean re_lec) {
		Database.editRoom(Integer.parseInt(id), re_number, re_lec);
		index();
	}
	
	public static void createNew(String r_name, boolean r_is){
		Database.addRoom(r_name, r_is);
		create();
	}

}
