/*
 * Holds raw byte arrays as a list and moves them through the fstru Encoder and Decoder as a
 * sequence-of block of octet strings. Unlike the record lists, elements are written directly with
 * serializeOctetString, not through a serialize method of each element. print shows every array
 * through FStruFormat.convertToString, two spaces past the indent, and toString captures that
 * output.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpMplsVpnPingMsgList
	extends Vector
    implements FStruct
{
    public QAsnBgpMplsVpnPingMsgList()
    {
        super();
    }
    public QAsnBgpMplsVpnPingMsgList
        (QAsnBgpMplsVpnPingMsgList other)
    {
        super();
        // The arrays themselves are not duplicated, so writing into a byte array through one list
        // changes it in the other.
        for (Enumeration e = other.elements();
                e.hasMoreElements();)
            addElement((byte[]) ((byte[]) e.nextElement()));
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be a byte[]; anything else added through the Vector methods fails the
        // cast below with ClassCastException.
        for (Enumeration e = elements();
                e.hasMoreElements();)
            enc.serializeOctetString((byte[]) e.nextElement());
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            byte[] tmp = dec.deserializeOctetString();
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
            // Taking the element here also moves the enumeration on, so hasMoreElements below
            // checks whether anything follows it.
            os.print(FStruFormat.convertToString((byte[]) e.nextElement()));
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
