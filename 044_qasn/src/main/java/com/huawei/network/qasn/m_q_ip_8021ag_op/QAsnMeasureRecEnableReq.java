/*
 * Carries one request record of fifteen required integers, two required byte arrays and four
 * optional fields, and converts it to and from the fstru encoding. serialize writes the required
 * fields in declaration order and then each optional field that is non-null under its own implicit
 * tag, built from (2, 0) up to (2, 3); deserialize reads in the same order and decodes an optional
 * field only when isNextOptional returns false for that field's tag. print lists the required
 * fields always and the optional ones only when set, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Integer fields start at -1 and keep that value when never set or when the decoder yields null
 * for them; the two required byte arrays start null, and the four optional fields stay null until
 * set or decoded.
 */
public class QAsnMeasureRecEnableReq implements FStruct {
    /**
     * 设备的ID
     */

    public int iNEID = -1;
    /**
     * 网元用户的ID
     */

    public int iUserID = -1;
    /**
     * 维护域名称
     */

    public byte[] strMDName;
    /**
     * 维护联盟名称
     */

    public byte[] strMAName;
    /**
     * 要使能测量的MEP的ID
     */

    public int iMepID = -1;
    /**
     * 是否使能单向时延测量
     */

    public int iEnableOneDelayReceive = -1;
    /**
     * 是否使能单向时延测量(C)
     */

    public int iEnableOneDelayReceiveC = -1;
    /**
     * 是否使能单向时延测量的8021p优先级配置
     */

    public int iEnableOneDelayReceiveC8021p = -1;
    /**
     * 是否使能双向时延测量
     */

    public int iEnableTwoDelayReceive = -1;
    /**
     * 是否使能双向时延测量(C)
     */

    public int iEnableTwoDelayReceiveC = -1;
    /**
     * 是否使能双向时延测量的8021p优先级配置
     */

    public int iEnableTwoDelayReceiveC8021p = -1;
    /**
     * 是否使能单向丢包测量
     */

    public int iEnableSingleLossReceive = -1;
    /**
     * 是否使能单向丢包测量(C)
     */

    public int iEnableSingleLossReceiveC = -1;
    /**
     * 是否使能单向丢包测量的8021p优先级配置
     */

    public int iEnableSingleLossReceiveC8021p = -1;
    /**
     * 是否使能双向丢包测量
     */

    public int iEnableDualLossReceive = -1;
    /**
     * 是否使能双向丢包测量(C)
     */

    public int iEnableDualLossReceiveC = -1;
    /**
     * 是否使能双向丢包测量的8021p优先级配置
     */

    public int iEnableDualLossReceiveC8021p = -1;
    /**
     * 对端IP（可选）
     */

    public byte[] poStrPeerIP = null;
    /**
     * VC ID（可选）
     */

    public Integer poiVcID = null;
    /**
     * 映射类型（可选）
     */

    public Integer poiMapType = null;
    /**
     * 方向（可选）
     */

    public Integer poiDirection = null;

    public QAsnMeasureRecEnableReq() {
    }

    /**
     * The strMDName and strMAName of arg must be non-null, because their lengths are read
     * unguarded and a null throws NullPointerException; an object straight from the default
     * constructor can't be copied until both are set.
     */
    public QAsnMeasureRecEnableReq(QAsnMeasureRecEnableReq arg) {
        iNEID = arg.iNEID;
        iUserID = arg.iUserID;
        // Byte arrays are copied into new buffers so later edits to arg's arrays do not show in
        // the copy.
        strMDName = new byte[arg.strMDName.length];
        System.arraycopy(arg.strMDName, 0, strMDName, 0, arg.strMDName.length);
        strMAName = new byte[arg.strMAName.length];
        System.arraycopy(arg.strMAName, 0, strMAName, 0, arg.strMAName.length);
        iMepID = arg.iMepID;
        iEnableOneDelayReceive = arg.iEnableOneDelayReceive;
        iEnableOneDelayReceiveC = arg.iEnableOneDelayReceiveC;
        iEnableOneDelayReceiveC8021p = arg.iEnableOneDelayReceiveC8021p;
        iEnableTwoDelayReceive = arg.iEnableTwoDelayReceive;
        iEnableTwoDelayReceiveC = arg.iEnableTwoDelayReceiveC;
        iEnableTwoDelayReceiveC8021p = arg.iEnableTwoDelayReceiveC8021p;
        iEnableSingleLossReceive = arg.iEnableSingleLossReceive;
        iEnableSingleLossReceiveC = arg.iEnableSingleLossReceiveC;
        iEnableSingleLossReceiveC8021p = arg.iEnableSingleLossReceiveC8021p;
        iEnableDualLossReceive = arg.iEnableDualLossReceive;
        iEnableDualLossReceiveC = arg.iEnableDualLossReceiveC;
        iEnableDualLossReceiveC8021p = arg.iEnableDualLossReceiveC8021p;
        // The optional byte array is copied only when present; the optional Integer values are
        // immutable, so sharing their references still gives an independent copy.
        if (null != arg.poStrPeerIP) {
            poStrPeerIP = new byte[arg.poStrPeerIP.length];
            System.arraycopy(arg.poStrPeerIP, 0, poStrPeerIP, 0,
                    arg.poStrPeerIP.length);
        }
        if (null != arg.poiVcID) {
            poiVcID = arg.poiVcID;
        }
        if (null != arg.poiMapType) {
            poiMapType = arg.poiMapType;
        }
        if (null != arg.poiDirection) {
            poiDirection = arg.poiDirection;
        }
    }

