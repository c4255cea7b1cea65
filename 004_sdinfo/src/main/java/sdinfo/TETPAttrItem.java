/*
 * One attribute entry for ports, holding an attribute id, a comparison sign, port and path id
 * lists and a version range; TEGnlPortAttrMgr.AddAttrItem reads the id and the three lists.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

public class TETPAttrItem {
	public List<Integer> m_portIDList;
	public List<Integer> m_FBID1List;
	public List<Integer> m_FBID2List;
	public int m_ulAttrID;               ///< attr id, also is the key
	public int m_iSign;                    ///< -1->"<=";1->">="  0->"="
	public int m_usFB;                   ///< func block num
	public TEVerRange m_ver;
	
	public TETPAttrItem() {
		m_portIDList = new ArrayList<Integer>();
		m_FBID1List = new ArrayList<Integer>();
		m_FBID2List = new ArrayList<Integer>();
		m_ver = new TEVerRange();
		m_ulAttrID=0;
		m_iSign=0;
	}
}
