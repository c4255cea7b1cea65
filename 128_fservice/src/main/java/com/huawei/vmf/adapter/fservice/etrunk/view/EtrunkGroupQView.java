/*
 * Holds one query result for a trunk group as a flat bean: a single query key, iMcTrunkID, plus
 * two mirrored blocks of device settings and status, one for the left device and one for the
 * right. Public String constants name the keys, and their values spell the private field names
 * exactly, so each constant stands for its field by name. The getters and setters only read and
 * write their field, with no checks, copies or conversions, so there is no call order to follow
 * and any field may stay null. Most fields are String even where the name starts with i; only the
 * trunk id and the two device ids are Integer.
 */
package com.huawei.vmf.adapter.fservice.etrunk.view;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Extends VmfMO. The only inherited member overridden here is getFeatureName, which this view
 * answers with null.
 */
public class EtrunkGroupQView extends VmfMO
{
	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old id fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3596125628491646842L;

	/*-------------------------------查询条件-----------------------------------------*/
	public static final String ETRUNK_ID = "iMcTrunkID";
	
	/*-------------------------------左1-----------------------------------------*/
	public static final String LEFT_DEV_ID = "iLeftDevID";
	/**
	 * Left-device keys, in the same order as the left fields below; for example LEFT_DEV_NAME is
	 * "strLeftDevName", the field that getStrLeftDevName returns. Renaming a field without its
	 * constant breaks that one-to-one match.
	 */
	public static final String LEFT_DEV_NAME = "strLeftDevName";
	public static final String LEFT_DEV_IP = "strLeftIPAddr";
	public static final String LEFT_SYS_ID = "strLeftMcTrunkSystemId";
	public static final String LEFT_PRIORITY = "iLeftMcTrunkPriority";
	public static final String LEFT_SOURCE_ADDR = "strLeftMcTrunkSourceIpAddr";
	public static final String LEFT_PEER_ADDR = "strLeftMcTrunkPeerIpAddr";
	/**
	 * Here the constant name and its value differ: LEFT_TIMER_MULT maps to
	 * iLeftMcTrunkRecvFailTimeMult and LEFT_TIMER_HELLO to iLeftMcTrunkSendPeriod, so search by
	 * the value, not the constant name, to find the accessor.
	 */
	public static final String LEFT_TIMER_MULT = "iLeftMcTrunkRecvFailTimeMult";
	public static final String LEFT_TIMER_HELLO = "iLeftMcTrunkSendPeriod";
	/**
	 * LEFT_REVERT_DELAY maps to the field iLeftMcTrunkRevertTime, read through
	 * getiLeftMcTrunkRevertTime.
	 */
	public static final String LEFT_REVERT_DELAY = "iLeftMcTrunkRevertTime";
	public static final String LEFT_BFD_SESS_NAME = "strLeftMcTrunkBfdSessionName";
	/**
	 * The key type and the key itself are separate entries; the type is an i-prefixed String field
	 * and the key a str-prefixed one, so their accessors sit in different groups of the class.
	 */
	public static final String LEFT_SECURITY_KEY_TYPE = "iLeftMcTrunkSecurityKeyType";
	public static final String LEFT_SECURITY_KEY = "strLeftMcTrunkSecurityKey";
	public static final String LEFT_PEER_SYSID = "strLeftMcTrunkPeerSystemId";
	/**
	 * LEFT_STATE and LEFT_CAUSATION map to the Status and StatusReason fields, read through
	 * getiLeftMcTrunkStatus and getiLeftMcTrunkStatusReason.
	 */
	public static final String LEFT_STATE = "iLeftMcTrunkStatus";
	public static final String LEFT_CAUSATION = "iLeftMcTrunkStatusReason";
	public static final String LEFT_DESCRIPTION = "iLeftMcTrunkDescription";
	public static final String LEFT_BFD_ENABLE = "iLeftAutoBfdEnable";
	public static final String LEFT_BFD_IFNAME = "strLeftAutoBfdTrackIfName";
	public static final String LEFT_BFD_TXINTERVAL = "iLeftAutoBfdTxInterval";
	public static final String LEFT_BFD_RXINTERVAL = "iLeftAutoBfdRxInterval";
	public static final String LEFT_BFD_DETECT_MULT = "iLeftBfdDetectMult";
	/**
	 * The LACP pair also splits across naming styles: the system id is a str- field and the
	 * priority an i- field, but both hold String values.
	 */
	public static final String LEFT_LACP_SYSID = "strLeftMcTrunkLACPSystemID";
	public static final String LEFT_LACP_PRIORITY = "iLeftMcTrunkLACPSystemPrio";
	
