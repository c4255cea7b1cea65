/*
 * Holds an event id, which is created non-null, and five integer position fields.
 */
package sdinfo;

public class TEAlmPos {
	public TEAEID m_aeID;
	public int m_devType;
	public int m_portID;
	public int m_pathID;
	public int m_objType;
	public int m_fbType;

	public TEAlmPos() {
		m_aeID = new TEAEID();
	}
}
