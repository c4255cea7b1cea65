/*
 * Builds switch-state query commands for protection groups, one per input row, and supplies the
 * resource file path read by the superclass. The command comes from each row's serviceOrigin and
 * protectionType.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_v2r5c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TEQueryPortProtectionSwitchStateSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/********************************************************************
 * 查询保护组倒换状态 Class
 * TEQueryPortProtectionSwitchStateBean
 *******************************************************************/
public class TEQueryPortProtectionSwitchStateBean extends TEQueryPortProtectionSwitchStateSuperBean
{

    @Override
    protected StringBuffer getResFilePath()
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection_v2r5c01").append(File.separator).append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        return filePath;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {

        try
        {

            ArrayList operationList = new ArrayList();
            Operation tmpOper = null;
            int serviceOrigin = 0;
            int len = inputData.getBussinessParams().getRowParamsCount();

            for (int i = 0; i < len; i++)
            {
                int protectiontype = Integer.parseInt(inputData.getBussinessParams().getRowParams(i)
                        .getParam("protectionType").getValue());
                serviceOrigin = Integer.parseInt(inputData.getBussinessParams().getRowParams(i)
                        .getParam("serviceOrigin").getValue());
                // serviceOrigin 1 picks the automatic command whatever the protectionType;
                // otherwise type 4 tries the newer command first.
                if (serviceOrigin == 1)
                {
                    tmpOper = TECreateObjectFactory.getOperation(neid, 0x7c12);
                }
                else if (protectiontype == 4)
                {
                    // 优先使用新命令，网元不支持时回退到旧命令
                    tmpOper = TECreateObjectFactory.getOperation(neid, 0x89f1);
                    if (tmpOper == null)
                    {
                        tmpOper = TECreateObjectFactory.getOperation(neid, 0x74e2);
                    }
                    else
                    {
                        // Set only when the newer command exists for this element.
                        userNewCommandFlag = true;
                    }
                }
                else
                {
                    tmpOper = TECreateObjectFactory.getOperation(neid, 0x74e2);
                }

                // Input part 0 receives the row's neId and part 1 its groupId, by position.
                tmpOper.getInput()
                        .getPart(0)
                        .setValue(
                                inputData.getBussinessParams().getRowParams(i).getParam("neId").getValue());
                tmpOper.getInput()
                        .getPart(1)
                        .setValue(
                                inputData.getBussinessParams().getRowParams(i).getParam("groupId")
                                        .getValue());

                operationList.add(tmpOper);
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
