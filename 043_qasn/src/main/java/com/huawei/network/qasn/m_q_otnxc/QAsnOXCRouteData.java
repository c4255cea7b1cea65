/*
 * Describes one route entry and converts it to and from the FStruct sequence form. An entry has
 * source and sink port indexes, a list of source-sink port pairs, and an optional opticMode
 * integer. The three mandatory parts are written and read in declaration order, and opticMode,
 * when non-null, follows them under implicit tag 0. deserialize takes opticMode only when the
 * decoder reports that tag, and otherwise leaves it null.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOXCRouteData implements FStruct {
    public QAsnOXCRouteData() {}

    /**
     * Each mandatory part gets a new object built from arg's. opticMode is an immutable Integer,
     * so it is shared by reference, and it stays null when arg has none.
     */
    public QAsnOXCRouteData(QAsnOXCRouteData arg) {
        this.srcPort = new QAsnPortIndex(arg.srcPort);
        this.snkPort = new QAsnPortIndex(arg.snkPort);
        this.xcSrcSnkPortList = new QAsnSrcSnkPortPairList(arg.xcSrcSnkPortList);
        if (arg.opticMode != null) {
            this.opticMode = arg.opticMode;
        }
    }

    public QAsnPortIndex srcPort = new QAsnPortIndex();
    public QAsnPortIndex snkPort = new QAsnPortIndex();
    public QAsnSrcSnkPortPairList xcSrcSnkPortList = new QAsnSrcSnkPortPairList();
    public Integer opticMode = null;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        srcPort.serialize(enc);
        snkPort.serialize(enc);
        xcSrcSnkPortList.serialize(enc);
        if (opticMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(opticMode.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        srcPort.deserialize(dec);
        snkPort.deserialize(dec);
        xcSrcSnkPortList.deserialize(dec);
        // If the decoder reports tag 0 but gives no integer, opticMode ends up 0 rather than null,
        // which still marks it present for serialize and print.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            opticMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                opticMode = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("srcPort = ");
        srcPort.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("snkPort = ");
        snkPort.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("xcSrcSnkPortList = ");
        xcSrcSnkPortList.print(os, indent + 2);
        os.println(',');
        // opticMode is printed last, so its line has no comma. When opticMode is null, the closing
        // brace follows the xcSrcSnkPortList line directly.
        if (opticMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opticMode = ");
            os.print(opticMode.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders the same text as print into a buffer, flushed by closing the stream, and returns it
     * as one String.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
