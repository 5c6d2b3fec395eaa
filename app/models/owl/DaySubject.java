/*
 * Maps weekdays between three forms: ontology URIs ending in d_1 to d_6, integer codes held in the
 * six static fields, and Russian day names. parseURI turns a URI into a code, toURI turns a code
 * or a day name back into a URI, and toString gives the name for a code. A round trip such as the
 * d_3 URI to WEDNESDAY to "Среда" and back through toURI(String) ends at the same URI. Subject
 * stores the integer code and shows it through toString.
 */
package models.owl;

public class DaySubject {
    
    /**
     * The codes are not final; every method compares against their current values, so all
     * conversions follow if one is reassigned.
     */
    public static int MONDAY = 1793;
    public static int TUESDAY = 1794;
    public static int WEDNESDAY = 1795;
    public static int THURSDAY = 1796;
    public static int FRIDAY = 1797;
    public static int SATURDAY = 1798;

    /**
     * Needs a non-null uri, since it calls equals on it; the match is exact and case-sensitive,
     * and any URI outside the six returns -1.
     */
    static public int parseURI(String uri) {
        if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_1")) {
            return MONDAY;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_2")) {
            return TUESDAY;
        } 
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_3")) {
            return WEDNESDAY;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_4")) {
            return THURSDAY;
        } 
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_5")) {
            return FRIDAY;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#d_6")) {
            return SATURDAY;
        } 
        else { 
            return -1; 
        }
    }
    
    static public String toURI(int value) {
        if(value == MONDAY){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_1";
        }
        else if(value == TUESDAY) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_2";
        }
        else if (value == WEDNESDAY){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_3";            
        }
        else if(value == THURSDAY) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_4";
        }
        else if (value == FRIDAY){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_5";            
        }
        else if(value == SATURDAY) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_6";
        }
        else { 
            return ""; 
        }
    }
    
    /**
     * Accepts only the exact day names that toString returns; anything else, including a different
     * letter case, yields an empty string.
     */
    static public String toURI(String value) {        
        if (value.equals("Понедельник")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_1";
        }
        else if(value.equals("Вторник")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_2";
        }
        else if (value.equals("Среда")){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_3";            
        }
        else if(value.equals("Четверг")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_4";
        }
        else if (value.equals("Пятница")){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_5";            
        }
        else if(value.equals("Суббота")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#d_6";
        }
        else { 
            return ""; 
        }
    }
    
    /**
     * Unknown codes, including the -1 from parseURI, give the text Неизвестно rather than an empty
     * string.
     */
    static public String toString(int value) {
        if (value == MONDAY) {
            return "Понедельник";
        } else if(value == TUESDAY) {
            return "Вторник";
        } else if (value == WEDNESDAY){
            return "Среда";            
        } else if(value == THURSDAY) {
            return "Четверг";
        } else if (value == FRIDAY){
            return "Пятница";            
        } else if(value == SATURDAY) {
            return "Суббота";
        } else { 
            return "Неизвестно"; 
        }
    }
}
