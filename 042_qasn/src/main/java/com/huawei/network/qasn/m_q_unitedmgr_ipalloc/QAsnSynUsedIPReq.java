/*
 * Carries an NE list and a start and end address as a three-field SEQUENCE, written and read in
 * the order nelist, startIP, endIP, with both addresses held as arbitrary-size integers.
 * deserialize replaces a null nelist with an empty one before filling it. print writes "nelist = "
 * with nothing after it when the list is null, so a copy of a request whose list is null can still
 * be decoded into and printed.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the used IPs between startIP and endIP on the NE list (all NEs when empty).
 */
public class QAsnSynUsedIPReq implements FStruct
{
    public QAsnNEIDList nelist = new QAsnNEIDList();

    /**
     * Both bounds default to zero; BigInteger is immutable, so the copy constructor can share them
     * with its source.
     */
    public BigInteger startIP = BigInteger.ZERO;

    public BigInteger endIP = BigInteger.ZERO;

    public QAsnSynUsedIPReq()
    {
    }

    public QAsnSynUsedIPReq(QAsnSynUsedIPReq arg)
    {
        nelist = arg.nelist == null ? null : new QAsnNEIDList(arg.nelist);
        startIP = arg.startIP;
        endIP = arg.endIP;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // nelist must be non-null here; only deserialize and print check it for null.
        nelist.serialize(enc);
        enc.serializeInteger(startIP);
        enc.serializeInteger(endIP);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (null == nelist)
        {
            nelist = new QAsnNEIDList();
        }
        nelist.deserialize(dec);
        startIP = dec.deserializeInteger();
        endIP = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nelist = ");
        if (nelist != null)
        {
            nelist.print(os, indent + 2);
        }
        // Every field is mandatory, so commas are written unconditionally after the first two
        // fields and a plain newline after the last.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("startIP = ");
        os.print(startIP);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("endIP = ");
        os.print(endIP);
        os.println();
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
