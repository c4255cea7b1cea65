package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;

import java.util.List;

/**
 * operate the heartbeat data
 *
 */
public interface TEHbDataOperationInterface {
    /**
     * query heartbeat group info by plan id
     *
     * @param metadata           metadata information.
     * @param planId             plan Id
     * @param heartbeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    int queryHeartBeatGroupInfoByPlanId(int[] metadata, int planId, List<TEHeartBeatGroupPO> heartbeatGroupList);

    /**
     * query all heartbeat group info
     *
     * @param metadata           metadata information.
     * @param heartbeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    int queryAllHeartBeatGroupInfo(int[] metadata, List<TEHeartBeatGroupPO> heartbeatGroupList);

    /**
     * update hearbeat group info
     *
     * @param metadata        metadata information.
     * @param heartbeatGroup heartbeat group info
     * @return Specifies the status code(0 success,other failed).
     */
    int updateHeartBeatGroupInfo(int[] metadata, TEHeartBeatGroupPO heartbeatGroup);

    /**
     * create hearbeat group info
     *
     * @param metadata        metadata information.
     * @param heartbeatGroup heartbeat group info
     * @return Specifies the status code(0 success,other failed).
     */
    int createHeartBeatGroupInfo(int[] metadata, TEHeartBeatGroupPO heartbeatGroup);

    /**
     * delete hearbeat group info by group ids
     *
     * @param metadata        metadata information.
     * @param planId          plan Id
     * @param groupIdList     group Id list
     * @return Specifies the status code(0 success,other failed).
     */
    int deleteHeartBeatGroup(int[] metadata, int planId, List<Integer> groupIdList);

    /**
     * delete all hearbeat group info
     *
     * @param heartbeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    int deleteAllHeartBeatGroup(List<TEHeartBeatGroupPO> heartbeatGroupList);

    /**
     * create hearbeat plan info
     *
     * @param hbPlanPO plan info
     * @return Specifies the status code(0 success,other failed).
     */
    int createHeartBeatPlan(TEHeartBeatPlanPO hbPlanPO);

    /**
     * query all hearbeat plan info
     * @param planList plan info list
     * @return Specifies the status code(0 success,other failed).
     */
    int queryAllHbPlan(List<TEHeartBeatPlanPO> planList);

    /**
     * query hearbeat plan info by plan id
     *
     * @param planId plan id
     * @param hbPlanList plan list
     * @return Specifies the status code(0 success,other failed).
     */
    int queryHbPlanByPlanId(int planId, List<TEHeartBeatPlanPO> hbPlanList);

    /**
     * update hearbeat plan info
     * @param hbPlanPO hb plan info
     * @return Specifies the status code(0 success,other failed).
     */
    int updateHbPlanInfo(TEHeartBeatPlanPO hbPlanPO);

    /**
     * delete plan info by plan id
     *
     * @param planId plan id
     * @return Specifies the status code(0 success,other failed).
     */
    int deleteHbPlan(int planId);
}
