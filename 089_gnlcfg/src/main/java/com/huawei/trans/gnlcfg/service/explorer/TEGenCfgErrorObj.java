package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.datainterface.RowErrors;

/**
 * Description: 通用配置返回错误码类，线程间传递.<br>
 *
 */
public class TEGenCfgErrorObj {

    
    /**
     * -1 until a code is given through the constructor or setter.
     */
    private int faultCode = -1;

    /**
     * 属性值，单独传递属性ID用.
     */
    private String attrID = null;

    
    private RowErrors rowError = null;

    /**
     * 带参构造函数.
     * 
     * @param attrID String
     * @param faultCode int
     * @param rowError RowErrors
     *            :
     */
    public TEGenCfgErrorObj(String attrID, int faultCode, RowErrors rowError) {
        this.attrID = attrID;
        this.faultCode = faultCode;
        this.rowError = rowError;
    }


    /**
     * Description: 根据属性ID和错误码计算哈希值.
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Must use the same fields as equals; a null attrID hashes as 0.
        result = prime * result + ((attrID == null) ? 0 : attrID.hashCode());
        result = prime * result + faultCode;
        return result;
    }

    /**
     * Description: 根据属性ID和错误码判断是否相等.
     * 
     * @param obj Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEGenCfgErrorObj other = (TEGenCfgErrorObj) obj;
        // Two null attrIDs count as equal.
        if (attrID == null) {
            if (other.attrID != null) {
                return false;
            }
        } else if (!attrID.equals(other.attrID)) {
            return false;
        }
        if (faultCode != other.faultCode) {
            return false;
        }
        return true;
    }

    /**
     * getter of property faultCode.
     * 
     * @return faultCode
     */
    public int getFaultCode() {
        return faultCode;
    }

    /**
     * getter of property attrID.
     * 
     * @return attrID
     */
    public String getAttrID() {
        return attrID;
    }

    /**
     * getter of property rowError.
     * 
     * @return rowError
     */
    public RowErrors getRowError() {
        return rowError;
    }


    /**
     * setter of property faultCode.
     * <br>
     * @param faultCode int
     *            :
     */
    public void setFaultCode(int faultCode) {
        this.faultCode = faultCode;
    }


    /**
     * setter of property attrID.<br>
     * @param attrID String
     */
    public void setAttrID(String attrID) {
        this.attrID = attrID;
    }

    /**
     * setter of property rowError.
     * <br>
     * @param rowError RowErrors
     */
    public void setRowError(RowErrors rowError) {
        this.rowError = rowError;
    }

}
