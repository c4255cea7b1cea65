/*
 * Deletes linear MSP protection groups on an NE. It takes the base class's operation list and
 * drops every configuration check except the last one. It matches row errors back to rows by group
 * ID and names the group-not-exists code for the base class's error filter. It also builds a
 * detail text holding the group ID, taken from the linemspres resource file.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * <p>Title: TELineMspDel</p>
 * <p>Description:删除LinearMsp保护组网元操作类 </p>
 *
 */
public class TELineMspDel extends TENEExplorerBean
{
	
	/**
	 * 保护组不存在 
	 */
	private static final int NOT_EXIST_ERROR = 38688;

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuffer filePath = new StringBuffer();
		filePath.append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
		    .append("logicsys").append(File.separator).append("linemspres_")
		    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

		// 资源文件路径
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		StringBuffer detailStr = new StringBuffer();
		detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());
		return detailStr.toString();
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperResult(com.huawei.nglct.common.datainterface.RowParams, com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public int getOperResult(RowParams rowparams, RowParams errorRowParams)
	{
	    // Returns the code of the first error whose groupID equals this row's, or 0 when none
	    // matches, so errors of other groups in the same batch do not affect this row.
	    RowErrors rowErrors = null;
	    String groupID = rowparams.getParam("groupID").getValue();
	    int errorCount = errorRowParams.getRowErrorsCount();
	    for (int index = 0; index < errorCount; index++)
	    {
	        rowErrors = errorRowParams.getRowErrors(index);
	        if (rowErrors.getParam("groupID").getValue().equals(groupID))
	        {
	            return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
	        }

	    }
		return 0;
	}
	
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Lists NOT_EXIST_ERROR as the only code returned for filtering.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(NOT_EXIST_ERROR)); // 保护组不存在错误码
        return errorList;
    }
	
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData); // 获取非成组操作下发列表
        // 保护组删除场景忽略中间的校验结果，只保留最后一个配置校验操作
        for (int i = (operationList.size() - 2); i >= 0; i--)
        {
            Operation oper = (Operation)operationList.get(i);
            // Null entries are left in place.
            if (oper != null)
            {
                String operName = oper.getName();
                if ("NSCMD_CFG_VERIFY".equals(operName))
                {
                    operationList.remove(i);
                }
            }
        }
        return operationList;
    }
}
