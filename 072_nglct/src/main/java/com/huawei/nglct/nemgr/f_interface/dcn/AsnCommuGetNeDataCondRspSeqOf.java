/*
 * Implements a list of AsnCommuNeData as a Vector with its own encode, decode and print. serialize
 * opens one sequence with serializeSequence, encodes every element in order and closes it with
 * finishedBy. deserialize opens the same kind of sequence and keeps decoding new AsnCommuNeData
 * entries until finishedBy reports the end. Each element is cast to AsnCommuNeData, so only that
 * type may be stored.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetNeDataCondRspSeqOf extends Vector implements FStruct {
    public AsnCommuGetNeDataCondRspSeqOf() {
        /* empty */
    }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetNeDataCondRspSeqOf(AsnCommuGetNeDataCondRspSeqOf arg) {
        // Only references are copied, so the source and the copy share the same AsnCommuNeData
        // objects.
        AsnCommuNeData o;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            o = (AsnCommuNeData) e.nextElement();
            this.addElement(o);
        }
    }

    /**
     * Encode method
     * 
     * @param enc Encode message
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The opening and closing calls share seq_of_nr. Decoding uses the matching
        // deserializeSequence, so both sides must change together.
        int seq_of_nr = enc.serializeSequence();
        AsnCommuNeData o;
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            o = (AsnCommuNeData) e.nextElement();
            o.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode method
     * 
     * @param dec Decode message
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequence();
        // The end check runs before each element, so an empty encoded list decodes to no entries.
        // Entries are added after whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnCommuNeData tmp = new AsnCommuNeData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print method
     * 
     * @param os Print message
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Print method
     * 
     * @param os Print message
     * @param indent Indent
     */
    public void print(PrintStream os, int indent) {
        int     ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        AsnCommuNeData o;
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma line comes before each element after the first, and a newline after the
            // last. Example: one element at indent 2 prints the header, then four spaces and the
            // element printed at indent 4, then a newline, then two spaces and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            o = (AsnCommuNeData) e.nextElement();
            o.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // An empty list prints only the header line, the indent and "}".
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
}
