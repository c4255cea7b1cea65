/*
 * Holds an integer value that starts at 0 and a map of named condition lists that starts empty.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//统一数值类
public class IDCondition {
	public int value = 0;
	public Map<String, ArrayList<?>> condition= new HashMap<String, ArrayList<?>>();
}
