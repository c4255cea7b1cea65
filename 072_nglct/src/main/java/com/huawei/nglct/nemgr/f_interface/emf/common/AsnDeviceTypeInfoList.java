/*
 * Collects AsnDeviceTypeInfo entries in a raw Vector and encodes them as a SEQUENCE OF, in which
 * each element writes its own SEQUENCE. Decoding creates a fresh AsnDeviceTypeInfo for each entry
 * until the decoder reports the enclosing SEQUENCE OF complete. print lists the entries, separated
 * by commas, one indent deeper than the caller's.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn file name: AsnDeviceTypeInfoList
 */
@Deprecated
public class AsnDeviceTypeInfoList extends Vector implements FStruct {

    public AsnDeviceTypeInfoList() {
    }

    /**
     * Adds the source's element objects themselves, so both lists share the same AsnDeviceTypeInfo
     * instances.
     */
    public AsnDeviceTypeInfoList(AsnDeviceTypeInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnDeviceTypeInfo)(AsnDeviceTypeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Every element must be an AsnDeviceTypeInfo; anything else stored through the Vector API
        // throws ClassCastException here and in print.
        while (e.hasMoreElements()) {
            ((AsnDeviceTypeInfo) (AsnDeviceTypeInfo) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The finishedBy test runs before each element, so an empty encoded list adds nothing.
        // Decoded entries are appended after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDeviceTypeInfo tmp = new AsnDeviceTypeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDeviceTypeInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma comes before every element except the first, and a newline follows only the
            // last one, so with no elements nothing is printed between the braces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnDeviceTypeInfo) (AsnDeviceTypeInfo) e.nextElement()).print(
                    os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
