/*
 * Holds the second result list, a Vector of AsnTopoObjectOperResult entries carried as a
 * sequence-of. Elements are encoded in list order inside one sequence-of, decoded one by one until
 * the decoder says the sequence is done, and printed one per indented line.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are stored untyped but always treated as AsnTopoObjectOperResult. Adding another type
 * leads to a ClassCastException in copy, serialize or print.
 */
public class AsnTopoCommonBatchRspSeqOf1 extends Vector implements FStruct {
    public AsnTopoCommonBatchRspSeqOf1() {
    }

    /**
     * Only the list is new: the copy holds the same element objects as arg, so changing an element
     * through either list affects both.
     */
    public AsnTopoCommonBatchRspSeqOf1(AsnTopoCommonBatchRspSeqOf1 arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnTopoObjectOperResult) (AsnTopoObjectOperResult) e
                    .nextElement());
    }

    /**
     * Each element serializes itself in turn between serializeSequenceOf and finishedBy. Element
     * order in the Vector becomes the order on the wire.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnTopoObjectOperResult) (AsnTopoObjectOperResult) e
                    .nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop keeps going while finishedBy reports more content. Each pass builds a fresh
        // element, decodes into it and appends it, so existing elements are kept ahead of the new
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts ',' before every element but the first. For entries A and B at indent 0,
     * the output is the header, '  A,', '  B', then '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnTopoObjectOperResult) (AsnTopoObjectOperResult) e
                    .nextElement()).print(os, indent + 2);
            // Ends the last element's line so that the closing brace below gets its own line.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
