/*
 * Holds the third result list, a Vector of AsnTopoObjectOperResult entries carried as a
 * sequence-of. serialize walks the elements in order, deserialize appends decoded entries until
 * the sequence-of is consumed, and print renders them comma-separated at one extra indent level.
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
 * The raw Vector relies on callers adding only AsnTopoObjectOperResult objects. Every read path
 * casts to that type.
 */
public class AsnTopoCommonBatchRspSeqOf2 extends Vector implements FStruct {
    public AsnTopoCommonBatchRspSeqOf2() {
    }

    /**
     * Builds a new Vector that refers to the same element objects as arg. Only adding or removing
     * elements stays independent between the two lists.
     */
    public AsnTopoCommonBatchRspSeqOf2(AsnTopoCommonBatchRspSeqOf2 arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnTopoObjectOperResult) (AsnTopoObjectOperResult) e
                    .nextElement());
    }

    /**
     * The sequence number from serializeSequenceOf is returned through finishedBy to close the
     * list after the last element. For an empty list, nothing is written between the two calls.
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
        // Decoding stops as soon as finishedBy reports the end of the sequence-of, so an empty
        // encoded list leaves this Vector unchanged. New entries go after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element is preceded by indent + 2 spaces and printed at that indent, so nested braces
     * align. An empty list prints just the header line and a closing brace.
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
            // Only the last element gets a bare newline. The earlier ones get theirs from the ','
            // line that comes before the next element.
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
