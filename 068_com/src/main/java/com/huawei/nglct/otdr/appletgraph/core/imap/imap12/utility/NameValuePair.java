/*
 * A mutable name/value holder whose equality uses both fields and whose ordering uses the name
 * alone; either field may be null.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

/**
 * 描述：这是一个名称值对类.
 *
 */
public class NameValuePair implements Comparable {
    private String _name;
    private Object _value;

    /**
     * 构造方法.
     */
    public NameValuePair() {
    }

    /**
     * 带参数的构造方法.
     * @param name 名称
     * @param value 值
     */
    public NameValuePair(String name, Object value) {
        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    /**
     * 重写hashCode方法.
     * @return int
     */
    public int hashCode() {
        // The hash adds the hashes of the non-null fields: name "a" (97) with Integer 5 (5) gives
        // 102.
        if (_name == null && _value == null) {
            return super.hashCode();
        } else if (_name == null) {
            return _value.hashCode();
        } else if (_value == null) {
            return _name.hashCode();
        } else {
            return _value.hashCode() + _name.hashCode();
        }
    }

    /**
     * 重写equals方法.
     * @param obj 对象
     * @return boolean
     */
    public boolean equals(Object obj) {
        boolean result = true;
        if (!(obj instanceof NameValuePair)) {
            result = false;
        } else {
            NameValuePair tmp = (NameValuePair) obj;
            // Two null names, or two null values, count as equal.
            boolean nameEq = (_name == null && tmp._name == null)
                    || (null != _name && _name.equals(tmp._name));

            if (!nameEq) {
                result = false;
            } else {
                boolean valueEq = (_value == null && tmp._value == null)
                        || (null != _value && _value.equals(tmp._value));
                result = valueEq;
            }
        }

        return result;
    }

    public String toString() {
        // Shows the name when it is set, otherwise the value's text, otherwise Object's default
        // form.
        if (_name != null) {
            return _name;
        }

        if (_value != null) {
            return _value.toString();
        }

        return super.toString();
    }

    public int compareTo(Object o) {
        NameValuePair pair = (NameValuePair) o;
        // Values are ignored when ordering; a pair with a null name sorts before one with a name,
        // and a non-NameValuePair argument throws ClassCastException.
        if (pair._name == null) {
            return 1;
        }

        if (_name == null) {
            return -1;
        }

        // String.compareTo is case-sensitive, so "B" sorts before "a".
        return _name.compareTo(pair._name);
    }
}
