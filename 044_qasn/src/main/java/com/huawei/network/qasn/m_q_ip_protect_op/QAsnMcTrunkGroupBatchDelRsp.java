/*
 * Response to a batch MC trunk group deletion, holding a result record, the group list, a list of
 * MC trunk details that partially succeeded, and an optional integer auth result, all in one
 * sequence in that order. The no-argument constructor creates the three required members so that
 * deserialize can fill them in place. The optional integer is boxed so that null can stand for
 * absent. serialize skips it when it is null and otherwise tags it implicitly with buildTag(2, 0),
 * and deserialize checks that tag before reading it.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkDetailInfoList;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkGroupInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnMcTrunkGroupBatchDelRsp complex type.</p>
 */
public class QAsnMcTrunkGroupBatchDelRsp implements FStruct {
    public QAsnErrInfoReturn result;
    public QAsnMcTrunkGroupInfoList lstMcTrunkGroupInfo;
    public QAsnMcTrunkDetailInfoList lstPartialSuccMcTrunkInfo;
    /**
     * Null means absent; any non-null value, including 0, is encoded.
     */
    public Integer poiAuthResult = null;

    public QAsnMcTrunkGroupBatchDelRsp() {
        // These must be non-null before deserialize runs, because it decodes into the existing
        // objects rather than creating new ones.
        result = new QAsnErrInfoReturn();
        lstMcTrunkGroupInfo = new QAsnMcTrunkGroupInfoList();
        lstPartialSuccMcTrunkInfo = new QAsnMcTrunkDetailInfoList();
    }

    public QAsnMcTrunkGroupBatchDelRsp(QAsnMcTrunkGroupBatchDelRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        lstMcTrunkGroupInfo = new QAsnMcTrunkGroupInfoList(arg.lstMcTrunkGroupInfo);
        lstPartialSuccMcTrunkInfo = new QAsnMcTrunkDetailInfoList(arg.lstPartialSuccMcTrunkInfo);
        if (arg.poiAuthResult != null) {
            // Integer objects are immutable, so the copy can share the boxed value.
            poiAuthResult = arg.poiAuthResult;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        lstMcTrunkGroupInfo.serialize(enc);
        lstPartialSuccMcTrunkInfo.serialize(enc);
        if (poiAuthResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poiAuthResult));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        lstMcTrunkGroupInfo.deserialize(dec);
        lstPartialSuccMcTrunkInfo.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first so that, when the tagged element is present but the decoder returns a
            // null integer, the field reads as present with value 0 rather than as absent.
            poiAuthResult = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // Auto-boxing replaces the placeholder, and values beyond int range wrap to their
                // low 32 bits.
                poiAuthResult = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstMcTrunkGroupInfo = ");
        lstMcTrunkGroupInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPartialSuccMcTrunkInfo = ");
        lstPartialSuccMcTrunkInfo.print(os, indent + 2);
        os.println(',');
        // Left out of the text when absent, so then only the three required members appear.
        if (poiAuthResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiAuthResult = ");
            os.print(poiAuthResult.toString());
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
