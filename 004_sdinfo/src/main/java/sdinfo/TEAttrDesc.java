/*
 * Pairs an attribute id, which defaults to zero, with two lists that start empty.
 */
package sdinfo;

import java.util.ArrayList;

public class TEAttrDesc {
	public int attrID;
	public ArrayList<?> m_accessAttrMap;
	public ArrayList<?> m_defaultValueMap;

	public TEAttrDesc() {
		attrID = 0;
		m_accessAttrMap = new ArrayList<>();
		m_defaultValueMap = new ArrayList<>();
	}
}
