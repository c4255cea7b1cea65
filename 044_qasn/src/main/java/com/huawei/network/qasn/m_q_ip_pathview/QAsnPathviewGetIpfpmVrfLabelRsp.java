/*
 * Holds a response made of a required error result and an optional label-stack list, and converts
 * it to and from the fstru encoding and a readable text dump. serialize and deserialize visit the
 * fields in the same order: the result first, then the list. The list is written under the tag
 * built from (2, 0x0), and only when it is present. print nests child output by passing indent + 2
 * to each child, and toString captures print into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathviewGetIpfpmVrfLabelRsp implements FStruct {
    public QAsnPathviewGetIpfpmVrfLabelRsp() {
        this.oResult = new QAsnErrInfoReturn();
        // A null list means the optional element is absent, so serialize writes nothing for it and
        // print leaves out its line.
        this.polstIpFpmServiceLabelStack = null;
    }

    public QAsnPathviewGetIpfpmVrfLabelRsp(final QAsnPathviewGetIpfpmVrfLabelRsp that) {
        this.oResult = new QAsnErrInfoReturn(that.oResult);
        // The list is copied only when the source has one; otherwise this field stays at its
        // default of null.
        if (that.polstIpFpmServiceLabelStack != null) {
            this.polstIpFpmServiceLabelStack = new QAsnIpfpmLabelStackList(that.polstIpFpmServiceLabelStack);
        } // if
    } // constructor(Copy)

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        this.oResult.serialize(enc);
        if (this.polstIpFpmServiceLabelStack != null) {
            // setNextImplicit must come just before the list's own serialize so that the tag
            // applies to that element, and deserialize expects the same tag.
            enc.setNextImplicit(enc.buildTag(2, 0x0));
            this.polstIpFpmServiceLabelStack.serialize(enc);
        } // if
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        // The list is decoded only when isNextOptional returns false for the encoder's tag;
        // otherwise the field keeps its current value, which is null on a freshly built instance.
        if (!dec.isNextOptional(dec.buildTag(2, 0x0))) {
            this.polstIpFpmServiceLabelStack = new QAsnIpfpmLabelStackList();
            dec.setNextImplicit(dec.buildTag(2, 0x0));
            this.polstIpFpmServiceLabelStack.deserialize(dec);
        } // if
        dec.finishedBy(SEQUENCE_Sel);
    } // deserialize

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println(',');
        if (this.polstIpFpmServiceLabelStack != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            } // for
            os.print("polstIpFpmServiceLabelStack = ");
            this.polstIpFpmServiceLabelStack.print(os, indent + 2);
            os.println();
        } // if
        // The closing brace goes at the caller's indent with no newline, so an enclosing print can
        // follow it with its own comma or line break.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        } // for
        os.print('}');
    } // print

    public void print(final PrintStream os) {
        this.print(os, 0);
    } // print

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes it before the buffer is read, and baos.toString decodes
        // the bytes with the platform default charset.
        ps.close();
        return baos.toString();
    } // toString

    public QAsnErrInfoReturn oResult;
    public QAsnIpfpmLabelStackList polstIpFpmServiceLabelStack;

}
