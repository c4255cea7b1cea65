/*
 * Removes service groups from a stored BU found by the name in the request. handleRequest queries
 * the BU, then deletes each stored group that matches a requested entry on group ID, NE, slot,
 * port and path. It then writes the BU back, with no NE or board check along the way. The
 * response's success flag and return code record the outcome. getLogInfo, getErrDetail and
 * getServiceGroupStr turn these and the request into one operation-log entry, which writeLog
 * records.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroup;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroupList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUServiceGroupRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUServiceGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEBUServiceGroupE2EDelHandler
{

    /**
     * Always returns 0; the outcome is reported only through rsp. tm is not read, and info
     * supplies the command code and sender IP for logging.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TEBUBondLineE2EModifyHandler begin !");
        AsnModifyBUServiceGroupReq cReq = (AsnModifyBUServiceGroupReq)req;
        AsnModifyBUServiceGroupRsp cRsp = (AsnModifyBUServiceGroupRsp)rsp;

        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        int result = dataBaseService.queryBUInfoByName(new String(cReq.buName),
            buList);

        // A non-zero query result goes straight into the response code and ends the request
        // without touching the BU.
        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            // getLogInfo reads retCode, so it must be set before this call.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);

            // Database operation failed
            TELogFactory.getNormalLogger().info(
                "TEBUServiceGroupE2EModifyHandler: Query bu by name from database failed! Result code is "
                    + result);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EModifyHandler end !");

            return 0;
        }

        // buList is created above and only filled by the query, so in practice this branch turns
        // on whether the query found a BU.
        if (null != buList && !buList.isEmpty())
        {
            TEMarineBUPO bu = buList.get(0);
            // Groups are removed from the BU's own set, so the removals are included when this
            // same BU object is passed to updateBUInfo.
            Set<TEBUServiceGroupPO> buServiceGroupList = bu.getServiceGroupList();

            AsnMarineBUServiceGroupList asnServiceGroupList = cReq.serviceGroupList;
            AsnMarineBUServiceGroup asnServiceGroup = null;
            int len = asnServiceGroupList.size();

            for (int i = 0; i < len; i++)
            {
                // Get the service group in ASN format
                asnServiceGroup = (AsnMarineBUServiceGroup)asnServiceGroupList.get(i);

                int groupId = asnServiceGroup.groupId.intValue();
                int neID = asnServiceGroup.neID.intValue();
                int slotId = asnServiceGroup.slotId.intValue();
                int portId = asnServiceGroup.portId.intValue();
                int pathId = asnServiceGroup.pathId.intValue();

                // A match needs all five fields to be equal, group ID included. A requested entry
                // with no match is skipped silently and does not fail the request.
                for (TEBUServiceGroupPO po : buServiceGroupList)
                {
                    if (po.getGroupID() == groupId && po.getNeID() == neID
                        && po.getSlotID() == slotId && po.getPortID() == portId
                        && po.getPathID() == pathId)
                    {
                        // Breaking right after the removal keeps the for-each loop from advancing
                        // its iterator over the changed set. With the fail-fast iterators of
                        // standard Java sets, advancing would raise
                        // ConcurrentModificationException. At most one stored group is removed for
                        // each requested entry.
                        buServiceGroupList.remove(po);
                        break;
                    }
                }

            }

            // The BU is written back even when nothing was removed, and the update's result
            // becomes the response code.
            result = dataBaseService.updateBUInfo(bu);
            cRsp.result.retCode = BigInteger.valueOf(result);

            // The log is written for both update outcomes before isSuccess is set, since the entry
            // depends only on retCode.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);

            if (0 != result)
            {
                cRsp.result.isSuccess = false;
                // Database operation failed
                TELogFactory.getNormalLogger().info(
                    "TEBUServiceGroupE2EModifyHandler: Update bu in database failed! Result code is "
                        + result);
                TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EModifyHandler end !");
                return 0;
            }
            cRsp.result.isSuccess = true;
            // Modifying the BU succeeded
            TELogFactory.getNormalLogger().info(
                "TEBUServiceGroupE2EModifyHandler: Modify bu result is successfule!");
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EModifyHandler end !");

            return 0;
        }
        else
        {
            cRsp.result.isSuccess = false;
            // No BU has this name, so nothing is changed and this fixed code is reported and
            // logged.
            cRsp.result.retCode = new BigInteger("1090646281");

            // The bu is not in the database, operation failed
            TELogFactory.getNormalLogger().info(
                "TEBUServiceGroupE2EModifyHandler: The result of query bu by name from database is empty! Result code is "
                    + result);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EModifyHandler end !");

            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);

            return 0;
        }
    }

    /**
     * 
     * functionName: getLogInfo
     * 
     * description: builds the operation log information
     * 
     * @param req request message
     * @param rsp response message
     * @param info task information
     * @return List<TEMarineLogInfo> log information list
     * 
     */
    private List<TEMarineLogInfo> getLogInfo(AsnModifyBUServiceGroupReq req,
        AsnModifyBUServiceGroupRsp rsp, TETaskInfo info)
    {
        // The single log entry takes its result, its error code and its error-text lookup from
        // rsp's retCode, and its description from getErrDetail.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();

        String buName = new String(req.buName);

        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("buServiceGroup"));
        logInfo.setOperateObject(buName);

        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));

        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * 
     * functionName: getErrDetail
     * 
     * description: builds the detailed description
     * 
     * @param req request message
     * @return String detailed description
     * 
     */
    private String getErrDetail(AsnModifyBUServiceGroupReq req)
    {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // Produces the BU_NAME label, a colon, the name and "; ", then one segment per requested
        // group. The detail lists what was asked for rather than what was actually removed.
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));

        logDetailSB.append(":").append(new String(req.buName)).append("; ");

        AsnMarineBUServiceGroupList asnServiceGroupList = req.serviceGroupList;
        AsnMarineBUServiceGroup serviceGroup = null;
        int len = asnServiceGroupList.size();

        for (int i = 0; i < len; i++)
        {
            serviceGroup = (AsnMarineBUServiceGroup)req.serviceGroupList.get(i);
            logDetailSB.append(getServiceGroupStr(serviceGroup));
        }

        return logDetailSB.toString();
    }

    /**
     * 
     * functionName: getServiceGroupStr
     * 
     * description: builds the service group string
     * 
     * @param serviceGroup service group
     * @return String service group string
     * 
     */
    private String getServiceGroupStr(AsnMarineBUServiceGroup serviceGroup)
    {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder serviceGroupStr = new StringBuilder(res.getString("GroupID"));
        // Group ID 3 shows as the text under resource key GroupID_3, not as the number.
        serviceGroupStr.append(
            res.getString("GroupID_" + serviceGroup.groupId.intValue())).append(
            ',');

        // Here the request's NE ID is passed to getPathName unchanged, together with slot, port
        // and path.
        serviceGroupStr
            .append(res.getString("PathName"))
            .append(
                TEMarineBUE2EUtil.getBUE2EUtilInstance().getPathName(
                    serviceGroup.neID.intValue(), serviceGroup.slotId.intValue(),
                    serviceGroup.portId.intValue(), serviceGroup.pathId.intValue()))
            .append(";");
        return serviceGroupStr.toString();
    }

    /**
     * 
     * functionName: writeLog
     * 
     * description: writes the operation log
     * 
     * @param userID user ID
     * @param ipAddress user IP
     * @param logInfoList log information list
     * 
     */
    private void writeLog(int userID, String ipAddress,
        List<TEMarineLogInfo> logInfoList)
    {
        // Passes the user ID and sender IP from handleRequest straight to TEMarineLogMgrUtil along
        // with the entries.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
