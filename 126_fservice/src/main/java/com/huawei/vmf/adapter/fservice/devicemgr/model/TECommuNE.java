/*
 * Carries one device's connection settings for the DCN feature as a plain bean. It holds the
 * physical ID in integer and hex-string form, a main gateway ID with up to three backup gateway
 * IDs, a gateway type, DCN map coordinates, a login user and encrypted password, auto-restore and
 * lock flags, a connection mode, a DCN device count, and a second set of four gateway IDs for the
 * logical-device case. Callers fill it through setters and read it through getters. Nothing here
 * validates or links the fields, so every boxed field stays null until it is set.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 设备连接配置信息，用于查询、设置设备连接相关信息
 */
public class TECommuNE extends VmfMO {
	/**
	 * Each *_FIELD constant, and DCN_NE_COUNT, spells its field's name exactly (for example,
	 * DEV_MAIN_GNE_FIELD is "devMainGneId"), so renaming a field means updating its constant too;
	 * devDCNXPos and devDCNYPos have no constant here.
	 */
	public static final String  DEVPHYID_FIELD = "devPhyID";

    public static final String  HEXDEVPHYID_FIELD = "hexPhyId";

    public static final String  DEVNEUSER_FIELD = "devNEUser";

    public static final String  DEVENCRYPTPASSWORD_FIELD = "devEncryptPassword";

    public static final String  DEV_MAIN_GNE_FIELD = "devMainGneId";

    public static final String  DEV_BACKUP_GNE1_FIELD = "devBackup1GneId";

    public static final String  DEV_BACKUP_GNE2_FIELD = "devBackup2GneId";

    public static final String  DEV_BACKUP_GNE3_FIELD = "devBackup3GneId";

    public static final String  DEV_GNE_TYPE_FIELD = "devGneType";

    public static final String  DEV_AUTO_RESTORE_FIELD = "devIsDcnAutoRestore";

    public static final String  DEV_DCN_LOCKED_FIELD = "devIsDcnLocked";

    public static final String  CONNECTION_MODE_FIELD = "connectionMode";

    public static final String  DCN_NE_COUNT = "dcnNeCount";

    public static final String  LOGIC_DEV_MAIN_GNE_FIELD = "logicDevMainGneId";

    public static final String  LOGIC_DEV_BACKUP_GNE1_FIELD = "logicDevBackup1GneId";

    public static final String  LOGIC_DEV_BACKUP_GNE2_FIELD = "logicDevBackup2GneId";

    public static final String  LOGIC_DEV_BACKUP_GNE3_FIELD = "logicDevBackup3GneId";

    /**
     * Fixed version ID for Java serialization; changing it makes data serialized under the old
     * value fail to deserialize.
     */
    private static final long   serialVersionUID = 346147814031287001L;

    private Integer             devPhyID;

    private String              hexPhyId;      // EmsHexPhyID

    // 主备gne id
    private Integer             devMainGneId;

    /**
     * The three backup IDs are independent fields; nothing here requires them to be set in order
     * or to differ from the main ID.
     */
    private Integer             devBackup1GneId;

    private Integer             devBackup2GneId;

    private Integer             devBackup3GneId;

    private Integer             devGneType;    // Gne类型

    private Integer             devDCNXPos;    // dcn X坐标

    private Integer             devDCNYPos;    // y坐标

    private String              devNEUser;

    private String              devEncryptPassword;

    /**
     * Both flags are stored as Integer, not boolean, so a caller reads null when a flag is unset
     * and must decide how to treat that.
     */
    private Integer             devIsDcnAutoRestore;

    private Integer             devIsDcnLocked;

    private Integer             connectionMode; // 连接方式 ：1-nomal 2-ssl

    private Integer             dcnNeCount;

    private Integer             logicDevMainGneId; // 逻辑网元隐藏时的主网关设备ID

    private Integer             logicDevBackup1GneId; // 逻辑网元隐藏时的备份网关1设备ID

    private Integer             logicDevBackup2GneId; // 逻辑网元隐藏时的备份网关2设备ID

    private Integer             logicDevBackup3GneId; // 逻辑网元隐藏时的备份网关3设备ID

    /**
     * This is the only accessor for connectionMode, and its name has a lowercase c, so callers
     * must use it exactly as spelled.
     */
    public Integer getconnectionMode() {
        return connectionMode;
    }

    /**
     * Reports the DCN feature, the same value that TEEthGne returns.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DCN;
    }

    /**
     * Mode codes for connectionMode: NORMAL is 1, SSL is 2, and ALL is 3, which numerically equals
     * 1 | 2, the other two codes combined bitwise.
     */
    public static class CONNECTION_MODE_ENUM {
        public static final Integer SSL = 2;
        public static final Integer NORMAL = 1;
        public static final Integer ALL = 3;
    }

    public void setDevPhyID(Integer devPhyID) {
        this.devPhyID = devPhyID;
    }

    public void setHexPhyId(String hexPhyId) {
        this.hexPhyId = hexPhyId;
    }

