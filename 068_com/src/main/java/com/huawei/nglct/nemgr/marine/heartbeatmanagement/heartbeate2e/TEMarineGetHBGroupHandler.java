/*
 * Handles a request for heartbeat ring groups together with their branch stations. handleRequest
 * takes the plan ID and NE IDs from the request and queries the heartbeat database service once
 * per NE. It uses the plan-specific query when the plan ID is nonzero and the all-plans query
 * otherwise. Groups that are found are appended to allHeartBeatGroupList, and any NE whose query
 * fails is appended to errorDetialList. The gathered groups are then converted into ASN objects
 * for the reply. Neither list is ever cleared, so a second handleRequest on the same instance adds
 * to what the first one gathered.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroupList;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBranchStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 海缆功能管理:获取心跳环组和分支台站信息处理类
 */
public class TEMarineGetHBGroupHandler
{
    /**
     * 公共日志
     */
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Groups gathered from every NE whose query succeeded, in NE order; groupStrToAsnGroup reads
     * this list to build the reply.
     */
    private final List<TEHeartBeatGroupPO> allHeartBeatGroupList = new ArrayList<>();

    /**
     * One entry per failed NE that is found in the NE list, holding the NE name and the query's
     * error code.
     */
    private final List<TEMarineLineError> errorDetialList = new ArrayList<>();

