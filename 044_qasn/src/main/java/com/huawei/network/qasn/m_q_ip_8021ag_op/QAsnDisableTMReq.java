/*
 * Carries a request built from three resource IDs (sink SAP key, service index, source SAP key), a
 * user ID and an optional best-effort integer, and encodes or decodes it as one sequence.
 * serialize and deserialize walk the fields in the same fixed order. The best-effort value is
 * written only when it is non-null, under an implicit tag built from (2, 0). print lays the fields
 * out as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**      * 协议名: QAsnDisableTMReq
*描   述:禁用TM请求消息
*/
public class QAsnDisableTMReq implements FStruct {

    public QAsnUniResID oSinkSapKey;

    public QAsnUniResID oSrvIndex;

    public QAsnUniResID oSrcSapKey;

    public int iUserID;

    /**
     * Optional boxed value: null leaves it out of both the encoding and print.
     */
    public Integer poBestEffort;

    public QAsnDisableTMReq() {

        oSinkSapKey = new QAsnUniResID();
        oSrvIndex = new QAsnUniResID();
        oSrcSapKey = new QAsnUniResID();
        iUserID = -1;
        poBestEffort = null;
    }

    /**
     * The resource IDs are copied through their copy constructors. The Integer is shared, which
     * cannot leak changes because Integer is immutable.
     */
    public QAsnDisableTMReq(QAsnDisableTMReq arg) {

        this.oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);
        this.oSrvIndex = new QAsnUniResID(arg.oSrvIndex);
        this.oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);
        this.iUserID = arg.iUserID;

        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oSinkSapKey.serialize(enc);
        oSrvIndex.serialize(enc);
        oSrcSapKey.serialize(enc);
        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer
        // rather than being skipped.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oSinkSapKey.deserialize(dec);
        oSrvIndex.deserialize(dec);
        oSrcSapKey.deserialize(dec);
        BigInteger userId = dec.deserializeInteger();
        if (null != userId) {
            iUserID = userId.intValue();
        }
        // When the optional tag is present, poBestEffort is first set to 0, so a decoded null
        // still leaves it non-null with value 0. When the tag is absent, the previous value is
        // left untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bestEffortValue = dec.deserializeInteger();
            {
                if (null != bestEffortValue) {
                    // intValue keeps only the low 32 bits. For example, an encoded 4294967301
                    // (2^32 + 5) yields 5.
                    poBestEffort = bestEffortValue.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested fields are printed at indent + 2 and the closing brace at indent, with no newline
     * after it, so the caller decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oSinkSapKey = ");
        oSinkSapKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oSrvIndex = ");
        oSrvIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oSrcSapKey = ");
        oSrcSapKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
