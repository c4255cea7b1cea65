package com.huawei.nglct.otdr.appletgraph.core.definitions;

import java.io.Serializable;

/**
 * fault数据信息内容
 * Fault。
 * <p>
 * Fault
 * </p > 。
 * 
*/
public class Fault implements Serializable, Cloneable {
    // ~ instance fields
    // --------------------------------------------------------
    /**
     * appCode，数据类型String。
     */
    private String _code;
    /**
     * length，数据类型int。
     */
    private int _length;
    /**
     * keeps track of state for field: _length，数据类型boolean。
     */
    private boolean _has_length;
    /**
     * appType，数据类型String。
     */
    private String _type;
    /**
     * appValue，数据类型String。
     */
    private String _value;

    // ~ constructors
    // -------------------------------------------------------
    /**
     * 构造器。
     */
    public Fault() {
        super();
    }

    // ~ methods
    // ----------------------------------------------------------------
    /**
     * <p>
     * 获取appCode
     * </p > .
     * 
     * @return 返回appCode。
     */
    public String getCode() {

        return this._code;
    }

    /**
     * <p>
     * 获取length
     * </p > .
     * 
     * @return 返回length。
     */
    public int getLength() {

        return this._length;
    }

    /**
     * <p>
     * 获取appType
     * </p > .
     * 
     * @return 返回appType。
     */
    public String getType() {
        return this._type;
    }

    /**
     * <p>
     * 获取appValue
     * </p > .
     * 
     * @return 返回appValue。
     */
    public String getValue() {
        return this._value;
    }

    /**
     * lenth。
     * @return true存在
     */
    public boolean hasLen() {
        return _has_length;
    }

    /**
     * 为appCode赋值。
     * @param code code
     */
    public final void setCode(final String code) {
        this._code = code;
    }

    /**
     * 为length赋值。
     * @param length length
     */
    public final void setLenght(final int length) {
        this._length = length;
        // An int cannot be null, so presence is tracked here; hasLen() is true after any setLenght
        // call, including 0.
        this._has_length = true;
    }

    /**
     * 为appType赋值。
     * @param type type
     */
    public final void setType(final String type) {
        this._type = type;
    }

    /**
     * 为appValue赋值。
     * @param value value
     */
    public final void setValue(final String value) {
        this._value = value;
    }

    /**
     * 克隆一份。
     * @return 克隆的数据。
     */
    @Override
    public Object clone() {
        Fault cloneFault = null;
        try {
            // A shallow copy is enough because every field is a primitive or a String.
            cloneFault = (Fault) super.clone();
            return cloneFault;
        } catch (CloneNotSupportedException e) {
            //unreach code
        	cloneFault = new Fault();
            cloneFault.setLenght(this.getLength());
            cloneFault.setCode(this.getCode());
            cloneFault.setValue(this.getValue());
            cloneFault.setType(this.getType());
            throw new InternalError();
        }
    }
}