	/*-------------------------------右1-----------------------------------------*/
	public static final String RIGHT_DEV_ID = "iRightDevID";
	/**
	 * Right-device keys mirror the left ones in the same order, with Left replaced by Right in
	 * each value; for example RIGHT_TIMER_HELLO is "iRightMcTrunkSendPeriod".
	 */
	public static final String RIGHT_DEV_NAME = "strRightDevName";
	public static final String RIGHT_DEV_IP = "strRightIPAddr";
	public static final String RIGHT_SYS_ID = "strRightMcTrunkSystemId";
	public static final String RIGHT_PRIORITY = "iRightMcTrunkPriority";
	public static final String RIGHT_SOURCE_ADDR = "strRightMcTrunkSourceIpAddr";
	public static final String RIGHT_PEER_ADDR = "strRightMcTrunkPeerIpAddr";
	public static final String RIGHT_TIMER_MULT = "iRightMcTrunkRecvFailTimeMult";
	public static final String RIGHT_TIMER_HELLO = "iRightMcTrunkSendPeriod";
	public static final String RIGHT_REVERT_DELAY = "iRightMcTrunkRevertTime";
	public static final String RIGHT_BFD_SESS_NAME = "strRightMcTrunkBfdSessionName";
	public static final String RIGHT_SECURITY_KEY_TYPE = "iRightMcTrunkSecurityKeyType";
	public static final String RIGHT_SECURITY_KEY = "strRightMcTrunkSecurityKey";
	public static final String RIGHT_PEER_SYSID = "strRightMcTrunkPeerSystemId";
	public static final String RIGHT_STATE = "iRightMcTrunkStatus";
	public static final String RIGHT_CAUSATION = "iRightMcTrunkStatusReason";
	public static final String RIGHT_DESCRIPTION = "iRightMcTrunkDescription";
	public static final String RIGHT_BFD_ENABLE = "iRightAutoBfdEnable";
	public static final String RIGHT_BFD_IFNAME = "strRightAutoBfdTrackIfName";
	public static final String RIGHT_BFD_TXINTERVAL = "iRightAutoBfdTxInterval";
	public static final String RIGHT_BFD_RXINTERVAL = "iRightAutoBfdRxInterval";
	public static final String RIGHT_BFD_DETECT_MULT = "iRightBfdDetectMult";
	public static final String RIGHT_LACP_SYSID = "strRightMcTrunkLACPSystemID";
	public static final String RIGHT_LACP_PRIORITY = "iRightMcTrunkLACPSystemPrio";
	
	/*-------------------------------查询条件-----------------------------------------*/
	private Integer iMcTrunkID;
	
