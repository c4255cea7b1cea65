/*
 * Holds one SR policy trace report and moves it to and from an FStru encoder or decoder as a
 * single sequence. The sequence carries the test case ID, test case OID, session ID, an optional
 * SR policy FDN, the finished flag, the multipath trace list and the result. serialize and
 * deserialize walk these fields in the same fixed order. The optional FDN is written only when
 * non-null, under implicit tag (2, 0), and deserialize checks for that tag at the same position.
 * print renders the fields as an indented text block, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnMultiPathTracertList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrPolicyTracertRpt implements FStruct {

    /**
     * The value -1 is kept after decoding if the decoder yields no integer for this field.
     */
    public int        testCaseID      = -1;
    public byte[]     testCaseOID;
    public byte[]     sessionID;
    public QAsnUniResID srpolicyFDN = null;
    public boolean    finished;
    public QAsnMultiPathTracertList multiPathTracertList = new QAsnMultiPathTracertList();
    public QAsnSingleReturn result = new QAsnSingleReturn();

    // Empty constructor
    public QAsnSrPolicyTracertRpt() {
    }

    /**
     *  Copy constructor
     *
     *  @param  arg     Structure to be copied
     */
    public QAsnSrPolicyTracertRpt(final QAsnSrPolicyTracertRpt arg) {
        testCaseID = arg.testCaseID;
        // Both byte arrays are copied into fresh arrays, so the copy and the source share no
        // buffer. Reading the length of a null array throws NullPointerException, so arg must hold
        // non-null arrays.
        testCaseOID = new byte[arg.testCaseOID.length];
        System.arraycopy(arg.testCaseOID, 0, testCaseOID, 0, arg.testCaseOID.length);
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);

        // When the source has no FDN, the copy's FDN stays null too, so the copy's serialize also
        // omits it.
        if (arg.srpolicyFDN != null) {
            srpolicyFDN = new QAsnUniResID(arg.srpolicyFDN);
        }

        finished = arg.finished;
        multiPathTracertList =  new QAsnMultiPathTracertList(arg.multiPathTracertList);
        result = new QAsnSingleReturn(arg.result);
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
        // This field order must match deserialize exactly. The decoder reads by position, so
        // swapping two lines would misread every later field.
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeOctetString(testCaseOID);

        enc.serializeOctetString(sessionID);

        if (null != srpolicyFDN) {
            // The implicit tag replaces the nested structure's own tag for the next element, so
            // the decoder can recognise this optional field by tag (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            srpolicyFDN.serialize(enc);
        }

        enc.serializeBoolean(finished);
        multiPathTracertList.serialize(enc);
        result.serialize(enc);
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
            // intValue keeps only the low 32 bits, so a wire value outside the int range wraps
            // instead of failing.
            testCaseID = bi.intValue();
        }

        testCaseOID = dec.deserializeOctetString();

        sessionID = dec.deserializeOctetString();

        // A new FDN is built only when this check on tag (2, 0) returns false. Otherwise
        // srpolicyFDN keeps its prior value, which is null on a fresh object. The implicit tag is
        // set again before decoding so the nested decode expects it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            srpolicyFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            srpolicyFDN.deserialize(dec);
        }

        finished = dec.deserializeBoolean();
        multiPathTracertList.deserialize(dec);
        result.deserialize(dec);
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

        // Each field line is indented by indent + 2 spaces. For example, indent 0 gives "
        // testCaseID = -1,".
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");

        os.print(testCaseID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseOID = ");

        os.print(FStruFormat.convertToString(testCaseOID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        // The FDN line is left out entirely when the field is null, matching the encoded form.
        if (null != srpolicyFDN) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("srpolicyFDN = ");

            srpolicyFDN.print(os, indent + 2);
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("finished = ");

        os.print(finished);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("multiPathTracertList = ");
        multiPathTracertList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // result is the last field, so its line ends with a bare newline instead of a comma.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so a caller that nests this output adds its own
        // separator.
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
        // Closing the PrintStream flushes it before the buffer is read, and baos.toString decodes
        // the text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
