/*
 * Builds a readable operation-log line for a payload path configuration and passes it to the
 * shared operation log utility. writeLog first loads the language-specific label file for the NE.
 * Then getOperaStr reads the inherited inputData rows and lists the source slot, the number of
 * paths whose payload indicator is 1, and their ports.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.serviceconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateBoardPath extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean
			.getInstance().getlanguage();
	private static final String BASE_PATH = "res" + File.separator;
	/**
	 * Relative path res/serviceconfig/sdhconfig_<language>.ini, built with the platform separator.
	 * The language is fixed once, when the class loads.
	 */
	private static final String STRING_SOURCE = BASE_PATH
			+ "serviceconfig" + File.separator + "sdhconfig_" + LANGUAGE
			+ ".ini";
	/**
	 * writeLog sets this before getOperaStr runs, and getOperaStr reads every label from it.
	 */
	private TEResourceUtil resourceUtil = null;
	
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
	{
		String filePath = TEGetFilePath.getFilePath(neid, STRING_SOURCE);
		// Without the resource file no labels can be looked up, so the error is logged and no
		// operation log is written.
		if (filePath == null)
		{
			TELogFactory.getNormalLogger().error("get resource file fail!");
			return;
		}
		resourceUtil = TEResourceUtil.getInstance(filePath);

		// The description must be set before writeLog is called, because writeLog produces the log
		// entry from it.
		TEOperationLogUtility.setOperaStr(getOperaStr());
		TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	
	/**
	 * Takes the slot id from row 0 only, so at least one row is required. Example: rows (port 3,
	 * indicator 1), (port 5, 0) and (port 7, 1) give a count of 2 and the port text 3,7.
	 */
	private String getOperaStr()
	{
		String des = "";
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		int len = rowParamsArr.length;
		des = resourceUtil.getString("srcSlotID") + ":" + rowParamsArr[0].getParam("slotid").getValue() + "  " + resourceUtil.getString("payNum") + ":";

		StringBuffer portstrBuf = new StringBuffer();
		int pathnum = 0;
		for (int i = 0; i < len; i++)
		{	        	          	
  			Param para = rowParamsArr[i].getParam("port");
			// Port and indicator values must be numeric strings, or Integer.valueOf throws
			// NumberFormatException.
			int portid = Integer.valueOf(para.getValue());
			
			para = rowParamsArr[i].getParam("PDHPATH_ATTR_PAYINDCT");
			int use = Integer.valueOf(para.getValue());
			if (1 == use)
			{
				portstrBuf.append(portid).append(',');
				pathnum++;
			}
		}
		String portstr = portstrBuf.toString();
		if (portstr.length() > 0)
		{
			// Removes the comma the loop leaves at the end, so 3,7, becomes 3,7.
			portstr = portstr.substring(0, portstr.length() - 1);
		}
		des += pathnum + "  ";
		// When no path is selected, only the count 0 is written and the port list is left out.
		if (pathnum > 0)
		{
			des += resourceUtil.getString("xcNo") + "(" + portstr + ")";
		}
		return des;
	}

}
