/*
 * Ordered list of equipment records coded as a sequence-of, with each element written and read by
 * AsnOcaeEqptStruct itself. print and toString list the elements inside one braced block.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOcaeEqptStructList extends Vector implements FStruct {

    public AsnOcaeEqptStructList() {
    }

    /**
     * Copies only the list: the new list holds the same element objects as arg. Any element that
     * is not an AsnOcaeEqptStruct raises ClassCastException.
     */
    public AsnOcaeEqptStructList(AsnOcaeEqptStructList arg) {

        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnOcaeEqptStruct) e.nextElement());
        }
    }

    @SuppressWarnings("unchecked")
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the sequence-of opened above is used up, so elements are
        // read until then. They are appended after any entries already in the list, which is not
        // cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOcaeEqptStruct tmp = new AsnOcaeEqptStruct();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnOcaeEqptStruct) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * With two elements at indent 0, the output is the header, then two spaces and the first
     * record, a comma line, two spaces and the second record, a newline, and '}'. An empty list
     * prints the header and '}' only.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOcaeEqptStruct) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }

}
