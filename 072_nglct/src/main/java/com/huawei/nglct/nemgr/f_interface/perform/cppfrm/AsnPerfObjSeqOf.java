/*
 * Holds an ordered list of BigInteger values and encodes it as a SEQUENCE OF plain integers, one
 * serializeInteger call per element. Decoding appends integers until the decoder reports the
 * sequence finished, and print writes each value in decimal on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import java.math.BigInteger;

@Deprecated
public class AsnPerfObjSeqOf
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{
    public AsnPerfObjSeqOf()
    {}

    public AsnPerfObjSeqOf(AsnPerfObjSeqOf arg)
    {
        // The copy shares the BigInteger objects, which cannot change after creation.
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
            // The Vector is untyped, so any element that is not a BigInteger fails this cast with
            // a ClassCastException partway through encoding.
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence leaves the list unchanged. Otherwise each decoded integer is appended
        // after the current contents.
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
            // With the values 5 and 7 at indent 2, the output is the header, "    5,", "    7",
            // then "  }". The closing brace sits at the caller's indent.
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
