package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;

/**
 * 参数结构：名称、值、修改标记、选项列表及密码标记。
 */
public class Param implements java.io.Serializable, java.lang.Cloneable {
    private static final long serialVersionUID = -972616715795445651L;
    /**
     * Field _name
     */
    private String _name;

    /**
     * Field _value
     */
    private String _value;

    /**
     * Field _modifyFlag
     */
    private boolean _modifyFlag;
    
    /**
     * whether the value is a password
     */
    private boolean _isPassword = false;
        
    /**
     * keeps track of state for field: _isPassword
     */
    private boolean _has_isPassword = false;

    /**
     * keeps track of state for field: _modifyFlag
     */
    private boolean _has_modifyFlag;

    /**
     * Field _optionList
     */
    private ArrayList _optionList;

    /**
     * Constructor Param
     */
    public Param() {
        // 默认为修改类型
        _modifyFlag = true;
        // Options start empty, so getOptionCount() is 0 and getOption() returns a zero-length
        // array rather than null.
        _optionList = new ArrayList();
    } 

    /**
     * Like the no-arg constructor, this marks the param as modified, but the has-flag stays false
     * until setModifyFlag is called.
     */
    public Param(String name, String value) {
        _name = name;
        _value = value;
        _modifyFlag = true;
        _optionList = new ArrayList();
    }

    /**
     * Method addOption
     * 
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addOption(final Option vOption)
            throws java.lang.IndexOutOfBoundsException {
        _optionList.add(vOption);
    }

    /**
     * Method addOption
     * 
     * @param index
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addOption(final int index, final Option vOption)
            throws java.lang.IndexOutOfBoundsException {
        _optionList.add(index, vOption);
    }

    /**
     * Method clearOption
     */
    public void clearOption() {
        _optionList.clear();
    }

    /**
     * Method deleteModifyFlag
     */
    public void deleteModifyFlag() {
        // Clears only the "was set" marker; the stored _modifyFlag value is left as it is, so
        // getModifyFlag() still returns it.
        _has_modifyFlag = false;
    }