	/*-------------------------------左1-----------------------------------------*/
	private Integer iLeftDevID;
	/**
	 * Apart from iLeftDevID, every left field is a String, including the i-prefixed ones such as
	 * iLeftMcTrunkPriority or iLeftAutoBfdTxInterval. Numbers therefore arrive and leave as text,
	 * and nothing here checks that they parse.
	 */
	private String strLeftDevName;
	private String strLeftIPAddr;
	private String strLeftMcTrunkSystemId;
	private String iLeftMcTrunkPriority;
	private String strLeftMcTrunkSourceIpAddr;
	private String strLeftMcTrunkPeerIpAddr;
	private String iLeftMcTrunkRecvFailTimeMult;
	private String iLeftMcTrunkSendPeriod;
	private String iLeftMcTrunkRevertTime;
	private String strLeftMcTrunkBfdSessionName;
	private String iLeftMcTrunkSecurityKeyType;
	/**
	 * Holds the key as the String given to its setter. getStrLeftMcTrunkSecurityKey hands it back
	 * unchanged, with no masking in this class.
	 */
	private String strLeftMcTrunkSecurityKey;
	private String strLeftMcTrunkPeerSystemId;
	private String iLeftMcTrunkStatus;
	private String iLeftMcTrunkStatusReason;
	private String iLeftMcTrunkDescription;
	private String iLeftAutoBfdEnable;
	private String strLeftAutoBfdTrackIfName;
	private String iLeftAutoBfdTxInterval;
	private String iLeftAutoBfdRxInterval;
	private String iLeftBfdDetectMult;
	private String strLeftMcTrunkLACPSystemID;
	private String iLeftMcTrunkLACPSystemPrio;
	
	/*-------------------------------右1-----------------------------------------*/
	private Integer iRightDevID;
	/**
	 * The right block has the same layout and types as the left: only iRightDevID is Integer.
	 */
	private String strRightDevName;
	private String strRightIPAddr;
	private String strRightMcTrunkSystemId;
	private String iRightMcTrunkPriority;
	private String strRightMcTrunkSourceIpAddr;
	private String strRightMcTrunkPeerIpAddr;
	private String iRightMcTrunkRecvFailTimeMult;
	private String iRightMcTrunkSendPeriod;
	private String iRightMcTrunkRevertTime;
	private String strRightMcTrunkBfdSessionName;
	private String iRightMcTrunkSecurityKeyType;
	private String strRightMcTrunkSecurityKey;
	private String strRightMcTrunkPeerSystemId;
	private String iRightMcTrunkStatus;
	private String iRightMcTrunkStatusReason;
	private String iRightMcTrunkDescription;
	private String iRightAutoBfdEnable;
	private String strRightAutoBfdTrackIfName;
	private String iRightAutoBfdTxInterval;
	private String iRightAutoBfdRxInterval;
	private String iRightBfdDetectMult;
	private String strRightMcTrunkLACPSystemID;
	private String iRightMcTrunkLACPSystemPrio;

	
	/*-------------------------------查询条件-----------------------------------------*/
	public Integer getiMcTrunkID() {
		return iMcTrunkID;
	}
	
	/**
	 * The single query-condition value. As an Integer it can be set to null, which getiMcTrunkID
	 * then returns as is, so a caller that unboxes it to int gets a NullPointerException.
	 */
	public void setiMcTrunkID(Integer iMcTrunkID) {
		this.iMcTrunkID = iMcTrunkID;
	}

	/*-------------------------------左1-----------------------------------------*/
	public Integer getiLeftDevID() {
		return iLeftDevID;
	}

	/**
	 * The device id is boxed too: null is stored as given, and the same unboxing rule applies to
	 * callers of getiLeftDevID.
	 */
	public void setiLeftDevID(Integer iLeftDevID) {
		this.iLeftDevID = iLeftDevID;
	}

	public String getiLeftMcTrunkPriority() {
		return iLeftMcTrunkPriority;
	}

	/**
	 * Stores the priority text as given. A value such as "100" is not parsed, and a non-numeric
	 * string is kept just the same.
	 */
	public void setiLeftMcTrunkPriority(String iLeftMcTrunkPriority) {
		this.iLeftMcTrunkPriority = iLeftMcTrunkPriority;
	}

	public String getiLeftMcTrunkRecvFailTimeMult() {
		return iLeftMcTrunkRecvFailTimeMult;
	}

	/**
	 * Only the multiplier is stored; it is not combined with iLeftMcTrunkSendPeriod into any
	 * derived time in this class.
	 */
	public void setiLeftMcTrunkRecvFailTimeMult(String iLeftMcTrunkRecvFailTimeMult) {
		this.iLeftMcTrunkRecvFailTimeMult = iLeftMcTrunkRecvFailTimeMult;
	}

