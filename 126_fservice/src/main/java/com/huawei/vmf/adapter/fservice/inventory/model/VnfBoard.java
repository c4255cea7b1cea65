package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 单板信息（包含：VNFC ID, 单板ID, 单板类型ID, 单板名称, 运行状态, 实例资源类型, 实例资源名称，
 * Ha状态, vnf在整网中的角色，单板的逻辑槽位号，单板版本软件运行时间）
 */
public class VnfBoard extends VmfMO {
    /**
     * Serialized form identifier. Changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 3619352175677457579L;

    /**
     * 单板所在的VNFC ID
     */
    public static final String VNFC_NAME = "vnfcName";

    /**
     * 单板ID
     */
    public static final String BOARD_ID = "boardID";

    /**
     * 单板类型
     */
    public static final String BOARD_TYPE_NAME = "boardTypeName";

    /**
     * 单板名称
     */
    public static final String BOARD_NAME = "boardName";

    /**
     * 单板运行状态
     */
    public static final String RUN_STATE = "runState";

    /**
     * 实例资源类型
     */
    public static final String PAR_RES_TYPE = "parResType";

    /**
     * 实例资源名称
     */
    public static final String PAR_RES_NAME = "parResName";

    /**
     * 单板Ha状态
     */
    public static final String LOGIC_HA_STATE = "logicHaStatus";

    /**
     * VNFC所在的实例 VNF在整网中的角色
     */
    public static final String VNF_ROLE = "vnfRole";

    /**
     * 单板版本软件运行时间
     */
    public static final String UPTIME = "upTime";

    /**
     * 单板的逻辑槽位号
     */
    public static final String PHYSICAL_Index = "physicalIndex";

    /**
     * Field names must match the attribute-name constants above. For example, PHYSICAL_Index maps
     * to "physicalIndex" and LOGIC_HA_STATE maps to "logicHaStatus".
     */
    private String vnfcName;
    private Integer boardID;
    private String boardTypeName;
    private String boardName;
    private String runState;
    private String parResType;
    private String parResName;
    private String logicHaStatus;
    private String vnfRole;
    private Integer upTime;
    private Integer physicalIndex;

    /**
     * Creates a new instance of VnfBoard
     */
    public VnfBoard() {
        super();
    }

    /**
     * Boards are grouped under the DEVM feature, the same as BasicEntity.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * vnfcName and boardID form the identity, in that order. The combination is parent hash * 31 +
     * vnfcName hash, then * 31 + boardID hash. Null fields contribute 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vnfcName == null) ? 0 : vnfcName.hashCode());
        result = prime * result + ((boardID == null) ? 0 : boardID.hashCode());
        return result;
    }

    /**
     * A board is identified by its VNFC plus board ID on top of parent equality. State fields such
     * as runState, HA status and upTime can change without affecting set or map membership.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so equals stays symmetric with VmfMO subclasses.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final VnfBoard other = (VnfBoard) obj;
        // Objects.equals treats two nulls as equal. Two boards with no vnfcName and no boardID are
        // equal if their parents are equal.
        return Objects.equals(vnfcName, other.vnfcName) &&
                Objects.equals(boardID, other.boardID);
    }

    /**
     * 获取VNFC ID
     * @return vnfcName VNFC ID
     */
    public String getVnfcName() {
        return vnfcName;
    }

    /**
     * 获取单板ID
     * @return boardID 单板ID
     */
    public Integer getBoardID() {
        return boardID;
    }

    /**
     * 获取单板类型
     * @return boardTypeName 单板类型
     */
    public String getBoardTypeName() {
        return boardTypeName;
    }

    /**
     * 获取单板名称
     * @return boardName 单板名称
     */
    public String getBoardName() {
        return boardName;
    }

    /**
     * 获取单板运行状态
     * @return runState 单板运行状态
     */
    public String getRunState() {
        return runState;
    }

