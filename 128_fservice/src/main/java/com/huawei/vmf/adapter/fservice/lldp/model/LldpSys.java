package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * LLDP system enable setting
 */
public class LldpSys extends VmfMO {

    private static final long serialVersionUID = -5324054945957979514L;

    /**
     * Attribute key for lldpEnable; it must match the field name.
     */
    public static final String LLDP_ENABLE = "lldpEnable";

    private Integer lldpEnable;

    /**
     * @Title getFeatureName
     * @Description get VmfMO's feature name
     * @return a FeatureName value
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LLDP;
    }

    /**
     * Values of lldpEnable.
     *
     */
    public static final class LLDP_ENABLE_ENUM {
        /**
         * ENABLED is 1 and DISABLED is 2, not 0; a check for zero will not detect the disabled
         * state.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: DISABLED
         * <p>
         * Description: Disabled
         * </p>
         *
         */
        public static final Integer DISABLED = 2;

        /**
         * Field Name: ENABLED
         * <p>
         * Description: Enabled
         * </p>
         *
         */
        public static final Integer ENABLED = 1;
    }

    public Integer getLldpEnable() {
        return lldpEnable;
    }

    public void setLldpEnable(Integer lldpEnable) {
        this.lldpEnable = lldpEnable;
    }
}
