/*
 * Holds a traceroute report record: a nested trace list, a nested return result, a finished flag,
 * a session ID, a test case ID and two optional extras (a name-info structure and an OID byte
 * string). serialize writes these as one sequence in a fixed order and deserialize reads them back
 * in the same order, so the two methods must change together. Each optional field is written only
 * when non-null, under its own implicit tag. print renders the fields as indented text, and
 * toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnDiagTestCaseNameInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracertList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnTracertRpt implements FStruct {

    public QAsnTracertList tracertList;
    public QAsnSingleReturn result;
    /**
     * Integer fields start at -1 so a caller can tell an unset value apart from a decoded one.
     */
    public int finished;
    /**
     * No constructor assigns this, so it stays null until deserialize or the caller fills it.
     * serialize and the copy constructor both read it directly.
     */
    public byte[] sessionID;
    // 诊断测试任务ID
    public int testCaseID;
    // 诊断测试任务名称 (可选)
    public QAsnDiagTestCaseNameInfo poTestCaseNameInfo;
    // 可选
    public byte[] testCaseOID;

    /**
     * The nested structures are created up front because deserialize fills tracertList and result
     * in place instead of allocating them.
     */
    public QAsnL3vpnTracertRpt() {
        tracertList = new QAsnTracertList();
        result = new QAsnSingleReturn();
        finished = -1;
        testCaseID = -1;
        poTestCaseNameInfo = null;
        testCaseOID = null;
    }

    /**
     * Makes a deep copy. The nested structures and byte arrays are duplicated, so changing the
     * copy leaves arg unchanged. arg.sessionID must be non-null because its length is read
     * unconditionally. The optional fields stay null when arg's are null.
     */
    public QAsnL3vpnTracertRpt (QAsnL3vpnTracertRpt arg) {
        tracertList = new QAsnTracertList(arg.tracertList);
        result = new QAsnSingleReturn(arg.result);
        finished = arg.finished;

        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);

        testCaseID = arg.testCaseID;

        // 诊断测试任务名称
        if (arg.poTestCaseNameInfo != null) {
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo(arg.poTestCaseNameInfo);
        }

        if (arg.testCaseOID != null) {
            testCaseOID = new byte[arg.testCaseOID.length];
            System.arraycopy(arg.testCaseOID, 0, testCaseOID, 0, arg.testCaseOID.length);
        }
    }

    /**
     * The write order is tracertList, result, finished, sessionID, testCaseID, then the optional
     * fields with tags (2,0) and (2,1). deserialize reads in exactly this order, and the tags must
     * match there.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        tracertList.serialize(enc);
        result.serialize(enc);

        // The encoder takes BigInteger, so the int is widened. For example, the default -1 is
        // written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(finished));

        enc.serializeOctetString(sessionID);
        enc.serializeInteger(BigInteger.valueOf(testCaseID));

        // 诊断测试任务名称
        if (poTestCaseNameInfo != null) {
            // The implicit tag is set immediately before the element it labels. This lets the
            // decoder detect the optional element by tag; without it, an absent first option could
            // not be told from a present second one.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poTestCaseNameInfo.serialize(enc);
        }
        if (testCaseOID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(testCaseOID);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place, in the same order as serialize. Fields the stream does not
     * supply keep whatever value they already had.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        tracertList.deserialize(dec);
        result.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        // If the decoder returns null, finished keeps its previous value, for example -1 after the
        // default constructor.
        if (null != bi) {
            finished = bi.intValue();
        }

        sessionID = dec.deserializeOctetString();

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            testCaseID = bi1.intValue();
        }

        // 诊断测试任务名称
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new name-info object is created only when the element is present, so the field
            // stays null when it is absent.
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTestCaseNameInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            testCaseOID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent+2 and followed by a comma. Nested
     * structures get indent+2 so their own contents nest one level deeper. The closing brace is
     * indented by indent and has no trailing newline, so an enclosing print can append its own
     * separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("tracertList = ");

        tracertList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");

        result.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("finished = ");

        os.print(finished);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("testCaseID = ");

        os.print(testCaseID);
        os.println(',');
        // 诊断测试任务名称
        if (poTestCaseNameInfo != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTestCaseNameInfo = ");

            poTestCaseNameInfo.print(os, indent+2);
            os.println(',');
        }
        // The OID line ends with a plain newline instead of a comma.
        if (testCaseOID != null)
        {
            for (int ii = 0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("testCaseOID = ");

            os.print(FStruFormat.convertToString(testCaseOID));
        os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Reuses print through an in-memory stream. The bytes become text with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
