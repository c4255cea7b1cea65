/*
 * Holds a MEG query request made of a TPOAM key list, the operator's user number, an optional
 * run-status flag and an optional extension attribute list, and moves it to and from the fstru
 * encoded form. Unlike the NE-based request, the key list comes first and the two optional fields
 * sit together at the end, tagged (2, 0) and (2, 1). serialize and deserialize must keep that
 * exact order and those tag pairs in step. print writes an indented text view, and toString
 * returns that view as a String.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnQueryMEGReq : SEQUENCE
 */
public class QAsnQueryMEGReq implements FStruct {
    /** TPOAM Key查询条件 QAsnTPOamResKeyList */
    public QAsnTPOamResKeyList oKeys = new QAsnTPOamResKeyList();

    /** 操作者用户编号 INTEGER */
    public int userID = -1;

    /** 是否只查询状态运行的业务 INTEGER (OPTIONAL) */
    public Integer poIgnoreRunStatus = null;

    /** 扩展属性列表 QAsnNVSList (OPTIONAL) */
    public QAsnNVSList poExAttrList = null;

    /**
     * constructor for QAsnQueryMEGReq.
     */
    public QAsnQueryMEGReq() {
    }

    /**
     * constructor for QAsnQueryMEGReq.
     * 
     * @param arg
     *            QAsnQueryMEGReq
     */
    public QAsnQueryMEGReq(QAsnQueryMEGReq arg) {
        // The key list is rebuilt through QAsnTPOamResKeyList's copy constructor; userID and the
        // immutable Integer are copied directly.
        oKeys = new QAsnTPOamResKeyList(arg.oKeys);
        userID = arg.userID;
        if (arg.poIgnoreRunStatus != null) {
            poIgnoreRunStatus = arg.poIgnoreRunStatus;
        }
        if (arg.poExAttrList != null) {
            // The extension list gets its own copy, so changes to the copy do not reach arg
            // through this field.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * serializes this SEQUENCE structure using the given encoder.
     * 
     * @param enc
     *            the encoder stream
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr ties this sequence's start to finishedBy, and every member including nested oKeys
        // must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        this.oKeys.serialize(enc);
        // userID is always written, even when it still holds the default -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (this.poIgnoreRunStatus != null) {
            // The two optionals carry distinct tags so either may be omitted without the decoder
            // confusing one for the other.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poIgnoreRunStatus));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Prepares to deserialize the SEQUENCE structure.
     * 
     * @param dec
     *            Decoder 解码器
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oKeys.deserialize(dec);
        // A null result leaves userID unchanged rather than failing.
        BigInteger userIdValue = dec.deserializeInteger();
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        // Presence is tested by tag before reading; an absent field leaves poIgnoreRunStatus as it
        // was, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so a present but null-decoded integer yields 0.
            this.poIgnoreRunStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger ignoreRunStatusValue = dec.deserializeInteger();
            if (null != ignoreRunStatusValue) {
                this.poIgnoreRunStatus = ignoreRunStatusValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh list is created before decoding so its contents come only from this message.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * prints out the content of this SEQUENCE structure.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oKeys = ");
        // The nested key list prints at indent + 2 so its members line up one level deeper than
        // this sequence's.
        this.oKeys.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (this.poIgnoreRunStatus != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poIgnoreRunStatus = ");
            os.print(this.poIgnoreRunStatus.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            // The last optional ends with a plain newline instead of a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * prints out the content of this SEQUENCE structure.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * encodes and returns this structure as string.
     * 
     * @return result
     */
    @Override
    public String toString() {
        // The PrintStream is closed before reading the buffer so all printed text is flushed into
        // it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
