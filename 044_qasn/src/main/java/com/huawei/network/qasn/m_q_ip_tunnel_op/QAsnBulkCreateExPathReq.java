package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request SEQUENCE of a path list followed by the user id; both are always encoded.
 */
public class QAsnBulkCreateExPathReq implements FStruct
{
    public QAsnExpathList lstExpath;
    public int iUserID;

    public QAsnBulkCreateExPathReq()
    {
        this.lstExpath = new QAsnExpathList();
        this.iUserID = -1;
    }

    public QAsnBulkCreateExPathReq(final QAsnBulkCreateExPathReq arg)
    {
        // The list is deep-copied, so changes to the copy do not reach the source.
        this.lstExpath = new QAsnExpathList(arg.lstExpath);
        this.iUserID = arg.iUserID;
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        this.lstExpath.serialize(enc);
        // -1, the default, is sent as a normal INTEGER; nothing marks it as unset on the wire.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        this.lstExpath.deserialize(dec);
        final BigInteger value = dec.deserializeInteger();
        // A null decoded integer keeps iUserID unchanged, for example -1 on a fresh object.
        if (null != value) {
            this.iUserID = value.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstExpath = ");
        this.lstExpath.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        // This is the last field, so the line ends without a comma before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
