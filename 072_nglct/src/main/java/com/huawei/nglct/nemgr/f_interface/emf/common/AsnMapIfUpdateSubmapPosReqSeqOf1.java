/*
 * A growable list of node position entries that encodes itself as a sequence-of, writing each
 * element in list order. It decodes by reading entries until the decoder reports the sequence-of
 * finished. Every element is cast to AsnNodePos, so any other object in the vector throws
 * ClassCastException when the list is copied, serialized or printed.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
@SuppressWarnings({ "PMD.ClassNamingConventions", "unused", "PMD.AvoidThrowingRawExceptionTypes", "PMD.AvoidCatchingThrowable", "PMD.AssignmentInOperand" })
public class AsnMapIfUpdateSubmapPosReqSeqOf1 extends Vector implements FStruct
{

    public AsnMapIfUpdateSubmapPosReqSeqOf1()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapIfUpdateSubmapPosReqSeqOf1(AsnMapIfUpdateSubmapPosReqSeqOf1 arg)
    {
        // Only references are copied, so the new vector and the argument share the same AsnNodePos
        // objects, and editing one entry affects both lists.
        Enumeration enumElm = arg.elements();
        while (enumElm.hasMoreElements())
        {
            this.addElement((AsnNodePos) enumElm.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumElm = this.elements();
        while (enumElm.hasMoreElements())
        {
            ((AsnNodePos) enumElm.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder's finishedBy is the loop condition: each false result reads one more
        // AsnNodePos and appends it. An empty sequence-of adds nothing, and earlier elements stay
        // in place.
        while (dec.finishedBy(seq_of_nr) == false)
        {
            AsnNodePos tmp = new AsnNodePos();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    // A comma line goes between entries and a newline after the last one. With no entries, only
    // the two header lines and the brace at indent are printed.
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnMapIfUpdateSubmapPosReqSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enumElm = this.elements();
        while (enumElm.hasMoreElements())
        {
            if (nonePrinted == false)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnNodePos) enumElm.nextElement()).print(os, indent + 2);
            if (enumElm.hasMoreElements() == false)
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
