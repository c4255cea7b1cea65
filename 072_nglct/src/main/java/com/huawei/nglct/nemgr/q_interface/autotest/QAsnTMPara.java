/*
 * Holds the parameters of one TM measurement: three resource IDs for the service and its source
 * and sink points, plus two optional integers. serialize and deserialize walk the members in the
 * same order. They write or read the three IDs unconditionally and each optional integer only
 * under its own implicit tag, (2, 0) for iFrameSize and (2, 1) for iScaleOfTMValue. These tag
 * pairs must match between the two methods and stay distinct, since the decoder tells the optional
 * fields apart only by the tag it sees next.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 性能测量参数.<br>
 * 
 *  QAsnUniResID
 */
@Deprecated
public class QAsnTMPara implements FStruct {
    /** 业务的标识. */
    public QAsnUniResID oSrvIndex;

    /** 源SAP的Key. */
    public QAsnUniResID oSrcSapKey;

    /** 宿SAP的Key. */
    public QAsnUniResID oSinkSapKey;

    /** 测量时发送的时隙的个数. */
    public BigInteger iFrameSize;

    /** TM结果值的比例系数. */
    public BigInteger iScaleOfTMValue;

    /**
     * The three IDs are always allocated so they can be serialized and printed directly; both
     * optional integers start as null, meaning absent.
     */
    public QAsnTMPara() {
        oSrvIndex = new QAsnUniResID();

        oSrcSapKey = new QAsnUniResID();

        oSinkSapKey = new QAsnUniResID();

        iFrameSize = null;

        iScaleOfTMValue = null;
    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnTMPara(final QAsnTMPara arg) {
        // Each ID gets a new object via the QAsnUniResID copy constructor; the optional integers
        // are shared references, which is harmless because BigInteger is immutable.
        this.oSrvIndex = new QAsnUniResID(arg.oSrvIndex);

        this.oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);

        this.oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);

        iFrameSize = null;
        if (null != arg.iFrameSize) {
            this.iFrameSize = arg.iFrameSize;
        }

        iScaleOfTMValue = null;
        if (null != arg.iScaleOfTMValue) {
            this.iScaleOfTMValue = arg.iScaleOfTMValue;
        }
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oSrvIndex.serialize(enc);

        oSrcSapKey.serialize(enc);

        oSinkSapKey.serialize(enc);

        // Optional fields are written in order, iFrameSize before iScaleOfTMValue, and deserialize
        // must check them in that same order; if only iScaleOfTMValue is set, just the (2, 1)
        // element follows the sink ID.
        if (null != iFrameSize) {
            enc.setNextImplicit(enc.buildTag(2, 0));

            enc.serializeInteger(iFrameSize);
        }

        if (null != iScaleOfTMValue) {
            enc.setNextImplicit(enc.buildTag(2, 1));

            enc.serializeInteger(iScaleOfTMValue);
        }

        enc.finishedBy(seq_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oSrvIndex.deserialize(dec);

        oSrcSapKey.deserialize(dec);

        oSinkSapKey.deserialize(dec);

        // When the next element does not carry the (2, 0) tag, iFrameSize is left as it is, null
        // on a new object, and the decoder moves on to test for (2, 1).
        if (!dec.isNextOptional(dec.buildTag(2, 0))) {
            dec.setNextImplicit(dec.buildTag(2, 0));

            iFrameSize = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(dec.buildTag(2, 1))) {
            dec.setNextImplicit(dec.buildTag(2, 1));

            iScaleOfTMValue = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSrvIndex = ");
        oSrvIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSrcSapKey = ");
        oSrcSapKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSinkSapKey = ");
        oSinkSapKey.print(os, indent + 2);
        os.println(',');

        // Absent optional fields print no line at all, so with indent 0 and both set the output
        // has five field lines each starting at column 2, and the closing brace at column 0.
        if (null != iFrameSize) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iFrameSize = ");
            os.print(iFrameSize.toString());
            os.println(',');
        }

        if (null != iScaleOfTMValue) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iScaleOfTMValue = ");
            os.print(iScaleOfTMValue.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

        return;
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /** 结构转换为字符串. */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
