/*
 * Encodes and decodes the circuit pack type query as one sequence: the user ID as an integer, then
 * the service domain list, in the same order in both methods.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Query of the circuit pack types of the given service domains.
 * <p>
 * QAsnNmsGetCircuitpackTypeReq ::= SEQUENCE { userID INTEGER, netDomain QAsnServiceDomainList }
 */
public class QAsnNmsGetCircuitpackTypeReq implements FStruct
{
    public int userID;

    public QAsnServiceDomainList netDomain = new QAsnServiceDomainList();

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The encoder takes BigInteger, so the int userID is widened here; deserialize reads it
        // back with deserializeIntegerAsInt.
        enc.serializeInteger( BigInteger.valueOf( userID ) );
        netDomain.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // The list's deserialize only appends, so clearing first keeps entries from an earlier
        // decode out of a reused request.
        netDomain.clear();
        netDomain.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
}
