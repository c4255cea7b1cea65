/*
 * Holds an ordered list of AsnSimNode elements and converts it to and from a SEQUENCE OF, with
 * each element doing its own encoding and decoding. The list also prints as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfDelNodeSeqOf extends Vector implements FStruct {

    public AsnMapIfDelNodeSeqOf() {
    }

    /**
     * Adds arg's element references in order, so the copy and arg share the same AsnSimNode
     * objects. Each cast runs before its addElement, so a wrong-typed element throws before it is
     * added.
     */
    public AsnMapIfDelNodeSeqOf(AsnMapIfDelNodeSeqOf arg) {
            AsnSimNode tmp;
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp))
                    tmp = (AsnSimNode)e.nextElement();

    }

    /**
     * Writes the elements in vector order inside one sequence. Closing it with finishedBy on the
     * same number is what ends the sequence, even when the list is empty.
     */
    public void serialize(Encoder enc) throws FStruException {
            int seq_of_nr = enc.serializeSequenceOf();
            AsnSimNode tmp;
            for(java.util.Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc))
                    tmp = (AsnSimNode)e.nextElement();

            enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds. Elements are decoded one at a time until the
     * decoder reports that the sequence opened at seq_of_nr is finished.
     */
    public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            while(!dec.finishedBy(seq_of_nr)) {
                    AsnSimNode tmp = new AsnSimNode();
                    tmp.deserialize(dec);
                    addElement(tmp);
            }
    }

    /**
     * For two elements at indent 0 this prints "{ -- SEQUENCE OF --", "  x,", "  y", "}".
     * Separators go before every element but the first, and a newline follows only the last
     * element.
     */
    public void print(PrintStream os, int indent) {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            AsnSimNode tmp;
            int ii;
            for(java.util.Enumeration e = elements(); e.hasMoreElements();) {
                    if(!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    tmp = (AsnSimNode)e.nextElement();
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
