/*
 * Holds one internal status reading of a line output as a mutable bean whose setters store values
 * unchecked. The current value, base line value and unit are all text and are compared as text,
 * never converted to numbers. Changing any field while the object is held in a hashed collection
 * strands it under its old hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * An internal status value of one output of a repeater unit line, with its base line value and unit. Value object whose fields all take part in equals and hashCode.
 */
public class TEMarineRUInternalStatusPO {
    private int LineId;
    private String OutputName;
    /**
     * CurrentValue and BaseLineValue are stored separately and never compared with each other
     * here, so any difference between them is left to callers.
     */
    private String CurrentValue;
    private String BaseLineValue;
    private String Unit;

    public int getLineId() {
        return LineId;
    }

    public void setLineId(int lineId) {
        LineId = lineId;
    }

    public String getOutputName() {
        return OutputName;
    }

    public void setOutputName(String outputName) {
        OutputName = outputName;
    }

    public String getCurrentValue() {
        return CurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        CurrentValue = currentValue;
    }

    public String getBaseLineValue() {
        return BaseLineValue;
    }

    public void setBaseLineValue(String baseLineValue) {
        BaseLineValue = baseLineValue;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    @Override
    public int hashCode() {
        // Worked example with LineId 0 and all four strings null: each step multiplies by 31,
        // giving 31, 961, 29791, 923521 and finally 28629151.
        int result = 1;
        result = 31 * result + LineId;
        result = 31 * result + ((OutputName == null) ? 0 : OutputName.hashCode());
        result = 31 * result + ((CurrentValue == null) ? 0 : CurrentValue.hashCode());
        result = 31 * result + ((BaseLineValue == null) ? 0 : BaseLineValue.hashCode());
        result = 31 * result + ((Unit == null) ? 0 : Unit.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other class, subclasses included, gives false before the cast
        // below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TEMarineRUInternalStatusPO other = (TEMarineRUInternalStatusPO) obj;
        // A null string field matches only a null field on the other side, so null and "" are
        // different records.
        return LineId == other.LineId
                && ((OutputName == null) ? other.OutputName == null : OutputName.equals(other.OutputName))
                && ((CurrentValue == null) ? other.CurrentValue == null : CurrentValue.equals(other.CurrentValue))
                && ((BaseLineValue == null) ? other.BaseLineValue == null : BaseLineValue.equals(other.BaseLineValue))
                && ((Unit == null) ? other.Unit == null : Unit.equals(other.Unit));
    }
}
