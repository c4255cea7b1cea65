/*
 * Carries one flow's port identifier and flow attributes, plus two optional attribute blocks, and
 * encodes them as a SEQUENCE in a fixed order. The order is portFDN, then flowAttr, then poCar and
 * poCos only when they are non-null. deserialize reads in the same order, so the two methods must
 * change together. The optional blocks are created only when their tags are found. The copy
 * constructor builds new instances of every present field. print lists the present fields as
 * indented 'name = value' lines.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTFlowInfo
    implements FStruct {
    public QAsnUniResID portFDN = new QAsnUniResID();

    public QAsnuTFlowAttr flowAttr = new QAsnuTFlowAttr();

    /**
     * Null means absent: serialize writes nothing for it and print omits it; poCos follows the
     * same rule.
     */
    public QAsnuTCARAttr poCar = null;

    public QAsnuTCOSAttr poCos = null;

    public QAsnuTFlowInfo() {
    }

    /**
     * An optional field that is null in arg stays null in the copy instead of being allocated.
     */
    public QAsnuTFlowInfo(QAsnuTFlowInfo arg) {
        this.portFDN = new QAsnUniResID(arg.portFDN);
        this.flowAttr = new QAsnuTFlowAttr(arg.flowAttr);
        if (arg.poCar != null) {
            this.poCar = new QAsnuTCARAttr(arg.poCar);
        }
        if (arg.poCos != null) {
            this.poCos = new QAsnuTCOSAttr(arg.poCos);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.portFDN.serialize(enc);
        this.flowAttr.serialize(enc);

        // optional fields carry implicit context-specific tags 0 and 1
        if (this.poCar != null) {
            // The implicit tag is set immediately before poCar serializes, and the decoder
            // announces the same tag number 0 before reading it back.
            enc.setNextImplicit(Encoder.buildTag(2,
                0));
            this.poCar.serialize(enc);
        }

        if (this.poCos != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                1));
            this.poCos.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.portFDN.deserialize(dec);
        this.flowAttr.deserialize(dec);

        // A false result from isNextOptional is taken as poCar being present, so it is created and
        // decoded only then; otherwise it keeps its current value, which is null on a fresh
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(
            2, 0))) {
            this.poCar = new QAsnuTCARAttr();
            // The same tag used when encoding must be announced before deserialize, so the tagged
            // element is read as a QAsnuTCARAttr.
            dec.setNextImplicit(Decoder.buildTag(
                2, 0));
            this.poCar.deserialize(dec);
        }

        // Checked after poCar because tag 1 follows tag 0 in the encoding order.
        if (!dec.isNextOptional(Decoder.buildTag(
            2, 1))) {
            this.poCos = new QAsnuTCOSAttr();
            dec.setNextImplicit(Decoder.buildTag(
                2, 1));
            this.poCos.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portFDN = ");
        this.portFDN.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("flowAttr = ");
        this.flowAttr.print(os, indent + 2);
        os.println(',');

        // poCar's line ends with ',' and poCos's line ends with a newline. With both present, four
        // indented lines follow the header, and the first three end in ','.
        if (this.poCar != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCar = ");
            this.poCar.print(os, indent + 2);
            os.println(',');
        }

        if (this.poCos != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCos = ");
            this.poCos.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
