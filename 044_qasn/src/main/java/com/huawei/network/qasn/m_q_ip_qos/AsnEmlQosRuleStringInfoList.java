/*
 * Holds an ordered list of rule-string records and encodes it as a sequence-of. Each element's own
 * serialize and deserialize handle its contents, and this class adds only the list framing.
 * Elements must be of the rule-string record type, because every method casts to it.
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

public class AsnEmlQosRuleStringInfoList extends Vector implements FStruct {
    public AsnEmlQosRuleStringInfoList() {
    }

    /**
     * Appends each element of source in order. Every element must be of the rule-string record
     * type, or the cast throws ClassCastException.
     */
    public AsnEmlQosRuleStringInfoList(AsnEmlQosRuleStringInfoList source) {
        Enumeration e = source.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlQosRuleStringInfo) e.nextElement());
        }
    }

    /**
     * Opens a sequence-of, writes every element in list order and then closes it with the same
     * handle. An empty list produces an empty sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEmlQosRuleStringInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Unlike a plain sequence, the loop uses finishedBy as its test. It keeps decoding fresh
     * records and appending them until the decoder reports the end of the sequence-of. If the
     * input holds no elements, nothing is added.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosRuleStringInfo tmp = new AsnEmlQosRuleStringInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separates elements with ",\n" and puts a newline after the last one. With two elements at
     * indent 0, the output is the header line, "  {...}," and "  {...}", each on its own line, and
     * then "}". An empty list prints just the header line followed by "}".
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

            ((AsnEmlQosRuleStringInfo) e.nextElement()).print(os, indent + 2);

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
