/*
 * Extends the NG-WDM port protection switch bean so that a protection-group switch also serves
 * OPPG groups and tells listeners once a switch has succeeded. performBussinessProcess lets the
 * parent do the switch first. Only when the parent's error code is "0" does it look the group up
 * by neid and groupId and publish an after-switch event carrying the group, the command and the
 * direction. sendMessage looks up the same group and hands groups whose control-unit NE id is -1
 * or -2 back to the parent. For any other group it maps switchCommand and direction to an
 * interface command and sends it through TEOppgUtil. Both methods read their parameters from the
 * first row of the inherited inputData.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpCreateMgr;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESwitchPortProtectionGroupBean
    extends com.huawei.nglct.nemgr.ngwdm.portprotection.TESwitchPortProtectionGroupBean
{
    private final Logger logger =
        LoggerFactory.getLogger(TESncpCreateMgr.class);
    
    /**
     * 重写父类PG倒换
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // The parent runs first, and its error message decides whether anything below happens, so
        // a failed switch publishes no event.
        Datainterface output =
            super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        
        // 数据库操作同步成功,再通知fasn层保持数据的正确性
        if (output.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // All three parameters come from row 0 and are parsed with Integer.parseInt, so a
            // non-numeric value throws out of this method even though the parent has already
            // succeeded.
            int pgid =
                Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams()[0].getParam("groupId").getValue());
            int cmd =
                Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams()[0].getParam("switchCommand").getValue());
            int unit =
                Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams()[0].getParam("direction").getValue());
            
            Result<List<TEWDMPortProtectionGroup>> result =
                TEOTNPortProtectionMo.getInstance().getByPGID(neid, pgid);
            
            if (result.isSucess())
            {
                // The same event object is sent synchronously and then asynchronously, so
                // listeners can receive it on both paths; pgObj is the first group found for pgid.
                MapEvent afterSwitchEvent =
                    new MapEvent("com.huawei.weblct.otn_service.AFTER_SWITCH_PG_EVENT");
                afterSwitchEvent.setObject("pgObj", result.getResultObj()
                    .get(0));
                afterSwitchEvent.setObject("switchCmd", cmd);
                afterSwitchEvent.setObject("switchUnit", unit);
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(
                    afterSwitchEvent);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(
                    afterSwitchEvent);
            }
            else
            {
                // A failed lookup is only logged, and output still carries the parent's success
                // code.
                logger.error("doSend oppg switch event erro! DB ErroCode:"
                    + result.getErrcode());
            }
        }
        return output;
    }
    
    @Override
    public int sendMessage(int neid)
    {
        // 获取倒换组信息
        int pgid =
            Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("groupId").getValue());
        // 从MO中查询信息
        Result<List<TEWDMPortProtectionGroup>> res =
            TEOTNPortProtectionMo.getInstance().getByPGID(neid, pgid);
        // Exactly one group must match pgid; zero groups, several groups or a failed query all
        // return 2 without sending anything.
        if (!res.isSucess() || res.getResultObj().size() != 1)
        {
            return 2;
        }
        // 取第一个
        TEWDMPortProtectionGroup ppg = res.getResultObj().get(0);
        // A control-unit NE id of -2 or -1 sends the switch down the parent's path; any other id
        // is handled in the branch below.
        if (ppg.getCtrlUnitNEID().intValue() == -2
            || ppg.getCtrlUnitNEID().intValue() == -1)
        {
            // OTN端口保护需要处理
            return super.sendMessage(neid);
        }
        else
        {
            // OPPG需要处理
            int switchCmd =
                Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("switchCommand").getValue());
            int direction =
                Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("direction").getValue());
            
            int f_interfaceCmd = -1;
            // Worked case: switchCommand 14 gives 3 with direction 0 and 2 with direction 1;
            // command 7 gives 5 or 4 in the same way; 15 gives 1 and 16 gives 0 whatever the
            // direction.
            switch (switchCmd)
            {
            // 强制
                case 14:
                    if (direction == 0)
                    {
                        f_interfaceCmd = 3;
                    }
                    if (direction == 1)
                    {
                        f_interfaceCmd = 2;
                    }
                    break;
                // 人工
                case 15:
                    f_interfaceCmd = 1;
                    break;
                // 清除
                case 16:
                    f_interfaceCmd = 0;
                    break;
                case 7:// 首次执行恢复动作倒换，
                    if (direction == 0)
                    {
                        f_interfaceCmd = 5;
                    }
                    if (direction == 1)
                    {
                        f_interfaceCmd = 4;
                    }
                    break;
                default:
                    f_interfaceCmd = -1;
                    break;
            }
            // Unknown commands, and commands 14 or 7 with a direction other than 0 or 1, leave the
            // value at -1 and return 2.
            if (f_interfaceCmd == -1)
            {
                return 2;
            }
            // 处理倒换
            Result<?> result =
                TEOppgUtil.doSwitchOPPGToTrans(ppg.getCtrlUnitNEID(),
                    ppg,
                    f_interfaceCmd);
            // 设置错误码
            addErrorCodeToOper(result.getErrcode());
            // 0 is returned even when the OPPG switch failed; the outcome travels only in the
            // error code written to the operation.
            return 0;
        }
    }
    
    /**
     * Assumes that operationList, its first operation's first output and that output's first fault
     * all exist, and overwrites that fault code with the decimal text of errorCode.
     */
    private void addErrorCodeToOper(int errorCode)
    {
        // 错误码写入第一个operation
        Operation oper = (Operation) operationList.get(0);
        oper.getOutput(0).getFault(0).setCode(String.valueOf(errorCode));
    }
}
