/*
 * Holds one NQA Ethernet service test result as a data object: the test's names and run index,
 * timing, completion and verdict codes, and two lists of per-step records. Callers fill it through
 * setters or through the two add methods, which build each list on first use and append to it. The
 * nested classes hold Integer codes whose names match the lastStep, mode, testFinStatus and
 * testResult fields, and the string constants hold each field's name. Equality and hashing rest on
 * the base class plus adminName, runningIndex and testName only, and getFeatureName reports the
 * NQA feature.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * nqaEthResult config information
 */
public class NqaEthSvcResult extends VmfMO {
    private static final long serialVersionUID = 6829842929654088500L;

    /**
     * Integer codes 0 to 16 for test stages, each one distinct, with INIT taking the top value 16;
     * named to pair with the Integer lastStep field.
     */
    public static final class LAST_STEP_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer SIMPLE_CIR = 0;

        public static final Integer PERCENT_25_CIR = 1;

        public static final Integer PERCENT_50_CIR = 2;

        public static final Integer PERCENT_75_CIR = 3;

        public static final Integer PERCENT_100_CIR = 4;

        public static final Integer COLOR_BLIND_EIR = 5;

        public static final Integer COLOR_AWARE_EIR = 6;

        public static final Integer COLOR_BLIND_TRAFFIC_POLICING = 7;

        public static final Integer COLOR_AWARE_TRAFFIC_POLICING = 8;

        public static final Integer PERFORMANCE = 9;

        public static final Integer GREEN_EIR = 10;

        public static final Integer YELLOW_EIR = 11;

        public static final Integer TOTAL_EIR = 12;

        public static final Integer GREEN_TRAFFIC_POLICING = 13;

        public static final Integer YELLOW_TRAFFIC_POLICING = 14;

        public static final Integer TOTAL_TRAFFIC_POLICING = 15;

