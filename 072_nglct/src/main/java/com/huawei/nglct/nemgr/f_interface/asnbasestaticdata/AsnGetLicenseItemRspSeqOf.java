package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnEmsLicenseItem held in a raw Vector; every element must be an AsnEmsLicenseItem
 * or serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnGetLicenseItemRspSeqOf extends Vector implements FStruct {
    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnGetLicenseItemRspSeqOf() {

    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnGetLicenseItemRspSeqOf(AsnGetLicenseItemRspSeqOf arg) {
        for(Enumeration e=arg.elements();e.hasMoreElements();) {
            // Shallow copy: the new list holds the same item objects as arg, so changing an item
            // through one list changes it in both.
            addElement((AsnEmsLicenseItem)(AsnEmsLicenseItem)e.nextElement());
        }
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks this SEQUENCE OF; finishedBy must get the same number to close
        // it, after all items are written.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements();e.hasMoreElements();) {
            ((AsnEmsLicenseItem)(AsnEmsLicenseItem)e.nextElement()).serialize(enc);
        }
        // An empty list still writes an opened and closed SEQUENCE OF with no items.
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Items are appended to whatever is already in the list, so deserializing into a non-empty
        // list keeps the old items in front.
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops only when the decoder reports the end of this SEQUENCE OF; a failing item
        // throws FStruException and leaves the items read so far in the list.
        for (; !dec.finishedBy(seq_of_nr);) {
            AsnEmsLicenseItem tmp = new AsnEmsLicenseItem();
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
        os.println ("-- asn file name: AsnGetLicenseItemRspSeqOf --");
        {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            for (Enumeration e=elements();e.hasMoreElements();) {
                // Commas go between items only, so the last item is followed by a newline and not
                // by a comma.
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                {
                    for (int ii = 0;ii < indent + 2;++ ii) {
                        os.print(' ');
                    }
                }
                ((AsnEmsLicenseItem)(AsnEmsLicenseItem)e.nextElement())
                    .print(os, indent + 2);
                if (!e.hasMoreElements()) os.println();
            }
            for (int ii = 0;ii < indent;++ ii) {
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
