package com.huawei.nglct.explorer.mibsdef;

import com.huawei.nglct.explorer.mibsdef.types.Opertype;

/**
 * Class RowstatusType.
 */
public abstract class RowstatusType implements java.io.Serializable {
    /**
     * Holds a leaf name, an operation and an optional int value.
     */
    private static final long serialVersionUID = 6746393525272116461L;

    private String _leafname;

    private Opertype _oper;

    /**
     * The int field cannot hold null, so it defaults to 0 when unset. The flag below is what
     * separates an unset value from an explicit 0.
     */
    private int _intvalue;

    private boolean _has_intvalue;

    public RowstatusType() {
        super();
    }

    /**
     * @return int.
     */
    public int getIntvalue() {
        return this._intvalue;
    }

    /**
     * @return String.
     */
    public String getLeafname() {
        return this._leafname;
    }

    /**
     * @return Opertype.
     */
    public Opertype getOper() {
        return this._oper;
    }

    /**
     * Method hasIntvalue.
     *
     * @return boolean.
     */
    public boolean hasIntvalue() {
        // True only after setIntvalue has been called. Nothing in this class clears the flag
        // again.
        return this._has_intvalue;
    }

    /**
     * Method isValid.
     *
     * @return boolean.
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out Writer.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public abstract void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * @param handler ContentHandler.
     * @throws java.io.IOException if occured.
     * @throws org.exolab.castor.xml.MarshalException if occured.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public abstract void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * @param intvalue.
     */
    public void setIntvalue(final int intvalue) {
        // The flag is set together with the value so that an explicit 0 is reported as present.
        this._intvalue = intvalue;
        this._has_intvalue = true;
    }

    /**
     * @param leafname.
     */
    public void setLeafname(final String leafname) {
        this._leafname = leafname;
    }

    /**
     * @param oper.
     */
    public void setOper(final Opertype oper) {
        this._oper = oper;
    }

    /**
     * Method validate.
     * @throws org.exolab.castor.xml.ValidationException if occured.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // Validation checks this object against its Castor descriptor and throws
        // ValidationException on the first violation.
        final org.exolab.castor.xml.Validator validator
            = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
