package com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;

import java.util.List;

/**
 * RU data access; query methods append into a caller-supplied list and return 0 on success.
 */
public interface TERUDataOperationInterface {
    
    /**
     * 获取所有RU信息。UI进行查询操作时，用该方法
     * 
     * @param ruSet
     *                 传出参数，保存查询到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    int queryAllRUInfo(List<TEMarineRUPO> ruSet);

    /**
     * 通过网元ID获取RU信息
     * 
     * @param neid
     *            网元ID
     * @param ruSet
     *            保存获取到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    int queryRUInfoByNeid(int neid, List<TEMarineRUPO> ruSet);

    /**
     * 通过MAC地址获取RU信息
     * 
     * @param macAddr
     *            MAC地址
     * @param ruList
     *            保存获取到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    int queryRUInfoByMacAddr(String macAddr, List<TEMarineRUPO> ruList);

    /**
     * 通过RU名称获取RU信息
     * 
     * @param serviceName
     *            RU名称
     * @param serviceSet
     *            保存获取到的RU信息
     * @return 操作结果码。0：成功；非0：失败
     */
    int queryRUInfoByName(String serviceName, List<TEMarineRUPO> serviceSet);

    /**
     * 更新RU信息
     * 
     * @param ruPO
     *                 RU数据对象
     * @return 操作结果码。0：成功；非0：失败
     */
    int updateRUInfo(TEMarineRUPO ruPO);
    
    /**
     * RU新建
     * 
     */
    int createRUInfo(TEMarineRUPO ruPO);
    
    
    /**
     * RU删除，UI删除操作时，用该方法
     * 
     * @param ruName
     *                 需要删除的RU名称列表
     * @return 操作结果码。0：成功；非0：失败
     */
    int deleteRU(List<String> ruName);
    
    /**
     * 根据选中的地址获取该地址对应的RU信息
     * 
     * @param ruAddress
     *                 选中的地址
     * @return 查询到的RU信息
     */
    TEMarineRUPO getRUInfoByAddress(String ruAddress);
}
