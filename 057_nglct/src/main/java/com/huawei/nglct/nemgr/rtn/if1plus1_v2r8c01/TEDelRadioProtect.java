/*
 * Supports deleting protection groups. getDetailStr builds log text listing each group ID in the
 * input, and getOperation converts the input to NE commands and moves the verify command to the
 * end of the list.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 1+1保护组删除Bean类
 */
public class TEDelRadioProtect extends TENEExplorerBean
{
    // 国际化所需变量
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    
    // 国际化路径
    private static final String STRING_SOURCE = "rtn" + File.separator + File.separator
        + "res" + File.separator + "if1plus1" + File.separator + "if1plus1res_"
        + LANGUAGE + ".ini";
    
    /**
     * Appends one "protectid:ID" pair per input row with no separator between pairs. For example,
     * IDs 1 and 2 give "label:1label:2".
     */
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        StringBuffer operDesc = new StringBuffer();
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0 ; i < len ; i++)
        {
            Param para = rowParamsArr[i].getParam("groupId");
            int dstSlotID = new Integer(para.getValue()).intValue();
            operDesc.append(resourceUtil.getString("protectid")).append(":")
                .append(dstSlotID);
        }
        return operDesc.toString();
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        ArrayList operationList = null;
        try
        {
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            // 将校验命令放到最后
            Operation verifyOp = null;
            Iterator iterator = operationList.iterator();
            // iterator.remove takes the verify operation out during the loop without a
            // ConcurrentModificationException. If several verify operations exist, all are removed
            // and only the last one seen is appended again.
            while (iterator.hasNext())
            {
                Operation opration = (Operation)iterator.next();
                if (opration.getName().equals("NSCMD_CFG_VERIFY"))
                {
                    verifyOp = opration;
                    iterator.remove();
                }
            }
            if (null != verifyOp)
            {
                operationList.add(verifyOp);
            }
            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
}
