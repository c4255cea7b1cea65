/*
 * Deletes ring MSP groups using commands converted from the input, keeping at most one verify
 * command. getDetailStr labels a row with its group id from the language-specific resource file.
 * getFilterErrorCodeList returns a list holding the single code LINE_MSP_NOT_EXIST.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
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

public class TERingMspDel extends TENEExplorerBean
{
    /**
     * The only entry in the list returned by getFilterErrorCodeList.
     */
    private static final int LINE_MSP_NOT_EXIST = 0x00009726;
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        boolean flag = false;// 判断是否已经存在一条verify语句
        
        try
        {
            ArrayList operList = TEDataConverter
                    .convertToOperation(subFunc, inputData, neid);
            // Scanning from the end keeps the last verify and removes earlier ones, and removing
            // while moving backward leaves lower indexes valid; e.g. [DEL, VERIFY, DEL, VERIFY]
            // becomes [DEL, DEL, VERIFY].
            for (int i = operList.size() - 1; i >= 0; i--)
            {
            	
                Operation oper = (Operation) operList.get(i);
                if (oper.getName().equals("NSCMD_CFG_VERIFY"))
                {
                    if (flag)
                        operList.remove(i);
                    else
                        flag = true;
                }
            }
            return operList;    
        }
        catch (Exception e)
        {
            // Any exception during conversion or filtering is logged, and null is returned in
            // place of a list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
	
	@Override
	public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ringmsp")
				.append(File.separator).append("ringmspres_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        // Only the group id is shown, preceded by its localized label.
        detailStr.append(res.getString("RING_MSP_ID")).append(
                rowparams.getParam("groupID").getValue());
        return detailStr.toString();
    }
	
	@Override
	public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        // A new list is built on each call, so callers may change it freely.
        errorList.add(new Integer(LINE_MSP_NOT_EXIST));
        return errorList;
    }
}
