package app.options;

import java.util.Map;

/**
 * Saves and restores option maps grouped by a string key.
 */
public interface OptionMapStore {
	/**
	 * Store the map.
	 * 
	 * @param key the group key
	 * @param items the map to store
	 */
	public void putOptions(String key, Map items);
	
	/**
	 * Retrieve stored options.
	 * 
	 * @param key the group key
	 * @return the options
	 */
	public Map getOptions(final String key);
}
