/*
 * Builds TL1 commands that switch or release a clock source, one command per business row.
 * convertToTL1Operation chooses the command by the row's switchstate and stamps mod2 through the
 * inherited changeMod2. It then fills parts through convertPartValue: AID from clockslotno as
 * "SLOT-" plus the NE shelf/slot ID, SYNCAID from clockaid, and SWMODE from switchstate. It
 * returns operations in row order, keeping those whose blocks were filled, or all of them when
 * msgBlockFlag is set.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TETL1SwitchClockSourceBean extends TETL1NEExplorerBean
{
    /**
     * <业务数据转成码数据>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            String slotNMID = rowparams.getParam("clockslotno").getValue();
            // clockslotno must parse as an int, or Integer.parseInt throws NumberFormatException.
            String neslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotNMID));
            part.setValue("SLOT-" + neslot);
            return true;
        }
        if (part.getName().equalsIgnoreCase("SYNCAID"))
        {
            String aid = rowparams.getParam("clockaid").getValue();
            part.setValue(aid);
            return true;
        }
        if (part.getName().equalsIgnoreCase("SWMODE"))
        {
            String switchState = rowparams.getParam("switchstate").getValue();
            part.setValue(switchState);
            return true;
        }
        // Any other part goes to the parent conversion.
        return super.convertPartValue(part, rowparams);
    }
    
    /**
     * 将业务本地参数转换为TL1操作对象
     * 
     * @param subfunc 子功能
     * @param inputData 业务输入数据
     * @param tl1Definitions 描述文件对象
     * @param tl1OperNameList TL1命令名列表
     * @return TL1操作列表
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
        ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        
        TL1Operation tl1OperationClock = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        boolean fillComplete = false;
        
        ArrayList tl1List = tl1OperNameList;
        // Without a name list, names come from the subfunction's QX mappings in their order.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            String tl1Mod2;
            for (int i = 0; i < len; i++)
            {
                tl1Mod2 = TETL1CommonUtil.getTL1CmdMod2(subfunc.getQxMapping(i).getContent());
                tl1List.add(tl1Mod2);
            }
        }
        
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            // 通过切换状态判断命令
            if (rowparams.getParam("switchstate").getValue().equalsIgnoreCase("RLS"))
            {
                // A switchstate of "RLS" (case ignored) takes the second command name and any
                // other value takes the first, so a release row needs at least two names in the
                // list.
                tl1OperationClock = tl1Definitions.getTL1Operation((String) tl1List.get(1));
            }
            else
            {
                tl1OperationClock = tl1Definitions.getTL1Operation((String) tl1List.get(0));
            }
            
            changeMod2(tl1OperationClock, rowparams);
            // Left pointing at the last row's operation after the loop.
            this.curTL1Operation = tl1OperationClock;
            if (null != tl1OperationClock)
            {
                inputMsg = tl1OperationClock.getInMsg();
                if (null == inputMsg)
                {
                    // Nothing to fill without an input message, so the operation is returned as it
                    // is.
                    tl1OperList.add(tl1OperationClock);
                    continue;
                }
                
                // 清空命令的错误信息
                tl1OperationClock.clearCmdFaultInfo();
                // The message block is filled only if the stag block filled; otherwise
                // fillComplete stays false.
                fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                if (fillComplete)
                {
                    fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                }
                // msgBlockFlag lets an operation through even when filling failed.
                if (msgBlockFlag || fillComplete)
                {
                    tl1OperList.add(tl1OperationClock);
                }
            }
        }
        
        return tl1OperList;
    }
}
