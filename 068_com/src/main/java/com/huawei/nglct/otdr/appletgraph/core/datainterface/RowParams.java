/*
 * Holds one row's ordered list of Param entries and a separate ordered list of RowErrors, with
 * access to each by index, by whole array and, for params, by name. Name lookup ignores case and
 * returns the first match. compareTo orders two rows by parsing named params as integers, in a key
 * order the caller supplies. clone builds a deep copy in which both lists and each of their
 * elements are fresh clones, so edits to the copy do not reach the original's entries.
 */
package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * ROW param
 * </p > 。
 * 
 */
public class RowParams implements Serializable, Cloneable {
    // ~ instance fields
    // --------------------------------------------------------
    /*
     * param集合。
     */
    private ArrayList _paramList;                                          //NOPMD
    /*
     * rowError集合。
     */
    private ArrayList _rowErrorsList;

    // ~ constructors
    // -------------------------------------------------------
    /**
     * 构造器。
     */
    public RowParams() {
        super();
        // Both lists are created here and are only ever reassigned in clone, so the other methods
        // use them without null checks.
        this._paramList = new ArrayList();
        this._rowErrorsList = new ArrayList();
    }

    // ~ methods
    // ----------------------------------------------------------------
    /**
     * param。
     * @param vParam param
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public void addParam(final Param vParam) throws IndexOutOfBoundsException {
        // Appends with no cap and no duplicate check.
        this._paramList.add(vParam);
    }

    /**
     * param。
     * @param index 下标
     * @param vParam param
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public void addParam(final int index, final Param vParam)
        throws IndexOutOfBoundsException {
        // ArrayList.add(index, ...) accepts 0 through size and shifts later entries right; any
        // other index throws IndexOutOfBoundsException.
        this._paramList.add(index, vParam);
    }

    /**
     * 直接添加parm参数。
     * 
     * @param name name值
     * @param value value值
     */
    public void addParam(final String name, final String value) {
        // Duplicate names are kept, and getParam(String) will return the earliest one.
        Param param = new Param(name, value);
        addParam(param);
    }

    /**
     * rowErrors。
     * @param vRowErrors vRowErrors
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public void addRowErrors(final RowErrors vRowErrors) throws IndexOutOfBoundsException {
        this._rowErrorsList.add(vRowErrors);
    }
    
    /**
     * rowErrors。
     * @param index 下标
     * @param vRowErrors vRowErrors
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public void addRowErrors(final int index, final RowErrors vRowErrors) throws IndexOutOfBoundsException {
        this._rowErrorsList.add(index, vRowErrors);
    }

    /**
     * param清除。
     */
    public void clearParam() {
        this._paramList.clear();
    }

    /**
     * rowErrors清除。
     */
    public void clearRowErrors() {
        this._rowErrorsList.clear();
    }

    /**
     * @param index 下标
     * @return par
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public Param getParam(final int index) throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._paramList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (Param) this._paramList.get(index);
    }

    /**
     * 根据传过来进来的name获取param。
     * 
     * @param name name
     * @return param
     */
    public Param getParam(final String name) {

        // Linear scan in insertion order, so "Len" finds "LEN". name must be non-null or
        // equalsIgnoreCase throws NullPointerException; null is returned when nothing matches.
        Param tempParam = null;
        int size = this._paramList.size();

        for (int i = 0; i < size; i++) {
            tempParam = (Param) this._paramList.get(i);
            if (name.equalsIgnoreCase(tempParam.getName())) {
                return tempParam;
            }
        }
        return null;
    }

