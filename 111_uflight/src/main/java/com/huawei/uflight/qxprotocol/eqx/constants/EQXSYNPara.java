/*
 * Result codes carried in a SYN frame's control parameter byte, with isEquals matching a received
 * value. CONNECT_TO_DEVICE_FAILED is -1, outside the 0 to 255 range that header parsing produces.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

//控制报文枚举
//SYN
public enum EQXSYNPara {
    CONNECT_TO_DEVICE_FAILED((short)(-1)),
    MBUF_DCN_SUCCESS((short)0),
    MBUF_DCN_FAIL((short)1),
    MBUF_DCN_NOT_AUTHENTICATED((short)2),
    MBUF_DCN_FAILURE_MAX_REACHED((short)3),
    MBUF_DCN_RESULT_MAX((short)4);

    public boolean isEquals(short value) {
        return this.value == value;
    }
    EQXSYNPara( short value ) {
        this.value = value;
    }

    private short value;

    public short getValue() {
        return value;
    }
}
