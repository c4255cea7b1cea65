/*
 * Models one interface-bound ACL rule: a mandatory rule ID plus optional action, active flag,
 * interface description, match-all flag, log flag, time-range name and extra attributes. The rule
 * moves through the fstru Encoder/Decoder as a sequence. serialize writes the rule ID first and
 * untagged, then each non-null optional field under implicit tags 0 to 6. deserialize consumes the
 * fields in that same order. print and toString render the same content as indented text, and
 * QAsnAclRuleIfStandInfoList encodes, decodes and prints these objects one after another.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAclRuleIfStandInfo implements FStruct {
    /**
     * Required field with no null guard. serialize passes it straight to serializeInteger, and
     * print calls iRuleID.toString(), which throws NullPointerException if it was never set, so
     * assign it before either call.
     */
    public BigInteger iRuleID;
    public BigInteger poiAction;
    public BigInteger poisActive;
    public byte[] postrIfDesc;
    public BigInteger poIsMatchAllIf;
    public BigInteger poIsLog;
    public byte[] postrTimeRange;
    public QAsnNVSList poExAttrList;

    /**
     * iRuleID is not assigned here and so starts as null like the rest; the other null assignments
     * only restate Java's defaults.
     */
    public QAsnAclRuleIfStandInfo() {
        poiAction = null;
        poisActive = null;
        postrIfDesc = null;
        poIsMatchAllIf = null;
        poIsLog = null;
        postrTimeRange = null;
        poExAttrList = null;
    }

    /**
     * The byte arrays are copied element by element, so later edits to arg's arrays do not reach
     * this object. BigIntegers and iRuleID are shared, which is harmless because BigInteger is
     * immutable.
     */
    public QAsnAclRuleIfStandInfo(QAsnAclRuleIfStandInfo arg) {
        poiAction = null;
        poisActive = null;
        postrIfDesc = null;
        poIsMatchAllIf = null;
        poIsLog = null;
        postrTimeRange = null;
        poExAttrList = null;
        iRuleID = arg.iRuleID;
        if (arg.poiAction != null)
            poiAction = arg.poiAction;
        if (arg.poisActive != null)
            poisActive = arg.poisActive;
        if (arg.postrIfDesc != null) {
            postrIfDesc = new byte[arg.postrIfDesc.length];
            System.arraycopy(arg.postrIfDesc, 0, postrIfDesc, 0, arg.postrIfDesc.length);
        }
        if (arg.poIsMatchAllIf != null)
            poIsMatchAllIf = arg.poIsMatchAllIf;
        if (arg.poIsLog != null)
            poIsLog = arg.poIsLog;
        if (arg.postrTimeRange != null) {
            postrTimeRange = new byte[arg.postrTimeRange.length];
            System.arraycopy(arg.postrTimeRange, 0, postrTimeRange, 0, arg.postrTimeRange.length);
        }
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Written before any optional field and with no setNextImplicit, so it keeps the encoder's
        // default integer tag. Its position first in the sequence is what lets deserialize read it
        // unconditionally.
        enc.serializeInteger(iRuleID);
        if (poiAction != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiAction);
        }
        if (poisActive != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poisActive);
        }
        if (postrIfDesc != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrIfDesc);
        }
        if (poIsMatchAllIf != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poIsMatchAllIf);
        }
        if (poIsLog != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poIsLog);
        }
        if (postrTimeRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrTimeRange);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Each optional field is read only when isNextOptional returns false for its tag, and the
     * checks run in the same ascending tag order serialize uses. An absent field keeps its prior
     * value, so decoding into a reused object can leave stale data behind.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Read without any presence check, mirroring serialize, which always writes this integer
        // first.
        iRuleID = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiAction = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poisActive = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrIfDesc = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poIsMatchAllIf = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poIsLog = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrTimeRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every present field, including the last scalar one, ends its line with a comma. For example,
     * iRuleID 5 with only poIsLog 1 set prints "iRuleID = 5," and then "poIsLog = 1,", each
     * indented two spaces beyond indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRuleID = ");
        os.print(iRuleID.toString());
        os.println(',');
        if (poiAction != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiAction = ");
            os.print(poiAction.toString());
            os.println(',');
        }
        if (poisActive != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poisActive = ");
            os.print(poisActive.toString());
            os.println(',');
        }
        if (postrIfDesc != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrIfDesc = ");
            // The byte array is not printed raw; it goes through FStruFormat.convertToString.
            // postrTimeRange below is handled the same way.
            os.print(FStruFormat.convertToString(postrIfDesc));
            os.println(',');
        }
        if (poIsMatchAllIf != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIsMatchAllIf = ");
            os.print(poIsMatchAllIf.toString());
            os.println(',');
        }
        if (poIsLog != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIsLog = ");
            os.print(poIsLog.toString());
            os.println(',');
        }
        if (postrTimeRange != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrTimeRange = ");
            os.print(FStruFormat.convertToString(postrTimeRange));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in memory. Both the PrintStream and baos.toString use the platform
     * default charset, so any non-ASCII bytes in the octet strings may render differently on other
     * hosts.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
