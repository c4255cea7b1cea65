package com.huawei.nglct.otdr.appletgraph.core.definitions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * output数据信息内容
 * </p > 。
 * 
 * 
*/
public class Output implements Serializable, Cloneable {
    // ~ instance fields
    // --------------------------------------------------------
    /**
     * part，数据类型ArrayList。
     */
    private ArrayList _partList;
    /**
     * fault，数据类型ArrayList。
     */
    private ArrayList _faultList;

    // ~ constructors
    // -------------------------------------------------------
    /**
     * 构造器。
     */
    public Output() {
        super();
        // Both lists start empty, so both counts begin at 0.
        this._partList = new ArrayList();
        this._faultList = new ArrayList();
    }

    // ~ methods
    // ----------------------------------------------------------------
    /**
     * <p>
     * fault
     * </p > .
     * 
     * @param vFault fault
     */

    public final void addFault(final Fault vFault) throws IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are accepted.
        this._faultList.add(vFault);
    }

    /**
     * <p>
     * fault
     * </p > .
     * 
     * @param index index
     * @param vFault fault
     */

    public void addFault(final int index, final Fault vFault) throws IndexOutOfBoundsException {
        // ArrayList.add(index, ...) accepts 0 to size inclusive and shifts later faults right.
        this._faultList.add(index, vFault);
    }

    /**
     * Part
     * @param vPart part
     * @throws IndexOutOfBoundsException 角标越界。
     */
    public final void addPart(final Part vPart) throws IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicate names are accepted.
        this._partList.add(vPart);
    }

    /**
     * Part
     * @param index 角标
     * @param vPart part
     * @throws IndexOutOfBoundsException 角标越界。
     */
    public void addPart(final int index, final Part vPart) throws IndexOutOfBoundsException {
        this._partList.add(index, vPart);
    }

    /**
     * fault清除。
     */
    public void clearFault() {
        this._faultList.clear();
    }

    /**
     * Part清除。
     */
    public void clearPart() {
        this._partList.clear();
    }

    /**
     * faultt获取。
     * @param index 角标
     * @return fault
     * @throws IndexOutOfBoundsException 角标越界。
     */
    public Fault getFault(final int index) throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._faultList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (Fault) this._faultList.get(index);
    }

    /**
     * @return fault
     */
    public Fault[] getFault() {
        int size = this._faultList.size();
        Fault[] mArray = new Fault[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Fault) this._faultList.get(index);
        }
        return mArray;
    }

    /**
     * @return fault集合长度
     */
    public final int getFaultCount() {
        return this._faultList.size();
    }

    /**
     * Part获取。
     * @param index 角标
     * @return part
     * @throws IndexOutOfBoundsException 角标越界。
     */
    public Part getPart(final int index) throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._partList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (Part) this._partList.get(index);
    }
    
    /**
     * 已知part名称，获取part的value值
     * @param partName part名称
     * @return part的value
     */
    public String getPartValue(final String partName) {
        Part tempPart = null;
        int partSize = this._partList.size();
        for (int i = partSize - 1; i >= 0; i--) {
            tempPart = (Part) this._partList.get(i);
            // Unlike Input, this match is case-sensitive after trimming; the search runs from the
            // end, so the last duplicate wins.
            if (tempPart.getName().trim().equals(partName.trim())) {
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
        for (int i = partSize - 1; i >= 0; i--) {
            tempPart = (Part) this._partList.get(i);
            // Only the last part with an exactly matching trimmed name is updated; with no match
            // nothing changes.
            if (tempPart.getName().trim().equals(partName.trim())) {
                tempPart.setValue(partValue);
                return;
            }
        }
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
     * @throws IndexOutOfBoundsException 角标越界。
     */
    public Part getPart(final String partName)
        throws IndexOutOfBoundsException {
        int size = this._partList.size();
        Part part = null;
        for (int index = 0; index < size; index++) {
            part = (Part) this._partList.get(index);
            // Case-sensitive search from the front after trimming, so with duplicates it returns
            // the first match, not the one getPartValue finds.
            if (part.getName().trim().equals(partName.trim())) {
                return part;
            }
        }
        return null;
    }

    /**
     * @return part集合长度
     */
    public final int getPartCount() {
        return this._partList.size();
    }

    /**
     * @param vFault fault
     * @return restult of removeFault
     */
    public boolean removeFault(final Fault vFault) {
        // ArrayList.remove(Object) matches by equals and removes only the first match.
        boolean removed = _faultList.remove(vFault);
        return removed;
    }

    /**
     * @param vPart part
     * @return result of removePart
     */
    public boolean removePart(final Part vPart) {
        // Matches by Part.equals on name, type and value; removes only the first match.
        boolean removed = _partList.remove(vPart);
        return removed;
    }

    /**
     * Fault赋值。
     * @param index 角标
     * @param vFault fault
     * @exception IndexOutOfBoundsException 角标越界。
     */

    public void setFault(final int index, final Fault vFault)
        throws IndexOutOfBoundsException {

        // - check bounds for index
        if ((index < 0) || (index > this._faultList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._faultList.set(index, vFault);
    }

    /**
     * fault赋值。
     * @param faultArray fault数组
     */
    public void setFault(final Fault[] faultArray) {
        // Cleared first, so the list holds exactly the array's faults in order.
        this._faultList.clear();
        for (int i = 0; i < faultArray.length; i++) {
            this._faultList.add(faultArray[i]);
        }
    }

    /**
     * Part赋值。
     * @param index 角标
     * @param vPart part
     * @exception IndexOutOfBoundsException 角标越界。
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
     * Part赋值。
     * @param partArray part数组
     */
    public void setPart(final Part[] partArray) {
        // Cleared first, so the list holds exactly the array's parts in order.
        this._partList.clear();
        for (int i = 0; i < partArray.length; i++) {
            this._partList.add(partArray[i]);
        }
    }

    /**
     * 克隆一份。
     * @return 克隆的数据。
     */
    @Override
    public Object clone() {
        Output cloneOutput = null;
        try {
            cloneOutput = (Output) super.clone();
            
            // super.clone() shares both lists, so each is replaced with a fresh list of element
            // clones.
            cloneOutput._partList = new ArrayList();
            int len = getPartCount();
            for (int i = 0; i < len; i++) {
                // Part.clone may fill a null value from the default, so cloned parts can differ
                // from the originals.
                cloneOutput.addPart((Part) getPart(i).clone());
            }
            // Faults are copied the same way, so the clone shares no Fault objects with this
            // output.
            cloneOutput._faultList = new ArrayList();
            int len1 = getFaultCount();
            for (int i = 0; i < len1; i++) {
                cloneOutput.addFault((Fault) getFault(i).clone());
            }
            return cloneOutput;
        } catch (CloneNotSupportedException e) {
           //unreach code
            throw new InternalError();
        }
    }
}
