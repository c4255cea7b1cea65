/*
 * Keeps an ordered list of AsnEthPtnL2ServiceBaseInfo records and encodes it as an fstru
 * sequence-of. Each element is handled by its own serialize, deserialize and print. The class
 * extends a raw Vector, and elements are cast on every read, so an element of any other type
 * causes a ClassCastException during copying, serializing or printing.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnEthPtnL2ServiceBaseInfoList
 */
@Deprecated
public class AsnEthPtnL2ServiceBaseInfoList extends Vector implements FStruct {

    /**
     * Constructor
     */
    public AsnEthPtnL2ServiceBaseInfoList() {
    }

    /**
     * Constructor, copies the list; the elements themselves are shared.
     *
     * @param arg the AsnEthPtnL2ServiceBaseInfoList object to be copied.
     */
    public AsnEthPtnL2ServiceBaseInfoList(AsnEthPtnL2ServiceBaseInfoList arg) {
        // Adds the same element objects to the new list, so the two lists share their records.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnEthPtnL2ServiceBaseInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            AsnEthPtnL2ServiceBaseInfo obj = (AsnEthPtnL2ServiceBaseInfo) e.nextElement();
            obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes elements until finishedBy reports the end of the sequence-of, and appends each
        // one as a new object. Existing elements are kept, so decoding into a non-empty list
        // appends to it.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnL2ServiceBaseInfo tmp = new AsnEthPtnL2ServiceBaseInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element except the first. An empty list prints
        // only the opening line and then the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            AsnEthPtnL2ServiceBaseInfo tmp = (AsnEthPtnL2ServiceBaseInfo) e.nextElement();
            tmp.print(os, indent + 2);
            // Only the last element is followed by a newline. The earlier ones end with the comma
            // line printed on the next pass.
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
