/*
 * Models a request as a SEQUENCE of a BigInteger user id, a distinguished resource, a query client
 * handle and an optional list of QAsnNBIFRCommParaDesc entries. serialize and deserialize visit
 * the fields in the same fixed order, which the wire layout depends on. The optional list is
 * marked by a tag built from (2, 0) on both sides: the encoder writes it only when the field is
 * non-null, and the decoder builds the list only when that tag comes next. print lays the fields
 * out as labelled, indented lines, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaAReq
    implements FStruct {
    public BigInteger iUserId;
    public QAsnDistinguishedRes poResId = new QAsnDistinguishedRes();
    public QAsnNBIQueryClientHandle poQueryClientHandle = new
        QAsnNBIQueryClientHandle();
    /**
     * Null means the optional list is absent, so serialize writes nothing for it and print leaves
     * out its line.
     */
    public QAsnNBIFRCommParaAReqSeqOf poLstDataOpt = null;

    public QAsnNBIFRCommParaAReq() {
    }

    /**
     * iUserId keeps the same immutable BigInteger, the nested fields are rebuilt through their own
     * copy constructors, and a null list stays null.
     */
    public QAsnNBIFRCommParaAReq(QAsnNBIFRCommParaAReq arg) {
        iUserId = arg.iUserId;
        poResId = new QAsnDistinguishedRes(arg.poResId);
        poQueryClientHandle = new QAsnNBIQueryClientHandle(arg.
            poQueryClientHandle);
        if (arg.poLstDataOpt != null) {
            poLstDataOpt = new QAsnNBIFRCommParaAReqSeqOf(arg.poLstDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserId);
        poResId.serialize(enc);
        poQueryClientHandle.serialize(enc);
        if (poLstDataOpt != null) {
            // The implicit tag is set right before the list is written and must match the tag
            // deserialize checks and sets, or the decoder will not recognise the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserId = dec.deserializeInteger();
        poResId.deserialize(dec);
        poQueryClientHandle.deserialize(dec);
        // isNextOptional returning false means the tagged list is present; when it is absent,
        // poLstDataOpt keeps whatever value it already had.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poLstDataOpt = new QAsnNBIFRCommParaAReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * iUserId must be non-null here, because its toString is called directly.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserId = ");
        os.print(iUserId.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poResId = ");
        poResId.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poQueryClientHandle = ");
        poQueryClientHandle.print(os, indent + 2);
        os.println(',');
        if (poLstDataOpt != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstDataOpt = ");
            poLstDataOpt.print(os, indent + 2);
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
