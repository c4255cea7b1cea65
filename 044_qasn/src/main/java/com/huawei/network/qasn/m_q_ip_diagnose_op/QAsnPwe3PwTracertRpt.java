/*
 * Encodes and decodes a pseudowire traceroute report as an ASN.1-style sequence through the
 * FStruct encoder and decoder, and renders it as indented text. serialize and deserialize walk the
 * fields in the same fixed order: result, pwTracertResult, finished, sessionID and testCaseID,
 * then two optional fields under context tags (2,0) and (2,1). A null optional field means it is
 * absent on the wire. print(os, indent) builds the text form, and print(os) and toString wrap it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnDiagTestCaseNameInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwTracertResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwe3PwTracertRpt implements FStruct {
    /**
     * Creates a new empty instance.
     */
    public QAsnPwe3PwTracertRpt() {
        // Mandatory nested parts are allocated here so that deserialize can fill them in place.
        // Optional fields stay null, which serialize treats as absent.
        result = new QAsnSingleReturn();
        pwTracertResult = new QAsnPwTracertResult();
    }

    /**
     * Deep copy: nested parts are rebuilt through their own copy constructors and byte arrays are
     * duplicated, so the two instances share no mutable state.
     */
    public QAsnPwe3PwTracertRpt(QAsnPwe3PwTracertRpt arg) {
        result = new QAsnSingleReturn(arg.result);
        pwTracertResult = new QAsnPwTracertResult(arg.pwTracertResult);
        finished = arg.finished;
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        testCaseID = arg.testCaseID;
        if (arg.poTestCaseNameInfo != null) {
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo(arg.poTestCaseNameInfo);
        }
        if (arg.poNepwkey != null) {
            poNepwkey = new byte[arg.poNepwkey.length];
            System.arraycopy(arg.poNepwkey, 0, poNepwkey, 0, arg.poNepwkey.length);
        }
    }

    /**
     * Encodes an instance of this type.
     *
     * @param enc
     *            the encoder to use.
     * @exception FStruException
     *
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned handle must be passed to finishedBy after the last field so the encoder can
        // close this sequence.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        pwTracertResult.serialize(enc);

        enc.serializeBoolean(finished);

        enc.serializeOctetString(sessionID);

        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        if (poTestCaseNameInfo != null) {
            // The implicit tag must be set just before the nested serialize call, so the field is
            // written under context tag (2,0) instead of its own tag. The decoder relies on that
            // tag to tell it is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poTestCaseNameInfo.serialize(enc);
        }
        if (poNepwkey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poNepwkey);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes an instance of this type.
     *
     * @param dec
     *            the decoder to use.
     * @exception FStruException
     *
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        pwTracertResult.deserialize(dec);

        finished = dec.deserializeBoolean();

        sessionID = dec.deserializeOctetString();

        {
            // If the decoder yields null, testCaseID keeps its earlier value (-1 on a fresh
            // instance). BigInteger.intValue keeps only the low 32 bits, so 2^32+5 becomes 5.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                testCaseID = bi.intValue();
        }
        // The field is read only when isNextOptional returns false for tag (2,0). Otherwise
        // poTestCaseNameInfo keeps its prior value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo();
            // This mirrors the implicit tag set in serialize. Without it, the nested decoder would
            // expect its own tag and fail to match the (2,0) element.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTestCaseNameInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poNepwkey = dec.deserializeOctetString();
        }

        // This closes the sequence opened by deserializeSequence, using the handle it returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the content of this instance to the specified PrintStream. Internally used by other print methods.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     * @param indent
     *            An indentation value.
     */
    public void print(PrintStream os, int indent) {
        // The caller has already printed the label, so the opening brace continues that line.
        // Nested parts get indent + 2 so their contents sit one level deeper.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwTracertResult = ");
        pwTracertResult.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("finished = ");
        os.print(finished);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');

        // Absent optional fields are skipped entirely, so no line is printed for a null field.
        if (poTestCaseNameInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTestCaseNameInfo = ");
            poTestCaseNameInfo.print(os, indent + 2);
            os.println(',');
        }
        if (poNepwkey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poNepwkey = ");
            os.print(FStruFormat.convertToString(poNepwkey));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace is printed without a newline, so an enclosing print can append its own
        // comma or line break.
        os.print('}');
    }

    /**
     * Writes the content of this instance to the specified PrintStream.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns the content of this instance as a String.
     *
     * @return the content of this instance.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes any buffered text into baos before it is read.
        ps.close();
        return baos.toString();
    }

    public QAsnSingleReturn result = null;
    public QAsnPwTracertResult pwTracertResult = null;
    public boolean finished = false;
    public byte[] sessionID = null;
    /**
     * -1 is the value left when no integer has been decoded.
     */
    public int testCaseID = -1;
    public QAsnDiagTestCaseNameInfo poTestCaseNameInfo = null;
    public byte[] poNepwkey = null;

}
