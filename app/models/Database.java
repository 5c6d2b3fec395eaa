/*
 * Keeps a schedule ontology, loaded with Jena from one OWL file, as a static in-memory model and
 * maps its Room, Teacher, Class and Subject individuals to model objects. The readers walk the
 * instances of an ontology class and strip datatype suffixes from literal values. Subject reading
 * rebuilds each subject's room, teacher and class links by re-reading those lists and matching
 * URIs. The finder methods fill SPARQL templates, whose placeholder tokens sit inside angle
 * brackets, with full URIs and turn each matched ?subjects node back into a Subject. Model access
 * goes through checkModel, which loads the file once, and changes reach disk only when the whole
 * model is written back to that same file.
 */
package models;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.NodeIterator;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import models.owl.Class;
import models.owl.DaySubject;
import models.owl.Room;
import models.owl.Subject;
import models.owl.SubjectTime;
import models.owl.SubjectWeek;
import models.owl.Teacher;

/**
 * Класс для взаимодействия с OWL-файлом в качестве БД.
 */
public class Database {
	
	/* Название файла базы данных */
	private static String filename = "schedule2.owl";
	
	/* Модель онтологии базы данных */
	private static OntModel model = null;
	
	/* Префикс */
	private static String prefix = "http://www.owl-ontologies.com/Ontology1368808386.owl#";
	
	/* Часть запроса по свойству Subject - Class */
	private static String fSubjectClass = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										  "SELECT *\n" + 
										  "WHERE {\n" + 
										  "	?subjects\n" + 
										  "	<" + prefix + "s_cs_value>\n" + 
										  "	<@_@_@>\n" + 
									  	  "}";
	
	/* Часть запроса по свойству WeekSubject */
	private static String fSubjectWeek = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										  "SELECT *\n" + 
										  "WHERE {\n" + 
										  "	?subjects\n" + 
										  "	<" + prefix + "s_w_s_value>\n" + 
										  "	<@_@_@>\n" + 
									  	  "}";
	
	/* Часть запроса по свойству DaySubject */
	private static String fSubjectDay = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										  "SELECT *\n" + 
										  "WHERE {\n" + 
										  "	?subjects\n" + 
										  "	<" + prefix + "s_d_t_value>\n" + 
										  "	<@_@_@>\n" + 
									  	  "}";
	
	/* Часть запроса по свойству Subject - Room */
	private static String fSubjectRoom = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										  "SELECT *\n" + 
										  "WHERE {\n" + 
										  "	?subjects\n" + 
										  "	<" + prefix + "s_r_value>\n" + 
										  "	<@_@_@>\n" + 
									  	  "}";
	
	/* Часть запроса по свойству Subject - Teacher */
	private static String fSubjectTeacher = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										  "SELECT *\n" + 
										  "WHERE {\n" + 
										  "	?subjects\n" + 
										  "	<" + prefix + "s_t_value>\n" + 
										  "	<@_@_@>\n" + 
									  	  "}";
	
	/* Часть запроса по свойствам Subject - Class и WeekSubject */
	private static String fSubjectClassWeek = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
											  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
											  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
											  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
											  "SELECT *\n" + 
											  "WHERE {{\n" + 
											  "	?subjects\n" + 
											  "	<" + prefix + "s_cs_value>\n" + 
											  "	<@_@_@>\n" + 
										  	  "}.{\n" +
										  	  "	?subjects\n" + 
											  "	<" + prefix + "s_w_s_value>\n" + 
											  "	<$_$_$>\n" + 
										  	  "}}";
	
	/* Часть запроса по свойствам Subject - Class и DaySubject */
	private static String fSubjectClassDay = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
											  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
											  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
											  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
											  "SELECT *\n" + 
											  "WHERE {{\n" + 
											  "	?subjects\n" + 
											  "	<" + prefix + "s_cs_value>\n" + 
											  "	<@_@_@>\n" + 
										  	  "}.{\n" +
										  	  "	?subjects\n" + 
											  "	<" + prefix + "s_d_t_value>\n" + 
											  "	<$_$_$>\n" + 
										  	  "}}";
	
	/* Часть запроса по свойствам WeekSubject и DaySubject */
	private static String fSubjectWeekDay = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
											  "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
											  "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
											  "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
											  "SELECT *\n" + 
											  "WHERE {{\n" + 
											  "	?subjects\n" + 
											  "	<" + prefix + "s_w_s_value>\n" + 
											  "	<@_@_@>\n" + 
										  	  "}.{\n" +
										  	  "	?subjects\n" + 
											  "	<" + prefix + "s_d_t_value>\n" + 
											  "	<$_$_$>\n" + 
										  	  "}}";
	
	/* Часть запроса по свойствам Subject - Class, WeekSubject и DaySubject */
	private static String fSubjectClassWeekDay = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
										   		 "PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" + 
										   		 "PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" + 
										   		 "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" + 
										   		 "SELECT *\n" + 
										   		 "WHERE {{\n" + 
										   		 "	?subjects\n" + 
										   		 "	<" + prefix + "s_cs_value>\n" + 
										   		 "	<@_@_@>\n" + 
										   		 "}.{\n" + 
										   		 "	?subjects\n" + 
										   		 "	<" + prefix + "s_w_s_value>\n" + 
										   		 "	<$_$_$>\n" + 
										   		 "}.{\n" + 
										   		 "	?subjects\n" + 
										   		 "	<" + prefix + "s_d_t_value>\n" + 
										   		 "	<#_#_#>\n" + 
										   		 "}}";
	
