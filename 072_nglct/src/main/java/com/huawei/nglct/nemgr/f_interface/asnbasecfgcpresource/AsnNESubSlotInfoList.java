/*
 * Wraps an ordered Vector of AsnNESubSlotInfo records for encoding and decoding as a SEQUENCE OF.
 * The bytes of each record are left to the record itself, framed between the encoder's or
 * decoder's start and finish calls. print lays out the records one per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecfgcpresource;

import com.huawei.trans.asn.base.data.configuration.AsnNESubSlotInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNESubSlotInfoList
        extends Vector
        implements FStruct {

    public AsnNESubSlotInfoList() {
        super();
    }

    public AsnNESubSlotInfoList(AsnNESubSlotInfoList arg) {
        super();
        // the new list shares the element objects with arg
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((AsnNESubSlotInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr;
        // Elements are written in Vector order, so decoding rebuilds them in the same order.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnNESubSlotInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESubSlotInfo tmp = new AsnNESubSlotInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // nonePrinted delays the comma so that it is written before each element except the
            // first, which keeps a trailing comma off the final entry.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNESubSlotInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace uses the caller's indent, two less than the elements. It ends without
        // a newline so that a containing structure can follow it with a comma or a newline.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
