package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.qat.autogui.widgetsdata.PropertyTableData;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * Each method resolves a tab by name within the cached result identified by tableId, so a tab name
 * only has meaning together with that tableId; failures surface as QatOperException.
 */
public interface TabEditor {

	/**
	 * 根据标签名获得该标签下对应的配置参数的过滤表达式
	 * @param tableId
	 * @param moName
	 * @param tabName
	 */
	public String getCondition(TableId tableId, String moName,String tabName) throws QatOperException;
	
	/**
	 * 根据标签名获得该标签下对应的配置参数的MO列表
	 * @param tableId
	 * @param parentName
	 * @param moName
	 * @param tabName
	 * @param tabType
	 */
	public List<LightMO> getMOList(TableId tableId,String parentName,String moName,String tabName,String tabType) throws QatOperException;
	
	/**
	 * 获得标签参数面板的命令xml字符串
	 */
	public String getTabItemEvaXML(TableId tableId,String tabName,PropertyTableData moData) throws QatOperException;
}
