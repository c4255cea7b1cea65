/*
 * Carries an ordered list of QAsnBgpMplsVpnPERtTable records through the fstru Encoder and Decoder
 * as one sequence-of block. serialize opens the block, writes each element in list order, then
 * closes the block with the handle it got when opening. deserialize reads records until the
 * decoder reports that the block has ended. print renders the list as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPERtTableList
	extends Vector
    implements FStruct
{
    public QAsnBgpMplsVpnPERtTableList()
    {
        super();
    }
    public QAsnBgpMplsVpnPERtTableList
        (QAsnBgpMplsVpnPERtTableList other)
    {
        super();
        // The copy holds the same element objects as other, so a change made to an element through
        // either list shows in both.
        for (Enumeration e = other.elements();
                e.hasMoreElements();)
            addElement((QAsnBgpMplsVpnPERtTable) ((QAsnBgpMplsVpnPERtTable) e.nextElement()));
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements();
                e.hasMoreElements();)
            ((QAsnBgpMplsVpnPERtTable) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Records are added after any already present, because the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnBgpMplsVpnPERtTable tmp = new QAsnBgpMplsVpnPERtTable();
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
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0;ii<(indent+2);ii++)
                os.print(' ');
            ((QAsnBgpMplsVpnPERtTable) e.nextElement()).print(os,(indent+2));
            // A newline follows only the last element, so the closing brace starts its own line;
            // an empty list prints just the header line and "}".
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