    /**
     * Method enumerateOption
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateOption() {
        return new org.exolab.castor.util.IteratorEnumeration(_optionList.iterator());
    }

    /**
     * Returns the value of field 'modifyFlag'.
     * 
     * @return boolean
     * @return the value of field 'modifyFlag'.
     */
    public boolean getModifyFlag() {
        return _modifyFlag;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public String getName() {
        return _name;
    }

    /**
     * Method getOption
     * 
     * @param index
     * @return Option
     * @throws java.lang.IndexOutOfBoundsException
     */
    public Option getOption(final int index) throws java.lang.IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index > _optionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Option) _optionList.get(index);
    }

    /**
     * Method getOption
     * 
     * @return Option
     */
    public Option[] getOption() {
        // Returns a new array filled from the list, so resizing the array does not change
        // _optionList, though the Option elements are shared.
        Option[] mArray = null;
        int size = _optionList.size();
        mArray = new Option[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Option) _optionList.get(index);
        }
        return mArray;
    } 

    /**
     * Method getOptionCount
     * 
     * @return int
     */
    public int getOptionCount() {
        return _optionList.size();
    }

    /**
     * Returns the value of field 'value'.
     * 
     * @return String
     * @return the value of field 'value'.
     */
    public String getValue() {
        return _value;
    }
    
    /**
     * Returns the encode value of field 'value'.
     * 
     * @return String
     * @return the string value of field 'value'.
     */
    public String getEncodeValue() {
        try {
            // The URLEncoder encode(String, String) overload throws UnsupportedEncodingException;
            // on any exception, including a null _value, the raw value is returned unencoded.
            return java.net.URLEncoder.encode(_value, "UTF-8");
        } catch (Exception e) {
            return _value;
        }        
    } 

    /**
     * Method hasModifyFlag
     * 
     * @return boolean
     */
    public boolean hasModifyFlag() {
        return _has_modifyFlag;
    }

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal( this,
                out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal( this,
                handler);
    }

    /**
     * Method removeOption
     * 
     * @param vOption
     * @return boolean
     */
    public boolean removeOption(final Option vOption) {
        boolean removed = _optionList.remove(vOption);
        return removed;
    }

    /**
     * Sets the value of field 'modifyFlag'.
     * 
     * @param modifyFlag
     *            the value of field 'modifyFlag'.
     */
    public void setModifyFlag(final boolean modifyFlag) {
        // Every explicit set marks the flag as present, even when it is set to its default of
        // true.
        _modifyFlag = modifyFlag;
        _has_modifyFlag = true;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name
     *            the value of field 'name'.
     */
    public void setName(final String name) {
        _name = name;
    }

    /**
     * Method setOption
     * 
     * @param index
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setOption(final int index, final Option vOption)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _optionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _optionList.set(index, vOption);
    } 

    public void setOption(final Option[] optionArray) {
        // -- copy array
        _optionList.clear();
        int len = optionArray.length;
        for (int i = 0; i < len; i++) {
            _optionList.add(optionArray[i]);
        }
    }

    /**
     * Sets the value of field 'value'.
     * 
     * @param value
     *            the value of field 'value'.
     */
    public void setValue(final String value) {
        _value = value;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return Object
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public static com.huawei.nglct.common.datainterface.Param unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        return (com.huawei.nglct.common.datainterface.Param) org.exolab.castor.xml.Unmarshaller.unmarshal(com.huawei.nglct.common.datainterface.Param.class,
                reader);
    } 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    /**
     * 功能:比较两个param的大小，-1表示两个param不一样；0表示一样
     * 
     * @param anotherParam
     * @param paramType
     * @return int
     */
    public int compareTo(Param anotherParam, String paramType) {
        // Returns -1 both when the names differ and when this value is smaller, so callers cannot
        // tell "different" from "less than" by the result alone.
        int result = -1;
        if (!_name.equals(anotherParam.getName())) {
            return result;
        }
        String value = getValue();
        String anothervalue = anotherParam.getValue();
        // Null, empty or "String" types compare as text; unknown type names also fall back to
        // text. Numeric types parse both values, so non-numeric text throws NumberFormatException.
        if ((null != paramType) && (!paramType.equals("")) && (!paramType.equalsIgnoreCase("String"))) {
            if (paramType.equalsIgnoreCase("int") || paramType.equalsIgnoreCase("integer")) {
                // Numeric order differs from text order: "10" against "9" gives 1 here, but
                // "10".compareTo("9") is negative.
                result = (new Integer(value)).compareTo(new Integer(anothervalue));
            } else if (paramType.equalsIgnoreCase("long")) {
                result = (new Long(value)).compareTo(new Long(anothervalue));
            } else if (paramType.equalsIgnoreCase("double")) {
                result = (new Double(value)).compareTo(new Double(anothervalue));
            } else if (paramType.equalsIgnoreCase("float")) {
                result = (new Float(value)).compareTo(new Float(anothervalue));
            } else {
                result = value.compareTo(anothervalue);
            }
        } else {
            result = value.compareTo(anothervalue);
        }
        return result;
    }

    @Override
    public Param clone() {
        Param cloneParam = null;
        try {
            // java.lang.Object的clone方法属于浅拷贝，所以需要手动复制 optionList
            cloneParam = (Param) super.clone();
            if (null != _optionList) {
                // The list copy is shallow: the clone gets its own list but shares the same Option
                // objects.
                cloneParam._optionList = (ArrayList) _optionList.clone();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Param.clone() fail!", e);
        }
        return cloneParam;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Param))  
            return false; // different type  
  
        Param op = (Param) obj; 
        // Equality and hashCode both use only the name and are case-sensitive, so params with
        // equal names but different values are equal. A null _name throws NullPointerException.
        return _name.equals(op.getName());
    }  
  
    @Override
    public int hashCode() {
        return getName().hashCode();
    }  
    
    @Override
    public String toString() {
        String toString = "";
        toString += "( name = " + _name +
                ", value = " + _value + " )";
        return toString;
    }
    
    /**
     * Method deleteIsPassword
     */
    public void deleteIsPassword() {
        // Clears only the presence marker; _isPassword keeps its current value.
        this._has_isPassword = false;
    }

    /**
     * Method hasIsPassword
     * 
     * @return isPassword
     */
    public boolean hasIsPassword() {
        return this._has_isPassword;
    }

    /**
     * Method getIsPassword
     * 
     * @return boolean
     */
    public boolean getIsPassword() {
        return this._isPassword;
    }

    /**
     * Method setIsPassword
     * 
     * @param isPassword
     */
    public void setIsPassword(boolean isPassword) {
        this._isPassword = isPassword;
        // As with the modify flag, any explicit set marks the field as present.
        this._has_isPassword = true;
    }

}
