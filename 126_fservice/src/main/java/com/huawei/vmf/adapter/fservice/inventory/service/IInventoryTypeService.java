package com.huawei.vmf.adapter.fservice.inventory.service;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.Collection;

/**
 * 设备类型服务。
 */
public interface IInventoryTypeService {

	/**
	 * 获取类型ID。
	 *
	 * @param devTypeName 设备名称。
	 * @param entityType 实体类。
	 * @param typeName 类型名称。
	 * @return 类型ID。
	 */
	Integer getTypeId(String devTypeName, Class<? extends PhyEntity> entityType, String typeName);

	/**
	 * 获取类型名称。
	 *
	 * @param entityType 类型。
	 * @param typeId 类型值。
	 * @return 类型名称。
	 */
	String getTypeName(Class<?> entityType, int typeId);

	/**
	 * 处理移入设备。
	 *
	 * @param negativeNumberDevIdList 负数资源id列表。
	 */
	void dealMoveInDevice(Collection<Integer> negativeNumberDevIdList);
}
