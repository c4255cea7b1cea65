/*
 * An empty SEQUENCE used as a request: serialize opens a sequence and closes it at once, and
 * deserialize expects one with no components.
 */
package com.huawei.network.qasn.m_q_unitedmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the tables to reorganise after a DB clean; it carries no component.
 */
public class QAsnQueryCleanDisorgTblReq implements FStruct
{
    public QAsnQueryCleanDisorgTblReq()
    {
    }

    /**
     * With no fields there is nothing to copy, so arg is not read.
     */
    public QAsnQueryCleanDisorgTblReq(QAsnQueryCleanDisorgTblReq arg)
    {
    }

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

    public void print(PrintStream os, int indent)
    {
        int ii;
        // Only the header line and the closing brace are written. With indent 4 the output is '{
        // -- SEQUENCE --', a newline, four spaces and '}'.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent; ii++)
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
