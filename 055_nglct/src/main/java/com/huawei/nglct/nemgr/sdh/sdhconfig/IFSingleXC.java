/*
 * Holds one single cross-connection: source and sink slot, port, path and type values, plus
 * protection group, bind, state, level, flag and error fields and a name-value attribute list.
 * Identity for equals and hashCode is only the source and sink slot, port, high and low path
 * numbers and the XC level. Records that differ only in ID, state or attributes therefore match in
 * hash-based collections and list lookups. updateSubAttribsMap replaces the attribute list's
 * contents in place rather than swapping the object.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.TENVList;

public class IFSingleXC{
	private static final int XCTTPT_LU	 = 0;
	private static final int XCTTPT_TU   = 1;
	private static final int XCTTPT_ALL  = 2;
			
	private static final int LSNTOPO_NON_SPECIFIC      = 0;   // non-specific except SNCP
	private static final int LSNTOPO_NP_LINE           = 1;   // non-protected line
	private static final int LSNTOPO_CHAIN_MSP_PLUS    = 2;   // norm + chain + plus
	private static final int LSNTOPO_CHAIN_MSP_COLON   = 3;   // norm + chain + colon
	
	private static final int LSNTOPO_BPSR         = 4;
	private static final int LSNTOPO_UPSR         = 5;
	
	private static final int LSNTOPO_2WIRE_ULSR      = 6;
	private static final int LSNTOPO_2WIRE_ULSR_MAIN = 7;
	private static final int LSNTOPO_2WIRE_ULSR_SLAVE= 8;
	
	private static final int LSNTOPO_2WIRE_BLSR      = 9;
	private static final int LSNTOPO_2WIRE_BLSR_MAIN = 10;
	private static final int LSNTOPO_2WIRE_BLSR_SLAVE= 11;
	
	private static final int LSNTOPO_4WIRE_BLSR= 12;
	
	private static final int LSNTOPO_UNI_SNCP    = 13;
	private static final int LSNTOPO_UNI_SNCP_MAIN= 14;
	private static final int LSNTOPO_UNI_SNCP_SLAVE= 15;
		
	private static final int LSNTOPO_BI_SNCP     = 16;
	private static final int LSNTOPO_BI_SNCP_MAIN= 17;
	private static final int LSNTOPO_BI_SNCP_SLAVE= 18;
	
	private static final int LSNTOPO_REG         = 19;
	
	private static final int LSNTOPO_NP_RING     = 20;
	
	/**
	 * Three codes for m_bCopyXC; the unknown code stays in place until setM_bCopyXC stores
	 * something else.
	 */
	private static final int IS_SDH_COPY_XC			= 0x01;
	private static final int ISNOT_SDH_COPY_XC		= 0x00;
	private static final int UNKNOWE_SDH_COPY_XC	= 0xff;
	private int m_singleXCID;
	private int m_srcLgcID;
	private int m_srcSlotID;
	private int m_srcPortID;
	private int m_srcTTpType;
	private int m_srcHPathNo;
	private int m_srcLPathNo;
	private int m_snkLgcID;
	private int m_snkSlotID;
	private int m_snkPortID;
	private int m_snkTTpType;
	private int m_snkHPathNo;
	private int m_snkLPathNo;
	private int m_nPGNo;
	private int m_nBindGroupNo;
	private int m_activateState;
	private int m_xcLevel;  //95 96 97 98
	private int m_nBindXCNum;
	private int m_xcFlag;
	/**
	 * Created once per object and never reassigned; updateSubAttribsMap refills it and getM_nvList
	 * hands out this same instance.
	 */
	private TENVList m_nvList = new TENVList();
	private int m_belongToCircuit;
	/**
	 * m_serialID and both protection types are set to 0 explicitly; the other int fields get
	 * Java's default 0 as well, except m_bCopyXC.
	 */
	private int m_serialID = 0;
	private int m_srcProType = 0;
	private int m_snkProType = 0;
	private int m_errCode;
	private int m_bCopyXC = UNKNOWE_SDH_COPY_XC;
	/**
	 * Folds the same nine fields that equals compares, each step doing result = 31 * result +
	 * field, so equal objects always hash alike. Example: with every field 0 except m_xcLevel = 2,
	 * eight steps give 31^8 and the last gives 31^9 + 2, wrapped to int.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_snkHPathNo;
		result = prime * result + m_snkLPathNo;
		result = prime * result + m_snkPortID;
		result = prime * result + m_snkSlotID;
		result = prime * result + m_srcHPathNo;
		result = prime * result + m_srcLPathNo;
		result = prime * result + m_srcPortID;
		result = prime * result + m_srcSlotID;
		result = prime * result + m_xcLevel;
		return result;
	}
	/**
	 * Comparing getClass values means a subclass instance never equals a plain IFSingleXC. Fields
	 * are then checked in hashCode's order, returning false at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		IFSingleXC other = (IFSingleXC) obj;
		if (m_snkHPathNo != other.m_snkHPathNo)
			return false;
		if (m_snkLPathNo != other.m_snkLPathNo)
			return false;
		if (m_snkPortID != other.m_snkPortID)
			return false;
		if (m_snkSlotID != other.m_snkSlotID)
			return false;
		if (m_srcHPathNo != other.m_srcHPathNo)
			return false;
		if (m_srcLPathNo != other.m_srcLPathNo)
			return false;
		if (m_srcPortID != other.m_srcPortID)
			return false;
		if (m_srcSlotID != other.m_srcSlotID)
			return false;
		if (m_xcLevel != other.m_xcLevel)
			return false;
		return true;
	}
	
	/**
	 * Drops every existing attribute before copying all entries from nvList's map, so nvList must
	 * be non-null. The target object stays the same, so references obtained from getM_nvList see
	 * the new contents.
	 */
	public void updateSubAttribsMap(TENVList nvList){
		this.m_nvList.clear();
		this.m_nvList.getNvList().putAll(nvList.getNvList());
	}
	
	public int getM_activateState() {
		return m_activateState;
	}
	public void setM_activateState(int mActivateState) {
		m_activateState = mActivateState;
	}
	public int getM_bCopyXC() {
		return m_bCopyXC;
	}
	/**
	 * Any int is stored unchecked; the three copy-XC codes above are the values this class itself
	 * defines.
	 */
	public void setM_bCopyXC(int mBCopyXC) {
		m_bCopyXC = mBCopyXC;
	}
	public int getM_belongToCircuit() {
		return m_belongToCircuit;
	}
	public void setM_belongToCircuit(int m_belongToFac) {
		this.m_belongToCircuit = m_belongToFac;
	}
	public int getM_errCode() {
		return m_errCode;
	}
	public void setM_errCode(int mErrCode) {
		m_errCode = mErrCode;
	}
	public int getM_nBindGroupNo() {
		return m_nBindGroupNo;
	}
	public void setM_nBindGroupNo(int mNBindGroupNo) {
		m_nBindGroupNo = mNBindGroupNo;
	}
	public int getM_nBindXCNum() {
		return m_nBindXCNum;
	}
	public void setM_nBindXCNum(int mNBindXCNum) {
		m_nBindXCNum = mNBindXCNum;
	}
	public int getM_nPGNo() {
		return m_nPGNo;
	}
	public void setM_nPGNo(int mNPGNo) {
		m_nPGNo = mNPGNo;
	}
	public int getM_serialID() {
		return m_serialID;
	}
	public void setM_serialID(int m_serialid) {
		m_serialID = m_serialid;
	}
	public int getM_singleXCID() {
		return m_singleXCID;
	}
	public void setM_singleXCID(int mSingleXCID) {
		m_singleXCID = mSingleXCID;
	}
	public int getM_snkHPathNo() {
		return m_snkHPathNo;
	}
	public void setM_snkHPathNo(int mSnkHPathNo) {
		m_snkHPathNo = mSnkHPathNo;
	}
	public int getM_snkLgcID() {
		return m_snkLgcID;
	}
	public void setM_snkLgcID(int mSnkLgcID) {
		m_snkLgcID = mSnkLgcID;
	}
	public int getM_snkLPathNo() {
		return m_snkLPathNo;
	}
	public void setM_snkLPathNo(int mSnkLPathNo) {
		m_snkLPathNo = mSnkLPathNo;
	}
	public int getM_snkPortID() {
		return m_snkPortID;
	}
	public void setM_snkPortID(int mSnkPortID) {
		m_snkPortID = mSnkPortID;
	}
	public int getM_snkProType() {
		return m_snkProType;
	}
	public void setM_snkProType(int mSnkProType) {
		m_snkProType = mSnkProType;
	}
	public int getM_snkSlotID() {
		return m_snkSlotID;
	}
	public void setM_snkSlotID(int mSnkSlotID) {
		m_snkSlotID = mSnkSlotID;
	}
	public int getM_snkTTpType() {
		return m_snkTTpType;
	}
	public void setM_snkTTpType(int mSnkTTpType) {
		m_snkTTpType = mSnkTTpType;
	}
	public int getM_srcHPathNo() {
		return m_srcHPathNo;
	}
	public void setM_srcHPathNo(int mSrcHPathNo) {
		m_srcHPathNo = mSrcHPathNo;
	}
	public int getM_srcLgcID() {
		return m_srcLgcID;
	}
	public void setM_srcLgcID(int mSrcLgcID) {
		m_srcLgcID = mSrcLgcID;
	}
	public int getM_srcLPathNo() {
		return m_srcLPathNo;
	}
	public void setM_srcLPathNo(int mSrcLPathNo) {
		m_srcLPathNo = mSrcLPathNo;
	}
	public int getM_srcPortID() {
		return m_srcPortID;
	}
	public void setM_srcPortID(int mSrcPortID) {
		m_srcPortID = mSrcPortID;
	}
	public int getM_srcProType() {
		return m_srcProType;
	}
	public void setM_srcProType(int mSrcProType) {
		m_srcProType = mSrcProType;
	}
	public int getM_srcSlotID() {
		return m_srcSlotID;
	}
	public void setM_srcSlotID(int mSrcSlotID) {
		m_srcSlotID = mSrcSlotID;
	}
	public int getM_srcTTpType() {
		return m_srcTTpType;
	}
	public void setM_srcTTpType(int mSrcTTpType) {
		m_srcTTpType = mSrcTTpType;
	}
	public int getM_xcFlag() {
		return m_xcFlag;
	}
	public void setM_xcFlag(int mXcFlag) {
		m_xcFlag = mXcFlag;
	}
	public int getM_xcLevel() {
		return m_xcLevel;
	}
	/**
	 * m_xcLevel and the eight endpoint fields feed equals and hashCode, so changing any of them
	 * while the object is in a HashSet or is a HashMap key leaves it filed under its old hash.
	 */
	public void setM_xcLevel(int mXcLevel) {
		m_xcLevel = mXcLevel;
	}
	/**
	 * Returns the field itself, not a copy; changes made through it change this cross-connection's
	 * attributes.
	 */
	public TENVList getM_nvList() {
		return m_nvList;
	}

}
