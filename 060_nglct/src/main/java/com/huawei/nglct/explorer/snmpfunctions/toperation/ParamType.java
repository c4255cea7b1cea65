package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**

 * 参数基类
 */

public abstract class ParamType implements java.io.Serializable {

    /**
     * Stays fixed so serialized instances of subclasses can still be read after compatible edits.
     */
    private static final long serialVersionUID = 7719845411725763673L;

    private String _name;
    private String _oid;
    private String _value;
    private String _type;
    /**
     * Holds the flag itself; a primitive cannot show "never set", so _has_isIndex records that
     * separately.
     */
    private boolean _isIndex;
    /**
     * True only after setIsIndex; deleteIsIndex clears it and leaves _isIndex as it was.
     */
    private boolean _has_isIndex;

    /**
     * Method deleteIsIndex
     */
    public void deleteIsIndex() {
        // Marks isIndex as unset without resetting its value, so getIsIndex can still return the
        // last value set.
        this._has_isIndex = false;
    }

    /**
     * Returns the value of field 'isIndex'.
     *
     * @return the value of field 'isIndex'.
     */
    public boolean getIsIndex() {
        // Returns false when never set; call hasIsIndex to tell that apart from an explicit false.
        return this._isIndex;
    }

    /**
     * Returns the value of field 'name'.
     *
     * @return the value of field 'name'.
     */
    public String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'oid'.
     *
     * @return the value of field 'oid'.
     */
    public String getOid() {
        return this._oid;
    }

    /**
     * Returns the value of field 'type'.
     *
     * @return the value of field 'type'.
     */
    public String getType() {
        return this._type;
    }

    /**
     * Returns the value of field 'value'.
     *
     * @return the value of field 'value'.
     */
    public String getValue() {
        return this._value;
    }

    /**
     * Method hasIsIndex
     *
     * @return true or false.
     */
    public boolean hasIsIndex() {
        return this._has_isIndex;
    }

    /**
     * Method isValid
     *
     * @return true or false.
     */
    public boolean isValid() {
        // Turns a validation failure into false; any other exception from validate still
        // propagates.
        try {
            validate();
        } catch (final ValidationException vex) {
            return false;
        }

        return true;
    }

    /**
     * Method marshal
     *
     * @param out
     *            a Writer
     * @throws MarshalException
     *             exception.
     * @throws ValidationException
     *             if an exception.
     */
    public abstract void marshal(Writer out) throws MarshalException, ValidationException;

    /**
     * Method marshal
     *
     * @param handler
     *            a org.xml.sax.ContentHandler.
     * @throws IOException
     *             exception.
     * @throws MarshalException
     *             exception.
     * @throws ValidationException
     *             if an exception.
     */
    public abstract void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, MarshalException, ValidationException;

    /** Sets the value of field 'isIndex'.
     * @param isIndex isIndex
     */
    public void setIsIndex(final boolean isIndex) {
        this._isIndex = isIndex;
        // Sets the presence flag together with the value, so hasIsIndex reports true even when
        // isIndex is false.
        this._has_isIndex = true;

    }

    /** Sets the value of field 'name'.
     * @param name name */
    public void setName(final String name) {
        this._name = name;

    }

    /** Sets the value of field 'oid'.
     * @param oid oid */
    public void setOid(final String oid) {
        this._oid = oid;

    }

    /** Sets the value of field 'type'.
     * @param type type */
    public void setType(final String type) {
        this._type = type;

    }

    /** Sets the value of field 'value'.
     * @param value value */
    public void setValue(final String value) {
        this._value = value;

    }

    /**
     * Method validate
     *
     * @throws ValidationException exception.
     */
    public void validate() throws ValidationException {
        // A new Validator on each call; it checks this object against the rules of its Castor
        // class descriptor.
        final Validator validator = new Validator();
        validator.validate(this);

    }
}