        public static final Integer INIT = 16;

    }

    /**
     * A single mode code, ROUND_TRIP, named to pair with the mode field.
     */
    public static final class MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ROUND_TRIP = 0;

    }

    /**
     * Two completion codes, named to pair with the testFinStatus field.
     */
    public static final class TEST_FIN_STATUS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer FINISHED = 0;

        public static final Integer RUNNING = 1;

    }

    /**
     * Verdict codes named to pair with testResult, rising from PASS at 0 through FAILED and ABORT
     * to ABNORMAL at 3, with INIT at 4.
     */
    public static final class TEST_RESULT_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PASS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ABORT = 2;

        public static final Integer ABNORMAL = 3;

        public static final Integer INIT = 4;

        public static final Integer UNDERLINE_INVALID = 4;

    }

    /**
     * Each string constant from here holds the exact name of a field below, so a property can be
     * referred to by name; ESTIMA_TETES_TTIME keeps its spelling but holds "estimateTestTime".
     */
    public static final String REAL_TEST_TIME = "realTestTime";

    public static final String ESTIMA_TETES_TTIME = "estimateTestTime";

    public static final String ADMIN_NAME = "adminName";

    public static final String TEST_NAME = "testName";

    public static final String TEST_RESULT_INDEX = "testResultIndex";

    public static final String TEST_FIN_STATUS = "testFinStatus";

    public static final String TEST_RESULT = "testResult";

    public static final String FLOW_NUM = "flowNum";

    public static final String MODE = "mode";

    public static final String LAST_STEP = "lastStep";

    public static final String FLOW_STEP_FINS = "flowStepFins";

    public static final String RUNNING_INDEX = "runningIndex";

    public static final String NQA_TEST_UNIT_STEPS = "nqaTestUnitSteps";

    private Long realTestTime;

    private Long estimateTestTime;

    private String adminName;

    private String testName;

    private Long testResultIndex;

    private Integer testFinStatus;

    private Integer testResult;

    private Long flowNum;

    private Integer mode;

    private Integer lastStep;

    private Long runningIndex;

    /**
     * Both step lists stay null until a setter or an add method fills them, so readers must expect
     * null.
     */
    private Collection<NqaTestUnitStep> nqaTestUnitSteps;

    private Collection<FlowStepFin> flowStepFins;

    /**
     * Appends the given steps to nqaTestUnitSteps in the argument's iteration order, keeping
     * duplicates. A null or empty argument returns at once and leaves the field untouched, even if
     * it is still null.
     */
    public void addNqaTestUnitSteps(Collection<NqaTestUnitStep> nqaTestUnitSteps) {

        if (CollectionUtils.isEmpty(nqaTestUnitSteps)) {
            return;
        }

        // The list is made on the first non-empty add, so an object that never receives steps
        // keeps null rather than an empty list.
        if (null == this.nqaTestUnitSteps) {
            this.nqaTestUnitSteps = new ArrayList<NqaTestUnitStep>();
        }

        // If a setter stored a collection here, the elements go into that same collection object.
        this.nqaTestUnitSteps.addAll(nqaTestUnitSteps);

    }

    /**
     * Works like addNqaTestUnitSteps for flowStepFins: null or empty input is ignored, the
     * ArrayList is made on first use, and entries are appended with duplicates kept.
     */
    public void addFlowStepFins(Collection<FlowStepFin> flowStepFins) {

        if (CollectionUtils.isEmpty(flowStepFins)) {
            return;
        }

        if (null == this.flowStepFins) {
            this.flowStepFins = new ArrayList<FlowStepFin>();
        }

        this.flowStepFins.addAll(flowStepFins);

    }

    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    /**
     * Mixes the base class hash with adminName, runningIndex and testName in that order, a null
     * counting as 0 and int overflow wrapping: result = 31*(31*(31*base + a) + r) + t. It uses the
     * same three fields as equals, so equal objects hash alike; changing one of them while the
     * object is a hash key strands it in its old bucket.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((adminName == null) ? 0 : adminName.hashCode());
        result = (prime * result) + ((runningIndex == null) ? 0 : runningIndex.hashCode());
        result = (prime * result) + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Equal only when the base class agrees, both are exactly this class, and adminName,
     * runningIndex and testName match, two nulls counting as a match. Timing, verdict and step
     * lists play no part, so a finished copy and a running copy of the same run compare equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NqaEthSvcResult other = (NqaEthSvcResult) obj;
        if (adminName == null) {
            if (other.adminName != null) {
                return false;
            }
        } else if (!adminName.equals(other.adminName)) {
            return false;
        }
        if (runningIndex == null) {
            if (other.runningIndex != null) {
                return false;
            }
        } else if (!runningIndex.equals(other.runningIndex)) {
            return false;
        }
        if (testName == null) {
            if (other.testName != null) {
                return false;
            }
        } else if (!testName.equals(other.testName)) {
            return false;
        }
        return true;
    }

    public Long getRealTestTime() {
        return realTestTime;
    }

    public Long getEstimateTestTime() {
        return estimateTestTime;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getTestName() {
        return testName;
    }

    public Long getTestResultIndex() {
        return testResultIndex;
    }

    public Integer getTestFinStatus() {
        return testFinStatus;
    }

    public Integer getTestResult() {
        return testResult;
    }

    public Long getFlowNum() {
        return flowNum;
    }

    public Integer getMode() {
        return mode;
    }

    public Integer getLastStep() {
        return lastStep;
    }

    public Long getRunningIndex() {
        return runningIndex;
    }

    /**
     * Returns the stored collection itself, so changes made through it reach this object.
     */
    public Collection<NqaTestUnitStep> getNqaTestUnitSteps() {
        return nqaTestUnitSteps;
    }

    public Collection<FlowStepFin> getFlowStepFins() {
        return flowStepFins;
    }

    public void setRealTestTime(Long realTestTime) {
        this.realTestTime = realTestTime;
    }

    public void setEstimateTestTime(Long estimateTestTime) {
        this.estimateTestTime = estimateTestTime;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestResultIndex(Long testResultIndex) {
        this.testResultIndex = testResultIndex;
    }

    public void setTestFinStatus(Integer testFinStatus) {
        this.testFinStatus = testFinStatus;
    }

    public void setTestResult(Integer testResult) {
        this.testResult = testResult;
    }

    public void setFlowNum(Long flowNum) {
        this.flowNum = flowNum;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setLastStep(Integer lastStep) {
        this.lastStep = lastStep;
    }

    public void setRunningIndex(Long runningIndex) {
        this.runningIndex = runningIndex;
    }

    /**
     * Stores the given collection by reference, replacing any list the add method built; later add
     * calls append into it.
     */
    public void setNqaTestUnitSteps(Collection<NqaTestUnitStep> nqaTestUnitSteps) {
        this.nqaTestUnitSteps = nqaTestUnitSteps;
    }

    public void setFlowStepFins(Collection<FlowStepFin> flowStepFins) {
        this.flowStepFins = flowStepFins;
    }

}
