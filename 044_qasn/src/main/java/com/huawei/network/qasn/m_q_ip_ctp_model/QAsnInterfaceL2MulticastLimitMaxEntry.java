/*
 * One maximum-entry setting: two required integers, then an optional tiny-int list, two optional
 * integers and an optional name/value list, all held as BigInteger or list objects and encoded as
 * one sequence. The required integers are written untagged in order, and each present optional
 * gets a tag numbered 0 to 3 by field position. deserialize reads in exactly that order, so both
 * methods and the tag numbers must change together. A null optional is skipped on encode and stays
 * null on decode unless its tag comes next.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceL2MulticastLimitMaxEntry implements FStruct {

    /**
     * Both this field and poOperType start null on a new object. serialize writes them
     * unconditionally and print calls toString on them, so set both first.
     */
    public BigInteger iMaxEntryCount;
    public BigInteger poOperType;
    public QAsnTinyIntList poVlanIDList = null;
    public BigInteger poExceptAclNo = null;
    public BigInteger poOperMask = null;
    public QAsnNVSList poExAttrList = null;


    public QAsnInterfaceL2MulticastLimitMaxEntry() {
    }


    /**
     * The BigInteger values are shared because they are immutable, while the VLAN list and
     * attribute list are rebuilt from the source's.
     */
    public QAsnInterfaceL2MulticastLimitMaxEntry(QAsnInterfaceL2MulticastLimitMaxEntry arg) {
        iMaxEntryCount = arg.iMaxEntryCount;
        poOperType = arg.poOperType;
        if (arg.poVlanIDList != null) this.poVlanIDList = new QAsnTinyIntList(arg.poVlanIDList);
        if (arg.poExceptAclNo != null) this.poExceptAclNo = arg.poExceptAclNo;
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null) this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    } // copy constructor

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The integers stay BigInteger from end to end, so decoding does not narrow them to 32
        // bits.
        enc.serializeInteger(iMaxEntryCount);
        enc.serializeInteger(poOperType);

        if (this.poVlanIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poVlanIDList.serialize(enc);
        }

        if (this.poExceptAclNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poExceptAclNo);
        }

        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poOperMask);
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    /**
     * Reads the two required integers first, then tests tags 0 to 3 in order. For a stream
     * carrying only tags 0 and 2, the VLAN list and the mask are filled, while the exception
     * number and the attribute list stay null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iMaxEntryCount = dec.deserializeInteger();
        poOperType = dec.deserializeInteger();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poVlanIDList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVlanIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // The decoded value is stored exactly as returned, so if deserializeInteger gives null
            // the field stays null, and serialize and print then treat it as absent.
            this.poExceptAclNo = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Required fields are always printed through toString, and optional ones only when non-null,
     * each on its own line at indent + 2.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iMaxEntryCount = ");
        os.print(iMaxEntryCount.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poOperType = ");
        os.print(poOperType.toString());
        os.println(',');

        if (this.poVlanIDList != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poVlanIDList = ");
            poVlanIDList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExceptAclNo != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExceptAclNo = ");
            os.print(poExceptAclNo.toString());
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
        return;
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
    } // toString
}
