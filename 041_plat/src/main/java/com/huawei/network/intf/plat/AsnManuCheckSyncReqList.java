/*
 * Holds AsnManuCheckSyncReqStrc requests in a Vector and encodes them as an ASN.1 SEQUENCE OF,
 * with each element serializing itself in list order between the open and finishedBy. Decoding
 * builds one fresh AsnManuCheckSyncReqStrc for each encoded element and appends it. print lists
 * the elements in a braced, comma-separated block.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnManuCheckSyncReqList extends Vector implements FStruct {

    public AsnManuCheckSyncReqList() {
    }

    /**
     * Only the list is new; the request objects themselves are shared with arg.
     */
    public AsnManuCheckSyncReqList(AsnManuCheckSyncReqList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnManuCheckSyncReqStrc) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnManuCheckSyncReqStrc) e.nextElement()).serialize(enc);
        }

        // The number from serializeSequenceOf must be handed back here to close the same sequence.
        // The result of finishedBy is not used when encoding.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnManuCheckSyncReqStrc tmp = new AsnManuCheckSyncReqStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A separator comes before every element except the first, and a newline after the last, so no
     * trailing comma appears. The brace has no newline, so an enclosing print can add a comma
     * after it.
     */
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
            ((AsnManuCheckSyncReqStrc) e.nextElement()).print(os, indent + 2);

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
