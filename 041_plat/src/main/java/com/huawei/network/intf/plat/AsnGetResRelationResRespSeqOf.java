package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * Class AsnGetResRelationResRespSeqOf
 *
 */
public class AsnGetResRelationResRespSeqOf extends Vector implements FStruct {

    /**
     * Class Constructor.
     */
    public AsnGetResRelationResRespSeqOf() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetResRelationResRespSeqOf type parameter.
     */
    public AsnGetResRelationResRespSeqOf(final AsnGetResRelationResRespSeqOf arg) {
        // Shallow copy: the elements are shared with arg; any element that is not an
        // AsnResourceReq throws ClassCastException.
        for (Enumeration e=arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnResourceReq)e.nextElement());
        }
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Elements are written in Vector order, and deserialize rebuilds them in the same order.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=this.elements(); e.hasMoreElements();) {
            ((AsnResourceReq)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the end of the sequence-of; an empty encoding gives an
        // empty list. Decoded elements are appended to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        // Used to place commas only between elements; with an empty list only the header line and
        // "}" are printed.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((AsnResourceReq)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString.
     * @return a String type return.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
