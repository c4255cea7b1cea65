/*
 * Stores a newly created ERPS record after the device has answered a batch of operations. The
 * method scans the list for the first operation with command id 0x9408 and stops there. On a zero
 * error code it copies slot, ERPS id, east and west sub-slot and port, RPL port, owner flag,
 * control VLAN and destination MAC from that operation's input into one record. It then writes the
 * record through createNEERpsToDB; otherwise it only logs the error code.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEERPSCreateBeanPlugin extends TEBeanPlugin
{
    private Logger normalLog = TELogFactory.getNormalLogger();

    public TEErrInfoReturn doAfterSendMessage(int neid,
            SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEETHERPSMOPO erpsMo = new TEETHERPSMOPO();
        boolean saveDBflag = false;
        // Holds at most one code, since the loop breaks after the first matching operation.
        List<Integer> errCodeList = new ArrayList<Integer>(operationList.size());
        
        int i = 0;
        /** 只处理第一个创建命令的操作 **/
        int size = operationList.size();
        // Operations with other command ids are stepped over. For ids 0x940A, 0x9408, 0x9408 only
        // the second operation is handled and the third is never read.
        while (i < size)
        {
            Operation opertaioin = operationList.get(i);
            Input input = opertaioin.getInput();
            /** 创建RPS 的属性 */
            if (opertaioin.getCmdid() != 0x9408)
            {
                i++;
                continue;
            }
            /** 获取操作错误码 */
            int errCode = TEETHERPSBeanPluginUtil.getErrorCode(opertaioin);
            if (errCode == 0)
            {
                erpsMo.setSlotID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("slotid")));
                erpsMo.setErpsID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
               
                erpsMo.setEastSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("eastSubSlotId")));
                erpsMo.setEastPortID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("eastPortId")));
                
                erpsMo.setWestPortID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("westPortId")));
                erpsMo.setWestSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("westSubSlotId")));
               
              
                erpsMo.setRplPortID(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("rplPortId")));
                
                /** 节点是否拥有RPL的所有权 */
                erpsMo.setIsRplOwner(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("isRPLOwnerFlag")));
                erpsMo.setCtrlVlan(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
                erpsMo.setDesMacAddr(TEETHERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
                
                saveDBflag = true;
            }
            else
            {
                errCodeList.add(errCode);
            }
            // Leaves the loop after the first 0x9408 operation, whether it succeeded or failed.
            break;
        }
        
        if (!errCodeList.isEmpty())
        {
            normalLog.info("Save DB fail:create erps fail,errorCode = " + errCodeList);
        }
        // A failed command is only logged; errRet is passed to nothing here except
        // createNEERpsToDB.
        if (saveDBflag)
        {
            TEETHERPSBeanPluginUtil.createNEERpsToDB(neid, erpsMo, errRet);
        }
        return errRet;
    }
}
