/*
 * Builds TL1 commands that lock or unlock clock sources, one command per business row.
 * convertToTL1Operation picks a command template from the row's mode2 value and stamps that value
 * into the operation. It then fills the AID and SYNCLOCK parts from the row's clockaid and
 * lockstate through convertPartValue. An operation is kept when its input blocks were filled or
 * when the inherited msgBlockFlag is set. Operations without an input message are kept unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TETL1LockClockSourceBean extends TETL1NEExplorerBean
{
    /**
     * AID value that marks the internal clock; no lock value is filled for it.
     */
    private static final String INTERNAL_CLOCKSOURCE = "INTERNAL";
    
    /**
     * <业务数据转成码数据>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // The AID comes straight from the row's clockaid parameter, not from a slot number as
            // in the other clock beans.
            String aid = rowparams.getParam("clockaid").getValue();
            // Returning false for INTERNAL means the AID part is not counted as filled.
            if (aid.equalsIgnoreCase(INTERNAL_CLOCKSOURCE))
            {
                // INTERNAL时钟源不填充锁定命令
                return false;
            }
            part.setValue(aid);
            return true;
        }
        
        if (part.getName().equalsIgnoreCase("SYNCLOCK"))
        {
            String lockState = rowparams.getParam("lockstate").getValue();
            part.setValue(lockState);
            return true;
        }
        
        // Any other part is left untouched and not counted, unlike the sibling beans that fall
        // back to the parent conversion.
        return false;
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
        // When the caller passes no command names, they are derived from the subfunction's QX
        // mappings in order, so the mapping order decides which index means which command.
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
            // 通过mod2判断命令
            if (rowparams.getParam("mode2").getValue().equalsIgnoreCase("T1"))
            {
                // A mode2 of "T1" (case ignored) takes the second name and anything else takes the
                // first, so the name list needs at least two entries once a T1 row appears.
                tl1OperationClock = tl1Definitions.getTL1Operation((String) tl1List.get(1));
            }
            else
            {
                tl1OperationClock = tl1Definitions.getTL1Operation((String) tl1List.get(0));
            }
            
            // Stamps the row's mode2 into the operation before its blocks are filled.
            changeMod2(tl1OperationClock, rowparams);
            // The inherited current-operation field is set for each row, so after the loop it
            // holds the last row's operation.
            curTL1Operation = tl1OperationClock;
            if (null != tl1OperationClock)
            {
                inputMsg = tl1OperationClock.getInMsg();
                if (null == inputMsg)
                {
                    // An operation without an input message has nothing to fill and is added as
                    // is.
                    tl1OperList.add(tl1OperationClock);
                    continue;
                }
                
                // 清空命令的错误信息
                tl1OperationClock.clearCmdFaultInfo();
                // The message block is only filled after the stag block succeeds; a failed stag
                // fill leaves fillComplete false.
                fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                if (fillComplete)
                {
                    fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                }
                // With msgBlockFlag set, the operation is added even if filling failed.
                if (msgBlockFlag || fillComplete)
                {
                    tl1OperList.add(tl1OperationClock);
                }
            }
        }
        return tl1OperList;
    }
    
    /**
     * Writes the row's mode2 value into the operation through setMod1; the row must carry a mode2
     * parameter.
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        tl1Operation.setMod1(rowparams.getParam("mode2").getValue());
    }
    
    /**
     * Tries every part of every data block and succeeds if at least one part was filled. For
     * example, an INTERNAL row whose block holds AID and SYNCLOCK scores false for AID and true
     * for SYNCLOCK, so num is 1 and the result is true. A block with neither part gives num 0 and
     * false.
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
        int len = msgBlock.getDataBlockCount();
        for (int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                if (convertPartValue(part, rowparams))
                {
                    num++;
                }
            }
        }
        // Zero data blocks also give num 0, so an empty message block counts as a failed fill.
        if (num < 1)
        {
            flag = false;
        }
        return flag;
    }
    
}
