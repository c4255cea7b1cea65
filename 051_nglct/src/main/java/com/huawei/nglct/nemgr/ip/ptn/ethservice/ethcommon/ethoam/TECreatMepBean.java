/*
 * Sends only the first two prepared operations through the base sendMessage and drops any later
 * ones; a list holding fewer than two makes get throw IndexOutOfBoundsException.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 
 * [业务流程] 以太网管理域新建MEP实现
 */
public class TECreatMepBean extends TENEExplorerBean
{
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add((Operation) operationList.get(0));
        opers.add((Operation) operationList.get(1));

        return super.sendMessage(neid, opers);
    }
}
