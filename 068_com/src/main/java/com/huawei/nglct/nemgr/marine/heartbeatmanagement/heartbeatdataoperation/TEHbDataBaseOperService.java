package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for CRUD of DataBase, operating the data in the database.
 *
 */
public class TEHbDataBaseOperService implements TEHbDataOperationInterface {
    /**
     * Holds the caller's result list from the latest query call; each query method reassigns it
     * before filling it, so it carries no state between calls.
     */
    private List<TEHeartBeatGroupPO> heartBeatGroupPOList;

    /**
     * According to planId to query heartbeat group.
     * and return heartbeat group list.
     * @param metadata        metadata information.
     * @param planId          plan Id
     * @param heartBeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int queryHeartBeatGroupInfoByPlanId(int[] metadata, int planId, List<TEHeartBeatGroupPO> heartBeatGroupList) {
        // The rows are appended to the caller's list, so a caller that passes a non-empty list
        // keeps its old entries ahead of the new ones.
        heartBeatGroupPOList = heartBeatGroupList;
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("PlanId", String.valueOf(planId));
        criteria.add(aPair);
        TEDaoOperationResult dbResult = TECommonDaoService.findByID(metadata, TEHeartBeatGroupPO.class, criteria);
        if (dbResult == null) {
            // A null DAO result maps to the same non-zero status that the other failure paths
            // return.
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        // If the caller passed null, rows go into a new list held only in the field, and the
        // caller never sees them.
        if (heartBeatGroupPOList == null) {
            heartBeatGroupPOList = new ArrayList<>(objList.size());
        }

        for (Object obj : objList) {
            heartBeatGroupPOList.add((TEHeartBeatGroupPO)obj);
        }

        // The DAO's own status is returned, so a non-zero code can come back even after rows were
        // appended.
        return dbResult.getResult();
    }

    /**
     * query all heartbeat group.
     * and return heartbeat group list.
     * @param metadata        metadata information.
     * @param heartBeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int queryAllHeartBeatGroupInfo(int[] metadata, List<TEHeartBeatGroupPO> heartBeatGroupList) {
        heartBeatGroupPOList = heartBeatGroupList;
        TEDaoOperationResult dbResult;
        try {
            // Unlike the by-plan query, this call is wrapped, so a DAO exception becomes a logged
            // failure code and is not thrown.
            dbResult = TECommonDaoService.findAll(metadata, TEHeartBeatGroupPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find all HeartBeatGroup in DataBase fail!", e);
            return 1092743443;
        }
        if (dbResult == null) {
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        if (heartBeatGroupPOList == null) {
            heartBeatGroupPOList = new ArrayList<>(objList.size());
        }

        for (Object obj : objList) {
            heartBeatGroupPOList.add((TEHeartBeatGroupPO)obj);
        }

        return dbResult.getResult();
    }

    /**
     * update heartbeat group.
     * and return update result.
     * @param metadata        metadata information.
     * @param heartBeatGroup heartbeat group info
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int updateHeartBeatGroupInfo(int[] metadata, TEHeartBeatGroupPO heartBeatGroup) {
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.update(metadata, heartBeatGroup);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Update HeartBeatGroup in DataBase fail!", e);
            return 1092743443;
        }
        // Assumes the DAO returns a non-null result on success; a null here would throw.
        return dbResult.getResult();
    }

    /**
     * create heartbeat group.
     * and return create result.
     * @param metadata        metadata information.
     * @param heartBeatGroup  heartbeat group info
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int createHeartBeatGroupInfo(int[] metadata, TEHeartBeatGroupPO heartBeatGroup) {
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.create(metadata, heartBeatGroup);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Create HeartBeatGroup in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }

    /**
     * delete the heartbeat groups with the given group ids.
     * @param metadata        metadata information.
     * @param planId plan Id
     * @param groupIdList group Id list
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int deleteHeartBeatGroup(int[] metadata, int planId,
                                             List<Integer> groupIdList) {
        // Every group id becomes its own "GroupId" pair; planId is never added to the criteria. An
        // empty list sends an empty criteria list to the DAO.
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<>(groupIdList.size() + 1);

        for (int groupId : groupIdList) {
            TEDaoNameValuePair aPair = new TEDaoNameValuePair("GroupId", String.valueOf(groupId));
            deleteCriterion.add(aPair);
        }

        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.deleteByID(metadata, TEHeartBeatGroupPO.class, deleteCriterion);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Delete HeartBeatGroup in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }

    /**
     * delete all heartbeat group.
     * @param heartBeatGroupList heartbeat group list
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int deleteAllHeartBeatGroup(List<TEHeartBeatGroupPO> heartBeatGroupList) {
        // Each group is deleted with its own NE id as the metadata, so groups from different NEs
        // can be deleted in one call.
        int result = 0;
        for (TEHeartBeatGroupPO po : heartBeatGroupList) {
            if (!delHbGroupToDB(po.getNeId(), po)) {
                result = 1092743443;
            }
        }
        // Returns the failure code if any delete failed; individual delete errors are also
        // logged.
        return result;
    }

    /**
     * delete heartbeat group from database
     * @return false if the delete failed.
     */
    public static boolean delHbGroupToDB(int neId, TEHeartBeatGroupPO po) {
        // A null entry is skipped without any log.
        if (po == null) {
            return true;
        }
        try {
            TECommonDaoService.delete(new int[]{neId}, po);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Delete all HeartBeatGroup in DataBase fail!", e);
            return false;
        }
        return true;
    }

