/*
 * Adapts XPIC radio-link queries between UI slot numbering and device slot numbering. getOperation
 * adds oduSlotGap to the slotid of each outgoing ODU receive-level and receive-power command.
 * handleMessage subtracts the gap again from successful replies, turns the raw receive power into
 * a signed tenths value, and then hands the list to the four-argument handleMessage.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEXpicQueryRadioLinkIDBean extends TENEExplorerBean
{
    /**
     * Worked example: UI slot 5 is sent to the device as 15, and a reply carrying slot 15 is shown
     * as 5.
     */
    private int oduSlotGap = 10; //真实ID = 界面ID + oduSlotGap
    /**
     * 前台传递过来的值转换为后台处理的值
     *
     * @param neid
     * @param subFunc      前台传递过来的子功能实例对象
     * @param inputData    前台传递过来的页面的动态参数
     * @param memeryData   前台存在内存中的值
     * @return
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operList = null;
        operList = super.getOperation(neid, subFunc, inputData, memeryData);
        int slotId = 0;
        Operation oper = null;
        int m = operList.size();
        for(int i = 0; i < m; i++)
        {
            oper = (Operation)operList.get(i);
            // Both ODU command names take the shifted slot; other operations pass through
            // unchanged.
            if(   "NSCMD_CFG_GET_ODU_SRSL".equalsIgnoreCase(oper.getName())
               || "NSCMD_CFG_GET_ODU_RPOWER".equalsIgnoreCase(oper.getName())
            )
            {
                slotId = Integer.valueOf(oper.getInput().getPartValue("slotid"));
                oper.getInput().getPart("slotid").setValue(String.valueOf(slotId + oduSlotGap));
            }
        }
        return operList;
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)	
    {
        int slotId = 0;
        int srPower = 0;
        int m = 0;
        Operation operation = null;
        m = operationList.size();
        for(int i=0; i<m; i++)
        {
            operation = (Operation)operationList.get(i);
            if(   "NSCMD_CFG_GET_ODU_SRSL".equalsIgnoreCase(operation.getName())
               && operation.getOutput(0).getFault(0).getCode().equals("0")
            )
            {
                slotId = Integer.valueOf(operation.getOutput(0).getPartValue("slotid"));
                operation.getOutput(0).getPart("slotid").setValue(String.valueOf(slotId - oduSlotGap));
                srPower = new BigInteger(operation.getOutput(0).getPartValue("W32BRD_ATTR_RECEIVEPOWER")).intValue();
                // The cast keeps the low 16 bits as a signed value, so "65486" becomes -50, which
                // is written back as "-5.0".
                short value = (short)srPower;
                operation.getOutput(0).getPart("W32BRD_ATTR_RECEIVEPOWER").setValue(Float.toString(value / 10.f));
            }
            if(   "NSCMD_CFG_GET_ODU_RPOWER".equalsIgnoreCase(operation.getName())
               && operation.getOutput(0).getFault(0).getCode().equals("0")
            )
            {
                slotId = Integer.valueOf(operation.getOutput(0).getPartValue("slotid"));
                operation.getOutput(0).getPart("slotid").setValue(String.valueOf(slotId - oduSlotGap));
                srPower = new BigInteger(operation.getOutput(0).getPartValue("W32BRD_ATTR_ACTRECEIVEPOWER")).intValue();
                short value = (short)srPower;
                operation.getOutput(0).getPart("W32BRD_ATTR_ACTRECEIVEPOWER").setValue(Float.toString(value / 10.f));
            }
        }
        // The fields were already adjusted in place, so the general conversion sees UI slot
        // numbers and scaled powers. It uses the sub-function's own filter list.
        this.handleMessage(neid,operationList, subfunc, subfunc.getFilterErrCodeList());
    }

    public boolean isNeedOperationlog()
    {
        // Returning false marks these queries as not needing an operation-log entry.
        return false;
    }
}
