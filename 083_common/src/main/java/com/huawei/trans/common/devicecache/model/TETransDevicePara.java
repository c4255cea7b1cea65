package com.huawei.trans.common.devicecache.model;

import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;

import java.math.BigInteger;

/**
 * 设备入库参数定义
 */
public class TETransDevicePara {

    // 用户ID
    private int userID;
    
    // 子图ID
    private String subMapId;

    /**
     * 网元类型 ，默认0，组网协议类型
     */
    private int neType;
    // 设备备注
    public String comment = "un_know";
    
    // 设备IP地址
    public String devIP = "un_know";

    // 设备端口
    private int port;

    // 设备IP Mask
    public String devIPMask = "un_know";

    // 连接模式
    private int connMode;

    // 网关类型
    private int gateWayType;

    // 设备名称
    public String devName = "un_know";

    // 设备创建/所属用户名
    public String createUser;

    // 设备角色
    public int devRole = 0;

    // 设备状态
    private int status;

    // 设备主控状态
    public BigInteger emStatus;

    // 设备别名
    public String nodeAlias = "un_know";

    // 设备唯一标识
    private int phyId;

    // 设备物理路径
    public String phyPath = null;

    /**
     * Public field with no accessor; it keeps the int default of 0 until a caller sets it.
     */
    public int oneID;

    // X坐标点
    public BigInteger posX = BigInteger.ZERO;

    // Y坐标点
    public BigInteger posY = BigInteger.ZERO;

    // 所属网关网元
    private int belongedGNE;

    // 创建任务信息
    public String taskRemark;

    // SNMP参数
    public VMFSnmpPara snmpPara = new VMFSnmpPara();

    // 区域信息
    public AsnEmsIfZoneInfo zoneInfo;

    /**
     * Only set through setPreConfig. It defaults to false, so a device is not pre-configured
     * unless a caller says so.
     */
    private boolean isPreConfig;

    // 版本号
    public int nNEVersion;

    /**
     * Create request that goes with these parameters. It stays null until setCreateAsn is called.
     */
    private AsnCreateNEReq createAsn;

    /**
     * 获取是否预配置
     *
     * @return boolean
     */
    public boolean isPreConfig() {
        // The getter drops the "is" from the field name: the field is isPreConfig, the accessor is
        // isPreConfig().
        return isPreConfig;
    }

    /**
     * 设置是否预配置
     *
     * @param isPreConfig 是否预配置
     */
    public void setPreConfig(boolean isPreConfig) {
        this.isPreConfig = isPreConfig;
    }

    /**
     * 获取唯一标识
     *
     * @return int
     */
    public int getPhyId() {
        return phyId;
    }

    /**
     * 设置唯一标识
     *
     * @param phyId 唯一标识
     */
    public void setPhyId(int phyId) {
        // Private int fields such as phyId, port, connMode and status start at 0, so 0 means "not
        // set".
        this.phyId = phyId;
    }

    /**
     * 获取连接模式
     *
     * @return int
     */
    public int getConnMode() {
        return connMode;
    }

    /**
     * 设置连接模式
     *
     * @param connMode 连接模式
     */
    public void setConnMode(int connMode) {
        // Holds the int code of a connection mode, as in ConnectMode.getConnMode, not the enum
        // itself.
        this.connMode = connMode;
    }

    /**
     * 获取网关类型
     *
     * @return int
     */
    public int getGateWayType() {
        return gateWayType;
    }

    /**
     * 设置网关类型
     *
     * @param gateWayType 网关类型
     */
    public void setGateWayType(int gateWayType) {
        // Expected to hold one of the TETopoConstant codes from 0 to 3. No check is made here.
        this.gateWayType = gateWayType;
    }

    /**
     * 获取设备端口
     *
     * @return int
     */
    public int getPort() {
        return port;
    }

    /**
     * 设置设备端口
     *
     * @param port 设备端口
     */
    public void setPort(int port) {
        // The mode is not changed here. ConnectMode.getConnectMode decides it from the port value.
        this.port = port;
    }

    /**
     * 获取网元类型
     *
     * @return int
     */
    public int getNeType() {
        return neType;
    }

    /**
     * 设置网元类型
     *
     * @param neType 网元类型
     */
    public void setNeType(int neType) {
        this.neType = neType;
    }

    /**
     * 获取用户ID
     *
     * @return int
     */
    public int getUserID() {
        return userID;
    }

    /**
     * 设置用户ID
     *
     * @param userID 用户ID
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * 获取子图ID
     *
     * @return String
     */
    public String getSubMapId() {
        return subMapId;
    }

    /**
     * 设置子图ID
     *
     * @param subMapId 子图ID
     */
    public void setSubMapId(String subMapId) {
        this.subMapId = subMapId;
    }

    /**
     * 获取所属网关网元
     *
     * @return int
     */
    public int getBelongedGNE() {
        return belongedGNE;
    }

    /**
     * 设置所属网关网元
     *
     * @param belongedGNE 所属网关网元
     */
    public void setBelongedGNE(int belongedGNE) {
        this.belongedGNE = belongedGNE;
    }

    /**
     * 获取设备状态
     *
     * @return int
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置设备状态
     *
     * @param status 设备状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取入库创建参数
     *
     * @return AsnCreateNEReq
     */
    public AsnCreateNEReq getCreateAsn() {
        return createAsn;
    }

    /**
     * 设置入库创建参数
     *
     * @param createAsn 入库创建参数
     */
    public void setCreateAsn(AsnCreateNEReq createAsn) {
        this.createAsn = createAsn;
    }

}
