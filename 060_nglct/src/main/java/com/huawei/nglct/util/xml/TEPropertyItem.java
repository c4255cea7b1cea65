/*
 * Wraps one named property and its value item, and reads or writes the value as text by casting
 * the item to an object or string value class according to its type code. A null value item makes
 * getStringPropertyValue, setPropertyValue and toString throw NullPointerException, since each of
 * them dereferences it.
 */
package com.huawei.nglct.util.xml;

public class TEPropertyItem
{
    private String        propertyName  = null;
    private TEValueItem   value         = null;    
    public TEPropertyItem( String name, TEValueItem v )
    {
        this.propertyName = name;
        this.value = v;
    }
    
    
    public String getPropertyName()
    {
        return propertyName;
    }
    
    
    public TEValueItem getPropertyValue()
    {
        return value;
    }
    
    
    public String getStringPropertyValue()
    {
        // type 1: object value
        if ( 1 == value.getType() )
        {
            return ( ( TEObjectValueItem ) value ).getStringValue();
        }
        else
        {
            return ( ( TEStringValueItem ) value ).getStringValue();
        }
    }
    
    
    public String toString()
    {
        String sPropertyString = propertyName;
        sPropertyString += "(";
        // The value item's own toString is used, so string and object values both print.
        sPropertyString += value.toString();
        sPropertyString += ")";
        
        return sPropertyString;
    }
    
    
    /**
     * Uses the same type dispatch as getStringPropertyValue: any code other than 1 is treated as a
     * string value, so any other item class fails the cast with ClassCastException.
     */
    public void setPropertyValue( String newValue )
    {
        if ( 1 == value.getType() )
        {
            ( ( TEObjectValueItem ) value ).setValue( newValue );   
        }
        else
        {
            ( ( TEStringValueItem ) value ).setValue( newValue );
        }
    }
}
