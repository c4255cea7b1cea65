/*
 * Holds an ordered list of AsnNodeIDTab elements and converts it to and from a SEQUENCE OF, with
 * each element encoding and decoding itself. The list can also be rendered as indented text, and
 * toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfCutObjectReqSeqOf1 extends Vector implements FStruct {

    public AsnMapIfCutObjectReqSeqOf1() {
    }

    /**
     * Copies the element references from arg in order, so both lists share the same AsnNodeIDTab
     * objects. The update clause runs addElement only after the body's cast, so an element of
     * another type throws ClassCastException before it is added.
     */
    public AsnMapIfCutObjectReqSeqOf1(AsnMapIfCutObjectReqSeqOf1 arg) {
            AsnNodeIDTab tmp;
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp)) {
                tmp = (AsnNodeIDTab)e.nextElement();
            }

    }

    /**
     * Elements are written in vector order between the opening call and finishedBy, so an empty
     * list still produces an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        AsnNodeIDTab tmp;
        for(java.util.Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (AsnNodeIDTab)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended without clearing the list first, so any elements already
     * present stay ahead of the new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnNodeIDTab tmp = new AsnNodeIDTab();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With indent 0 and two elements a and b, the output is the header line, then "  a,", then "
     * b", then "}". An empty list prints only the header line and "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        AsnNodeIDTab tmp;
        int ii;
        for(java.util.Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            tmp = (AsnNodeIDTab)e.nextElement();
            // The element is printed at indent + 2 so that its own closing brace lines up under
            // its first character.
            tmp.print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(ii = 0; ii < indent; ii++)
            os.print(' ');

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
