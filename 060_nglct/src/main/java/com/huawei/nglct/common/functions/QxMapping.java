package com.huawei.nglct.common.functions;

/**
 * Serial number and parent are ints with separate has-flags, because 0 is a valid value and cannot
 * mean "unset".
 */
public class QxMapping implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = -1822800892569435389L;
    /**
     * Field _content
     */
    private String _content;

    /**
     * Field _parent
     */
    private int _parent;

    /**
     * keeps track of state for field: _parent
     */
    private boolean _has_parent;

    /**
     * Field _serialno
     */
    private int _serialno;

    /**
     * keeps track of state for field: _serialno
     */
    private boolean _has_serialno;

    public QxMapping()
    {
        super();
    }

    public QxMapping(final String content)
    {
        super();
        this._content = content;
    }

    /**
     * Only this constructor marks the serial number as present. The other constructors leave
     * hasSerialno false, even though getSerialno then returns 0.
     */
    public QxMapping(final int serialno, final String content)
    {
        super();
        this._serialno = serialno;
        this._has_serialno = true;
        this._content = content;
    }

    /**
     * Method deleteParent.
     */
    public void deleteParent()
    {
        // Only the flag is reset; getParent keeps returning the old value, so callers should check
        // hasParent first.
        this._has_parent = false;
    }

    /**
     * Returns the value of field 'content'.
     * 
     * @return the value of field 'Content'.
     */
    public String getContent()
    {
        return this._content;
    }

    /**
     * Returns the value of field 'parent'.
     * 
     * @return the value of field 'Parent'.
     */
    public int getParent()
    {
        return this._parent;
    }

    /**
     * Returns the value of field 'serialno'.
     * 
     * @return the value of field 'Serialno'.
     */
    public int getSerialno()
    {
        return this._serialno;
    }

    /**
     * Method hasParent.
     * 
     * @return true if at least one Parent has been added
     */
    public boolean hasParent()
    {
        return this._has_parent;
    }

    /**
     * Method hasSerialno.
     * 
     * @return true if at least one Serialno has been added
     */
    public boolean hasSerialno()
    {
        return this._has_serialno;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(final String content)
    {
        this._content = content;
    }

    /**
     * Sets the value of field 'parent'.
     * 
     * @param parent the value of field 'parent'.
     */
    public void setParent(final int parent)
    {
        this._parent = parent;
        // Setting any value, 0 included, marks the field as present for marshalling and hasParent.
        this._has_parent = true;
    }

    /**
     * Sets the value of field 'serialno'.
     * 
     * @param serialno the value of field 'serialno'.
     */
    public void setSerialno(final int serialno)
    {
        this._serialno = serialno;
        // Any value, 0 included, marks the serial number as present.
        this._has_serialno = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.huawei.nglct.common.functions.QxMapping
     */
    @SuppressWarnings("rawtypes")
    public static QxMapping unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (QxMapping)org.exolab.castor.xml.Unmarshaller.unmarshal(QxMapping.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        @SuppressWarnings("rawtypes")
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    public Object clone()
    {

        QxMapping cloneQxMapping = null;
        try
        {
            // A shallow copy is enough because every field is either an immutable String or a
            // primitive.
            cloneQxMapping = (QxMapping)super.clone();

            return cloneQxMapping;
        }
        catch (final Exception e)
        {
            // Object.clone cannot fail here because the class implements Cloneable, so this branch
            // is not expected to run.
            throw new java.lang.InternalError();
        }
    }
}
