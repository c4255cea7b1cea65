/*
 * Keeps an ordered list of AsnPTNVrfkey entries and moves it through the Encoder and Decoder as
 * one sequence-of, encoding the entries in list order. Decoding appends a fresh AsnPTNVrfkey for
 * each item until the decoder reports the sequence-of handle finished. print renders the same
 * nested text layout used by the other list types, and toString reuses print, so logging or string
 * concatenation shows the dump instead of Vector's default form. Entries are cast to AsnPTNVrfkey
 * when used, so an entry of any other type throws ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.vrf;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn.AsnPTNVrfkey;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNVrfkeyList extends Vector implements FStruct {
    public AsnPTNVrfkeyList() {
    }

    /**
     * Copies references only: both lists end up holding the same AsnPTNVrfkey objects, in the same
     * order.
     */
    public AsnPTNVrfkeyList(AsnPTNVrfkeyList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPTNVrfkey) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Stops as soon as finishedBy reports the end, so zero items leaves the list unchanged;
        // decoded keys are appended after any entries already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPTNVrfkey tmp = new AsnPTNVrfkey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With keys k1 and k2 at indent 0, the output is the header line, then two spaces and k1's
     * dump followed by ',', then two spaces and k2's dump and a newline, then '}' with no trailing
     * newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnPTNVrfkey) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(ps) into an in-memory buffer and returns it as text decoded with the platform
     * default charset; closing the stream flushes it before the bytes are read.
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
