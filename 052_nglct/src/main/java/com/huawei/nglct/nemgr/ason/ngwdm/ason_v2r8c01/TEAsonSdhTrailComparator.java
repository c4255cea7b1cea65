/*
 * Orders objects by the field named in colName, read by reflection from the TEAsonSdhTrailRecord
 * class, which is loaded by name on every call. sortBy true sorts ascending and false sorts
 * descending; nulls come first when ascending and last when descending. String, Integer, Long and
 * Byte fields use natural order, while any other field type or any failure returns -1.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Comparator;

// 按列名通过反射比较TEAsonSdhTrailRecord的字段
public class TEAsonSdhTrailComparator<TEAsonSdhTrailRecord> implements Comparator<TEAsonSdhTrailRecord>, Serializable
{
    private static final long serialVersionUID = 3878121168773525502L;
    
    private boolean sortBy = true;
    
    
    /**
     * Must be set before sorting: while it is null, getDeclaredField throws NullPointerException,
     * which compare catches and turns into -1.
     */
    private String colName;
    
    /**
     * @return true=asc ; false=desc
     */
    public boolean getSortBy()
    {
        return sortBy;
    }

    public void setSortBy(final boolean sortBy)
    {
        this.sortBy = sortBy;
    }
    
    public String getColName()
    {
        return colName;
    }
    
    public void setColName(final String colName)
    {
        this.colName = colName;
    }

    @Override
    public int compare(final Object obj1, final Object obj2)
    {
        try
        {
            // getDeclaredField sees only fields declared on that class itself, not inherited ones,
            // and the lookup is repeated for every comparison.
            Field field = Class.forName("com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01.TEAsonSdhTrailRecord").getDeclaredField(colName); 
            field.setAccessible(true);
            
            // If either object is not an instance of that class, get throws
            // IllegalArgumentException and the result is -1.
            Object fieldValue1 = field.get(obj1);
            Object fieldValue2 = field.get(obj2);
            
            if (fieldValue1 == null && fieldValue2 == null)
            {
                return 0;
            }
            else if (fieldValue1 == null)
            {
                // For example, ascending order with a null first value returns -1, which places
                // nulls before non-null values.
                return sortBy ? -1 : 1;
            }
            else if (fieldValue2 == null)
            {
                return sortBy ? 1 : -1;
            }
            else if ("java.lang.String".equals(field.getType().getName()))
            {
                return this.compareString((String)fieldValue1, (String)fieldValue2);
            }
            else if ("java.lang.Integer".equals(field.getType().getName()))
            {
                return this.compareInteger((Integer)fieldValue1, (Integer)fieldValue2);
            }
            else if ("java.lang.Long".equals(field.getType().getName()))
            {
                return this.compareLong((Long)fieldValue1, (Long)fieldValue2);
            }
            else if ("java.lang.Byte".equals(field.getType().getName()))
            {
                return this.compareByte((Byte)fieldValue1, (Byte)fieldValue2);
            }
            else
            {
                // Primitive fields also land here, since their type name is "int" or "long" rather
                // than a wrapper name, so they always compare as -1.
                return -1;
            }
            
        }
        catch (Exception ex)
        {
            // 捕获异常，写入日志
            TELogFactory.getNormalLogger().error("compare fail!", ex);
            return -1;
        }
        
    }

    private int compareByte(final Byte value1, final Byte value2)
    {
        // Descending order swaps the operands instead of negating the result.
        return sortBy ? value1.compareTo(value2) : value2.compareTo(value1);
    }

    private int compareLong(final Long value1, final Long value2)
    {
        return sortBy ? value1.compareTo(value2) : value2.compareTo(value1);
    }

    private int compareInteger(final Integer value1, final Integer value2)
    {
        return sortBy ? value1.compareTo(value2) : value2.compareTo(value1);
    }
    
    private int compareString(final String value1, final String value2)
    {
        return sortBy ? value1.compareTo(value2) : value2.compareTo(value1);
    }
}
