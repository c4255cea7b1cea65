/*
 * Adds service groups to a stored BU that is looked up by the name in the request. handleRequest
 * checks the request in stages before it changes the BU. The query must succeed and find a BU,
 * every requested NE and board must exist in the configuration data, and no requested group may
 * match a stored one by NE, slot, port and path. Only then are the new groups appended and the BU
 * written back. Each outcome sets the response's success flag and return code. getLogInfo,
 * getErrDetail and getServiceGroupStr then turn the request and that code into one operation-log
 * entry, which writeLog records.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEBUServiceGroupE2EAddHandler
{

    /**
     * Always returns 0; the real outcome is carried only in the success flag and return code of
     * rsp. The tm parameter is not read, and info supplies the command code and the sender IP used
     * for the operation log.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TEBUBondLineE2EModifyHandler begin !");
        AsnModifyBUServiceGroupReq cReq = (AsnModifyBUServiceGroupReq)req;
        AsnModifyBUServiceGroupRsp cRsp = (AsnModifyBUServiceGroupRsp)rsp;

        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        // queryBUInfoByName fills buList and returns 0 on success; any other value is copied into
        // the response as the return code.
        int result = dataBaseService.queryBUInfoByName(new String(cReq.buName),
            buList);

        if (0 != result)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);

            // retCode has to be set before getLogInfo runs, because the log entry's result, error
            // code and error text are all taken from it.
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

        if (null != buList && !buList.isEmpty())
        {
            // Only the first BU returned for the name is used. New groups go into this object's
            // own service-group collection, so they are part of what is later passed to
            // updateBUInfo.
            TEMarineBUPO bu = buList.get(0);
            TEBUServiceGroupPO buServiceGroup = null;

            AsnMarineBUServiceGroupList asnServiceGroupList = cReq.serviceGroupList;
            AsnMarineBUServiceGroup asnServiceGroup = null;

            int len = asnServiceGroupList.size();

            // First pass: every entry must name an existing NE and an existing board in its slot.
            // The first missing one ends the request before any duplicate check runs or the BU is
            // changed.
            for (int i = 0; i < len; i++)
            {
                // Get the service group in ASN format
                asnServiceGroup = (AsnMarineBUServiceGroup)asnServiceGroupList.get(i);

                int neID = asnServiceGroup.neID.intValue();
                int slotId = asnServiceGroup.slotId.intValue();

                TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);

                if (ne == null)
                {
                    cRsp.result.isSuccess = false;
                    // A missing NE and a missing board both report this same code.
                    cRsp.result.retCode = new BigInteger("1090646281");

                    TELogFactory.getNormalLogger().info(
                        "TEBUServiceGroupE2EModifyHandler end !");

                    List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
                    writeLog(cReq.userID.intValue(),
                        TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                        logInfoList);
                    return 0;
                }

                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID,
                    slotId);

                if (board == null)
                {
                    cRsp.result.isSuccess = false;
                    cRsp.result.retCode = new BigInteger("1090646281");

                    TELogFactory.getNormalLogger().info(
                        "TEBUServiceGroupE2EModifyHandler end !");

                    List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
                    writeLog(cReq.userID.intValue(),
                        TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                        logInfoList);
                    return 0;
                }
            }

            boolean isRepeat = false;
            int len1 = asnServiceGroupList.size();

            // Second pass: a requested group counts as a duplicate when its NE, slot, port and
            // path all equal those of a stored group; the group ID is not compared. For example, a
            // stored group (NE 5, slot 3, port 1, path 2) rejects a request for (5, 3, 1, 2) even
            // when the group IDs differ.
            for (int i = 0; i < len1; i++)
            {
                // Get the service group in ASN format
                asnServiceGroup = (AsnMarineBUServiceGroup)asnServiceGroupList.get(i);

                int neID = asnServiceGroup.neID.intValue();
                int slotId = asnServiceGroup.slotId.intValue();
                int portId = asnServiceGroup.portId.intValue();
                int pathId = asnServiceGroup.pathId.intValue();

                // Check whether it duplicates a service group already in bu.serviceGroupList
                for (TEBUServiceGroupPO group : bu.getServiceGroupList())
                {
                    if (neID == group.getNeID() && slotId == group.getSlotID()
                        && portId == group.getPortID() && pathId == group.getPathID())
                    {
                        isRepeat = true;
                        break;
                    }
                }

                // The inner break only leaves the loop over stored groups, so this second break is
                // what stops the scan at the first duplicate.
                if (isRepeat)
                {
                    break;
                }
            }

            // A single duplicate rejects the whole request, so none of the requested groups are
            // added.
            if (isRepeat)
            {
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = new BigInteger("1090595859");

                // The service group already exists, operation failed
                TELogFactory.getNormalLogger().info(
                    "TEBUServiceGroupE2EModifyHandler end !");

                List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
                writeLog(cReq.userID.intValue(),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                    logInfoList);

                return 0;
            }

            int len2 = asnServiceGroupList.size();
            // Third pass, reached only after every check passed. Each entry becomes a new group
            // object holding its group ID, location and null-mapping status, and is appended to
            // the BU. The duplicate scan ran before this loop, so entries were compared only with
            // groups stored earlier.
            for (int i = 0; i < len2; i++)
            {
                // Get the service group in ASN format
                asnServiceGroup = (AsnMarineBUServiceGroup)asnServiceGroupList.get(i);

                buServiceGroup = new TEBUServiceGroupPO();

                buServiceGroup.setGroupID(asnServiceGroup.groupId.intValue());
                buServiceGroup.setNeID(asnServiceGroup.neID.intValue());
                buServiceGroup.setSlotID(asnServiceGroup.slotId.intValue());
                buServiceGroup.setPortID(asnServiceGroup.portId.intValue());
                buServiceGroup.setPathID(asnServiceGroup.pathId.intValue());
                buServiceGroup.setNullMappingStatus(asnServiceGroup.nullMappingStatus.intValue());

                bu.getServiceGroupList().add(buServiceGroup);
            }

            TELogFactory.getNormalLogger().info(
                "TEBUBondLineE2EModifyHandler bu.getServiceGroupList()="
                    + bu.getServiceGroupList().size());

            // The whole BU, including the appended groups, is written back. The update's result
            // becomes the response code whether or not it is 0.
            result = dataBaseService.updateBUInfo(bu);
            cRsp.result.retCode = BigInteger.valueOf(result);

            // The log is written here for both update outcomes, before isSuccess is set, since the
            // log entry depends only on retCode.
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
            // An empty query result with a 0 result code means no BU has this name.
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = new BigInteger("1090615228");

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
        // Builds a single entry: the BU name is the operated object, and the command code comes
        // from the task's message head. The response return code is used as the result, as the
        // error code and as the key for the error text, so a retCode of 0 records 0 in all three.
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
        // The detail starts with the BU_NAME label, a colon, the name and "; ", followed by one
        // segment per requested group in request order.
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
        // The group ID is shown through a resource lookup, so group ID 2 reads the text under key
        // GroupID_2 rather than the number itself.
        serviceGroupStr.append(
            res.getString("GroupID_" + serviceGroup.groupId.intValue())).append(
            ',');

        // The request's NE ID is converted with getLogicNEID before the path name is looked up.
        // Each segment ends as the PathName label, the path name and ";".
        serviceGroupStr.append(res.getString("PathName")).append(
            TEMarineBUE2EUtil.getBUE2EUtilInstance().getPathName(
                TENECommMgr.getInstance().getLogicNEID(serviceGroup.neID.intValue()),
                serviceGroup.slotId.intValue(), serviceGroup.portId.intValue(),
                serviceGroup.pathId.intValue())).append(";");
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
