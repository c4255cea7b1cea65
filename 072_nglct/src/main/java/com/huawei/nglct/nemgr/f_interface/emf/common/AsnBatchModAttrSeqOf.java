/*
 * A Vector of AsnResourceReq that encodes as one sequence-of. serialize writes each element in
 * Vector order between serializeSequenceOf and finishedBy. deserialize decodes one element at a
 * time until the decoder reports that the sequence-of is done. print lists the elements with
 * commas between them.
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
public class AsnBatchModAttrSeqOf extends Vector implements FStruct {
    public AsnBatchModAttrSeqOf() {
    }

    public AsnBatchModAttrSeqOf ( AsnBatchModAttrSeqOf x ) {
        Enumeration e = x.elements();
        while (e.hasMoreElements()) {
            // The cast only checks the type and adds the same reference, so the copy holds the
            // original element objects.
            addElement((AsnResourceReq) ((AsnResourceReq) e.nextElement()));
        }
    }
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The Vector is raw, so an element that is not an AsnResourceReq gets in without error and
        // makes the cast below throw ClassCastException.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( AsnResourceReq)  e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize( Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence-of stops the loop at once and adds nothing. Decoded elements go after
        // any the list already holds.
        while ( !dec.finishedBy(seq_of_nr) ) {
            AsnResourceReq tmp = new  AsnResourceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchModAttrSeqOf --");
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
            (( AsnResourceReq) e.nextElement()).print(os, lev+2);
            // Only the last element ends with a bare newline. The earlier ones are closed by the
            // ",\n" printed at the start of the next pass.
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
