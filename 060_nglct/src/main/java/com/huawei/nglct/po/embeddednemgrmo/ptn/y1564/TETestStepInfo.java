package com.huawei.nglct.po.embeddednemgrmo.ptn.y1564;

/**
 * 二层测试 配置性能测试结果分析表
 */
public class TETestStepInfo {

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
     * 测试类型
     */
    private int TestType = -1;

    /**
     * 测试阶段
     */
    private int TestStage = -1;

    /**
     * 测试开始时间
     */
    private String BeginTime = "-1";

    /**
     * 测试结束时间
     */
    private String EndTime = "-1";

    /**
     * 步长测试结果
     */
    private int TestResult = -1;

    /**
     * 信息速率最小值
     */
    private String MinIr = "-1";

    /**
     * 信息速率最大值
     */
    private String MaxIr = "-1";

    /**
     * 信息速率平均值
     */
    private String MeanIr = "-1";

    /**
     * 最小帧传输延时
     */
    private String MinFtd = "-1";

    /**
     * 最大帧传输延时
     */
    private String MaxFtd = "-1";

    /**
     * 平均帧传输延时
     */
    private String MeanFtd = "-1";

    /**
     * 最小帧延时变化（jitter）
     */
    private String MinFdv = "-1";

    /**
     * 最大帧延时变化（jitter）
     */
    private String MaxFdv = "-1";

    /**
     * 平均帧延时变化（jitter）
     */
    private String MeanFdv = "-1";

    /**
     * 丢帧数量
     */
    private String FlCount = "-1";

    /**
     * 帧丢失比率
     */
    private String Flr = "-1";

    /**
     * 测试持续时间
     */
    private String TimeLength = "-1";

    /**
     * 速率
     */
    private String Rate = "-1";

    /**
     * 可用性
     */
    private int Avail = 0;

    /**
     * 乱序帧数量
     */
    private String UnCount = "-1";

    /**
     * 运行编号
     */
    private int RunningIndex = 0;

    /**
     * 网络测试序列名
     */
    private String InstanceName = "--";

