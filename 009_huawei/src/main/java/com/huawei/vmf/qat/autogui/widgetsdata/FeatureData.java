package com.huawei.vmf.qat.autogui.widgetsdata;

import java.util.List;

/**
 * The data specific to auto windows, including table metadata, ok button handler, cancel button handler etc..
 */
public class FeatureData {
	/**
	 * Reference fields start null and their getters return null until set.
	 */
	private TableMetaData tableMetaData;
	private HandlerInfo queryButtonHandler;
	private HandlerInfo okButtonHandler;
	private HandlerInfo cancelButtonHandler;

	// Save the check table navigator
	private String checkTableNavigatorId;
	/**
	 * The setter for this list is named setCheckTableNavigatorHandler, without the List suffix the
	 * getter has.
	 */
	private List<HandlerInfo> checkTableNavigatorHandlerList;
	private String queryLabelId;
	/**
	 * Spelled queryButtonID, while the other button ID fields end in Id.
	 */
	private String queryButtonID;
	private String cancelButtonId;
	private String okButtonId;
	private String checkLabelId;
	// Condition Combo related id.
	private String conditionComboID;
	// Judge whether only key attribute exists.
	private boolean isOnlyKeyAttr = true;
	// Judge whether the feature of mo type is root.
	private boolean isRoot = false;
	private HandlerInfo conditionComboHandler;
	/**
	 * Stored as given; this class never copies the list and never replaces null with an empty
	 * list.
	 */
	private List<HandlerInfo> toolbarHandlerList;
	// Judge whether has advance data.
	private boolean hasAdvance = false;

	public boolean isAdvance() {
		return hasAdvance;
	}

	public boolean isOnlyKeyAttr() {
		return isOnlyKeyAttr;
	}

	public boolean isRootMOType() {
		return isRoot;
	}

	/**
	 * @param checkTableNavigatorHandlerList
	 *            the checkTableNavigatorHandlerList to set
	 */
	public void setCheckTableNavigatorHandler(List<HandlerInfo> checkTableNavigatorHandlerList) {
		this.checkTableNavigatorHandlerList = checkTableNavigatorHandlerList;
	}

	/**
	 * @param isOnlyKeyAttr
	 *            the isOnlyKeyAttr to set
	 */
	public void setIsOnlyKeyAttr(boolean isOnlyKeyAttr) {
		this.isOnlyKeyAttr = isOnlyKeyAttr;
	}

	/**
	 * @param isRootMOType
	 *            the isRoot to set
	 */
	public void setRootMOType(boolean isRootMOType) {
		this.isRoot = isRootMOType;
	}

	/**
	 * @return the cancelButtonHandler
	 */
	public HandlerInfo getCancelButtonHandler() {
		return cancelButtonHandler;
	}

	/**
	 * @param cancelButtonHandler
	 *            the cancelButtonHandler to set
	 */
	public void setCancelButtonHandler(HandlerInfo cancelButtonHandler) {
		this.cancelButtonHandler = cancelButtonHandler;
	}

	/**
	 * @return the cancelButtonId
	 */
	public String getCancelButtonId() {
		return cancelButtonId;
	}

	/**
	 * @param cancelButtonId
	 *            the cancelButtonId to set
	 */
	public void setCancelButtonId(String cancelButtonId) {
		this.cancelButtonId = cancelButtonId;
	}

	/**
	 * @return the checkLabelId
	 */
	public String getCheckLabelId() {
		return checkLabelId;
	}

	/**
	 * @param checkLabelId
	 *            the checkLabelId to set
	 */
	public void setCheckLabelId(String checkLabelId) {
		this.checkLabelId = checkLabelId;
	}

	/**
	 * @return the checkTableNavigatorHandlerList
	 */
	public List<HandlerInfo> getCheckTableNavigatorHandlerList() {
		return checkTableNavigatorHandlerList;
	}

	/**
	 * @return the checkTableNavigatorId
	 */
	public String getCheckTableNavigatorId() {
		return checkTableNavigatorId;
	}

	/**
	 * @param checkTableNavigatorId
	 *            the checkTableNavigatorId to set
	 */
	public void setCheckTableNavigatorId(String checkTableNavigatorId) {
		this.checkTableNavigatorId = checkTableNavigatorId;
	}

	/**
	 * @return the conditionComboHandler
	 */
	public HandlerInfo getConditionComboHandler() {
		return conditionComboHandler;
	}

	/**
	 * @param conditionComboHandler
	 *            the conditionComboHandler to set
	 */
	public void setConditionComboHandler(HandlerInfo conditionComboHandler) {
		this.conditionComboHandler = conditionComboHandler;
	}

	/**
	 * @return the conditionComboID
	 */
	public String getConditionComboID() {
		return conditionComboID;
	}

	/**
	 * @param conditionComboID
	 *            the conditionComboID to set
	 */
	public void setConditionComboID(String conditionComboID) {
		this.conditionComboID = conditionComboID;
	}

	/**
	 * @param hasAdvance
	 *            the hasAdvance to set
	 */
	public void setHasAdvance(boolean hasAdvance) {
		this.hasAdvance = hasAdvance;
	}

	/**
	 * @return the okButtonHandler
	 */
	public HandlerInfo getOkButtonHandler() {
		return okButtonHandler;
	}

	/**
	 * @param okButtonHandler
	 *            the okButtonHandler to set
	 */
	public void setOkButtonHandler(HandlerInfo okButtonHandler) {
		this.okButtonHandler = okButtonHandler;
	}

	/**
	 * @return the okButtonId
	 */
	public String getOkButtonId() {
		return okButtonId;
	}

	/**
	 * @param okButtonId
	 *            the okButtonId to set
	 */
	public void setOkButtonId(String okButtonId) {
		this.okButtonId = okButtonId;
	}

	/**
	 * @return the queryButtonHandler
	 */
	public HandlerInfo getQueryButtonHandler() {
		return queryButtonHandler;
	}

	/**
	 * @param queryButtonHandler
	 *            the queryButtonHandler to set
	 */
	public void setQueryButtonHandler(HandlerInfo queryButtonHandler) {
		this.queryButtonHandler = queryButtonHandler;
	}

	/**
	 * @return the queryButtonID
	 */
	public String getQueryButtonID() {
		return queryButtonID;
	}

	/**
	 * @param queryButtonID
	 *            the queryButtonID to set
	 */
	public void setQueryButtonID(String queryButtonID) {
		this.queryButtonID = queryButtonID;
	}

	/**
	 * @return the queryLabelId
	 */
	public String getQueryLabelId() {
		return queryLabelId;
	}

	/**
	 * @param queryLabelId
	 *            the queryLabelId to set
	 */
	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}

	/**
	 * @return the tableMetaData
	 */
	public TableMetaData getTableMetaData() {
		return tableMetaData;
	}

	/**
	 * @param tableMetaData
	 *            the tableMetaData to set
	 */
	public void setTableMetaData(TableMetaData tableMetaData) {
		this.tableMetaData = tableMetaData;
	}

	/**
	 * @return the toolbarHandlerList
	 */
	public List<HandlerInfo> getToolbarHandlerList() {
		return toolbarHandlerList;
	}

	/**
	 * @param toolbarHandlerList
	 *            the toolbarHandlerList to set
	 */
	public void setToolbarHandlerList(List<HandlerInfo> toolbarHandlerList) {
		this.toolbarHandlerList = toolbarHandlerList;
	}

}