    /**
     * 获取心跳环组和分支台站信息
     *
     * @param req 请求消息体
     * @param rsp 回复给客户端的消息体
     * @param tm 任务管理类对象
     * @return 错误码
     */
    public int handleRequest(final AsnMarineGetHbGroupReq req, final AsnMarineGetHbGroupRsp rsp, final TaskMgr tm)
    {
        NORMAL_LOGGER.info("TEMarineGetHBGroupHandler handleRequest begin!");
        int result = 0;

        // The BigInteger plan ID is narrowed to int; a value of 0 later selects the query across
        // all plans instead of one plan.
        final int parsePlanId = req.planId.intValue();
        List<Integer> parseHeartBeatNEIds = new ArrayList<>();
        int[] heartBeatNEIds = new int[req.neIdList.size()];
        for (int i = 0; i < req.neIdList.size(); i++)
        {
            parseHeartBeatNEIds.add(Integer.valueOf(req.neIdList.get(i)));
            heartBeatNEIds[i] = req.neIdList.get(i);
        }
        // The return value is nonzero if any NE failed, but the groups of the NEs that succeeded
        // are already stored at this point.
        result = getHeartBeatGroupList(parsePlanId, heartBeatNEIds);

        // 获取成功
        if (result == 0)
        {
            // On success the reply carries every gathered group and return code 0.
            rsp.heartBeatGroupList = groupStrToAsnGroup();
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0L);
        }
        else
        {
            NORMAL_LOGGER.error("TEMarineGetHBGroupHandler getHeartBeatGroupList falied! result is {}", result);
            // On failure the groups of the NEs that succeeded are still sent, but the reply is
            // flagged unsuccessful with return code 2.
            rsp.heartBeatGroupList = groupStrToAsnGroup();
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(2L);
        }
        // The method returns 0 in both branches, so callers must read rsp.result to learn the
        // outcome.
        return 0;
    }

    /**
     * 根据网元ID获取心跳环组或者根据计划ID+网元ID获取心跳环组
     *
     * @param parsePlanId 计划ID
     * @param parseHeartBeatNEIds 网元ID
     * @return 错误码
     */
    private int getHeartBeatGroupList(int parsePlanId, int[] parseHeartBeatNEIds)
    {
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // 默认返回成功
        int result = 0;
        // A separate variable is needed because result is overwritten by each NE's query. For NEs
        // 11, 12 and 13 returning 0, 5 and 0, result ends at 0 while failedResult keeps 5.
        int failedResult = 0;
        for (int neId : parseHeartBeatNEIds)
        {
            List<TEHeartBeatGroupPO> heartBeatGroupList = new ArrayList<TEHeartBeatGroupPO>();
            // 根据planId 和 网元ID 获取设备心跳环组信息
            if (parsePlanId != 0)
            {
                // Each NE is queried on its own in a one-element array, so a failure can be tied
                // to that single NE in setNEErrorInfo.
                result = dataBaseService.queryHeartBeatGroupInfoByPlanId(new int[]{neId}, parsePlanId,
                        heartBeatGroupList);
                if (0 != result)
                {
                    failedResult = result;
                    setNEErrorInfo(neId, result);
                }
                else if (!heartBeatGroupList.isEmpty())
                {
                    allHeartBeatGroupList.addAll(heartBeatGroupList);
                }
            }
            else
            {
                result = dataBaseService.queryAllHeartBeatGroupInfo(new int[]{neId}, heartBeatGroupList);
                if (0 != result)
                {
                    failedResult = result;
                    setNEErrorInfo(neId, result);
                }
                else if (!heartBeatGroupList.isEmpty())
                {
                    allHeartBeatGroupList.addAll(heartBeatGroupList);
                }
            }
        }
        // Any failing NE makes the result non-zero; the code of the last failing NE is returned.
        return failedResult;
    }

    /**
     * 数据库表对应PO转换成ASN对象
     *
     * @return heartBeatGroupList
     */
    private AsnMarineHbGroupList groupStrToAsnGroup()
    {
        AsnMarineHbGroupList asnHeartBeatGroupList = new AsnMarineHbGroupList();
        for (TEHeartBeatGroupPO heartBeatGroup : allHeartBeatGroupList)
        {
            AsnMarineHbGroup asnHeartBeatGroup = new AsnMarineHbGroup();
            asnHeartBeatGroup.neId = BigInteger.valueOf(heartBeatGroup.getNeId());
            asnHeartBeatGroup.planId = BigInteger.valueOf(heartBeatGroup.getPlanId());
            asnHeartBeatGroup.groupId = BigInteger.valueOf(heartBeatGroup.getGroupId());
            // Strings are encoded with the JVM's default charset, so the bytes sent depend on the
            // platform the server runs on.
            asnHeartBeatGroup.address = heartBeatGroup.getAddress().getBytes(Charset.defaultCharset());
            asnHeartBeatGroup.iiuSlot = BigInteger.valueOf(heartBeatGroup.getIIUSlot());
            asnHeartBeatGroup.imuSlot = BigInteger.valueOf(heartBeatGroup.getIMUSlot());
            asnHeartBeatGroup.lineStatus = BigInteger.valueOf(heartBeatGroup.getLineStatus());
            asnHeartBeatGroup.modulationDepth = BigInteger.valueOf(heartBeatGroup.getModulationDepth());
            asnHeartBeatGroup.modulationFrequency = BigInteger.valueOf(heartBeatGroup.getModulationFrequency());
            asnHeartBeatGroup.remarks = heartBeatGroup.getRemarks().getBytes(Charset.defaultCharset());
            // Each group's branch-station set is converted separately into its own nested ASN
            // list.
            asnHeartBeatGroup.branchStationList = getBranchStationList(heartBeatGroup.getBranchStationList());
            asnHeartBeatGroupList.add(asnHeartBeatGroup);
        }
        return asnHeartBeatGroupList;
    }

    /**
     * 获取分支台站信息列表
     *
     * @param branchStationList 分支台站列表
     * @return asnBranchStationList
     */
    private AsnMarineBranchStationList getBranchStationList(Set<TEBranchStationPO> branchStationList)
    {
        AsnMarineBranchStationList asnBranchStationList = new AsnMarineBranchStationList();
        // A null or empty set yields an empty list rather than null, so every group in the reply
        // has a branch-station list.
        if (null != branchStationList && !branchStationList.isEmpty())
        {
            // Output order follows the Set's iteration order, which depends on the set
            // implementation the PO returns.
            for (TEBranchStationPO branchStation : branchStationList)
            {
                AsnMarineBranchStation asnBranchStation = new AsnMarineBranchStation();
                asnBranchStation.neId = BigInteger.valueOf(branchStation.getNeId());
                asnBranchStation.iiuSlot = BigInteger.valueOf(branchStation.getIIUSlot());
                asnBranchStation.imuSlot = BigInteger.valueOf(branchStation.getIMUSlot());
                asnBranchStation.address = branchStation.getAddress().getBytes(Charset.defaultCharset());
                asnBranchStation.remarks = branchStation.getRemarks().getBytes(Charset.defaultCharset());
                asnBranchStationList.add(asnBranchStation);
            }
        }
        return asnBranchStationList;
    }

    /**
     * 设置网元错误信息
     *
     * @param  neId 网元ID
     * @param err 错误码
     */
    private void setNEErrorInfo(int neId, int err)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        // If the NE is no longer in the NE list, the failure is not recorded in errorDetialList.
        if (null == ne)
        {
            return;
        }
        String neName = ne.getNEName();
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(neName);
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
}