	/* Часть запроса по свойствам WeekSubject, DaySubject, TimeSubject и Subject - Room */
	private static String fSubjectWeekDayTimeRoom = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" +
													"PREFIX owl: <http://www.w3.org/2002/07/owl#>\n" +
													"PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>\n" +
													"PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" +
													"SELECT *\n" +
													"WHERE {{\n" +
													"	?subjects\n" +
													"	<" + prefix + "s_w_s_value>\n" +
													"	<@_@_@>\n" +
													"}.{\n" +
													"	?subjects\n" +
													"	<" + prefix + "s_d_t_value>\n" +
													"	<$_$_$>\n" +
													"}.{\n" +
													"	?subjects\n" +
													"	<" + prefix + "s_t_s_value>\n" +
													"	<#_#_#>\n" +
													"}.{\n" +
													"	?subjects\n" +
													"	<" + prefix + "s_r_value>\n" +
													"	<%_%_%>\n" +
													"}}";
	
	/*
	 * Открыть базу данных в качестве модели.
	 */
	public static void openModel() {		
		// Builds an in-memory OWL DL model with no reasoner, so listInstances later sees only
		// asserted types. Calling this again replaces the shared model and drops any changes not
		// yet written to the file.
		Database.model = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM);
		// The file name is relative, so it is resolved against the process working directory. The
		// same name and syntax are used by every method that saves.
		Database.model.read(filename, "RDF/XML-ABBREV");
	}	
	
	/*
	 * Проверить, открыта ли модель. Если нет, то открыть.
	 */
	private static void checkModel() {
		// Lazy load: the first model access from any method opens the file, and later calls reuse
		// the model already loaded.
		if(Database.model == null) {
			Database.openModel();
		}
	}
	
	/*
	 * Получить класс по его URI.
	 * 
	 * @param uri - URI искомого класса
	 * @return - экземпляр класса или null, если он не был найден
	 */
	public static Class getClassByUri(String uri) {
		// Re-reads every class from the model on each call, so one lookup costs a full scan. The
		// first class whose URI equals the argument wins, and no match gives null.
		ArrayList<Class> classes = Database.readClasses();
		Iterator<Class> i = classes.iterator();
		
		while(i.hasNext()) {
			Class c = i.next();
			
			if(c.getOwlURI().equals(uri)) {
				return c;
			}
		}
		
		return null;
	}
	
	/*
	 * Получить аудиторию по её URI.
	 * 
	 * @param uri - URI искомой аудитории
	 * @return - экземпляр аудитории или null, если она не была найдена
	 */
	public static Room getRoomByUri(String uri) {
		// Same full-scan lookup as getClassByUri, over freshly read rooms; the first URI match
		// wins, otherwise null.
		ArrayList<Room> rooms = Database.readRooms();
		Iterator<Room> i = rooms.iterator();
		
		while(i.hasNext()) {
			Room r = i.next();
			
			if(r.getOwlURI().equals(uri)) {
				return r;
			}
		}
		
		return null;
	}
	
	/*
	 * Получить преподавателя по его URI.
	 * 
	 * @param uri - URI искомого преподавателя
	 * @return - экземпляр преподавателя или null, если такой преподаватель не был найден
	 */
	public static Teacher getTeacherByUri(String uri) {
		// Same full-scan lookup over freshly read teachers; the first URI match wins, otherwise
		// null.
		ArrayList<Teacher> teachers = Database.readTeachers();
		Iterator<Teacher> i = teachers.iterator();
		
		while(i.hasNext()) {
			Teacher t = i.next();
			
			if(t.getOwlURI().equals(uri)) {
				return t;
			}
		}
		
		return null;
	}

	
	/*
	 * Получить массив объектов типа Class из OWL-файла.
	 * 
	 * @return - массив экземпляров типа Class
	 */
	public static ArrayList<Class> readClasses() {
		ArrayList<Class> classes = new ArrayList<Class>();
		
		Database.checkModel();
		
		// Individuals are found by their asserted type, so the Class OWL class must be declared in
		// the file.
		OntClass c = Database.model.getOntClass(Database.prefix + "Class");
		
		ExtendedIterator<? extends OntResource> i = c.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			// Each instance must carry name and id values. cutStringFromOntology strips the
			// datatype suffix, so an id printed as 7^^ followed by its datatype becomes 7, and
			// that text must then parse as an int.
			String name = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "name")).toString());
			int id = Integer.parseInt(cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString()));
			
			// The individual's URI is kept so that getClassByUri and findByClass can match it
			// later.
			classes.add(new Class(id, name, or.getURI()));
		}
		
		return classes;
	}
	
	
	/*
	 * Получить массив объектов типа Subject из OWL-файла.
	 * 
	 * @return - массив экземпляров типа Subject
	 */
	public static ArrayList<Subject> readSubjects() {
		ArrayList<Subject> subjects = new ArrayList<Subject>();
		
		Database.checkModel();
		
		// Every Subject individual must carry a value for each property read below, otherwise
		// there is nothing to convert to a string.
		OntClass s = Database.model.getOntClass(Database.prefix + "Subject");
		
		ExtendedIterator<? extends OntResource> i = s.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String name = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "name")).toString());
			int id = Integer.parseInt(cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString()));
			// Link properties are read in their string form, which for a resource is its full URI;
			// those URIs are then matched by the room, teacher, time, week and day conversions.
			String room = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_r_value")).toString();
			String teacher = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_t_value")).toString();
			String day = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_d_t_value")).toString();
			String lection = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_i_l_s_value")).toString();
			String time = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_t_s_value")).toString();
			String week = or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "s_w_s_value")).toString();
			
			boolean flag = false;
			
			// The lecture flag is true only when the value's string form equals the YES resource
			// in the ontology namespace; any other value, including NO, gives false.
			if(lection.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#YES")) flag = true;
			
			// getRoomByUri and getTeacherByUri re-read all rooms and teachers for every subject,
			// so reading n subjects performs n full scans of each list. An unmatched URI leaves a
			// null room or teacher.
			Subject subject = new Subject(id, name, flag, getRoomByUri(room), getTeacherByUri(teacher), SubjectTime.parseURI(time), or.getURI(),
										  SubjectWeek.parseURI(week), DaySubject.parseURI(day));
			
			// A subject may link to several classes, so every s_cs_value is walked. Each one
			// re-reads the class list, and an unmatched URI appends null.
			NodeIterator ni = or.listPropertyValues(Database.model.getOntProperty(Database.prefix + "s_cs_value"));
			
			while(ni.hasNext()) {
				RDFNode rt = ni.next();
				
				String c = rt.toString();
				
				subject.appendClass(getClassByUri(c));
			}
			
			subjects.add(subject);
		}
		
		return subjects;
	}
	
	
	/*
	 * Получить массив объектов типа Room из OWL-файла.
	 * 
	 * @return - массив экземпляров типа Room
	 */
	public static ArrayList<Room> readRooms() {
		ArrayList<Room> rooms = new ArrayList<Room>();
		
		Database.checkModel();
		
		OntClass r = Database.model.getOntClass(Database.prefix + "Room");
		
		ExtendedIterator<? extends OntResource> i = r.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String name = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "name")).toString());
			int id = Integer.parseInt(cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString()));
			// This value is stripped like a literal; only its last character is used below.
			String ontFlag = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "r_i_l_s_value")).toString());
			
			boolean flag = false;
			
			// A value ending in Y, as addRoom and editRoom write it, marks a lecture room; one
			// ending in N does not. The stripped value must not be empty.
			if(ontFlag.charAt(ontFlag.length() - 1) == 'Y') flag = true;
			
			rooms.add(new Room(id, name, flag, or.getURI()));
		}
		
		return rooms;
	}
	
	
	/*
	 * Получить массив объектов типа Teacher из OWL-файла.
	 * 
	 * @return - массив экземпляров типа Teacher
	 */
	public static ArrayList<Teacher> readTeachers() {
		ArrayList<Teacher> teachers = new ArrayList<Teacher>();
		
		Database.checkModel();
		
		OntClass t = Database.model.getOntClass(Database.prefix + "Teacher");
		
		ExtendedIterator<? extends OntResource> i = t.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String name = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "name")).toString());
			int id = Integer.parseInt(cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString()));
			
			// Teachers are built with an empty third field; nothing in the ontology is read for
			// it.
			teachers.add(new Teacher(id, name, "", or.getURI()));
		}
		
		return teachers;
	}
	
	
	/*
	 * Получить объект типа Subject из OWL-файла по его идентификатору URI.
	 * 
	 * @param uri - ссылка на объект дисциплины в онтологии
	 */
	public static Subject getSubjectFromOwlByURI(String uri) {
		Subject result = null;
		
		// Linear search over a fresh readSubjects result. The finder methods call this once per
		// query row, so each row re-reads every subject.
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		while(i.hasNext()) {
			Subject temp = i.next();
			
			// Stops at the first subject whose URI matches; if none matches, the result stays
			// null.
			if(uri.equals(temp.getOwlURI())) {
				result = temp;
				break;
			}
		}
		
		return result;
	}
	
	
	/*
	 * Получить массив объектов типа String, содержащих в себе типы возможных недель из OWL-файла.
	 * 
	 * @return - массив экземпляров типа String
	 */
	public static ArrayList<String> readWeeks()	{
		ArrayList<String> weeks = new ArrayList<String>();
		
		Database.checkModel();
		
		OntClass c = Database.model.getOntClass(Database.prefix + "WeekSubject");
		ExtendedIterator<? extends OntResource> i = c.listInstances();
		while(i.hasNext()) {
			OntResource or = i.next();

			String name = or.getURI();
			// The greedy .* removes everything up to the last # and leaves only the local name.
			name = name.replaceFirst("^.*#","");
			
			// The digit 1 is tested first, so a local name holding both digits counts as the first
			// week. Names with neither digit are skipped, and the list follows instance iteration
			// order.
			if(name.contains("1")) {
				weeks.add("Первая");
			} else if(name.contains("2")) {
				weeks.add("Вторая");
			}
		}
		
		return weeks;
	}
	
	
	/*
	 * Получить массив объектов типа String, содержащих в себе типы возможных дней из OWL-файла.
	 * 
	 * @return - массив экземпляров типа String
	 */
	public static ArrayList<String> readDays() {
		ArrayList<String> days = new ArrayList<String>();
		// Six slots fixed from Monday to Saturday, so the output is in weekday order whatever
		// order listInstances returns. Several instances with the same digit fill one slot only
		// once.
		String ds[] = new String[6];
		
		Database.checkModel();
		
		OntClass c = Database.model.getOntClass(Database.prefix + "DaySubject");
		ExtendedIterator<? extends OntResource> i = c.listInstances();
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String name = or.getURI();
			name = name.replaceFirst("^.*#","");
			
			// Digits are tested from 1 upward, so a local name containing 1 and another digit
			// lands in the Monday slot.
			if(name.contains("1")) {
				ds[0] = "Понедельник";
			} else if(name.contains("2")) {
				ds[1] = "Вторник";
			} else if(name.contains("3")) {
				ds[2] = "Среда";
			} else if(name.contains("4")) {
				ds[3] = "Четверг";
			} else if(name.contains("5")) {
				ds[4] = "Пятница";
			} else if(name.contains("6")) {
				ds[5] = "Суббота";
			}
		}
		
		// Only filled slots are copied, so a model with no DaySubject instances yields an empty
		// list.
		for(int k = 0; k < 6; k++) {
			if(ds[k] != null && !ds[k].equals("")) {
				days.add(ds[k]);
			}
		}
		
		return days;
	}
	
	
	/*
	 * Очистить строку из OWL-написания от указаний на тип данных.
	 * 
	 * @param ontoStr - проблемная строка из OWL
	 * 
	 * @return - очищенная строка
	 */
	private static String cutStringFromOntology(String ontoStr) {		
		String result = "";
		// Removes everything from the first run of carets to the end: 12^^xsd:int becomes 12, and
		// a string with no caret comes back unchanged.
		result = ontoStr.replaceFirst("\\^+.*","");
		
		return result;
	}
	
	
	/*
	 * Получить класс из OWL-файла по ИД.
	 * 
	 * @param id - идентификатор искомого класса
	 * @return - найденный экземпляр или null, если ничего не было найдено
	 */
	public static Class getClassById(int id) {
		// Same full-scan lookup as the URI variants, keyed on the numeric id; the first equal id
		// wins, otherwise null.
		ArrayList<Class> classes = Database.readClasses();
		Iterator<Class> i = classes.iterator();
		
		while(i.hasNext()) {
			Class t = i.next();
			
			if(t.getId() == id) {
				return t;
			}
		}
		
		return null;
	}
	
	
	/*
	 * Получить аудиторию из OWL-файла по ИД.
	 * 
	 * @param id - идентификатор искомой аудитории
	 * @return - найденный экземпляр или null, если ничего не было найдено
	 */
	public static Room getRoomById(int id) {
		// Full scan of freshly read rooms by numeric id; the first match wins, otherwise null.
		ArrayList<Room> rooms = Database.readRooms();
		Iterator<Room> i = rooms.iterator();
		
		while(i.hasNext()) {
			Room t = i.next();
			
			if(t.getId() == id) {
				return t;
			}
		}
		
		return null;
	}
	
	
	/*
	 * Получить преподавателя из OWL-файла по его ИД.
	 * 
	 * @param id - идентификатор искомого преподавателя
	 * @return - найденный экземпляр или null, если ничего не было найдено
	 */
	public static Teacher getTeacherById(int id) {
		// Full scan of freshly read teachers by numeric id; the first match wins, otherwise null.
		ArrayList<Teacher> teachers = Database.readTeachers();
		Iterator<Teacher> i = teachers.iterator();
		
		while(i.hasNext()) {
			Teacher t = i.next();
			
			if(t.getId() == id) {
				return t;
			}
		}
		
		return null;
	}
	
	
	/*
	 * Удалить дисциплину из расписания по ее ИД.
	 * 
	 * @param id - идентификатор дисциплины к удалению
	 */
	public static void removeSubject(String id) {
		Database.checkModel();
		
		OntClass s = Database.model.getOntClass(Database.prefix + "Subject");
		
		ExtendedIterator<? extends OntResource> i = s.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			// The id is compared as text after stripping the datatype suffix, so it must match
			// exactly; for example, 07 does not match a stored 7.
			String rid = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString());
			
			if(rid.equals(id)) {
				// OntResource.remove deletes every statement that has this individual as subject
				// or object. The loop then stops at the first match.
				or.remove();
				break;
			}
		}
		
		// The whole model is written back even when no subject matched, so the file's content is
		// then unchanged.
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Удалить аудиторию из базы данных по её ИД.
	 * 
	 * @param id - идентификатор аудитории
	 */
	public static void removeRoom(String id) {
		Database.checkModel();
		
		OntClass r = Database.model.getOntClass(Database.prefix + "Room");
		
		ExtendedIterator<? extends OntResource> i = r.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String rid = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString());
			
			if(rid.equals(id)) {
				// The room is fetched again by numeric id, both for its URI and to query for
				// subjects that use it.
				Room rr = getRoomById(Integer.parseInt(id));
				OntResource resource = Database.model.createOntResource(rr.getOwlURI());
				
				ArrayList<Subject> subjects = Database.findByRoom(rr.getId());
				
				// A room still referenced by any subject is kept: the method returns before
				// removing and before writing the file, so nothing changes.
				if(subjects.size() != 0) {
					return;
				}
				
				// Deletes the statements naming the room as subject or object; break ends the scan
				// after the first match.
				resource.remove();
				break;
			}
		}
		
		// Reached when the room was removed or when no id matched; in the second case the model is
		// written back unchanged.
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Удалить преподавателя из базы данных по его ИД.
	 * 
	 * @param id - идентификатор искомого преподавателя
	 */
	public static void removeTeacher(String id) {
		Database.checkModel();
		
		OntClass t = Database.model.getOntClass(Database.prefix + "Teacher");
		
		ExtendedIterator<? extends OntResource> i = t.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String tid = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString());
			
			if(tid.equals(id)) {
				// As in removeRoom, the teacher is fetched by numeric id for its URI and its
				// subject check.
				Teacher tt = getTeacherById(Integer.parseInt(id));
				OntResource resource = Database.model.createOntResource(tt.getOwlURI());
				
				ArrayList<Subject> subjects = Database.findByTeacher(tt.getId());
				
				// A teacher who still has subjects is neither removed nor saved.
				if(subjects.size() != 0) {
					return;
				}
				
				resource.remove();
				break;
			}
		}
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Удалить класс из базы данных по его ИД.
	 * 
	 * @param id - идентификатор искомого класса
	 */
	public static void removeClass(String id) {
		Database.checkModel();
		
		OntClass c = Database.model.getOntClass(Database.prefix + "Class");
		
		ExtendedIterator<? extends OntResource> i = c.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			String cid = cutStringFromOntology(or.getPropertyValue(Database.model.getOntProperty(Database.prefix + "id")).toString());
			
			if(cid.equals(id)) {
				// As in removeRoom, the class is fetched by numeric id for its URI and its subject
				// check.
				Class cc = getClassById(Integer.parseInt(id));
				OntResource resource = Database.model.createOntResource(cc.getOwlURI());
				
				ArrayList<Subject> subjects = Database.findByClass(cc.getId());
				
				// A class still linked from any subject, through any of its s_cs_value links, is
				// neither removed nor saved.
				if(subjects.size() != 0) {
					return;
				}
				
				resource.remove();
				break;
			}
		}
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Добавить аудиторию к списку аудиторий.
	 * 
	 * @param number - номер аудитории
	 * @param flag - для лекций?
	 */
	public static void addRoom(String number, boolean flag) {
		ArrayList<Room> res = Database.readRooms();
		
		// The new id is one more than the largest existing id, starting from 0. An empty list
		// gives 1, and ids 1, 4 and 2 give 5; gaps left by removals are not reused.
		int globalID = 0;
		
		for(int i = 0; i < res.size(); i++) {
			if(res.get(i).getId() > globalID) {
				globalID = res.get(i).getId();
			}
		}
		
		globalID++;
		
		// The URI comes from the new id; for example, id 5 gives the local name Room_5 in the
		// ontology namespace.
		String uri = Database.prefix + "Room_" + Integer.toString(globalID);
		Room newR = new Room(globalID, number, flag, uri);
		
		Database.checkModel();
		
		OntClass r = Database.model.getOntClass(Database.prefix + "Room");
		Individual ri = Database.model.createIndividual(newR.getOwlURI(), r);
		
		// name and id are added as plain string literals; readRooms strips any datatype suffix
		// before it parses the id.
		ri.addProperty(Database.model.getDatatypeProperty(Database.prefix + "name"), newR.getNumber());
		ri.addProperty(Database.model.getDatatypeProperty(Database.prefix + "id"), Integer.toString(newR.getId()));
		String pUri = "http://www.owl-ontologies.com/Ontology1368808386.owl#N";
		
		// The flag goes into r_i_l_s_value as a string ending in Y or N, which readRooms reads
		// back by its last character.
		if(newR.isForLections()) pUri = "http://www.owl-ontologies.com/Ontology1368808386.owl#Y";
		
		ri.addProperty(Database.model.getObjectProperty(Database.prefix + "r_i_l_s_value"), pUri);
		
		// Saves the full model to the file it was read from. An IOException is only printed, and
		// the change stays in memory.
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Добавить преподавателя к списку преподавателей.
	 * 
	 * @param name - ФИО нового преподавателя
	 */
	public static void addTeacher(String name) {
		ArrayList<Teacher> tes = Database.readTeachers();
		
		// Same max-plus-one id scheme as addRoom, giving a Teacher_ URI that carries the new id.
		int globalID = 0;
		
		for(int i = 0; i < tes.size(); i++) {
			if(tes.get(i).getId() > globalID) {
				globalID = tes.get(i).getId();
			}
		}
		
		globalID++;
		
		String uri = Database.prefix + "Teacher_" + Integer.toString(globalID);
		Teacher newT = new Teacher(globalID, name, "", uri);
		
		Database.checkModel();
		
		OntClass t = Database.model.getOntClass(Database.prefix + "Teacher");
		Individual ti = Database.model.createIndividual(newT.getOwlURI(), t);
		
		// Only name and id are stored; the empty third constructor argument is not written.
		ti.addProperty(Database.model.getDatatypeProperty(Database.prefix + "name"), newT.getName());
		ti.addProperty(Database.model.getDatatypeProperty(Database.prefix + "id"), Integer.toString(newT.getId()));
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Добавить класс к списку классов.
	 * 
	 * @param name - русское имя нового класса
	 */
	public static void addClass(String name) {
		ArrayList<Class> ces = Database.readClasses();
		
		// Same max-plus-one id scheme, giving a Class_ URI that carries the new id.
		int globalID = 0;
		
		for(int i = 0; i < ces.size(); i++) {
			if(ces.get(i).getId() > globalID) {
				globalID = ces.get(i).getId();
			}
		}
		
		globalID++;
		
		String uri = Database.prefix + "Class_" + Integer.toString(globalID);
		Class newC = new Class(globalID, name, uri);
		
		Database.checkModel();
		
		OntClass c = Database.model.getOntClass(Database.prefix + "Class");
		Individual ci = Database.model.createIndividual(newC.getOwlURI(), c);
		
		ci.addProperty(Database.model.getDatatypeProperty(Database.prefix + "name"), newC.getName());
		ci.addProperty(Database.model.getDatatypeProperty(Database.prefix + "id"), Integer.toString(newC.getId()));
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Найти все экземпляры дисциплин по аудитории.
	 * 
	 * @param id - идентификатор аудитории
	 */
	public static ArrayList<Subject> findByRoom(int id) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		// The room id must exist, because the room's URI fills the query and getRoomById gives
		// null for an unknown id.
		Room r = getRoomById(id);
		
		Database.checkModel();
		
		// replaceAll treats $ and backslash in the replacement text as special, so the URI must
		// not contain them; the Room_ URIs built here do not.
		String queryString = Database.fSubjectRoom.replaceAll("@_@_@", r.getOwlURI());
		
		Query query = QueryFactory.create(queryString);
		QueryExecution qexec = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet results = qexec.execSelect();
		
		// Each row's ?subjects node prints as its URI and is turned into a Subject by
		// getSubjectFromOwlByURI, which re-reads all subjects for each row.
		for(; results.hasNext();) {
			QuerySolution soln = results.nextSolution();
			
			RDFNode x = soln.get("subjects");
			
			String name = x.toString();
			
			result.add(getSubjectFromOwlByURI(name));
		}
		
		// The query execution is closed only after all rows have been consumed.
		qexec.close();
		
		return result;
	}
	
	
	/*
	 * Найти все экземпляры дисциплин по классу.
	 * 
	 * @param id - идентификатор класса
	 */
	public static ArrayList<Subject> findByClass(int id) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		Class c = getClassById(id);
		
		Database.checkModel();
		
		// A subject may carry several s_cs_value links, so a subject shared by several classes is
		// found through each of them.
		String queryString = Database.fSubjectClass.replaceAll("@_@_@", c.getOwlURI());
		
		Query query = QueryFactory.create(queryString);
		QueryExecution qexec = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet results = qexec.execSelect();
		
		for(; results.hasNext();) {
			QuerySolution soln = results.nextSolution();
			
			RDFNode x = soln.get("subjects");
			
			String name = x.toString();
			
			result.add(getSubjectFromOwlByURI(name));
		}
		
		qexec.close();
		
		return result;
	}
	
	
	/*
	 * Найти все экземпляры дисциплин по преподавателю.
	 * 
	 * @param id - идентификатор преподавателя
	 */
	public static ArrayList<Subject> findByTeacher(int id) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		Teacher t = getTeacherById(id);
		
		Database.checkModel();
		
		// The teacher must exist; the pattern matches subjects whose s_t_value is this teacher's
		// URI.
		String queryString = Database.fSubjectTeacher.replaceAll("@_@_@", t.getOwlURI());
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String name = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(name));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	
	/*
	 * Найти все экземпляры дисциплин по номеру недели (русскому названию).
	 * 
	 * @param week - русское название недели по номеру 
	 */
	public static ArrayList<Subject> findByWeek(String week) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		// SubjectWeek.toURI turns the week label passed in into the URI that fills the pattern.
		String queryString = Database.fSubjectWeek.replaceAll("@_@_@", SubjectWeek.toURI(week));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	
	/*
	 * Найти все экземпляры дисциплин по названию дня (русскому названию).
	 * 
	 * @param day - русское название дня недели
	 */
	public static ArrayList<Subject> findByDay(String day) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		// DaySubject.toURI turns the day label into the URI that fills the pattern.
		String queryString = Database.fSubjectDay.replaceAll("@_@_@", DaySubject.toURI(day));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	/*
	 * Найти все экземпляры дисциплин по классу и номеру недели (русскому названию).
	 * 
	 * @param id - идентификатор класса
	 * @param week - русское название недели по номеру
	 */
	public static ArrayList<Subject> findByClassWeek(int id, String week) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		// The class id must exist; its URI fills the first group.
		String queryString = Database.fSubjectClassWeek.replaceAll("@_@_@", getClassById(id).getOwlURI());
		
		// $ is a regex metacharacter, so this placeholder is escaped, while @, # and % need no
		// escaping. Both groups share ?subjects, so only subjects with this class and this week
		// match.
		queryString = queryString.replaceAll("\\$_\\$_\\$", SubjectWeek.toURI(week));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	/*
	 * Найти все экземпляры дисциплин по классу и названию дня недели (русскому названию).
	 * 
	 * @param id - идентификатор класса
	 * @param day - русское название дня недели
	 */
	public static ArrayList<Subject> findByClassDay(int id, String day) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		String queryString = Database.fSubjectClassDay.replaceAll("@_@_@", getClassById(id).getOwlURI());
		
		// The day URI fills the second group, and the join on ?subjects keeps only subjects of
		// this class on this day.
		queryString = queryString.replaceAll("\\$_\\$_\\$", DaySubject.toURI(day));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	/*
	 * Найти все экземпляры дисциплин по номеру недели (русскому названию) и названию дня недели (русскому названию).
	 * 
	 * @param week - русское название недели по номеру
	 * @param day - русское название дня недели
	 */
	public static ArrayList<Subject> findByWeekDay(String week, String day) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		String queryString = Database.fSubjectWeekDay.replaceAll("@_@_@", SubjectWeek.toURI(week));
		
		// The day fills the second group, and a subject must match both the week and the day.
		queryString = queryString.replaceAll("\\$_\\$_\\$", DaySubject.toURI(day));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	/*
	 * Найти все экземпляры дисциплин по классу, номеру недели (русскому названию) и названию дня недели (русскому названию).
	 * 
	 * @param id - идентификатор класса
	 * @param week - русское название недели по номеру
	 * @param day - русское название дня недели
	 */
	public static ArrayList<Subject> findByClassWeekDay(int id, String week, String day) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		String queryString = Database.fSubjectClassWeekDay.replaceAll("@_@_@", getClassById(id).getOwlURI());
		
		queryString = queryString.replaceAll("\\$_\\$_\\$", SubjectWeek.toURI(week));
		
		// The third group adds the day, so a result must carry the class, the week and the day.
		queryString = queryString.replaceAll("#_#_#", DaySubject.toURI(day));
		
		Query query = QueryFactory.create(queryString);
		QueryExecution queryExecution = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet resultSet = queryExecution.execSelect();
		
		for(; resultSet.hasNext();) {
			QuerySolution querySolution = resultSet.nextSolution();
			
			RDFNode rdfNode = querySolution.get("subjects");
			
			String uri = rdfNode.toString();
			
			result.add(getSubjectFromOwlByURI(uri));
		}
		
		queryExecution.close();
		
		return result;
	}
	
	/**
	 * Lists a display string for each TimeSubject instance by turning its URI into a SubjectTime
	 * value and back into text; the order follows listInstances and is not sorted.
	 */
	public static ArrayList<String> readTime() {
		ArrayList<String> result = new ArrayList<String>();
		
		Database.checkModel();
		
		OntClass t = Database.model.getOntClass(Database.prefix + "TimeSubject");
		
		ExtendedIterator<? extends OntResource> i = t.listInstances();
		
		while(i.hasNext()) {
			OntResource or = i.next();
			
			result.add(SubjectTime.toString(SubjectTime.parseURI(or.getURI())));
		}
		
		return result;
	}
	
	/**
	 * Adds a Subject individual with a new id, links it to existing room, teacher, time, week, day
	 * and class resources, then saves the file. Room, teacher and class arguments are numeric id
	 * strings that must name existing records. Time, week and day are labels that the SubjectTime,
	 * SubjectWeek and DaySubject converters turn into URIs.
	 */
	public static void createSubject(String s_name, boolean s_lec, String s_room, String s_teacher,
									 String s_time, String s_week, String s_day, String[] s_class) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		// The next id is the largest existing subject id plus one, so with no subjects it is 1.
		int globalID = 0;
		
		while(i.hasNext()) {
			Subject temp = i.next();
			
			if(temp.getId() > globalID) {
				globalID = temp.getId();
			}
		}
		
		globalID++;
		
		String uri = Database.prefix + "Subject_" + Integer.toString(globalID);
		
		Room r = Database.getRoomById(Integer.parseInt(s_room));
		Teacher t = Database.getTeacherById(Integer.parseInt(s_teacher));
		
		Database.checkModel();
		
		OntClass s = Database.model.getOntClass(Database.prefix + "Subject");
		Individual si = Database.model.createIndividual(uri, s);
		
		si.addProperty(Database.model.getDatatypeProperty(Database.prefix + "name"), s_name);
		si.addProperty(Database.model.getDatatypeProperty(Database.prefix + "id"), Integer.toString(globalID));
		
		String lec = "http://www.owl-ontologies.com/Ontology1368808386.owl#NO";
		
		// The lecture flag is stored as a string literal spelling the YES or NO resource URI,
		// which readSubjects compares by string form.
		if(s_lec == true) lec = "http://www.owl-ontologies.com/Ontology1368808386.owl#YES";
		
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_i_l_s_value"), lec);
		// Room and teacher are linked as resources, so readSubjects reads back their full URIs and
		// matches them to records.
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_r_value"), Database.model.getResource(r.getOwlURI()));
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_t_value"), Database.model.getResource(t.getOwlURI()));
		
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_t_s_value"), Database.model.getResource(SubjectTime.toURI(s_time)));
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_w_s_value"), Database.model.getResource(SubjectWeek.toURI(s_week)));
		si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_d_t_value"), Database.model.getResource(DaySubject.toURI(s_day)));
		
		// Adds one s_cs_value statement per class id; an empty array gives a subject with no
		// classes.
		for(int n = 0; n < s_class.length; n++) {
			si.addProperty(Database.model.getObjectProperty(Database.prefix + "s_cs_value"), Database.model.getResource(getClassById(Integer.parseInt(s_class[n])).getOwlURI()));
		}
		
		// Writes the whole model back to the file; an IOException is only printed.
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finds subjects occupying one room at a given week, day and time. All four groups share
	 * ?subjects, so a result must match every value. The last argument is a numeric room id
	 * string.
	 */
	public static ArrayList<Subject> findByWeekDayTimeRoom(	String week, String day, String time, String id) {
		ArrayList<Subject> result = new ArrayList<Subject>();
		
		Database.checkModel();
		
		// Placeholders are replaced in sequence, and only $ needs escaping in the pattern. The
		// room must exist, since its URI fills the last group.
		String queryString = Database.fSubjectWeekDayTimeRoom.replaceAll("@_@_@", SubjectWeek.toURI(week)).
				               replaceAll("\\$_\\$_\\$", DaySubject.toURI(day)).replaceAll("#_#_#", SubjectTime.toURI(time)).
				               replaceAll("%_%_%", getRoomById(Integer.parseInt(id)).getOwlURI());
	
		Query query = QueryFactory.create(queryString);
		QueryExecution qexec = QueryExecutionFactory.create(query, Database.model);
		
		ResultSet results = qexec.execSelect();
		
		for(; results.hasNext();) {
			QuerySolution soln = results.nextSolution();
			
			RDFNode x = soln.get("subjects");
			
			String name = x.toString();
			
			result.add(getSubjectFromOwlByURI(name));
		}

		qexec.close();
		
		return result;
	}
	
	/**
	 * Allows a teacher more lessons on a week and day while at most four already match: with 4
	 * existing it returns true, with 5 false. Week and day are compared with each subject's string
	 * form, so callers must pass the same labels, and every subject must have a teacher.
	 */
	public static boolean isValidByTeacher(String week, String day, String id) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		int count = 0;
		
		while(i.hasNext()) {
			Subject s = i.next();
			
			if(s.getWeekString().equals(week) && s.getDayString().equals(day) && s.getTeacher().getId() == Integer.parseInt(id)) {
				count++;
			}
		}
		
		if(count <= 4) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * Time-specific check: true only when the teacher has no subject at that week, day and time.
	 */
	public static boolean isValidByTeacher(String week, String day, String time, String id) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		int count = 0;
		
		while(i.hasNext()) {
			Subject s = i.next();
			
			if(s.getWeekString().equals(week) && s.getDayString().equals(day) && s.getTeacher().getId() == Integer.parseInt(id) && s.getTimeString().equals(time)) {
				count++;
			}
		}
		
		if(count < 1) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * Same four-lesson limit as isValidByTeacher, counting subjects that list this class id among
	 * their classes.
	 */
	public static boolean isValidByClass(String week, String day, String id) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		int count = 0;
		
		while(i.hasNext()) {
			Subject s = i.next();
			
			if(s.getWeekString().equals(week) && s.getDayString().equals(day) && s.getClassById(Integer.parseInt(id)) != null) {
				count++;
			}
		}
		
		if(count <= 4) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * True only when the class has no subject at that exact week, day and time.
	 */
	public static boolean isValidByClass(String week, String day, String time, String id) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		int count = 0;
		
		while(i.hasNext()) {
			Subject s = i.next();
			
			if(s.getWeekString().equals(week) && s.getDayString().equals(day) && s.getClassById(Integer.parseInt(id)) != null && s.getTimeString().equals(time)) {
				count++;
			}
		}
		
		if(count < 1) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * Checks every id without stopping early; any failure makes the result false, and an empty
	 * array gives true.
	 */
	public static boolean isValidByClasses(String week, String day, String[] id) {
		boolean result = true;
		
		for(int i = 0; i < id.length; i++) {
			if(!Database.isValidByClass(week, day, id[i])) {
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * Same all-ids rule as the three-argument version, applied to the exact-time check.
	 */
	public static boolean isValidByClasses(String week, String day, String time, String[] id) {
		boolean result = true;
		
		for(int i = 0; i < id.length; i++) {
			if(!Database.isValidByClass(week, day, time, id[i])) {
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * Only lectures are restricted: a lecture needs a room flagged for lectures. When lec is
	 * false, the room is never looked up and the result is true.
	 */
	public static boolean isValidByRoom(boolean lec, String room) {
		if(lec && !getRoomById(Integer.parseInt(room)).isForLections()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Full-scan lookup by numeric id over freshly read subjects; the first match wins, otherwise
	 * null.
	 */
	public static Subject getSubjectById(int id) {
		ArrayList<Subject> subjects = Database.readSubjects();
		Iterator<Subject> i = subjects.iterator();
		
		while(i.hasNext()) {
			Subject s = i.next();
			
			if(s.getId() == id) {
				return s;
			}
		}
		
		return null;
	}
	
	/**
	 * Changes a room's name and lecture flag in place and saves; its id and URI stay the same. The
	 * id must name an existing room individual.
	 */
	public static void editRoom(int id, String number, boolean lec) {
		Database.checkModel();
		
		Individual individual = Database.model.getIndividual(Database.getRoomById(id).getOwlURI());
		
		// setPropertyValue drops all existing name values before adding the new one, so the room
		// keeps exactly one name.
		individual.setPropertyValue(Database.model.getDatatypeProperty(Database.prefix + "name"), Database.model.createLiteral(number));
		
		String pUri = "http://www.owl-ontologies.com/Ontology1368808386.owl#N";
		
		if(lec) pUri = "http://www.owl-ontologies.com/Ontology1368808386.owl#Y";
		
		// The flag becomes a literal ending in Y or N, the form readRooms reads by its last
		// character.
		individual.setPropertyValue(Database.model.getObjectProperty(Database.prefix + "r_i_l_s_value"), Database.model.createLiteral(pUri));
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renames a class by replacing its name values and saves the file. Its id and URI are
	 * untouched, so subject links to it stay valid.
	 */
	public static void editClass(int id, String name) {
		Database.checkModel();
		
		Individual individual = Database.model.getIndividual(Database.getClassById(id).getOwlURI());
		
		individual.setPropertyValue(Database.model.getDatatypeProperty(Database.prefix + "name"), Database.model.createLiteral(name));
		
		try (FileOutputStream out = new FileOutputStream(Database.filename)) {
			Database.model.write(out, "RDF/XML-ABBREV");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
