/*
 * Serves the about page by rendering its template with no data.
 */
package controllers;

import play.mvc.Controller;

public class AboutSection extends Controller{
	
	public static void index(){
		render();
	}

}
