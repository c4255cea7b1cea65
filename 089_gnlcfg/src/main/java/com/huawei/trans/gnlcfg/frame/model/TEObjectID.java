package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.common.functions.Input;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * Scope: This class is used for saving object information.
 * 
 */
public class TEObjectID
{

    /**
     * Use IntArrayList ,for compression.
     */
    private IntArrayList objList = new IntArrayList();

    /**
     * invalid value.
     */
    private int invalidValue;

    /**
     * DEFAULT constructor.
     */
    public TEObjectID() {
        objList.clear();
        invalidValue = 0;
    }

    /**
     * constructor method.
     * 
     * @param size of type int.
     */
    public TEObjectID(int size) {
        invalidValue = 0;
        // This constructor only reserves capacity; the list still starts empty.
        objList.ensureCapacity(size);
    }

    /**
     * Adds the specified value to the end of this list.
     * 
     * @param val to be added.
     */
    public void add(int val)
    {
        objList.add(val);
    }

    /**
     * Returns the int element at the specified index in this list.
     * 
     * @param index index of the int value to return
     * 
     * @return the {@code int} element at the specified index
     */
    public int get(int index)
    {
        return objList.get(index);
    }

    /**
     * This method is used to set a value at the given position.
     * if the position is equal to the list size the value is appended
     * @param offset offset to be set
     * @param val value
     */
    public void set(int offset, int val)
    {
        // An offset equal to size appends; any larger offset throws from the underlying list.
        if (offset == objList.size())
        {
            objList.add(val);
        }
        else
        {
            objList.set(offset, val);
        }
    }

    /**
     * Removes all the elements from this list.
     * The list will be empty after this call.
     */
    public void clear()
    {
        objList.clear();
    }

    /**
     * Removes the int element at the specified position in this list.
     * Shifts any subsequent elements to the left (subtracts one from their indices).
     * 
     * @return the element that was removed from the list
     * @throws IndexOutOfBoundsException if the index is outside the range {@code 0..size()-1}
     */
    public int remove(int offset)
    {
        int old = objList.get(offset);
        objList.removeAtIndex(offset);
        return old;
    }

    /**
     * Returns the number of elements in this list.
     * 
     * @return the number of elements in this list
     */
    public int size()
    {
        return objList.size();
    }

    /**
     * Tests if this list has no elements.
     * This method is preferred over evaluating size() == 0, because it may allow the implementation to be more "efficient".
     * 
     * @return true if this list has no elements
     */
    public boolean isEmpty()
    {
        return objList.isEmpty();
    }

    /**
     * get the type of object.
     * 
     * @return the object type.
     */
    public int getObjType()
    {
        if (objList.isEmpty())
        {
            // -9 means the list is empty, which keeps it apart from the -1 the other getters
            // return.
            return -9;
        }
    
        return objList.get(0);
    }

    /**
     * get the object neId.
     * 
     * @return the object's neid, -1 if not set
     */
    public int getNeId()
    {
        // The layout is type, ne, slot, port, path, grade at indexes 0 to 5.
        if (objList.size() < 2)
        {
            return -1;
        }
        return objList.get(1);
    }

    /**
     * get the object Slot.
     * 
     * @return the object's slot, -1 if not set
     */
    public int getSlotId()
    {
        if (objList.size() < 3)
        {
            return -1;
        }
        return objList.get(2);
    }

    /**
     * get the object Port.
     * 
     * @return the object's port, -1 if not set
     */
    public int getPortId()
    {
        if (objList.size() < 4)
        {
            return -1;
        }
        return objList.get(3);
    }

    /**
     * get the object Path.
     * 
     * @return the object's path, -1 if not set
     */
    public int getPathId()
    {
        if (objList.size() < 5)
        {
            return -1;
        }
        return objList.get(4);
    }

    /**
     * get the object Grade.
     * 
     * @return the object's grade, -1 if not set
     */
    public int getGrade()
    {
        if (objList.size() < 6)
        {
            return -1;
        }
        return objList.get(5);
    }

    /**
     * convert IntArrayList to array, skipping -1 entries.
     * 
     * @return array of integers
     */
    public int[] toArray()
    {
        // Every -1 value is dropped, so a set of [5,-1,3] becomes [5,3] and later elements shift
        // to lower indexes.
        int arrObj = -1;
        IntArrayList arrObjList = new IntArrayList();

        int len = objList.size();
        for (int i = 0; i < len; i++)
        {
            arrObj = objList.get(i);
            if (-1 != arrObj)
            {
                arrObjList.add(arrObj);
            }
        }
        return arrObjList.toArray();
    }

    /**
     * method for set the attributes to the object id.
     * 
     * @param attrID method id
     * @param input object of data transfer
     * @return TEObjectID object
     */
    public static TEObjectID newObjectID(int attrID, Input input)
    {
        TEObjectID objectID = new TEObjectID();
        objectID.add(attrID);
        // The input argument is not used; the id holds only the attribute id.
        return objectID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }

        if (!(obj instanceof TEObjectID))
        {
            return false;
        }
        
        TEObjectID temp = (TEObjectID) obj;
        // Equality depends on both the content and the order of the elements.
        return this.objList.equals(temp.objList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        return this.objList.hashCode();
    }

}
