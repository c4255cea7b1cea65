/*
 * Caches one device's system information for the device-management layer, adding dozens of mostly
 * nullable properties to what VmfMO already holds. Public string constants give a property key for
 * each attribute. The nested constant classes hold named integer codes for the operational,
 * version-type, stacking and ERPS states. Identity rests on the inherited device ID: equals and
 * hashCode both combine the parent's result with getDevID, so two instances for the same device
 * count as one in hash-based collections, provided the parent's own checks also agree.
 * convertToDeviceStateInfo copies the ID, IP and operational status into a lighter event object,
 * and toString prints only the properties that are set.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceStateInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Calendar;

/**
 * 此文件是设备管理模块系统信息缓存对象.
 */
public class DevSysInfo extends VmfMO {
    /**
     * Stream version used when instances go through Java serialization; changing it makes forms
     * written under the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -1573105085161175932L;

    /**
     * Property key strings, one per device attribute. Most keys equal the name of the Java field
     * they describe, for example ESN_FEILD is devESN and VERSION_FEILD is devProductVersion.
     */
    public static final String CHARSET_FEILD = "charset";

    public static final String DEVLOCATION_FIELD = "devLocation";

    public static final String DEVDESCR_FIELD = "devDescr";

    public static final String DEV_NAME_FEILD = "devName";

    public static final String DEV_SYS_NAME_FEILD = "devSysName";

    public static final String DEV_MEMO = "memo";

    public static final String DEVTYPEID_FEILD = "devTypeInfo";

    public static final String DEVTYPENAME_FEILD = "devTypeName";

    public static final String ESN_FEILD = "devESN";

    public static final String IP_FEILD = "devIP";

    public static final String MAC_FEILD = "devMac";

    public static final String MO_LCS_NUMBER = "licenseNumber";

    public static final String NAME = "name";

    /**
     * Despite the constant's name, this key's text is devProductName, the same as the product-name
     * field. The plain name key is NAME, just above.
     */
    public static final String NAME_FEILD = "devProductName";

    public static final String OPERSTATUS_FEILD = "operStatus";

    public static final String OSVERSION_FEILD = "devOSVersion";

    public static final String PROCHANDLE_FEILD = "procHandler";

    public static final String REAL_SYSOID_FEILD = "realSysOID";

    public static final String REAL_VERSION_FEILD = "realProductVersion";

    public static final String ROLE_FEILD = "devRole";

    public static final String SYNCSTATE_FEILD = "syncState";

    public static final String SYSOID_FEILD = "devSysOID";

    public static final String VERSION_FEILD = "devProductVersion";

    public static final String PATH_VERSION_FEILD = "devPatchVersion";

    /**
     * The two view keys match the viewDevProductVersion and viewDevPatchVersion fields. Those
     * fields are held apart from devProductVersion and devPatchVersion, and nothing here copies
     * values between the pairs.
     */
    public static final String CUSTOMER_DEV_VERSION_FEILD = "viewDevProductVersion";

    public static final String RELEASE_DEV_PATH_VERSION_FEILD = "viewDevPatchVersion";

    public static final String SOFTWARENAME_FEILD = "devSoftwareName";

    public static final String VERSION_ID_FEILD = "devVersionID";

    public static final String PHYID_FIELD = "devPhyID";

    /**
     * Evaluates to zero. devPhyID is an Integer that starts as null, and neither the field nor its
     * setter falls back to this value.
     */
    public static final int DEFAULT_PHYID = 00;

    public static final String USERLABEL = "userLabel";

    public static final String DEVSYSUPTIME_FIELD = "devSysUpTime";

    public static final String DEVPLATFORMVERSION_FIELD = "devPlatformVersion";

    public static final String DEVPLATFORMNAME_FIELD = "devPlatformName";

    public static final String DEVCONTACT_FIELD = "devContact";

    public static final String MOVESTATE_FIELD = "moveState";

    public static final String VSNAME = "vsName";

    public static final String VSID = "vsId";

    /**
     * Equals the value that the primitive vsId field holds when it was never set, so a new object
     * reads as this sign until setVsId is called.
     */
    public static final int VS0SIGN = 0;

    public static final String IS_SUPPORT_YANG = "isSupportYang";

