/*
 * A Vector of AsnResourceReq entries that encodes as an ASN.1 SEQUENCE OF, with each element
 * writing itself in list order. deserialize appends decoded elements to whatever the list already
 * holds. print writes the elements in a braced, comma-separated block.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLogicQueryResourceRspSeqOf extends Vector implements
                FStruct {

    public AsnLogicQueryResourceRspSeqOf() {
    }

    /**
     * Copies only the container; the same AsnResourceReq objects are added, so a change to an
     * element shows in both lists. Any element that is not an AsnResourceReq makes the cast throw
     * ClassCastException.
     */
    public AsnLogicQueryResourceRspSeqOf(AsnLogicQueryResourceRspSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnResourceReq) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnResourceReq) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Each
        // pass decodes one fresh AsnResourceReq and appends it.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnResourceReq) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
