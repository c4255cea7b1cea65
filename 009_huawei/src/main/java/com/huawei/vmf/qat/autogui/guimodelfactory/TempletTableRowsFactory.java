package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.List;
import java.util.Map;

/**
 * Builds report tray rows for one template type. Index maps each key to the position of its
 * last-level object, and QatOperException signals failure.
 */
public interface TempletTableRowsFactory {

	/**
	 * 用于报表页面的托盘生成
	 * 
	 * @param parentId				管理对象ID（唯一）
	 * @param tableSuff				管理对象的名称，，，用于标识托盘
	 * @param elements				管理对象向下所有的key集合
	 * @param index					管理对象向下最后一级对象的ID存放处HashMap
	 * @param paraInfos				托盘关联管理对象的信息Map  keyID  valueName
	 * @param tableTypeAndSubTypesMap	向下的托盘
	 * @param contentId				向下管理对象的name    valueID
	 */
	public TableRowsWidgetsData generateTempletRows(String parentId,
			String tableSuff, MOType type, List<Element> elements,
			List<Content> contents, Map<String, Integer> index, Map<String, String> paraInfos,
			Map<String, List<MOType>> tableTypeAndSubTypesMap, Map<String, String> contentId)
			throws QatOperException;
}
