/*
 * Holds one step of an NQA test unit: key fields that name the test, flow and step, plus the
 * stage, begin and end text, a result code and a set of Long min, max and mean measures, all set
 * and read through plain accessors. Equality and hashing combine the superclass VmfMO result with
 * five keys (admin name, test name, running index, flow id, test step), so the measures never
 * affect identity. Natural ordering sorts by begin time, newest string first, with missing times
 * last. Nested classes hold the integer codes used for the stage, result and step fields.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Because it implements Comparable<Object>, compareTo accepts any object, but it casts the
 * argument, so a list that mixes in other types fails with ClassCastException when sorted.
 */
public class NqaTestUnitStep extends VmfMO implements Comparable<Object>{

    private static final long serialVersionUID = 237049799589843425L;

    /**
     * Each of these string constants holds the exact name of one field below, for example
     * BEGIN_TEME is "beginTime".
     */
    public static final String ADMIN_NAME                  = "adminName";

    public static final String TEST_NAME                   = "testName";

    public static final String FLOW_SERIAL_NUM             = "flowSerialNum";

    public static final String IF_NAME                     = "ifName";

    public static final String RUNNING_INDEX               = "runningIndex";

    public static final String FLOW_ID                     = "flowId";

    public static final String TEST_STEP                   = "testStep";

    public static final String TEST_STAGE                  = "testStage";

    public static final String BEGIN_TEME                  = "beginTime";

    public static final String END_TEME                    = "endTime";

    public static final String TEST_RESULT                 = "testResult";

    public static final String MIN_IR                      = "minIr";

    public static final String MAX_IR                      = "maxIr";

    public static final String MEAN_IR                     = "meanIr";

    public static final String MIN_FTD                     = "minFtd";

    public static final String MAX_FTD                     = "maxFtd";

    public static final String MEAN_FTD                    = "meanFtd";

    public static final String MIN_FDV                     = "minFdv";

    public static final String MAX_FDV                     = "maxFdv";

    public static final String FL_COUNT                    = "flCount";

    public static final String FLR_STRING                  = "flrString";

    public static final String UNAVAIL_COUNT               = "unAvailCount";

    public static final String AVAIL_STRING                = "availString";

    private String             adminName;

    private String             testName;

    /**
     * Read and written under two names: getRunningIndex/setRunningIndex and
     * getTestResultIndex/setTestResultIndex all use this one field.
     */
    private Long               runningIndex;

    private Long               flowSerialNum;

    private Long               flowId;

    private String             ifName;

    private Integer            testStep;

    private Integer            testStage;

    private String             beginTime;

    private String             endTime;

    private Integer            testResult;

    /**
     * The measure fields are boxed Longs that stay null until set, so callers must check for null
     * before unboxing them.
     */
    private Long               minIr;

    private Long               maxIr;

    private Long               meanIr;

    private Long               minFtd;

    private Long               maxFtd;

    private Long               meanFtd;

    private Long               minFdv;

    private Long               maxFdv;

    private Long               meanFdv;

    private Long               flCount;

    private String             flrString;

    private Integer            unAvailCount;

    private String             availString;

    /**
     * Writes runningIndex directly, so it overwrites whatever setRunningIndex stored, and it
     * changes equals and hashCode.
     */
    public void setTestResultIndex(Long testResultIndex) {
        this.runningIndex = testResultIndex;
    }

    public Long getTestResultIndex() {
        return this.runningIndex;
    }

    /**
     * Always reports the NQA feature, whatever the field values are.
     */
    @Override
	public FeatureName getFeatureName() {
		return FeatureName.NQA;
	}

