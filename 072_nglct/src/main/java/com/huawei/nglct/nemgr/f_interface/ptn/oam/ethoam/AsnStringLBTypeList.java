/*
 * Holds a list of byte arrays and converts it to and from an encoded SEQUENCE OF octet strings, in
 * list order. serialize and deserialize each open the sequence, handle the elements, and then call
 * finishedBy with the number that opening returned. print renders the same elements as indented
 * text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LB类型列表
 */
@Deprecated
public class AsnStringLBTypeList extends Vector implements FStruct {
    public AsnStringLBTypeList() {
    }

    /**
     * Adds the same array objects as arg rather than new arrays, so a change to a byte array shows
     * in both lists.
     */
    public AsnStringLBTypeList(AsnStringLBTypeList arg) {
        Enumeration e = arg.elements();
        byte[] tmp;
        while (e.hasMoreElements()) {
            tmp = (byte[]) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded strings to whatever the list already holds until the decoder reports that
     * the sequence opened here is finished; an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        byte[] tmp;
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma line, and only the last element gets a plain newline. For
     * indent 0 and elements a and b, the output is the header, then "  a,", then "  b", then "}".
     * An empty list prints the header followed directly by "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            try {
                (new net.quarania.util.FormatedOutputStream(os)).write((byte[]) e.nextElement());
            } catch (java.io.IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < ((int) (indent)); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
