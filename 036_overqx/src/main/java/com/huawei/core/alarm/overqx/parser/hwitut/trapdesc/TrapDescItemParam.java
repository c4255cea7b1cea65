/*
 * One parameter of a trap description: an optional display string, an enum name, a special type,
 * and how many following values it consumes.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

public class TrapDescItemParam {
    TrapDescItemParamType paraType;
    String specialParaType;
    String paraString;
    String paraEnum;
    /**
     * Stays 0 unless a usenext tag sets it.
     */
    int useNextSize = 0;

    public void setParaType(String paraType) {
        // Enum.valueOf needs the exact constant name, such as INT32. Any other text throws
        // IllegalArgumentException, and null throws NullPointerException.
        this.paraType = TrapDescItemParamType.valueOf(paraType);
    }

    public TrapDescItemParamType getParaType() {
        return paraType;
    }

    public String getSpecialParaType() {
        return specialParaType;
    }

    public String getParaString() {
        return paraString;
    }

    public String getParaEnum() {
        return paraEnum;
    }

    public int getUseNextSize() {
        return useNextSize;
    }

    public void setSpecialParaType(String specialParaType) {
        this.specialParaType = specialParaType;
    }

    public void setParaString(String paraString) {
        this.paraString = paraString;
    }

    public void setParaEnum(String paraEnum) {
        this.paraEnum = paraEnum;
    }

    public void setUseNextSize(int useNextSize) {
        this.useNextSize = useNextSize;
    }

}