    /**
     * The write order here is the wire layout and must match deserialize field for field: two
     * integers, the two byte arrays, iMepID, then the twelve enable integers.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iNEID));
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeOctetString(strMDName);
        enc.serializeOctetString(strMAName);
        enc.serializeInteger(BigInteger.valueOf(iMepID));
        // The twelve enable integers go in four groups of three, one-way delay, two-way delay,
        // single loss and dual loss, each written as the plain, C, then C8021p value.
        enc.serializeInteger(BigInteger.valueOf(iEnableOneDelayReceive));
        enc.serializeInteger(BigInteger.valueOf(iEnableOneDelayReceiveC));
        enc.serializeInteger(BigInteger.valueOf(iEnableOneDelayReceiveC8021p));
        enc.serializeInteger(BigInteger.valueOf(iEnableTwoDelayReceive));
        enc.serializeInteger(BigInteger.valueOf(iEnableTwoDelayReceiveC));
        enc.serializeInteger(BigInteger.valueOf(iEnableTwoDelayReceiveC8021p));
        enc.serializeInteger(BigInteger.valueOf(iEnableSingleLossReceive));
        enc.serializeInteger(BigInteger.valueOf(iEnableSingleLossReceiveC));
        enc.serializeInteger(BigInteger.valueOf(iEnableSingleLossReceiveC8021p));
        enc.serializeInteger(BigInteger.valueOf(iEnableDualLossReceive));
        enc.serializeInteger(BigInteger.valueOf(iEnableDualLossReceiveC));
        enc.serializeInteger(BigInteger.valueOf(iEnableDualLossReceiveC8021p));
        // Each optional field is written only when non-null, and the setNextImplicit just before
        // it replaces the default tag with that field's own tag, which deserialize tests for; with
        // only poiMapType set, just the value tagged (2, 2) follows the required fields.
        if (null != poStrPeerIP) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poStrPeerIP);
        }
        if (null != poiVcID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poiVcID.intValue()));
        }
        if (null != poiMapType) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poiMapType.intValue()));
        }
        if (null != poiDirection) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poiDirection.intValue()));
        }
        // finishedBy gets the number serializeSequence returned, pairing this close with this
        // record's open.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the order serialize wrote them; a null integer from the decoder leaves the
     * field at its current value, and intValue keeps only the low 32 bits of a wider number.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger biNEID = dec.deserializeInteger();
        if (null != biNEID) {
            iNEID = biNEID.intValue();
        }
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            iUserID = biUserID.intValue();
        }
        // Byte arrays take whatever the decoder returns, with no null check.
        strMDName = dec.deserializeOctetString();
        strMAName = dec.deserializeOctetString();
        BigInteger biMepID = dec.deserializeInteger();
        if (null != biMepID) {
            iMepID = biMepID.intValue();
        }
        BigInteger biEnableOneDelayReceive = dec.deserializeInteger();
        if (null != biEnableOneDelayReceive) {
            iEnableOneDelayReceive = biEnableOneDelayReceive.intValue();
        }
        BigInteger biEnableOneDelayReceiveC = dec.deserializeInteger();
        if (null != biEnableOneDelayReceiveC) {
            iEnableOneDelayReceiveC = biEnableOneDelayReceiveC.intValue();
        }
        BigInteger biEnableOneDelayReceiveC8021p = dec.deserializeInteger();
        if (null != biEnableOneDelayReceiveC8021p) {
            iEnableOneDelayReceiveC8021p = biEnableOneDelayReceiveC8021p.intValue();
        }
        BigInteger biEnableTwoDelayReceive = dec.deserializeInteger();
        if (null != biEnableTwoDelayReceive) {
            iEnableTwoDelayReceive = biEnableTwoDelayReceive.intValue();
        }
        BigInteger biEnableTwoDelayReceiveC = dec.deserializeInteger();
        if (null != biEnableTwoDelayReceiveC) {
            iEnableTwoDelayReceiveC = biEnableTwoDelayReceiveC.intValue();
        }
        BigInteger biEnableTwoDelayReceiveC8021p = dec.deserializeInteger();
        if (null != biEnableTwoDelayReceiveC8021p) {
            iEnableTwoDelayReceiveC8021p = biEnableTwoDelayReceiveC8021p.intValue();
        }
        BigInteger biEnableSingleLossReceive = dec.deserializeInteger();
        if (null != biEnableSingleLossReceive) {
            iEnableSingleLossReceive = biEnableSingleLossReceive.intValue();
        }
        BigInteger biEnableSingleLossReceiveC = dec.deserializeInteger();
        if (null != biEnableSingleLossReceiveC) {
            iEnableSingleLossReceiveC = biEnableSingleLossReceiveC.intValue();
        }
        BigInteger biEnableSingleLossReceiveC8021p = dec.deserializeInteger();
        if (null != biEnableSingleLossReceiveC8021p) {
            iEnableSingleLossReceiveC8021p = biEnableSingleLossReceiveC8021p.intValue();
        }
        BigInteger biEnableDualLossReceive = dec.deserializeInteger();
        if (null != biEnableDualLossReceive) {
            iEnableDualLossReceive = biEnableDualLossReceive.intValue();
        }
        BigInteger biEnableDualLossReceiveC = dec.deserializeInteger();
        if (null != biEnableDualLossReceiveC) {
            iEnableDualLossReceiveC = biEnableDualLossReceiveC.intValue();
        }
        BigInteger biEnableDualLossReceiveC8021p = dec.deserializeInteger();
        if (null != biEnableDualLossReceiveC8021p) {
            iEnableDualLossReceiveC8021p = biEnableDualLossReceiveC8021p.intValue();
        }
        // An optional field is decoded only when isNextOptional returns false for its tag;
        // otherwise it keeps its current value, which is null on a fresh object. The checks run in
        // tag order 0 to 3, matching the order serialize writes them.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poStrPeerIP = dec.deserializeOctetString();

        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Setting 0 first means that a null from deserializeInteger leaves the field at 0
            // rather than null, so it still counts as present in print and serialize.
            poiVcID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger biVcID = dec.deserializeInteger();
            if (null != biVcID) {
                poiVcID = biVcID.intValue();
            }

        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poiMapType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger biMapType = dec.deserializeInteger();
            if (null != biMapType) {
                poiMapType = biMapType.intValue();
            }

        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poiDirection = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger biDirection = dec.deserializeInteger();
            if (null != biDirection) {
                poiDirection = biDirection.intValue();
            }

        }
        // The enclosing list tests finishedBy right after this method returns, so the record has
        // to consume exactly its own fields before closing with the number deserializeSequence
        // returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Required fields are always printed, one per line at indent plus two, each ending in a comma;
     * optional ones appear only when non-null. Only poiDirection ends without a comma, so when it
     * is null the last printed line keeps its comma, for example poiVcID = 7 followed by a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iNEID = ");
        os.print(iNEID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("strMDName = ");
        os.print(FStruFormat.convertToString(strMDName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("strMAName = ");
        os.print(FStruFormat.convertToString(strMAName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iMepID = ");
        os.print(iMepID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableOneDelayReceive = ");
        os.print(iEnableOneDelayReceive);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableOneDelayReceiveC = ");
        os.print(iEnableOneDelayReceiveC);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableOneDelayReceiveC8021p = ");
        os.print(iEnableOneDelayReceiveC8021p);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableTwoDelayReceive = ");
        os.print(iEnableTwoDelayReceive);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableTwoDelayReceiveC = ");
        os.print(iEnableTwoDelayReceiveC);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableTwoDelayReceiveC8021p = ");
        os.print(iEnableTwoDelayReceiveC8021p);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableSingleLossReceive = ");
        os.print(iEnableSingleLossReceive);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableSingleLossReceiveC = ");
        os.print(iEnableSingleLossReceiveC);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableSingleLossReceiveC8021p = ");
        os.print(iEnableSingleLossReceiveC8021p);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableDualLossReceive = ");
        os.print(iEnableDualLossReceive);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableDualLossReceiveC = ");
        os.print(iEnableDualLossReceiveC);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii ++) {
            os.print(' ');
        }
        os.print("iEnableDualLossReceiveC8021p = ");
        os.print(iEnableDualLossReceiveC8021p);
        os.println(',');
        if (null != poStrPeerIP) {
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            os.print("poStrPeerIP = ");
            os.print(FStruFormat.convertToString(poStrPeerIP));
            os.println(',');
        }
        // The optional Integer fields print through Integer.toString, which gives their decimal
        // value.
        if (null != poiVcID) {
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            os.print("poiVcID = ");
            os.print(poiVcID.toString());
            os.println(',');
        }
        if (null != poiMapType) {
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            os.print("poiMapType = ");
            os.print(poiMapType.toString());
            os.println(',');
        }
        if (null != poiDirection) {
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            os.print("poiDirection = ");
            os.print(poiDirection.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent with no line break, so the enclosing
        // printer supplies the line end.
        for (int ii = 0; ii < indent; ii ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer at indent 0, then turns those bytes into a string using the
     * platform's default charset, the same one the PrintStream wrote with.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
