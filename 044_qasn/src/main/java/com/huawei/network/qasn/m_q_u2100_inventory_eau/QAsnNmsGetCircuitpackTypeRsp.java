/*
 * Reply to the circuit pack type query, written and read as one sequence: the result first, then
 * the type info list, with both methods using the same order.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnNmsGetCircuitpackTypeReq: the result, then the circuit pack types found.
 * <p>
 * QAsnNmsGetCircuitpackTypeRsp ::= SEQUENCE { result QAsnSingleReturn, cpTypeInfo QAsnCircuitpackTypeInfoList }
 */
public class QAsnNmsGetCircuitpackTypeRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnCircuitpackTypeInfoList cpTypeInfo = new QAsnCircuitpackTypeInfoList();

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        cpTypeInfo.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        // Emptied before decoding so a reused reply does not mix old entries with newly read ones;
        // result is decoded in place without such a reset.
        cpTypeInfo.clear();
        cpTypeInfo.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
}
