/*
 * Converts the two week kinds between ontology URIs ending in w_1 and w_2, the codes FIRST and
 * SECOND, and the Russian labels Первая and Вторая, in the same way DaySubject handles days.
 */
package models.owl;

public class SubjectWeek {
    
    public static int FIRST = 1;
    public static int SECOND = 2;
    
   
    /**
     * Exact match only; other URIs give -1, which toString shows as Неизвестно and toURI(int)
     * turns into an empty string.
     */
    static public int parseURI(String uri) {
        if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#w_1")) {
            return FIRST;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#w_2")) {
            return SECOND;
        } 
        else { 
            return -1; 
        }
    }
    
    static public String toURI(int value) {
        if(value == FIRST){
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#w_1";
        }
        else if(value == SECOND) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#w_2";
        }
        else { 
            return ""; 
        }
    }
    
    /**
     * Takes only the labels toString produces; any other text returns an empty string.
     */
    static public String toURI(String value) {        
        if (value.equals("Первая")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#w_1";
        }
        else if(value.equals("Вторая")) {
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#w_2";
        }
        else { 
            return ""; 
        }
    }
    
    static public String toString(int value) {
        if (value == FIRST) {
            return "Первая";
        } else if(value == SECOND) {
            return "Вторая";
        } else { 
            return "Неизвестно"; 
        }
    }
    
}
