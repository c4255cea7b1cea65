/*
 * A Vector of SingleResult that encodes as one sequence-of. serialize emits the elements in order
 * between serializeSequenceOf and finishedBy. deserialize keeps decoding SingleResult values until
 * the decoder marks the end. print lays them out comma-separated at lev+2.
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
public class AsnBatchRspSeqOf extends Vector implements FStruct {
    public AsnBatchRspSeqOf() {
    }

    public AsnBatchRspSeqOf ( AsnBatchRspSeqOf x ) {
        Enumeration e = x.elements();
        while (e.hasMoreElements()) {
            // The cast leaves the reference unchanged, so the copy shares each SingleResult.
            addElement((SingleResult) ((SingleResult) e.nextElement()));
        }
    }
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The Vector is raw, so a non-SingleResult element makes the cast below throw
        // ClassCastException during encoding.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( SingleResult)  e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new SingleResult is built for each pass so that no decoded element is reused. Zero
        // passes run when the sequence-of is empty, and results are appended to any existing
        // content.
        while ( !dec.finishedBy(seq_of_nr) ) {
            SingleResult tmp = new  SingleResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchRspSeqOf --");
        boolean notfirst = false;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (notfirst) {
                os.println(',');
            }
            notfirst = true;
            for (int ii=0; ii < lev+2; ii++) {
                os.print(' ');
            }
            (( SingleResult) e.nextElement()).print(os, lev+2);
            // The newline follows only the final element; commas close the earlier ones.
            if ( !e.hasMoreElements() ) os.println();
        }
        for (int ii=0; ii < lev; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
};
