package com.huawei.vmf.qat.extendpoint.entity;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.ArrayList;
import java.util.Map;

/**
 * Extension point for querying chassis and subcard entity data per device.
 */
public interface IEntityService {

     /**
      * 根据路由器的机框id和设备id获取机箱的arindex和hotId
      * 
      * @param orgId 机框id
      * @param devID 设备ID
      * @return Map 包含该机箱的arindex和hotId
      */
    public Map<String, String> queryEntVendorTypeByChassisId(int orgId, int devID);
    /**
     * 根据devID获取对应的所有子卡信息
     * 
     * @param templetId 模板ID
     * @param devID 设备ID
     * @return 模板子卡列表
     */
    public ArrayList<SubCard> querySubCardTypeByDevId(int templetId, int devID);
}
