/*
 * Prepares and describes a switching command on one path protection group of an NE for the
 * write-operation log. modifyInputParams runs before sending: when the request has one row and no
 * check code, it reads the stored group and adds that group's check code. getDetailInfo then reads
 * the group ID, switch command and the source and sink unit IDs from the first row. It builds a
 * localized sentence from the language-specific portprotection resource file.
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

public class TESwitchPathMNPGBean extends TECommonWriteLogBean
{
    /**
     * Last group fetched by modifyInputParams; it begins as an empty model and is replaced only
     * when the lookup succeeds with a result list.
     */
    TEOTNPathMNPG protectGroup = new TEOTNPathMNPG();
    
    @Override
    protected void modifyInputParams()
    {
        /*
         * 此处添加特殊处理业务，存在输入bean中的数据需加校验码
         */
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Requests with zero or several rows are left unchanged and get no check code.
        if (1 == rowParams.length)
        {
            RowParams rParams = rowParams[0];
            int pgid = 0;
            if (null != rParams.getParam("pgid"))
            {
                // Absent pgid means group 0 is looked up; non-numeric text makes parseInt throw
                // NumberFormatException.
                pgid = Integer.parseInt(rParams.getParam("pgid").getValue());
            }
            
            if (rParams.getParam("checkcode") == null)
            {
                Result<ArrayList<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(neid, pgid);
                if (result.isSucess() && result.getResultObj() != null)
                {
                    // The first group in the lookup result supplies the code, stored as its
                    // decimal string so it travels like the other string parameters.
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
         * 返回ngwdm中的用于写操作关键字protectiongroupname：网元保护组数据,spuid:源端保护,tpuid目的端保护
         */
        String groupId = "";
        String spuid = "";
        String tpuid = "";
        String switchCommand = "";
        String neName = "";
        StringBuffer strBufNgwdm = new StringBuffer(28);
        RowParams rowParams = rParamsArr[0];
        Param[] paramsNgwdm = rowParams.getParam();
        int size = paramsNgwdm.length;
        for (int i = 0; i < size; ++i)
        {
            String name = paramsNgwdm[i].getName();
            String value = paramsNgwdm[i].getValue();
            // Names compare without case; when a name repeats, the last value wins, and a missing
            // name contributes an empty string.
            if (name.equalsIgnoreCase("pgid"))
            {
                groupId = value;
            }
            else if (name.equalsIgnoreCase("switchCommand"))
            {
                switchCommand = value;
            }
            else if (name.equalsIgnoreCase("spuid"))
            {
                spuid = value;
            }
            else if (name.equalsIgnoreCase("tpuid"))
            {
                tpuid = value;
            }
        }
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        StringBuffer filePath = new StringBuffer();
        // Same resource file as the start/stop log: ngwdm, the profile path, portprotection, then
        // portprotectionres_ with the current language and .ini.
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection")
                .append(File.separator)
                .append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // Result is group label, NE name, '-', group ID, ',', spuid label and value, the entry
        // under switchingRequest plus the command, a space, then the tpuid label and value;
        // command 3, for example, reads key switchingRequest3.
        strBufNgwdm.append(res.getString("protectiongroupname"));
        strBufNgwdm.append(neName).append('-');
        strBufNgwdm.append(groupId).append(',');
        strBufNgwdm.append(res.getString("spuid"));
        strBufNgwdm.append(spuid);
        strBufNgwdm.append(res.getString("switchingRequest" + switchCommand)).append(' ');
        strBufNgwdm.append(res.getString("tpuid"));
        strBufNgwdm.append(tpuid);
        return strBufNgwdm.toString();
    }
    
}
