/*
 * Holds a direction code plus mdName, maName and mepId under FeatureName.Y1731. It has no testName
 * and does not override equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DeleteTestResult extends VmfMO {
    private static final long serialVersionUID = -8036806945472583797L;

    /**
     * Boxed, so it reads as null until setDirection is called.
     */
    private Integer direction;

    private String maName;

    private String mdName;

    private Integer mepId;

    /**
     * Codes for direction. setDirection stores any Integer, including null, without checking it
     * against these codes.
     */
    public static final class DIRECTION_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SEND_AND_RECEIVE = 0;

        public static final Integer SEND = 1;

        public static final Integer RECEIVE = 2;
    }

    public DeleteTestResult() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Keys spelled exactly like the fields they name, e.g. DIRECTION for direction.
     */
    public static final String DIRECTION = "direction";

    public static final String MA_NAME = "maName";

    public static final String MD_NAME = "mdName";

    public static final String MEP_ID = "mepId";

    public Integer getDirection() {
        return direction;
    }

    public String getMaName() {
        return maName;
    }

    public String getMdName() {
        return mdName;
    }

    public Integer getMepId() {
        return mepId;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setMaName(String maName) {
        this.maName = maName;
    }

    public void setMdName(String mdName) {
        this.mdName = mdName;
    }

    public void setMepId(Integer mepId) {
        this.mepId = mepId;
    }
}
