/*
 * Holds a tunnel key, a reverse LSP attribute block and two optional integers, and converts them
 * to and from an encoded sequence through the Encoder or Decoder passed in. serialize writes the
 * two nested values first, then each optional integer only when it is non-null, each under its own
 * implicit tag. deserialize reads the parts in the same order, so the two methods must change
 * together. print renders an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelReverseLspInfo implements FStruct {
    public QAsnUniResID oTunnelKey;
    public QAsnReverseLspAttr oReverseLspAttr;
    /**
     * Null means absent: the field is then neither written by serialize nor printed by print.
     */
    public Integer poErrorDetectMode;
    public Integer poOperBit;

    public QAsnTunnelReverseLspInfo() {
        this.oTunnelKey = new QAsnUniResID();
        this.oReverseLspAttr = new QAsnReverseLspAttr();
        this.poErrorDetectMode = null;
        this.poOperBit = null;
    }

    /**
     * Nested values are rebuilt through their own copy constructors. The boxed Integers are
     * immutable, so sharing them with the source is harmless. A null optional in the source stays
     * null here because object fields start as null.
     */
    public QAsnTunnelReverseLspInfo(QAsnTunnelReverseLspInfo qAsnTunnelReverseLspInfo) {
        this.oTunnelKey = new QAsnUniResID(qAsnTunnelReverseLspInfo.oTunnelKey);
        this.oReverseLspAttr = new QAsnReverseLspAttr(qAsnTunnelReverseLspInfo.oReverseLspAttr);
        if (qAsnTunnelReverseLspInfo.poErrorDetectMode != null) {
            this.poErrorDetectMode = qAsnTunnelReverseLspInfo.poErrorDetectMode;
        }
        if (qAsnTunnelReverseLspInfo.poOperBit != null) {
            this.poOperBit = qAsnTunnelReverseLspInfo.poOperBit;
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequence = encoder.serializeSequence();
        this.oTunnelKey.serialize(encoder);
        this.oReverseLspAttr.serialize(encoder);
        // setNextImplicit with the tag built from (2, 0) is paired with the integer write right
        // after it. The other optional uses (2, 1), so the two integers can be told apart when
        // read back, and these tags must match the ones in deserialize.
        if (this.poErrorDetectMode != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeInteger(BigInteger.valueOf(this.poErrorDetectMode.intValue()));
        }
        if (this.poOperBit != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            encoder.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }
        encoder.finishedBy(serializeSequence);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequence = decoder.deserializeSequence();
        this.oTunnelKey.deserialize(decoder);
        this.oReverseLspAttr.deserialize(decoder);
        // The field is read only when isNextOptional returns false for this tag. Otherwise it
        // keeps whatever value it already had, which is null on a freshly constructed object but
        // may be an old value when an object is reused.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is preset to 0, so if deserializeInteger returns null it ends up 0 rather
            // than null.
            this.poErrorDetectMode = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger deserializeInteger = decoder.deserializeInteger();
            if (null != deserializeInteger) {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                this.poErrorDetectMode = deserializeInteger.intValue();
            }
        }
        if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poOperBit = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger deserializeInteger2 = decoder.deserializeInteger();
            if (null != deserializeInteger2) {
                this.poOperBit = deserializeInteger2.intValue();
            }
        }
        decoder.finishedBy(deserializeSequence);
    }

    /**
     * The opening brace is printed wherever the caller left the cursor. Each field line is padded
     * with indent + 2 spaces, and the closing brace is padded with indent spaces and has no
     * newline after it. For example, at indent 0 with both optionals null, the output is "{ --
     * SEQUENCE --", then "  oTunnelKey = ...," and "  oReverseLspAttr = ...," lines, then "}".
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("{ -- SEQUENCE --");
        int keyPad = 0;
        while (keyPad < indent + 2) {
            printStream.print(' ');
            keyPad++;
        }
        printStream.print("oTunnelKey = ");
        this.oTunnelKey.print(printStream, indent + 2);
        printStream.println(',');
        int attrPad = 0;
        while (attrPad < indent + 2) {
            printStream.print(' ');
            attrPad++;
        }
        printStream.print("oReverseLspAttr = ");
        this.oReverseLspAttr.print(printStream, indent + 2);
        printStream.println(',');
        if (this.poErrorDetectMode != null) {
            int modePad = 0;
            while (modePad < indent + 2) {
                printStream.print(' ');
                modePad++;
            }
            printStream.print("poErrorDetectMode = ");
            printStream.print(this.poErrorDetectMode.toString());
            printStream.println(',');
        }
        if (this.poOperBit != null) {
            int bitPad = 0;
            while (bitPad < indent + 2) {
                printStream.print(' ');
                bitPad++;
            }
            printStream.print("poOperBit = ");
            printStream.print(this.poOperBit.toString());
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
        // Both the PrintStream and ByteArrayOutputStream.toString use the platform default charset
        // here.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        print(printStream);
        printStream.close();
        return byteArrayOutputStream.toString();
    }
}
