/*
 * Holds an ordered list of BigInteger values in a raw Vector and encodes it as a sequence-of
 * integers. Copy, serialize and print cast every element to BigInteger, so other element types
 * raise a ClassCastException on those paths. deserialize appends decoded integers to the current
 * contents instead of replacing them.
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

/**
 *  Represents the ASN.1 type AsniMapRightCheckRspSeqOf
 *  
 */
public class AsniMapRightCheckRspSeqOf extends Vector implements FStruct {

    /** Create an empty (valid) instance */
    public AsniMapRightCheckRspSeqOf() {
    }

    /** Create a copy */
    public AsniMapRightCheckRspSeqOf(AsniMapRightCheckRspSeqOf arg) {
        // Copy the vector itself...
        Enumeration e = arg.elements();
        // Sharing the element references still gives an independent copy, since BigInteger is
        // immutable.
        while(e.hasMoreElements())
            addElement((BigInteger)((BigInteger)e.nextElement()));
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // Integers are written in Vector order inside one sequence-of, which is closed by passing
        // its number to finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            enc.serializeInteger((BigInteger)((BigInteger)e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Integers are read one at a time until finishedBy reports the end of the sequence-of. An
        // empty encoding leaves the list unchanged.
        while(!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // Values 7 and 9 at indent 0 print as '{ -- SEQUENCE OF --', '  7,', '  9', '}'. An empty
        // list prints only the header line and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            // A null element fails here, since toString is called on it.
            os.print(((BigInteger)e.nextElement()).toString());
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
