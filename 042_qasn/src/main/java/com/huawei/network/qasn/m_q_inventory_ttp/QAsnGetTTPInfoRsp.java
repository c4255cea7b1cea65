/*
 * Response carrying a return result and a list of TTP info entries, encoded as one sequence with
 * result first; deserialize reads them back in the same order, and print gives a one-line form.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetTTPInfoReq: a SEQUENCE of the result and the TTPs' attributes, in that order.
 */
public class QAsnGetTTPInfoRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnTTPInfoList ttpInfoList = new QAsnTTPInfoList();

    public QAsnGetTTPInfoRsp()
    {
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.ttpInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.ttpInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Output stays on one line with no trailing newline; indent is only passed on to the nested
     * print calls, each at indent + 2.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.print("{ result = ");
        this.result.print(os, indent + 2);
        os.print(", ttpInfoList = ");
        this.ttpInfoList.print(os, indent + 2);
        os.print(" }");
    }
}
