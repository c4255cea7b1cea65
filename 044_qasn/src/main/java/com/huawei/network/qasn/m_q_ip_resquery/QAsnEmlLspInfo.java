/*
 * Holds three raw byte-string fields and moves them through the encoder and decoder as one
 * sequence, in the order name, address, mask. serialize writes and deserialize reads the three
 * octet strings in that same order between opening the sequence and closing it with finishedBy, so
 * reordering either side breaks the other. print writes a readable form with each field converted
 * through FStruFormat, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEmlLspInfo implements FStruct
{
    public byte[] strLspName;
    public byte[] strIp;
    public byte[] strMask;

    // constructors
    public QAsnEmlLspInfo()
    {
    }

    /**
     * Deep-copies each array so the copy and the source can change independently; all three arrays
     * of arg must be non-null, since reading a null array's length throws NullPointerException.
     */
    public QAsnEmlLspInfo(QAsnEmlLspInfo arg)
    {
        strLspName = new byte[arg.strLspName.length];
        System.arraycopy(arg.strLspName, 0, strLspName, 0, arg.strLspName.length);
        strIp = new byte[arg.strIp.length];
        System.arraycopy(arg.strIp, 0, strIp, 0, arg.strIp.length);
        strMask = new byte[arg.strMask.length];
        System.arraycopy(arg.strMask, 0, strMask, 0, arg.strMask.length);
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLspName);
        enc.serializeOctetString(strIp);
        enc.serializeOctetString(strMask);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strLspName = dec.deserializeOctetString();
        strIp = dec.deserializeOctetString();
        strMask = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed at the caller's current position, fields go two spaces deeper
     * than indent, and the closing brace gets indent spaces with no newline after it, so a caller
     * can follow it with ',' or its own newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strLspName = ");
        {
            os.print(FStruFormat.convertToString(strLspName));
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strIp = ");
        {
            os.print(FStruFormat.convertToString(strIp));
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strMask = ");
        {
            os.print(FStruFormat.convertToString(strMask));
        }
        os.println();
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
