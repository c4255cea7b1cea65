/*
 * Carries an SRTE tunnel creation request: a tunnel list that is always present, plus an optional
 * task-flag byte string and an optional integer field. serialize writes the list, then each
 * optional field that is non-null under its own implicit tag, and closes the sequence. deserialize
 * reads them back in the same order, telling the optional fields apart by those tags. print and
 * toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * SRTE隧道创建请求
 */
public class QAsnCreateSRTETnlReq implements FStruct {
    /**
     * Never null on a new object, so encode, decode and print can all use it directly.
     */
    public QAsnSRTETunnelInfoList lstSRTETunnel = new QAsnSRTETunnelInfoList();
    public byte[] strTaskFlag = null;
    /**
     * Null means absent. When present it is encoded under the second tag, built from (2, 1).
     */
    public Integer bestEffort = null;

    public QAsnCreateSRTETnlReq() {
    }

    /**
     * The byte array is duplicated. The Integer is immutable, so copying its reference is enough.
     */
    public QAsnCreateSRTETnlReq(QAsnCreateSRTETnlReq arg) {
        this.lstSRTETunnel = new QAsnSRTETunnelInfoList(arg.lstSRTETunnel);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSRTETunnel.serialize(enc);
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null) {
            // Uses a different tag from strTaskFlag so that either optional field can appear
            // without the other.
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSRTETunnel.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        // Reading happens only when isNextOptional reports false for this tag, and the field is
        // preset to 0. A null integer from the decoder therefore leaves 0, and a decoded 7 gives
        // 7.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1)))  {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                bestEffort = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSRTETunnel = ");
        lstSRTETunnel.print(os, indent + 2);
        os.println(',');
        if (strTaskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print( FStruFormat.convertToString(strTaskFlag) );
            // The comma is printed even when bestEffort is absent and nothing follows.
            os.println(',');
        }
        if (bestEffort != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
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
        // The stream wraps an in-memory buffer and is closed to flush it before the text is taken
        // out.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
