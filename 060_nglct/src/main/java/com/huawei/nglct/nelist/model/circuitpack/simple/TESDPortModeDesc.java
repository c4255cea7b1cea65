/*
 * Describes which modes a port supports and which one is its default. Two descriptions are equal
 * when the port ID, the default mode and the supported-mode list are all equal. The supported-mode
 * list is copied on clone.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

import java.util.ArrayList;
import java.util.List;

public class TESDPortModeDesc implements Cloneable{
    public  int    portID = 0;
    /**
     * Order matters: List.equals compares element by element, so [1,2] and [2,1] make the
     * descriptions unequal.
     */
    public  List<Integer>    supportMode = new ArrayList<Integer>();
    public  int    defaultPortmode = 0;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + defaultPortmode;
        result = prime * result + portID;
        // Hashes the list contents, so changing supportMode after the object is put in a hash set
        // or map key moves its bucket.
        result = prime * result + ((supportMode == null) ? 0 : supportMode.hashCode());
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
        TESDPortModeDesc other = (TESDPortModeDesc) obj;
        if (defaultPortmode != other.defaultPortmode)
            return false;
        if (portID != other.portID)
            return false;
        if (supportMode == null) {
            if (other.supportMode != null)
                return false;
        } else if (!supportMode.equals(other.supportMode))
            return false;
        return true;
    }
    @Override
    public Object clone() {
        TESDPortModeDesc clone = null;
        try {
            clone = (TESDPortModeDesc)super.clone();
            clone.portID = this.portID;
            // addAll on a null supportMode throws, so clone needs a non-null list even though
            // equals and hashCode accept null.
            clone.supportMode = new ArrayList<Integer>();
            clone.supportMode.addAll(this.supportMode);
            clone.defaultPortmode = this.defaultPortmode;
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }

}