	public String getiLeftMcTrunkSendPeriod() {
		return iLeftMcTrunkSendPeriod;
	}

	public void setiLeftMcTrunkSendPeriod(String iLeftMcTrunkSendPeriod) {
		this.iLeftMcTrunkSendPeriod = iLeftMcTrunkSendPeriod;
	}

	public String getiLeftMcTrunkRevertTime() {
		return iLeftMcTrunkRevertTime;
	}

	public void setiLeftMcTrunkRevertTime(String iLeftMcTrunkRevertTime) {
		this.iLeftMcTrunkRevertTime = iLeftMcTrunkRevertTime;
	}

	public String getiLeftMcTrunkSecurityKeyType() {
		return iLeftMcTrunkSecurityKeyType;
	}

	public void setiLeftMcTrunkSecurityKeyType(String iLeftMcTrunkSecurityKeyType) {
		// The key type is held apart from strLeftMcTrunkSecurityKey; setting one does not change
		// or validate the other.
		this.iLeftMcTrunkSecurityKeyType = iLeftMcTrunkSecurityKeyType;
	}

	public String getiLeftMcTrunkStatus() {
		return iLeftMcTrunkStatus;
	}

	public void setiLeftMcTrunkStatus(String iLeftMcTrunkStatus) {
		// The status text is stored as given and is not checked against iLeftMcTrunkStatusReason.
		this.iLeftMcTrunkStatus = iLeftMcTrunkStatus;
	}

	public String getiLeftMcTrunkStatusReason() {
		return iLeftMcTrunkStatusReason;
	}

	public void setiLeftMcTrunkStatusReason(String iLeftMcTrunkStatusReason) {
		this.iLeftMcTrunkStatusReason = iLeftMcTrunkStatusReason;
	}

	public String getiLeftMcTrunkDescription() {
		return iLeftMcTrunkDescription;
	}

	public void setiLeftMcTrunkDescription(String iLeftMcTrunkDescription) {
		this.iLeftMcTrunkDescription = iLeftMcTrunkDescription;
	}

	public String getiLeftAutoBfdEnable() {
		return iLeftAutoBfdEnable;
	}
	
	/**
	 * The enable flag is a String, not a boolean, so whatever text the caller passes is kept and
	 * no on/off meaning is applied here.
	 */
	public void setiLeftAutoBfdEnable(String iLeftAutoBfdEnable) {
		this.iLeftAutoBfdEnable = iLeftAutoBfdEnable;
	}

	public String getiLeftAutoBfdTxInterval() {
		return iLeftAutoBfdTxInterval;
	}

	/**
	 * The Tx and Rx intervals are separate fields with separate setters; setting one leaves the
	 * other as it was, so both must be set to change both.
	 */
	public void setiLeftAutoBfdTxInterval(String iLeftAutoBfdTxInterval) {
		this.iLeftAutoBfdTxInterval = iLeftAutoBfdTxInterval;
	}

	public String getiLeftAutoBfdRxInterval() {
		return iLeftAutoBfdRxInterval;
	}

	public void setiLeftAutoBfdRxInterval(String iLeftAutoBfdRxInterval) {
		this.iLeftAutoBfdRxInterval = iLeftAutoBfdRxInterval;
	}

	public String getiLeftBfdDetectMult() {
		return iLeftBfdDetectMult;
	}

	/**
	 * Stored as text, like the other i-prefixed left values after the device id.
	 */
	public void setiLeftBfdDetectMult(String iLeftBfdDetectMult) {
		this.iLeftBfdDetectMult = iLeftBfdDetectMult;
	}

	public String getiLeftMcTrunkLACPSystemPrio() {
		return iLeftMcTrunkLACPSystemPrio;
	}

