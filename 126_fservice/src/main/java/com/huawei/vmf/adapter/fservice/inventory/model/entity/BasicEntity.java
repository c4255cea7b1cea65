/*
 * Abstract base for physical inventory entities. It holds the common attributes (index, name,
 * position, class, parent link, versions, status, labels) as protected fields that subclasses read
 * directly. String constants give the attribute keys for a subset of those fields. A copy
 * constructor duplicates attributes from another entity field by field. Equals and hashCode defer
 * entirely to the inherited implementation, so none of these attributes take part in identity at
 * this level. Every entity reports the DEVM feature.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Physical entity class, describes general features for physical entities
 * including generic entities
 */
public abstract class BasicEntity extends VmfMO {
    private static final long serialVersionUID = 4467041627361704082L;

    /* Physical entity related variables */
    /**
     * 实体位置<br>
     */
    public static final String ENT_POSITION = "entPosition";

    /**
     * 实体类型<br>
     */
    public static final String ENTITY_CLASS = "entityClass";

    /**
     * 实体索引<br>
     */
    public static final String INDEX = "entIndex";

    /**
     * Name<br>
     * 实体名称<br>
     */
    public static final String NAME = "name";

    /**
     * 操作状态<br>
     */
    public static final String OPER_STATUS = "operStatus";

    /**
     * vendor type<br>
     * 设备类型OID<br>
     */
    public static final String VENDOR_TYPE = "vendorType";

    /**
     * 实体父子关系在父实体中的索引。<br>
     */
    public static final String PARENT_REL_POSITION = "parentRelPosition";

    /**
     * 实体备注<br>
     */
    public static final String PHY_MEMO = "memo";

    /**
     * 实体所有者<br>
     */
    public static final String PHY_OWNER = "owner";

    /**
     * 用户标签<br>
     */
    public static final String PHY_USERLABEL = "userLabel";

    /**
     * 实体的备用状态：主备倒换使用<br>
     */
    public static final String STANDBY_STATUS = "standbyStatus";

    /**
     * 别名
     */
    protected String alias;

    /**
     * 标识父实体
     */
    protected Integer containedIn;

    /**
     * 描述
     */
    protected String description;

    /**
     * 实体位置
     */
    protected String entPosition;

    /**
     * 软件版本
     */
    protected String softwareVersion;

    /**
     * 实体索引
     */
    protected Integer entIndex;

    /**
     * 实体名称
     */
    protected String name;

    /**
     * 操作状态
     */
    protected Integer operStatus;

    /**
     * 所有者
     */
    protected String owner;

    /**
     * 与父实体中关系的索引
     */
    protected Integer parentRelPosition;

    /**
     * 系统OID
     */
    protected String systemOid;

    /**
     * 厂商类型
     */
    protected String vendorType;

    /**
     * 实体类型
     */
    protected String entityClass;

    /**
     * 硬件版本
     */
    protected String hardwareVersion;

    /**
     * 备注
     */
    protected String memo;

    /**
     * 固件版本
     */
    protected String firmwareVersion;

    /**
     * 用户标签
     */
    protected String userLabel;

    /**
     * 备用状态
     */
    protected Integer standbyStatus;

    /**
     * Instantiates a new basic entity.
     */
    public BasicEntity() {
        super();
    }

    /**
     * Copies attribute values from mo. The inherited state is set up only by the implicit
     * no-argument superclass constructor; it is not taken from mo.
     */
    public BasicEntity(BasicEntity mo) {
        // A null source leaves every field declared here null, the same as the no-argument
        // constructor.
        if (null == mo) {
            return;
        }

        // Values are read through getters, so if mo's class overrides a getter, the overridden
        // value is what gets copied.
        this.alias = mo.getAlias();
        this.containedIn = mo.getContainedIn();
        this.description = mo.getDescription();
        this.entityClass = mo.getEntityClass();
        this.entPosition = mo.getEntPosition();
        this.firmwareVersion = mo.getFirmwareVersion();
        this.hardwareVersion = mo.getHardwareVersion();
        this.entIndex = mo.getEntIndex();
        this.memo = mo.getMemo();
        this.name = mo.getName();
        this.operStatus = mo.getOperStatus();
        this.owner = mo.getOwner();
        this.parentRelPosition = mo.getParentRelPosition();
        this.softwareVersion = mo.getSoftwareVersion();
        this.standbyStatus = mo.getStandbyStatus();
        this.userLabel = mo.getUserLabel();
        this.vendorType = mo.getVendorType();
    }

    /**
     * Delegates to the inherited equality. None of the fields declared here are compared, so two
     * entities that differ only in, say, name are still equal if the superclass says so.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Fixed to DEVM here; a subclass reports DEVM too unless it redefines this method.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Delegates to the inherited hash, matching equals above, which also ignores this class's
     * fields.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Prints whatever getDevID() returns, plus position, index and name, always under the
        // label PhyEntity whatever the runtime class. Example: entIndex 5 and name "fan" end the
        // text with ", index=5, name=fan]".
        return "PhyEntity [devID=" + getDevID() + ", entPosition=" + entPosition + ", index=" + entIndex + ", name="
                + name + "]";
    }

    public String getAlias() {
        return alias;
    }

    /**
     * containedIn and parentRelPosition are independent Integers; nothing here ties them to an
     * actual parent entity or to each other.
     */
    public Integer getContainedIn() {
        return containedIn;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public String getEntPosition() {
        return entPosition;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public Integer getOperStatus() {
        return operStatus;
    }

    public String getOwner() {
        return owner;
    }

    public Integer getParentRelPosition() {
        return parentRelPosition;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public Integer getStandbyStatus() {
        return standbyStatus;
    }

    public String getSystemOid() {
        return systemOid;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getVendorType() {
        return this.vendorType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContainedIn(Integer containedIn) {
        this.containedIn = containedIn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No range check: any Integer, including null, is stored as given, and the same holds for
     * every setter in this class.
     */
    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public void setEntPosition(String entPosition) {
        this.entPosition = entPosition;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setParentRelPosition(Integer parentRelPosition) {
        this.parentRelPosition = parentRelPosition;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setStandbyStatus(Integer standbyStatus) {
        this.standbyStatus = standbyStatus;
    }

    public void setSystemOid(String systemOid) {
        this.systemOid = systemOid;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

}
