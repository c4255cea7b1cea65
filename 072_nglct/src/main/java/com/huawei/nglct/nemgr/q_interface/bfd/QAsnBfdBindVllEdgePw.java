/*
 * Encodes, decodes and prints a VLL edge PW binding whose only field, a PW resource ID, is
 * optional, so an encoding may hold an empty SEQUENCE. The tag built from (2, 0) must match
 * between serialize and deserialize for the field to survive a round trip.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Title: QAsnBfdBindVllEdgePw</p> <p>Description: </p> QAsnBfdBindVllEdgePw  ::= SEQUENCE  {
 * poPwFdn                      QAsnUniResID            OPTIONAL, -- PW的FDN
 * }
 */
@Deprecated
public class QAsnBfdBindVllEdgePw implements FStruct {
    /**
     * <p>Description: </p> PW的FDN
     */
    public QAsnUniResID poPwFdn = null;

    /**
     * Create a new <code>QAsnBfdBindVllEdgePw</code> initialized to the default values.
     */
    public QAsnBfdBindVllEdgePw() {
    }

    // Copy constructor.
    public QAsnBfdBindVllEdgePw(QAsnBfdBindVllEdgePw inp) {
        // A null resource ID stays null in the copy; otherwise a new one is built with its copy
        // constructor.
        if (inp.poPwFdn != null) {
            poPwFdn = new QAsnUniResID(inp.poPwFdn);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // When poPwFdn is null, nothing is written between opening and closing the SEQUENCE.
        if (poPwFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPwFdn.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The field is read only when isNextOptional reports false for tag (2, 0). When it is
        // absent, poPwFdn is left as it was, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPwFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPwFdn.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // With poPwFdn null, print emits just this opening line and the closing brace at the
        // caller's indent.
        os.println("{ -- SEQUENCE --");

        if (poPwFdn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPwFdn = ");
            poPwFdn.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
