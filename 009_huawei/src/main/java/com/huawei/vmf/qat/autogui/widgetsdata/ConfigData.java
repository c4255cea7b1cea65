package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.List;

/**
 * The widget ids and handlers of the config window.
 */
public class ConfigData {
	/**
	 * The list is stored as given, not copied, so later changes by the caller show here.
	 */
	private List<HandlerInfo> signalHandlers;
	/**
	 * Unlike the button handlers, collapseAll and expandAll have no matching ID field.
	 */
	private HandlerInfo collapseAll;
	private HandlerInfo expandAll;
	private HandlerInfo checkboxHandler;
	private HandlerInfo applyBtnHandler;
	private HandlerInfo cancelBtnHandler;
	private HandlerInfo okBtnHandler;
	/**
	 * Every field starts null until its setter runs; no getter supplies a default.
	 */
	private TableRowsWidgetsData rowsData;
	/**
	 * The ID strings are kept apart from the HandlerInfo fields; nothing here ties a button ID to
	 * its handler.
	 */
	private String tableID;
	private String applyBtnID;
	private String cancelBtnID;
	private String labelID;
	private String checkboxID;
	private String okBtnID;
	/**
	 * Same field name and type as in FilterData; the two objects do not share it.
	 */
	private List<VerificationInfo> totalAttriubteRow;

	/**
	 * @return the applyBtnHandler
	 */
	public HandlerInfo getApplyBtnHandler() {
		return applyBtnHandler;
	}

	/**
	 * @return the applyBtnID
	 */
	public String getApplyBtnID() {
		return applyBtnID;
	}

	/**
	 * @return the cancelBtnHandler
	 */
	public HandlerInfo getCancelBtnHandler() {
		return cancelBtnHandler;
	}

	/**
	 * @return the cancelBtnID
	 */
	public String getCancelBtnID() {
		return cancelBtnID;
	}

	/**
	 * @return the checkboxHandler
	 */
	public HandlerInfo getCheckboxHandler() {
		return checkboxHandler;
	}

	/**
	 * @return the checkboxID
	 */
	public String getCheckboxID() {
		return checkboxID;
	}

	/**
	 * @return the collapseAll
	 */
	public HandlerInfo getCollapseAll() {
		return collapseAll;
	}

	/**
	 * @return the expandAll
	 */
	public HandlerInfo getExpandAll() {
		return expandAll;
	}

	/**
	 * @return the labelID
	 */
	public String getLabelID() {
		return labelID;
	}

	/**
	 * @return the okBtnHandler
	 */
	public HandlerInfo getOkBtnHandler() {
		return okBtnHandler;
	}

	/**
	 * @return the okBtnID
	 */
	public String getOkBtnID() {
		return okBtnID;
	}

	/**
	 * @return the rowsData
	 */
	public TableRowsWidgetsData getRowsData() {
		return rowsData;
	}

	/**
	 * @return the signalHandlers
	 */
	public List<HandlerInfo> getSignalHandlers() {
		return signalHandlers;
	}

	/**
	 * @return the tableID
	 */
	public String getTableID() {
		return tableID;
	}

	/**
	 * @return the totalAttriubteRow
	 */
	public List<VerificationInfo> getTotalAttriubteRow() {
		return totalAttriubteRow;
	}

	/**
	 * @param applyBtnHandler
	 *            the applyBtnHandler to set
	 */
	public void setApplyBtnHandler(HandlerInfo applyBtnHandler) {
		this.applyBtnHandler = applyBtnHandler;
	}

	/**
	 * @param applyBtnID
	 *            the applyBtnID to set
	 */
	public void setApplyBtnID(String applyBtnID) {
		this.applyBtnID = applyBtnID;
	}

	/**
	 * @param cancelBtnHandler
	 *            the cancelBtnHandler to set
	 */
	public void setCancelBtnHandler(HandlerInfo cancelBtnHandler) {
		this.cancelBtnHandler = cancelBtnHandler;
	}

	/**
	 * @param cancelBtnID
	 *            the cancelBtnID to set
	 */
	public void setCancelBtnID(String cancelBtnID) {
		this.cancelBtnID = cancelBtnID;
	}

	/**
	 * @param checkboxHandler
	 *            the checkboxHandler to set
	 */
	public void setCheckboxHandler(HandlerInfo checkboxHandler) {
		this.checkboxHandler = checkboxHandler;
	}

	/**
	 * @param checkboxID
	 *            the checkboxID to set
	 */
	public void setCheckboxID(String checkboxID) {
		this.checkboxID = checkboxID;
	}

	/**
	 * @param collapseAll
	 *            the collapseAll to set
	 */
	public void setCollapseAll(HandlerInfo collapseAll) {
		this.collapseAll = collapseAll;
	}

	/**
	 * @param expandAll
	 *            the expandAll to set
	 */
	public void setExpandAll(HandlerInfo expandAll) {
		this.expandAll = expandAll;
	}

	/**
	 * @param labelID
	 *            the labelID to set
	 */
	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	/**
	 * @param okBtnHandler
	 *            the okBtnHandler to set
	 */
	public void setOkBtnHandler(HandlerInfo okBtnHandler) {
		this.okBtnHandler = okBtnHandler;
	}

	/**
	 * @param okBtnID
	 *            the okBtnID to set
	 */
	public void setOkBtnID(String okBtnID) {
		this.okBtnID = okBtnID;
	}

	/**
	 * @param rowsData
	 *            the rowsData to set
	 */
	public void setRowsData(TableRowsWidgetsData rowsData) {
		this.rowsData = rowsData;
	}

	/**
	 * @param signalHandlers
	 *            the signalHandlers to set
	 */
	public void setSignalHandlers(List<HandlerInfo> signalHandlers) {
		this.signalHandlers = signalHandlers;
	}

	/**
	 * @param tableID
	 *            the tableID to set
	 */
	public void setTableID(String tableID) {
		this.tableID = tableID;
	}

	/**
	 * @param totalAttriubteRow
	 *            the totalAttriubteRow to set
	 */
	public void setTotalAttriubteRow(List<VerificationInfo> totalAttriubteRow) {
		this.totalAttriubteRow = totalAttriubteRow;
	}

}
