/*
 * Serves the timetable search page. index fills the template with the class, week and day choices
 * read from Database. result runs the one Database query that matches whichever filters were
 * chosen, then reloads the same choices so the form reappears alongside the subjects found.
 * page404 renders the not-found template.
 */
package controllers;

import java.util.ArrayList;

import models.Database;
import models.owl.Subject;

import play.mvc.Controller;

public class Application extends Controller {

    public static void index() {
    	
    	ArrayList<models.owl.Class> classes;		
    	ArrayList<String> weeks;		
    	ArrayList<String> days;
		
		// Each list is read afresh from Database on every request and passed to the template as an
		// array.
		classes = Database.readClasses();
		
		renderArgs.put("classes", classes.toArray());
		
		weeks = Database.readWeeks();
		
		renderArgs.put("weeks", weeks.toArray());
		
		days = Database.readDays();
		
		renderArgs.put("days", days.toArray());
		
        render(classes.toArray(), weeks.toArray(), days.toArray());
    }
    
    /**
     * The parameters arrive as strings. s_class must be numeric unless it is "-1", or
     * Integer.parseInt throws NumberFormatException.
     */
    public static void result(String s_class, String s_week, String s_day)  {
    	
    	ArrayList<models.owl.Class> classes;
    	ArrayList<String> weeks;
    	ArrayList<String> days;
    	// This starts empty so that when no filter is chosen (class "-1", week and day "null") no
    	// branch matches and an empty subjects array is rendered.
    	ArrayList<Subject> subjects = new ArrayList<Subject>();
    	
		// "-1" (class) and "null" (week, day) mean that no filter was chosen
		if(!s_class.equals("-1") && s_week.equals("null") && s_day.equals("null")) {
			subjects = Database.findByClass(Integer.parseInt(s_class));
		}
		else if(s_class.equals("-1") && !s_week.equals("null") && s_day.equals("null")) {
			subjects = Database.findByWeek(s_week);
		}
		else if(s_class.equals("-1") && s_week.equals("null") && !s_day.equals("null")) {
			subjects = Database.findByDay(s_day);
		}
		else if(!s_class.equals("-1") && !s_week.equals("null") && s_day.equals("null")) {
			subjects = Database.findByClassWeek(Integer.parseInt(s_class), s_week);
		}
		else if(!s_class.equals("-1") && s_week.equals("null") && !s_day.equals("null")) {
			subjects= Database.findByClassDay(Integer.parseInt(s_class), s_day);
		}
		else if(s_class.equals("-1") && !s_week.equals("null") && !s_day.equals("null")) {
			subjects = Database.findByWeekDay(s_week, s_day);
		}
		else if(!s_class.equals("-1") && !s_week.equals("null") && !s_day.equals("null")) {
			// For example, s_class "2" with both week and day set reaches this branch and calls
			// findByClassWeekDay(2, week, day).
			subjects = Database.findByClassWeekDay(Integer.parseInt(s_class), s_week, s_day);
		}
		renderArgs.put("subjects", subjects.toArray());
    	// The choice lists are reloaded after the search so the result page can show the same form
    	// again.
    	classes = Database.readClasses();
		
		renderArgs.put("classes", classes.toArray());
		
		weeks = Database.readWeeks();
		
		renderArgs.put("weeks", weeks.toArray());
		
		days = Database.readDays();
		
		renderArgs.put("days", days.toArray());
		
        render(classes.toArray(), weeks.toArray(), days.toArray(), subjects.toArray());
    }
    
    public static void page404() {
    	render();
    }
}
