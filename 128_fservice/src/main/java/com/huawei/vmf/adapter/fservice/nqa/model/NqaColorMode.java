/*
 * Holds the color-mode priority settings for one NQA test flow: a priority type and begin/end
 * values for the green and yellow ranges. Identity is the superclass equality plus testFlowId
 * alone. getAllProperties lists the property names other than the key.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * NqaColorMode
 *
 */
@Getter
@Setter
public class NqaColorMode extends VmfMO {

     public static final String TEST_FLOW_ID = "testFlowId";

     public static final String TEST_NAME = "testName";

     public static final String FLOW_SERIAL_NUM = "flowSerialNum";

     public static final String PRIORITY_TYPE = "priorityType";

     public static final String GREEN_BEGIN_VALUE = "greenBeginValue";

     public static final String GREEN_END_VALUE = "greenEndValue";

     public static final String YELLOW_BEGIN_VALUE = "yellowBeginValue";

     public static final String YELLOW_END_VALUE = "yellowEndValue";

    private static final long serialVersionUID = 7632703120081780966L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    /**
     * The only field of this class that takes part in equals and hashCode; testName and
     * flowSerialNum do not.
     */
    private Long testFlowId;

    private String testName;

    private Long flowSerialNum;

    /**
     * Holds a PRIORITY_TYPE_ENUM code from 0 to 3.
     */
    private Integer priorityType;

    /**
     * The green and yellow ranges are stored as four separate Long values; this class keeps them
     * as set and does not relate one to another.
     */
    private Long greenBeginValue;

    private Long greenEndValue;

    private Long yellowBeginValue;

    private Long yellowEndValue;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // For base hash h and testFlowId 4L the result is 31*h + 4.
        result = prime * result + (testFlowId == null ? 0 : testFlowId.hashCode());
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
        NqaColorMode other = (NqaColorMode) obj;
        return Objects.equals(testFlowId, other.testFlowId);
    }

    /**
     * Builds a collection of seven property names through CommonUtil.genList; TEST_FLOW_ID is left
     * out, so the list covers every property except the key.
     */
    public static Collection<String> getAllProperties() {
        return CommonUtil.genList(new String[] {
            TEST_NAME, FLOW_SERIAL_NUM, GREEN_BEGIN_VALUE, GREEN_END_VALUE, PRIORITY_TYPE, YELLOW_BEGIN_VALUE,
            YELLOW_END_VALUE
        });
    }

    /**
     * PRIORITY_TYPE_ENUM
     *
     */
    public static final class PRIORITY_TYPE_ENUM {

        /**
         * Codes 0 and 1 select 802.1p or DSCP, and the _BLIND variants at 2 and 3 are their blind
         * counterparts.
         */
        public static final Integer PRIORITY_TYPE_ENUM_8021P = 0;

        public static final Integer DSCP = 1;

        public static final Integer PRIORITY_TYPE_ENUM_8021P_BLIND = 2;

        public static final Integer DSCP_BLIND = 3;

        private static final long serialVersionUID = 1L;
    }

}
