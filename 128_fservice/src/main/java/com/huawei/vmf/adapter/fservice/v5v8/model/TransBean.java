package com.huawei.vmf.adapter.fservice.v5v8.model;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

/**
 * Holds one device's data for a migration between an old and a new device type, and builds the new
 * device record from it.
 */
public class TransBean {
	// 实际的成功与否标志
	private int transferRet = 0;
	// 迁移成功与否标志
	private int isTransfer;

	// 新设备类型ID
	private int newTypeID;
	// 新设备类型名
	private String newTypeName;
	// 老设备类型ID
	private int oldTypeID;
	// 老设备类型名
	private String oldTypeName;
	// 设备ID
	private int devID;
	// 设备IP
	private String devIP;
	// 设备名称
	private String devName;
	// if-snmp-传输端口
	private int iPort;
	// if-snmp-响应超时时间，制定时间内，如果没有收到SNMP请求的回应，则提示失败，单位为：sec
	private int iResponseTimeout;
	// if-snmp-登录超时
	private int iLoginTimeout;
	// 私钥
	private String privateKey;
	// 登录用户名
	private String loginUser;
	// 登录密码
	private String loginPwd;
	// 认证协议
	private int iAuthMode;
	// OID
	private String devSysOID;
	// 运行时间
	private String devSysUpTime;
	// 硬件版本
	private String strDevHardVersion;
	// 设备Mac
	private String devMac;
	// 联系方式
	private String devContact;
	// 新设备版本号
	private String newVersion;
	// 老设备版本号
	private String oldVersion;
	// 老设备类型
	private String oldType;
	// 新设备类型
	private String newType;
	// ESN
	private String devESN;
	// 设备描述
	private String devDes;
	// 位置
	private String devLocation;
	/**
	 * 转换后设备信息
	 */
	public DevSysInfo converDevInfo() {
		// Only the new type ID and new version are copied, so the record describes the device
		// after migration; the old type, the SNMP and login settings, the hardware version and the
		// type names are not carried over.
		DevSysInfo info = new DevSysInfo();
		info.setDevID(devID);
		info.setDevIP(devIP);
		info.setDevName(devName);
		// Uses newTypeID, never oldTypeID.
		info.setDevTypeID(newTypeID);

		info.setDevDescr(devDes);
		// Uses newVersion, never oldVersion.
		info.setDevProductVersion(this.newVersion);
		info.setDevContact(devContact);
		info.setDevSysOID(devSysOID);
		info.setDevSysUpTime(devSysUpTime);
		info.setDevESN(devESN);
		info.setDevLocation(devLocation);
		info.setDevMac(devMac);
		//默认为根设备
		info.setDevRole(1);
		return info;
	}
	/**
	 * @return Returns the iAuthMode.
	 */
	public int getiAuthMode() {
		return iAuthMode;
	}
	/**
	 * @return Returns the iLoginTimeout.
	 */
	public int getiLoginTimeout() {
		return iLoginTimeout;
	}
	/**
	 * @return Returns the iPort.
	 */
	public int getiPort() {
		return iPort;
	}
	/**
	 * @return Returns the iResponseTimeout.
	 */
	public int getiResponseTimeout() {
		return iResponseTimeout;
	}
	/**
	 * @param iAuthMode
	 *            The iAuthMode to set.
	 */
	public void setiAuthMode(int iAuthMode) {
		this.iAuthMode = iAuthMode;
	}
	/**
	 * @param iLoginTimeout
	 *            The iLoginTimeout to set.
	 */
	public void setiLoginTimeout(int iLoginTimeout) {
		this.iLoginTimeout = iLoginTimeout;
	}
	/**
	 * @param iPort
	 *            The iPort to set.
	 */
	public void setiPort(int iPort) {
		this.iPort = iPort;
	}
	/**
	 * @param iResponseTimeout
	 *            The iResponseTimeout to set.
	 */
	public void setiResponseTimeout(int iResponseTimeout) {
		this.iResponseTimeout = iResponseTimeout;
	}
	/**
	 * @return Returns the devContact.
	 */
	public String getDevContact() {
		return devContact;
	}
	/**
	 * @param devContact
	 *            The devContact to set.
	 */
	public void setDevContact(String devContact) {
		this.devContact = devContact;
	}
	/**
	 * @return Returns the devDes.
	 */
	public String getDevDes() {
		return devDes;
	}
	/**
	 * @param devDes
	 *            The devDes to set.
	 */
	public void setDevDes(String devDes) {
		this.devDes = devDes;
	}
	/**
	 * @return Returns the devESN.
	 */
	public String getDevESN() {
		return devESN;
	}
	/**
	 * @param devESN
	 *            The devESN to set.
	 */
	public void setDevESN(String devESN) {
		this.devESN = devESN;
	}
	/**
	 * @return Returns the devID.
	 */
	public int getDevID() {
		return devID;
	}
	/**
	 * @param devID
	 *            The devID to set.
	 */
	public void setDevID(int devID) {
		this.devID = devID;
	}
	/**
	 * @return Returns the devIP.
	 */
	public String getDevIP() {
		return devIP;
	}
	/**
	 * @param devIP
	 *            The devIP to set.
	 */
	public void setDevIP(String devIP) {
		this.devIP = devIP;
	}
	/**
	 * @return Returns the devLocation.
	 */
	public String getDevLocation() {
		return devLocation;
	}
	/**
	 * @param devLocation
	 *            The devLocation to set.
	 */
	public void setDevLocation(String devLocation) {
		this.devLocation = devLocation;
	}
	/**
	 * @return Returns the devMac.
	 */
	public String getDevMac() {
		return devMac;
	}
	/**
	 * @param devMac
	 *            The devMac to set.
	 */
	public void setDevMac(String devMac) {
		this.devMac = devMac;
	}
	/**
	 * @return Returns the devName.
	 */
	public String getDevName() {
		return devName;
	}
	/**
	 * @param devName
	 *            The devName to set.
	 */
	public void setDevName(String devName) {
		this.devName = devName;
	}
	/**
	 * @return Returns the devSysOID.
	 */
	public String getDevSysOID() {
		return devSysOID;
	}
	/**
	 * @param devSysOID
	 *            The devSysOID to set.
	 */
	public void setDevSysOID(String devSysOID) {
		this.devSysOID = devSysOID;
	}
	/**
	 * @return Returns the devSysUpTime.
	 */
	public String getDevSysUpTime() {
		return devSysUpTime;
	}
	/**
	 * @param devSysUpTime
	 *            The devSysUpTime to set.
	 */
	public void setDevSysUpTime(String devSysUpTime) {
		this.devSysUpTime = devSysUpTime;
	}
	/**
	 * @return Returns the isTransfer.
	 */
	public int getIsTransfer() {
		return isTransfer;
	}
	/**
	 * @param isTransfer
	 *            The isTransfer to set.
	 */
	public void setIsTransfer(int isTransfer) {
		this.isTransfer = isTransfer;
	}
	/**
	 * @return Returns the loginPwd.
	 */
	public String getLoginPwd() {
		return loginPwd;
	}
	/**
	 * @param loginPwd
	 *            The loginPwd to set.
	 */
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
	/**
	 * @return Returns the loginUser.
	 */
	public String getLoginUser() {
		return loginUser;
	}
	/**
	 * @param loginUser
	 *            The loginUser to set.
	 */
	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}
	/**
	 * @return Returns the newType.
	 */
	public String getNewType() {
		return newType;
	}
	/**
	 * @param newType
	 *            The newType to set.
	 */
	public void setNewType(String newType) {
		this.newType = newType;
	}
	/**
	 * @return Returns the newTypeID.
	 */
	public int getNewTypeID() {
		return newTypeID;
	}
	/**
	 * @param newTypeID
	 *            The newTypeID to set.
	 */
	public void setNewTypeID(int newTypeID) {
		this.newTypeID = newTypeID;
	}
	/**
	 * @return Returns the newTypeName.
	 */
	public String getNewTypeName() {
		return newTypeName;
	}
	/**
	 * @param newTypeName
	 *            The newTypeName to set.
	 */
	public void setNewTypeName(String newTypeName) {
		this.newTypeName = newTypeName;
	}
	/**
	 * @return Returns the newVersion.
	 */
	public String getNewVersion() {
		return newVersion;
	}
	/**
	 * @param newVersion
	 *            The newVersion to set.
	 */
	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
	/**
	 * @return Returns the oldType.
	 */
	public String getOldType() {
		return oldType;
	}
	/**
	 * @param oldType
	 *            The oldType to set.
	 */
	public void setOldType(String oldType) {
		this.oldType = oldType;
	}
	/**
	 * @return Returns the oldTypeID.
	 */
	public int getOldTypeID() {
		return oldTypeID;
	}
	/**
	 * @param oldTypeID
	 *            The oldTypeID to set.
	 */
	public void setOldTypeID(int oldTypeID) {
		this.oldTypeID = oldTypeID;
	}
	/**
	 * @return Returns the oldTypeName.
	 */
	public String getOldTypeName() {
		return oldTypeName;
	}
	/**
	 * @param oldTypeName
	 *            The oldTypeName to set.
	 */
	public void setOldTypeName(String oldTypeName) {
		this.oldTypeName = oldTypeName;
	}
	/**
	 * @return Returns the oldVersion.
	 */
	public String getOldVersion() {
		return oldVersion;
	}
	/**
	 * @param oldVersion
	 *            The oldVersion to set.
	 */
	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}
	/**
	 * @return Returns the privateKey.
	 */
	public String getPrivateKey() {
		return privateKey;
	}
	/**
	 * @param privateKey
	 *            The privateKey to set.
	 */
	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}
	/**
	 * @return Returns the strDevHardVersion.
	 */
	public String getStrDevHardVersion() {
		return strDevHardVersion;
	}
	/**
	 * @param strDevHardVersion
	 *            The strDevHardVersion to set.
	 */
	public void setStrDevHardVersion(String strDevHardVersion) {
		this.strDevHardVersion = strDevHardVersion;
	}
	/**
	 * @return Returns the transferRet.
	 */
	public int getTransferRet() {
		return transferRet;
	}
	/**
	 * @param transferRet
	 *            The transferRet to set.
	 */
	public void setTransferRet(int transferRet) {
		this.transferRet = transferRet;
	}

}
