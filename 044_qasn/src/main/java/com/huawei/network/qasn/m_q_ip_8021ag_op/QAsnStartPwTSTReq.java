/*
 * Encodes and decodes a request holding a nested pseudowire test model, a user ID and an optional
 * best-effort integer, as one sequence. The model, the integer and the optional value are written
 * and read in the same order on both sides, and the optional value is tagged with (2, 0) so the
 * decoder can tell whether it is there. The number returned by serializeSequence and by
 * deserializeSequence closes the same sequence through finishedBy. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnPwTSTModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartPwTSTReq implements FStruct {


    public QAsnPwTSTModel oPwTSTModel = new QAsnPwTSTModel();

    /**
     * Stays -1 if no integer is decoded.
     */
    public int iUserID = -1;

    /**
     * Null means the optional member is neither encoded nor printed.
     */
    public Integer bestEffort = null;

    public QAsnStartPwTSTReq() {
    }


    /**
     * The model gets its own copy, while the immutable Integer is shared.
     */
    public QAsnStartPwTSTReq(QAsnStartPwTSTReq arg) {
        oPwTSTModel = new QAsnPwTSTModel(arg.oPwTSTModel);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            bestEffort = arg.bestEffort;
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oPwTSTModel.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            // deserialize must set this same implicit tag before it reads the value back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort));
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oPwTSTModel.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue truncates to 32 bits, so 2^32 + 7 becomes 7.
                iUserID = bi.intValue();
            }
        }
        // When the decoder reports the tag as optional, nothing is read and bestEffort keeps its
        // earlier value, including a value set before deserialize was called.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 makes the member count as present even if the decoder returns a null
            // integer.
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
        os.print("oPwTSTModel = ");
        oPwTSTModel.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print((int) iUserID);
        os.println(',');

        // Printed only when set, so the iUserID line above keeps its trailing comma either way.
        if (bestEffort != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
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


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }


};
