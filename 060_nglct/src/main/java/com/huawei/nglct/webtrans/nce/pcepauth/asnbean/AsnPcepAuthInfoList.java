package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PCEP设备上认证信息列表
 */
public class AsnPcepAuthInfoList extends Vector implements FStruct
{
    public AsnPcepAuthInfoList()
    {
        super();
    }

    /**
     * Shallow copy: the AsnPcepAuthInfo elements are shared, so editing one also changes it in the
     * source list.
     */
    public AsnPcepAuthInfoList(AsnPcepAuthInfoList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            // The cast throws ClassCastException if the source holds any element that is not an
            // AsnPcepAuthInfo.
            addElement((AsnPcepAuthInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnPcepAuthInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new AsnPcepAuthInfo is decoded on each pass until the decoder reports the end; an
        // empty sequence gives an empty list.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPcepAuthInfo tmp = new AsnPcepAuthInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Tracks the first element so that commas go only between entries.
        boolean noneprinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!noneprinted)
            {
                os.println(',');
            }
            noneprinted = false;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnPcepAuthInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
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
