/*
 * Records the finish status of one test step within one flow of an NQA test. A step is identified
 * by adminName, testName, flowId and testStep on top of the base equality. testStep takes codes
 * from TEST_STEP_ENUM and finStatus takes codes from FIN_STATUS_ENUM, which are integer constant
 * holders rather than Java enums.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * FlowStepFin
 *
 */
@Getter
@Setter
public class FlowStepFin extends VmfMO{
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    private static final long serialVersionUID = 3733684220587935753L;

    /**
     * String names of the fields, matching each field by spelling.
     */
    public static final String ADMIN_NAME = "adminName";

    public static final String TEST_NAME = "testName";

    public static final String FLOW_ID = "flowId";

    public static final String TEST_STEP = "testStep";

    public static final String FIN_STATUS = "finStatus";

    private String adminName;

    private String testName;

    private Long flowId;

    /**
     * Holds a TEST_STEP_ENUM code in the range 0 to 16.
     */
    private Integer testStep;

    /**
     * Holds a FIN_STATUS_ENUM code: 0 finished, 1 running.
     */
    private Integer finStatus;

    /**
     * adminName, testName, flowId and testStep join the base hash; finStatus is ignored, so one
     * step compares equal whatever its status.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Worked example with base hash h, null adminName and testName, flowId 3L and testStep 2:
        // 31h, then 961h, then 29791h + 3, then 923521h + 95; int overflow simply wraps.
        result = prime * result + (adminName == null ? 0 : adminName.hashCode());
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (flowId == null ? 0 : flowId.hashCode());
        result = prime * result + (testStep == null ? 0 : testStep.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FlowStepFin other = (FlowStepFin) obj;
        // Compares the same four fields that hashCode mixes, keeping equal objects on equal
        // hashes.
        return Objects.equals(adminName, other.adminName) && Objects.equals(testName, other.testName)
            && Objects.equals(flowId, other.flowId) && Objects.equals(testStep, other.testStep);
    }


    /**
     * Seventeen step codes, 0 to 16, each a boxed Integer; compare them to testStep with equals.
     */
    public static final class TEST_STEP_ENUM {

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

        private static final long serialVersionUID = 1L;
    }


    /**
     * Codes for finStatus; only 0 and 1 are defined.
     */
    public static final class FIN_STATUS_ENUM {

        public static final Integer FINISHED = 0;

        public static final Integer RUNNING = 1;

        private static final long serialVersionUID = 1L;
    }
}
