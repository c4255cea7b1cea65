/*
 * A growable list of submap position entries that encodes itself as a sequence-of, writing each
 * element in list order. It decodes by reading entries until the decoder reports the sequence-of
 * finished. Every element is cast to AsnSubmapPos, so any other object in the vector throws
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
public class AsnMapIfUpdateSubmapPosReqSeqOf extends Vector implements FStruct
{

    public AsnMapIfUpdateSubmapPosReqSeqOf()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapIfUpdateSubmapPosReqSeqOf(AsnMapIfUpdateSubmapPosReqSeqOf arg)
    {
        // Copies references only: both vectors then point at the same AsnSubmapPos objects, so a
        // change to one entry shows through both lists.
        Enumeration enumElm = arg.elements();
        while (enumElm.hasMoreElements())
        {
            this.addElement((AsnSubmapPos) enumElm.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumElm = this.elements();
        while (enumElm.hasMoreElements())
        {
            ((AsnSubmapPos) enumElm.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test. While it returns false, one more entry is
        // decoded and appended, so an empty sequence-of adds nothing and existing elements are
        // kept.
        while (dec.finishedBy(seq_of_nr) == false)
        {
            AsnSubmapPos tmp = new AsnSubmapPos();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    // Entries are separated by a comma line, and a newline follows the last one; for two entries
    // the output is entry one, a comma line, entry two, a newline, then the indented brace.
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnMapIfUpdateSubmapPosReqSeqOf --");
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
            ((AsnSubmapPos) enumElm.nextElement()).print(os, indent + 2);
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
