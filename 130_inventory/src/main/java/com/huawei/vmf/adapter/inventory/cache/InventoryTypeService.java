/*
 * Exposes the static type cache through IInventoryTypeService, passing every call through
 * unchanged except dealMoveInDevice, which catches VMFException.
 */
package com.huawei.vmf.adapter.inventory.cache;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryTypeService;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryTypeService implements IInventoryTypeService {
    private static final Logger logger = LoggerFactory.getLogger(InventoryTypeService.class);

    @Override
    public Integer getTypeId(String typeName,
        Class<? extends PhyEntity> phyEntityClass, String systemOid) {

        return InventoryTypeMappingCache.getTypeId(typeName, phyEntityClass, systemOid);
    }

    @Override
    public String getTypeName(
        Class<?> clazz, int typeId) {
        return InventoryTypeMappingCache.getTypeName(clazz, typeId);
    }

    @Override
    public void dealMoveInDevice(Collection<Integer> devList) {
        try {
            InventoryTypeMappingCache.dealMoveInDevice(devList);
        } catch(VMFException e) {
            logger.error("deal move in device error:", e);
        }
    }
}
