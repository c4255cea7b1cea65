/*
 * Holds an ordered list of AsnResult elements and converts it to and from an encoded sequence-of
 * through the Encoder and Decoder. It can also dump the list as indented text. serialize opens a
 * sequence-of, has each element write itself in list order, then closes it with the number that
 * the opening call returned. deserialize mirrors this, building one AsnResult per entry until the
 * decoder reports the sequence finished. print nests each element's own print two spaces deeper,
 * and toString captures print(os, 0) as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResultLst extends Vector implements FStruct {

    public AsnResultLst() {
    }

    /**
     * Shallow copy: the new list holds the same AsnResult objects as arg, not copies, so a change
     * made through one list shows in the other. An element that is not an AsnResult throws
     * ClassCastException.
     */
    public AsnResultLst(AsnResultLst arg) {
        Enumeration _enum = arg.elements();
        while (_enum.hasMoreElements()) {
            addElement((AsnResult) _enum.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            ((AsnResult) _enum.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended after whatever the list already holds, so decoding into a non-empty
        // list keeps the old entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResult tmp = new AsnResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            if (!none_printed) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnResult) _enum.nextElement()).print(os, indent + 2);
            if (!_enum.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
