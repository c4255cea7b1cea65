/*
 * Carries a resource key, an optional integer source, a QAsnTPOamLbPara block, a user ID and an
 * optional byte-array session ID, and moves them through an Encoder or Decoder as one sequence.
 * The two optional fields sit at different positions and are marked by implicit tags built from
 * (2, 0) for source and (2, 1) for strSessionID. serialize and deserialize must keep the same
 * field order and the same tag for each field, because the decoder checks each tag at the point
 * where that field is expected. print and toString give a readable text dump that skips absent
 * optional fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLbPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartPWTrailLBReq implements FStruct {

    public QAsnUniResID trailKey;
    public Integer source; // OPTIONAL
    public QAsnTPOamLbPara lbPara;
    public int iUserID;
    /**
     * Null means absent; any non-null array, even one of length zero, is written as an octet
     * string.
     */
    public byte[] strSessionID; // OPTIONAL

    public QAsnStartPWTrailLBReq() {
        trailKey = new QAsnUniResID();
        source = null;
        lbPara = new QAsnTPOamLbPara();
        iUserID = -1;
        strSessionID = null;
    }

    /**
     * The session bytes are copied into a new array with arraycopy, so the copy and the original
     * never share it; source is an immutable Integer and is simply shared.
     */
    public QAsnStartPWTrailLBReq(QAsnStartPWTrailLBReq arg) {
        trailKey = new QAsnUniResID(arg.trailKey);
        if (arg.source != null) {
            source = arg.source;
        }
        lbPara = new QAsnTPOamLbPara(arg.lbPara);
        iUserID = arg.iUserID;
        if (arg.strSessionID != null) {
            strSessionID = new byte[arg.strSessionID.length];
            System.arraycopy(arg.strSessionID, 0, strSessionID, 0, arg.strSessionID.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        if (source != null) {
            // The tag is set right before the value it marks, matching the check deserialize makes
            // for tag (2, 0) directly after reading trailKey.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(source));
        }
        lbPara.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (strSessionID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strSessionID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        trailKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that source stays non-null when the tag is seen but
            // deserializeInteger returns null.
            source = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                source = bi.intValue();
            }
        }
        lbPara.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // When the decoder returns null, iUserID keeps its current value, which is -1 for a
        // freshly built object.
        if (null != bi) {
            iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // Unlike source, no default is preset here, so strSessionID becomes whatever
            // deserializeOctetString returns.
            strSessionID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("trailKey = ");
        trailKey.print(os, indent + 2);
        os.println(',');
        if (source != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("source = ");
            os.print(source.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lbPara = ");
        lbPara.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (strSessionID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strSessionID = ");
            os.print(FStruFormat.convertToString(strSessionID));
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