	/*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Mixes the same five keys that equals compares, in a fixed order, starting from the
        // superclass hash; a null key adds 0, so with all five null the result is super.hashCode()
        // times 31^5 (28629151).
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((adminName == null) ? 0 : adminName.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((runningIndex == null) ? 0 : runningIndex.hashCode());
        result = prime * result + ((flowId == null) ? 0 : flowId.hashCode());
        result = prime * result + ((testStep == null) ? 0 : testStep.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // A same-instance call returns true at once, before the superclass and key checks run.
        if (this == obj) return true;
        // The superclass comparison must pass first; only then are the class and the key fields
        // checked.
        if (!super.equals(obj)) return false;
        // An exact class match is required, so a subclass instance is never equal to this class
        // even when every key matches.
        if (getClass() != obj.getClass()) return false;
        NqaTestUnitStep other = (NqaTestUnitStep) obj;

        // Only the five identity keys are compared; two steps that differ only in stage, times,
        // result or measures are equal, and a HashSet keeps just one of them.
        return Objects.equals(adminName, other.adminName) && Objects.equals(testName, other.testName)
                && Objects.equals(runningIndex, other.runningIndex) && Objects.equals(flowId, other.flowId)
                && Objects.equals(testStep, other.testStep);
    }

    /**
     * Orders by the begin-time string in descending lexical order, with nulls after all non-null
     * values; the text is not parsed as a time.
     */
    @Override
    public int compareTo(Object arg0) {
        NqaTestUnitStep nqaTestUnitStep = (NqaTestUnitStep) arg0;
        // With both times set the operands are reversed to get descending order: this "a" against
        // other "b" gives "b".compareTo("a") > 0, so this step sorts after the other.
        if (null != beginTime && null != nqaTestUnitStep.beginTime) {
            // 降序排列
            return nqaTestUnitStep.beginTime.compareTo(beginTime);
        } else if (null == beginTime && null != nqaTestUnitStep.beginTime) {
            // null 都排在后面
            return 1;
        } else if (null != beginTime && null == nqaTestUnitStep.beginTime) {
            // This step has a time and the other has none, so this one sorts first.
            return -1;
        } else {
            // null
            return 0;
        }
    }

    public String getAdminName() {
        return adminName;
    }

    public String getTestName() {
        return testName;
    }

    public Long getRunningIndex() {
        return runningIndex;
    }

    public Long getFlowSerialNum() {
        return flowSerialNum;
    }

