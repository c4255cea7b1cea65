/*
 * Models a fan unit: speed, presence and registration codes, work mode, a position string and an
 * entity index. A fan is identified by the base object plus its position, so equals and hashCode
 * ignore speed, mode and the other codes. The copy constructor carries a fan's settings into a new
 * instance but leaves its speed unset.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class Fan extends VmfMO {
    /**
     * Keys spelled like the workMode, register and present fields.
     */
    public static final String WORK_MODE = "workMode";

    public static final String REGISTER = "register";

    public static final String PRESENT = "present";

    private static final long serialVersionUID = 6072239565121961138L;

    /**
     * Integer codes 1 through 4 for workMode; the class is only a holder of constants.
     */
    public static final class WORK_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer AUTO = 1;

        public static final Integer MANUAL = 2;

        public static final Integer SILENT = 3;

        public static final Integer FULL = 4;

    }

    private Integer speed;

    private Integer present;

    private Integer workMode;

    private Integer register;

    private String position;

    private Integer entIndex;

    public Fan() {
        super();
    }

    /**
     * A null source gives the same result as the no-argument constructor. Otherwise the
     * constructor copies register, present, workMode, position and entIndex through the getters;
     * speed and mo's base fields are not copied, so the new fan's speed is null.
     */
    public Fan(Fan mo) {
        super();
        if (mo == null) {
            return;
        }
        this.register = mo.getRegister();
        this.present = mo.getPresent();
        this.workMode = mo.getWorkMode();
        this.position = mo.getPosition();
        this.entIndex = mo.getEntIndex();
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
        Fan other = (Fan) obj;
        // Only position is compared beyond the base object, so fans at the same position with
        // different speeds are equal; two null positions count as equal.
        return ObjectUtils.nullSafeEquals(this.position, other.position);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    @Override
    public String toString() {
        // Appends the base toString directly after the closing bracket, with no separator.
        return "Fan [entIndex=" + entIndex + ", position=" + position + "]" + super.toString();
    }

    public Integer getSpeed() {
        return speed;
    }

    public Integer getPresent() {
        return present;
    }

    public Integer getWorkMode() {
        return workMode;
    }

    public Integer getRegister() {
        return register;
    }

    public String getPosition() {
        return position;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setPresent(Integer present) {
        this.present = present;
    }

    public void setWorkMode(Integer workMode) {
        this.workMode = workMode;
    }

    public void setRegister(Integer register) {
        this.register = register;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }

}
