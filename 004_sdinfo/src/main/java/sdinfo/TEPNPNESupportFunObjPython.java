/*
 * NE support-function data passed to TEFunctionTreeMgr.addNESupportFun: NE type, version id,
 * function ids and an id-to-string map, with both collections created empty.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEPNPNESupportFunObjPython {
	public int neType = 0; // 设备类型
    public int neVersion = 0; // 版本ID
	public ArrayList<Integer> supportFunIdList = new ArrayList<Integer>();
	public Map<Integer, String> specialFunMap = new HashMap<Integer, String>();
}
