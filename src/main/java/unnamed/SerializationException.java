/*
 * Checked exception type with only the implicit default constructor and no message.
 */
package unnamed;

public class SerializationException extends Exception {
	
	private static final long serialVersionUID = 7234796519009099506L;

}
