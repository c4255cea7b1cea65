/*
 * Stores AsnModifyResGroup elements in a Vector and encodes them as one sequence-of. serialize
 * walks the elements in index order inside serializeSequenceOf/finishedBy. deserialize creates,
 * decodes and appends elements until finishedBy returns true. print writes each element at lev+2,
 * separated by commas.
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
public class AsnBatchModifyResGroupReqSeqOf extends Vector implements FStruct {
    public AsnBatchModifyResGroupReqSeqOf() {
    }

    public AsnBatchModifyResGroupReqSeqOf ( AsnBatchModifyResGroupReqSeqOf x ) {
        Enumeration e = x.elements();
        while (e.hasMoreElements()) {
            // The same AsnModifyResGroup reference is added, not a fresh copy.
            addElement((AsnModifyResGroup) ((AsnModifyResGroup) e.nextElement()));
        }
    }
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // A stored element of any other type throws ClassCastException at the cast, after the
        // opening of the sequence-of has already been written.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( AsnModifyResGroup)  e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test. A sequence-of with no content yields an empty
        // list, and the new elements are appended after existing ones.
        while ( !dec.finishedBy(seq_of_nr) ) {
            AsnModifyResGroup tmp = new  AsnModifyResGroup();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchModifyResGroupReqSeqOf --");
        boolean notfirst = false;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For three elements this prints e1, then ",\n" and e2, then ",\n" and e3 and a
            // newline. An empty list prints only the header lines and the closing brace.
            if (notfirst) {
                os.println(',');
            }
            notfirst = true;
            for (int ii=0; ii < lev+2; ii++) {
                os.print(' ');
            }
            (( AsnModifyResGroup) e.nextElement()).print(os, lev+2);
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
