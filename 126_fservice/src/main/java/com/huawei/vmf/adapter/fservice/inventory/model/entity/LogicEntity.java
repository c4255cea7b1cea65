/*
 * Abstract base for logical entities that adds equality and hashing on the inherited entIndex, a
 * chassis index, and constant tables for operational and standby states. The subclasses shown here
 * extend its equals and hashCode through super, so two of them can be equal only when their base
 * fields, runtime class and entIndex all match.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

public abstract class LogicEntity extends BasicEntity
{
    /**
     * serial UID
     */
    private static final long serialVersionUID = -4405088470724959949L;

    
    /**
     * Stored and returned only; it takes no part in equals or hashCode.
     */
    private Integer chassisIndex;
    
    public static final class ENT_OPER_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = -1;
        
        public static final Integer UNKNOWN = 1;

        public static final Integer NORMAL = 2;

        public static final Integer FAULT = 3;
        
        public static final Integer OFFLINE = 4;
        
    }

    public static final class ENT_STANDBY_STATE_ENUM
    {
        public static final Integer SYSTEM_MASTER = 3;
        
        public static final Integer NOT_SUPPORTED = 2;

        public static final Integer SLAVE = 1;

        public static final Integer MASTER = 0;
        
        public static final Integer SYSTEM_SLAVE = 4;

        /**
         * SerialVersionUID
         */
        private static final long serialVersionUID = 1L;

    }

    public LogicEntity()
    {
        
    }

    public LogicEntity(final LogicEntity mo)
    {
        super(mo);
    }

    /**
     * Folds entIndex into the parent's hash: base h and entIndex 7 give 31 * h + 7.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((entIndex == null) ? 0 : entIndex.hashCode());
        return result;
    }

    /**
     * Requires the parent's equality, the same runtime class and equal entIndex values; two null
     * indexes count as equal.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (!super.equals(object))
        {
            return false;
        }
        if (getClass() != object.getClass())
        {
            return false;
        }
        LogicEntity other = (LogicEntity) object;
        return ObjectUtils.nullSafeEquals(entIndex, other.entIndex);
    }

    public Integer getChassisIndex()
    {
        return chassisIndex;
    }

    public void setChassisIndex(Integer chassisIndex)
    {
        this.chassisIndex = chassisIndex;
    }
    
}
