/*
 * Wraps a raw Vector of AsnPara entries that encodes as a SEQUENCE OF, each entry encoding itself
 * in list order. Decoding reads entries until the decoder reports the end of the sequence,
 * appending each one, and print and toString render the entries as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AuthorityReqSeqOf2 extends Vector implements FStruct {
    public AuthorityReqSeqOf2() {
    }

    /**
     * The new list holds the same AsnPara objects as arg, so changing an entry through one list is
     * visible through the other. Foreign element types throw ClassCastException.
     */
    public AuthorityReqSeqOf2(AuthorityReqSeqOf2 arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnPara) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        AsnPara tmp;

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration ee = elements();
        while (ee.hasMoreElements()) {
            tmp = (AsnPara) ee.nextElement();
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoding adds to existing contents rather than replacing them, so start from an empty list
     * for a one-to-one result.
     */
    public void deserialize(Decoder dec) throws FStruException {
        AsnPara tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are separated by a comma and a line break, and only the last is followed by a bare
     * line break. The closing brace sits at indent spaces with no newline after it, and an empty
     * list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        AsnPara tmp;
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");

        Enumeration ee = elements();
        while (ee.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            tmp = (AsnPara) ee.nextElement();
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp.print(os, indent + 2);
            if (!ee.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
