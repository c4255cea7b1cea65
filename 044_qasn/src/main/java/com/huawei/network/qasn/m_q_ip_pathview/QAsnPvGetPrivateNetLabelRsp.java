/*
 * Carries a response made of an error result, an integer neID and an optional list of private
 * network labels, and converts it to and from the fstru encoding and a text dump. The encoder and
 * decoder walk the fields in the order result, neID, list. The list is written under the tag built
 * from (2, 0x0) only when it is non-null, and it is read only when the decoder reports it present.
 * print nests each child at indent + 2, and toString captures the printed text.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvGetPrivateNetLabelRsp implements FStruct {
    public QAsnPvGetPrivateNetLabelRsp() {
        this.oResult = new QAsnErrInfoReturn();
        this.neID = -1;
        // A null label list means the optional element is absent: nothing is encoded for it and
        // print skips it.
        this.poPrivateNetLabels = null;
    }

    public QAsnPvGetPrivateNetLabelRsp(final QAsnPvGetPrivateNetLabelRsp that) {
        this.oResult = new QAsnErrInfoReturn(that.oResult);
        this.neID = that.neID;
        // The label list is copied through its own copy constructor only when the source has one;
        // otherwise the copy keeps null.
        if (that.poPrivateNetLabels != null) {
            this.poPrivateNetLabels = new QAsnPvPrivateNetLabelInfoList(that.poPrivateNetLabels);
        } // if
    } // constructor(Copy)

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        this.oResult.serialize(enc);
        // neID sits between the result and the optional list, so the decoder reads it before
        // checking for the tag.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (this.poPrivateNetLabels != null) {
            enc.setNextImplicit(enc.buildTag(2, 0x0));
            this.poPrivateNetLabels.serialize(enc);
        } // if
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        BigInteger bi;
        this.oResult.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        } // if
        // The list is created and decoded only when isNextOptional returns false for the tag;
        // otherwise the field keeps its current value, null on a new instance.
        if (!dec.isNextOptional(dec.buildTag(2, 0x0))) {
            this.poPrivateNetLabels = new QAsnPvPrivateNetLabelInfoList();
            dec.setNextImplicit(dec.buildTag(2, 0x0));
            this.poPrivateNetLabels.deserialize(dec);
        } // if
        dec.finishedBy(SEQUENCE_Sel);
    } // deserialize

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("neID = ");
        os.print(this.neID);
        // The comma after neID is printed even when the list is absent, so in that case the dump
        // has a trailing comma before the closing brace.
        os.println(',');
        if (this.poPrivateNetLabels != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            } // for
            os.print("poPrivateNetLabels = ");
            this.poPrivateNetLabels.print(os, indent + 2);
            os.println();
        } // if
        // The closing brace goes at the caller's indent with no newline after it.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        } // for
        os.print('}');
    } // print

    public void print(final PrintStream os) {
        this.print(os, 0);
    } // print

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    } // toString

    public QAsnErrInfoReturn oResult;
    public int neID;
    public QAsnPvPrivateNetLabelInfoList poPrivateNetLabels;

}
