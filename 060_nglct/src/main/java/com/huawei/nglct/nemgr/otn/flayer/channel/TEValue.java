package com.huawei.nglct.nemgr.otn.flayer.channel;

/**
 * <p>
 * A value stored as a string together with its original type.<br/>
 */
public class TEValue {

    /**
     * Original type of the value.<br/>
     */
    private Type type;

    /**
     * String form of the value.<br/>
     */
    private String value;

    /**
     * <p>
     * Supported value types.<br/>
     *
     */
    public enum Type {
        /**
         * JString marks string values, Int and Float numeric ones.
         */
        JString, Int, Float;
    }

    /**
     * @param value_ String
     */
    public TEValue(String value_) {
        asString(value_);
    }

    /**
     * @param value_ int
     */
    public TEValue(int value_) {
        // Ints and floats are kept as their String.valueOf text, so asInt and asFloat parse it
        // back.
        asString(value_);

    }

    /**
     * @param value_ float
     */
    public TEValue(float value_) {
        asString(value_);
    }

    /**
     * Stores a string value.<br/>
     * @param value_ String
     */
    public final void asString(String value_) {
        this.type = Type.JString;
        this.value = value_;
    }

    /**
     * Stores an int value.<br/>
     * @param value_ int
     */
    public final void asString(int value_) {
        this.type = Type.Int;
        this.value = String.valueOf(value_);
    }

    /**
     * Stores a float value.<br/>
     * @param value_ float
     */
    public final void asString(float value_) {
        this.type = Type.Float;
        this.value = String.valueOf(value_);
    }

    /**
     * @return String
     */
    public String asString() {
        return getValue();
    }

    /**
     * Returns the value as int.<br/>
     * @return int
     */
    public int asInt() {
        // Type, not content, decides: a string holding "5" still throws.
        if (!isInt()) {
            throw new NumberFormatException();
        }
        return Integer.valueOf(value);
    }

    /**
     * Returns the value as float.<br/>
     * @return float
     */
    public float asFloat() {
        if (!isFloat()) {
            throw new NumberFormatException();
        }
        // A float parsed from its own text keeps its value, since String.valueOf gives enough
        // digits.
        return Float.valueOf(value);
    }

    /**
     * Whether the value is of type int.<br/>
     *
     * @return boolean
     */
    public boolean isInt() {
        return getType() == Type.Int;
    }

    /**
     * Whether the value is of type float.<br/>
     *
     * @return boolean
     */
    public boolean isFloat() {
        return getType() == Type.Float;
    }

    /**
     * @return Type
     */
    public Type getType() {
        return type;
    }

    /**
     * @return String
     */
    public String getValue() {
        return value;
    }
}
