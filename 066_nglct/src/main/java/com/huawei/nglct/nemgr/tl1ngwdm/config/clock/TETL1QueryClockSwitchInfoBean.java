/*
 * Queries clock switch information and then the lock state of each listed clock source.
 * handleMessage first converts the switch query responses into outputData. There,
 * convertParamValue fills clockname, clockstate, clockaid and mode2 from the SYNCAID and STATE
 * parts and sets lockstate to "/". getQueryLockStatusOperList then builds one RTRV query for each
 * row that names a real source. After a successful send, processOperList writes each response's
 * SYNCLOCK into the row whose clockaid matches, and clones of the matched operations are appended
 * to cloneTL1OperationList.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1QueryClockSwitchInfoBean extends TETL1NEExplorerBean
{
    /**
     * AID of the internal clock, whose lock state is shown as "-" and never queried.
     */
    private static final String INTERNAL_CLOCKSOURCE = "INTERNAL";
    
    // 锁定状态的操作日志列表
    private ArrayList operLogList = new ArrayList();
    
    public TETL1QueryClockSwitchInfoBean()
    {
        // Turns on the inherited AID-and-type lookup; the mode2 conversion and the lock query both
        // read payload mod2 values from aidAndTypeList.
        super.bQueryAidAndType = true;
    }
    
    /**
     * TL1字段转换为业务参数
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 需要区分是INTERNAL还是aid
        if (oldParam.getName().equalsIgnoreCase("clockname"))
        {
            // An empty SYNCAID value shows as "/". INTERNAL is shown as is, and any other AID is
            // turned into a board structure string for this NE.
            Part part = (Part) partmap.get("SYNCAID");
            if (part.getValue() != null && !part.getValue().equals(""))
            {
                
                // 如果是INTERNAL值就是INTERNAL
                if (part.getValue().equalsIgnoreCase(INTERNAL_CLOCKSOURCE))
                {
                    oldParam.setValue(part.getValue());
                }
                else
                {
                    String strStruct = TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                    oldParam.setValue(strStruct);
                }
            }
            else
            {
                oldParam.setValue("/");
            }
            return oldParam;
        }
        
        if (oldParam.getName().equalsIgnoreCase("clockstate"))
        {
            // STATE is copied as is, with "/" in place of an empty value.
            Part part = (Part) partmap.get("STATE");
            if (part.getValue() != null && !part.getValue().equals(""))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("/");
            }
            return oldParam;
        }
        
        // 时钟锁定状态，全部空
        if (oldParam.getName().equalsIgnoreCase("lockstate"))
        {
            // Every row starts with "/" here; the lock query pass later overwrites it for INTERNAL
            // and matched rows.
            oldParam.setValue("/");
            return oldParam;
        }
        
        // 显示当前时钟源ID
        if (oldParam.getName().equalsIgnoreCase("clockaid"))
        {
            
            // Keeps the raw AID, which the lock query pass uses to build commands and match
            // responses.
            Part part = (Part) partmap.get("SYNCAID");
            if (part.getValue() != null && !part.getValue().equals(""))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("/");
            }
            return oldParam;
        }
        
        // 需要特殊设置
        if (oldParam.getName().equalsIgnoreCase("mode2"))
        {
            Part part = (Part) partmap.get("SYNCAID");
            if (part.getValue() != null && !part.getValue().equals(""))
            {
                // Mode2 is looked up from the source AID; an empty AID gives "" rather than "/",
                // and getQueryLockStatusOperList skips such rows.
                String mod2 = this.aidAndTypeList.getPayLoadMod2(neid, part.getValue());
                oldParam.setValue(mod2);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        
        // 其他情况调用父类方法
        return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * <业务数据转成码数据>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            String slotNMID = rowparams.getParam("clockslotno").getValue();
            String neslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotNMID));
            part.setValue("SLOT-" + neslot);
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 1. 先转换业务
        this.outputData = super.convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        
        // 2. 查询锁定状态
        ArrayList queryLockOperList = this.getQueryLockStatusOperList();
        // With no rows to query, or when the description file could not be parsed, outputData
        // keeps its lockstate values unchanged.
        if (null == queryLockOperList || queryLockOperList.size() == 0)
        {
            return;
        }
        
        // Lock states are only applied when sendMessage returns 0; any other result leaves the
        // queried rows at the value the first conversion gave them.
        int result = this.sendMessage(neid, queryLockOperList);
        if (result == 0)
        {
            this.processOperList(queryLockOperList);
            // Only lock queries that matched a row are logged, as clones.
            this.cloneTL1OperationList.addAll(operLogList);
        }
    }
    
    /**
     * For each response, reads its first output message into a part map and scans the rows for the
     * one whose clockaid equals the response's AID, ignoring case. On a match, the row's lockstate
     * takes the SYNCLOCK value and the scan stops, so each response updates at most one row.
     * INTERNAL rows met before the match are set to "-" again.
     */
    private void processOperList(ArrayList tl1OperList)
    {
        BussinessParams bussinessparams = this.outputData.getBussinessParams();
        
        // 根据aid设置时钟源锁定状态
        
        int size = tl1OperList.size();
        
        TL1Operation oper;
        for (int i = 0; i < size; i++)
        {
            oper = (TL1Operation) tl1OperList.get(i);
            HashMap map = TETL1CommonUtil.getOutMsgPart(oper.getOutMsg(0));
            
            int count = bussinessparams.getRowParamsCount();
            for (int j = 0; j < count; j++)
            {
                Param param = bussinessparams.getRowParams(j).getParam("clockaid");
                if (param.getValue().equalsIgnoreCase(INTERNAL_CLOCKSOURCE))
                {
                    bussinessparams.getRowParams(j).getParam("lockstate").setValue("-");
                }
                else
                {
                    Part part = (Part) map.get("AID");
                    if (part.getValue() != null && part.getValue().equalsIgnoreCase(param.getValue()))
                    {
                        Part part1 = (Part) map.get("SYNCLOCK");
                        bussinessparams.getRowParams(j).getParam("lockstate").setValue(part1.getValue());
                        // Clones the matched operation into operLogList so that handleMessage can
                        // append it.
                        operLogList.add(oper.clone());
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Clears operLogList, loads the TL1 description for neid, and builds one query per row.
     * INTERNAL rows get "-" at once and rows whose clockaid is "/" are skipped, so only rows
     * naming a source are queried. A load failure is logged and gives an empty list.
     */
    private ArrayList getQueryLockStatusOperList()
    {
        this.operLogList.clear();
        
        BussinessParams bussinessparams = this.outputData.getBussinessParams();
        ArrayList queryLockOperList = new ArrayList();
        
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return queryLockOperList;
        }
        
        int count = bussinessparams.getRowParamsCount();
        for (int i = 0; i < count; i++)
        {
            Param param = bussinessparams.getRowParams(i).getParam("clockaid");
            
            if (param.getValue().equalsIgnoreCase(INTERNAL_CLOCKSOURCE))
            {
                bussinessparams.getRowParams(i).getParam("lockstate").setValue("-");
                continue;
            }
            // Rows without a source AID keep "/" and are not queried.
            if ("/".equals(param.getValue()))
            {
                continue;
            }
            String aid = param.getValue();
            String mod2 = this.aidAndTypeList.getPayLoadMod2(neid, aid);
            
            // The command name is "RTRV-" plus the payload mod2 found for the AID, passed through
            // getTL1CmdMod2.
            String tl1Cmd = TETL1CommonUtil.getTL1CmdMod2("RTRV-" + mod2);
            
            TL1Operation oper = tl1definitions.getTL1Operation(tl1Cmd);
            // Sets the operation's mod2 to the same value, and puts the AID into the first part of
            // its AID block so the response can be matched back to the row.
            TETL1CommonUtil.modifyMOD2(oper, mod2);
            oper.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
            queryLockOperList.add(oper);
        }
        
        return queryLockOperList;
    }
}
