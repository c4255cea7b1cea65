package com.huawei.nglct.common.functions;

/**
 * Class Output.
 * 
 */
public class Output implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = -8396737954934526083L;
    /**
     * Field _paramList
     */
    private java.util.ArrayList _paramList;

    /**
     * Field _error
     */
    private Error _error;

    public Output()
    {
        super();
        this._paramList = new java.util.ArrayList();
    }

    public final void addParam(final Param vParam) throws java.lang.IndexOutOfBoundsException
    {
        // Null and duplicate params are accepted; nothing here checks for repeated names.
        this._paramList.add(vParam);
    }

    public void addParam(final int index, final Param vParam) throws java.lang.IndexOutOfBoundsException
    {
        this._paramList.add(index, vParam);
    }

    public void clearParam()
    {
        this._paramList.clear();
    }

    /**
     * Method enumerateParam.Returns an enumeration of all the
     * com.huawei.nglct.common.functions.Param elements
     * 
     * @return an Enumeration over all Param elements
     */
    public java.util.Enumeration enumerateParam()
    {
        // The enumeration wraps a live iterator, so changing the list while enumerating can make
        // it fail.
        return new org.exolab.castor.util.IteratorEnumeration(this._paramList.iterator());
    }

    /**
     * Returns the value of field 'error'.
     * 
     * @return the value of field 'Error'.
     */
    public Error getError()
    {
        return this._error;
    }

    /**
     * Method getParam.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the Param at the given index
     */
    public Param getParam(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for get
        if (index < 0 || index > this._paramList.size())
        {
            // The check lets index == size through, so that index reaches ArrayList.get and fails
            // there with its own IndexOutOfBoundsException; either way the caller sees the same
            // exception type.
            throw new IndexOutOfBoundsException();
        }

        return (Param)this._paramList.get(index);
    }

    /**
     * Method getParam.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Param[] getParam()
    {
        final int size = this._paramList.size();
        final Param[] mArray = new Param[size];

        for (int index = 0; index < size; index++)
        {
            mArray[index] = (Param)this._paramList.get(index);
        }

        return mArray;
    }

    /**
     * Method getParamCount.
     * 
     * @return the size of this collection
     */
    public int getParamCount()
    {
        return this._paramList.size();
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
     * Method removeParam.
     * 
     * @param vParam
     * @return true if the object was removed from the collection.
     */
    public boolean removeParam(final Param vParam)
    {
        boolean removed = this._paramList.remove(vParam);

        return removed;
    }

    public boolean containsParam(final Param vParam)
    {
        Param param = null;
        final int len = getParamCount();

        for (int i = 0; i < len; i++)
        {
            param = getParam(i);
            // Only the stored name is trimmed, so a vParam name with leading or trailing spaces
            // never matches. A null name on either side throws NullPointerException.
            if (param.getName().trim().equals(vParam.getName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the value of field 'error'.
     * 
     * @param error the value of field 'error'.
     */
    public void setError(final Error error)
    {
        this._error = error;
    }

    public void setParam(final int index, final Param vParam) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for set
        if (index < 0 || index > this._paramList.size())
        {
            // An index equal to the size passes this check and then fails inside ArrayList.set;
            // set never appends.
            throw new IndexOutOfBoundsException();
        }

        this._paramList.set(index, vParam);
    }

    public void setParam(final Param[] paramArray)
    {
        // -- copy array
        this._paramList.clear();

        for (int i = 0; i < paramArray.length; i++)
        {
            // The array's elements are copied into the existing list, which keeps its identity, so
            // callers holding the list see the new contents. A null array throws after the list
            // has already been cleared.
            this._paramList.add(paramArray[i]);
        }
    }

    public String getParamType(final String paramName)
    {
        Param param = null;
        final int len = getParamCount();

        for (int i = 0; i < len; i++)
        {
            param = getParam(i);
            if (param.getName().trim().equals(paramName.trim()))
            {
                // The first Param whose trimmed name matches wins. Later duplicates are never
                // seen, and the caller gets an empty string, not null, when nothing matches.
                return param.getType().trim();
            }
        }
        return "";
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
     * com.huawei.nglct.common.functions.Output
     */
    @SuppressWarnings("rawtypes")
    public static Output unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (Output)org.exolab.castor.xml.Unmarshaller.unmarshal(Output.class, reader);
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

        Output cloneOutput = null;
        try
        {
            cloneOutput = (Output)super.clone();
            // The clone needs its own list. Otherwise super.clone() would leave both objects
            // sharing one ArrayList, and adding to either would change the other.
            cloneOutput._paramList = new java.util.ArrayList();
            final int size = this._paramList.size();
            for (int i = 0; i < size; i++)
            {
                // Each Param is cloned too, so editing a param in the copy leaves the source
                // untouched. A null element would throw here and surface as InternalError.
                cloneOutput.addParam((Param)this.getParam(i).clone());
            }
            if (null != this._error)
            {
                cloneOutput._error = (Error)this._error.clone();
            }

            return cloneOutput;
        }
        catch (final Exception e)
        {
            // Any failure during the deep copy, including a NullPointerException from a null
            // element, is turned into InternalError and loses the original cause.
            throw new java.lang.InternalError();
        }
    }
}
