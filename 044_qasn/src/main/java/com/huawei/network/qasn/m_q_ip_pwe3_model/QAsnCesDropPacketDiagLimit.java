/*
 * Holds one record and converts it to and from an encoder/decoder stream, or to indented text. The
 * record is a resource key, seven integers and up to two optional members. serialize writes them
 * in a fixed order inside one sequence, and deserialize reads them back in that same order, so the
 * two methods must always change together. Integer fields start at -1 and keep their current value
 * whenever the decoder yields null. print passes indent + 2 down to the nested members' own print
 * methods, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iLable has no initializer, so it is null until a caller sets it or it is decoded, unlike the int
 * fields, which default to -1. poOperResult and poExAttrList stay null unless set, and a null
 * value means the member is left out of the encoding.
 */
public class QAsnCesDropPacketDiagLimit implements FStruct {
    /* 隧道 */
    public QAsnUniResID strTunnelKey = new QAsnUniResID();
    /* MPLS出入方向 */
    public int iMplsType = -1;
    /* 类别 */
    public int iDirection = -1;
    /* 隧道标签 */
    public BigInteger iLable;
    /* PW OAM检测使能 */
    public int iEnable = -1;
    /* 检测告警门限上限 */
    public int iHighLimit = -1;
    /* 检测告警门限下限 */
    public int iLowLimit = -1;
    /* 操作mask */
    public int iOperMask = -1;
    /* 返回的结果 */
    public QAsnErrInfo poOperResult = null;
    /* 扩展对象 */
    public QAsnNVSList poExAttrList = null;

    public QAsnCesDropPacketDiagLimit() {

    }

    /**
     * Builds new nested objects for strTunnelKey and for each optional member that is present, so
     * a null optional stays null in the copy. iLable refers to the same BigInteger object, which
     * is immutable.
     */
    public QAsnCesDropPacketDiagLimit(QAsnCesDropPacketDiagLimit arg) {

        strTunnelKey = new QAsnUniResID(arg.strTunnelKey);
        iMplsType = arg.iMplsType;
        iDirection = arg.iDirection;
        iLable = arg.iLable;
        iEnable = arg.iEnable;
        iHighLimit = arg.iHighLimit;
        iLowLimit = arg.iLowLimit;
        iOperMask = arg.iOperMask;
        if (arg.poOperResult != null) {
            poOperResult = new QAsnErrInfo(arg.poOperResult);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Opens a sequence, writes the members in fixed order, then closes it with the number that
     * serializeSequence returned. Each int is widened to BigInteger, so an unset field is written
     * as the integer -1 rather than being skipped.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        strTunnelKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iMplsType));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(iLable);
        enc.serializeInteger(BigInteger.valueOf(iEnable));
        enc.serializeInteger(BigInteger.valueOf(iHighLimit));
        enc.serializeInteger(BigInteger.valueOf(iLowLimit));
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        if (poOperResult != null) {
            // The tag built from (2, 0) is set just before poOperResult is written. deserialize
            // looks for the same tag, so changing one side means changing the other. When the
            // member is null, nothing is written for it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOperResult.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place. On a reused object, an int field whose decoded integer is null
     * keeps its earlier value, and an optional member that is not read keeps its earlier value
     * too.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strTunnelKey.deserialize(dec);
        BigInteger mplsType = dec.deserializeInteger();
        if (null != mplsType) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            // The same applies to every int field below.
            iMplsType = mplsType.intValue();
        }
        BigInteger direction = dec.deserializeInteger();
        if (null != direction) {
            iDirection = direction.intValue();
        }
        // iLable takes the decoded value directly, with no null check, so it does not keep its
        // previous value the way the int fields do.
        iLable = dec.deserializeInteger();
        BigInteger enable = dec.deserializeInteger();
        if (null != enable) {
            iEnable = enable.intValue();
        }
        BigInteger highLimit = dec.deserializeInteger();
        if (null != highLimit) {
            iHighLimit = highLimit.intValue();
        }
        BigInteger lowLimit = dec.deserializeInteger();
        if (null != lowLimit) {
            iLowLimit = lowLimit.intValue();
        }
        BigInteger operMask = dec.deserializeInteger();
        if (null != operMask) {
            iOperMask = operMask.intValue();
        }
        // The optional member is read only when isNextOptional returns false for the tag. The
        // implicit tag is then set again so that the nested deserialize reads what serialize wrote
        // under it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line gets no leading spaces because the caller has already printed the field
     * name. Every member line is indented by indent + 2 and ends with a comma, except the
     * poExAttrList line, which ends with a newline. The closing brace has no newline, so the
     * enclosing print can add its own separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // strTunnelKey
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTunnelKey = ");
        strTunnelKey.print(os, indent + 2);
        os.println(',');


        // iMplsType
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMplsType = ");
        os.print(iMplsType);
        os.println(',');


        // iDirection
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');


        // iLable
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLable = ");
        // String.valueOf prints the text null when iLable has not been set.
        os.print(String.valueOf(iLable));
        os.println(',');


        // iEnable
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnable = ");
        os.print(iEnable);
        os.println(',');


        // iHighLimit
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iHighLimit = ");
        os.print(iHighLimit);
        os.println(',');


        // iLowLimit
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLowLimit = ");
        os.print(iLowLimit);
        os.println(',');


        // iOperMask
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println(',');

        // poOperResult
        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println(',');
        }
        // poExAttrList
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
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
        // Print output is gathered in memory. Both the PrintStream and baos.toString use the
        // platform default charset, and close flushes the stream before its bytes are read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
