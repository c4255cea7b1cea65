/*
 * Requests deletion of a batch of MC trunk groups, with a required group list and optional auth
 * info, encoded as one sequence in that order. A null optional part means it is absent: serialize
 * leaves it out entirely, and when it is present, tags it implicitly with buildTag(2, 0).
 * deserialize checks the same tag to decide whether to read it. Both sides must use the same tag
 * and the same order for a message to round-trip.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkAuthInfo;
import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkGroupInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnMcTrunkGroupBatchDelReq complex type.</p>
 */
public class QAsnMcTrunkGroupBatchDelReq implements FStruct {
    public QAsnMcTrunkGroupInfoList lstMcTrunkGroupInfo;
    /**
     * Null means the field is left out of both the encoded sequence and the printed text.
     */
    public QAsnMcTrunkAuthInfo poAuthInfo = null;

    public QAsnMcTrunkGroupBatchDelReq() {
        lstMcTrunkGroupInfo = new QAsnMcTrunkGroupInfoList();
    }

    public QAsnMcTrunkGroupBatchDelReq(QAsnMcTrunkGroupBatchDelReq arg) {
        lstMcTrunkGroupInfo = new QAsnMcTrunkGroupInfoList(arg.lstMcTrunkGroupInfo);
        // Copies the auth info only when it is present, so a null in the source stays null in the
        // copy.
        if (arg.poAuthInfo != null) {
            poAuthInfo = new QAsnMcTrunkAuthInfo(arg.poAuthInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstMcTrunkGroupInfo.serialize(enc);
        if (poAuthInfo != null) {
            // The implicit tag is set immediately before the value it applies to.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poAuthInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstMcTrunkGroupInfo.deserialize(dec);
        // Auth info is read only when isNextOptional returns false for the tag; otherwise
        // poAuthInfo keeps its current value, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poAuthInfo = new QAsnMcTrunkAuthInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poAuthInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstMcTrunkGroupInfo = ");
        lstMcTrunkGroupInfo.print(os, indent + 2);
        os.println(',');
        if (poAuthInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAuthInfo = ");
            poAuthInfo.print(os, indent + 2);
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
