/*
 * Converts the NE path IDs of OTU and ODU instances into network-management path IDs, and
 * separates big path IDs (1000 and above) from ordinary ones for the OTN alarm parameter
 * converters.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;

import java.util.Arrays;
import java.util.List;

/**
 * 大颗粒路径ID的处理
 */
public class BigPathIDUtil
{
	private static List<Integer> otuList = Arrays.asList(new Integer[] { 147, 148, 149, 150, 163 });

	static final int minBigPathID = 1000;

	public static int getGradeFromBoard(int boardType)
	{
		return TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
	}

	public static int neToNmPath(int neID, int subrackID, int slotID, String instanceType, int boardType, int portID,
			int pathID)
	{
		int layer = 1;
		// The check ignores case and OTU wins: a type containing "OTU" gets layer 8, one
		// containing only "ODU" gets layer 1, and any other type returns the path ID unchanged.
		if (instanceType.toUpperCase().contains("OTU"))
		{
			layer = 8;
		}
		else if (instanceType.toUpperCase().contains("ODU"))
		{
			layer = 1;
		}
		else
		{
			return pathID;
		}
		if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH"))
		{
			int isPortModle = TEOTNModelDataMgr.getInstance().getCSignalType(neID, subrackID, slotID, portID);
			// Boards with this attribute keep the NE path ID when the port's signal type reads 1.
			if (isPortModle == 1) return pathID;
		}

		int grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(neID, subrackID, slotID, portID, boardType);
		return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, pathID, boardType);
	}

	static boolean isBigPathID(int pathID)
	{
		// The boundary is inclusive: 999 is not a big path ID, but 1000 is.
		return pathID >= 1000;
	}

	static List<Integer> getOtuList()
	{
		return otuList;
	}
}
