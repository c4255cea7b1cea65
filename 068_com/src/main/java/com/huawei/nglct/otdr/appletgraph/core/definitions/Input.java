package com.huawei.nglct.otdr.appletgraph.core.definitions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * input
 * 
 * 
*/
public class Input implements Serializable, Cloneable {
    // ~ instance fields
    // --------------------------------------------------------
    /**
     * part，数据类型ArrayList。
     */
    private ArrayList _partList;

    // ~ constructors
    // -------------------------------------------------------
    /**
     * 构造器。
     */
    public Input() {
        super();
        // Starts empty, so getPartCount() is 0 and getPart() returns a zero-length array.
        this._partList = new ArrayList();
    }

    // ~ methods
    // ----------------------------------------------------------------
    /**
     * Part。
     * @param vPart part
     * @throws IndexOutOfBoundsException 角标越界
     */
    public final void addPart(final Part vPart) throws IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicate names are accepted.
        this._partList.add(vPart);
    }

    /**
     * Part。
     * @param index 角标
     * @param vPart part
     * @throws IndexOutOfBoundsException 角标越界
     */
    public void addPart(final int index, final Part vPart) throws IndexOutOfBoundsException {
        // ArrayList.add(index, ...) accepts 0 to size inclusive and shifts later parts right.
        this._partList.add(index, vPart);
    }

    /**
     * part清除。
     */
    public void clearPart() {
        this._partList.clear();
    }

    /**
     * part获取。
     * @param index 角标
     * @return part
     * @throws IndexOutOfBoundsException 角标越界
     */
    public Part getPart(final int index) throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._partList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (Part) this._partList.get(index);
    }

    /**
     * @return part
     */
    public Part[] getPart() {
        int size = this._partList.size();
        Part[] mArray = new Part[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Part) this._partList.get(index);
        }
        return mArray;
    }

    /**
     * Part获取。
     * @param partName 名称
     * @return part
     * @throws IndexOutOfBoundsException 角标越界
     */
    public Part getPart(final String partName) throws IndexOutOfBoundsException {
        // Exact, case-sensitive match after trimming both names, searched from the front; every
        // stored part and partName must be non-null.
        int size = this._partList.size();
        Part part = null;
        for (int index = 0; index < size; index++) {
            part = (Part) this._partList.get(index);
            if (part.getName().trim().equals(partName.trim())) {
                return part;
            }
        }
        return null;
    }

    /**
     * @return part个数
     */
    public final int getPartCount() {
        return this._partList.size();
    }

    /**
     * @param vPart part
     * @return if element be removed
     */
    public boolean removePart(final Part vPart) {
        // Matches by Part.equals, which compares name, type and value, and removes only the first
        // match.
        boolean removed = _partList.remove(vPart);
        return removed;
    }

    /**
     * <p>
     * Part赋值
     * </p > .
     * 
     * @param index 角标
     * @param vPart part参数
     * @exception IndexOutOfBoundsException 角标。
     */

    public void setPart(final int index, final Part vPart)
        throws IndexOutOfBoundsException {

        // - check bounds for index
        if ((index < 0) || (index > this._partList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._partList.set(index, vPart);
    }

    /**
     * part赋值
     * @param partArray part数组
     */
    public void setPart(final Part[] partArray) {
        // Cleared first, so the list ends up holding exactly the array's parts in order.
        this._partList.clear();
        for (int i = 0; i < partArray.length; i++) {
            this._partList.add(partArray[i]);
        }
    }

    
    /**
     * 已知part名称，获取part的value值
     * @param partName part名称
     * @return part的value
     */
    public String getPartValue(final String partName) {
        Part tempPart = null;
        int partSize = this._partList.size();
        // Searched from the end and case-insensitively, so with duplicate names this returns the
        // last match, not the one getPart(String) finds.
        for (int i = partSize - 1; i >= 0; i--) {
            tempPart = (Part) this._partList.get(i);
            if (tempPart.getName().trim().equalsIgnoreCase(partName.trim())) {
                return tempPart.getValue();
            }
        }            
        return null;       
    }
    
    /**
     * 已知part名称，设置part的value值
     * @param partName part名称
     * @param partValue part的value
     */
    public void setPartValue(final String partName, final String partValue) {
        Part tempPart = null;
        int partSize = this._partList.size();
        // Updates only the last part whose trimmed name matches ignoring case; with no match
        // nothing changes and no part is added.
        for (int i = partSize - 1; i >= 0; i--) {
            tempPart = (Part) this._partList.get(i);
            if (tempPart.getName().trim().equalsIgnoreCase(partName.trim())) {
                tempPart.setValue(partValue);
                return;
            }
        }
    }
    /**
     * 克隆一份。
     * @return 克隆的数据。
     */
    @Override
    public Object clone() {
        Input cloneInput = null;
        try {
            cloneInput = (Input) super.clone();
            // A fresh list keeps the clone from sharing the original's list.
            cloneInput._partList = new ArrayList();
            int len = getPartCount();
            for (int i = 0; i < len; i++) {
                // Each Part is cloned, which may fill a null value from its default, so cloned
                // values can differ from the originals.
                cloneInput.addPart((Part) getPart(i).clone());
            }
            return cloneInput;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
