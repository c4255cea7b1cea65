/*
 * Keeps a Vector of AsnGetAllNeUserGroupOneRsp items and encodes it as an ASN.1-style SEQUENCE OF,
 * one nested SEQUENCE per item in vector order. It decodes back into the same vector and prints
 * each item at indent + 2. Each method casts elements to AsnGetAllNeUserGroupOneRsp, so only that
 * type may be stored.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllNeUserGroupRsp extends Vector implements FStruct {
    public AsnGetAllNeUserGroupRsp() {
    }

    /**
     * The new vector holds the same item objects as arg, not copies, so a change to an item
     * through one vector is seen through the other.
     */
    public AsnGetAllNeUserGroupRsp(AsnGetAllNeUserGroupRsp arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnGetAllNeUserGroupOneRsp) ((AsnGetAllNeUserGroupOneRsp) e.nextElement()));
        }
    }


    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // An empty vector encodes as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnGetAllNeUserGroupOneRsp) ((AsnGetAllNeUserGroupOneRsp) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the SEQUENCE OF consumed. With zero items nothing is
        // added, and decoded items go after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGetAllNeUserGroupOneRsp tmp = new AsnGetAllNeUserGroupOneRsp();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetAllNeUserGroupRsp --");
        os.println("-- asn file name: AsnGetAllNeUserGroupRsp --");
        // Each item after the first is preceded by a comma and newline; after the last item comes
        // a plain newline, then "}" at indent. For two items at indent 0 this gives item, ",",
        // item, newline, "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnGetAllNeUserGroupOneRsp) ((AsnGetAllNeUserGroupOneRsp) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
