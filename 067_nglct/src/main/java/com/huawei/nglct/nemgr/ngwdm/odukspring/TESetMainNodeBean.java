package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * This class is the MainNode write log bean for TESetMainNode.
 * 
 */
public class TESetMainNodeBean extends TENEExplorerBean
{
    /** LANGUAGE */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator
            + "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";
    
    /**
     * TODO<writelog function>
     * 
     * @param neid
     *            TODO<del network element id>
     * @param subfunc
     *            TODO<SUBFUNC object>
     * @param inputData
     *            TODO<original input data from client>
     * @param user
     *            TODO<thd user of this operation>
     * @param ipAddress
     *            TODO<the client ip address>
     * @param outputData
     *            TODO<return value to client>
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // The shared multi-row logger supplies the entry framing; this bean supplies the result
        // and description.
        TEMultiWriteLogCommonImpl writeLog = new TEMultiWriteLogCommonImpl()
        {
            public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
            {
                return TESetMainNodeBean.this.getOperResult(rowparams, errorRowParams);
            }
            
            public String getOperationDescribtion(RowParams rowparams)
            {
                return TESetMainNodeBean.this.getDescribtion(rowparams);
            }
        };
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 
     * TODO<get the describtion>
     * 
     * @param rowparams
     *            TODO<rowparams>
     * @return String
     */
    private String getDescribtion(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
        // get the input data
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        int groupId = Integer.parseInt(row.getParam("groupId").getValue());
        // Only 1 is shown as "yes"; any other value is shown as "no".
        int isMainNode = Integer.parseInt(row.getParam("mainNode").getValue());
        String mainNode = res.getString("no");
        if (1 == isMainNode)
        {
            mainNode = res.getString("yes");
        }
        StringBuffer descStr = new StringBuffer();
        descStr.append(res.getString("protection_group_id")).append(groupId).append(",");
        descStr.append(res.getString("main_node")).append(mainNode);
        return descStr.toString();
    }
    
}
