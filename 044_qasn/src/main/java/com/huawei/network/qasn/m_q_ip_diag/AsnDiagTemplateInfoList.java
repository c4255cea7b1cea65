/*
 * Keeps an ordered list of AsnDiagTemplateInfo records and encodes, decodes and prints them as a
 * SEQUENCE OF, handing each element to AsnDiagTemplateInfo's own methods. Elements sit in a raw
 * Vector and are cast back to AsnDiagTemplateInfo on every read, so any other type of element
 * makes these methods throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTemplateInfoList extends Vector implements FStruct {

    public AsnDiagTemplateInfoList() {

    }

    /**
     * This is a shallow copy: the new list holds the same element objects as arg, in the same
     * order.
     */
    public AsnDiagTemplateInfoList(AsnDiagTemplateInfoList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((AsnDiagTemplateInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((AsnDiagTemplateInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
        // elements are appended after any already in this list.
        int seq_of_nr = dec.deserializeSequenceOf();
        for (; !dec.finishedBy(seq_of_nr); ) {
            AsnDiagTemplateInfo tmp = new AsnDiagTemplateInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        // Commas go between elements and a newline follows the last one; an empty list prints the
        // header line and then the closing brace.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnDiagTemplateInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String    toString() {
        // Captures the indent-0 print output in memory and returns it as a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
