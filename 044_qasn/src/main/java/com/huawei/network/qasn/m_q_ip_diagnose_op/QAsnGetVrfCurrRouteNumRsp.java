/*
 * Response with an error result followed by a list of per-VRF current route numbers, encoded as
 * one sequence. Both fields start as empty objects, so serialize works on a freshly built
 * instance. deserialize fills those objects in place rather than replacing them. print nests each
 * child's own print at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVrfCurrRouteNumList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetVrfCurrRouteNumReq: the overall result, then one route number per VRF.
 */
public class QAsnGetVrfCurrRouteNumRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnVrfCurrRouteNumList vrfCurrRouteNum = new QAsnVrfCurrRouteNumList();

    public QAsnGetVrfCurrRouteNumRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The result must precede the list on the wire, and deserialize reads them back in this
        // same order.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.vrfCurrRouteNum.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The sequence number from the opening call is handed back to finishedBy after both
        // children are consumed.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.vrfCurrRouteNum.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines end with a plain newline and no comma. The caller prints any text after the
     * closing brace.
     */
    public void print(PrintStream os, int indent)
    {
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
        os.print("vrfCurrRouteNum = ");
        this.vrfCurrRouteNum.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