    public static final String ERPSSTATE_FIELD = "erpsState";

    public static final String ROLES = "roles";

    /**
     * Key for the licenseType field, which is a primitive int and so never carries a null value.
     */
    public static final String LICENSE_TYPE = "licenseType";

    /**
     * 设备物理ID号
     */

    private Integer devPhyID;

    /**
     * 对象标识
     */
    private boolean isRefresh = false;

    /**
     * VC设备管理能力
     */
    private String strVCManageCapability;

    /**
     * 是否锁定
     */
    private Integer lockState;

    /**
     * 堆叠状态
     */
    private Integer moveState;

    private String vsName;

    /**
     * Primitive, so it defaults to 0 rather than null, and toString prints it every time.
     */
    private int vsId;

    /**
     * Netconf是否可用
     */
    private Boolean isSupportYang;

    /**
     * Codes are listed in ERPS_STATE_ENUM. The setter stores any Integer, including null, and does
     * no range check.
     */
    private Integer erpsState;

    /**
     * Held as a single String; this class does no parsing or splitting of it.
     */
    private String roles;


    /**
     * 许可证类型
     */
    private int licenseType;

    /**
     * 状态枚举
     */
    public final static class OPER_STATUS_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * 状态 在线
         */
        public static final int STATE_ONLINE = 1;

        /**
         * 无法确定状态
         */
        public static final int STATE_UNKNOWN = 2;

