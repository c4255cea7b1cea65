/*
 * Board support-function data: board type, an untyped function id list and an id-to-string map,
 * with both collections created empty.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEPNPBDSupportFunObjPython {
	public int cpType = 0;
	public ArrayList<Object> supportFunIdList = new ArrayList<Object>();
	public Map<Integer, String> specialFunMap = new HashMap<Integer, String>();
}