	public void setiLeftMcTrunkLACPSystemPrio(String iLeftMcTrunkLACPSystemPrio) {
		this.iLeftMcTrunkLACPSystemPrio = iLeftMcTrunkLACPSystemPrio;
	}
	
	/*-------------------------------右1-----------------------------------------*/
	public Integer getiRightDevID() {
		return iRightDevID;
	}
	
	/**
	 * The right device id follows the same rule as the left one: an Integer that may hold null and
	 * is returned without a default.
	 */
	public void setiRightDevID(Integer iRightDevID) {
		this.iRightDevID = iRightDevID;
	}
	
	public String getiRightMcTrunkPriority() {
		return iRightMcTrunkPriority;
	}

	public void setiRightMcTrunkPriority(String iRightMcTrunkPriority) {
		this.iRightMcTrunkPriority = iRightMcTrunkPriority;
	}

	public String getiRightMcTrunkRecvFailTimeMult() {
		return iRightMcTrunkRecvFailTimeMult;
	}

	/**
	 * Right-side counterpart of setiLeftMcTrunkRecvFailTimeMult, keyed by RIGHT_TIMER_MULT.
	 */
	public void setiRightMcTrunkRecvFailTimeMult(
			String iRightMcTrunkRecvFailTimeMult) {
		this.iRightMcTrunkRecvFailTimeMult = iRightMcTrunkRecvFailTimeMult;
	}

	public String getiRightMcTrunkSendPeriod() {
		return iRightMcTrunkSendPeriod;
	}

	public void setiRightMcTrunkSendPeriod(String iRightMcTrunkSendPeriod) {
		this.iRightMcTrunkSendPeriod = iRightMcTrunkSendPeriod;
	}

	public String getiRightMcTrunkRevertTime() {
		return iRightMcTrunkRevertTime;
	}

	public void setiRightMcTrunkRevertTime(String iRightMcTrunkRevertTime) {
		this.iRightMcTrunkRevertTime = iRightMcTrunkRevertTime;
	}

	public String getiRightMcTrunkSecurityKeyType() {
		return iRightMcTrunkSecurityKeyType;
	}

	public void setiRightMcTrunkSecurityKeyType(String iRightMcTrunkSecurityKeyType) {
		this.iRightMcTrunkSecurityKeyType = iRightMcTrunkSecurityKeyType;
	}

	public String getiRightMcTrunkStatus() {
		return iRightMcTrunkStatus;
	}

	/**
	 * Right status text, keyed by RIGHT_STATE, is stored without any check against the left
	 * status.
	 */
	public void setiRightMcTrunkStatus(String iRightMcTrunkStatus) {
		this.iRightMcTrunkStatus = iRightMcTrunkStatus;
	}

	public String getiRightMcTrunkStatusReason() {
		return iRightMcTrunkStatusReason;
	}

	public void setiRightMcTrunkStatusReason(String iRightMcTrunkStatusReason) {
		this.iRightMcTrunkStatusReason = iRightMcTrunkStatusReason;
	}

	public String getiRightMcTrunkDescription() {
		return iRightMcTrunkDescription;
	}

	public void setiRightMcTrunkDescription(String iRightMcTrunkDescription) {
		this.iRightMcTrunkDescription = iRightMcTrunkDescription;
	}

	public String getiRightAutoBfdEnable() {
		return iRightAutoBfdEnable;
	}

	/**
	 * The right enable flag is kept as its own String and is not derived from the left flag; the
	 * two sides change independently.
	 */
	public void setiRightAutoBfdEnable(String iRightAutoBfdEnable) {
		this.iRightAutoBfdEnable = iRightAutoBfdEnable;
	}

	public String getiRightAutoBfdTxInterval() {
		return iRightAutoBfdTxInterval;
	}

	public void setiRightAutoBfdTxInterval(String iRightAutoBfdTxInterval) {
		this.iRightAutoBfdTxInterval = iRightAutoBfdTxInterval;
	}

	public String getiRightAutoBfdRxInterval() {
		return iRightAutoBfdRxInterval;
	}

