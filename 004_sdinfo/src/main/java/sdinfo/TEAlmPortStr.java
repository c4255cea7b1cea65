/*
 * Holds port and path lists of unspecified element type and an integer-to-string map. The
 * constructor creates all three empty.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEAlmPortStr {
	public ArrayList<?> m_nPort;
	public ArrayList<?> m_nPath;
	public Map<Integer, String> m_mSupport;

	public TEAlmPortStr() {
		m_nPort = new ArrayList<>();
		m_nPath = new ArrayList<>();
		m_mSupport = new HashMap<Integer, String>();
	}
}
