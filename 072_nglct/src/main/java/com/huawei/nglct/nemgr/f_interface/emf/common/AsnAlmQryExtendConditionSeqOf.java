/*
 * Ordered list of byte arrays, each encoded as an octet string, all inside one sequence-of in list
 * order. Decoding appends arrays until the decoder reports the sequence-of finished. print dumps
 * each array on its own indented line, comma-separated.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAlmQryExtendConditionSeqOf extends Vector implements FStruct {
    public AsnAlmQryExtendConditionSeqOf() {
    }

    /**
     * Shares the byte arrays with arg rather than copying them, so writing into an element's bytes
     * affects both lists.
     */
    public AsnAlmQryExtendConditionSeqOf(AsnAlmQryExtendConditionSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            byte[] item = (byte[])e.nextElement();
            this.addElement(item);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            byte[] item = (byte[])e.nextElement();
            enc.serializeOctetString(item);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to the existing contents; an empty encoded sequence-of ends the loop at once and
        // leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int ii = 0;
        os.println("-- asn file name: AsnAlmQryExtendConditionSeqOf --");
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
            byte[] item = (byte[])e.nextElement();
            try {
                new FormatedOutputStream(os).write(item);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            // Example with two arrays: the first prints and the loop goes on, the next pass prints
            // ',' and then the second, and the final newline follows it. A failed write shows a
            // placeholder but keeps this layout.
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
