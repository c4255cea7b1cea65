package com.huawei.nglct.explorer.snmpfunctions;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class InputType.
 */
public abstract class InputType implements Serializable
{

    /**
     * Field _sparamList
     */
    private ArrayList _sparamList;

    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 5826470452958576789L;

    // ----------------/
    // - Constructors -/
    // ----------------/

    /**
     * Constructor InputType
     */
    public InputType()
    {
        super();
        // The list is created here, so it is never null, and an empty list stands for no sparam
        // elements.
        _sparamList = new ArrayList();

    } // -----------------/
      // - Methods -/
      // -----------------/

    /**
     * Method addSparam
     * 
     * @param vSparam vSparam.
     * @throws IndexOutOfBoundsException
     */
    public void addSparam(Sparam vSparam) throws IndexOutOfBoundsException
    {
        _sparamList.add(vSparam);
    }

    /**
     * Method addSparam
     * 
     * @param index index.
     * @param vSparam vSparam.
     * @throws IndexOutOfBoundsException
     */
    public void addSparam(final int index, final Sparam vSparam) throws IndexOutOfBoundsException
    {
        // Inserting at an index greater than the size makes ArrayList throw
        // IndexOutOfBoundsException.
        _sparamList.add(index, vSparam);
    }

    /**
     * Method clearSparam
     */
    public void clearSparam()
    {
        _sparamList.clear();
    }

    /**
     * Method enumerateSparam
     * 
     * @return Enumeration.
     */
    public Enumeration enumerateSparam()
    {
        // The enumeration is backed by the live list, so changing the list while enumerating it
        // fails on the next step.
        return new IteratorEnumeration(_sparamList.iterator());
    }

    /**
     * Method getSparam
     * 
     * @param index index.
     * @return Sparam.
     * @throws IndexOutOfBoundsException
     */
    public Sparam getSparam(final int index) throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index > _sparamList.size())
        {
            // The check allows index == size, and the get below then throws
            // IndexOutOfBoundsException from ArrayList itself.
            throw new IndexOutOfBoundsException();
        }

        return (Sparam)_sparamList.get(index);
    }

    /**
     * Method getSparam
     * 
     * @return Sparam[].
     */
    public Sparam[] getSparam()
    {
        int size = _sparamList.size();
        // The array is a new copy, so changing it does not change the list, though the Sparam
        // objects are shared.
        Sparam[] mArray = new Sparam[size];

        for (int index = 0; index < size; index++)
        {
            mArray[index] = (Sparam)_sparamList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSparamCount
     * 
     * @return int.
     */
    public int getSparamCount()
    {
        return _sparamList.size();
    }

    /**
     * Method isValid
     * 
     * @return boolean.
     */
    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out The Writer to marshal to.
     * @throws MarshalException
     * @throws ValidationException
     */
    public abstract void marshal(Writer out) throws MarshalException,
            ValidationException;

    /**
     * Method marshal
     * 
     * @param handler The ContentHandler to marshal to.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    public abstract void marshal(ContentHandler handler) throws IOException,
            MarshalException, ValidationException;

    /**
     * Method removeSparam
     * 
     * @param vSparam vSparam.
     * @return boolean.
     */
    public boolean removeSparam(final Sparam vSparam)
    {
        // Removal uses equals, so only the first matching element is removed.
        boolean removed = _sparamList.remove(vSparam);
        return removed;
    }

    /**
     * Method setSparam
     * 
     * @param index index.
     * @param vSparam vSparam.
     * @throws IndexOutOfBoundsException
     */
    public void setSparam(final int index, final Sparam vSparam) throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index > _sparamList.size())
        {
            // As in getSparam, index == size gets past this check and fails in ArrayList.set.
            throw new IndexOutOfBoundsException();
        }
        _sparamList.set(index, vSparam);
    }

    /**
     * Method setSparam
     * 
     * @param sparamArray sparamArray.
     */
    public void setSparam(final Sparam[] sparamArray)
    {
        // The list is cleared before anything is copied, so a null array throws after the old
        // values are already gone.
        _sparamList.clear();

        for (int i = 0; i < sparamArray.length; i++)
        {
            _sparamList.add(sparamArray[i]);
        }
    }

    /**
     * Method validate
     * 
     * @throws ValidationException
     */
    public void validate() throws ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
