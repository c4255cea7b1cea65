package com.huawei.uflight.util;

/**
 * class <code>PropertyItem</code> represents properties of area object.
 * A property is the minimal unit of one configuration file, made of a
 * property name and its value.
 */
class PropertyItem {
    /**
     * Name of the property.
     */
    private String propertyName = null;

    /**
     * Value of the property.
     */
    private ValueItem value = null;

    /**
     * Construct a property item with a given property name and value.
     * @param propertyName name of the property represented by this object
     * @param value item value for this property
     */
    PropertyItem(String propertyName, ValueItem value) {
        this.propertyName = propertyName;
        this.value = value;
    }

    /**
     * Get the name of the property represented by this object.
     * @return  the name of the property
     */
    String getPropertyName() {
        return propertyName;
    }

    /**
     * Get the item value associated with this property object.
     * @return the value of this property
     */
    ValueItem getPropertyValue() {
        return value;
    }

    /**
     * Get the string type value associated with this property object.
     * The method supports two value type of this property. If the type of the value is ObjectValueItem, this method
     * will call the method <code>getStringValue()</code> of ObjectValueItem.
     * @return the value of this property
     */
    String getStringPropertyValue() {
        // Type 1 must be backed by ObjectValueItem and any other type by StringValueItem; a
        // mismatch throws IllegalArgumentException. A null value throws NullPointerException.
        if (1 == value.getType()) {
            if (value instanceof ObjectValueItem) {
                return ((ObjectValueItem)value).getStringValue();
            }
            else {
                throw new IllegalArgumentException("Field value is invalid, expected "
                            +"value is instance of ObjectValueItem.");
            }
        }
        else {
            if (value instanceof StringValueItem) {
                return ((StringValueItem)value).getStringValue();
            }
            else {
                throw new IllegalArgumentException("Field value is invalid, expected "
                            +"value is instance of StringValueItem.");
            }
        }
    }

    /**
     * Return a String representation of the property object.
     *
     * @return a string representation of the object, return the name and value of this property.
     */
    @Override
    public String toString() {
        // Produces the form name(value), e.g. "FuelUsed(x)". The value must not be null.
        String sPropertyString = propertyName;

        sPropertyString += ("(" + value.toString() + ")");

        return sPropertyString;

    }

    /**
     * set the new value for the property
     * @param   newValue  new value for this property to be set
     */
    void setPropertyValue(String newValue) {
        // Uses the same type-to-class rule as getStringPropertyValue.
        if (1 == value.getType()) {
            if (value instanceof ObjectValueItem){
                ((ObjectValueItem)value).setValue(newValue);
            }
            else {
                throw new IllegalArgumentException("Field value is invalid, expected "
                            +"value is instance of ObjectValueItem.");
            }
        }
        else {
            if (value instanceof StringValueItem){
                ((StringValueItem)value).setValue(newValue);
            }
            else {
                throw new IllegalArgumentException("Field value is invalid, expected "
                            +"value is instance of StringValueItem.");
            }
        }
    }
}
