/*
 * Holds a user ID, a list of test case entries, a BigInteger identifier and an optional attribute
 * list, encoded as one sequence in that order. The attribute list is written only when non-null,
 * under an implicit tag made by buildTag(2, 0). On decode, a new list is created and filled only
 * when isNextOptional returns false for that same tag. The copy constructor and print likewise
 * treat null as "absent". Because serialize and deserialize walk the fields in the same order, any
 * field change has to be made in both.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSmartPingTestCaseInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartSmartPingReq implements FStruct {
    /**
     * Defaults to -1, and keeps that value when the decoded integer is null.
     */
    public int userID = -1;
    public QAsnSmartPingTestCaseInfoList lstSmartPingTestCaseInfo = new QAsnSmartPingTestCaseInfoList();
    /**
     * Starts null. print calls toString on it, so it must be set before printing.
     */
    public BigInteger smartPingID;
    /**
     * Null means the optional element is absent. Every method checks for null before using it.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnStartSmartPingReq() {
    }

    public QAsnStartSmartPingReq(QAsnStartSmartPingReq arg) {
        this.userID = arg.userID;
        this.lstSmartPingTestCaseInfo = new QAsnSmartPingTestCaseInfoList(arg.lstSmartPingTestCaseInfo);
        // The same BigInteger reference is shared with the source, which causes no aliasing
        // because BigInteger is immutable.
        this.smartPingID = arg.smartPingID;
        // The attribute list is copied only when present, so a copy without one also stays null.
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.lstSmartPingTestCaseInfo.serialize(enc);
        enc.serializeInteger(this.smartPingID);
        // Omitted entirely when null. The implicit tag set just before is what deserialize tests
        // for, so the two buildTag calls must stay equal.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.lstSmartPingTestCaseInfo.deserialize(dec);
        // Unlike userID, there is no fallback here: whatever deserializeInteger returns, including
        // null, is stored directly.
        this.smartPingID = dec.deserializeInteger();
        // A new list is created before decoding because the field may be null on entry. When
        // isNextOptional returns true, the previous value is kept.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * indent is the column of the closing brace, and nested lists receive indent + 2 as their own
     * base.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSmartPingTestCaseInfo = ");
        this.lstSmartPingTestCaseInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("smartPingID = ");
        os.print(this.smartPingID.toString());
        os.println(',');
        // The attribute list line is printed only when the list is present, matching what
        // serialize writes.
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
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
