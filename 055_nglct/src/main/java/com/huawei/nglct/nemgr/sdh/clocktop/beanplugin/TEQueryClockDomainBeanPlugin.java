/*
 * Handles the device's reply to a clock-domain query for one NE by replacing that NE's stored
 * clock-domain records with the rows the reply returns. doAfterSendMessage walks the operation
 * list, skips operations that did not succeed, and hands each successful
 * NSCMD_CFG_STGDOMAIN_GETINFO operation to the private handler with its own error holder. The
 * handler reads every stored record for the NE through TEClockDomainDbMgr, deletes them one by
 * one, and only then creates one record per output row. This keeps the stored set in line with the
 * latest reply. Handler errors are merged into the returned result, which is then set to 2.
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
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

/**
 * 功能描述: 网元-查询网元时钟域信息（拓扑）的回调函数 <br/>
 */
public class TEQueryClockDomainBeanPlugin extends TEBeanPlugin
{
    /**
     * Used only to note output rows that are dropped because they carry no clock domain.
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 功能描述: 覆写后处理<br/>
     * @param neID 网元ID
     * @param subFunc 子功能的方法
     * @param operationList 指令集
     * @return TEErrInfoReturn 错误信息
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc,
        List<Operation> operationList)
    {
        // Keeps its initial state unless a handler reports a nonzero result, so a list with no
        // matching or no successful operations returns it as created.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList)
        {
            operName = oper.getName();
            // Operations whose reply did not succeed are ignored here, which leaves the NE's
            // stored records unchanged for them.
            if (!TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            if ("NSCMD_CFG_STGDOMAIN_GETINFO".equals(operName))
            {
                // 查询时钟域
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                // A separate holder per operation lets this loop tell whether this operation
                // failed and copy only its errors, without mixing them up with another operation's
                // errors.
                handleNSCMD_CFG_STGDOMAIN_GETINFO(neID, oper, tempErrRet);
                if (0 != tempErrRet.getResult())
                {
                    // A handler failure marks the overall result as 2 and appends the handler's
                    // error list; later operations in the list are still processed.
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }
    
    /**
     * Rebuilds the stored clock-domain records of neID from oper's output rows. The steps run in
     * order: read, delete all, then create. A failed read or delete returns before any create, so
     * old and new records are never mixed, although records already deleted before a failing
     * delete stay deleted.
     */
    private void handleNSCMD_CFG_STGDOMAIN_GETINFO(int neID, Operation oper,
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
        // A read failure leaves errRet set and stops before any stored record is touched.
        if (0 != errRet.getResult())
        {
            return;
        }
        // 删除数据库中已有的记录
        for (TESTGDomainMOPO mo : clockDomainMOList)
        {
            TEClockDomainDbMgr.delClockDomainMOToDB(neID, mo, errRet);
            // Stops at the first failing delete; records removed earlier in this loop are not
            // restored.
            if (0 != errRet.getResult())
            {
                return;
            }
        }
        // 获取指令outPut中的值
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            // Each output row describes one clock-domain port; any part missing from the row reads
            // as -1.
            int clockDomainSlotid = TEBeanPluginUtil.getOutputPartValueInt(output,
                "clockDomainSlotid", -1);
            int clockDomain = TEBeanPluginUtil.getOutputPartValueInt(output, "clockDomain", -1);
            int slotid = TEBeanPluginUtil.getOutputPartValueInt(output, "slotid", -1);
            int subslotid = TEBeanPluginUtil.getOutputPartValueInt(output, "subslotid", -1);
            int port = TEBeanPluginUtil.getOutputPartValueInt(output, "port", -1);
            // Only a missing clockDomain drops the row. For example, a row with slotid 3 and no
            // clockDomain part is logged and skipped, while a row missing only port is written
            // with port -1.
            if (-1 == clockDomain)
            {
                logger.info("clockDomain is invalid! will not set to db!");
                continue;
            }
            // 填充MO
            TESTGDomainMOPO clockDomainMO = new TESTGDomainMOPO();
            clockDomainMO.setClockDomainSlotID(clockDomainSlotid);
            clockDomainMO.setClockDomainID(clockDomain);
            clockDomainMO.setSlotID(slotid);
            clockDomainMO.setSubCardID(subslotid);
            clockDomainMO.setPortID(port);
            // 写入数据库
            TEClockDomainDbMgr.createStgDomainMOToDB(neID, clockDomainMO, errRet);
            // Runs after every create, so the errors gathered in errRet reach the operation; a
            // failed create does not stop the remaining rows.
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
        }
    }
}
