/*
 * Holds UserReq elements in a Vector and encodes them as one sequence-of. serialize writes the
 * elements in index order inside serializeSequenceOf/finishedBy. deserialize loops until
 * finishedBy reports that the end is reached, decoding a new UserReq each time. print separates
 * the elements with commas and indents them to lev+2.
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
public class AsnBatchShakeHandsReqSeqOf extends Vector implements FStruct {
    public AsnBatchShakeHandsReqSeqOf() {
    }

    public AsnBatchShakeHandsReqSeqOf ( AsnBatchShakeHandsReqSeqOf x ) {
        Enumeration e = x.elements();
        while (e.hasMoreElements()) {
            // The element reference is added as is, so both lists point at the same UserReq
            // objects.
            addElement((UserReq) ((UserReq) e.nextElement()));
        }
    }
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements of another type throw ClassCastException at the cast below.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( UserReq)  e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // If the sequence-of is empty the loop does not run. Decoded elements are appended after
        // any already present.
        while ( !dec.finishedBy(seq_of_nr) ) {
            UserReq tmp = new  UserReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchShakeHandsReqSeqOf --");
        boolean notfirst = false;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // notfirst stays false for the first element, so no comma comes before it; every later
        // element is preceded by ",\n".
        while (e.hasMoreElements()) {
            if (notfirst) {
                os.println(',');
            }
            notfirst = true;
            for (int ii=0; ii < lev+2; ii++) {
                os.print(' ');
            }
            (( UserReq) e.nextElement()).print(os, lev+2);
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
