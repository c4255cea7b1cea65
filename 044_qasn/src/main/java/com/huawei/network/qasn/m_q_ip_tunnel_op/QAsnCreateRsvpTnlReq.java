/*
 * Carries a request to create RSVP tunnels: a tunnel list, a user ID, an optional task flag and an
 * optional integer field, encoded as one sequence in that fixed order. On the wire the two
 * optional fields are told apart by distinct implicit tags built from (2, 0) and (2, 1), and
 * serialize and deserialize must pair the same tag with the same field. print gives an indented,
 * comma-separated dump, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * 创建RSVP隧道请求
 */
public class QAsnCreateRsvpTnlReq implements FStruct {
    public QAsnRSVPTunnelInfoList lstRSVPTunnelInfo = new QAsnRSVPTunnelInfoList();
    /**
     * Always encoded. It holds -1 until it is set or decoded.
     */
    public int iUserID = -1;
    public byte[] strTaskFlag = null;
    /**
     * Boxed so that null can mean absent. serialize skips it and print omits it while it is null.
     */
    public Integer bestEffort = null;

    public QAsnCreateRsvpTnlReq() {
    }

    public QAsnCreateRsvpTnlReq(QAsnCreateRsvpTnlReq arg) {
        this.lstRSVPTunnelInfo = new QAsnRSVPTunnelInfoList(arg.lstRSVPTunnelInfo);
        this.iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            // Integer is immutable, so sharing the reference gives the copy its own unchanging
            // value.
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstRSVPTunnelInfo.serialize(enc);
        // Any int converts exactly through BigInteger.valueOf, so no range check is needed before
        // encoding.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstRSVPTunnelInfo.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            // If the decoder returns null, iUserID keeps its earlier value (-1 on a new object).
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            if (null != bi) {
                iUserID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1)))  {
            // Set to 0 before reading, so a field found present is never left null. A null from
            // the decoder gives 0, while a decoded 1 gives 1.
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
        os.print("lstRSVPTunnelInfo = ");
        lstRSVPTunnelInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (strTaskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print( FStruFormat.convertToString(strTaskFlag) );
            os.println(',');
        }
        // Whichever optional line prints last ends with a plain newline instead of a comma.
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
        // The buffer collects print's output. Closing the stream flushes it before the bytes are
        // turned into text with the platform default charset.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
