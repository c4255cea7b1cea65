/*
 * Prepares and describes a start/stop request on one path protection group of an NE for the
 * write-operation log. Before the request goes out, modifyInputParams adds the group's stored
 * check code when the single input row has none. getDetailInfo reads the group ID and protocol
 * value from the first row and builds localized log text from a per-language resource file.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStartStopPathMNPGBean extends TECommonWriteLogBean
{
    /**
     * Last group read by modifyInputParams; it starts as an empty model, so it is never null, and
     * stays that way when no lookup succeeds.
     */
    TEOTNPathMNPG protectGroup = new TEOTNPathMNPG();
    
    @Override
    protected void modifyInputParams()
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Only a request with exactly one row is enriched; zero or several rows pass through with
        // no check code added.
        if (1 == rowParams.length)
        {
            RowParams rParams = rowParams[0];
            // A missing pgid looks up group 0; a present but non-numeric value makes parseInt
            // throw NumberFormatException.
            int pgid = 0;
            if (null != rParams.getParam("pgid"))
            {
                pgid = Integer.parseInt(rParams.getParam("pgid").getValue());
            }
            
            // A check code supplied by the caller is kept, so the stored group is read, and the
            // code added, at most once.
            if (rParams.getParam("checkcode") == null)
            {
                Result<ArrayList<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(neid, pgid);
                if (result.isSucess() && result.getResultObj() != null)
                {
                    protectGroup = result.getResultObj().get(0);
                    rParams.addParam(new Param("checkcode", String.valueOf(protectGroup.getCheckCode())));
                }
            }
        }
    }
    
    @Override
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        /*
         * 返回ngwdm中的用于写操作关键字
         */
        String groupId = "";
        String protocolCommand = "";
        String neName = "";
        StringBuffer strBufNgwdm = new StringBuffer(28);
        RowParams rowParams = rParamsArr[0];
        Param[] paramsNgwdm = rowParams.getParam();
        int size = paramsNgwdm.length;
        for (int i = 0; i < size; ++i)
        {
            String name = paramsNgwdm[i].getName();
            String value = paramsNgwdm[i].getValue();
            if (name.equalsIgnoreCase("pgid"))
            {
                groupId = value;
            }
            else if (name.equalsIgnoreCase("protocal"))
            {
                protocolCommand = value;
            }
        }
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        StringBuffer filePath = new StringBuffer();
        // Path is ngwdm, the profile path constant, then portprotection/portprotectionres_ plus
        // the current language and .ini, so the text follows the client language.
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection")
                .append(File.separator)
                .append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // Text reads group label, NE name, '-', group ID, ',', then the entry under protocalmanage
        // plus the protocol value; protocol 1, for example, reads key protocalmanage1.
        strBufNgwdm.append(res.getString("PortProtectionGroup"));
        strBufNgwdm.append(neName).append('-');
        strBufNgwdm.append(groupId).append(',');
        strBufNgwdm.append(res.getString("protocalmanage" + protocolCommand));
        return strBufNgwdm.toString();
    }
}
