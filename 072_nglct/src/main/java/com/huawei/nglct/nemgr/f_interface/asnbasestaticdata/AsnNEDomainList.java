package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnNEDomain in a raw Vector; a non-AsnNEDomain element causes ClassCastException
 * in serialize and print.
 */
@Deprecated
public class AsnNEDomainList extends Vector implements FStruct {
    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnNEDomainList() {

    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnNEDomainList(AsnNEDomainList arg) {
        for(Enumeration e=arg.elements();e.hasMoreElements();) {
            // Shallow copy: both lists share the same AsnNEDomain objects.
            addElement((AsnNEDomain)(AsnNEDomain)e.nextElement());
        }
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number must be passed to finishedBy after all elements are written to close
        // this SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements();e.hasMoreElements();) {
            ((AsnNEDomain)(AsnNEDomain)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded elements are appended after whatever the list already holds.
        int seq_of_nr = dec.deserializeSequenceOf();
        for (; !dec.finishedBy(seq_of_nr);) {
            // A new element is made on each pass, so earlier elements are not overwritten.
            AsnNEDomain tmp = new AsnNEDomain();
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
        os.println ("-- asn file name: AsnNEDomainList --");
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
                ((AsnNEDomain)(AsnNEDomain)e.nextElement())
                    .print(os, indent + 2);
                // Only the last element gets a newline; commas separate the earlier ones.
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
