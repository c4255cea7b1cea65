/*
 * Holds the result of a protection status query: a tunnel key, an integer status and a byte-string
 * reason, followed by two optional fields. It encodes these to, and decodes them from, a sequence
 * through the FStru Encoder and Decoder. serialize and deserialize walk the fields in the same
 * fixed order. The optional integer and the optional nested error record travel under implicit
 * tags, so the decoder can tell whether each one is present. print formats the fields as an
 * indented block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnQueryProtectStatusAndReason
 * 查询保护隧道保护原因返回结构
 */
public class QAsnQueryProtectStatusAndReason implements FStruct {

    public QAsnUniResID oTnlKey;    // 主隧道标识
    public int iBackUpStatus;    // 备隧道状态
    public byte[] strSwitchReanson;    // 主备隧道切换原因
    public Integer poiBackUpLspRunStatus;    // 可选，备隧道LSP状态
    public QAsnErrInfo poOperResult;    // 可选，设备上操作返回结果

    {
        // oTnlKey is created here, so serialize and deserialize use it without a null check.
        // strSwitchReanson gets no default and stays null until it is assigned or decoded.
        this.oTnlKey = new QAsnUniResID();
        this.iBackUpStatus = -1;
        this.poiBackUpLspRunStatus = null;
        this.poOperResult = null;
    }

    public QAsnQueryProtectStatusAndReason() {
    }

    /**
     * The key and the error record are copied through their own copy constructors, and the reason
     * bytes are duplicated into a new array.
     */
    public QAsnQueryProtectStatusAndReason(QAsnQueryProtectStatusAndReason arg) {
        /* Copy constructor */
        oTnlKey = new QAsnUniResID(arg.oTnlKey);
        iBackUpStatus = arg.iBackUpStatus;
        // Unlike the optional fields, this array is copied without a null check, so
        // arg.strSwitchReanson must be non-null here.
        strSwitchReanson = new byte[arg.strSwitchReanson.length];
        System.arraycopy(arg.strSwitchReanson, 0, strSwitchReanson, 0,
                         arg.strSwitchReanson.length);
        if (arg.poiBackUpLspRunStatus != null) {
            // Integer is immutable, so the reference is shared.
            poiBackUpLspRunStatus = arg.poiBackUpLspRunStatus;
        }
        if (arg.poOperResult != null) {
            poOperResult = new QAsnErrInfo(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr is passed to finishedBy at the end to close this sequence after every field is
        // written.
        int seq_nr = enc.serializeSequence();

        // The key is encoded first, as a nested structure, ahead of the scalar fields.
        oTnlKey.serialize(enc);


        enc.serializeInteger(java.math.BigInteger.valueOf((long) iBackUpStatus));
        // The reason bytes are written untagged right after the status, so deserialize must read
        // them at the same position.
        enc.serializeOctetString(strSwitchReanson);

        if (poiBackUpLspRunStatus != null) {
            // The implicit tag applies only to the next value, and (2, 0) versus (2, 1) tells the
            // two optional fields apart on decoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.
                                 BigInteger.valueOf((long) poiBackUpLspRunStatus.intValue()));
        }

        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decodes into the key object made by the initializer, so no allocation is needed for this
        // mandatory field.
        oTnlKey.deserialize(dec);


        java.math.BigInteger tmpBigInteger;
        tmpBigInteger = dec.deserializeInteger();
        // A null result keeps the previous value, -1 on a fresh object. intValue keeps only the
        // low 32 bits of a larger number.
        if (null != tmpBigInteger) {
            this.iBackUpStatus = tmpBigInteger.intValue();
        }
        // Assigned directly, so whatever the decoder returns replaces the field.
        this.strSwitchReanson = dec.deserializeOctetString();

        // Read only when isNextOptional returns false. The field is first set to 0, so a present
        // tag whose integer decodes as null yields 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poiBackUpLspRunStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger tmpBigInteger1;
            tmpBigInteger1 = dec.deserializeInteger();
            if (null != tmpBigInteger1) {
                this.poiBackUpLspRunStatus = tmpBigInteger1.intValue();
            }

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new error record is created for each decode, so an earlier poOperResult is
            // replaced, not merged.
            this.poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oTnlKey = ");
        // The key prints its own nested block at indent + 2, and the comma follows that block's
        // closing brace.
        oTnlKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iBackUpStatus = ");
        os.print(iBackUpStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSwitchReanson = ");
        os.print(net.quarania.util.FStruFormat.convertToString(
                strSwitchReanson));
        os.println(',');
        // Optional fields appear only when non-null, matching what serialize writes.
        if (poiBackUpLspRunStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiBackUpLspRunStatus = ");
            os.print(poiBackUpLspRunStatus.toString());
            os.println(',');
        }

        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public java.lang.String toString() {
        // print output is collected in memory. Closing the stream flushes it before the bytes
        // become a String in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        this.print(ps);

        ps.close();
        return baos.toString();
    }

}
