/*
 * Passes function attribute lists and attribute description lists, one element at a time, to two
 * singleton data managers. Circuit-pack (board) entries go to TEBoardDataBufferMgr and
 * network-element entries go to TELoadPNPEquipmentDataMgr. Each method takes one target info
 * object and a list, and makes one call per element in list order. An empty list makes no call,
 * and a null list throws NullPointerException in the for-each loop.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPEquipmentDataMgr;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;

import java.util.List;

public class ConfigmodelStaticDataMgr {

	public static void AddCpAttrInfo(TENeCpInfo ne_cp_info,
			List<TEFunction> lstFunction) {
		for (TEFunction teFunction : lstFunction) {
			TEBoardDataBufferMgr.getInstance().AddBoardConfigAttr(ne_cp_info,
					teFunction);
		}
	}

	public static void AddNeAttrInfo(TENeInfo ne_info,
			List<TEFunction> lstFunction) {
		for (TEFunction teFunction : lstFunction) {
			TELoadPNPEquipmentDataMgr.getInstance().AddNeAttrInfo(ne_info,
					teFunction);
		}
	}

	public static void AddCpAttrDescript(TENeCpInfo ne_cp_info,
			List<FunctionAttrDescrip> lstAttrDescrip) {
		for (FunctionAttrDescrip funcAttrDescrip : lstAttrDescrip) {
			TEBoardDataBufferMgr.getInstance().AddBoardConfigAttrDescript(
					ne_cp_info, funcAttrDescrip);
		}
	}

	public static void AddNeAttrDescript(TENeInfo ne_info,
			List<FunctionAttrDescrip> lstAttrDescrip) {
		for (FunctionAttrDescrip funcAttrDescrip : lstAttrDescrip) {
			TELoadPNPEquipmentDataMgr.getInstance().AddNeAttrDescript(ne_info,
					funcAttrDescrip);
		}
	}

}
