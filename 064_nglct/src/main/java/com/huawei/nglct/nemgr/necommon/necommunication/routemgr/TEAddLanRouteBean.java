/*
 * Filters the command list built by the parent class for adding a static LAN route, so that only
 * the command matching the interface kind is sent. The "interface" value of the first input row
 * decides the choice. A value of "0" keeps NSCMD_CM_ADD_LANROUTE and drops the logic-interface
 * route command. Any other value keeps the logic-interface route command and drops the LAN route
 * command.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.routemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/*************************************************************************
 * File : TEAddLanRouteBean.java Description : 根据逻辑接口还是物理接口过滤不同静态路由所使用的命令
 *************************************************************************/
public class TEAddLanRouteBean extends TENECommLogInfoBean
{

    private static final int NSCMD_CM_ADD_LANROUTE = 0x6920;

    private static final int NSCMD_CM_ADD_LOGICIFROUTE = 0x6b78;

    /**
     * 根据接口类型来过滤生成的表格命令列表
     * 
     * @param neid
     *            neid
     * @param subFunc
     *            subFunc
     * @param inputData
     *            inputData
     * @param memeryData
     *            memeryData
     * @return ArrayList<Operation> operationList theList of operations.
     */
    @Override
    public ArrayList<Operation> getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData)
    {
        ArrayList<Operation> actualOperationList = null;
        actualOperationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Only row 0 is read, so the input must hold at least one row carrying an "interface"
        // parameter.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // 下发选中静态路由
        String interfaceType = rParams[0].getParam("interface").getValue();
        // Anything other than "0", e.g. "1", counts as a virtual (logic) interface.
        boolean bVirtualInterface = !interfaceType.equals("0");

        // Commands with other IDs are kept. The loop breaks right after the first removal, which
        // removes at most one command. The break also avoids continuing an enhanced for loop over
        // a list it has just changed, which would throw ConcurrentModificationException.
        for (Operation o : actualOperationList)
        {
            if (o.getCmdid() == NSCMD_CM_ADD_LANROUTE)
            {
                if (bVirtualInterface)
                {
                    actualOperationList.remove(o);
                    break;
                }
            }
            else if (o.getCmdid() == NSCMD_CM_ADD_LOGICIFROUTE)
            {
                if (!bVirtualInterface)
                {
                    actualOperationList.remove(o);
                    break;
                }
            }
        }
        return actualOperationList;
    }
}
