/*
 * Implements the RU data operations on top of TECommonDaoService, with one DAO call per public
 * method and lookups keyed by RuName or MacAddr pairs. Query methods append every returned object,
 * cast to TEMarineRUPO, to the caller's list and return the DAO's result code. An exception, or a
 * null DAO result in the queries, is logged where caught and mapped to the fixed code 1092743443.
 * The private MAC check reads the whole table through queryAllRUInfo.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;

import java.util.ArrayList;
import java.util.List;

public class TERUDataBaseOperService implements TERUDataOperationInterface {

    /**
     * 获取所有RU信息。UI进行查询操作时，用该方法
     * 
     * @param ruSet
     *                 传出参数，保存查询到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    @Override
    public int queryAllRUInfo(List<TEMarineRUPO> ruSet) {
        // 先从DB中查询
        TEDaoOperationResult dbResult = null;
        try {
            // findAll is called without criteria, so it loads every RU row.
            dbResult = TECommonDaoService.findAll(TEMarineRUPO.class);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find all BU in DataBase fail!", e);
            return 1092743443;
        }
        if(dbResult == null) {
            return 1092743443;
        }
        List<Object> objList = dbResult.getData();
        if(ruSet == null) {
            ruSet = new ArrayList<>(objList.size());
        }
        // Rows are appended rather than replacing the contents, so a non-empty list keeps its
        // earlier entries; each cast assumes the DAO returned TEMarineRUPO objects.
        for(Object obj : objList) {
            ruSet.add((TEMarineRUPO)obj);
        }
        // Data is copied before this code is returned, so the list is filled whatever code the DAO
        // reports.
        return dbResult.getResult();
    }
    

    /**
     * 按网元ID获取RU信息，当前未实现
     * 
     * @param neid
     *            网元ID
     * @param ruSet
     *            传出参数
     * @return 固定返回0
     */
    @Override
    public int queryRUInfoByNeid(int neid, List<TEMarineRUPO> ruSet) {
        return 0;
    }
    

    /**
     * 通过RU名称获取RU信息
     * 
     * @param ruName
     *            RU名称
     * @param ruList
     *            保存获取到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    @Override
    public int queryRUInfoByName(String ruName, List<TEMarineRUPO> ruList) {
        // 从DB中查询
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = null;
        // The name lookup goes through findByID with an RuName pair, so ruName acts as the key,
        // and matches are appended to ruList.
        aPair = new TEDaoNameValuePair("RuName", ruName);
        criteria.add(aPair);
        try {
            dbResult = TECommonDaoService.findByID(TEMarineRUPO.class, criteria);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find RU by name in DataBase fail!", e);
            return 1092743443;
        }
        if(null == dbResult) {
            return 1092743443;
        }
        List<Object> objList = dbResult.getData();
        if(null == ruList) {
            ruList = new ArrayList<>(objList.size());
        }
        for(Object obj : objList) {
            ruList.add((TEMarineRUPO)obj);
        }
        return dbResult.getResult();
    }
    
    /**
     * 通过MAC地址获取RU信息
     * 
     * @param macAddr
     *            MAC地址
     * @param ruList
     *            保存获取到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    @Override
    public int queryRUInfoByMacAddr(String macAddr, List<TEMarineRUPO> ruList) {
        // 从DB中查询
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = null;
        // MacAddr serves as the lookup key here, in the same way RuName does in queryRUInfoByName.
        aPair = new TEDaoNameValuePair("MacAddr", macAddr);
        criteria.add(aPair);
        try {
            dbResult = TECommonDaoService.findByID(TEMarineRUPO.class, criteria);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find RU by macAddr in DataBase fail!", e);
            return 1092743443;
        }
        if(null == dbResult) {
            return 1092743443;
        }
        List<Object> objList = dbResult.getData();
        if(null == ruList) {
            ruList = new ArrayList<>(objList.size());
        }
        for(Object obj : objList) {
            ruList.add((TEMarineRUPO)obj);
        }
        return dbResult.getResult();
    }
    
    
    /**
     * 更新RU信息
     * 
     * @param ru
     *                 RU数据对象
     * @return 操作结果码。0：成功；非0：失败
     */
    @Override
    public int updateRUInfo(TEMarineRUPO ru) {
        // 更新数据库
        TEDaoOperationResult dbResult = null;
        try {
            // Only an exception maps to the error code; otherwise the DAO's own code is returned.
            dbResult = TECommonDaoService.update(ru);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Update RU in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }


    /**
     * RU业务新建
     * 
     */

    @Override
    public int createRUInfo(TEMarineRUPO ru) {
       
        // 新建到数据库中
        TEDaoOperationResult dbResult = null;
        try {
            // Creation follows the same pattern: an exception gives the error code, otherwise the
            // DAO result code is returned.
            dbResult = TECommonDaoService.create(ru);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Create RU in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }


    /**
     * RU删除，UI删除操作时，用该方法
     * 
     * @param ruNameList
     *                 需要删除的RU名称列表
     * @return 操作结果码。0：成功；非0：失败
     */
    @Override
    public int deleteRU(List<String> ruNameList) {
        // A null or empty list returns success without touching the database.
        if((null == ruNameList) || ruNameList.isEmpty()) {
            return 0;
        }
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(ruNameList.size());
        TEDaoNameValuePair aPair = null;
        // One RuName pair is built per name and all pairs go in a single deleteByID call, so
        // duplicate names yield duplicate pairs.
        for(String ruName : ruNameList) {
            aPair = new TEDaoNameValuePair("RuName", ruName);
            deleteCriterion.add(aPair);
        }
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.deleteByID(TEMarineRUPO.class, deleteCriterion);
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Delete RU in DataBase fail!", e);
            return 1092743443;
        }
        return dbResult.getResult();
    }


    @Override
    public TEMarineRUPO getRUInfoByAddress(String ruAddr) {
        return null;
    }

    /**
     * 检查是否有其他RU使用相同的MAC地址
     * 
     * @param ruPO
     *                 待检查的RU
     * @return MAC地址已存在返回true，否则返回false
     */
    private boolean isMacExist(TEMarineRUPO ruPO) {
        // A null RU is treated as having no conflict.
        if(null == ruPO) {
            return false;
        }

        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // All RUs are read into a fresh list, so a query error and an empty table both report no
        // conflict.
        int result = queryAllRUInfo(ruList);
        // 查询出错，或者查询不到任何RU
        if((0 != result) || (null == ruList) || ruList.isEmpty()) {
            return false;
        }

        // 比较DB中所有的RU，是否存在相同Mac地址的RU
        for(TEMarineRUPO tmpRuPO : ruList) {
            // RU名称不同但Mac地址相同，视为已存在
            if(tmpRuPO.getRuName().equals(ruPO.getRuName())) {
                // The stored row with the same name is skipped, so an RU never conflicts with its
                // own record.
                continue;
            }
            // The MAC comparison ignores case, so "aa:bb" matches "AA:BB".
            if(tmpRuPO.getMacAddr().equalsIgnoreCase(ruPO.getMacAddr())) {
                return true;
            }
        }
        return false;
    }
}
