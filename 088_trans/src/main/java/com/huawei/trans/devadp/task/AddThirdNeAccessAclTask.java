/*
 * Adds an access-control rule for a network element's IP and port after checking the user's right
 * on that device. A failed check returns its code at once. Otherwise the rule is added through
 * PortTrunkUtil, the result is mapped to the response code, and an operation log entry is written
 * whether or not the device is in the cache.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.frameutil.PortTrunkUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEResourceBundle;
import com.huawei.vmf.adapter.asn.acl.AsnDmsEmlAddACLReq;
import com.huawei.vmf.adapter.asn.acl.AsnDmsEmlAddACLRsp;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddThirdNeAccessAclTask extends AbstractQTask<AsnDmsEmlAddACLReq, AsnDmsEmlAddACLRsp>
{

    private static final Logger LOGGER = LoggerFactory.getLogger(AddThirdNeAccessAclTask.class);

    @Override
    protected void executeTask(final AsnDmsEmlAddACLReq req, final AsnDmsEmlAddACLRsp rsp, Task task)
    {
        // otid and ostid are fixed values handed only to WriteLog.writeLog.
        int otid = 20;
        int ostid = 200;
        int ret;
        int cmdID = task.getMsg().getCmdCode();
        int userID = WriteLog.getUserIdFromToken(task.getMsg().mheader.getTokenString());
        long ipAddr = task.getMsg().mheader.senderProcIP;

        // 校验权限
        LOGGER.debug("AddThirdNeAccessAclTask.executeTask check right begin");
        // The device ID is parsed from the BigInteger's decimal string, so a value outside the int
        // range throws NumberFormatException.
        int devID = Integer.parseInt(req.iDevID.toString());
        ret =
                ImapRight.checkRight(userID, task, devID, 2181516);
        
        // Any non-zero code from checkRight is a denial: the code becomes iReturnCode, and no rule
        // is added and no log is written.
        if (0 != ret)
        {
            LOGGER.error("AddThirdNeAccessAclTask.executeTask check right failed, "
                            + "returnCode:{}, cmdCode:{}", ret, 2181516);
            
            rsp.iReturnCode = BigInteger.valueOf(ret);
            return;
        }
        LOGGER.debug("GetSFPReportByFuncIDTask.executeTask check right end");

        LOGGER.info("AsnDmsEmlAddACLReq:" + req);

        String devIp = new String(req.strDevIpAddress);
        String devPort = req.iPort.toString();
        LOGGER.info("neIP: " + devIp + " ports:" + devPort);
        // When the request carries no IP bytes, the address is looked up by device ID.
        if (null == devIp || "".equals(devIp))
        {
            // 前端未传递网元ip，则后台进行查询
            devIp = TECommonUtils.getDevIPByID(devID);
        }
        int result = PortTrunkUtil.addACLNeRule(devIp, devPort);

        LOGGER.info("ret:" + result);

        // Non-negative results count as success, so 3 becomes 0, while a negative result such as
        // -2 is returned unchanged.
        if (result >= 0)
        {
            rsp.iReturnCode = BigInteger.valueOf(0L);
        }
        else
        {
            rsp.iReturnCode = BigInteger.valueOf(result);
        }

        LOGGER.info("AsnDmsEmlAddACLRsp:" + rsp);
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        // A device missing from the cache is logged with the IP string, an empty name and a
        // DevNotExist description; otherwise the sender's numeric IP and the device name are
        // logged.
        if (devSysInfo == null)
        {
            String operateDesc = TEResourceBundle.getOperLogStrValue("AddACL") + "DevNotExist";
            WriteLog.writeLog(userID, cmdID, rsp.iReturnCode.intValue(), result, devIp, otid, ostid, "",
                    operateDesc);
        }
        else
        {
            String operateDesc = TEResourceBundle.getOperLogStrValue("AddACL") + devIp;
            WriteLog.writeLog(userID, cmdID, rsp.iReturnCode.intValue(), result, Long.valueOf(ipAddr), otid, ostid,
                    devSysInfo.getDevName(), operateDesc);
        }
    }
}
