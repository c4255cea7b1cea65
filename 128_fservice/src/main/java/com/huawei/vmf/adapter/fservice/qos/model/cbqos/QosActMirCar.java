/*
 * Carries a QoS action for one behavior, holding four Long values (cir, pir, cbs, pbs) next to the
 * behavior name, and reports FeatureName.QOS. Only behaviorName, on top of the superclass result,
 * decides equality and hash, so the four numeric values can change without changing the object's
 * identity.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActMirCar extends VmfMO {
    private static final long serialVersionUID = -81988687718656135L;

    /**
     * Property keys; each string equals the field name it labels.
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String CIR = "cir";

    public static final String PIR = "pir";

    public static final String CBS = "cbs";

    public static final String PBS = "pbs";

    private String behaviorName;

    private Long cir;

    private Long pir;

    private Long cbs;

    private Long pbs;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * The superclass hash times 31, plus the behaviorName hash, or plus 0 when the name is null.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.behaviorName == null) ? 0 : this.behaviorName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, so subclasses never compare equal to this type.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActMirCar other = (QosActMirCar) obj;
        // Objects.equals counts two null names as equal, so two instances with null names match
        // once the superclass check has passed.
        return Objects.equals(this.behaviorName, other.behaviorName);
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public Long getCbs() {
        return cbs;
    }

    public Long getPbs() {
        return pbs;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setCir(Long cir) {
        this.cir = cir;
    }

    public void setPir(Long pir) {
        this.pir = pir;
    }

    public void setCbs(Long cbs) {
        this.cbs = cbs;
    }

    public void setPbs(Long pbs) {
        this.pbs = pbs;
    }
}
