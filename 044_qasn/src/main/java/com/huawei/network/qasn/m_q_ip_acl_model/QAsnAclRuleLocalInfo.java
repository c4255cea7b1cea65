/*
 * Describes the local side of an ACL rule, all optional: user mode type, IP and wildcard bytes,
 * user-group name, an operator with left and right ports, and extra attributes. serialize writes
 * each non-null field under implicit tags 0 to 7 in declaration order inside one sequence, and
 * deserialize reads the tags back in that order. print and toString render the same fields as
 * indented text, and the copy constructor duplicates an instance without sharing its byte arrays.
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

public class QAsnAclRuleLocalInfo implements FStruct {
    /**
     * Every field here may be null, and null means the field is absent: it is neither encoded nor
     * printed.
     */
    public BigInteger poUserModeType;
    public byte[] postrIP;
    public byte[] postrWild;
    public byte[] postrUserGroupName;
    public BigInteger poiOper;
    public BigInteger poiLeftPort;
    public BigInteger poiRightPort;
    public QAsnNVSList poExAttrList;

    public QAsnAclRuleLocalInfo() {
        poUserModeType = null;
        postrIP = null;
        postrWild = null;
        postrUserGroupName = null;
        poiOper = null;
        poiLeftPort = null;
        poiRightPort = null;
        poExAttrList = null;
    }

    /**
     * The three byte arrays get fresh copies of arg's contents, while the BigIntegers are shared
     * because they are immutable. The attribute list goes through QAsnNVSList's copy constructor,
     * so the two objects do not share it.
     */
    public QAsnAclRuleLocalInfo(QAsnAclRuleLocalInfo arg) {
        poUserModeType = null;
        postrIP = null;
        postrWild = null;
        postrUserGroupName = null;
        poiOper = null;
        poiLeftPort = null;
        poiRightPort = null;
        poExAttrList = null;
        if (arg.poUserModeType != null)
            poUserModeType = arg.poUserModeType;
        if (arg.postrIP != null) {
            postrIP = new byte[arg.postrIP.length];
            System.arraycopy(arg.postrIP, 0, postrIP, 0, arg.postrIP.length);
        }
        if (arg.postrWild != null) {
            postrWild = new byte[arg.postrWild.length];
            System.arraycopy(arg.postrWild, 0, postrWild, 0,
                    arg.postrWild.length);
        }
        if (arg.postrUserGroupName != null) {
            postrUserGroupName = new byte[arg.postrUserGroupName.length];
            System.arraycopy(arg.postrUserGroupName, 0, postrUserGroupName, 0,
                    arg.postrUserGroupName.length);
        }
        if (arg.poiOper != null)
            poiOper = arg.poiOper;
        if (arg.poiLeftPort != null)
            poiLeftPort = arg.poiLeftPort;
        if (arg.poiRightPort != null)
            poiRightPort = arg.poiRightPort;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    /**
     * Tag numbers follow field order, from buildTag(2, 0) for poUserModeType to buildTag(2, 7) for
     * poExAttrList. If only postrIP and poiLeftPort are set, just tags 1 and 5 appear in the
     * output.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (poUserModeType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poUserModeType);
        }
        if (postrIP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrIP);
        }
        if (postrWild != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrWild);
        }
        if (postrUserGroupName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrUserGroupName);
        }
        if (poiOper != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiOper);
        }
        if (poiLeftPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poiLeftPort);
        }
        if (poiRightPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poiRightPort);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * The presence checks run in the same ascending tag order serialize uses, so inserting or
     * reordering a field means changing both methods in step. A field whose tag is reported absent
     * keeps whatever value this object already held.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poUserModeType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrIP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrWild = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrUserGroupName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiOper = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiLeftPort = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiRightPort = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            // The list is created only when its tag is present, so after decoding from a fresh
            // object poExAttrList stays null if the attributes were absent.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2 and only poiOper 1 set, this prints "{ -- SEQUENCE --", then "    poiOper =
     * 1," indented by four spaces, then "  }" indented by two. The caller supplies whatever
     * precedes the opening brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poUserModeType != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poUserModeType = ");
            os.print(poUserModeType.toString());
            os.println(',');
        }
        if (postrIP != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrIP = ");
            os.print(FStruFormat.convertToString(postrIP));
            os.println(',');
        }
        if (postrWild != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrWild = ");
            os.print(FStruFormat.convertToString(postrWild));
            os.println(',');
        }
        if (postrUserGroupName != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrUserGroupName = ");
            os.print(FStruFormat.convertToString(postrUserGroupName));
            os.println(',');
        }
        if (poiOper != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiOper = ");
            os.print(poiOper.toString());
            os.println(',');
        }
        if (poiLeftPort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiLeftPort = ");
            os.print(poiLeftPort.toString());
            os.println(',');
        }
        if (poiRightPort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiRightPort = ");
            os.print(poiRightPort.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            // The nested list is printed at the deeper indent and then followed by a plain newline
            // instead of a comma, unlike the scalar fields.
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace is aligned to indent and printed without a newline, so a containing
        // printer can follow it with a comma or a line end.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders at indent 0 into memory and decodes the bytes with the platform default charset, so
     * the octet-string text may differ between hosts.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
