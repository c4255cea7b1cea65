package com.huawei.trans.cpportmgr.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 机框相关服务接口
 */
public abstract interface ISubrackService {
	/**
	 * 查询物理机框
	 */
	Result<Collection<Chassis>> queryPhyShelf(int neId)
			throws VMFException;

	/**
	 * 查询逻辑机框
	 */
	Result<Collection<LogicChassis>> queryLogicShelf(int neId)
			throws VMFException;

	/**
	 * 添加逻辑机框
	 */
	Result<Map<TETransSubrack, ErrorInfo>> addLogicShelf(int neId,
			List<TETransSubrack> shelfList) throws VMFException;

	/**
	 * 删除逻辑机框
	 */
	Result<Map<TETransSubrack, ErrorInfo>> deleteLogicShelf(
			int neId, List<TETransSubrack> shelfs)
			throws VMFException;

	/**
	 * 修改逻辑机框
	 * 
	 * @param attr
	 *            逻辑机框及其修改的属性
	 */
	Result<Map<LogicChassis, ErrorInfo>> modifyShelf(
			int neId, Map<LogicChassis, Collection<String>> attr)
			throws VMFException;

	/**
	 * 提供主框的默认名称
	 * @return 默认名称
	 */
	String getMainSubrackDefaultName();
	
	
}
