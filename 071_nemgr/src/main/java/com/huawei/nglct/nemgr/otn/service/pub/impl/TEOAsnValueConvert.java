/*
 * Maps QAsn level and payload codes to the names and values the NE side uses. getLevelStrByPath
 * looks a path-level code up in a fixed table, and getNeLevelFromE2ELevel asks CfgDataMgr for the
 * NG payload type matching an end-to-end level.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;

import java.util.HashMap;
import java.util.Map;

/**
 *  Asn Constant ENUM value is converted to a new version of old version of the ENUM value
 *
 */
public class TEOAsnValueConvert {

	private TEOAsnValueConvert(){
		
	}
	
	/**
	 * Filled once by the static block; a code not listed, such as 12289, gives null from
	 * getLevelStrByPath.
	 */
	private static Map<Integer, String> PATH_TO_LEVEL = new HashMap<Integer, String>();
	static {
		PATH_TO_LEVEL.put(12288, "Free");
		PATH_TO_LEVEL.put(12290, "OTS");
		PATH_TO_LEVEL.put(12291, "OMS");
		PATH_TO_LEVEL.put(12292, "OCh");
		PATH_TO_LEVEL.put(12294, "OSC");
		PATH_TO_LEVEL.put(12309, "OTU4");
		PATH_TO_LEVEL.put(12310, "OTU3");
		PATH_TO_LEVEL.put(12311, "OTU2");
		PATH_TO_LEVEL.put(12312, "OTU5G");
		PATH_TO_LEVEL.put(12313, "OTU1");
		PATH_TO_LEVEL.put(12325, "ODU4");
		PATH_TO_LEVEL.put(12326, "ODU3");
		PATH_TO_LEVEL.put(12327, "ODU2");
		PATH_TO_LEVEL.put(12328, "ODU5G");
		PATH_TO_LEVEL.put(12329, "ODU1");
		PATH_TO_LEVEL.put(12332, "ODU0");
		PATH_TO_LEVEL.put(12336, "ODUflex");
		PATH_TO_LEVEL.put(12342, "Client");
		PATH_TO_LEVEL.put(12308, "OTUCn");
		PATH_TO_LEVEL.put(12324, "ODUCn");
		PATH_TO_LEVEL.put(35008, "OChM");
	}
	
	public static String getLevelStrByPath(int path) {
		return PATH_TO_LEVEL.get(path);
	}
	
    public static int getNeLevelFromE2ELevel(int e2eLevel) {
    	int result = e2eLevel;
        PayloadTranf payload = new PayloadTranf();
        payload.m_Currencypayloadtype = e2eLevel;
        // When getNGbyCur reports no match, the input level is returned unchanged.
        if (CfgDataMgr.getInstance().getNGbyCur(payload)) {
                result = payload.m_NGpayloadtype;
        }

        return result;
    }


}
