/*
 * Holds an ordered list of BigInteger values and carries it through an Encoder or Decoder as a
 * SEQUENCE OF integers. serialize opens the sequence-of, writes each element in vector order and
 * closes it with the marker the encoder handed back. deserialize reads integers until the decoder
 * reports that marker finished. toString captures what print writes.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfDeleteLinkAttrReqSeqOf extends Vector implements FStruct {
    public AsnEmsIfDeleteLinkAttrReqSeqOf() {
        super();
    }
    public AsnEmsIfDeleteLinkAttrReqSeqOf(AsnEmsIfDeleteLinkAttrReqSeqOf arg) {
        super();
        // Element references are shared with arg, which is harmless because BigInteger is
        // immutable. An element of any other type makes the cast throw ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (BigInteger) e.nextElement() );
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded values are appended after any elements already present.
        for (; ;) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            } else {
                BigInteger tmp = (BigInteger) dec.deserializeInteger();
                this.addElement(tmp);
            }
        }
    }
    /**
     * Writes each element on its own line, indented by indent+2, with comma separators. For the
     * values 5 and 7 at indent 0, the output is the header, "  5,", "  7" and "}", with no newline
     * after the brace.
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
            for (int ii = 0; ii < (indent+2); ii++) {
                os.print(' ');
            }
            os.print( ( (BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ii++) {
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
