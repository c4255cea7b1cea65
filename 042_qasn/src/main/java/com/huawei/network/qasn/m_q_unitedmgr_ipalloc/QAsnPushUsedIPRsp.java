package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnPushUsedIPReq. Only its result code is used and no component of it is read, so
 * it carries none; it is encoded as an empty SEQUENCE.
 */
public class QAsnPushUsedIPRsp implements FStruct
{

    public QAsnPushUsedIPRsp()
    {
    }

    /**
     * There are no fields, so the copy has nothing to take from arg.
     */
    public QAsnPushUsedIPRsp(QAsnPushUsedIPRsp arg)
    {
    }

    /**
     * The empty SEQUENCE is still written so the output matches what deserialize reads.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line and then the closing brace at indent; for indent 0 this is "{ --
     * SEQUENCE --\n}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
