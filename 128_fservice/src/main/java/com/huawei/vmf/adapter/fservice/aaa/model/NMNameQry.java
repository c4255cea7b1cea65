/*
 * Holds one query record of ten nullable columns and reports the AAA feature through
 * getFeatureName. Each public string constant repeats the name of the private field it goes with.
 * Identity is the parent's equality plus cID alone: hashCode folds cID into super.hashCode, and
 * equals needs super.equals, the same runtime class and an equal cID. The other nine fields never
 * affect equality, so two records whose cID and parent state match compare equal even if their
 * names or addresses differ.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class NMNameQry extends VmfMO {

	private static final long	serialVersionUID		= 1986117466075895616L;
	
	/**
	 * The text of each *_FIELD constant equals the name of one private field below, for example
	 * CIPADDRESS_FIELD is "cIPAddress", so a rename of a field must be mirrored here.
	 */
	public static final String	PID_FIELD				= "pID";
	
	public static final String	CID_FIELD				= "cID";
	
	public static final String	CIPADDRESS_FIELD		= "cIPAddress";
	
	public static final String	CISLOCALNM_FIELD		= "cIsLocalNM";
	
	public static final String	CMEMO_FIELD				= "cMemo";
	
	public static final String	CNMID_FIELD				= "cNMID";
	
	public static final String	CNAME_FIELD				= "cName";
	
	public static final String	COWNER_FIELD			= "cOwner";
	
	public static final String	CTYPE_FIELD				= "cType";
	
	public static final String	CUSERLABEL_FIELD		= "cUserLabel";
	
	private Integer				pID;
	
	private Integer				cID;
	
	private Long				cIPAddress;
	
	private Integer				cIsLocalNM;
	
	private String				cMemo;
	
	private Long				cNMID;
	
	private String				cName;
	
	private String				cOwner;
	
	private Long				cType;
	
	private String				cUserLabel;
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null cID adds 0, giving 31 * super.hashCode(); a cID of 7 over a parent hash h gives
		// 31 * h + 7, which keeps equal records on equal hashes.
		result = prime * result + ((cID == null) ? 0 : cID.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's check runs before the class test and the cast, so the cast below only
		// happens once the parent has accepted obj and the runtime classes match.
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class match means a subclass instance never equals an NMNameQry, even with the
		// same cID.
		if (getClass() != obj.getClass()) {
			return false;
		}
		NMNameQry other = (NMNameQry) obj;
		// Two records with null cID count as equal; a null cID never equals a non-null one.
		if (cID == null) {
			return other.cID == null;
		}
		else
			return cID.equals(other.cID);
	}
	
	public Integer getpID() {
		return pID;
	}
	
	public void setpID(Integer pID) {
		this.pID = pID;
	}
	
	public Integer getcID() {
		return cID;
	}
	
	public void setcID(Integer cID) {
		this.cID = cID;
	}
	
	public Long getcIPAddress() {
		return cIPAddress;
	}
	
	public void setcIPAddress(Long cIPAddress) {
		this.cIPAddress = cIPAddress;
	}
	
	public Integer getcIsLocalNM() {
		return cIsLocalNM;
	}
	
	public void setcIsLocalNM(Integer cIsLocalNM) {
		this.cIsLocalNM = cIsLocalNM;
	}
	
	public String getcMemo() {
		return cMemo;
	}
	
	public void setcMemo(String cMemo) {
		this.cMemo = cMemo;
	}
	
	public Long getcNMID() {
		return cNMID;
	}
	
	public void setcNMID(Long cNMID) {
		this.cNMID = cNMID;
	}
	
	public String getcName() {
		return cName;
	}
	
	public void setcName(String cName) {
		this.cName = cName;
	}
	
	public String getcOwner() {
		return cOwner;
	}
	
	public void setcOwner(String cOwner) {
		this.cOwner = cOwner;
	}
	
	public Long getcType() {
		return cType;
	}
	
	public void setcType(Long cType) {
		this.cType = cType;
	}
	
	public String getcUserLabel() {
		return cUserLabel;
	}
	
	public void setcUserLabel(String cUserLabel) {
		this.cUserLabel = cUserLabel;
	}
	
	/**
	 * Returns the same feature value as User, so both records are grouped under AAA.
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.AAA;
	}
	
}
