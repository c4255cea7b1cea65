/*
 * Report of expath-to-tunnel bindings with an optional task flag. The binding list is always
 * encoded. The flag is written only when it is non-null, marked with tag class 2, number 0, and it
 * is read back only when the decoder finds that tag. The copy constructor copies the bytes only
 * when they exist, so an absent flag stays absent in the copy. print leaves out the flag line when
 * the flag is null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathBindTunnelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyExpathRpt implements FStruct {

    /**
     * Expath与隧道配置映射
     */
    public QAsnExpathBindTunnelList lstExpathBindTunnel = new QAsnExpathBindTunnelList();

    /**
     * 操作唯一标识（可选，上下文标签 0）
     */
    public byte[] strTaskFlag = null;

    public QAsnModifyExpathRpt() {
    }

    public QAsnModifyExpathRpt(QAsnModifyExpathRpt other) {
        // Builds a new binding list from the other's list rather than sharing the reference.
        lstExpathBindTunnel = new QAsnExpathBindTunnelList(other.lstExpathBindTunnel);
        // A null flag is left null instead of being copied, so the copy also encodes without the
        // optional element.
        if (other.strTaskFlag != null) {
            strTaskFlag = new byte[other.strTaskFlag.length];
            System.arraycopy(other.strTaskFlag, 0, strTaskFlag, 0, other.strTaskFlag.length);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstExpathBindTunnel.serialize(enc);
        if (strTaskFlag != null) {
            // The implicit tag must be set right before the octet string it applies to; the
            // decoder tests for this tag to know the flag is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstExpathBindTunnel.deserialize(dec);
        // When the tag is present, the flag is read as an octet string under that same implicit
        // tag. When it is absent, nothing is read and strTaskFlag keeps its current value, null on
        // a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Announces the same implicit tag the encoder used, so the tagged octet string is read
            // correctly.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstExpathBindTunnel = ");
        lstExpathBindTunnel.print(os, indent + 2);
        os.println(',');
        // The flag line appears only when the flag is present; the binding list line always ends
        // with a comma.
        if (strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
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
        // Captures print output in memory and returns it as a string in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
