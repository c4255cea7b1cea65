/*
 * A Vector of FAsnLineResult elements that encodes as a sequence-of. serialize writes elements in
 * list order, deserialize appends decoded ones until the decoder reports the end, and print lists
 * them between braces.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class FAsnLineResultList extends Vector implements FStruct {

    public FAsnLineResultList() {
    }

    /**
     * Puts the same element objects into the new list, so elements are shared; a
     * non-FAsnLineResult element throws ClassCastException.
     */
    public FAsnLineResultList(FAsnLineResultList arg) {
        Enumeration e = arg.elements();

        for(; e.hasMoreElements(); this.addElement((FAsnLineResult) e.nextElement())) {
            ;
        }

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((FAsnLineResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * The end check runs before each element, so an empty sequence leaves the list unchanged;
     * earlier contents are kept, with decoded elements added after them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            FAsnLineResult tmp = new FAsnLineResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * Elements are separated by comma lines and the last is followed by a newline. With no
     * elements, only the header line, indent spaces and "}" are printed.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((FAsnLineResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
