/*
 * Shared logging base for the orderwire beans. writeLog hands the work to TEWriteLogCommonImpl,
 * whose description callback loads the orderwire resource file for the NE and the current
 * language. The callback then asks getOperationDesc for the text, and subclasses override that
 * method; the base version returns null.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/*******************************************************************************
 * 公务电话功能日志  
 * 
 */
public class TEOrderWireCommonBean extends TENEExplorerBean
{
    /** STRING_START */
    protected static final int STRING_START = 1;

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData)
	{
	    /**orderWireNeID*/
	    final int orderWireNeID = neid;
	    /**orderWireInputData*/
	    final Datainterface orderWireInputData = inputData;
        (new TEWriteLogCommonImpl()
        {
        	public String getOperationDescribtion()
			{

			    /** filePath */
			    StringBuffer filePath = new StringBuffer();
			    // The path is rebuilt on each call, so the language in effect at log time is used.
			    filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("orderwire").append(File.separator)
			            .append("orderwireres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

			    /** res */
				TEResourceUtil res = TEGetFilePath.getResource(orderWireNeID, filePath);

				// The qualified this calls the outer bean's possibly overridden getOperationDesc,
				// not a method of the anonymous logger.
				return TEOrderWireCommonBean.this.getOperationDesc(orderWireInputData, res);
			}

        }).writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

	}

	public String getOperationDesc(Datainterface inputData, TEResourceUtil res)
	{
		return null;
	}

}
