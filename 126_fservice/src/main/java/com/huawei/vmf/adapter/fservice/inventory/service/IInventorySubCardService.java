package com.huawei.vmf.adapter.fservice.inventory.service;

/**
 * 子卡服务。
 */
public interface IInventorySubCardService {

	/**
	 * 单板上是否有子卡。
	 *
	 * @param devID 设备ID。
	 * @param boardID 单板（槽位）ID。
	 * @return 有子卡时为true。
	 */
	boolean hasSubCardBoard(Integer devID, Integer boardID);
}
