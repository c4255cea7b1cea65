/*
 * Holds an ordered list of classifier entries and encodes it as a sequence-of. The framing is done
 * here, and each entry's fields are handled by the entry's own methods. Every method casts
 * elements to the classifier entry type, so only that type may be stored.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosSimpleClassifierInfoList extends Vector implements FStruct {
    public AsnEmlQosSimpleClassifierInfoList() {
    }

    /**
     * Adds source's elements in their original order. Any element of another type makes the cast
     * throw ClassCastException.
     */
    public AsnEmlQosSimpleClassifierInfoList(AsnEmlQosSimpleClassifierInfoList source) {
        Enumeration e = source.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlQosSimpleClassifierInfo) e.nextElement());
        }
    }

    /**
     * Writes each entry in list order between the opening of the sequence-of and the finishedBy
     * call that closes it. Zero entries give an empty sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEmlQosSimpleClassifierInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * The return value of finishedBy drives the loop. A new entry is decoded and appended until
     * the decoder signals the end of the sequence-of, so an empty input appends nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosSimpleClassifierInfo tmp = new AsnEmlQosSimpleClassifierInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are joined by ",\n" and followed by a final newline. For example, three entries at
     * indent 2 print each entry indented four spaces, with the first two ending in commas, and
     * then "}" after two spaces. An empty list prints just the header line and "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnEmlQosSimpleClassifierInfo) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        int ii;
        for (ii = 0; ii < indent; ++ii) {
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
