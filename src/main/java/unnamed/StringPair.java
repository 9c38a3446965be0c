/*
 * Mutable holder for two strings, set in the constructor and later read or replaced through
 * getters and setters, with no equality or hashing of its own.
 */
package unnamed;

public class StringPair {
    private String first;
    
    private String second;
    
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
    
    public void setFirst(String first) {
        this.first = first;
    }
    
    public String getSecond() {
        return this.second;
    }
    
    public void setSecond(String second) {
        this.second = second;
    }
    
    public String getFirst() {
        return this.first;
    }
}
