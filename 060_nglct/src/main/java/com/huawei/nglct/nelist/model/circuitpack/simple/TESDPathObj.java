/*
 * Value object for a path identified by pathID, pathObjType and fb. equals and hashCode use all
 * three fields, so equal objects can be found in lists and hash sets. Every field is a primitive,
 * so the field copy made by super.clone already gives a fully separate copy.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

public class TESDPathObj   implements Cloneable{
    public  int    pathID  = 0;
    public  int    pathObjType = 0;
    public  int    fb  = 0;

    public TESDPathObj()
    {

    }

    public TESDPathObj(int iPathID, int iPathObjType)
    {
        pathID = iPathID;
        pathObjType = iPathObjType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + pathID;
        result = prime * result + pathObjType;
        result = prime * result + fb;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class must match, so a subclass instance is never equal to a base instance.
        if (getClass() != obj.getClass())
            return false;
        TESDPathObj other = (TESDPathObj) obj;
        if (pathID != other.pathID)
            return false;
        if (pathObjType != other.pathObjType)
            return false;
        if (fb != other.fb)
            return false;
        return true;
    }

    @Override
    public Object clone() {
        TESDPathObj clone = null;
        try {
            // The explicit assignments after super.clone store the same values that the field copy
            // already made.
            clone = (TESDPathObj)super.clone();
            clone.pathID = this.pathID;
            clone.pathObjType = this.pathObjType;
            clone.fb = this.fb;
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }

}
