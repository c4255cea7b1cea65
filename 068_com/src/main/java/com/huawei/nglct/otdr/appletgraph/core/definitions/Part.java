package com.huawei.nglct.otdr.appletgraph.core.definitions;

import java.io.Serializable;

/**
 * <p>
 * part
 * </p > 。
 * 
 * 
*/
public class Part implements Serializable, Cloneable {
    // ~ instance fields
    // --------------------------------------------------------
    /**
     * length，数据类型int。
     */
    private int _length;
    /**
     * name，数据类型String。
     */
    private String _name;
    /**
     * type，数据类型String。
     */
    private String _type;
    /**
     * value，数据类型String。
     */
    private String _value;
    /**
     * default，数据类型String。
     */
    private String _default;

    /**
     * keeps track of state for field: default，数据类型boolean。
     */
    private boolean _has_default;
    /**
     * prefilled，数据类型boolean。
     */
    private boolean _prefilled;
    /**
     * keeps track of state for field: prefilled，数据类型boolean。
     */
    private boolean _has_prefilled;

    /**
     * slot转换标记，数据类型boolean。
     */
    private boolean _slotConvertFlag;

    /**
     * keeps track of state for field: slotConvertFlag，数据类型boolean。
     */
    private boolean _has_slotConvertFlag;

    /**
     * ne转换标记，数据类型boolean。
     */
    private boolean _neConvertFlag;

    /**
     * keeps track of state for field: neConvertFlag，数据类型boolean。
     */
    private boolean _has_neConvertFlag;

    /**
     * modifyFlag可修改标记,数据类型boolean。
     */
    private boolean _modifyFlag = true;

    /**
     * keeps track of state for field: _modifyFlag数据类型boolean。
     */
    private boolean _has_modifyFlag;

    /**
     * subrack转换标记，数据类型boolean。
     */
    private boolean _subrackConvertFlag;

    /**
     * keeps track of state for field: _subrackConvertFlag数据类型boolean。
     */
    private boolean _has_subrackConvertFlag;

    // ~ constructors
    // -------------------------------------------------------
    /**
     * 构造器。
     */
    public Part() {
        // The modify flag defaults to true while _has_modifyFlag stays false until setModifyFlag
        // is called.
        super();
        // 默认为可修改
        _modifyFlag = true;
    }

    // ~ methods
    // ----------------------------------------------------------------
    /**
     * 清除default标记。
     */
    public void deleteDefault() {
        // Clears only the presence flag; the stored default string remains and getDefault() still
        // returns it.
        this._has_default = false;
    }

    /**
     * 清除prefilled标记。
     */
    public void deletePrefilled() {
        // Clears only the presence flag; getPrefilled() still returns the last value set.
        this._has_prefilled = false;
    }

    /**
     * 清除slot转换标记。
     */
    public void deleteSlotConvertFlag() {
        this._has_slotConvertFlag = false;
    }

    /**
     * 清除ne转换标记。
     */
    public void deleteNEConvertFlag() {
        this._has_neConvertFlag = false;
    }

    /**
     * 获取length参数值。
     * @return 返回length参数值。
     */
    public int getLength() {
        return this._length;
    }

    /**
     * 获取name参数值。
     * @return 返回name参数值。
     */
    public String getName() {
        return this._name;
    }

    /**
     * 获取type参数值。
     * @return 返回type参数值。
     */
    public String getType() {
        return this._type;
    }

    /**
     * 获取value参数值。
     * @return 返回value参数值。
     */
    public final String getValue() {
        return this._value;
    }

    /**
     * 获取defalut参数值。
     * @return 返回defalut参数值。
     */
    public String getDefault() {
        return this._default;
    }

    /**
     * default。
     * @return true存在。
     */
    public final boolean hasDefault() {
        return this._has_default;
    }

    /**
     * 获取prefilled参数值。
     * @return 返回prefilled参数值。
     */
    public boolean getPrefilled() {
        return this._prefilled;
    }

    /**
     * prefilled。
     * @return true存在。
     */
    public boolean hasPrefilled() {
        return this._has_prefilled;
    }

    /**
     * 获取modifyFlag参数值。
     * @return 返回modifyFlag参数值。
     */
    public boolean getModifyFlag() {
        return this._modifyFlag;
    }

    /**
     * modifyFlag。
     * @return true存在。
     */
    public boolean hasModifyFlag() {
        return this._has_modifyFlag;
    }

    /**
     * setLength。
     * @param length length
     */
    public void setLength(final int length) {
        this._length = length;
    }

    /**
     * setName。
     * @param name name
     */
    public void setName(final String name) {
        this._name = name;
    }

    /**
     * setType。
     * @param type type
     */
    public void setType(final String type) {
        this._type = type;
    }

