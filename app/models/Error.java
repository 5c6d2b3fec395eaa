/*
 * Pairs an error flag with its message text, both set only through the two-argument constructor.
 */
package models;

public class Error {
    
    private boolean isError;
    private String text;
    
    public Error(boolean error, String text){
        
        this.isError = error;
        this.text = text;
    }

    public Error() {
    }
    
    
}
