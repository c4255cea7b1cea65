/*
 * Encodes and decodes the reply to an NE VRF key query as one sequence of a single-result value
 * followed by the key list. serialize and deserialize walk the fields in the same order and decode
 * into the existing objects, and print renders them between braces.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetL3vpnKeyListByNeReq: the result, then the keys of the NEs' VRFs.
 */
public class QAsnGetL3vpnKeyListByNeRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnUniResIDList l3vpnKeyList = new QAsnUniResIDList();

    public QAsnGetL3vpnKeyListByNeRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.l3vpnKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The result must be read before the key list because the decoder consumes elements in the
        // order serialize wrote them.
        this.result.deserialize(dec);
        this.l3vpnKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The header line ends with a line break while the closing brace does not, so a caller
        // nesting this output adds its own line end.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("l3vpnKeyList = ");
        this.l3vpnKeyList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