	public void setiRightAutoBfdRxInterval(String iRightAutoBfdRxInterval) {
		this.iRightAutoBfdRxInterval = iRightAutoBfdRxInterval;
	}

	public String getiRightBfdDetectMult() {
		return iRightBfdDetectMult;
	}

	public void setiRightBfdDetectMult(String iRightBfdDetectMult) {
		this.iRightBfdDetectMult = iRightBfdDetectMult;
	}

	public String getiRightMcTrunkLACPSystemPrio() {
		return iRightMcTrunkLACPSystemPrio;
	}

	public void setiRightMcTrunkLACPSystemPrio(String iRightMcTrunkLACPSystemPrio) {
		this.iRightMcTrunkLACPSystemPrio = iRightMcTrunkLACPSystemPrio;
	}


	/**
	 * Returns null instead of a FeatureName, so any code that calls this through VmfMO gets null
	 * for this view and must not dereference the result.
	 */
	@Override
    public FeatureName getFeatureName()
    {
        return null;
    }

	/**
	 * From here the str-prefixed accessors follow, left side first and then right, while the
	 * i-prefixed ones sit above getFeatureName, so a new field may need accessors in either group.
	 */
	public String getStrLeftDevName() {
		return strLeftDevName;
	}

	public void setStrLeftDevName(String strLeftDevName) {
		this.strLeftDevName = strLeftDevName;
	}

	public String getStrLeftIPAddr() {
		return strLeftIPAddr;
	}

	public void setStrLeftIPAddr(String strLeftIPAddr) {
		this.strLeftIPAddr = strLeftIPAddr;
	}

	public String getStrLeftMcTrunkSystemId() {
		return strLeftMcTrunkSystemId;
	}

	public void setStrLeftMcTrunkSystemId(String strLeftMcTrunkSystemId) {
		this.strLeftMcTrunkSystemId = strLeftMcTrunkSystemId;
	}

	public String getStrLeftMcTrunkSourceIpAddr() {
		return strLeftMcTrunkSourceIpAddr;
	}

	public void setStrLeftMcTrunkSourceIpAddr(String strLeftMcTrunkSourceIpAddr) {
		this.strLeftMcTrunkSourceIpAddr = strLeftMcTrunkSourceIpAddr;
	}

	public String getStrLeftMcTrunkPeerIpAddr() {
		return strLeftMcTrunkPeerIpAddr;
	}

	public void setStrLeftMcTrunkPeerIpAddr(String strLeftMcTrunkPeerIpAddr) {
		this.strLeftMcTrunkPeerIpAddr = strLeftMcTrunkPeerIpAddr;
	}

	public String getStrLeftMcTrunkBfdSessionName() {
		return strLeftMcTrunkBfdSessionName;
	}

	public void setStrLeftMcTrunkBfdSessionName(String strLeftMcTrunkBfdSessionName) {
		this.strLeftMcTrunkBfdSessionName = strLeftMcTrunkBfdSessionName;
	}

	public String getStrLeftMcTrunkSecurityKey() {
		return strLeftMcTrunkSecurityKey;
	}

	/**
	 * The key is stored by reference exactly as passed; the constant LEFT_SECURITY_KEY names this
	 * field.
	 */
	public void setStrLeftMcTrunkSecurityKey(String strLeftMcTrunkSecurityKey) {
		this.strLeftMcTrunkSecurityKey = strLeftMcTrunkSecurityKey;
	}

	public String getStrLeftMcTrunkPeerSystemId() {
		return strLeftMcTrunkPeerSystemId;
	}

	public void setStrLeftMcTrunkPeerSystemId(String strLeftMcTrunkPeerSystemId) {
		this.strLeftMcTrunkPeerSystemId = strLeftMcTrunkPeerSystemId;
	}

	public String getStrLeftAutoBfdTrackIfName() {
		return strLeftAutoBfdTrackIfName;
	}

