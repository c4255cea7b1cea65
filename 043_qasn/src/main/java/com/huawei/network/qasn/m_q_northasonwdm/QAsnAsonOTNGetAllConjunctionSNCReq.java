/*
 * Holds a request with one optional integer, encodes it as a sequence, decodes it back and prints
 * it as text. A null poDomainID marks the field absent: serialize then writes an empty sequence
 * and print shows only the braces. serialize and deserialize build the same tag for the field, so
 * a change to one must be matched in the other.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnAsonOTNGetAllConjunctionSNCReq implements FStruct {
    public java.math.BigInteger poDomainID = null;

    public QAsnAsonOTNGetAllConjunctionSNCReq() {
    }


    public QAsnAsonOTNGetAllConjunctionSNCReq(QAsnAsonOTNGetAllConjunctionSNCReq arg) {
        if (arg.poDomainID != null) {
            // The BigInteger reference is shared, not copied, which is harmless because BigInteger
            // is immutable.
            poDomainID = arg.poDomainID;
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        if (poDomainID != null) {
            enc.setNextImplicit(enc.buildTag(2, 0));
            enc.serializeInteger(poDomainID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        // If the field is absent, poDomainID keeps whatever value it had before this call instead
        // of being reset to null.
        if (dec.isNextOptional(dec.buildTag(2, 0)) == false) {
            dec.setNextImplicit(dec.buildTag(2, 0));
            poDomainID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poDomainID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDomainID = ");
            os.print(poDomainID.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so an enclosing printer can add its own comma or line
        // break.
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
