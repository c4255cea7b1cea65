/*
 * Pairs a tunnel key with an optional reverse LSP attribute block and a result value, and encodes
 * them as one sequence. When present, the attribute block goes under an implicit tag. deserialize
 * reads the same three parts in the same order and creates the attribute block only when
 * isNextOptional allows it. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelReverseLspResult implements FStruct {
    public QAsnUniResID oTunnelKey;
    /**
     * Null means the block is left out of the encoding and out of the printed text.
     */
    public QAsnReverseLspAttr poReverseLspAttr;
    public QAsnSingleReturn oResult;

    public QAsnTunnelReverseLspResult() {
        this.oTunnelKey = new QAsnUniResID();
        this.poReverseLspAttr = null;
        this.oResult = new QAsnSingleReturn();
    }

    /**
     * The key and result are rebuilt through their own copy constructors. The attribute block is
     * rebuilt the same way only when present, and otherwise stays null.
     */
    public QAsnTunnelReverseLspResult(QAsnTunnelReverseLspResult qAsnTunnelReverseLspResult) {
        this.oTunnelKey = new QAsnUniResID(qAsnTunnelReverseLspResult.oTunnelKey);
        if (qAsnTunnelReverseLspResult.poReverseLspAttr != null) {
            this.poReverseLspAttr = new QAsnReverseLspAttr(qAsnTunnelReverseLspResult.poReverseLspAttr);
        }
        this.oResult = new QAsnSingleReturn(qAsnTunnelReverseLspResult.oResult);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequence = encoder.serializeSequence();
        this.oTunnelKey.serialize(encoder);
        // setNextImplicit with the tag built from (2, 0) is paired with the nested serialize right
        // after it. oResult follows with no tag and must stay after the optional block, because
        // deserialize expects it there.
        if (this.poReverseLspAttr != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            this.poReverseLspAttr.serialize(encoder);
        }
        this.oResult.serialize(encoder);
        encoder.finishedBy(serializeSequence);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequence = decoder.deserializeSequence();
        this.oTunnelKey.deserialize(decoder);
        // A new block is created and read only when isNextOptional returns false. Otherwise the
        // field keeps its prior value, which is null on a fresh object.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poReverseLspAttr = new QAsnReverseLspAttr();
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.poReverseLspAttr.deserialize(decoder);
        }
        // oResult is read after the optional check, so the decoder sees the fields in the same
        // order serialize wrote them.
        this.oResult.deserialize(decoder);
        decoder.finishedBy(deserializeSequence);
    }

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
        // When the block is null its whole line is skipped, so the oTunnelKey line is followed
        // directly by the oResult line.
        if (this.poReverseLspAttr != null) {
            int attrPad = 0;
            while (attrPad < indent + 2) {
                printStream.print(' ');
                attrPad++;
            }
            printStream.print("poReverseLspAttr = ");
            this.poReverseLspAttr.print(printStream, indent + 2);
            printStream.println(',');
        }
        int resultPad = 0;
        while (resultPad < indent + 2) {
            printStream.print(' ');
            resultPad++;
        }
        printStream.print("oResult = ");
        this.oResult.print(printStream, indent + 2);
        // oResult is always printed last, so its line ends with a newline and no comma.
        printStream.println();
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
