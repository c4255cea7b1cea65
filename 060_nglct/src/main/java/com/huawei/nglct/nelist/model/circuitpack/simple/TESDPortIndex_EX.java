/*
 * Port index made of a port ID and a port mode, compared by value on both fields.
 * TESDSimplePortCfg and TESDSimplePortParaRecord each hold one of these and call its clone when
 * they are cloned themselves. Both fields are ints, so a clone shares no state with its source.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

public class TESDPortIndex_EX  implements Cloneable{
    public  int    portID = 0;
    public  int    portMode = 0;

    public TESDPortIndex_EX() {

    }

    public TESDPortIndex_EX(int iPortID, int iMode) {
        portID = iPortID;
        portMode = iMode;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + portID;
        result = prime * result + portMode;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TESDPortIndex_EX other = (TESDPortIndex_EX) obj;
        if (portID != other.portID)
            return false;
        if (portMode != other.portMode)
            return false;
        return true;
    }

    @Override
    public Object clone() {
        TESDPortIndex_EX clone = null;
        try {
            clone = (TESDPortIndex_EX)super.clone();
            clone.portID = this.portID;
            clone.portMode = this.portMode;
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }


}
