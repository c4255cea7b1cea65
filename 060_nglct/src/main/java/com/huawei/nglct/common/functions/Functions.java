package com.huawei.nglct.common.functions;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Functions
 */
public class Functions implements java.io.Serializable, Cloneable {
    /*
     * Field _functionList
     */
    private java.util.ArrayList _functionList;

    /**
     * Kept fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 5090735790073023430L;

    // ----------------/

    // - Constructors -/

    // ----------------/

    public Functions() {
        super();
        this._functionList = new ArrayList();
    }


    // -----------/

    // - Methods -/

    // -----------/

    /**
     *
     *
     * @param vFunction
     * @throws java.lang.IndexOutOfBoundsException
     */

    public final void addFunction(Function vFunction)
            throws java.lang.IndexOutOfBoundsException {
        // It is final because clone uses it to fill the copy. Null and duplicates are accepted.
        _functionList.add(vFunction);
    }

    /**
     *
     *
     * @param index
     * @param vFunction
     * @throws java.lang.IndexOutOfBoundsException if the index
     *                                             given is outside the bounds of the collection
     */

    public void addFunction(int index, Function vFunction)
            throws java.lang.IndexOutOfBoundsException {
        // The index must be within 0..size, or the list throws IndexOutOfBoundsException.
        _functionList.add(index, vFunction);
    }

    /**
     * Method clearFunction
     */

    public void clearFunction() {
        _functionList.clear();
    }

    /**
     * Method enumerateFunction
     */

    public java.util.Enumeration enumerateFunction() {
        // Enumerates the live list. Structural changes during enumeration make the iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(_functionList.iterator());
    }

    /**
     *
     *
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     *                                             given is outside the bounds of the collection
     */

    public Function getFunction(int index)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _functionList.size()) {
            // Indexes outside 0..size-1 always end in IndexOutOfBoundsException, from this check
            // or from the list.
            throw new IndexOutOfBoundsException();
        }

        return (Function) _functionList.get(index);
    }

    /**
     * Method getFunction
     */

    public Function[] getFunction() {
        int size = _functionList.size();
        // A new array each call. Callers may reorder it without touching the list.
        Function[] mArray = new Function[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (Function) _functionList.get(index);
        }
        return mArray;
    }

    /**
     * Method getFunctionCount
     */

    public int getFunctionCount() {
        return _functionList.size();
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Returns false only on ValidationException. Other exceptions pass through.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException       if object is
     *                                                      null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException    if this
     *                                                      object is an invalid instance according to the schema
     */

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException                          if an IOException occurs during
     *                                                      marshaling
     * @throws org.exolab.castor.xml.ValidationException    if this
     *                                                      object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException       if object is
     *                                                      null or if any SAXException is thrown during marshaling
     */

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeFunction
     *
     * @param vFunction
     */

    public boolean removeFunction(Function vFunction) {
        // Uses equals and removes at most one occurrence.
        boolean removed = _functionList.remove(vFunction);
        return removed;
    }

    /**
     *
     *
     * @param index
     * @param vFunction
     * @throws java.lang.IndexOutOfBoundsException if the index
     *                                             given is outside the bounds of the collection
     */

    public void setFunction(int index, Function vFunction)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _functionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _functionList.set(index, vFunction);
    }

    /**
     *
     *
     * @param functionArray
     */

    public void setFunction(Function[] functionArray) {
        //-- copy array
        _functionList.clear();

        // The list is already cleared, so a null array throws here with the list empty.
        int len = functionArray.length;

        for (int i = 0; i < len; i++) {
            _functionList.add(functionArray[i]);
        }
    }

    /**
     * Method unmarshal
     *
     * @param reader
     */

    public static Functions unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        return (Functions)
            Unmarshaller.unmarshal(Functions.class, reader);
    }

    /**
     * Method validate
     */

    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        // Castor checks the object tree against its descriptors and throws ValidationException on
        // the first failure.
        validator.validate(this);
    }

    /**
     * Get the sub function with the given code
     *
     * @param sfid
     * @return the matching sub function, or null
     */
    public SubFunc getSubFunc(final int sfid) {
        // Searches from the last function and its last sub function backwards. When several share
        // a code, the one latest in order wins. Returns null when none matches.
        Function function;
        SubFunc subFunc;
        // getFunction() builds its array once, at loop start. A null Function in the list throws
        // NullPointerException.
        for (int i = this.getFunction().length - 1; i >= 0; i--) {
            function = this.getFunction(i);
            for (int j = function.getSubFunc().length - 1; j >= 0; j--) {
                subFunc = function.getSubFunc(j);
                if (subFunc.getCode() == sfid) {
                    return subFunc;
                }
            }
        }
        return null;
    }

    /**
     * Deep copy: a fresh list holding a clone of every Function, each of which clones its own
     * SubFunc list.
     */
    public Object clone() {
        Functions cloneFuncs = null;
        try {
            cloneFuncs = (Functions) super.clone();
            // Without a new list, super.clone would leave both objects sharing one list.
            cloneFuncs._functionList = new java.util.ArrayList();
            int len = _functionList.size();
            for (int i = 0; i < len; i++) {
                cloneFuncs.addFunction((Function) getFunction(i).clone());
            }
        } catch (Exception e) {
            // A failure in any nested clone surfaces as an InternalError without its cause.
            throw new InternalError();
        }
        return cloneFuncs;
    }

}
