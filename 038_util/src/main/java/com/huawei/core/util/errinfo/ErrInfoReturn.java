/*
 * Result that also carries a list of ErrInfo entries; setResult and getResult are aliases for the
 * inherited error code.
 */
package com.huawei.core.util.errinfo;

import com.huawei.core.util.errorcode.Result;

import java.util.ArrayList;
import java.util.List;

public class ErrInfoReturn extends Result<Object> {

    private List<ErrInfo> errList;

    /**
     * Passes 0 to the Result constructor and starts with an empty, mutable error list.
     */
    public ErrInfoReturn() {
        super(0);
        this.errList = new ArrayList<ErrInfo>();
    }

    public void addErrInfo(ErrInfo errInfo) {
        errList.add(errInfo);
    }

    /**
     * Appends every entry of the given list in order; passing a null list throws
     * NullPointerException.
     */
    public void addErrInfo(List<ErrInfo> errInfoList) {
        errList.addAll(errInfoList);
    }

    public void setResult(int result) {
        super.setErrcode(result);
    }

    public int getResult() {
        return super.getErrcode();
    }

    /**
     * Hashing and equality use only the error list and the error code, so other Result state does
     * not affect them.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((errList == null) ? 0 : errList.hashCode());
        result = prime * result + super.getErrcode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ErrInfoReturn)) {
            return false;
        }
        ErrInfoReturn other = (ErrInfoReturn) obj;
        if (errList == null) {
            if (other.errList != null) {
                return false;
            }
        } else if (!errList.equals(other.errList)) {
            return false;
        }
        if (super.getErrcode() != other.getErrcode()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TEErrInfoReturn [result=" + super.getErrcode() + ", errList=" + errList + "]";
    }

    /**
     * Returns the internal list itself, so changes made through it are seen by this object.
     */
    public List<ErrInfo> getErrList() {
        return errList;
    }

}