    public void setDevMainGneId(Integer devMainGneId) {
        this.devMainGneId = devMainGneId;
    }

    public void setDevBackup1GneId(Integer devBackup1GneId) {
        this.devBackup1GneId = devBackup1GneId;
    }

    public void setDevBackup2GneId(Integer devBackup2GneId) {
        this.devBackup2GneId = devBackup2GneId;
    }

    public void setDevBackup3GneId(Integer devBackup3GneId) {
        this.devBackup3GneId = devBackup3GneId;
    }

    public void setDevGneType(Integer devGneType) {
        this.devGneType = devGneType;
    }

    public void setDevDCNXPos(Integer devDCNXPos) {
        this.devDCNXPos = devDCNXPos;
    }

    public void setDevDCNYPos(Integer devDCNYPos) {
        this.devDCNYPos = devDCNYPos;
    }

    public void setDevNEUser(String devNEUser) {
        this.devNEUser = devNEUser;
    }

    /**
     * Stores the given string unchanged; this class does no encrypting or checking of it.
     */
    public void setDevEncryptPassword(String devEncryptPassword) {
        this.devEncryptPassword = devEncryptPassword;
    }

    public void setDevIsDcnAutoRestore(Integer devIsDcnAutoRestore) {
        this.devIsDcnAutoRestore = devIsDcnAutoRestore;
    }

    public void setDevIsDcnLocked(Integer devIsDcnLocked) {
        this.devIsDcnLocked = devIsDcnLocked;
    }

    public void setConnectionMode(Integer connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * dcnNeCount is a boxed count with no range check, so null, zero or negative values are kept
     * as given.
     */
    public void setDcnNeCount(Integer dcnNeCount) {
        this.dcnNeCount = dcnNeCount;
    }

    /**
     * These four logical-device gateway IDs are kept apart from devMainGneId and its backups;
     * setting one set leaves the other unchanged.
     */
    public void setLogicDevMainGneId(Integer logicDevMainGneId) {
        this.logicDevMainGneId = logicDevMainGneId;
    }

    public void setLogicDevBackup1GneId(Integer logicDevBackup1GneId) {
        this.logicDevBackup1GneId = logicDevBackup1GneId;
    }

    public void setLogicDevBackup2GneId(Integer logicDevBackup2GneId) {
        this.logicDevBackup2GneId = logicDevBackup2GneId;
    }

    public void setLogicDevBackup3GneId(Integer logicDevBackup3GneId) {
        this.logicDevBackup3GneId = logicDevBackup3GneId;
    }

    /**
     * @return devPhyID
     */

    public Integer getDevPhyID() {
        // Returns null if setDevPhyID was never called, because the field is a boxed Integer.
        return devPhyID;
    }

    /**
     * @return hexPhyId
     */

    public String getHexPhyId() {
        return hexPhyId;
    }

    /**
     * @return devMainGneId
     */

    public Integer getDevMainGneId() {
        return devMainGneId;
    }

    /**
     * @return devBackup1GneId
     */

    public Integer getDevBackup1GneId() {
        return devBackup1GneId;
    }

    /**
     * @return devBackup2GneId
     */

    public Integer getDevBackup2GneId() {
        return devBackup2GneId;
    }

    /**
     * @return devBackup3GneId
     */

    public Integer getDevBackup3GneId() {
        return devBackup3GneId;
    }

    /**
     * @return devGneType
     */

    public Integer getDevGneType() {
        return devGneType;
    }

    /**
     * @return devDCNXPos
     */

    public Integer getDevDCNXPos() {
        return devDCNXPos;
    }

    /**
     * @return devDCNYPos
     */

    public Integer getDevDCNYPos() {
        return devDCNYPos;
    }

    /**
     * @return devNEUser
     */

    public String getDevNEUser() {
        return devNEUser;
    }

    /**
     * @return devEncryptPassword
     */

    public String getDevEncryptPassword() {
        return devEncryptPassword;
    }

    /**
     * @return devIsDcnAutoRestore
     */

    public Integer getDevIsDcnAutoRestore() {
        return devIsDcnAutoRestore;
    }

    /**
     * @return devIsDcnLocked
     */

    public Integer getDevIsDcnLocked() {
        return devIsDcnLocked;
    }

    /**
     * @return dcnNeCount
     */

    public Integer getDcnNeCount() {
        return dcnNeCount;
    }

    /**
     * @return logicDevMainGneId
     */

    public Integer getLogicDevMainGneId() {
        return logicDevMainGneId;
    }

    /**
     * @return logicDevBackup1GneId
     */

    public Integer getLogicDevBackup1GneId() {
        return logicDevBackup1GneId;
    }

    /**
     * @return logicDevBackup2GneId
     */

    public Integer getLogicDevBackup2GneId() {
        return logicDevBackup2GneId;
    }

    /**
     * @return logicDevBackup3GneId
     */

    public Integer getLogicDevBackup3GneId() {
        return logicDevBackup3GneId;
    }

}