    /**
     * @return the devID
     */
    public int getDevID() {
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
        // VrID plays no part in equals, hashCode or toString.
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
        // InstanceID is one of the five key fields. Mutating it while the record is in a hash
        // collection makes that entry unreachable.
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
     * @return the testType
     */
    public int getTestType() {
        // TestType defaults to -1 and is part of equality, so records of different types from the
        // same run stay distinct.
        return TestType;
    }

    /**
     * @param testType
     *            the testType to set
     */
    public void setTestType(int testType) {
        TestType = testType;
    }

    /**
     * @return the testStage
     */
    public int getTestStage() {
        // TestStage is not part of equality, so records that differ only by stage collapse
        // together in a set.
        return TestStage;
    }

    /**
     * @param testStage
     *            the testStage to set
     */
    public void setTestStage(int testStage) {
        TestStage = testStage;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime() {
        return BeginTime;
    }

    /**
     * @param beginTime
     *            the beginTime to set
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return EndTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * @return the testResult
     */
    public int getTestResult() {
        return TestResult;
    }

    /**
     * @param testResult
     *            the testResult to set
     */
    public void setTestResult(int testResult) {
        TestResult = testResult;
    }

    /**
     * @return the minIr
     */
    public String getMinIr() {
        return MinIr;
    }

    /**
     * @param minIr
     *            the minIr to set
     */
    public void setMinIr(String minIr) {
        MinIr = minIr;
    }

    /**
     * @return the maxIr
     */
    public String getMaxIr() {
        return MaxIr;
    }

    /**
     * @param maxIr
     *            the maxIr to set
     */
    public void setMaxIr(String maxIr) {
        MaxIr = maxIr;
    }

    /**
     * @return the meanIr
     */
    public String getMeanIr() {
        return MeanIr;
    }

    /**
     * @param meanIr
     *            the meanIr to set
     */
    public void setMeanIr(String meanIr) {
        MeanIr = meanIr;
    }

    /**
     * @return the minFtd
     */
    public String getMinFtd() {
        return MinFtd;
    }

    /**
     * @param minFtd
     *            the minFtd to set
     */
    public void setMinFtd(String minFtd) {
        MinFtd = minFtd;
    }

    /**
     * @return the maxFtd
     */
    public String getMaxFtd() {
        return MaxFtd;
    }

    /**
     * @param maxFtd
     *            the maxFtd to set
     */
    public void setMaxFtd(String maxFtd) {
        MaxFtd = maxFtd;
    }

    /**
     * @return the meanFtd
     */
    public String getMeanFtd() {
        return MeanFtd;
    }

    /**
     * @param meanFtd
     *            the meanFtd to set
     */
    public void setMeanFtd(String meanFtd) {
        MeanFtd = meanFtd;
    }

    /**
     * @return the minFdv
     */
    public String getMinFdv() {
        return MinFdv;
    }

    /**
     * @param minFdv
     *            the minFdv to set
     */
    public void setMinFdv(String minFdv) {
        MinFdv = minFdv;
    }

    /**
     * @return the maxFdv
     */
    public String getMaxFdv() {
        return MaxFdv;
    }

    /**
     * @param maxFdv
     *            the maxFdv to set
     */
    public void setMaxFdv(String maxFdv) {
        MaxFdv = maxFdv;
    }

    /**
     * @return the meanFdv
     */
    public String getMeanFdv() {
        return MeanFdv;
    }

    /**
     * @param meanFdv
     *            the meanFdv to set
     */
    public void setMeanFdv(String meanFdv) {
        MeanFdv = meanFdv;
    }

    /**
     * @return the flCount
     */
    public String getFlCount() {
        return FlCount;
    }

    /**
     * @param flCount
     *            the flCount to set
     */
    public void setFlCount(String flCount) {
        FlCount = flCount;
    }

    /**
     * @return the flr
     */
    public String getFlr() {
        // Flr and FlCount are kept as Strings, so this class performs no numeric checking or
        // conversion on them.
        return Flr;
    }

    /**
     * @param flr
     *            the flr to set
     */
    public void setFlr(String flr) {
        Flr = flr;
    }

    /**
     * @return the timeLength
     */
    public String getTimeLength() {
        return TimeLength;
    }

    /**
     * @param timeLength
     *            the timeLength to set
     */
    public void setTimeLength(String timeLength) {
        TimeLength = timeLength;
    }

    /**
     * @return the avail
     */
    public int getAvail() {
        return Avail;
    }

    /**
     * @param avail
     *            the avail to set
     */
    public void setAvail(int avail) {
        Avail = avail;
    }

    /**
     * @return the runningIndex
     */
    public int getRunningIndex() {
        // RunningIndex defaults to 0, so an unset index matches a real index 0 in equals and
        // hashCode.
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
     * @return the instanceName
     */
    public String getInstanceName() {
        // InstanceName defaults to "--" and is neither compared nor printed by toString.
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
     * @return the rate
     */
    public String getRate() {
        return Rate;
    }

    /**
     * @param rate
     *            the rate to set
     */
    public void setRate(String rate) {
        Rate = rate;
    }

    /**
     * @return the unCount
     */
    public String getUnCount() {
        return UnCount;
    }

    /**
     * @param unCount
     *            the unCount to set
     */
    public void setUnCount(String unCount) {
        UnCount = unCount;
    }

    /**
     * 复写equals
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument returns false before the cast.
        if (null == obj) {
            return false;
        }
        // The identity shortcut returns true without comparing fields.
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance is never equal to a TETestStepInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TETestStepInfo other = (TETestStepInfo) obj;

        // Step records are keyed on InstanceID, DevID, TestFlowId, RunningIndex and TestType. Two
        // records for the same run and type are equal even when their stage, times or measured
        // values differ, so a hash set keeps only one of them.
        if (InstanceID == other.getInstanceID() && DevID == other.getDevID() && TestFlowId == other.getTestFlowId()
            && RunningIndex == other.getRunningIndex() && TestType == other.getTestType()) {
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
        // The hash uses the same five fields as equals, so equal records always hash alike. Keep
        // the two methods in step when the key changes.
        int result = DevID;
        // The order of the terms matters: swapping TestType and RunningIndex changes the hash of
        // most records. With DevID 2, TestType 1, RunningIndex 1, InstanceID 5 and TestFlowId 7
        // the steps are 2, 7, 22, 71, 220.
        result = prime * result + TestType;
        result = prime * result + RunningIndex;
        // For the default -1, Long.hashCode gives 0, because the high and low halves cancel under
        // XOR. An all-default record therefore hashes as -1, -4, -12, -36, -108.
        result = prime * result + Long.valueOf(InstanceID).hashCode();
        result = prime * result + Long.valueOf(TestFlowId).hashCode();
        return result;
    }

    /**
     * 复写toString
     *
     * @return String
     */
    @Override
    public String toString() {
        final StringBuilder str = new StringBuilder();
        // The prefix identifies the class in log output. The key fields come first, then the
        // stage, the times and the measurements.
        str.append("mo is TETestStepInfo, Data [");
        str.append("DevID:").append(DevID).append(", ");
        str.append("InstanceID:").append(InstanceID).append(", ");
        str.append("TestFlowId:").append(TestFlowId).append(", ");
        str.append("RunningIndex:").append(RunningIndex).append(", ");
        str.append("TestType:").append(TestType).append(", ");
        str.append("TestStage:").append(TestStage).append(", ");
        str.append("BeginTime:").append(BeginTime).append(", ");
        str.append("EndTime:").append(EndTime).append(", ");
        str.append("TestResult:").append(TestResult).append(", ");
        // The measurement fields are Strings, so they are printed exactly as they were stored,
        // including the "-1" default or a null set through a setter.
        str.append("MinIr:").append(MinIr).append(", ");
        str.append("MaxIr:").append(MaxIr).append(", ");
        str.append("MeanIr").append(MeanIr).append(", ");
        str.append("MinFdv:").append(MinFdv).append(", ");
        str.append("MaxFdv:").append(MaxFdv).append(", ");
        str.append("MeanFdv:").append(MeanFdv).append(", ");
        str.append("MinFtd:").append(MinFtd).append(", ");
        str.append("MaxFtd:").append(MaxFtd).append(", ");
        str.append("MeanFtd:").append(MeanFtd).append(", ");
        str.append("FlCount:").append(FlCount).append(", ");
        str.append("Flr:").append(Flr).append(", ");
        str.append("TimeLength:").append(TimeLength).append(", ");
        str.append("Rate:").append(Rate).append(", ");
        // Avail is an int defaulting to 0, unlike the String measurements, whose default is "-1".
        str.append("Avail").append(Avail).append(", ");
        str.append("UnCount:").append(UnCount);
        str.append("]");
        return str.toString();
    }
}
