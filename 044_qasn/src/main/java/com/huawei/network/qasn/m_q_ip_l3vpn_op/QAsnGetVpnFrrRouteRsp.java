/*
 * Encodes a result and an FRR list as a two-field sequence, decodes them in the same order, and
 * prints both as nested text. serialize, deserialize and print all use both fields without null
 * checks, so neither may hold null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetVpnFrrRouteReq: the overall result, then the FRRs with the routes read from the device.
 */
public class QAsnGetVpnFrrRouteRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnVpnFrrList lstVpnFrrResult = new QAsnVpnFrrList();

    public QAsnGetVpnFrrRouteRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        // Written second. deserialize reads this list right after the result, and reordering
        // either method alone would break decoding.
        this.lstVpnFrrResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.lstVpnFrrResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // With indent 2, the field lines start with 4 spaces and the closing brace with 2. The
        // nested values print with indent 4.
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
        os.print("lstVpnFrrResult = ");
        this.lstVpnFrrResult.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