    /**
     * create Hb plan.
     * and return create result.
     *
     * @param hbPlanPO hearbeat plan info
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int createHeartBeatPlan(TEHeartBeatPlanPO hbPlanPO) {
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.create(hbPlanPO);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Create hbPlan in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }

    /**
     * query all Hb plan info.
     * and return plan info list.
     *
     * @param planList plan info list.
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int queryAllHbPlan(List<TEHeartBeatPlanPO> planList) {
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEHeartBeatPlanPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find all hbPlan in DataBase fail!", e);
            return 1092743443;
        }

        if (dbResult == null) {
            return 1092743443;
        }
        // Appends to the caller's list, which must not be null.
        List<Object> objList = dbResult.getData();
        for (Object obj : objList) {
            planList.add((TEHeartBeatPlanPO)obj);
        }

        return dbResult.getResult();
    }

    /**
     * query Hb plan info by planid.
     * and return plan info list.
     * @param planId  plan id
     * @param hbPlanList hb plan list
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int queryHbPlanByPlanId(int planId,
                                        List<TEHeartBeatPlanPO> hbPlanList) {
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("PlanId", String.valueOf(planId));
        criteria.add(aPair);
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.findByID(TEHeartBeatPlanPO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find hbPlan by name in DataBase fail!", e);
            return 1092743443;
        }

        if (null == dbResult) {
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        for (Object obj : objList) {
            hbPlanList.add((TEHeartBeatPlanPO)obj);
        }
        return dbResult.getResult();
    }

    /**
     * update hearbeat plan info.
     * and return update result.
     * @param hbPlanPO plan info
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int updateHbPlanInfo(TEHeartBeatPlanPO hbPlanPO) {
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.update(hbPlanPO);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Update hbPlan in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }

    /**
     * delete hearbeat plan info.
     * and return delete result.
     * @param planId plan id info
     * @return Specifies the status code(0 success,other failed).
     */
    @Override
    public int deleteHbPlan(int planId) {
        // Plan deletion is keyed only on "PlanId"; groups in that plan are not touched here.
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("PlanId", String.valueOf(planId));
        deleteCriterion.add(aPair);
        TEDaoOperationResult dbResult;
        try {
            dbResult = TECommonDaoService.deleteByID(TEHeartBeatPlanPO.class, deleteCriterion);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Delete hbPlan in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }
}
