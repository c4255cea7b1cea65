/*
 * Handles replies to ELAN case-delete commands for one network element. After the base explorer
 * handling, each operation in the list is matched by name. When its first output's first fault
 * code is "0", the matching entry is removed from the shared TEElanAutoTestCache: end 0
 * (initiating) for NSCMD_ETH_SRV_DEL_LAUCASE, and end 1 (reflecting) for
 * NSCMD_ETH_SRV_DEL_REFCASE.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * ELAN业务自动化测试删除事件解析获取触发网元ID，设置ID下删除ELAN业务自动化测试
 */
public class TEDeleteElanAutoTestBean extends TENEExplorerBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        int size = operationList.size();
        for (int j = 0; j < size; j++)
        {
            Operation oper = (Operation) operationList.get(j);
            // caseID is parsed before the name check, so every operation in the list needs a
            // numeric caseID input part, or parseLong throws and the rest of the list is not
            // handled.
            long caseID = Long.parseLong(oper.getInput().getPartValue("caseID"));
            if ("NSCMD_ETH_SRV_DEL_LAUCASE".equals(oper.getName()))
            {
                // Only a fault code of "0" removes the entry; any other code leaves the cached
                // case in place.
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                {
                    TEElanAutoTestCache.getInstance().delCaseCahce(neid, caseID, TEElanAutoTestUtils.INITIATION_END);
                }
            }
            else if ("NSCMD_ETH_SRV_DEL_REFCASE".equals(oper.getName()))
            {
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                {
                    // 1：反射端
                    TEElanAutoTestCache.getInstance().delCaseCahce(neid, caseID, 1);
                }
            }
        }
    }
}
