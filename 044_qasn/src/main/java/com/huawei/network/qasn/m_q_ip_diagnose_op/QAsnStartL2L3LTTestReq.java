package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTestList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Wire order is userID, optional poBestEffort, lstTest, sessionID; sessionID comes last here,
 * unlike the LB request.
 */
public class QAsnStartL2L3LTTestReq implements FStruct {

    /**
     * Stays -1 after decoding when the decoded integer is null.
     */
    public int        userID          = -1;
    public Integer poBestEffort = null;
    public QAsnL2L3LTTestList lstTest = new QAsnL2L3LTTestList();
    public byte[]     sessionID;

    // Empty constructor
    public QAsnStartL2L3LTTestReq() {
    }

    /**
     *  Copy constructor
     *
     *  @param  arg     Structure to be copied
     */
    public QAsnStartL2L3LTTestReq(final QAsnStartL2L3LTTestReq arg) {
        userID = arg.userID;
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }

        lstTest =  new QAsnL2L3LTTestList(arg.lstTest);
        // Throws NullPointerException if the source sessionID is null.
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
    }

    /**
     *  Serialize method
     *
     *  @param  enc     the encoder used to serialize the structure
     *  @exception FStruException
     *
     */
    public void serialize(Encoder enc)
    throws FStruException {
        // encode the generic sequence header
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // Only a non-null value is written, marked with implicit tag [2,0].
        if (null != poBestEffort) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }
        lstTest.serialize(enc);
        enc.serializeOctetString(sessionID);
        enc.finishedBy(seq_nr);
    }

    /**
     *  Deserialize method
     *
     *  @param dec      the decoder used to deserialize the structure
     *  @exception FStruException
     *
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        // start of Sequence
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();

        if (null != bi) {
            userID = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Falls back to 0 when the tag is present but no integer decodes.
            poBestEffort = 0;
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poBestEffort = bi.intValue();
            }
        }

        // lstTest is decoded before sessionID, matching serialize; swapping them breaks decoding.
        lstTest.deserialize(dec);
        sessionID = dec.deserializeOctetString();

        // end of Sequence
        dec.finishedBy(seq_nr);
    }

    /**
     *  Print method
     *
     *  @param  os      the stream where the struct has to be printed to
     *  @param  indent  level of indentation
     *
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");

        os.print(userID);
        os.println(',');

        if (null != poBestEffort) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");

            os.print(poBestEffort.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTest = ");

        lstTest.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  Default print method (using 0 as indent-level)
     *
     *  @param  os      the stream where the struct has to be printed to
     *
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     *  return this object as a printable string  
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
