/*
 * Keeps an ordered list of QAsnBgpMplsVpnPfmObj records and passes it through the fstru Encoder
 * and Decoder as a sequence-of block. Each record writes and reads its own nested block between
 * the list's open and close calls, so records come back in the order they were written. print
 * indents each record's text two spaces deeper than the list, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPfmObjList
	extends Vector
    implements FStruct
{
    public QAsnBgpMplsVpnPfmObjList()
    {
        super();
    }
    public QAsnBgpMplsVpnPfmObjList
        (QAsnBgpMplsVpnPfmObjList other)
    {
        super();
        // The new list shares its record objects with other, so a later edit to a record's
        // serviceID appears in both lists.
        for (Enumeration e = other.elements();
                e.hasMoreElements();)
            addElement((QAsnBgpMplsVpnPfmObj) ((QAsnBgpMplsVpnPfmObj) e.nextElement()));
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements();
                e.hasMoreElements();)
            ((QAsnBgpMplsVpnPfmObj) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy reports the block ended, so an empty block adds no
        // records; new records go after any existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnBgpMplsVpnPfmObj tmp = new QAsnBgpMplsVpnPfmObj();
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
            ((QAsnBgpMplsVpnPfmObj) e.nextElement()).print(os,(indent+2));
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0;ii<indent;ii++)
            os.print(' ');
        // The closing brace gets no trailing newline, so an enclosing print decides what follows
        // it.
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
