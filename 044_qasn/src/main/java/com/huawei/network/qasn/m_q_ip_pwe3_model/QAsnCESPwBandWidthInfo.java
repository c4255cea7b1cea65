/*
 * Holds a CES PW key, its bandwidth, and an optional extension attribute list and result, and
 * encodes them as one SEQUENCE in the fixed order key, bandwidth, list, result. The key and
 * bandwidth are always written; the list and result only when non-null, under implicit tags (2, 0)
 * and (2, 1), which deserialize checks in the same order. print and toString show the fields as
 * indented text, and QAsnCESPwBandWidthInfoList holds several of these objects.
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
 * CES PW带宽信息
 */
public class QAsnCESPwBandWidthInfo implements FStruct {
    // CES PW对象键值
    public QAsnUniResID pwKey = new QAsnUniResID();
    // CES PW带宽
    public int bandWidth = -1;
    // PW可扩展属性列表
    public QAsnNVSList poExAttrList = null;
    // 操作结果信息
    public QAsnErrInfo poResult = null;

    public QAsnCESPwBandWidthInfo() {
    }

    /**
     * 拷贝构造函数
     *
     * @param arg 源数据
     */
    public QAsnCESPwBandWidthInfo(final QAsnCESPwBandWidthInfo arg) {
        // The key, list and result are rebuilt through their own copy constructors, so this object
        // does not share those wrappers with arg; null optional parts stay null.
        pwKey = new QAsnUniResID(arg.pwKey);
        bandWidth = arg.bandWidth;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poResult != null) {
            poResult = new QAsnErrInfo(arg.poResult);
        }
    }

    /*
     * (non-Javadoc)
     * @see FStruct#serialize(Encoder)
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        pwKey.serialize(enc);
        // The bandwidth is always encoded, and a value that was never set goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(bandWidth));
        // The (2, 0) and (2, 1) tags must match the ones deserialize checks, or an optional part
        // would be read into the wrong field.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 0));
            poExAttrList.serialize(enc);
        }
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 1));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * @see FStruct#deserialize(Decoder)
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bandWidthValue;

        seq_nr = dec.deserializeSequence();
        pwKey.deserialize(dec);
        // If no integer comes back, bandWidth keeps its current value, -1 on a new object; a
        // larger value is cut to its low 32 bits by intValue.
        bandWidthValue = dec.deserializeInteger();
        if (null != bandWidthValue) {
            bandWidth = bandWidthValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            poExAttrList =
                    new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            poExAttrList.deserialize(dec);
        }
        // A result that the decoder reports as absent is not read, and poResult keeps its earlier
        // value rather than becoming null.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            poResult =
                    new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwKey = ");
        pwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bandWidth = ");
        os.print(bandWidth);
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // This comma is printed even when poResult is null, so the last printed field can end
            // with a comma.
            os.println(',');
        }
        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream            ps;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it first, so baos holds the complete text before it is
        // converted to a String.
        ps.close();
        return baos.toString();
    }
}
