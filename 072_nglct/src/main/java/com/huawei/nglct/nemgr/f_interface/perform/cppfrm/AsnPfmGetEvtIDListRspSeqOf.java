/*
 * Holds an ordered list of BigInteger values and encodes it as a SEQUENCE OF integers through the
 * net.quarania.fstru encoder and decoder. print writes the values in decimal, one per indented
 * line, inside a brace-delimited block.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import java.math.BigInteger;

@Deprecated
public class AsnPfmGetEvtIDListRspSeqOf
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public AsnPfmGetEvtIDListRspSeqOf()
    {}

    public AsnPfmGetEvtIDListRspSeqOf(AsnPfmGetEvtIDListRspSeqOf arg)
    {
        // The new list holds the same BigInteger objects as arg, in the same order.
        java.util.Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            this.addElement((BigInteger) ((BigInteger) e.nextElement()));
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            // Elements are cast as they are written, so a non-BigInteger added through the untyped
            // Vector API stops encoding with a ClassCastException.
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Integers are appended until the decoder reports the sequence finished. An empty sequence
        // adds nothing, and existing contents are kept in front of the new values.
        while( !dec.finishedBy(seq_of_nr) ) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while( e.hasMoreElements() ) {
            if( nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            // For the values 1, 2 and 3 at indent 0, the output is the header, "  1,", "  2,", "
            // 3", then "}". An empty list prints the header line followed directly by "}".
            os.print(((BigInteger) e.nextElement()).toString());
            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for (int ii=0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
