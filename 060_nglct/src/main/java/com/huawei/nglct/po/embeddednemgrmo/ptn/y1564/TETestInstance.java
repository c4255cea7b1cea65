package com.huawei.nglct.po.embeddednemgrmo.ptn.y1564;

/**
 * 二层测试 测试实例
 */
public class TETestInstance {

    /**
     * ne id
     */
    private int DevID = -1;

    /**
     * VR id
     */
    private int VrID = -1;

    /**
     * 测试实例Id (mo的key)
     */
    private long InstanceID = -1;

    /**
     * 测试流Id
     */
    private long TestFlowId = -1;

    /**
     * 测试流编号
     */
    private String FlowSerialNum = "-1";

    /**
     * 业务FDN
     */
    private String SvcFdn = "--";

    /**
     * 层次
     */
    private int SvcLayer = 1;

    /**
     * 业务索引
     */
    private long ServiceIndex = -1;

    /**
     * UNI ID
     */
    private int UniID = -1;

    /**
     * 接口FDN
     */
    private String IfFdn = "--";

    /**
     * SAP角色
     */
    private int SapRole = -1;

    /**
     * 网络测试序列名
     */
    private String InstanceName = "--";

    /**
     * 开始测试时间
     */
    private String StartTime = "-1";

    /**
     * 状态
     */
    private int Status = 0;

    /**
     * 老化时间
     */
    private String AgeTime = "-1";

    /**
     * 配置测试持续时间
     */
    private int ConfigDuration = -1;

    /**
     * 业务性能测试持续时间
     */
    private int PerfDuration = -1;

    /**
     * 报文大小集合
     */
    private String PacketSizes = "--";

    /**
     * 框背板交换端口
     */
    private int ExchangePort = -1;

    /**
     * 是否双向传输测试
     */
    private int IsFullRef = 0;

    /**
     * 运行编号
     */
    private int RunningIndex = 0;

    /**
     * @return the devID
     */
    public int getDevID() {
        // DevID starts at -1 until it is set, so -1 here means the device was never assigned.
        return DevID;
    }

    /**
     * @param devID
     *            the devID to set
     */
    public void setDevID(int devID) {
        DevID = devID;
    }

    /**
     * @return the vrID
     */
    public int getVrID() {
        // VrID is not part of equals or hashCode, so it can change freely without affecting
        // lookups.
        return VrID;
    }

    /**
     * @param vrID
     *            the vrID to set
     */
    public void setVrID(int vrID) {
        VrID = vrID;
    }

    /**
     * @return the instanceID
     */
    public long getInstanceID() {
        // InstanceID is part of the equality key together with DevID, TestFlowId and RunningIndex.
        // Changing it after the object is placed in a hash set or map makes it unreachable there.
        return InstanceID;
    }

    /**
     * @param instanceID
     *            the instanceID to set
     */
    public void setInstanceID(long instanceID) {
        InstanceID = instanceID;
    }

    /**
     * @return the testFlowId
     */
    public long getTestFlowId() {
        // TestFlowId is part of the equality and hash key, so changing it while the object sits in
        // a hash collection hides it there.
        return TestFlowId;
    }

    /**
     * @param testFlowId
     *            the testFlowId to set
     */
    public void setTestFlowId(long testFlowId) {
        TestFlowId = testFlowId;
    }

    /**
     * @return the flowSerialNum
     */
    public String getFlowSerialNum() {
        return FlowSerialNum;
    }

    /**
     * @param flowSerialNum
     *            the flowSerialNum to set
     */
    public void setFlowSerialNum(String flowSerialNum) {
        FlowSerialNum = flowSerialNum;
    }

    /**
     * @return the serviceIndex
     */
    public long getServiceIndex() {
        return ServiceIndex;
    }

    /**
     * @return the svcFdn
     */
    public String getSvcFdn() {
        return SvcFdn;
    }

    /**
     * @return the svcLayer
     */
    public int getSvcLayer() {
        return SvcLayer;
    }

    /**
     * @param svcLayer
     *            the svcLayer to set
     */
    public void setSvcLayer(int svcLayer) {
        SvcLayer = svcLayer;
    }

    /**
     * @param svcFdn
     *            the svcFdn to set
     */
    public void setSvcFdn(String svcFdn) {
        SvcFdn = svcFdn;
    }

    /**
     * @param serviceIndex
     *            the serviceIndex to set
     */
    public void setServiceIndex(long serviceIndex) {
        ServiceIndex = serviceIndex;
    }

    /**
     * @return the uniID
     */
    public int getUniID() {
        return UniID;
    }

    /**
     * @param uniID
     *            the uniID to set
     */
    public void setUniID(int uniID) {
        UniID = uniID;
    }

    /**
     * @return the sapRole
     */
    public int getSapRole() {
        return SapRole;
    }

