/*
 * A Vector of AsnResourceReq objects that serialize writes as a sequence-of in vector order;
 * deserialize reads elements back and appends each one until the decoder reports that the
 * sequence-of is closed. Elements are stored raw and cast when read, so an object of another type
 * in the vector fails with ClassCastException during serialize, print or copy.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResHandsyncRspSeqOf extends Vector implements FStruct {

    public AsnResHandsyncRspSeqOf () { }

    /**
     * Copies references only: the new vector holds the same AsnResourceReq instances as arg, so a
     * change to one element shows through both lists.
     */
    public AsnResHandsyncRspSeqOf (AsnResHandsyncRspSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnResourceReq) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnResourceReq) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends instead of replacing, so decoding into a non-empty vector keeps the old elements
        // ahead of the decoded ones; an empty sequence-of exits at once and adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResHandsyncRspSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Before each element except the first, a comma ends the previous element's line, and a
        // newline follows only the last element. An empty vector prints only the headers and the
        // indented closing brace.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            ((AsnResourceReq) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
