/*
 * Pairs a port identifier with a urpfInfo record and an optional integer operBit, encoding them as
 * one SEQUENCE. operBit uses null to mean absent. serialize writes it only when set, giving it the
 * implicit tag built by buildTag(2, 0), and deserialize reads it only when the decoder reports
 * that the next item with that tag is present.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfSecuUrpf implements FStruct {
    public QAsnUniResID securityPort = new QAsnUniResID();
    public QAsnSecurityUrpfInfo urpfInfo = new QAsnSecurityUrpfInfo();
    /**
     * null means the optional field is absent; print and serialize both skip it then.
     */
    public Integer operBit = null;

    public QAsnIfSecuUrpf() {
    }

    public QAsnIfSecuUrpf(QAsnIfSecuUrpf that) {
        this.securityPort = new QAsnUniResID(that.securityPort);
        this.urpfInfo = new QAsnSecurityUrpfInfo(that.urpfInfo);
        // Integer is immutable, so sharing the reference has the same effect as copying the value.
        if (null != that.operBit) {
            this.operBit = that.operBit;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        this.securityPort.serialize(enc);
        this.urpfInfo.serialize(enc);
        if (null != this.operBit) {
            // The implicit tag is set right before the integer it applies to, and deserialize
            // expects the same tag, so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.operBit.intValue()));
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.securityPort.deserialize(dec);
        this.urpfInfo.deserialize(dec);
        // When the item is present, operBit is first set to 0, so a null integer from the decoder
        // leaves it at 0 rather than null. When the item is absent, operBit keeps whatever it
        // held, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.operBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger val = dec.deserializeInteger();
            if (null != val) {
                this.operBit = val.intValue();
            }
        }
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indentLevel) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indentLevel + 2; i++) {
            os.print(' ');
        }
        os.print("securityPort" + " = ");
        this.securityPort.print(os, indentLevel + 2);
        os.println(',');
        for (int i2 = 0; i2 < indentLevel + 2; i2++) {
            os.print(' ');
        }
        os.print("urpfInfo" + " = ");
        this.urpfInfo.print(os, indentLevel + 2);
        os.println(',');
        // When operBit is null its line is skipped entirely, and the closing brace follows the
        // comma line after urpfInfo.
        if (null != this.operBit) {
            for (int i3 = 0; i3 < indentLevel + 2; i3++) {
                os.print(' ');
            }
            os.print("operBit" + " = ");
            os.print(this.operBit.toString());
            os.println();
        }
        for (int i4 = 0; i4 < indentLevel; i4++) {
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
