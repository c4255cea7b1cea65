/*
 * Holds the description of one hardware entity of a device, such as its index, name, containment,
 * position, revisions, status and inventory data. Five string fields (class, type, standby, admin
 * and operational status) hold the value mapped from the input rather than the input itself: the
 * constructor and their setters pass it through getNmsEnumValue, which looks up an enum mapping
 * chosen by devType and devVersion. devType and devVersion therefore have to be set before any of
 * those five values is given. The admin and operational status getters turn null into an empty
 * string, and the other fields have plain getters and setters.
 */
package com.huawei.vmf.adapter.panel.data;

import com.huawei.vmf.adapter.panel.domain.EnumMapping;
import com.huawei.vmf.adapter.panel.enummappingpaser.IEnumMappingPaser;
import com.huawei.vmf.adapter.panel.util.PanelActivator;

public class EntityInfo {
    
    /**
     * Together with devVersion, this selects the enum mapping that getNmsEnumValue uses, so set it
     * before any mapped field.
     */
    private String devType;
    
    private String devVersion;
    
	private Integer entIndex;

	private String entName;

	private String entDescr;

	private String entClass;

	private String entAlias;

	private Integer entContainedIn;

	private String entType;

	private String standbyStatus;

	private Integer entParentRelPos;

	private String entHardwareRev;

	private String entFirmwareRev;

	private String entSoftwareRev;

	private String entPosition;

	private String entAdminStatus;

	private String entOperStatus;

	private Integer chassisIndex;

	private Integer boardIndex;

	private Boolean isResetable;

	private Boolean isSwitchable;

	private String entMfgName;

	private String entManufactureDate;

	private Boolean entIsFRU;

	private String entBomId;

	private String entBomEnDesc;

	private String entSerialNum;

	private String entModelName;

	private String entAssetID;

	private String typeName;

	/**
	 * Starts false, while the other Boolean fields start null.
	 */
	private Boolean isBack = false;

	private String serialNum;

	/**
	 * Leaves every entity field null; the five mapped fields are translated only when their
	 * setters are called later.
	 */
	public EntityInfo(String devType, String devVersion) {
	    this.devType = devType;
        this.devVersion = devVersion;
    }

    /**
     * Stores most arguments as given, but passes entClass, entType, standbyStatus, entAdminStatus
     * and entOperStatus through getNmsEnumValue. boardIndex, typeName, isBack and serialNum are
     * not taken here, and the entHardwarRev argument fills entHardwareRev.
     */
    public EntityInfo(String devType, String devVersion,
            Integer entIndex, String entName, String entDescr, String entAlias, String entClass,
            String entType, Integer entContainedIn, String standbyStatus,
            Integer entParentRelPos, String entHardwarRev,
            String entFirmwareRev, String entSoftwareRev, String entPosition,
            String entAdminStatus, String entOperStatus, Integer chassisIndex,
            Boolean isResetable, Boolean isSwitchable, String entMfgName,
            String entManufactureDate, Boolean entIsFRU, String entBomId,
            String entBomEnDesc, String entSerialNum, String entModelName,
            String entAssetID) {
        // devType and devVersion must be assigned before the mapping calls below, because
        // getNmsEnumValue reads them to pick the mapping.
        this.devType = devType;
        this.devVersion = devVersion;
        this.entIndex = entIndex;
        this.entName = entName;
        this.entDescr = entDescr;
        this.entAlias = entAlias;
        this.entClass = getNmsEnumValue("entClass", entClass);
        this.entContainedIn = entContainedIn;
        this.entType = getNmsEnumValue("entType", entType);
        this.standbyStatus = getNmsEnumValue("standbyStatus", standbyStatus);
        this.entParentRelPos = entParentRelPos;
        this.entHardwareRev = entHardwarRev;
        this.entFirmwareRev = entFirmwareRev;
        this.entSoftwareRev = entSoftwareRev;
        this.entPosition = entPosition;
        this.entAdminStatus = getNmsEnumValue("entAdminStatus", entAdminStatus);
        this.entOperStatus = getNmsEnumValue("entOperStatus", entOperStatus);
        this.entMfgName = entMfgName;
        this.entManufactureDate = entManufactureDate;
        this.entIsFRU = entIsFRU;
        this.entBomId = entBomId;
        this.entBomEnDesc = entBomEnDesc;
        this.entSerialNum = entSerialNum;
        this.chassisIndex = chassisIndex;
        this.isResetable = isResetable;
        this.isSwitchable = isSwitchable;
        this.entModelName = entModelName;
        this.entAssetID = entAssetID;
    }

    /**
     * Maps the value with the current devType and devVersion; changing either one later does not
     * re-map values already stored.
     */
    public void setEntClass(String entClass) {
        this.entClass = getNmsEnumValue("entClass", entClass);
    }

    public void setEntType(String entType) {
        this.entType = getNmsEnumValue("entType", entType);
    }

    public void setStandbyStatus(String standbyStatus) {
        this.standbyStatus = getNmsEnumValue("standbyStatus", standbyStatus);
    }

    /**
     * Uses the same field as getEntHardwareRev, so the two names read and write one value.
     */
    public String getEntHardwarRev() {
		return entHardwareRev;
	}

	public void setEntHardwarRev(String entHardwarRev) {
		this.entHardwareRev = entHardwarRev;
	}

	/**
	 * Replaces a null with an empty string and keeps it, so this getter never returns null and
	 * later reads of the field see the empty string.
	 */
	public String getEntAdminStatus() {
		if (null == this.entAdminStatus) {
			this.entAdminStatus = "";
		}
		return entAdminStatus;
	}