	public void setStrLeftAutoBfdTrackIfName(String strLeftAutoBfdTrackIfName) {
		this.strLeftAutoBfdTrackIfName = strLeftAutoBfdTrackIfName;
	}

	public String getStrLeftMcTrunkLACPSystemID() {
		return strLeftMcTrunkLACPSystemID;
	}

	public void setStrLeftMcTrunkLACPSystemID(String strLeftMcTrunkLACPSystemID) {
		this.strLeftMcTrunkLACPSystemID = strLeftMcTrunkLACPSystemID;
	}

	/**
	 * Right-side str- accessors begin here and mirror the left ones above in the same order.
	 */
	public String getStrRightDevName() {
		return strRightDevName;
	}

	public void setStrRightDevName(String strRightDevName) {
		this.strRightDevName = strRightDevName;
	}

	public String getStrRightIPAddr() {
		return strRightIPAddr;
	}

	public void setStrRightIPAddr(String strRightIPAddr) {
		this.strRightIPAddr = strRightIPAddr;
	}

	public String getStrRightMcTrunkSystemId() {
		return strRightMcTrunkSystemId;
	}

	public void setStrRightMcTrunkSystemId(String strRightMcTrunkSystemId) {
		this.strRightMcTrunkSystemId = strRightMcTrunkSystemId;
	}

	public String getStrRightMcTrunkSourceIpAddr() {
		return strRightMcTrunkSourceIpAddr;
	}

	public void setStrRightMcTrunkSourceIpAddr(String strRightMcTrunkSourceIpAddr) {
		this.strRightMcTrunkSourceIpAddr = strRightMcTrunkSourceIpAddr;
	}

	public String getStrRightMcTrunkPeerIpAddr() {
		return strRightMcTrunkPeerIpAddr;
	}

	public void setStrRightMcTrunkPeerIpAddr(String strRightMcTrunkPeerIpAddr) {
		this.strRightMcTrunkPeerIpAddr = strRightMcTrunkPeerIpAddr;
	}

	public String getStrRightMcTrunkBfdSessionName() {
		return strRightMcTrunkBfdSessionName;
	}

	/**
	 * Right counterpart of setStrLeftMcTrunkBfdSessionName, keyed by RIGHT_BFD_SESS_NAME.
	 */
	public void setStrRightMcTrunkBfdSessionName(
			String strRightMcTrunkBfdSessionName) {
		this.strRightMcTrunkBfdSessionName = strRightMcTrunkBfdSessionName;
	}

	public String getStrRightMcTrunkSecurityKey() {
		return strRightMcTrunkSecurityKey;
	}

	/**
	 * Right-side key holder, independent of the left key; setting one side leaves the other
	 * unchanged.
	 */
	public void setStrRightMcTrunkSecurityKey(String strRightMcTrunkSecurityKey) {
		this.strRightMcTrunkSecurityKey = strRightMcTrunkSecurityKey;
	}

	public String getStrRightMcTrunkPeerSystemId() {
		return strRightMcTrunkPeerSystemId;
	}

	public void setStrRightMcTrunkPeerSystemId(String strRightMcTrunkPeerSystemId) {
		this.strRightMcTrunkPeerSystemId = strRightMcTrunkPeerSystemId;
	}

	public String getStrRightAutoBfdTrackIfName() {
		return strRightAutoBfdTrackIfName;
	}

	public void setStrRightAutoBfdTrackIfName(String strRightAutoBfdTrackIfName) {
		this.strRightAutoBfdTrackIfName = strRightAutoBfdTrackIfName;
	}

	public String getStrRightMcTrunkLACPSystemID() {
		return strRightMcTrunkLACPSystemID;
	}

	/**
	 * The last accessor; RIGHT_LACP_SYSID names this field, and its priority partner is set
	 * through setiRightMcTrunkLACPSystemPrio.
	 */
	public void setStrRightMcTrunkLACPSystemID(String strRightMcTrunkLACPSystemID) {
		this.strRightMcTrunkLACPSystemID = strRightMcTrunkLACPSystemID;
	}
}
