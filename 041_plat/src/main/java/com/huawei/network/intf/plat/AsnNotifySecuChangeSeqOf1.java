/*
 * Holds an ordered list of AsnPara items and moves it to and from the Encoder/Decoder stream as
 * one SEQUENCE OF block. Encoding opens the block, lets each item write itself in list order, then
 * closes it with the number the opening call returned. Decoding reads items until the decoder
 * reports the block finished. print and toString render the same list as indented text.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNotifySecuChangeSeqOf1 extends java.util.Vector implements FStruct {

    public AsnNotifySecuChangeSeqOf1() {
    }

    /**
     * Adds the same AsnPara objects that arg holds, in arg's order; the items themselves are not
     * copied, so a change to one item shows through both lists.
     */
    public AsnNotifySecuChangeSeqOf1(AsnNotifySecuChangeSeqOf1 arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((AsnPara) ((AsnPara) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each item, so an empty block yields no items; decoded items
        // are appended after any the list already holds.
        while(dec.finishedBy(seq_of_nr) == false) {
            AsnPara tmp = new AsnPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{" + " -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (none_printed == false) {
                os.println(',');
            }
            none_printed = false;
            // Each item starts two spaces deeper than the braces; with indent 0 and two items the
            // output is the header line, the first item followed by a comma, the second item, then
            // '}' with no newline after it.
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnPara) e.nextElement()).print(os,indent+2);
            if (e.hasMoreElements() == false) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
