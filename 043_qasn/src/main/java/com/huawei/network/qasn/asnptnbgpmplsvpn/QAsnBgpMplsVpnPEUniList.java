/*
 * Wraps an ordered list of QAsnBgpMplsVpnPEUni entries so the fstru Encoder and Decoder can move
 * it as a single sequence-of block. Writing opens the block, serializes every entry in list order,
 * then closes it with the same handle. Reading builds and decodes fresh entries until the decoder
 * says the block is done. print lays the list out as indented text, and toString returns that
 * text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPEUniList
	extends Vector
    implements FStruct
{
    public QAsnBgpMplsVpnPEUniList()
    {
        super();
    }
    public QAsnBgpMplsVpnPEUniList
        (QAsnBgpMplsVpnPEUniList other)
    {
        super();
        // Only references are copied here, so both lists end up holding the same entry objects.
        for (Enumeration e = other.elements();
                e.hasMoreElements();)
            addElement((QAsnBgpMplsVpnPEUni) ((QAsnBgpMplsVpnPEUni) e.nextElement()));
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle from this call names the block that finishedBy must close; each entry opens
        // and closes its own block in between.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements();
                e.hasMoreElements();)
            ((QAsnBgpMplsVpnPEUni) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnBgpMplsVpnPEUni tmp = new QAsnBgpMplsVpnPEUni();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();
                e.hasMoreElements();)
        {
            // Every element after the first is preceded by a comma and a line break; with two
            // entries at indent 0 the body reads "  A," then "  B".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0;ii<(indent+2);ii++)
                os.print(' ');
            ((QAsnBgpMplsVpnPEUni) e.nextElement()).print(os,(indent+2));
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
