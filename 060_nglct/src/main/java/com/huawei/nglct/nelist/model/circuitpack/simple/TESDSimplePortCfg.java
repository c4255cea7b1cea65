/*
 * Simple configuration for one port: a TESDPortIndex_EX index, a signal type, a default service
 * and an enable flag. equals and hashCode cover all four, and they compare the index by value
 * through its own equals. clone copies the index through its own clone, so a copied configuration
 * can have its index changed without touching the source.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

public class TESDSimplePortCfg   implements Cloneable{

    /**
     * Has no default value; clone dereferences it, so it must be set before cloning.
     */
    public TESDPortIndex_EX portIndexEx;

    public  short    signalType = 0;
    public  int   defaultService = 0;
    public  boolean    portenable = true;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + defaultService;
        result = prime * result + ((portIndexEx == null) ? 0 : portIndexEx.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (portenable ? 1231 : 1237);
        // The short is widened to int before it is added.
        result = prime * result + signalType;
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
        TESDSimplePortCfg other = (TESDSimplePortCfg) obj;
        if (defaultService != other.defaultService)
            return false;
        if (portIndexEx == null) {
            if (other.portIndexEx != null)
                return false;
        } else if (!portIndexEx.equals(other.portIndexEx))
            return false;
        if (portenable != other.portenable)
            return false;
        if (signalType != other.signalType)
            return false;
        return true;
    }

    @Override
    public Object clone() {
        TESDSimplePortCfg clone = null;
        try {
            clone = (TESDSimplePortCfg)super.clone();
            // Copies the index instead of sharing it; a null portIndexEx throws
            // NullPointerException here.
            clone.portIndexEx = ((TESDPortIndex_EX) this.portIndexEx.clone());
            clone.signalType = this.signalType;
            clone.defaultService = this.defaultService;
            clone.portenable = this.portenable;
        } catch (CloneNotSupportedException e) {
            //这里不可能会被调用到，因为我们都实现了Cloneable接口
            throw new InternalError();
        }

        return clone;
    }





}
