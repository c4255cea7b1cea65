/*
 * Groups a board range, a map of function ids to support flags, and a list of port maps.
 * TEAlmDefaultValue.AddBoardSupportFunStr reads all three.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEAlmCPStr {
	public CPRange m_eType;
	public Map<Integer, String> m_mSupport;
	public ArrayList<Map<String, Object>> m_lstPort;

	public TEAlmCPStr() {
		m_eType = new CPRange();
		m_mSupport = new HashMap<Integer, String>();
		m_lstPort = new ArrayList<Map<String, Object>>();
	}
}
