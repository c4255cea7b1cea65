/*
 * Holds a response record and converts it to and from an encoded sequence through the Encoder and
 * Decoder of the FStruct interface, and into indented text for display. serialize and deserialize
 * walk the fields in one fixed order. result, sessionID and testCaseID always come first, then up
 * to four lists, each written only when non-null under its own implicit tag built from (2, 0) up
 * to (2, 3). deserialize relies on that order and those tags to tell which lists are present, so a
 * change to either method must be mirrored in the other. print hands each nested object the indent
 * plus two.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTRptInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTRstInfoList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTStatisticList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryEthSvcLTRsp implements FStruct {
    public QAsnSingleReturn result;
    public byte[] sessionID;
    public int testCaseID;
    public QAsnEthSvcOAMLTRptInfoList poEthSvcOAMLTRptList;
    public QAsnEthSvcOAMLTStatisticList poStatisticList;
    public QAsnEthSvcOAMLTRstInfoList poRstInfoList;
    public QAsnNVSList poExAttrList;

    public QAsnQueryEthSvcLTRsp() {
        this.result = new QAsnSingleReturn();
        // -1 marks testCaseID as unset; it stays -1 after deserialize if the decoder yields no
        // integer.
        this.testCaseID = -1;
        this.poEthSvcOAMLTRptList = null;
        this.poStatisticList = null;
        this.poRstInfoList = null;
        this.poExAttrList = null;
    }

    /**
     * Deep copy: result, sessionID and every present list are rebuilt rather than shared. init and
     * init.sessionID must be non-null because the array length is read directly. Lists that are
     * null in init stay null here by field default.
     */
    public QAsnQueryEthSvcLTRsp(
            QAsnQueryEthSvcLTRsp init) {
        this.result = new QAsnSingleReturn(init.result);
        this.sessionID = new byte[init.sessionID.length];
        System.arraycopy(init.sessionID, 0, this.sessionID, 0, init.sessionID.length);
        this.testCaseID = init.testCaseID;
        if (init.poEthSvcOAMLTRptList != null)
            this.poEthSvcOAMLTRptList =
                    new QAsnEthSvcOAMLTRptInfoList
                            (init.poEthSvcOAMLTRptList);
        if (init.poStatisticList != null)
            this.poStatisticList =
                    new QAsnEthSvcOAMLTStatisticList
                            (init.poStatisticList);
        if (init.poRstInfoList != null)
            this.poRstInfoList =
                    new QAsnEthSvcOAMLTRstInfoList
                            (init.poRstInfoList);
        if (init.poExAttrList != null)
            this.poExAttrList =
                    new QAsnNVSList(init.poExAttrList);
    }

    @Override
    public void serialize(Encoder enc) throws
            FStruException {
        // The handle returned here is passed to finishedBy at the end to close this sequence, so
        // the two calls must stay paired around all field writes.
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        enc.serializeOctetString
                (this.sessionID);
        // The int is widened to BigInteger for the encoder, so the default -1 is written as a
        // negative integer, not skipped.
        enc.serializeInteger(BigInteger.valueOf(this.testCaseID));
        if (this.poEthSvcOAMLTRptList != null) {
            // The implicit tag applies to the next value written, so it must come directly before
            // the list's serialize call. Each optional list has a distinct tag number so the
            // decoder can tell them apart when some are missing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poEthSvcOAMLTRptList.serialize(enc);
        }
        if (this.poStatisticList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poStatisticList.serialize(enc);
        }
        if (this.poRstInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poRstInfoList.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }//end_of_method_serialize

    @Override
    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();

        this.result.deserialize(dec);
        // Fields are read in exactly the order serialize wrote them: result, sessionID,
        // testCaseID.
        this.sessionID = dec.deserializeOctetString();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves testCaseID at its current value, e.g. -1 from the constructor.
        // intValue keeps only the low 32 bits of a larger number.
        if (null != bi) this.testCaseID = bi.intValue();

        // The tags are tested in ascending order (2, 0) to (2, 3), matching serialize. When
        // isNextOptional reports false for a tag, a fresh list is built and decoded; otherwise the
        // field keeps whatever value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poEthSvcOAMLTRptList = new QAsnEthSvcOAMLTRptInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poEthSvcOAMLTRptList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poStatisticList = new QAsnEthSvcOAMLTStatisticList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poStatisticList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poRstInfoList = new QAsnEthSvcOAMLTRstInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poRstInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }//end_of_method_deserialize

    @Override
    public void print(PrintStream os, int ind) {
        // The caller has already printed the field name, so this opening brace starts on the
        // current line and the members follow at ind + 2.
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("result = ");
            this.result.print(os, ind + 2);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("sessionID = ");
            os.print(FStruFormat.convertToString
                    (this.sessionID));
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("testCaseID = ");
            os.print(this.testCaseID);
            os.println(',');
        }
        // Optional lists appear in the text only when non-null, mirroring what serialize writes.
        if (this.poEthSvcOAMLTRptList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poEthSvcOAMLTRptList = ");
            this.poEthSvcOAMLTRptList.print(os, ind + 2);
            os.println(',');
        }
        if (this.poStatisticList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poStatisticList = ");
            this.poStatisticList.print(os, ind + 2);
            os.println(',');
        }
        if (this.poRstInfoList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poRstInfoList = ");
            this.poRstInfoList.print(os, ind + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, ind + 2);
            // This last field ends with a plain newline instead of the comma used after earlier
            // fields.
            os.println();
        }
        {
            // The closing brace is indented to ind with no trailing newline, so an enclosing print
            // can add its own comma or newline.
            int ii;
            for (ii = 0; ii < ind; ii++) os.print(' ');
            os.print('}');
        }
    }//end_of_method_print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print at indent 0 into an in-memory buffer. Closing the PrintStream flushes it
     * before the bytes are turned into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new
                ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
