/*
 * Encodes and decodes a request made of a nested LSP test model, a user ID and an optional
 * best-effort integer, all inside one sequence. serialize writes the three members in that order,
 * and deserialize reads them back in the same order, so the two methods must always change
 * together. The optional integer goes on the wire under an implicit tag built from (2, 0), and
 * only when the field is non-null. The number returned when a sequence is opened is handed back to
 * finishedBy to close that same sequence. print writes an indented text form, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnLspTSTModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartLspTSTReq implements FStruct {

    /**
     * Starts as an empty model so that deserialize can fill it in place without a null check.
     */
    public QAsnLspTSTModel oLspTSTModel = new QAsnLspTSTModel();

    /**
     * Stays -1 when the decoder yields no integer for this member.
     */
    public int iUserID = -1;

    /**
     * A null value means the optional member is left out of the encoding and out of the printed
     * form.
     */
    public Integer bestEffort = null;

    public QAsnStartLspTSTReq() {
    }


    /**
     * The nested model is rebuilt through its own copy constructor, so changing the copy's model
     * does not touch arg's; the Integer is immutable, so sharing that reference is enough.
     */
    public QAsnStartLspTSTReq(QAsnStartLspTSTReq arg) {
        oLspTSTModel = new QAsnLspTSTModel(arg.oLspTSTModel);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            bestEffort = arg.bestEffort;
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oLspTSTModel.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            // The implicit tag marks this integer as the optional member; deserialize sets the
            // same tag before it reads it back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort));
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oLspTSTModel.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
                // 5.
                iUserID = bi.intValue();
            }
        }
        // The optional member is read only when the decoder does not report the (2, 0) tag as
        // optional; otherwise bestEffort keeps whatever value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is preset to 0 so it is non-null, and so counts as present, even when the
            // decoder returns no integer.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    bestEffort = bi.intValue();
                }
            }
        }

        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oLspTSTModel = ");
        oLspTSTModel.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print((int) iUserID);
        os.println(',');

        // The optional member is printed only when set, matching its presence on the wire.
        if (bestEffort != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }

        // The closing brace is indented to the caller's level, and no newline follows it, so a
        // parent print can put its own separator after it.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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


};
