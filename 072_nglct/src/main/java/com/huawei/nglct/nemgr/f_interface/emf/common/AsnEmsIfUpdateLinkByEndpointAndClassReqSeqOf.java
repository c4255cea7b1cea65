/*
 * Holds a list of AsnTopoObjAttrTab entries in a Vector and encodes it as a sequence-of. serialize
 * writes the elements in Vector order inside a single sequence-of. deserialize appends decoded
 * elements until the decoder reports the end, and print lists the elements one per line.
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
 * The asn file name: AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf
 */
@Deprecated
public class AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf extends Vector implements FStruct {

    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf() {

    }

    /**
     * The same element objects are added, so both lists share their AsnTopoObjAttrTab instances;
     * the cast fails at run time if arg holds any other type.
     */
    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf(AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnTopoObjAttrTab) (AsnTopoObjAttrTab) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            AsnTopoObjAttrTab tmp = (AsnTopoObjAttrTab) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test, and decoding continues until it returns true;
        // because elements are appended, any entries already in the list stay ahead of the decoded
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean noneElementsPrinted = true;
        os.println("-- asn file name: AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf --");
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma and newline go before every element except the first, and a newline follows
            // the last; two elements A and B at indent 0 print as the header, "  A,", "  B", then
            // "}". An empty list prints the header and then "}".
            if (!noneElementsPrinted) os.println(',');
            noneElementsPrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            AsnTopoObjAttrTab tmp = (AsnTopoObjAttrTab) e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
