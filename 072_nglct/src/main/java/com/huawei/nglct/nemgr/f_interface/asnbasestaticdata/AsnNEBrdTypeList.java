package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnNEBrdType in a raw Vector; any other element type causes ClassCastException in
 * serialize and print.
 */
@Deprecated
public class AsnNEBrdTypeList extends Vector implements FStruct {
    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnNEBrdTypeList() {

    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnNEBrdTypeList(AsnNEBrdTypeList arg) {
        for(Enumeration e=arg.elements();e.hasMoreElements();) {
            // Shallow copy: both lists refer to the same AsnNEBrdType objects.
            addElement((AsnNEBrdType)(AsnNEBrdType)e.nextElement());
        }
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this SEQUENCE OF and must be passed to finishedBy after
        // the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements();e.hasMoreElements();) {
            ((AsnNEBrdType)(AsnNEBrdType)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // New elements are appended after any existing ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh element, since AsnNEBrdType fills its slot list in place and
        // cannot be reused.
        for (; !dec.finishedBy(seq_of_nr);) {
            AsnNEBrdType tmp = new AsnNEBrdType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNEBrdTypeList --");
        {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            for (Enumeration e=elements();e.hasMoreElements();) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                {
                    for (int ii = 0;ii < indent + 2;++ ii) {
                        os.print(' ');
                    }
                }
                ((AsnNEBrdType)(AsnNEBrdType)e.nextElement())
                    .print(os, indent + 2);
                // Only the last element is followed by a newline; a comma before each later
                // element separates them.
                if (!e.hasMoreElements()) os.println();
            }
            for (int i = 0;i < indent;++ i) {
                os.print(' ');
            }
            os.print('}');
        }
    }

    /**
     * print info of this member variable, for debug use
     * @param os output stream
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
