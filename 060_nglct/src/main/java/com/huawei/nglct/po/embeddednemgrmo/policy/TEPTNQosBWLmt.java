/*
 * Wraps a single CAR limit type whose value alone decides equality and hash code, so it can serve
 * as a set element or map key.
 */
package com.huawei.nglct.po.embeddednemgrmo.policy;

/**
 * Bandwidth limit information.
 */
public class TEPTNQosBWLmt {

    /** CAR limit type. */
    private int CarLimitType;

    public int getCarLimitType() {
        return CarLimitType;
    }

    public void setCarLimitType(int carLimitType) {
        CarLimitType = carLimitType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With one field the hash is 31 + CarLimitType, so a type of 2 hashes to 33.
        result = prime * result + CarLimitType;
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
        // The exact class comparison means a subclass instance never equals this one, even when it
        // holds the same type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPTNQosBWLmt other = (TEPTNQosBWLmt) obj;
        if (CarLimitType != other.CarLimitType) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TEPTNQosBWLmt [CarLimitType =" + CarLimitType + "]";
    }

}
