/*
 * A Vector of AsnLogInfo that encodes as one sequence-of. serialize emits each element in order
 * between serializeSequenceOf and finishedBy. deserialize creates and decodes AsnLogInfo values
 * until finishedBy returns true. print lists the elements at lev+2 with commas between them.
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
public class AsnBatchWriteLogSeqOf extends Vector implements FStruct {
    public AsnBatchWriteLogSeqOf() {
    }

    public AsnBatchWriteLogSeqOf ( AsnBatchWriteLogSeqOf x ) {
        Enumeration e = x.elements();
        while (e.hasMoreElements()) {
            // The same AsnLogInfo references are added, so the copy and the source share their
            // elements.
            addElement((AsnLogInfo) ((AsnLogInfo) e.nextElement()));
        }
    }
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The Vector is raw, so a stored object that is not an AsnLogInfo throws
        // ClassCastException at the cast below, after the sequence-of has been opened.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( AsnLogInfo)  e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence-of ends the loop immediately. Decoded entries are appended to whatever
        // the list already holds.
        while ( !dec.finishedBy(seq_of_nr) ) {
            AsnLogInfo tmp = new  AsnLogInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchWriteLogSeqOf --");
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
            (( AsnLogInfo) e.nextElement()).print(os, lev+2);
            // A newline is printed only after the last entry; earlier entries get a comma and
            // newline on the next pass.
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
