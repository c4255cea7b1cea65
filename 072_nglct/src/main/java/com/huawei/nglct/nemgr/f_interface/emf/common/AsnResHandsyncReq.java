/*
 * Holds one integer request id and turns it into, and back from, an encoded sequence through the
 * fstru Encoder and Decoder; print renders the value as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResHandsyncReq implements FStruct {

    public int requestid;

    public AsnResHandsyncReq () { }

    public AsnResHandsyncReq (AsnResHandsyncReq arg) {
        requestid = arg.requestid;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(requestid);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize writes them, and gives the seq_nr returned
     * when the sequence opens back to finishedBy so that the same sequence is closed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        requestid = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Only the field line is shifted by indent plus two; the two header lines start at column
     * zero, and the closing brace gets no newline, so the caller ends that line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResHandsyncReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("requestid = ");
        os.print(requestid);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
