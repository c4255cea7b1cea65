/*
 * Holds the first result list, a Vector of AsnTopoObjectOperResult entries carried as a
 * sequence-of. serialize writes each element in list order inside one sequence-of. deserialize
 * keeps decoding entries until the decoder reports the sequence finished. print lays the entries
 * out one per line, separated by commas.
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
 * The Vector is raw, but every element must be an AsnTopoObjectOperResult. The copy constructor,
 * serialize and print all cast to that type and throw ClassCastException on anything else.
 */
public class AsnTopoCommonBatchRspSeqOf extends Vector implements FStruct {
    public AsnTopoCommonBatchRspSeqOf() {
    }

    /**
     * The result is a shallow copy: each element object is added as it is. A change made to an
     * element through one list shows up in the other.
     */
    public AsnTopoCommonBatchRspSeqOf(AsnTopoCommonBatchRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnTopoObjectOperResult) (AsnTopoObjectOperResult) e
                    .nextElement());
    }

    /**
     * Elements are written in Vector order. An empty list still produces an opened and closed
     * sequence-of with no entries.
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
        // finishedBy is asked before each element. A sequence with zero entries ends the loop at
        // once, and three entries produce three appended objects.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints '{ -- SEQUENCE OF --', then the indent and '}'. With two entries, a ','
     * line break separates them and the last one is followed by a plain newline.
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
            // A newline is printed only after the last element, so the closing brace starts on a
            // fresh line.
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
