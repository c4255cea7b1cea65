/*
 * Rewrites results of a pseudowire query into rows of pwID, pwType, operationResult and reason.
 * modifyInputParams must run first, recording each input row's pwID and pwType by pwIndex for
 * modifyOutputParams to look up. Texts come from a language-specific ini resource and
 * TEErrorResourceUtil.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TEQueryPWDownBean extends TENEExplorerBean
{

    /**
     * Resolves to ip/ptn/res/mpls/mpls_<language>.ini, with the language read once when the class
     * loads.
     */
    private static final String STRING_SOURCE = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "mpls" + File.separator + "mpls" + "_"
        + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
    
    /**
     * Rebuilt on each modifyInputParams call; a repeated pwIndex keeps the last row's values.
     */
    Map<String, String> pwIndexMap = new HashMap<String, String>();
    Map<String, String> pwTypeMap = new HashMap<String, String>();
    
    protected void modifyInputParams()
    {
        pwIndexMap.clear();
        pwTypeMap.clear();
        BussinessParams bussinessParams = inputData.getBussinessParams();
        RowParams row;
        String pwIndex;
        String pwID;
        String pwType;
        int len = bussinessParams.getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            row = bussinessParams.getRowParams(i);
            pwIndex = row.getParam("pwIndex").getValue();
            pwID = row.getParam("pwID").getValue();
            pwType = row.getParam("pwType").getValue();
            pwIndexMap.put(pwIndex, pwID);
            pwTypeMap.put(pwIndex, pwType);
        }
    }
    
    @Override
    protected void modifyOutputParams()
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // The clone only collects the new rows, which replace the original rows at the end.
        BussinessParams newBussinessParams = (BussinessParams)bussinessParams.clone();
        newBussinessParams.clearRowParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            RowParams rowparams = new RowParams();
            RowParams row = bussinessParams.getRowParams(i);
            if (row.getParamCount() == 0)
            {
                // The first row without parameters ends the loop and later rows are dropped.
                break;
            }
            Param param = new Param();
            param.setName("pwID");
            // A pwIndex missing from the input map leaves pwID and pwType null.
            param.setValue(pwIndexMap.get(row.getParam("pwIndex").getValue()));
            rowparams.addParam(param);
            param = new Param();
            param.setName("pwType");
            param.setValue(pwTypeMap.get(row.getParam("pwIndex").getValue()));
            rowparams.addParam(param);
            param = new Param();
            param.setName("operationResult");
            // Only the first parameter of the first row error is used, parsed as an int error
            // code.
            if (row.getRowErrorsCount() == 0)
            {
                param.setValue(resourceUtil.getString("success"));
                rowparams.addParam(param);
            }
            else
            {
                param.setValue(TEErrorResourceUtil.getErrCodeResWithDot(
                    Integer.valueOf(row.getRowErrors(0).getParam(0).getValue()).intValue()));
                rowparams.addParam(param);
            }
            param = new Param();
            param.setName("reason");
           
            // errorcode must be numeric or Integer.valueOf throws. A code of 5 gives the text for
            // 5, a space, the ERRORCODE label and 5; code 0 gives just its text.
            int errorcode = Integer.valueOf(row.getParam("errorcode").getValue()).intValue();
           
            if (errorcode != 0)
            {
                param.setValue(TEErrorResourceUtil.getErrCodeResWithDot(errorcode) + " " +
                    resourceUtil.getString("ERRORCODE") + errorcode);
            }
            else
            {
                param.setValue(TEErrorResourceUtil.getErrCodeResWithDot(errorcode));
            }
            rowparams.addParam(param);
            
            newBussinessParams.addRowParams(rowparams);
        }
        bussinessParams.clearRowParams();
        bussinessParams.setRowParams(newBussinessParams.getRowParamList());
    }

}
