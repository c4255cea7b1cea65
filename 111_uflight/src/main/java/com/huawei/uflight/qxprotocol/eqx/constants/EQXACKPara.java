/*
 * ACK subtype codes 0 to 2 written into byPara, with isEquals comparing them against a received
 * value.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

//ACK子类型
public enum EQXACKPara {
    EQX_ACK_CONTINUOUS((short)0), EQX_ACK_FULL((short)1), EQX_ACK_NOT_CONTINUOUS((short)2);

    public boolean isEquals(short value) {
        return this.value == value;
    }
    EQXACKPara( short value ) {
        this.value = value;
    }

    private short value;

    public short getValue() {
        return value;
    }
}
