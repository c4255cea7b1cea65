/*
 * Holds an ordered list of BigInteger values and converts it to and from a SEQUENCE OF integers.
 * The list can be printed as indented text, and toString returns what print writes.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfDevSSLParaInqReqSeqOf extends Vector implements FStruct {

    public AsnMapIfDevSSLParaInqReqSeqOf() {
    }

    /**
     * Takes arg's values in order by reference. Because BigInteger is immutable, later changes to
     * either list's membership do not affect the other's values. Wrong-typed elements make the
     * cast throw before they are added.
     */
    public AsnMapIfDevSSLParaInqReqSeqOf(AsnMapIfDevSSLParaInqReqSeqOf arg) {
            BigInteger tmp;
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp))
                    tmp = (BigInteger)e.nextElement();

    }

    /**
     * Values are written one integer at a time, in vector order, between the sequence's opening
     * call and finishedBy.
     */
    public void serialize(Encoder enc) throws FStruException {
            int seq_of_nr = enc.serializeSequenceOf();
            BigInteger tmp;
            for(java.util.Enumeration e = elements(); e.hasMoreElements(); enc.serializeInteger(tmp))
                    tmp = (BigInteger)e.nextElement();

            enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded integers are added after the existing elements, and the loop stops once the decoder
     * reports the sequence opened at seq_of_nr finished.
     */
    public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            while(!dec.finishedBy(seq_of_nr)) {
                    BigInteger tmp = dec.deserializeInteger();
                    addElement(tmp);
            }
    }

    /**
     * With values 1 and 2 at indent 4, the output is the header line, six spaces and "1,", six
     * spaces and "2", then four spaces and "}". An empty list prints only the header and the
     * indented "}".
     */
    public void print(PrintStream os, int indent) {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            BigInteger tmp;
            int ii;
            for(java.util.Enumeration e = elements(); e.hasMoreElements();) {
                    if(!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    tmp = (BigInteger)e.nextElement();
                    os.print(tmp.toString());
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
