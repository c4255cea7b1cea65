/*
 * Removes alarm and performance monitoring objects that fall outside the E1 paths a board reports.
 * Both public filters call queryBoardMaxE1Num, which sends one NE query and returns a positive
 * path limit, a value of zero or less, or the INVALID sentinel. INVALID leaves the caller's list
 * untouched. The two static type lists decide which boards are queried and which function-block
 * objects are dropped when the limit is not positive.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEPfmUtility
{
    /**
     * Timeout handed to sendCommand for the E1-count query.
     */
    public static final int TIME_OUT = 20;
    
    /**
     * Sentinel for no usable limit: callers compare against it and skip filtering.
     */
    private static final int INVALID = 65535;
    
    /**
     * An "e1cap" value equal to this is skipped, so the loop moves on to the next earlier output.
     */
    private static final String INVALID_E1NUM = "255";
    
    /**
     * Board types for which the query is sent; any other type gets INVALID, so its lists stay as
     * they are.
     */
    private static final List<Integer> NEED_PROCESS_BOARDS = new ArrayList<Integer>();
    
    /**
     * Function-block types removed from a list when the board reports a limit of zero or less.
     */
    private static final List<Integer> NEED_PROCESS_FBS = new ArrayList<Integer>();
    
    static
    {
        // boardType
        NEED_PROCESS_BOARDS.add(0x0820);
        NEED_PROCESS_BOARDS.add(0x081F);
        NEED_PROCESS_BOARDS.add(0x08DA);
        NEED_PROCESS_BOARDS.add(0x08DB);
        NEED_PROCESS_BOARDS.add(0x09A4);
        
        // fbType
        NEED_PROCESS_FBS.add(0x005C);
        NEED_PROCESS_FBS.add(0x0060);
        NEED_PROCESS_FBS.add(0x005F);
    }
    
    /**
     * 查询单板最大E1接入数
     * 
     * @param neid 网元id
     * @param bdType 单板类型
     * @param slotID 槽位号
     * @return 单板最大E1数
     */
    private static int queryBoardMaxE1Num(int neid, int bdType, int slotID)
    {
        // A null template means the command is unavailable for this NE, which yields INVALID.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM");
        int maxPath = INVALID;
        if (oper == null || !NEED_PROCESS_BOARDS.contains(bdType)
            || !TESpecialAttrMgr.getInstance()
                .isCPSupport(neid, slotID, "TE_FUNC_GET_PERFDATA", "PER_ATTR_SUPPORT_ADJUSTE1NUMBER"))
        {
            return maxPath;
        }
        // Parts are addressed by index: part 0 receives the slot and part 2 is fixed to "1".
        oper.getInput().getPart(0).setValue(String.valueOf(slotID));
        oper.getInput().getPart(2).setValue("1");
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, TIME_OUT, null);
        // Any non-zero return code gives INVALID rather than a partial result.
        if (result.retCode != 0)
        {
            return maxPath;
        }
        // Outputs are walked from last to first, so the last parsable non-255 value wins. For
        // example, outputs [12, 255] skip index 1 and return 12. A faulted output met first aborts
        // with INVALID.
        for (int i = oper.getOutputCount() - 1; i >= 0; i--)
        {
            Output outPut = oper.getOutput()[i];
            if (!outPut.getFault(0).getCode().equals(String.valueOf(0)))
            {
                return maxPath;
            }
            String e1num = outPut.getPartValue("e1cap");
            if (!INVALID_E1NUM.equals(e1num))
            {
                try
                {
                    // On a parse failure the error is logged and the loop continues with the next
                    // earlier output.
                    maxPath = Integer.parseInt(e1num);
                    break;
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("parse err1!", e);
                }
                catch (IndexOutOfBoundsException e)
                {
                    TELogFactory.getNormalLogger().error("parse err2!", e);
                }
            }
        }
        // Still INVALID when there are no outputs, or every output was 255 or unparsable.
        return maxPath;
    }
    
    /**
     * 根据网元ID，单板类型和槽位号过滤指定的告警
     * 
     * @param neid 网元ID
     * @param bdType 单板类型
     * @param slotID 槽位号
     * @param almMonObjIDs 告警监控对象ID列表
     */
    public static void filterIFBoardPathByE1NumForAlarm(int neid, int bdType, int slotID,
        List<TEAlarmMonObjID> almMonObjIDs)
    {
        // The list is changed in place through its iterator; on INVALID nothing is removed.
        int maxPath = queryBoardMaxE1Num(neid, bdType, slotID);
        if (maxPath == INVALID)
        {
            return;
        }
        Iterator<TEAlarmMonObjID> iter = almMonObjIDs.iterator();
        while (iter.hasNext())
        {
            TEAlarmMonObjID tmpObj = iter.next();
            // With a limit of 16, a port 1 path 17 is removed, while port 2 path 17 and port 1
            // path 16 are kept.
            if ((maxPath <= 0 && NEED_PROCESS_FBS.contains(tmpObj.getFBType()))
                || (maxPath > 0 && tmpObj.getPathID() > maxPath && tmpObj.getPortID() == 1))
            {
                iter.remove();
            }
        }
    }
    
    /**
     * 根据网元ID，单板类型和槽位号过滤指定的性能
     * 
     * @param neid 网元ID
     * @param bdType 单板类型
     * @param slotID 槽位号
     * @param pfmMonObjIDs 性能监控对象ID列表
     */
    public static void filterIFBoardPathByE1Num(int neid, int bdType, int slotID, List<TEPfmMonObjID> pfmMonObjIDs)
    {
        int maxPath = queryBoardMaxE1Num(neid, bdType, slotID);
        if (maxPath == INVALID)
        {
            return;
        }
        Iterator<TEPfmMonObjID> iter = pfmMonObjIDs.iterator();
        while (iter.hasNext())
        {
            TEPfmMonObjID tmpObj = iter.next();
            // Same removal rule as the alarm variant, applied to performance objects.
            if ((maxPath <= 0 && NEED_PROCESS_FBS.contains(tmpObj.getFBType()))
                || (maxPath > 0 && tmpObj.getPathID() > maxPath && tmpObj.getPortID() == 1))
            {
                iter.remove();
            }
        }
    }
    
}
