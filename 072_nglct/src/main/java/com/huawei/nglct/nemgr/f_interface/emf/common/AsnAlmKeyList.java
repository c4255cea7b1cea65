/*
 * Ordered list of AsnAlmKeyStrc items, encoded as one sequence-of in which each item encodes
 * itself in list order. Decoding appends items until the decoder reports the sequence-of finished,
 * and print dumps them comma-separated using the same indentation scheme as the structures.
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
public class AsnAlmKeyList extends Vector implements FStruct {
    public AsnAlmKeyList() {
    }

    /**
     * Copies only the references: the new list holds the same AsnAlmKeyStrc objects as arg, so a
     * change to an item through one list shows in the other.
     */
    public AsnAlmKeyList(AsnAlmKeyList arg) {
        AsnAlmKeyStrc item;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            item = (AsnAlmKeyStrc) e.nextElement();
            this.addElement(item);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            AsnAlmKeyStrc item = (AsnAlmKeyStrc) e.nextElement();
            item.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test rather than a closing call. Items are appended to what
        // the list already holds, so decoding into a non-empty list keeps the old entries ahead of
        // the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnAlmKeyStrc tmp = new AsnAlmKeyStrc();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int ii = 0;
        os.println("-- asn file name: AsnAlmKeyList --");
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            AsnAlmKeyStrc item = (AsnAlmKeyStrc) e.nextElement();
            item.print(os, indent + 2);
            // After the last item a newline ends the line, while between items the ',' at the top
            // of the next pass does; with zero items only the header lines and '}' are printed.
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
