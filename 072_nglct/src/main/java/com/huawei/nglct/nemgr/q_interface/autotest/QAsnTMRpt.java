/*
 * Carries one TM report: a session ID, the service, source and sink resource IDs, up to three
 * optional result lists for TM, delay and loss results, and a closing integer iIsFinish. serialize
 * writes these as one sequence in a fixed order, and deserialize reads them back in the same
 * order. Each optional list is tested by its own implicit tag, built from (2, 0), (2, 1) or (2,
 * 2). A null list means the list is absent in the encoding, in the copy and in the printed text.
 * Because iIsFinish follows the optional lists, the decoder must finish the optional tests before
 * reading it.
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
import net.quarania.util.FStruFormat;

/**
 * 测量结果上报 TMReport 结构.<br>
 */
@Deprecated
public class QAsnTMRpt implements FStruct {
    /**
     * Raw bytes, written as an octet string and printed through FStruFormat.convertToString.
     */
    public byte[] sessionID;

    public QAsnUniResID oSrvIndex;

    public QAsnUniResID oSrcSapKey;

    public QAsnUniResID oSinkSapKey;

    /**
     * Optional, like poDMResult and poLMResult below; null means the list is absent.
     */
    public QAsnTMResultList poTMResult;

    public QAsnDelayResultList poDMResult;

    public QAsnLossResultList poLMResult;
    
    public BigInteger iIsFinish;

    /**
     * sessionID and iIsFinish stay null here; the copy constructor reads sessionID.length and
     * print calls iIsFinish.toString, so both must be set first.
     */
    public QAsnTMRpt() {
        sessionID = null;

        oSrvIndex = new QAsnUniResID();

        oSrcSapKey = new QAsnUniResID();

        oSinkSapKey = new QAsnUniResID();

        poTMResult = null;

        poDMResult = null;

        poLMResult = null;

    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnTMRpt(final QAsnTMRpt arg) {
        // The session bytes are copied into a new array, so later changes to arg.sessionID do not
        // reach this object; arg.sessionID must be non-null.
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0,
                arg.sessionID.length);

        this.oSrvIndex = new QAsnUniResID(arg.oSrvIndex);

        this.oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);

        this.oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);

        // Each present list is rebuilt through its list copy constructor, giving a new list
        // object; for poTMResult that new list still holds arg's QAsnTMResult elements.
        poTMResult = null;
        if (null != arg.poTMResult) {
            this.poTMResult = new QAsnTMResultList(arg.poTMResult);
        }

        poDMResult = null;
        if (null != arg.poDMResult) {
            this.poDMResult = new QAsnDelayResultList(arg.poDMResult);
        }

        poLMResult = null;
        if (null != arg.poLMResult) {
            this.poLMResult = new QAsnLossResultList(arg.poLMResult);
        }

        this.iIsFinish = arg.iIsFinish;
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(sessionID);

        oSrvIndex.serialize(enc);

        oSrcSapKey.serialize(enc);

        oSinkSapKey.serialize(enc);

        // The three optional lists are written in tag order (2, 0), (2, 1), (2, 2), and the
        // decoder checks them in that order. For example, with only poLMResult set, the element
        // after oSinkSapKey carries (2, 2) and is followed by iIsFinish.
        if (null != poTMResult) {
            enc.setNextImplicit(enc.buildTag(2, 0));

            poTMResult.serialize(enc);
        }

        if (null != poDMResult) {
            enc.setNextImplicit(enc.buildTag(2, 1));

            poDMResult.serialize(enc);
        }

        if (null != poLMResult) {
            enc.setNextImplicit(enc.buildTag(2, 2));

            poLMResult.serialize(enc);
        }

        enc.serializeInteger(iIsFinish);

        enc.finishedBy(seq_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        sessionID = dec.deserializeOctetString();

        oSrvIndex.deserialize(dec);

        oSrcSapKey.deserialize(dec);

        oSinkSapKey.deserialize(dec);

        // A new list is created only when its tag is next, so an absent list keeps its current
        // value, null for a new object; the implicit tag is set after creating the list and right
        // before its deserialize.
        if (!dec.isNextOptional(dec.buildTag(2, 0))) {
            poTMResult = new QAsnTMResultList();

            dec.setNextImplicit(dec.buildTag(2, 0));

            poTMResult.deserialize(dec);
        }

        if (!dec.isNextOptional(dec.buildTag(2, 1))) {
            poDMResult = new QAsnDelayResultList();

            dec.setNextImplicit(dec.buildTag(2, 1));

            poDMResult.deserialize(dec);
        }

        if (!dec.isNextOptional(dec.buildTag(2, 2))) {
            poLMResult = new QAsnLossResultList();

            dec.setNextImplicit(dec.buildTag(2, 2));

            poLMResult.deserialize(dec);
        }

        // Read unconditionally after the optional lists, matching its place in serialize.
        iIsFinish = dec.deserializeInteger();
        
        dec.finishedBy(seq_nr);

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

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

        // Each present list prints on its own line at indent+2 followed by a comma; absent lists
        // print nothing, and iIsFinish always closes the field lines.
        if (null != poTMResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTMResult = ");
            poTMResult.print(os, indent + 2);
            os.println(',');
        }

        if (null != poDMResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDMResult = ");
            poDMResult.print(os, indent + 2);
            os.println(',');
        }

        if (null != poLMResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLMResult = ");
            poLMResult.print(os, indent + 2);
            os.println(',');
        }
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iIsFinish = ");
        os.print(iIsFinish.toString());
        os.println();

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
