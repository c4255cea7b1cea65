package com.huawei.vmf.adapter.fservice.ptnclock.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * The clock source tracing mode is set to Forced mode,so specifies the clock
 * source for tracing and set the priority of the clock source tobe highest.
 */
public class SelSrcForceSys extends VmfMO {
    /**
     * The clock source tracing mode is set to Forced mode,so specifies the clock
     * source for tracing and set the priority of the clock source tobe highest.
     */
    private static final long serialVersionUID = 1884764018602116503L;

    /**
     * Specify the clock source for tracing in Forced mode.
     */
    public static final String SEL_SRC_TYPE = "selSrcType";

    /**
     * Name of the clock source,The value range is from 0 to 127 bytes.The string
     * can contain only letters, digits, dashes (-), or underscores (_) andmust
     * start with a letter or a digit(0-9)
     *
     * If value is "":indicating that the clock source tracing is notconfigured
     */
    public static final String SEL_SRC_NAME = "selSrcName";

    /**
     * Takes a SEL_SRC_TYPE_ENUM value, 0 to 4; a null means not set.
     */
    private Integer selSrcType;

    /**
     * Per the SEL_SRC_NAME rule, up to 127 bytes of letters, digits, dashes or underscores, and an
     * empty string means tracing is not configured.
     */
    private String selSrcName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;

    }

    /**
     * Get selSrcType.
     *
     * @return selSrcType
     */
    public Integer getSelSrcType() {
        return this.selSrcType;
    }

    /**
     * Get selSrcName.
     *
     * @return selSrcName
     */
    public String getSelSrcName() {
        return this.selSrcName;
    }

    /**
     * Set selSrcType.
     */
    public void setSelSrcType(Integer selSrcType) {
        this.selSrcType = selSrcType;
    }

    /**
     * Set selSrcName.
     */
    public void setSelSrcName(String selSrcName) {
        this.selSrcName = selSrcName;
    }

    /**
     * Enum definition of Clock source type.
     *
     */
    public static final class SEL_SRC_TYPE_ENUM {
        /**
         * The holder does not implement Serializable, so this constant is unused.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Local clock source
         */
        public static final Integer LOCAL = 0;

        /**
         * BITS port 0
         */
        public static final Integer BITS0 = 1;

        /**
         * Service port(Only support ifName)
         */
        public static final Integer PORT = 2;

        /**
         * Value 3 sits between PORT and BITS1; the codes are not in port order, so BITS1 is 4
         * rather than 2.
         */
        public static final Integer PTP = 3;

        /**
         * BITS port 1
         */
        public static final Integer BITS1 = 4;
    }

}
