/*
 * A Vector of AsnAlmQryExtendCondition entries that encodes as an ASN.1 SEQUENCE OF, one element
 * after another in list order. Decoding appends elements until the decoder reports that the
 * sequence is finished. print writes the elements between braces, separated by commas.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLstAlmQryExtendCondition extends Vector implements FStruct {

    public AsnLstAlmQryExtendCondition() {
    }

    /**
     * Only the container is new; the condition objects are the same ones that arg holds.
     */
    public AsnLstAlmQryExtendCondition(AsnLstAlmQryExtendCondition arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnAlmQryExtendCondition) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnAlmQryExtendCondition) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnAlmQryExtendCondition tmp = new AsnAlmQryExtendCondition();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two elements at indent 0, the output is the header line, then the first element
     * indented two spaces and followed by a comma and newline. The second element follows with a
     * plain newline, then "}". An empty list prints only the header and "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnAlmQryExtendCondition) e.nextElement())
                            .print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
