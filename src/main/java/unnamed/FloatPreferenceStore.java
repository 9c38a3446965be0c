package unnamed;

/**
 * A preference store for storing floating point numbers.
 */
public interface FloatPreferenceStore {

	/**
	 * Sets the float value for the given preference key.
	 * 
	 * @param name the key of the preference
	 * @param value the new float value for the preference
	 */
	public void setFloat(String name, float value);

	/**
	 * Gets the float value for the given preference key.
	 * 
	 * @param name the key of the preference
	 * @return the float value of the preference
	 */
	public float get(String name);

	/**
	 * Returns the preferences keys.
	 * 
	 * @return an array of keys for which values can be queried
	 */
	public String[] keys();

}
