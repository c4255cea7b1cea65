/*
 * Result codes 0 to 4 for FIN frames, each keeping its numeric code in a private field.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

//FIN
public enum EQXFINPara {
    MBUF_DCN_SUCCESS(0),
    MBUF_DCN_FAIL(1),
    MBUF_DCN_NOT_AUTHENTICATED(2),
    MBUF_DCN_FAILURE_MAX_REACHED(3),
    MBUF_DCN_RESULT_MAX(4);
    
    EQXFINPara( int value ) {
        this.value = value;
    }

    private int value;
}
