/*
 * Request to modify LDP tunnels: a list of tunnels and a user ID, which are always encoded, plus
 * two optional fields. The optional fields are a task flag under tag class 2, number 0 and a
 * bestEffort integer under tag class 2, number 1. Because the two tags differ, either optional
 * field can be sent alone and the decoder can still tell which one is present. Encoding and
 * decoding both follow the order list, user ID, flag, bestEffort. The copy constructor keeps
 * absent optional fields null, and print leaves out any field that is null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyLDPTunnelReq implements FStruct {

    /**
     * LDP隧道列表
     */
    public QAsnLDPTunnelList lstLdpTunnel = new QAsnLDPTunnelList();

    /**
     * 操作对象ID
     */
    public int iUserID = -1;

    /**
     * 操作唯一标识（可选，上下文标签 0）
     */
    public byte[] strTaskFlag = null;

    /**
     * 操作模式（可选，上下文标签 1）
     */
    public Integer bestEffort = null;

    public QAsnModifyLDPTunnelReq() {
    }

    public QAsnModifyLDPTunnelReq(QAsnModifyLDPTunnelReq other) {
        // Builds a new tunnel list from the other's list rather than sharing the reference.
        lstLdpTunnel = new QAsnLDPTunnelList(other.lstLdpTunnel);
        iUserID = other.iUserID;
        // Copies the flag bytes into a new array only when a flag exists; otherwise the copy's
        // flag stays null.
        if (other.strTaskFlag != null) {
            strTaskFlag = new byte[other.strTaskFlag.length];
            System.arraycopy(other.strTaskFlag, 0, strTaskFlag, 0, other.strTaskFlag.length);
        }
        // A null bestEffort stays null in the copy, so the copy encodes without that field.
        if (other.bestEffort != null) {
            bestEffort = other.bestEffort;
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstLdpTunnel.serialize(enc);
        // The user ID is always written, even when it is still -1, and it comes before both
        // optional fields.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The flag goes out with tag number 0 only when it is non-null.
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null) {
            // Tag number 1 keeps bestEffort apart from the flag. If both were tagged 0, a message
            // carrying only bestEffort could be read as a flag.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstLdpTunnel.deserialize(dec);
        // A null user ID leaves iUserID unchanged, -1 on a fresh object.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            iUserID = value.intValue();
        }
        // The flag is read only when tag number 0 is next. Otherwise strTaskFlag keeps its current
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        // This check runs after the flag step, so in a message that has only bestEffort, tag
        // number 1 is found here.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 first, so a present element whose integer decodes to null yields 0. For
            // example, if tag 1 is present and the integer decodes to 5, the field becomes 5.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bestEffortValue = dec.deserializeInteger();
            if (null != bestEffortValue) {
                bestEffort = bestEffortValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLdpTunnel = ");
        lstLdpTunnel.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        // A comma follows the flag because bestEffort may come next.
        if (strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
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
        // Captures print output in memory and returns it as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
