/*
 * Keeps one NE's stored clock-domain port records in step with the add-port and delete-port
 * commands the device accepted. doAfterSendMessage picks operations by name and passes each one to
 * its handler with a fresh error holder. Each handler reads the NE's stored records, builds a
 * record from the operation's input parts, and looks for an equal record in the stored list. An
 * add writes the record, deleting a matching stored record first, while a delete removes the
 * record only when a match exists. Database errors are copied into the operation through
 * fillErrorToOperation.
 */
package com.huawei.nglct.nemgr.sdh.clocktop.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clocktop.db.TEClockDomainDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TESTGDomainMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TESetTopClockBeanPlugin extends TEBeanPlugin
{
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Operations that did not succeed, and operations with any other name, leave the stored
     * records untouched.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc,
        List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList)
        {
            if (!TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            operName = oper.getName();
            if ("NSCMD_CFG_STGDOMAIN_ADDPORT".equals(operName))
            {
                // 添加时钟域
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                // The handler fills its own holder's errors into the operation, so the outcome is
                // reported on the operation itself.
                handleNSCMD_CFG_STGDOMAIN_ADDPORT(neID, oper, tempErrRet);
            }
            else if ("NSCMD_CFG_STGDOMAIN_DELPORT".equals(operName))
            {
                // 删除时钟域
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_CFG_STGDOMAIN_DELPORT(neID, oper, tempErrRet);
            }
        }
        return errRet;
    }
    
    /**
     * Records an added clock-domain port. The record is built from the command's input parts
     * rather than from a reply, so the stored row holds the values that were requested.
     */
    private void handleNSCMD_CFG_STGDOMAIN_ADDPORT(int neID, Operation oper,
        TEErrInfoReturn errRet)
    {
        if (!TEBeanPluginUtil.isOperSuccess(oper))
        {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
        // 获取已有数据库
        List<TESTGDomainMOPO> clockDomainMOList = TEClockDomainDbMgr.getStgDomainMOFromDB(neID,
            errRet);
        // A read failure stops before any write, because the stored list is needed to choose
        // between insert and replace.
        if (0 != errRet.getResult())
        {
            return;
        }
        // 获取指令中的值,准备MO所需要素
        int clockDomainSlotid = TEBeanPluginUtil.getInputPartValueInt(oper, "clockDomainSlotid", -1);
        int clockDomain = TEBeanPluginUtil.getInputPartValueInt(oper, "clockDomain", -1);
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);
        int subslotid = TEBeanPluginUtil.getInputPartValueInt(oper, "subslotid", -1);
        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        // Without a clock domain nothing is stored; other missing parts are stored as -1.
        if (-1 == clockDomain)
        {
            logger.info("clockDomain is invalid! will not set to db!");
            return;
        }
        // 填充MO
        TESTGDomainMOPO clockDomainMO = new TESTGDomainMOPO();
        clockDomainMO.setClockDomainSlotID(clockDomainSlotid);
        clockDomainMO.setClockDomainID(clockDomain);
        clockDomainMO.setSlotID(slotid);
        clockDomainMO.setSubCardID(subslotid);
        clockDomainMO.setPortID(port);
        // 写入数据库
        boolean isExist = false;
        // Matching relies on TESTGDomainMOPO.equals, and the loop stops at the first match.
        for (TESTGDomainMOPO tempMO : clockDomainMOList)
        {
            if (tempMO.equals(clockDomainMO))
            {
                isExist = true;
                break;
            }
        }
        // A matching record is deleted and created again rather than created a second time; the
        // create runs only if the delete left a zero result.
        if (isExist)
        {
            // 存在，则删除再写入
            TEClockDomainDbMgr.delClockDomainMOToDB(neID, clockDomainMO, errRet);
            if (0 == errRet.getResult())
            {
                // 写入
                TEClockDomainDbMgr.createStgDomainMOToDB(neID, clockDomainMO, errRet);
            }
        }
        else
        {
            // 不在表里，写入数据库
            TEClockDomainDbMgr.createStgDomainMOToDB(neID, clockDomainMO, errRet);
        }
        // Reached on every path once the read succeeded and clockDomain was present, so any delete
        // or create error is passed to the operation.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    /**
     * Removes a deleted clock-domain port from storage. A port that has no stored record is not an
     * error and leaves errRet unchanged.
     */
    private void handleNSCMD_CFG_STGDOMAIN_DELPORT(int neID, Operation oper,
        TEErrInfoReturn errRet)
    {
        if (!TEBeanPluginUtil.isOperSuccess(oper))
        {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
        // 获取已有数据库
        List<TESTGDomainMOPO> clockDomainMOList = TEClockDomainDbMgr.getStgDomainMOFromDB(neID,
            errRet);
        if (0 != errRet.getResult())
        {
            return;
        }
        // 获取指令中的值,准备MO所需要素
        int clockDomainSlotid = TEBeanPluginUtil.getInputPartValueInt(oper, "clockDomainSlotid", -1);
        int clockDomain = TEBeanPluginUtil.getInputPartValueInt(oper, "clockDomain", -1);
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);
        int subslotid = TEBeanPluginUtil.getInputPartValueInt(oper, "subslotid", -1);
        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        // As with adding, a command without a clock domain changes nothing in storage.
        if (-1 == clockDomain)
        {
            logger.info("clockDomain is invalid! will not set to db!");
            return;
        }
        // 填充MO
        TESTGDomainMOPO clockDomainMO = new TESTGDomainMOPO();
        clockDomainMO.setClockDomainSlotID(clockDomainSlotid);
        clockDomainMO.setClockDomainID(clockDomain);
        clockDomainMO.setSlotID(slotid);
        clockDomainMO.setSubCardID(subslotid);
        clockDomainMO.setPortID(port);
        // 从数据库删除
        boolean isExist = false;
        // The delete is issued only for a record found in the stored list, so deleting an unknown
        // port makes no database call.
        for (TESTGDomainMOPO tempMO : clockDomainMOList)
        {
            if (tempMO.equals(clockDomainMO))
            {
                isExist = true;
                break;
            }
        }
        if (isExist)
        {
            // 存在，则删除
            TEClockDomainDbMgr.delClockDomainMOToDB(neID, clockDomainMO, errRet);
        }
        // Passes any read-independent delete error to the operation; with no match, errRet is
        // still empty here.
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
