package com.huawei.nglct.nemgr.marine.bumanagement.budataoperation;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.util.List;

/**
 * BU数据操作接口
 *
 */
public interface TEBUDataOperationInterface {

    /**
     * 查询所有BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int queryAllBUInfo(List<TEMarineBUPO> buPOList);

    /**
     * 按网元ID查询BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int queryBUInfoByNeid(int neid, List<TEMarineBUPO> buPOList);

    /**
     * 按BU名称查询BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int queryBUInfoByName(String buName, List<TEMarineBUPO> buPOList);

    /**
     * 更新BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int updateBUInfo(TEMarineBUPO buPO);

    /**
     * 创建BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int createBUInfo(TEMarineBUPO buPO);
    
    /**
     * 删除BU数据业务接口
     *
     * @return 返回是否成功，0：成功，非0：失败
     */
    int deleteBU( List<String> buNames);

    /**
     * 按BU MAC地址获取BU数据业务接口
     *
     * @return BU数据
     */
    TEMarineBUPO getBUInfoByAddress(String macAddress);
}
