/*
 * Holds one device-type integer and a list of device IDs, and moves them through the fstru Encoder
 * and Decoder as a SEQUENCE. serialize and deserialize must keep the same field order, the integer
 * first and then the nested list, because the decoder reads by position. Each method closes the
 * sequence with the number it got when opening it. print writes the same two fields as indented
 * text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn file name: AsnDeviceTypeInfo
 */

@Deprecated
public class AsnDeviceTypeInfo implements FStruct {

    public int iDeviceTypeID;

    public AsnIntIDList oDeviceList;

    /**
     * The list is created here so that deserialize can fill it in place; deserialize never
     * replaces the object.
     */
    public AsnDeviceTypeInfo() {
        oDeviceList = new AsnIntIDList();
    }

    public AsnDeviceTypeInfo(AsnDeviceTypeInfo arg) {
        iDeviceTypeID = arg.iDeviceTypeID;
        // Builds a new AsnIntIDList from the source list instead of sharing the reference; the
        // integer is copied by value.
        oDeviceList = new AsnIntIDList(arg.oDeviceList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDeviceTypeID);
        oDeviceList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iDeviceTypeID = dec.deserializeIntegerAsInt();
        oDeviceList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDeviceTypeInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeviceTypeID = ");
        os.print(iDeviceTypeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oDeviceList = ");
        oDeviceList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