        /**
         * 状态 离线
         */
        public static final int STATE_OFFLINE = 3;
    }

    /**
     * Plain holder of int codes, with no instances made here. The values run from 1 to 3, so a
     * devVersionID of 0 or null matches none of them.
     */
    public final static class DEV_VERSION_ID_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * 简单设备
         */
        public static final int SIMPLE = 1;

        /**
         * 堆叠
         */
        public static final int MULTIPLE = 2;

        /**
         * 背靠背
         */
        public static final int BTB = 3;
    }

    /**
     * 堆叠
     */
    public final static class MOVE_STATUS_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * 非堆叠中
         */
        public static final int STATUS_OFF_MOVE = 0;

        /**
         * 堆叠中
         */
        public static final int STATUS_IN_MOVE = 1;
    }

    /**
     * ERPS状态
     */
    public final static class ERPS_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * 转发
         */
        public static final int STATUS_FORWARD = 0;

        /**
         * 阻塞
         */
        public static final int STATUS_BLOCK = 1;
    }

    /**
     * Copied into the event by convertToDeviceStateInfo, which copies null as well, and printed by
     * toString only when non-null.
     */
    private String devIP;

    /**
     * 设备ESN号
     */
    private String devESN;

    /**
     * 设备mac
     */
    private String devMac;

    /**
     * 设备类型
     */
    private Integer devTypeID;

    public String getDevOSVersion() {
        return devOSVersion;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
    }

    /**
     * 设备的版本类型，取值见DEV_VERSION_ID_ENUM
     */
    private Integer devVersionID;

    private String devProductName;

    private String devOSVersion;

    private String devProductVersion;

    private String devPatchVersion;


    private String viewDevProductVersion;

    private String viewDevPatchVersion;


    private String devSoftwareName;

    private String devSysOID;

    private String realProductVersion;

    private String realSysOID;

    private String realTypeName;

    private Integer preconfig;

    /**
     * Held by reference. toString appends Calendar.toString, which lists every calendar field, so
     * this part of the summary is long.
     */
    private Calendar createTime;

    private String devContact;

    private String memo;

    private String devName;

    private String devSysName;

    private String devDescr;

    private String devLocation;

    private String devPlatformVersion;

    private String devPlatformName;

    private String vendor;

    private String userLabel;

    /**
     * 属性约束根据业务自己约束
     */
    private Integer devRole;

    private Integer ipType;

    /**
     * Null means no status is known; convertToDeviceStateInfo then leaves the event's state
     * untouched. The codes named in OPER_STATUS_ENUM run from 1 to 3.
     */
    private Integer operStatus;

    private Integer loginState;

    private Integer procHandler;

    private Integer adminStatus;

    private String charset;

    private Integer syncState;

    private Integer configState;

    private Integer lcsNumber;

    private String owner;

    /**
     * Kept as text rather than a number, so no arithmetic or parsing is done on it here.
     */
    private String devSysUpTime;

    /**
     * 关于内存缓存设备的唯一性比较，以设备id作为唯一性比较
     * 
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once, before any parent check or ID lookup.
        if (this == obj) {
            return true;
        }
        // Parent equality is checked first, so any state that VmfMO compares must also match; only
        // after that is the device ID compared.
        if (!super.equals(obj)) {
            return false;
        }
        // The runtime class must match exactly, so a subclass instance never equals a DevSysInfo
        // even with the same ID. This keeps the result the same whichever side calls equals.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DevSysInfo devInfo = (DevSysInfo) obj;
        // An object whose ID is null equals only itself: two different instances that both lack an
        // ID return false here. When only this object's ID is null, the final equals call receives
        // null and also returns false.
        if (null == devInfo.getDevID()) {
            return false;
        }
        return devInfo.getDevID().equals(this.getDevID());
    }

    /**
     * 转换为设备状态信息
     * 
     * @return DeviceStateInfo
     */
    public DeviceStateInfo convertToDeviceStateInfo() {
        // A new event object is built on every call, so later changes to it do not flow back into
        // this cache entry.
        DeviceStateInfo devState = new DeviceStateInfo();
        devState.setDevID(this.getDevID());
        devState.setDevIP(devIP);
        // setStates is skipped for a null operStatus, leaving whatever state a new DeviceStateInfo
        // starts with.
        if (null != operStatus) {
            devState.setStates(operStatus);
        }
        return devState;
    }

    public String getDevPatchVersion() {

        // " "表示空的补丁版本，取值时改为""
        if (" ".equals(devPatchVersion)) {
            return "";
        }

        // Example: a stored single space returns an empty string, and a stored value of V1 returns
        // V1. Any other value, including null when the setter was never called, passes through
        // unchanged. toString reads the field directly and so shows the raw space.
        return devPatchVersion;
    }

    public FeatureName getFeatureName() {
        // Same constant for every instance, whatever the device data.
        return FeatureName.SYSTEM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash, so objects that the parent tells apart still tend to hash
        // apart.
        int result = super.hashCode();
        if (getDevID() != null) {
            // Worked example: a parent hash of 10 with device ID 5 gives 31*10+5 = 315, and with a
            // null ID the result is 310. An int overflow wraps silently, which does no harm to
            // hashing. Equal objects share the parent result and the ID, so their hashes match as
            // the equals contract needs.
            result = prime * result + getDevID();
        } else {

            result = prime * result;
        }
        return result;
    }

    public void setDevIPMask(String devMac) {
        this.devMac = devMac;
    }

    public void setDevPatchVersion(String devPatchVersion) {
        // Null is stored as an empty string, so after any call to this setter the field is
        // non-null. A single space is stored as it is and only becomes empty on read through
        // getDevPatchVersion.
        if (null == devPatchVersion) {
            this.devPatchVersion = "";
        } else {
            this.devPatchVersion = devPatchVersion;
        }
    }

    /**
     * 设置对象状态
     * 
     * @param isRefresh
     *            boolean
     */
    public void setRefreshStat(boolean isRefresh) {
        // Plain flag with no side effects. Nothing in this class resets it, so it keeps its value
        // until a later call to this setter.
        this.isRefresh = isRefresh;
    }

    /**
     * 获取对象状态
     * 
     * @return boolean
     */
    public boolean isRefresh() {
        return this.isRefresh;
    }


    @Override
    public String toString() {
        // Builds a bracketed, comma-separated summary. For example, an object with devID 7 and
        // only devName A set gives DevSysInfo [devID=7, devName=A, isRefresh=false, vsId=0,
        // licenseType=0].
        StringBuilder builder = new StringBuilder();
        builder.append("DevSysInfo [devID=");
        // devID opens the summary and is always printed, showing as null when unset.
        builder.append(this.getDevID());

        // vrID is left out both when it is null and when it is zero, so a zero value never shows
        // in the output.
        if (null != this.getVrID() && 0 != this.getVrID()) {
            builder.append(", vrID=");
            builder.append(this.getVrID());
        }

        if (null != devIP) {
            builder.append(", devIP=");
            builder.append(devIP);
        }

        if (null != devESN) {
            builder.append(", devESN=");
            builder.append(devESN);
        }

        if (null != devMac) {
            builder.append(", devMac=");
            builder.append(devMac);
        }

        if (null != devTypeID) {
            builder.append(", devTypeID=");
            builder.append(devTypeID);
        }

        if (null != devVersionID) {
            builder.append(", devVersionID=");
            builder.append(devVersionID);
        }

        if (null != devProductName) {
            builder.append(", devProductName=");
            builder.append(devProductName);
        }

        if (null != devProductVersion) {
            builder.append(", devProductVersion=");
            builder.append(devProductVersion);
        }

        if (null != devPlatformName) {
            builder.append(", devPlatformName=");
            builder.append(devPlatformName);
        }

        if (null != devPlatformVersion) {
            builder.append(", devPlatformVersion=");
            builder.append(devPlatformVersion);
        }

        // Shows the raw field, so a stored single space prints as a blank, unlike the empty string
        // that the getter returns.
        if (null != devPatchVersion) {
            builder.append(", devPatchVersion=");
            builder.append(devPatchVersion);
        }

        if (null != devSysOID) {
            builder.append(", devSysOID=");
            builder.append(devSysOID);
        }

        if (null != realProductVersion) {
            builder.append(", realProductVersion=");
            builder.append(realProductVersion);
        }

        if (null != realSysOID) {
            builder.append(", realSysOID=");
            builder.append(realSysOID);
        }

        if (null != realTypeName) {
            builder.append(", realTypeName=");
            builder.append(realTypeName);
        }

        if (null != createTime) {
            builder.append(", createTime=");
            builder.append(createTime);
        }

        if (null != devContact) {
            builder.append(", devContact=");
            builder.append(devContact);
        }

        if (null != memo) {
            builder.append(", memo=");
            builder.append(memo);
        }

        if (null != devName) {
            builder.append(", devName=");
            builder.append(devName);
        }

        if (null != devSysName) {
            builder.append(", devSysName=");
            builder.append(devSysName);
        }

        if (null != devDescr) {
            builder.append(", devDescr=");
            builder.append(devDescr);
        }

        if (null != devLocation) {
            builder.append(", devLocation=");
            builder.append(devLocation);
        }

        if (null != devRole) {
            builder.append(", devRole=");
            builder.append(devRole);
        }

        if (null != charset) {
            builder.append(", charset=");
            builder.append(charset);
        }

        if (null != configState) {
            builder.append(", configState=");
            builder.append(configState);
        }

        if (null != loginState) {
            builder.append(", loginState=");
            builder.append(loginState);
        }

        if (null != devSysUpTime) {
            builder.append(", devSysUpTime=");
            builder.append(devSysUpTime);
        }

        if (null != ipType) {
            builder.append(", ipType=");
            builder.append(ipType);
        }

        if (null != lcsNumber) {
            builder.append(", lcsNumber=");
            builder.append(lcsNumber);
        }

        if (null != adminStatus) {
            builder.append(", adminStatus=");
            builder.append(adminStatus);
        }

        if (null != operStatus) {
            builder.append(", operStatus=");
            builder.append(operStatus);
        }

        if (null != owner) {
            builder.append(", owner=");
            builder.append(owner);
        }

        if (null != preconfig) {
            builder.append(", preconfig=");
            builder.append(preconfig);
        }

        if (null != procHandler) {
            builder.append(", procHandler=");
            builder.append(procHandler);
        }

        if (null != syncState) {
            builder.append(", syncState=");
            builder.append(syncState);
        }

        if (null != userLabel) {
            builder.append(", userLabel=");
            builder.append(userLabel);
        }

        if (null != vendor) {
            builder.append(", vendor=");
            builder.append(vendor);
        }

        if (null != devPhyID) {
            builder.append(", devPhyID=");
            builder.append(devPhyID);
        }

        // isRefresh, vsId and licenseType are primitives, so they are printed with no null check,
        // even when they still hold their defaults.
        builder.append(", isRefresh=");
        builder.append(isRefresh);

        if (null != strVCManageCapability) {
            builder.append(", strVCManageCapability=");
            builder.append(strVCManageCapability);
        }

        if (null != lockState) {
            builder.append(", lockState=");
            builder.append(lockState);
        }

        if (null != moveState) {
            builder.append(", moveState=");
            builder.append(moveState);
        }

        if (null != vsName) {
            builder.append(", vsName=");
            builder.append(vsName);
        }

        builder.append(", vsId=");
        builder.append(vsId);

        if (null != erpsState) {
            builder.append(", erpsState=");
            builder.append(erpsState);
        }

        if (null != isSupportYang) {
            builder.append(", isSupportYang=");
            builder.append(isSupportYang);
        }

        if (null != viewDevProductVersion) {
            builder.append(", viewDevProductVersion=");
            builder.append(viewDevProductVersion);
        }

        if (null != viewDevPatchVersion) {
            builder.append(", viewDevPatchVersion=");
            builder.append(viewDevPatchVersion);
        }

        if (null != devSoftwareName) {
            builder.append(", devSoftwareName=");
            builder.append(devSoftwareName);
        }

        builder.append(", licenseType=");
        builder.append(licenseType);

        // The closing bracket is appended once, after all optional parts, so the summary is well
        // formed whichever fields are present.
        builder.append("]");
        return builder.toString();
    }

    public Integer getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Integer getConfigState() {
        return configState;
    }

    public void setConfigState(Integer configState) {
        this.configState = configState;
    }

    public Integer getLoginState() {
        return loginState;
    }

    public void setLoginState(Integer loginState) {
        this.loginState = loginState;
    }

    /**
     * Returns the stored Calendar itself, so changing it through the returned reference also
     * changes the value held here.
     */
    public Calendar getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's instance rather than a copy of it.
     */
    public void setCreateTime(Calendar createTime) {
        this.createTime = createTime;
    }

    public String getDevContact() {
        return devContact;
    }

    public void setDevContact(String devContact) {
        this.devContact = devContact;
    }

    public String getDevDescr() {
        return devDescr;
    }

    public void setDevDescr(String devDescr) {
        this.devDescr = devDescr;
    }

    public String getDevESN() {
        return devESN;
    }

    public void setDevESN(String devESN) {
        this.devESN = devESN;
    }

    public String getDevIP() {
        return devIP;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    public String getDevLocation() {
        return devLocation;
    }

    public void setDevLocation(String devLocation) {
        this.devLocation = devLocation;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevSysName() {
        return devSysName;
    }

    public void setDevSysName(String devSysName) {
        this.devSysName = devSysName;
    }

    public String getDevPlatformName() {
        return devPlatformName;
    }

    public void setDevPlatformName(String devPlatformName) {
        this.devPlatformName = devPlatformName;
    }

    public String getDevPlatformVersion() {
        return devPlatformVersion;
    }

    public void setDevPlatformVersion(String devPlatformVersion) {
        this.devPlatformVersion = devPlatformVersion;
    }

    public String getDevProductName() {
        return devProductName;
    }

    public void setDevProductName(String devProductName) {
        this.devProductName = devProductName;
    }

    public String getDevProductVersion() {
        return devProductVersion;
    }

    public void setDevProductVersion(String devProductVersion) {
        this.devProductVersion = devProductVersion;
    }

    /**
     * @return the viewDevProductVersion
     */
    public String getViewDevProductVersion() {
        return viewDevProductVersion;
    }

    /**
     * @param viewDevProductVersion the viewDevProductVersion to set
     */
    public void setViewDevProductVersion(String viewDevProductVersion) {
        this.viewDevProductVersion = viewDevProductVersion;
    }

    /**
     * @return the viewDevPatchVersion
     */
    public String getViewDevPatchVersion() {
        return viewDevPatchVersion;
    }

    /**
     * @param viewDevPatchVersion the viewDevPatchVersion to set
     */
    public void setViewDevPatchVersion(String viewDevPatchVersion) {
        this.viewDevPatchVersion = viewDevPatchVersion;
    }

    public String getDevSoftwareName() {
        return devSoftwareName;
    }

    public void setDevSoftwareName(String devSoftwareName) {
        this.devSoftwareName = devSoftwareName;
    }

    public Integer getDevRole() {
        return devRole;
    }

    /**
     * Stores any value, including null; no range is checked here.
     */
    public void setDevRole(Integer devRole) {
        this.devRole = devRole;
    }

    public String getDevSysOID() {
        return devSysOID;
    }

    public void setDevSysOID(String devSysOID) {
        this.devSysOID = devSysOID;
    }

    public String getDevSysUpTime() {
        return devSysUpTime;
    }

    public void setDevSysUpTime(String devSysUpTime) {
        this.devSysUpTime = devSysUpTime;
    }

    public Integer getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(Integer devTypeID) {
        this.devTypeID = devTypeID;
    }

    public Integer getDevVersionID() {
        return devVersionID;
    }

    public void setDevVersionID(Integer devVersionID) {
        this.devVersionID = devVersionID;
    }

    public Integer getIpType() {
        return ipType;
    }

    public void setIpType(Integer ipType) {
        this.ipType = ipType;
    }

    public Integer getLcsNumber() {
        return lcsNumber;
    }

    public void setLcsNumber(Integer lcsNumber) {
        this.lcsNumber = lcsNumber;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getOperStatus() {
        return operStatus;
    }

    /**
     * Stores any value as given; it is not checked against OPER_STATUS_ENUM. The value set here is
     * what convertToDeviceStateInfo later passes to the event.
     */
    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Integer getPreconfig() {
        return preconfig;
    }

    public void setPreconfig(Integer preconfig) {
        this.preconfig = preconfig;
    }

    public Integer getProcHandler() {
        return procHandler;
    }

    public void setProcHandler(Integer procHandler) {
        this.procHandler = procHandler;
    }

    public String getRealProductVersion() {
        return realProductVersion;
    }

    public void setRealProductVersion(String realProductVersion) {
        this.realProductVersion = realProductVersion;
    }

    public String getRealSysOID() {
        return realSysOID;
    }

    public void setRealSysOID(String realSysOID) {
        this.realSysOID = realSysOID;
    }

    public String getRealTypeName() {
        return realTypeName;
    }

    public void setRealTypeName(String realTypeName) {
        this.realTypeName = realTypeName;
    }

    public Integer getSyncState() {
        return syncState;
    }

    public void setSyncState(Integer syncState) {
        this.syncState = syncState;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public Integer getDevPhyID() {
        return devPhyID;
    }

    /**
     * Null is allowed and is what toString treats as absent; DEFAULT_PHYID is not put in its
     * place.
     */
    public void setDevPhyID(Integer devPhyID) {
        this.devPhyID = devPhyID;
    }

    public String getStrVCManageCapability() {
        return strVCManageCapability;
    }

    public void setStrVCManageCapability(String strVCManageCapability) {
        this.strVCManageCapability = strVCManageCapability;
    }

    public Integer getLockState() {
        return lockState;
    }

    public void setLockState(Integer lockState) {
        this.lockState = lockState;
    }

    /**
     * Null means no stacking state has been recorded. Set values are meant to be read against
     * MOVE_STATUS_ENUM, though the setter does not enforce this.
     */
    public Integer getMoveState() {
        return moveState;
    }

    public void setMoveState(Integer moveState) {
        this.moveState = moveState;
    }

    public String getVsName() {
        return vsName;
    }

    public void setVsName(String vsName) {
        this.vsName = vsName;
    }

    /**
     * Boxed Boolean with three outcomes: true, false, or null when never set. Unboxing the result
     * straight into a boolean throws NullPointerException when it is null.
     */
    public Boolean getIsSupportYang() {
        return isSupportYang;
    }

    public void setIsSupportYang(Boolean isSupportYang) {
        this.isSupportYang = isSupportYang;
    }

    public Integer getErpsState() {
        return erpsState;
    }

    public void setErpsState(Integer erpsState) {
        this.erpsState = erpsState;
    }

    /**
     * Never null. An unset value reads as 0, the same as VS0SIGN.
     */
    public int getVsId() {
        return vsId;
    }

    public void setVsId(int vsId) {
        this.vsId = vsId;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    /**
     * Primitive, so 0 is returned when the value was never set, and it cannot be told apart from
     * an explicit 0.
     */
    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }
}
