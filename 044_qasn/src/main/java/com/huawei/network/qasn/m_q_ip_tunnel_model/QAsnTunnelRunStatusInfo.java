/*
 * Carries a notification tunnel key, a required run status integer, an optional mask integer and
 * an optional error info block, and encodes them as one sequence in that order. The optional parts
 * are written only when non-null, under implicit tags built from (2, 0) and (2, 1). deserialize
 * mirrors this order and fills an optional only when isNextOptional returns false for its tag.
 * print and toString render the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelRunStatusInfo implements FStruct {
    public QAsnUniResID oNotifyTnlKey;
    /**
     * The default constructor sets this to -1, and it stays -1 after decoding if the decoder
     * returns null for it.
     */
    public int iRunStatus;
    /**
     * Null means absent: the field is then neither written nor printed.
     */
    public Integer poOperMask;
    public QAsnErrInfo poOperResult;

    public QAsnTunnelRunStatusInfo() {
        this.oNotifyTnlKey = new QAsnUniResID();
        this.iRunStatus = -1;
        this.poOperMask = null;
        this.poOperResult = null;
    }

    /**
     * The key and the error block are rebuilt through their copy constructors. The int and the
     * immutable Integer are copied directly, and null optionals stay null.
     */
    public QAsnTunnelRunStatusInfo(QAsnTunnelRunStatusInfo qAsnTunnelRunStatusInfo) {
        this.oNotifyTnlKey = new QAsnUniResID(qAsnTunnelRunStatusInfo.oNotifyTnlKey);
        this.iRunStatus = qAsnTunnelRunStatusInfo.iRunStatus;
        if (qAsnTunnelRunStatusInfo.poOperMask != null) {
            this.poOperMask = qAsnTunnelRunStatusInfo.poOperMask;
        }
        if (qAsnTunnelRunStatusInfo.poOperResult != null) {
            this.poOperResult = new QAsnErrInfo(qAsnTunnelRunStatusInfo.poOperResult);
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequence = encoder.serializeSequence();
        this.oNotifyTnlKey.serialize(encoder);
        // This integer is written without a tag, between the key and the optionals. It must stay
        // there because deserialize reads a plain integer at this point.
        encoder.serializeInteger(BigInteger.valueOf(this.iRunStatus));
        // Each optional write is paired with the setNextImplicit call just before it, and its tag
        // must match the one checked in deserialize.
        if (this.poOperMask != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poOperResult != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            this.poOperResult.serialize(encoder);
        }
        encoder.finishedBy(serializeSequence);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequence = decoder.deserializeSequence();
        this.oNotifyTnlKey.deserialize(decoder);
        // A null result leaves iRunStatus unchanged, which is -1 on a fresh object. intValue keeps
        // only the low 32 bits, so a decoded 2^32 + 7 becomes 7.
        BigInteger deserializeInteger = decoder.deserializeInteger();
        if (null != deserializeInteger) {
            this.iRunStatus = deserializeInteger.intValue();
        }
        // The mask is read only when isNextOptional returns false. The preset 0 remains if
        // deserializeInteger returns null, so the field is then 0 rather than null.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poOperMask = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger deserializeInteger2 = decoder.deserializeInteger();
            if (null != deserializeInteger2) {
                this.poOperMask = deserializeInteger2.intValue();
            }
        }
        // The error block is created and read only when isNextOptional returns false for the tag
        // built from (2, 1). Otherwise poOperResult keeps its prior value.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poOperResult = new QAsnErrInfo();
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperResult.deserialize(decoder);
        }
        decoder.finishedBy(deserializeSequence);
    }

    /**
     * For example, at indent 0 with both optionals null, the output is the header, "
     * oNotifyTnlKey = ...,", "  iRunStatus = -1," and then "}" with no trailing newline.
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("{ -- SEQUENCE --");
        int keyPad = 0;
        while (keyPad < indent + 2) {
            printStream.print(' ');
            keyPad++;
        }
        printStream.print("oNotifyTnlKey = ");
        this.oNotifyTnlKey.print(printStream, indent + 2);
        printStream.println(',');
        int statusPad = 0;
        while (statusPad < indent + 2) {
            printStream.print(' ');
            statusPad++;
        }
        printStream.print("iRunStatus = ");
        // The raw int is printed, so a status that was never set shows as -1.
        printStream.print(this.iRunStatus);
        printStream.println(',');
        if (this.poOperMask != null) {
            int maskPad = 0;
            while (maskPad < indent + 2) {
                printStream.print(' ');
                maskPad++;
            }
            printStream.print("poOperMask = ");
            printStream.print(this.poOperMask.toString());
            printStream.println(',');
        }
        if (this.poOperResult != null) {
            int resultPad = 0;
            while (resultPad < indent + 2) {
                printStream.print(' ');
                resultPad++;
            }
            printStream.print("poOperResult = ");
            this.poOperResult.print(printStream, indent + 2);
            printStream.println();
        }
        int closePad = 0;
        while (closePad < indent) {
            printStream.print(' ');
            closePad++;
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        print(printStream);
        printStream.close();
        return byteArrayOutputStream.toString();
    }
}
