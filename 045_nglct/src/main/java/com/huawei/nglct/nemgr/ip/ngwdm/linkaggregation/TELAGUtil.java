/*
 * Shared helpers for link aggregation: formatting a MAC string, loading the language-specific
 * resource file, building the log detail text for one aggregation row, and turning a numeric port
 * id into a display name.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TELAGUtil {
	
	/**
	 * A 12-character input is split into two-character groups joined by dashes, so "001122AABBCC"
	 * becomes "00-11-22-AA-BB-CC"; input of any other length is returned unchanged.
	 */
	public  static	String	getMACforFormat(String arg){
		StringBuffer sb = new StringBuffer();
		if(arg.length()==12){
			// The loop stops two characters short of the end, so the first five pairs get a dash
			// and the last pair is appended alone below.
			for(int i=0,m=arg.length()-2;i<m;i+=2){
				sb.append(arg.substring(i, i+2)).append("-");
			}
			sb.append(arg.substring(arg.length()-2, arg.length()));
		}else{
			sb.append(arg);
		}
		return sb.toString();
	}
	public static TEResourceUtil getResourceUtil(int neid){
		// The file name ends with the current system language, so each language resolves to its
		// own linkaggregation resource .ini under ip/ngwdm/res.
		String filePath = "ip" + File.separator
			+ "ngwdm" + File.separator
			+ "res" + File.separator
			+ "linkaggregation" + File.separator
			+ "linkaggregationres_"
			+ TESysManagerBean.getInstance().getlanguage()
			+ ".ini";
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		return res;
	}
	
	/**
	 * Labels come from the resource file and values from the row. aggregationName, partakeModeName
	 * and delayTime are skipped when absent; the other params are read without a check. Entries
	 * are separated by commas, with none after branchPortName.
	 */
	public static String getDetailStr(int neid,RowParams rowparams){
		TEResourceUtil res = getResourceUtil(neid);
		StringBuffer sb = new StringBuffer();
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		sb.append(TEBoardUtil.getShelfBoardName(neid, slotId)).append(",");
		sb.append(res.getString("aggregationNO")).append(":").append(rowparams.getParam("aggregationNO").getValue()).append(",");
		if(rowparams.getParam("aggregationName")!=null){
			sb.append(res.getString("aggregationName")).append(":").append(rowparams.getParam("aggregationName").getValue()).append(",");
		}
		sb.append(res.getString("aggregationType")).append(":").append(rowparams.getParam("aggregationTypeName").getValue()).append(",");
		sb.append(res.getString("partakeType")).append(":").append(rowparams.getParam("partakeTypeName").getValue()).append(",");
		if(rowparams.getParam("partakeModeName")!=null){
			sb.append(res.getString("partakeMode")).append(":").append(rowparams.getParam("partakeModeName").getValue()).append(",");
		}
		if(rowparams.getParam("delayTime")!=null){
			sb.append(res.getString("delayTime")).append(":").append(rowparams.getParam("delayTime").getValue()).append(",");
		}
		sb.append(res.getString("mainPort")).append(":").append(rowparams.getParam("mainPortName").getValue()).append(",");
		sb.append(res.getString("branchPort")).append(":").append(rowparams.getParam("branchPortName").getValue());
		return sb.toString();
	}
	public static String getPortName(int portId) {
		// port ids from this base upward are VC trunks
		int VCTRUNK = 32768;
		// Ids below 32768 are looked up as MAC ports. From 32768 on, the offset is passed to the
		// VC trunk lookup, so 32770 becomes VC trunk 2.
		if (portId < VCTRUNK) {
			return TEConfigurationDataMgr.getMACName(portId);
		}

		return TEConfigurationDataMgr.getVCTrunkName(
				portId - VCTRUNK);
	}
}
