/*
 * Holds one cross-connection record as plain int fields: an ID, a source and a sink side (slot,
 * port, band, wavelength number, center frequency, width), an owning ID, a manual flag and a
 * service source. equals and hashCode both cover all sixteen fields, so two beans with the same
 * values are equal and hash alike. clone yields a field-by-field copy. TEOXCDataComparator reads
 * these getters to order lists of beans by one column.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TEOXCDataBean implements Cloneable {

	/**
	 * oxcID, belongOXCID, manual and serSource start at 0, while every slot, port, band and
	 * wavelength field starts at -1.
	 */
	private int oxcID = 0;

	/**
	 * -1 marks a value not yet set; in ascending order the comparator places it before any
	 * non-negative value.
	 */
	private int srcSlotID = -1;

	private int srcPortID = -1;

	private int srcBandID = -1;

	private int srcWaveLenNO = -1;

	/**
	 * The comparator sorts its source wavelength column (code 6) by this value, not by
	 * srcWaveLenNO.
	 */
	private int srcCenterFreq = -1;

	private int srcBandWidth = -1;

	private int sinkSlotID = -1;

	private int sinkPortID = -1;

	private int sinkBandID = -1;

	private int sinkWaveLenNO = -1;

	/**
	 * The comparator's sink wavelength column (code 11) sorts by this value.
	 */
	private int sinkCenterFreq = -1;

	private int sinkBandWidth = -1;

	private int belongOXCID = 0;

	/**
	 * Per the getter's comment, 0 means created automatically and 1 manually; nothing here checks
	 * the range.
	 */
	private int manual = 0;

	private int serSource = 0;

	/**
	 * 设置OXCID
	 * 
	 * @param oxcID
	 *            OXCID
	 */
	public void setOxcID(int oxcID) {
		this.oxcID = oxcID;
	}

	/**
	 * 获取OXCID
	 * 
	 * @return oxcID
	 */
	public int getOxcID() {
		return oxcID;
	}

	/**
	 * 设置源板卡槽号
	 * 
	 * @param srcSlotID
	 *            源板卡槽号
	 */
	public void setSrcSlotID(int srcSlotID) {
		this.srcSlotID = srcSlotID;
	}

	/**
	 * 获取源板卡槽号
	 * 
	 * @return srcSlotID
	 */
	public int getSrcSlotID() {
		return srcSlotID;
	}

	/**
	 * 设置源板卡端口号
	 * 
	 * @param srcPortID
	 *            源板卡端口号
	 */
	public void setSrcPortID(int srcPortID) {
		this.srcPortID = srcPortID;
	}

	/**
	 * 获取源板卡端口号
	 * 
	 * @return srcPortID
	 */
	public int getSrcPortID() {
		return srcPortID;
	}

	/**
	 * 设置源波段号
	 * 
	 * @param srcBandID
	 *            源波段号
	 */
	public void setSrcBandID(int srcBandID) {
		this.srcBandID = srcBandID;
	}

	/**
	 * 获取源波段号
	 * 
	 * @return srcBandID
	 */
	public int getSrcBandID() {
		return srcBandID;
	}

	/**
	 * 设置源波长序号
	 * 
	 * @param srcWaveLenNO
	 *            源波长序号
	 */
	public void setSrcWaveLenNO(int srcWaveLenNO) {
		this.srcWaveLenNO = srcWaveLenNO;
	}

	/**
	 * 获取源波长序号
	 * 
	 * @return srcWaveLenNO
	 */
	public int getSrcWaveLenNO() {
		return srcWaveLenNO;
	}

	/**
	 * 设置目的板卡槽号
	 * 
	 * @param sinkSlotID
	 *            目的板卡槽号
	 */
	public void setSinkSlotID(int sinkSlotID) {
		this.sinkSlotID = sinkSlotID;
	}

	/**
	 * 获取目的板卡槽号
	 * 
	 * @return sinkSlotID
	 */
	public int getSinkSlotID() {
		return sinkSlotID;
	}

	/**
	 * 设置目的板卡端口号
	 * 
	 * @param sinkPortID
	 *            目的板卡端口号
	 */
	public void setSinkPortID(int sinkPortID) {
		this.sinkPortID = sinkPortID;
	}

	/**
	 * 获取目的板卡端口号
	 * 
	 * @return sinkPortID
	 */
	public int getSinkPortID() {
		return sinkPortID;
	}

	/**
	 * 设置目的波段号
	 * 
	 * @param sinkBandID
	 *            目的波段号
	 */
	public void setSinkBandID(int sinkBandID) {
		this.sinkBandID = sinkBandID;
	}

	/**
	 * 获取目的波段号
	 * 
	 * @return sinkBandID
	 */
	public int getSinkBandID() {
		return sinkBandID;
	}

	/**
	 * 设置目的波长序号
	 * 
	 * @param sinkWaveLenNO
	 *            目的波长序号
	 */
	public void setSinkWaveLenNO(int sinkWaveLenNO) {
		this.sinkWaveLenNO = sinkWaveLenNO;
	}

	/**
	 * 获取目的波长序号
	 * 
	 * @return sinkWaveLenNO
	 */
	public int getSinkWaveLenNO() {
		return sinkWaveLenNO;
	}

	/**
	 * 设置所属OXCID
	 * 
	 * @param belongOXCID
	 *            所属OXCID
	 */
	public void setBelongOXCID(int belongOXCID) {
		this.belongOXCID = belongOXCID;
	}

	/**
	 * 获取所属OXCID
	 * 
	 * @return belongOXCID
	 */
	public int getBelongOXCID() {
		return belongOXCID;
	}
	
	public int getSrcCenterFreq()
	{
		return srcCenterFreq;
	}
	
	public void setSrcCenterFreq(int srcCenterFreq)
	{
		this.srcCenterFreq = srcCenterFreq;
	}
	
	public int getSrcBandWidth()
	{
		return srcBandWidth;
	}
	
	public void setSrcBandWidth(int srcBandWidth)
	{
		this.srcBandWidth = srcBandWidth;
	}
	
	public int getSinkCenterFreq()
	{
		return sinkCenterFreq;
	}
	
	public void setSinkCenterFreq(int sinkCenterFreq)
	{
		this.sinkCenterFreq = sinkCenterFreq;
	}
	
	public int getSinkBandWidth()
	{
		return sinkBandWidth;
	}
	
	public void setSinkBandWidth(int sinkBandWidth)
	{
		this.sinkBandWidth = sinkBandWidth;
	}
	
	/**
	 * 判断两个对象（TEOXCDataBean）是否相等
	 * 
	 * @param obj
	 *            目标对象
	 * @return true 或 false
	 */
	public boolean equals(Object obj) {
		// Identity is a shortcut; null or any other type fails the instanceof check and gives
		// false.
		if (this == obj)
			return true;
		if (obj instanceof TEOXCDataBean) {
			TEOXCDataBean t = (TEOXCDataBean) obj;
			// Every one of the sixteen fields must match, and a single differing value, such as
			// sinkPortID 1 against 2, makes the beans unequal.
			return (this.belongOXCID == t.belongOXCID) && (this.manual == t.manual) && (this.oxcID == t.oxcID)
					&& (this.serSource == t.serSource) && (this.sinkBandID == t.sinkBandID)
					&& (this.sinkBandWidth == t.sinkBandWidth) && (this.sinkCenterFreq == t.sinkCenterFreq)
					&& (this.sinkPortID == t.sinkPortID) && (this.sinkSlotID == t.sinkSlotID)
					&& (this.sinkWaveLenNO == t.sinkWaveLenNO) && (this.srcBandID == t.srcBandID)
					&& (this.srcBandWidth == t.srcBandWidth) && (this.srcCenterFreq == t.srcCenterFreq)
					&& (this.srcCenterFreq == t.srcCenterFreq) && (this.srcPortID == t.srcPortID)
					&& (this.srcSlotID == t.srcSlotID) && (this.srcWaveLenNO == t.srcWaveLenNO);
		}
		return false;

	}

	/**
	 * Uses the same sixteen fields as equals, so equal beans always share a hash.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each step multiplies the running value by 31 and adds a field. For example, belongOXCID
		// 2 gives 31*1+2=33, then manual 1 gives 31*33+1=1024. Int overflow later wraps silently,
		// which still gives a usable hash.
		result = prime * result + belongOXCID;
		result = prime * result + manual;
		result = prime * result + oxcID;
		result = prime * result + serSource;
		result = prime * result + sinkBandID;
		result = prime * result + sinkBandWidth;
		result = prime * result + sinkCenterFreq;
		result = prime * result + sinkPortID;
		result = prime * result + sinkSlotID;
		result = prime * result + sinkWaveLenNO;
		result = prime * result + srcBandID;
		result = prime * result + srcBandWidth;
		result = prime * result + srcCenterFreq;
		result = prime * result + srcPortID;
		result = prime * result + srcSlotID;
		result = prime * result + srcWaveLenNO;
		return result;
	}

	/**
	 * 获取是否是手动创建业务
	 * 
	 * @return 0：自动创建 1：手动创建
	 */
	public int getManual() {
		return manual;
	}

	/**
	 * 设置是否是手动创建业务
	 * 
	 * @param manual
	 *            0：自动创建 1：手动创建
	 */
	public void setManual(int manual) {
		this.manual = manual;
	}

	/**
	 * 获取服务源
	 * 
	 * @return serSource 服务源
	 */
	public int getSerSource() {
		return serSource;
	}

	/**
	 * 设置服务源
	 * 
	 * @param serSource
	 *            服务源
	 */
	public void setSerSource(int serSource) {
		this.serSource = serSource;
	}

	@Override
	protected Object clone() {
		TEOXCDataBean oxcDataBean = null;
		try {
			// super.clone already copies every int field, including the center-frequency and width
			// fields. The setter calls that follow write the same values again.
			oxcDataBean = (TEOXCDataBean) super.clone();
			oxcDataBean.setBelongOXCID(getBelongOXCID());
			oxcDataBean.setManual(getManual());
			oxcDataBean.setOxcID(getOxcID());
			oxcDataBean.setSerSource(getSerSource());
			oxcDataBean.setSinkBandID(getSinkBandID());
			oxcDataBean.setSinkPortID(getSinkPortID());
			oxcDataBean.setSinkSlotID(getSinkSlotID());
			oxcDataBean.setSinkWaveLenNO(getSinkWaveLenNO());
			oxcDataBean.setSrcBandID(getSrcBandID());
			oxcDataBean.setSrcPortID(getSrcPortID());
			oxcDataBean.setSrcSlotID(getSrcSlotID());
			oxcDataBean.setSrcWaveLenNO(getSrcWaveLenNO());
		} catch (CloneNotSupportedException e) {
			// Not expected, since the class implements Cloneable; if raised, the error is logged
			// and null is returned, so callers must allow for null.
			TELogFactory.getNormalLogger().error("clone() failed!", e);
		}
		return oxcDataBean;
	}

}
