/*
 * Describes one data table column: the xpath of the attribute it shows, its id, basic type, edit
 * and filter flags, display, verify and time types, combo items and a resource file name. A column
 * can head a union and keep its member columns in a map keyed by string; it can also collect
 * table-filter conditions. Identity rests only on basicType, choiceXpath and xpath, which both
 * equals and hashCode use, so columns act as set elements or map keys by those three fields alone.
 * clone gives a shallow copy.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataTblColumn implements Cloneable {
	private static final Logger LOGGER = LoggerFactory.getLogger(DataTblColumn.class);
	// 业务模型基础类型
	private BasicType basicType;

	// column 属性中是否能被编辑
	private boolean canEditable;
	// column 属性中是否能被过滤
	private boolean canTableFilter = true;

	// choice 配置的xpath
	private String choiceXpath;
	// 该列显示的名称
	private String columnId;

	private String displayType;

	// 组Id
	private int groupKey;
	private boolean hasRangeTip; // 属性是否有值范围提示
	// choice节点
	private boolean isChoice;
	// 是否是主属性
	private boolean isPrimaryFeatureAttr = true;

	// 该属性是否是合并单元格的唯一主属性
	private boolean isUnion = false;
	// 属性值是否有枚举
	private boolean isValueReplace;
	// 除了性能特性中指定EntityAttr id的属性之外的有中间态的子属性的can_Filter 属性规则
	private List<String> tabFilterConds;
	private String timeType;
	private String tooltip;
	// 合并单元格的唯一主属性的成员属性映射表
	private Map<String, DataTblColumn> unionMemberColumns = new HashMap<String, DataTblColumn>();
	private String verifyType;
	/**
	 * Stored by reference both in the setter and in clone, so this map may be shared with the
	 * caller and with clones.
	 */
	private Map<String, String> comboItems;
	private String resFileName;

	/**
	 * Together with choiceXpath and basicType, this is one of only three fields that equals and
	 * hashCode look at.
	 */
	private String xpath;

	/**
	 * Sets only id, xpath, choice data and time type. canTableFilter and isPrimaryFeatureAttr keep
	 * their true defaults, and unionMemberColumns starts as an empty map.
	 */
	public DataTblColumn(String columnID, String xpath, boolean isChoice, String choiceXpath, String timeType) {
		this.columnId = columnID;
		this.xpath = xpath;
		this.choiceXpath = choiceXpath;
		this.isChoice = isChoice;
		this.timeType = timeType;
	}

	// 除了性能特性中指定EntityAttr id的属性之外的有中间态的子属性的can_Filter属性规则
	public void addTabFilterCond(String tabFiltercond) {
		// Creates the list on first use, so getTabFilterConds returns null until a condition is
		// added or a list is set. Duplicate conditions are kept in insertion order.
		if (null == tabFilterConds) {
			tabFilterConds = new ArrayList<String>();
		}
		tabFilterConds.add(tabFiltercond);
	}

	@Override
	public DataTblColumn clone() throws AssertionError {
		try {
			// super.clone already copies every field, including tabFilterConds and hasRangeTip,
			// which get no setter call below, so the clone matches this column. Lists and maps are
			// copied by reference only. Adding to comboItems, unionMemberColumns or tabFilterConds
			// through one column therefore shows in the other.
			DataTblColumn column = (DataTblColumn) super.clone();
			column.setColumnID(this.columnId);
			column.setXpath(this.xpath);
			column.setChoice(this.isChoice);
			column.setChoiceXpath(this.choiceXpath);
			column.setTimeType(this.timeType);
			column.setBasicType(this.basicType);
			column.setCanEditable(this.canEditable);
			column.setCanTableFilter(this.canTableFilter);
			column.setComboItems(this.comboItems);
			column.setDisplayType(this.displayType);
			column.setGroupKey(this.groupKey);
			column.setPrimaryFeatureAttr(this.isPrimaryFeatureAttr);
			column.setTooltip(this.tooltip);
			column.setUnion(this.isUnion);
			column.setUnionMemberColumns(this.unionMemberColumns);
			column.setValueReplace(this.isValueReplace);
			column.setVerifyType(this.verifyType);
			column.setResFileName(resFileName);
			return column;
		} catch (CloneNotSupportedException e) {
			LoggerFactory.getLogger(DataTblColumn.class).error("DataTblColumn", e);
			throw new AssertionError();
		}
	}

	/**
	 * Two columns are equal when they hold the same basicType instance and their choiceXpath and
	 * xpath are equal or both null. columnId and every flag are ignored. For example, columns "a"
	 * and "b" with the same xpath, a null choiceXpath and the same basic type compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DataTblColumn other = (DataTblColumn) obj;
		// Compared by reference, not with equals.
		if (this.basicType != other.basicType) {
			return false;
		}
		if (choiceXpath == null) {
			if (other.choiceXpath != null) {
				return false;
			}
		} else if (!choiceXpath.equals(other.choiceXpath)) {
			return false;
		}
		if (xpath == null) {
			if (other.xpath != null) {
				return false;
			}
		} else if (!xpath.equals(other.xpath)) {
			return false;
		}
		return true;
	}

	public String getColumnID() {
		return columnId;
	}

	/**
	 * Hashes the fields equals compares: basicType, choiceXpath and xpath.
	 */
	@Override
	public int hashCode() {
		// Example: with all three fields null, the result is 31*(31*(31*1+0)+0)+0 = 29791. Any
		// column with a null basicType, choiceXpath and xpath hashes to that value.
		final int prime = 31;
		int result = 1;
		
		result = prime * result + ((basicType == null) ? 0 : basicType.hashCode());
		result = prime * result + ((choiceXpath == null) ? 0 : choiceXpath.hashCode());
		result = prime * result + ((xpath == null) ? 0 : xpath.hashCode());
		return result;
	}

	public boolean isChoice() {
		return isChoice;
	}

	public boolean isPrimaryFeatureAttr() {
		return isPrimaryFeatureAttr;
	}

	public boolean isUnion() {
		return isUnion;
	}

	public boolean isValueReplace() {
		return isValueReplace;
	}

	public final void setBasicType(BasicType basicType) {
		this.basicType = basicType;
	}

	public final void setCanEditable(boolean canEditable) {
		this.canEditable = canEditable;
	}

	public final void setCanTableFilter(boolean canTableFilter) {
		this.canTableFilter = canTableFilter;
	}

	public final void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}

	public final void setChoiceXpath(String choiceXpath) {
		this.choiceXpath = choiceXpath;
	}

	public final void setColumnID(String columnID) {
		this.columnId = columnID;
	}

	public final void setComboItems(Map<String, String> comboItems) {
		this.comboItems = comboItems;
	}

	public final void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public final void setGroupKey(int groupKey) {
		this.groupKey = groupKey;
	}

	public final void setPrimaryFeatureAttr(boolean isPrimaryFeatureAttr) {
		this.isPrimaryFeatureAttr = isPrimaryFeatureAttr;
	}

	public final void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public final void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public final void setUnion(boolean isUnion) {
		this.isUnion = isUnion;
	}

	public final void setUnionMemberColumns(Map<String, DataTblColumn> unionMemberColumns) {
		this.unionMemberColumns = unionMemberColumns;
	}

	public final void setValueReplace(boolean isValueReplace) {
		this.isValueReplace = isValueReplace;
	}

	public final void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}

	public final void setXpath(String xpath) {
		this.xpath = xpath;
	}

	/**
	 * Prints only basic type, choice xpath, column id, choice flag, time type, xpath,
	 * value-replace flag and resource file. Edit and filter flags, tooltip and union members are
	 * left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{basicType=");
		sb.append(basicType);
		sb.append(", choiceXpath=");
		sb.append(choiceXpath);
		sb.append(", columnId=");
		sb.append(columnId);
		sb.append(", isChoice=");
		sb.append(isChoice);
		sb.append(", timeType=");
		sb.append(timeType);
		sb.append(", xpath=");
		sb.append(xpath);
		sb.append(", isValueReplace=");
		sb.append(isValueReplace);
		sb.append(", resFile=");
		sb.append(resFileName);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Leaves all strings, basicType, comboItems and tabFilterConds null. unionMemberColumns is an
	 * empty map, and canTableFilter and isPrimaryFeatureAttr are true.
	 */
	public DataTblColumn() {
		super();
	}

	/**
	 * @return the basicType
	 */
	public BasicType getBasicType() {
		return basicType;
	}

	/**
	 * @return the resFileName
	 */
	public String getResFileName() {
		return resFileName;
	}

	/**
	 * @param resFileName
	 *            the resFileName to set
	 */
	public void setResFileName(String resFileName) {
		this.resFileName = resFileName;
	}

	/**
	 * @return the canEditable
	 */
	public boolean isCanEditable() {
		return canEditable;
	}

	/**
	 * @return the canTableFilter
	 */
	public boolean isCanTableFilter() {
		return canTableFilter;
	}

	/**
	 * @return the choiceXpath
	 */
	public String getChoiceXpath() {
		return choiceXpath;
	}

	/**
	 * @return the comboItems
	 */
	public Map<String, String> getComboItems() {
		return comboItems;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @return the groupKey
	 */
	public int getGroupKey() {
		return groupKey;
	}

	/**
	 * @return the hasRangeTip
	 */
	public boolean isHasRangeTip() {
		return hasRangeTip;
	}

	/**
	 * @param hasRangeTip
	 *            the hasRangeTip to set
	 */
	public void setHasRangeTip(boolean hasRangeTip) {
		this.hasRangeTip = hasRangeTip;
	}

	/**
	 * @return the tabFilterConds
	 */
	public List<String> getTabFilterConds() {
		return tabFilterConds;
	}

	/**
	 * @param tabFilterConds
	 *            the tabFilterConds to set
	 */
	public void setTabFilterConds(List<String> tabFilterConds) {
		this.tabFilterConds = tabFilterConds;
	}

	/**
	 * @return the timeType
	 */
	public String getTimeType() {
		return timeType;
	}

	/**
	 * @return the tooltip
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * @return the unionMemberColumns
	 */
	public Map<String, DataTblColumn> getUnionMemberColumns() {
		return unionMemberColumns;
	}

	/**
	 * @return the verifyType
	 */
	public String getVerifyType() {
		return verifyType;
	}

	/**
	 * @return the xpath
	 */
	public String getXpath() {
		return xpath;
	}
}
