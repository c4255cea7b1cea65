/*
 * Extends the data table model with two nested maps of node contents, kept in this subclass. Both
 * use string keys at two levels. One holds the data-table-visible MO nodes that belong to several
 * features; the other holds all visible MO nodes across those features.
 */
package com.huawei.vmf.qat.service.domain.modify;

import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;
import java.util.Map;

public class MultiDataTableModel extends DataTableModel {
	/**
	 * 当前设备中存在多个模板的DT可见MO节点
	 */
	private Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps;
	/**
	 * 存在多个模板的所有可见的MO节点
	 */
	private Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps;

	public MultiDataTableModel(List<RowData> rowDatas, Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps,
			List<HistoryConditions> historyConditons, PageInfo pageInfo, Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps) {
		// Passes null as the second and fifth arguments of the DataTableModel constructor and
		// keeps the node maps in this subclass instead.
		super(rowDatas, null, historyConditons, pageInfo, null);
		this.multiFeatureNodeMaps = multiFeatureNodeMaps;
		this.multiFeatureAllNodeMaps = multiFeatureAllNodeMaps;
	}

	/**
	 * 构造方法
	 */
	public MultiDataTableModel(List<RowData> rowDatas, Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps,
			PageInfo pageInfo, Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps) {
		// The same as above, but uses the superclass constructor that takes no history conditions.
		super(rowDatas, null, pageInfo, null);
		this.multiFeatureNodeMaps = multiFeatureNodeMaps;
		this.multiFeatureAllNodeMaps = multiFeatureAllNodeMaps;
	}

	/**
	 * Leaves both node maps null until their setters are called.
	 */
	public MultiDataTableModel() {
		super();
	}

	public Map<String, Map<String, List<NodeContent>>> getMultiFeatureAllNodeMaps() {
		return multiFeatureAllNodeMaps;
	}

	public Map<String, Map<String, List<NodeContent>>> getMultiFeatureNodeMaps() {
		return multiFeatureNodeMaps;
	}

	public void setMultiFeatureAllNodeMaps(Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps) {
		this.multiFeatureAllNodeMaps = multiFeatureAllNodeMaps;
	}

	public void setMultiFeatureNodeMaps(Map<String, Map<String, List<NodeContent>>> multiFeatureNodeMaps) {
		this.multiFeatureNodeMaps = multiFeatureNodeMaps;
	}

}
