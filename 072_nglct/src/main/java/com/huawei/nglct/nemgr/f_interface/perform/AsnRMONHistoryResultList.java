/*
 * A Vector of history samples that encodes itself as an fstru sequence-of, with each element
 * writing and reading its own sequence. Elements are raw Vector entries cast to
 * AsnRMONHistoryResult on use. Anything else stored in the list fails with a ClassCastException in
 * serialize, print or the copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryResultList extends Vector implements FStruct {
    public AsnRMONHistoryResultList() {
    }

    public AsnRMONHistoryResultList(AsnRMONHistoryResultList arg) {
        // Appends arg's elements in their order and casts each one, so every entry of arg must be
        // an AsnRMONHistoryResult.
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            AsnRMONHistoryResult tmp = (AsnRMONHistoryResult)e.nextElement();
            this.addElement(tmp);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        // Each sample opens and closes its own inner sequence inside the sequence-of opened above.
        while(e.hasMoreElements()) {
            ((AsnRMONHistoryResult)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Builds a new sample for each element until finishedBy reports the end, appending after any
     * entries already present.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnRMONHistoryResult tmp = new AsnRMONHistoryResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryResultList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnRMONHistoryResult)e.nextElement()).print(os, indent + 2);
            // The last element gets a newline instead of a comma, and an empty list prints only
            // the header lines and the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