    /**
     * @param sapRole
     *            the sapRole to set
     */
    public void setSapRole(int sapRole) {
        SapRole = sapRole;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName() {
        return InstanceName;
    }

    /**
     * @param instanceName
     *            the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        InstanceName = instanceName;
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return StartTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        // Status defaults to 0, unlike most numeric fields here, which default to -1.
        return Status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status) {
        Status = status;
    }

    /**
     * @return the ageTime
     */
    public String getAgeTime() {
        return AgeTime;
    }

    /**
     * @param ageTime
     *            the ageTime to set
     */
    public void setAgeTime(String ageTime) {
        AgeTime = ageTime;
    }

    /**
     * @return the configDuration
     */
    public int getConfigDuration() {
        return ConfigDuration;
    }

    /**
     * @param configDuration
     *            the configDuration to set
     */
    public void setConfigDuration(int configDuration) {
        ConfigDuration = configDuration;
    }

    /**
     * @return the perfDuration
     */
    public int getPerfDuration() {
        return PerfDuration;
    }

    /**
     * @param perfDuration
     *            the perfDuration to set
     */
    public void setPerfDuration(int perfDuration) {
        PerfDuration = perfDuration;
    }

    /**
     * @return the packetSizes
     */
    public String getPacketSizes() {
        return PacketSizes;
    }

    /**
     * @param packetSizes
     *            the packetSizes to set
     */
    public void setPacketSizes(String packetSizes) {
        PacketSizes = packetSizes;
    }

    /**
     * @return the exchangePort
     */
    public int getExchangePort() {
        return ExchangePort;
    }

    /**
     * @param exchangePort
     *            the exchangePort to set
     */
    public void setExchangePort(int exchangePort) {
        ExchangePort = exchangePort;
    }

    /**
     * @return the ifFdn
     */
    public String getIfFdn() {
        return IfFdn;
    }

    /**
     * @param ifFdn
     *            the ifFdn to set
     */
    public void setIfFdn(String ifFdn) {
        IfFdn = ifFdn;
    }

    /**
     * @return the isFullRef
     */
    public int getIsFullRef() {
        // IsFullRef is an int flag with default 0, and the class itself does not restrict it to
        // any range.
        return IsFullRef;
    }

    /**
     * @param isFullRef
     *            the isFullRef to set
     */
    public void setIsFullRef(int isFullRef) {
        IsFullRef = isFullRef;
    }

    /**
     * @return the runningIndex
     */
    public int getRunningIndex() {
        // RunningIndex defaults to 0, not -1, so an unset index is indistinguishable from index 0
        // in equals and hashCode.
        return RunningIndex;
    }

    /**
     * @param runningIndex
     *            the runningIndex to set
     */
    public void setRunningIndex(int runningIndex) {
        RunningIndex = runningIndex;
    }

    /**
     * 复写equals
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument returns false before any cast or field access.
        if (null == obj) {
            return false;
        }
        // The identity shortcut skips the field comparison when the same object is passed.
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // TETestInstance, even when the key fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TETestInstance other = (TETestInstance) obj;

        // Equality is keyed only on InstanceID, DevID, TestFlowId and RunningIndex, so two objects
        // that differ in VrID, names, times, status or durations still compare equal. Any field
        // added to this check must also feed hashCode.
        if (InstanceID == other.getInstanceID() && DevID == other.getDevID() && TestFlowId == other.getTestFlowId()
            && RunningIndex == other.getRunningIndex()) {
            return true;
        }
        return false;
    }

    /**
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 3;
        // The hash covers the same four fields as equals, so equal objects always hash alike, and
        // the object stays usable in hash-based sets and maps. Changing the fields used here
        // without changing equals breaks that contract.
        int result = DevID;
        // Long.hashCode folds the high and low 32 bits together with XOR, so the default -1 hashes
        // to 0. A fresh object gives -1, then -3, then -9, then -27. With DevID 2, InstanceID 5,
        // TestFlowId 7 and RunningIndex 1 the steps are 2, 11, 40, 121.
        result = prime * result + Long.valueOf(InstanceID).hashCode();
        result = prime * result + Long.valueOf(TestFlowId).hashCode();
        // RunningIndex is added last and unscaled, so runs of the same flow differ in hash only by
        // their index.
        result = prime * result + RunningIndex;
        return result;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        final StringBuilder str = new StringBuilder();
        // This prefix marks the text as coming from this class in logs.
        str.append("mo is TETestInstance, Data [");
        str.append("DevID:").append(DevID).append(", ");
        str.append("InstanceID:").append(InstanceID).append(", ");
        // String fields are appended as they are, so a null set through a setter prints as "null",
        // not as the "--" or "-1" default.
        str.append("InstanceName:").append(InstanceName).append(", ");
        str.append("TestFlowId:").append(TestFlowId).append(", ");
        str.append("FlowSerialNum:").append(FlowSerialNum).append(", ");
        str.append("SvcFdn:").append(SvcFdn).append(", ");
        str.append("SvcLayer:").append(SvcLayer).append(", ");
        str.append("ServiceIndex:").append(ServiceIndex).append(", ");
        str.append("UniID:").append(UniID).append(", ");
        str.append("IfFdn:").append(IfFdn).append(", ");
        str.append("SapRole:").append(SapRole).append(", ");
        str.append("StartTime:").append(StartTime).append(", ");
        str.append("Status:").append(Status).append(", "); // 状态
        str.append("AgeTime:").append(AgeTime).append(", ");
        str.append("ConfigDuration:").append(ConfigDuration).append(", ");
        str.append("PerfDuration:").append(PerfDuration).append(", ");
        str.append("PerfDuration:").append(PerfDuration).append(", ");
        str.append("PacketSizes:").append(PacketSizes).append(",     ");// 报文长度
        str.append("ExchangePort:").append(ExchangePort).append(", ");
        str.append("RunningIndex:").append(RunningIndex).append(", ");
        str.append("IsFullRef:").append(IsFullRef);
        str.append("]");
        return str.toString();
    }

}
