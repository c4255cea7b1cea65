/*
 * Encodes and decodes a request made of an MA model list, a user ID and an optional best-effort
 * integer as a single sequence. The encoder and decoder visit the fields in the same order, list
 * first. The optional value is sent only when it is non-null, under an implicit tag built from (2,
 * 0). print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMAModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
*协议名: QAsnEnableCCStusReq
*描   述:使能连续监测请求消息
*/
public class QAsnEnableCCStusReq implements FStruct {

    public QAsnMAModelList lstMAData;

    /**
     * Stays -1 until set by the caller or by a decoded integer. deserialize keeps the prior value
     * when the decoder returns null.
     */
    public int iUserID;

    public Integer bestEffort; // optional

    public QAsnEnableCCStusReq() {

        lstMAData = new QAsnMAModelList();
        iUserID = -1;
        bestEffort = null;
    }

    /**
     * The list is copied deeply through its copy constructor. bestEffort shares the immutable
     * Integer and stays null when arg's is null.
     */
    public QAsnEnableCCStusReq(QAsnEnableCCStusReq arg) {

        this.lstMAData = new QAsnMAModelList(arg.lstMAData);
        this.iUserID = arg.iUserID;

        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The field order here must match deserialize exactly, since the decoder reads fields by
        // position.
        lstMAData.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstMAData.deserialize(dec);
        BigInteger userId = dec.deserializeInteger();
        if (null != userId) {
            iUserID = userId.intValue();
        }
        // The value is read only when isNextOptional reports false for this tag. It is then preset
        // to 0, so it ends non-null even if the decoder yields no integer.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bestEffortValue = dec.deserializeInteger();
            {
                if (null != bestEffortValue) {
                    bestEffort = bestEffortValue.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstMAData = ");
        lstMAData.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        // An absent optional prints nothing, not even a placeholder.
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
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
        // The PrintStream is closed before the buffer is read so that everything written is
        // flushed. The bytes are then turned into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
