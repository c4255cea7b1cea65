package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

import java.text.Collator;
import java.util.Locale;

public class TEFloatNameValuePair implements Cloneable, Comparable, InmEntry
{
    public float value = -1;
    
    public String name = null;
    
    public byte sortMode = NAME_SORT;
    
    public static final byte NAME_SORT = 0;
    
    public static final byte VALUE_SORT = 1;
    
    public TEFloatNameValuePair()
    {
    }
    
    public TEFloatNameValuePair(float value, String name)
    {
        
        this(value, name, NAME_SORT);
    }
    
    public TEFloatNameValuePair(float value, String name, byte m_sortMode)
    {
        
        this.value = value;
        this.name = name;
        this.sortMode = m_sortMode;
    }
    
    @Override
    public int compare(Object _arg0)
    {
        
        if (_arg0 == null)
        {
            return 1;
        }
        TEFloatNameValuePair objData = null;
        try
        {
            objData = (TEFloatNameValuePair)_arg0;
        }
        catch (Exception ex)
        {
            return 1;
        }
        
        // Returns 1 when this value is greater, -1 when the values are equal, and 0 when this
        // value is smaller, which does not follow the sign rules of compareTo.
        if (value > objData.value)
            return 1;
        if (Float.compare(value, objData.value) == 0)
            return -1;
        
        return 0;
    }
    
    @Override
    public int compareTo(Object obj)
    {
        
        TEFloatNameValuePair objData = null;
        if (obj == null)
            return 1;
        try
        {
            objData = (TEFloatNameValuePair)obj;
        }
        catch (Exception ex)
        {
            return 1;
        }
        if (this.sortMode == NAME_SORT)
        {
            
            // A null name on either side always yields 1, so ordering is not symmetric for such
            // pairs.
            if (null == this.name || null == objData.name)
            {
                return 1;
            }
            
            // Names are compared with a collator for the default locale, so the sort order depends
            // on the JVM locale.
            Collator _collator = Collator.getInstance(Locale.getDefault());
            return _collator.compare(this.toString(), obj.toString());
        }
        
        // Float.compare orders NaN above all other values and puts -0.0 below 0.0.
        return Float.compare(this.value, objData.value);
    }
    
    @Override
    public String toString()
    {
        
        return this.name;
    }
    
    public float getValue()
    {
        
        return value;
    }
    
    public String getName()
    {
        
        return name;
    }
    
    /**
     * Two pairs are equal when their values are equal; the name is not compared.
     *
     * @param   obj   the reference object with which to compare.
     * @return  <code>true</code> if obj is a TEFloatNameValuePair with the same value.
     */
    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        
        if (obj instanceof TEFloatNameValuePair)
        {
            TEFloatNameValuePair o = (TEFloatNameValuePair)obj;
            
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // differs from the == operator.
            return (Float.compare(this.value, o.value) == 0);
        }
        
        return false;
    }
    
    /** 
     * Hash code derived from the integer part of the value.
     *
     * @return  a hash code value for this object.
     */
    @Override
    public int hashCode()
    {
        
        // The value is truncated to its integer part, so 2.3 and 2.7 share hash 2, which stays
        // consistent with equals.
        return (int)this.value;
    }
    
    /** 
     * Creates a shallow copy of this pair.
     *
     * @return     a clone of this instance.
     * @exception  CloneNotSupportedException  if the object cannot be cloned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        
        TEFloatNameValuePair _e = (TEFloatNameValuePair)super.clone();
        _e.value = this.value;
        _e.name = this.name;
        _e.sortMode = this.sortMode;
        
        return _e;
    }
}