    /**
     * 获取实例资源类型
     * @return parResType 实例资源类型
     */
    public String getParResType() {
        return parResType;
    }

    /**
     * 获取实例资源名称
     * @return parResName 实例资源名称
     */
    public String getParResName() {
        return parResName;
    }

    /**
     * 获取单板Ha状态
     * @return logicHaStatus 单板Ha状态
     */
    public String getLogicHaStatus() {
        return logicHaStatus;
    }

    /**
     * 获取vnf在整网中的角色
     * @return vnfRole vnf在整网中的角色
     */
    public String getVnfRole() {
        return vnfRole;
    }

    /**
     * 获取单板版本软件运行时间
     * @return upTime 单板版本软件运行时间
     */
    public Integer getUpTime() {
        return upTime;
    }

    /**
     * 获取单板的逻辑槽位号
     * @return physicalIndex 单板的逻辑槽位号
     */
    public Integer getPhysicalIndex() {
        return physicalIndex;
    }

    /**
     * 设置VNFC ID
     * @param vnfcName VNFC ID
     */
    public void setVnfcName(String vnfcName) {
        this.vnfcName = vnfcName;
    }

    /**
     * 设置单板ID
     * @param boardID 单板ID
     */
    public void setBoardID(Integer boardID) {
        this.boardID = boardID;
    }

    /**
     * 设置单板类型
     * @param boardTypeName 单板类型
     */
    public void setBoardTypeName(String boardTypeName) {
        this.boardTypeName = boardTypeName;
    }

    /**
     * 设置单板名称
     * @param boardName 单板名称
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * 设置单板运行状态
     * @param runState 单板运行状态
     */
    public void setRunState(String runState) {
        this.runState = runState;
    }

    /**
     * 设置实例资源类型
     * @param parResType 实例资源类型
     */
    public void setParResType(String parResType) {
        this.parResType = parResType;
    }

    /**
     * 设置实例资源名称
     * @param parResName 实例资源名称
     */
    public void setParResName(String parResName) {
        this.parResName = parResName;
    }

    /**
     * 设置单板Ha状态
     * @param logicHaStatus 单板Ha状态
     */
    public void setLogicHaStatus(String logicHaStatus) {
        this.logicHaStatus = logicHaStatus;
    }

    /**
     * 设置vnf在整网中的角色
     * @param vnfRole vnf在整网中的角色
     */
    public void setVnfRole(String vnfRole) {
        this.vnfRole = vnfRole;
    }

    /**
     * 设置单板版本软件运行时间
     * @param upTime 单板版本软件运行时间
     */
    public void setUpTime(Integer upTime) {
        this.upTime = upTime;
    }

    /**
     * 设置单板的逻辑槽位号
     * @param physicalIndex 单板的逻辑槽位号
     */
    public void setPhysicalIndex(Integer physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    /**
     * 单板角色
     */
    public static final class ROLE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * mmb:主备角色管理板
         */
        public static final String MMB = "mmb";

        /**
         * mb:主备角色,数据管理板
         */
        public static final String MB = "mb";

        /**
         * lc:单板角色,其他板
         */
        public static final String LC = "lc";
    }

    /**
     * 运行状态
     */
    public static final class RUN_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 正常
         */
        public static final String NORMAL = "normal";

        /**
         * 异常
         */
        public static final String ABNORMAL = "abnormal";

        /**
         * 未知
         */
        public static final String UNKNOWN = "unknown";

        /**
         * 离线
         */
        public static final String OFFLINE = "offline";
    }

    /**
     * 实例资源类型
     */
    public static final class PAR_RES_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final String VM = "vm";
    }

    /**
     * Ha状态
     */
    public static final class LOGIC_HA_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 不支持
         */
        public static final String NOT_SUPPORTED = "notSupported";

        /**
         * 主状态
         */
        public static final String MASTER = "master";

        /**
         * 备状态
         */
        public static final String SLAVE = "slave";
    }
}
