/*
 * Represents the device ID set used inside AsnEmsIfGetNodeByDevIDReq: a Vector of BigInteger
 * values sent as a SEQUENCE OF integers. Encoding writes an opening marker, one integer per
 * element in index order, and the closing call. Decoding keeps reading integers while finishedBy
 * on that marker returns false. The text form lists the values one per line between a header and a
 * closing brace.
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

public class AsnEmsIfGetNodeByDevIDReqSeqOf extends Vector implements FStruct {
    public AsnEmsIfGetNodeByDevIDReqSeqOf() {
        super();
    }
    /**
     * AsnEmsIfGetNodeByDevIDReq's copy constructor relies on this to give the copy its own list,
     * while the BigInteger elements themselves are shared.
     */
    public AsnEmsIfGetNodeByDevIDReqSeqOf(AsnEmsIfGetNodeByDevIDReqSeqOf arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (BigInteger) e.nextElement() );
        }
    }
    /**
     * An empty list encodes as just the opening and closing of the sequence-of, and it decodes
     * back to an empty list.
     */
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
        for (; ;) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            } else {
                BigInteger tmp = (BigInteger) dec.deserializeInteger();
                this.addElement(tmp);
            }
        }
    }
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
            // Values print in decimal through BigInteger.toString.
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