    public Long getFlowId() {
        return flowId;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getTestStep() {
        return testStep;
    }

    public Integer getTestStage() {
        return testStage;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getTestResult() {
        return testResult;
    }

    public Long getMinIr() {
        return minIr;
    }

    public Long getMaxIr() {
        return maxIr;
    }

    public Long getMeanIr() {
        return meanIr;
    }

    public Long getMinFtd() {
        return minFtd;
    }

    public Long getMaxFtd() {
        return maxFtd;
    }

    public Long getMeanFtd() {
        return meanFtd;
    }

    public Long getMinFdv() {
        return minFdv;
    }

    public Long getMaxFdv() {
        return maxFdv;
    }

    public Long getMeanFdv() {
        return meanFdv;
    }

    public Long getFlCount() {
        return flCount;
    }

    public String getFlrString() {
        return flrString;
    }

    public Integer getUnAvailCount() {
        return unAvailCount;
    }

    public String getAvailString() {
        return availString;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRunningIndex(Long runningIndex) {
        this.runningIndex = runningIndex;
    }

    public void setFlowSerialNum(Long flowSerialNum) {
        this.flowSerialNum = flowSerialNum;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setTestStep(Integer testStep) {
        this.testStep = testStep;
    }

    public void setTestStage(Integer testStage) {
        this.testStage = testStage;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTestResult(Integer testResult) {
        this.testResult = testResult;
    }

    public void setMinIr(Long minIr) {
        this.minIr = minIr;
    }

    public void setMaxIr(Long maxIr) {
        this.maxIr = maxIr;
    }

    public void setMeanIr(Long meanIr) {
        this.meanIr = meanIr;
    }

    public void setMinFtd(Long minFtd) {
        this.minFtd = minFtd;
    }

    public void setMaxFtd(Long maxFtd) {
        this.maxFtd = maxFtd;
    }

    public void setMeanFtd(Long meanFtd) {
        this.meanFtd = meanFtd;
    }

    public void setMinFdv(Long minFdv) {
        this.minFdv = minFdv;
    }

    public void setMaxFdv(Long maxFdv) {
        this.maxFdv = maxFdv;
    }

    public void setMeanFdv(Long meanFdv) {
        this.meanFdv = meanFdv;
    }

    public void setFlCount(Long flCount) {
        this.flCount = flCount;
    }

    public void setFlrString(String flrString) {
        this.flrString = flrString;
    }

    public void setUnAvailCount(Integer unAvailCount) {
        this.unAvailCount = unAvailCount;
    }

    public void setAvailString(String availString) {
        this.availString = availString;
    }

    /**
     * Codes stored in testStage: 0 means configuration test and 1 means performance test.
     */
    public static final class TEST_STAGE_ENUM {

        private static final long serialVersionUID = 1L;

        // 配置测试。
        public static final Integer CONFIGURATION_TEST = 0;

        // 性能测试。
        public static final Integer PERFORMANCE_TEST   = 1;

    }

    /**
     * Codes stored in testResult: pass, failed, abort, abnormal, then the value 4, which is shared
     * by INIT and UNDERLINE_INVALID, so a stored 4 matches both names.
     */
    public static final class TEST_RESULT_ENUM {

        private static final long serialVersionUID = 1L;

        // 成功。
        public static final Integer PASS = 0;

        // 失败。
        public static final Integer FAILED = 1;

        // 放弃。
        public static final Integer ABORT = 2;

        // 功能异常。
        public static final Integer ABNORMAL = 3;

        // 初始化。
        public static final Integer INIT = 4;
        
        // 不可用。
        public static final Integer UNDERLINE_INVALID = 4;
    }

    /**
     * Codes for testStep as primitive ints; comparing the Integer field with == against them
     * unboxes the field and throws NullPointerException if it is null.
     */
    public static final class TEST_STEP_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Codes 0 to 4 are the simple CIR test followed by the 25, 50, 75 and 100 percent CIR
         * tests.
         */
        public static final int SIMPLE_CIR = 0; // 简单CIR测试

        public static final int PERCENT_25_CIR = 1; // 25％CIR测试

        public static final int PERCENT_50_CIR = 2; // 50％CIR测试

        public static final int PERCENT_75_CIR = 3;// 75％CIR测试

        public static final int PERCENT_100_CIR = 4;// 100％CIR测试

        /**
         * Codes 5 to 8 are the color blind and color aware variants, first for EIR and then for
         * traffic policing; code 9 is the performance test.
         */
        public static final int COLOR_BLIND_EIR = 5;// Color Blind EIR测试

        public static final int COLOR_AWARE_EIR = 6; // Color Aware EIR测试

        public static final int COLOR_BLIND_TRAFFIC_POLICING = 7; // Color Blind Traffic Policing测试

        public static final int COLOR_AWARE_TRAFFIC_POLICING = 8; // Color Aware Traffic
                                                                    // Policing测试

        public static final int PERFORMANCE = 9; // 性能测试

        /**
         * Codes 10 to 15 split EIR and traffic policing into green path, yellow path and total
         * traffic.
         */
        public static final int GREEN_EIR = 10; // 绿色通路流量EIR测试

        public static final int YELLOW_EIR = 11;// 黄色通路流量EIR测试

        public static final int TOTAL_EIR = 12; // 整体流量EIR测试

        public static final int GREEN_TRAFFIC_POLICING = 13; // 绿色通路流量Traffic Policing测试

        public static final int YELLOW_TRAFFIC_POLICING = 14;// 黄色通路流量Traffic Policing测试

        public static final int TOTAL_TRAFFIC_POLICING = 15; // 整体流量Traffic Policing测试

        /**
         * Code 16 is the initial state, used before any step has run.
         */
        public static final int INIT = 16; // 初始状态
    }

}
