/*
 * Keeps an ordered list of AsnNEResourceInfo records and encodes it as one sequence-of, each
 * record encoding itself in list order; decoding builds one fresh record per element until the
 * decoder reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEResourceInfoRspSeqOf extends Vector implements FStruct {
    public AsnGetNEResourceInfoRspSeqOf() {
    }

    /**
     * Shallow copy: the same element objects are added, and any element that is not an
     * AsnNEResourceInfo fails the cast with a ClassCastException.
     */
    public AsnGetNEResourceInfoRspSeqOf(AsnGetNEResourceInfoRspSeqOf arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((AsnNEResourceInfo)e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            ((AsnNEResourceInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded list adds nothing;
        // decoded elements go after any already present.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnNEResourceInfo tmp = new AsnNEResourceInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNEResourceInfoRspSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            // A comma goes before every element but the first and a newline after the last, so two
            // elements print as first, comma, newline, second, newline, then the brace.
            if(!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnNEResourceInfo)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) {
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
