/*
 * Port entry holding its id, type, NE port number, fbtype, object type and path ids.
 */
package sdinfo;

import java.util.List;

public class TERMONPortInfo
{
	public int portid;
	public int porttype;
	public int ne_portno;
	public int fbtype;
	/** 对象类型  */
	public int objecttype;
	public List<Integer> pathids;
}
