/*
 * Maps lesson time slots between ontology URIs with fragments t_1-2 through t_11-12, integer codes
 * in the six ST_ fields, and labels such as "3-4". parseURI goes from URI to code, toURI from
 * label to URI, and toString from code to label; there is no code-to-URI method here, so a code
 * becomes a URI by passing its toString label to toURI. Example: toString(ST_56) gives "5-6",
 * toURI("5-6") gives the t_5-6 URI, and parseURI of that URI returns ST_56.
 */
package models.owl;

public class SubjectTime {
    
    public static int ST_12 = 258;
    public static int ST_34 = 772;
    public static int ST_56 = 1286;
    public static int ST_78 = 1800;
    public static int ST_910 = 2320;
    public static int ST_1112 = 4370;
   
    /**
     * Comparisons are exact, so the order of the tests does not matter; a null uri throws
     * NullPointerException, and an unknown one returns -1.
     */
    static public int parseURI(String uri) {
        if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_1-2")) {
            return ST_12;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_11-12")) {
            return ST_1112;
        } 
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_3-4")) {
            return ST_34;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_5-6")) {
            return ST_56;
        } 
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_7-8")) {
            return ST_78;
        }
        else if (uri.equals("http://www.owl-ontologies.com/Ontology1368808386.owl#t_9-10")) {
            return ST_910;
        }
        else { 
            return -1; 
        }
    }
    
    static public String toURI(String value){
        if (value.equals("1-2")) 
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_1-2";
        else if (value.equals("3-4"))
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_3-4";
        else if (value.equals("5-6"))
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_5-6";
        else if (value.equals("7-8"))
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_7-8";
        else if (value.equals("9-10"))
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_9-10";
        else if (value.equals("11-12"))
            return "http://www.owl-ontologies.com/Ontology1368808386.owl#t_11-12";
        else 
            return "";
    }    

    /**
     * Unknown codes, including -1, give an empty label, which toURI then maps to an empty URI.
     */
    static public String toString(int tm) {
        if (tm == ST_12) 
            return "1-2";
        else if (tm == ST_34) 
            return "3-4";
        else if (tm == ST_56) 
            return "5-6";
        else if (tm == ST_78) 
            return "7-8";
        else if (tm == ST_910) 
            return "9-10";
        else if (tm == ST_1112)
            return "11-12";
        else { 
            return ""; 
        }
    }
    
    
}
