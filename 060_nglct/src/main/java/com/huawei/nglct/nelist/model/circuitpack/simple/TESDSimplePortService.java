package com.huawei.nglct.nelist.model.circuitpack.simple;

import java.util.ArrayList;
import java.util.List;

/**
 * Service capabilities of a simple port: the service codes it supports, the path objects it
 * supports, and a cross-connect configuration type. Equality and hashing cover all three. Path
 * objects are compared by value through TESDPathObj.equals.
 */
public class TESDSimplePortService implements Cloneable{

    public List<Integer>  supportService = new ArrayList<Integer>();

    public List<TESDPathObj> supportPathList = new ArrayList<TESDPathObj>();

    public int    supXCCfgType = 0;


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + supXCCfgType;
        // Both lists are hashed element by element, so a changed list or a changed path object's
        // field changes the hash.
        result = prime * result + ((supportPathList == null) ? 0 : supportPathList.hashCode());
        result = prime * result + ((supportService == null) ? 0 : supportService.hashCode());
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
        TESDSimplePortService other = (TESDSimplePortService) obj;
        if (supXCCfgType != other.supXCCfgType)
            return false;
        if (supportPathList == null) {
            if (other.supportPathList != null)
                return false;
        } else if (!supportPathList.equals(other.supportPathList))
            return false;
        if (supportService == null) {
            if (other.supportService != null)
                return false;
        } else if (!supportService.equals(other.supportService))
            return false;
        return true;
    }


    @Override
    public Object clone() {
        TESDSimplePortService clone = null;
        try {
            clone = (TESDSimplePortService)super.clone();
            clone.supportService = new ArrayList<Integer>();
            clone.supportService.addAll(this.supportService);
            // The list is new but its TESDPathObj elements are the same objects as the source's,
            // so changing a public field of a path object through the copy also changes it in the
            // original.
            clone.supportPathList = new ArrayList<TESDPathObj>();
            clone.supportPathList.addAll(this.supportPathList);
            clone.supXCCfgType = this.supXCCfgType;
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }


}
