/*
 * A Vector of AsnNeScriptImportReq elements that encodes as a sequence-of. serialize writes each
 * element in list order, and deserialize appends decoded elements until the decoder reports the
 * sequence finished. print lists the elements between braces.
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

public class AsnNeScriptImportReqList extends Vector implements FStruct {

    public AsnNeScriptImportReqList() {
    }

    /**
     * Adds the same element objects, not copies, so a change to an element shows in both lists; an
     * element of another type throws ClassCastException.
     */
    public AsnNeScriptImportReqList(AsnNeScriptImportReqList arg) {
        Enumeration e = arg.elements();

        for(; e.hasMoreElements(); this.addElement((AsnNeScriptImportReq) e.nextElement())) {
            ;
        }

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((AsnNeScriptImportReq) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is checked before each element, so an empty sequence adds nothing; elements
     * already in the list are kept and the new ones follow them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeScriptImportReq tmp = new AsnNeScriptImportReq();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * A comma line comes before every element but the first, and a newline after the last. An
     * empty list gives "{ -- SEQUENCE OF --", then indent spaces and "}". Two elements at indent 0
     * each start at two spaces, the first ending in a comma.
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

            ((AsnNeScriptImportReq) e.nextElement()).print(os, indent + 2);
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
