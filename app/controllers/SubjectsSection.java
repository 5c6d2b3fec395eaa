/*
 * Serves the subject pages: a listing, a detail view by numeric id, removal, and a create form
 * filled with rooms, teachers, times, weeks, days and classes from Database. createNew runs a
 * chain of scheduling checks and writes the subject only when all of them pass. Every outcome
 * returns to the create form, with either null or a failure message.
 */
package controllers;

import java.util.ArrayList;

import models.Database;
import models.owl.Room;
import models.owl.Subject;
import models.owl.SubjectTime;
import models.owl.Teacher;

import play.mvc.Controller;

public class SubjectsSection extends Controller {


	public static void index() {
		ArrayList<Subject> subjects = Database.readSubjects();

		renderArgs.put("subjects", subjects.toArray());
		render(subjects.toArray());
	}
	
	/**
	 * Turns an integer time value into text by delegating to SubjectTime.toString.
	 */
	public static String SubjectTimeToString(int value) {
		return SubjectTime.toString(value);		
	}
	
	/**
	 * The form shows message; null means no error, which is what a successful create passes.
	 */
	public static void create(String message) {
		ArrayList<Room> rooms = Database.readRooms();
		renderArgs.put("rooms", rooms.toArray());
		ArrayList<Teacher> teachers =  Database.readTeachers();
		renderArgs.put("teachers", teachers.toArray());
		ArrayList<String> times =  Database.readTime();
		renderArgs.put("times", times.toArray());
		ArrayList<String> weeks =  Database.readWeeks();
		renderArgs.put("weeks", weeks.toArray());
		ArrayList<String> days =  Database.readDays();
		renderArgs.put("days", days.toArray());
		ArrayList<models.owl.Class> classes =  Database.readClasses();
		renderArgs.put("classes", classes.toArray());
		renderArgs.put("message", message);
		render(rooms.toArray(), teachers.toArray(), times.toArray(), weeks.toArray(), days.toArray(), classes.toArray(), message);
	}
	
	// Checks room, teacher and class availability before creating; the first failed check is reported on the create page
	public static void createNew(String s_name, boolean s_lec, String s_room, String s_teacher, String s_time, String s_week, String s_day, String[] s_class){
		// The checks run in this order: the room is free for that week, day and time; the
		// teacher's day load, then the teacher's slot; the classes' day load, then their slot; and
		// last, whether the room fits a lecture or not. An empty result from findByWeekDayTimeRoom
		// means the room is free.
		if (Database.findByWeekDayTimeRoom(s_week, s_day, s_time, s_room).size() == 0){
			if (Database.isValidByTeacher(s_week, s_day, s_teacher)) {
				if (Database.isValidByTeacher(s_week, s_day, s_time, s_teacher)) {
					if (Database.isValidByClasses(s_week, s_day, s_class)) {
						if (Database.isValidByClasses(s_week, s_day, s_time, s_class)) {
							if (Database.isValidByRoom(s_lec,  s_room)) {
								Database.createSubject(s_name, s_lec, s_room, s_teacher, s_time, s_week, s_day, s_class);
								// After a successful insert, the form reopens with no message.
								create(null);
							} else {
								create("Размеры аудитории не соответствуют занятию!");
							}
						} else {
							 create("У группы уже есть пара в это время!");
						}
					} else {
						 create("У группы уже есть 4 пары в этот день!");
					}
				} else {
					 create("У преподавателя уже есть пара в это время!");
				}
			} else {
				 create("У преподавателя уже больше 4 пар!");
			}
		} else {
			create("В данной аудитории уже идет занятие!");
		}
		
	}
	
	public static void delete() {
		ArrayList<Subject> subjects = Database.readSubjects();

		renderArgs.put("subjects", subjects.toArray());
		render(subjects.toArray());
	}

	public static void remove(String id) {
		Database.removeSubject(id);
		delete();
	}
	
	public static void detail(String id) {
		Subject subject = Database.getSubjectById(Integer.parseInt(id));

		renderArgs.put("subject", subject);
		render(subject);
	}
	
	public static void edit() {
		render();
	}
}