	/**
	 * Stores whatever the mapping returns for the input; getEntAdminStatus turns a null result
	 * into an empty string.
	 */
	public void setEntAdminStatus(String entAdminStatus) {
		if (null == entAdminStatus){
			this.entAdminStatus = "";			
		}
        this.entAdminStatus = getNmsEnumValue("entAdminStatus", entAdminStatus);
	}

	/**
	 * Follows the same null-to-empty rule as getEntAdminStatus.
	 */
	public String getEntOperStatus() {
		if (null == entOperStatus) {
			this.entOperStatus = "";
		}
		return entOperStatus;
	}

	public void setEntOperStatus(String entOperStatus) {
		if (null == entOperStatus) {
			this.entOperStatus = "";
		}
        this.entOperStatus = getNmsEnumValue("entOperStatus", entOperStatus);
	}
	
	public String toXmlInfo(){
		return null;
	}

    /**
     * Fetches the IEnumMappingPaser bean from PanelActivator, parses the mapping for this entity's
     * devType and devVersion, and then asks that mapping for the NMS value of enumValue under
     * propertyName. getBean and parse are called again on every call, including each of the five
     * calls in the full constructor. Because the method is final, subclasses keep this path.
     */
    protected final String getNmsEnumValue(String propertyName, String enumValue) {
        final IEnumMappingPaser enumMappingPaser =  PanelActivator.getBean(IEnumMappingPaser.class);
        final EnumMapping enumMapping = enumMappingPaser.parse(devType, devVersion);
        
        return enumMapping.getNmsEnumValue(propertyName, enumValue);
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntDescr() {
        return entDescr;
    }

    public void setEntDescr(String entDescr) {
        this.entDescr = entDescr;
    }

    /**
     * Returns the mapped value, not the string passed to the constructor or setter; getEntType and
     * getStandbyStatus work the same way.
     */
    public String getEntClass() {
        return entClass;
    }

    public String getEntAlias() {
        return entAlias;
    }

    public void setEntAlias(String entAlias) {
        this.entAlias = entAlias;
    }

    public Integer getEntContainedIn() {
        return entContainedIn;
    }

    public void setEntContainedIn(Integer entContainedIn) {
        this.entContainedIn = entContainedIn;
    }

    public String getEntType() {
        return entType;
    }

    public String getStandbyStatus() {
        return standbyStatus;
    }

    public Integer getEntParentRelPos() {
        return entParentRelPos;
    }

    public void setEntParentRelPos(Integer entParentRelPos) {
        this.entParentRelPos = entParentRelPos;
    }

    public String getEntHardwareRev() {
        return entHardwareRev;
    }

    public void setEntHardwareRev(String entHardwareRev) {
        this.entHardwareRev = entHardwareRev;
    }

    public String getEntFirmwareRev() {
        return entFirmwareRev;
    }

    public void setEntFirmwareRev(String entFirmwareRev) {
        this.entFirmwareRev = entFirmwareRev;
    }

    public String getEntSoftwareRev() {
        return entSoftwareRev;
    }

    public void setEntSoftwareRev(String entSoftwareRev) {
        this.entSoftwareRev = entSoftwareRev;
    }

    public String getEntPosition() {
        return entPosition;
    }

    public void setEntPosition(String entPosition) {
        this.entPosition = entPosition;
    }

    public Integer getChassisIndex() {
        return chassisIndex;
    }

    public void setChassisIndex(Integer chassisIndex) {
        this.chassisIndex = chassisIndex;
    }

    /**
     * boardIndex is set only through this setter, because no constructor fills it.
     */
    public Integer getBoardIndex() {
        return boardIndex;
    }

    public void setBoardIndex(Integer boardIndex) {
        this.boardIndex = boardIndex;
    }

    /**
     * May return null, since there is no false fallback here as there is in EntityCapability.
     */
    public Boolean getIsResetable() {
        return isResetable;
    }

    public void setIsResetable(Boolean isResetable) {
        this.isResetable = isResetable;
    }

    public Boolean getIsSwitchable() {
        return isSwitchable;
    }

    public void setIsSwitchable(Boolean isSwitchable) {
        this.isSwitchable = isSwitchable;
    }

    public String getEntMfgName() {
        return entMfgName;
    }

    public void setEntMfgName(String entMfgName) {
        this.entMfgName = entMfgName;
    }

    public String getEntManufactureDate() {
        return entManufactureDate;
    }

    public void setEntManufactureDate(String entManufactureDate) {
        this.entManufactureDate = entManufactureDate;
    }

    public Boolean getEntIsFRU() {
        return entIsFRU;
    }

    public void setEntIsFRU(Boolean entIsFRU) {
        this.entIsFRU = entIsFRU;
    }

    public String getEntBomId() {
        return entBomId;
    }

    public void setEntBomId(String entBomId) {
        this.entBomId = entBomId;
    }

    public String getEntBomEnDesc() {
        return entBomEnDesc;
    }

    public void setEntBomEnDesc(String entBomEnDesc) {
        this.entBomEnDesc = entBomEnDesc;
    }

    public String getEntSerialNum() {
        return entSerialNum;
    }

    public void setEntSerialNum(String entSerialNum) {
        this.entSerialNum = entSerialNum;
    }

    public String getEntModelName() {
        return entModelName;
    }

    public void setEntModelName(String entModelName) {
        this.entModelName = entModelName;
    }

    public String getEntAssetID() {
        return entAssetID;
    }

    public void setEntAssetID(String entAssetID) {
        this.entAssetID = entAssetID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Boolean getIsBack() {
        return isBack;
    }

    public void setIsBack(Boolean isBack) {
        this.isBack = isBack;
    }

    /**
     * This field is separate from entSerialNum, and the full constructor fills only entSerialNum.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

}
