/*
 * Static helpers that read, save, delete and update line MSP protection groups for a network
 * element through CommonDaoService. Single groups are found or deleted by a composite key of
 * logical NE id plus group id. Every method catches any exception and only logs it, so callers
 * never see a failure. The list query and the update call CommonDaoService.clear() before touching
 * the database.
 */
package com.huawei.nglct.nemgr.sdh.msprotect.linemsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMsgPGKey;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspPG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理网管服务器上的线路保护信息
 */
public class TELineMspDBMgr {
    /**
     * 从数据库获取网元的所有线路保护组
     * 
     * @param neid
     * @return
     */
    public static List getAllLineMsp(int neid) {
        // If the query throws, this empty list is returned, so a failure looks the same as an
        // element with no protection groups.
        List linemspList = new ArrayList();

        String hql = "";
        Map params = new HashMap();

        hql = " from TELineMspPG where cLogicNeId =:clogicNeId";
        // The map key must match the :clogicNeId placeholder in the HQL string above.
        params.put("clogicNeId", neid);

        try {
            CommonDaoService.clear();
            linemspList = CommonDaoService.getListByHql(hql, params);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get LineMSP Fail!", e);
        }

        return linemspList;
    }

    /**
     * 获取T2000端保存的线路保护的信息
     * 
     * @param neid
     *            目标网元ID
     * @param pgID
     *            线路保护的ID
     * @return TELineMspPG 线路保护组信息
     */
    public static TELineMspPG getLineMsp(int neid, int pgID) {
        // If the lookup throws, the caller gets this fresh TELineMspPG rather than null.
        TELineMspPG linemsp = new TELineMspPG();
        try {
            // The key pairs both ids; for example neid 5 and pgID 2 address group 2 on element 5.
            TELineMsgPGKey key = new TELineMsgPGKey();
            key.setClogicNeId(neid);
            key.setLineMspId(pgID);

            linemsp = (TELineMspPG) CommonDaoService.getById(TELineMspPG.class, key);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get LineMSP Fail!", e);
        }
        return linemsp;
    }

    /**
     * 参数是DataList
     * 
     * @param linemspList
     */
    public static void addLineMsps(List linemspList) {
        if (null == linemspList || linemspList.isEmpty()) {
            return;
        }

        int size = linemspList.size();

        // Each group is saved by its own call, so a failed save is logged and the loop goes on to
        // the next one. The cast sits outside any try, so a non-TELineMspPG element throws
        // ClassCastException to the caller.
        for (int i = 0; i < size; i++) {
            addLineMsp((TELineMspPG)linemspList.get(i));
        }
    }

    /**
     * 保存单个线路保护组
     * 
     * @param linemsp
     */
    public static void addLineMsp(TELineMspPG linemsp) {
        try {
            CommonDaoService.save(linemsp);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Save LineMSP Fail!", e);
        }
    }

    /**
     * 删除线路保护信息
     * 
     * @param linemsp
     */
    public static void delLineMspPG(TELineMspPG linemsp) {
        try {
            CommonDaoService.delete(linemsp);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Delete LineMSP Fail!", e);
        }
    }

    /**
     * 按主键删除PG信息
     * 
     * @param neid
     * @param pgID
     */
    public static void delLineMspPG(int neid, int pgID) {
        try {
            TELineMsgPGKey key = new TELineMsgPGKey();
            key.setClogicNeId(neid);
            key.setLineMspId(pgID);
            // Deletes by the same composite key that getLineMsp builds, without first loading the
            // group.
            CommonDaoService.deleteById(TELineMspPG.class, key);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Delete LineMSP Fail!", e);
        }
    }

    /**
     * 更新数据到数据库
     * 
     * @param linemsp
     */
    public static void updatePGPara(TELineMspPG linemsp) {
        try {
            CommonDaoService.clear();
            CommonDaoService.update(linemsp);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Update LineMSP Fail!", e);
        }
    }
}
