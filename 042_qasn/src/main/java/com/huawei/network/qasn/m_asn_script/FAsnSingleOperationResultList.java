/*
 * A Vector of FAsnSingleOperationResult elements that encodes as a sequence-of. serialize writes
 * elements in list order, deserialize appends decoded ones until the decoder reports the end, and
 * print shows them between braces.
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

public class FAsnSingleOperationResultList extends Vector implements FStruct {

    public FAsnSingleOperationResultList() {
    }

    /**
     * Copies element references, not the elements themselves, so both lists share them; an element
     * of another type throws ClassCastException.
     */
    public FAsnSingleOperationResultList(FAsnSingleOperationResultList arg) {
        Enumeration e = arg.elements();

        for(; e.hasMoreElements(); this.addElement((FAsnSingleOperationResult) e.nextElement())) {
            ;
        }

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((FAsnSingleOperationResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is tested before each element, so a sequence with no elements adds nothing;
     * elements already present are kept and decoded ones follow them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            FAsnSingleOperationResult tmp = new FAsnSingleOperationResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * For two elements at indent 0 the output is the header, the first element at two spaces
     * ending in a comma, the second at two spaces, then "}". An empty list prints just the header,
     * indent spaces and "}".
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

            ((FAsnSingleOperationResult) e.nextElement()).print(os, indent + 2);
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
