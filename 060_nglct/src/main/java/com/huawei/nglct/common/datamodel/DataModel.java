package com.huawei.nglct.common.datamodel;

import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Class DataModel: the data model description of a sub-function (its data model file): the class
 * the rows are converted to, the attributes converted, and the commands (OperInfo) whose replies
 * are used.
 */
public class DataModel implements java.io.Serializable
{
    private static final long serialVersionUID = 2608349757207961437L;

    /**
     * Field _dataModelClass
     */
    private DataModelClass _dataModelClass;

    /**
     * Field _convertAttriList
     */
    private ConvertAttriList _convertAttriList;

    /**
     * Field _operInfoList
     */
    private ArrayList<OperInfo> _operInfoList = new ArrayList<OperInfo>();

    public DataModelClass getDataModelClass()
    {
        // Null until set or read from the data model file.
        return this._dataModelClass;
    }

    public void setDataModelClass(final DataModelClass dataModelClass)
    {
        this._dataModelClass = dataModelClass;
    }

    public ConvertAttriList getConvertAttriList()
    {
        // Null until set; a model without converted attributes may leave it unset.
        return this._convertAttriList;
    }

    public void setConvertAttriList(final ConvertAttriList convertAttriList)
    {
        this._convertAttriList = convertAttriList;
    }

    public void addOperInfo(final OperInfo vOperInfo)
    {
        // Commands are kept in the order added; duplicates are not checked.
        this._operInfoList.add(vOperInfo);
    }

    public OperInfo getOperInfo(final int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0..count-1.
        return this._operInfoList.get(index);
    }

    public int getOperInfoCount()
    {
        return this._operInfoList.size();
    }

    /**
     * Method unmarshal.
     * 
     * @param reader the data model file
     * @return the unmarshaled DataModel
     * @throws MarshalException if the XML can't be read
     * @throws ValidationException if it is no valid DataModel
     */
    public static DataModel unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException
    {
        // Castor builds the object for the given class, so the cast holds. Malformed XML throws
        // MarshalException; content that breaks the model throws ValidationException.
        return (DataModel) Unmarshaller.unmarshal(DataModel.class, reader);
    }
}