    /**
     * @return par[]
     */
    public Param[] getParam() {
        int size = this._paramList.size();
        // A new array is built on each call, so writing into it leaves the list unchanged, but the
        // elements are the same Param objects.
        Param[] mArray = new Param[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Param) this._paramList.get(index);
        }
        return mArray;
    }

    /**
     * @return param个数
     */
    public int getParamCount() {
        return this._paramList.size();
    }

    /**
     * rowerrors。
     * @param index 下标
     * @return rowErrors
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public RowErrors getRowErrors(final int index)
        throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._rowErrorsList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (RowErrors) this._rowErrorsList.get(index);
    }

    /**
     * @return rowErrors数组
     */
    public RowErrors[] getRowErrors() {
        int size = this._rowErrorsList.size();
        RowErrors[] mArray = new RowErrors[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RowErrors) this._rowErrorsList.get(index);
        }
        return mArray;
    }

    /**
     * @return rowErrors个数
     */
    public int getRowErrorsCount() {
        return this._rowErrorsList.size();
    }

    /**
     * @param vParam vParam
     * @return removed
     */
    public boolean removeParam(final Param vParam) {
        // ArrayList.remove(Object) drops only the first element equal to vParam per Param.equals
        // and reports whether one was found.
        boolean removed = _paramList.remove(vParam);
        return removed;
    }

    /**
     * @param vRowErrors vRowErrors
     * @return removed
     */
    public boolean removeRowErrors(final RowErrors vRowErrors) {
        boolean removed = _rowErrorsList.remove(vRowErrors);
        return removed;
    }

    /**
     * <p>
     * param设置值。
     * </p > .
     * 
     * @param index 下标。
     * @param vParam par参数。
     * @exception IndexOutOfBoundsException 下标越界。
     */

    public void setParam(final int index, final Param vParam)
        throws IndexOutOfBoundsException {

        // - check bounds for index
        if ((index < 0) || (index > this._paramList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._paramList.set(index, vParam);
    }

    /**
     * param设置
     * @param paramArray param数组
     */
    public void setParam(final Param[] paramArray) {
        // Clearing first makes this a replace rather than an append; a null array throws only
        // after the list has already been emptied.
        this._paramList.clear();
        for (int i = 0; i < paramArray.length; i++) {
            this._paramList.add(paramArray[i]);
        }
    }

    /**
     * rowerror。
     * @param index 下标
     * @param vRowErrors vRowErrors
     * @throws IndexOutOfBoundsException 下标越界。
     */
    public void setRowErrors(final int index, final RowErrors vRowErrors)
        throws IndexOutOfBoundsException {
        // - check bounds for index
        if ((index < 0) || (index > this._rowErrorsList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._rowErrorsList.set(index, vRowErrors);
    }

    /**
     * rowerrors。
     * @param rowErrorsArray rowErrorsArray
     */
    public void setRowErrors(final RowErrors[] rowErrorsArray) {
        // Same replace semantics as setParam(Param[]), applied to the row errors.
        this._rowErrorsList.clear();
        for (int i = 0; i < rowErrorsArray.length; i++) {
            this._rowErrorsList.add(rowErrorsArray[i]);
        }
    }

    /**
     * 按顺序排序。
     * @param anotherRParams anotherRParams
     * @param sortParamList sortParamList
     * @return 0 ：相等;1:大于; -1:小于。
     */
    public int compareTo(final RowParams anotherRParams, final ArrayList sortParamList) {
        // Keys are checked in list order and the first one whose values differ decides the result.
        // Each key must name a param in both rows with an int-parsable value, else
        // NullPointerException or NumberFormatException. Example: keys ["a","b"], this a=3,b=5,
        // other a=3,b=7: a ties, then 5 < 7, so -1.
        int i = 0;
        Param tempParamThis = null;

        int size = sortParamList.size();
        while (i < size) {
            String sortParam = (String) sortParamList.get(i);
            tempParamThis = getParam(sortParam);
            Param tempParamAnother = anotherRParams.getParam(sortParam);
            // 参数转为int型
            int paramIntValueThis = Integer.parseInt(tempParamThis.getValue());

            int paramIntValueAnother = Integer.parseInt(tempParamAnother.getValue());
            // 参数相等，继续判断下一个参数
            if (paramIntValueThis == paramIntValueAnother) {
                i++;
                continue;
            } else if (paramIntValueThis > paramIntValueAnother) {
                return 1;
            } else {
                return -1;
            }
        }

        // Reached when the key list is empty or every key ties.
        return 0;
    }

    /**
     * 克隆一份。
     * @return 克隆的数据。
     */
    @Override
    public Object clone() {
        RowParams cloneRParams = null;
        try {
            cloneRParams = (RowParams) super.clone();
            if (null != this._paramList) {
                // Cloning the list and then clearing it gives a list of the same type that holds
                // none of the original's references; each element is then cloned in. Without this
                // refill, super.clone would leave both objects sharing one list.
                cloneRParams._paramList = (ArrayList) this._paramList.clone();
                cloneRParams._paramList.clear();
                for (Object i : this._paramList) {
                    cloneRParams._paramList.add(((Param) i).clone());
                }
            }
            if (null != this._rowErrorsList) {
                cloneRParams._rowErrorsList = (ArrayList) this._rowErrorsList.clone();
                cloneRParams._rowErrorsList.clear();
                for (Object i : this._rowErrorsList) {
                    cloneRParams._rowErrorsList.add(((RowErrors) i).clone());
                }
            }
        } catch (CloneNotSupportedException e1) {

            // The failure is logged and whatever was built so far is returned, which is null if
            // super.clone itself threw.
            TELogFactory.getNormalLogger().error("clone() failed!", e1);
        }
        return cloneRParams;
    }
}
