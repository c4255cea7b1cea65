/*
 * Holds an optional ICMP type, ICMP code and extra-attribute list, and moves them through an fstru
 * Encoder/Decoder as one sequence. serialize writes only the non-null fields, each under its own
 * implicit tag, and deserialize reads each tag back in the same order. print and toString render
 * the same fields as indented text for logging.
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

public class QAsnAclRuleIcmpInfo implements FStruct {
    public BigInteger poiIcmpType;
    public BigInteger poiIcmpCode;
    public QAsnNVSList poExAttrList;

    public QAsnAclRuleIcmpInfo() {
        poiIcmpType = null;
        poiIcmpCode = null;
        poExAttrList = null;
    }

    /**
     * BigInteger values are immutable, so sharing them with arg is harmless; the attribute list is
     * rebuilt through QAsnNVSList's copy constructor, so the two objects do not share that list.
     */
    public QAsnAclRuleIcmpInfo(QAsnAclRuleIcmpInfo arg) {
        poiIcmpType = null;
        poiIcmpCode = null;
        poExAttrList = null;
        if (arg.poiIcmpType != null)
            poiIcmpType = arg.poiIcmpType;
        if (arg.poiIcmpCode != null)
            poiIcmpCode = arg.poiIcmpCode;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    /**
     * A null field is skipped entirely rather than encoded as empty. The tags go up in field
     * order: buildTag(2, 0) for the type, 1 for the code and 2 for the list.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (poiIcmpType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiIcmpType);
        }
        if (poiIcmpCode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiIcmpCode);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * A field is read only when isNextOptional reports false for its tag. Otherwise it keeps its
     * current value, which is null on a freshly built object but stale if this object is reused.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiIcmpType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiIcmpCode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace gets no indent because the caller has already placed the cursor. With
     * poiIcmpType 8, other fields null and indent 0, the output is "{ -- SEQUENCE --", then "
     * poiIcmpType = 8,", then "}" with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poiIcmpType != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiIcmpType = ");
            os.print(poiIcmpType.toString());
            os.println(',');
        }
        if (poiIcmpCode != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiIcmpCode = ");
            os.print(poiIcmpCode.toString());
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
