/*
 * Describes an enumeration by name and an isHWEquip flag, and holds its value descriptions in a
 * list that starts empty. Callers fill that list through getEnumKeyValues. Equality and hashing
 * use only the name and the flag, so two instances with different value lists compare equal.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import java.util.ArrayList;
import java.util.List;

public class EnumInfo {
    private boolean isHWEquip;
    private String enumName;
    /**
     * The getter returns this list itself and there is no setter, so callers add entries directly
     * to it.
     */
    private List<EnumValueDesc> enumKeyValues = new ArrayList<EnumValueDesc>();

    public EnumInfo(boolean isHWEquip, String enumName) {
        this.isHWEquip = isHWEquip;
        this.enumName = enumName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((enumName == null) ? 0 : enumName.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (isHWEquip ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EnumInfo other = (EnumInfo) obj;
        if (enumName == null) {
            if (other.enumName != null) {
                return false;
            }
        } else if (!enumName.equals(other.enumName)) {
            return false;
        }
        if (isHWEquip != other.isHWEquip) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("EnumInfo ");
        builder.append("[isHWEquip=").append(isHWEquip).append(", ");
        builder.append("enumName=").append(enumName).append(", ");
        builder.append("enumKeyValues=").append(enumKeyValues).append("]");

        return builder.toString();
    }

    public boolean isHWEquip() {
        return isHWEquip;
    }

    /**
     * Changing the flag or name of an instance held in a hash-based collection changes its hash
     * and breaks lookups.
     */
    public void setHWEquip(boolean isHWEquip) {
        this.isHWEquip = isHWEquip;
    }

    /**
     * Leaves enumName null and isHWEquip false.
     */
    public EnumInfo() {
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public List<EnumValueDesc> getEnumKeyValues() {
        return enumKeyValues;
    }


}