    /**
     * setValue。
     * @param value value
     */
    public final void setValue(final String value) {
        this._value = value;
    }

    /**
     * setDefault。
     * @param defaultvalue defaultvalue
     */
    public void setDefault(final String defaultvalue) {
        // Marks the default present even when defaultvalue is null.
        this._has_default = true;
        this._default = defaultvalue;
    }

    /**
     * setPrefilled。
     * @param prefilled prefilled
     */
    public void setPrefilled(final boolean prefilled) {
        // Marks prefilled present whether the value is true or false.
        this._has_prefilled = true;
        this._prefilled = prefilled;
    }

    /**
     * setModifyFlag。
     * @param modifyFlag modifyFlag
     */
    public void setModifyFlag(final boolean modifyFlag) {
        this._modifyFlag = modifyFlag;
        // Value and presence flag are set together here, unlike the three convert-flag setters.
        this._has_modifyFlag = true;
    }

    /**
     * 清除modifyFlag标记。
     */
    public void deleteModifyFlag() {
        this._has_modifyFlag = false;
    }

    /**
     * 克隆一份。
     * @return 克隆的数据。
     */
    @Override
    public Object clone() {
        Part clonePart = null;
        try {
            clonePart = (Part) super.clone();
            // A clone whose value is null takes the default when one is present, so the clone's
            // value can differ from the original's.
            if (this.hasDefault() && null == clonePart.getValue()) {
                // 如果有默认值的话，设置默认值
                clonePart.setValue(this.getDefault());

            }
            return clonePart;
        } catch (CloneNotSupportedException e) {
            // unreach code
            throw new InternalError();
        }
    }

    /**
     * equals。
     * @param obj 参数。
     * @return bool否。
     */
    @Override
    public boolean equals(final Object obj) {
        try {
            Part tempObj = (Part) obj;
            // Name, type and value must all be non-null on the other part; a null there, a null
            // obj or a non-Part makes the caught exception return false.
            return (tempObj.getName().equals(this.getName())
                    && tempObj.getType().equals(this.getType())
                    && tempObj.getValue().equals(this.getValue()));
        } catch (Exception e) {
            // 转型异常时，说明必定不是同一个对象
            return false;
        }
    }

    /**
     * hashCode。
     * @return 哈希值。
     */
    @Override
    public int hashCode() {
        int result = (null == this._name) ? 0 : this._name.hashCode();
        result = 31 * result + ((null == this._type) ? 0 : this._type.hashCode());
        result = 31 * result + ((null == this._value) ? 0 : this._value.hashCode());
        return result;
    }

    /**
     * 设置slot转换标记。
     * @param convertFlag 转换标记
     */
    public void setSlotConvertFlag(final boolean convertFlag) {
        // Only the value is stored; hasSlotConvertFlag() stays false because no setter here sets
        // its presence flag.
        this._slotConvertFlag = convertFlag;
    }

    /**
     * slotConvertFlag属性。
     * @return true存在。
     */
    public boolean hasSlotConvertFlag() {
        return this._has_slotConvertFlag;
    }

    /**
     * slot转换标记属性。
     * @return slotConvertFlag属性。
     */
    public boolean getSlotConvertFlag() {
        return this._slotConvertFlag;
    }

    /**
     * 设置ne转换标记。
     * @param convertFlag 转换标记
     */
    public void setNEConvertFlag(final boolean convertFlag) {
        // Only the value is stored; hasNEConvertFlag() stays false because no setter here sets its
        // presence flag.
        this._neConvertFlag = convertFlag;
    }

    /**
     * neConvertFlag属性。
     * @return true存在。
     */
    public boolean hasNEConvertFlag() {
        return this._has_neConvertFlag;
    }

    /**
     * ne转换标记属性。
     * @return neConvertFlag属性。
     */
    public boolean getNEConvertFlag() {
        return this._neConvertFlag;
    }

    /**
     * 设置subrack转换标记。
     * @param convertFlag 转换标记
     */
    public void setSubrackConvertFlag(final boolean convertFlag) {
        // Only the value is stored; hasSubrackConvertFlag() stays false because no setter here
        // sets its presence flag.
        this._subrackConvertFlag = convertFlag;
    }

    /**
     * subrackConvertFlag属性。
     * @return true存在。
     */
    public boolean hasSubrackConvertFlag() {
        return this._has_subrackConvertFlag;
    }

    /**
     * subrack转换标记属性。
     * @return subrackConvertFlag属性。
     */
    public boolean getSubrackConvertFlag() {
        return this._subrackConvertFlag;
    }

    /**
     * 清除subrack转换标记。
     */
    public void deleteSubrackConvertFlag() {
        this._has_subrackConvertFlag = false;
    }
}
