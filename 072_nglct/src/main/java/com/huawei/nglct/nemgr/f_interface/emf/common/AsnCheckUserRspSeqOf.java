/*
 * A growable list of byte arrays that encodes itself as an ASN.1-style SEQUENCE OF octet strings.
 * Each element is written in list order, and decoding appends each string read until the decoder
 * reports the end of the sequence. print shows every array through a formatting stream, separated
 * by commas.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
*   SEQUENCE OF OCTETSTRING.   
* 
 */
@Deprecated
public class AsnCheckUserRspSeqOf extends Vector implements FStruct
{

    public AsnCheckUserRspSeqOf()
    {
    }

    /**
     * The arrays are added by reference, not cloned, so changing bytes in one list's element also
     * changes the other's.
     */
    public AsnCheckUserRspSeqOf(AsnCheckUserRspSeqOf arg)
    {

        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((byte[]) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // Each element must be a byte array, or the cast fails.
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded strings are appended after any elements already held, until finishedBy reports that
     * the sequence is complete.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    /**
     * Elements are comma-separated, with a newline after the last one only. An element that the
     * formatting stream cannot write prints a placeholder instead, and printing goes on with the
     * next element.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckUserRspSeqOf --");
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            try
            {
                new FormatedOutputStream(os).write((byte[]) e.nextElement());
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
