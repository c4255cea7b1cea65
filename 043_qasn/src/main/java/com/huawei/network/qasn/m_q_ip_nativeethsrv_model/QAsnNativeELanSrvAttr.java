/*
 * Holds the attribute block of an E-LAN service: six integer settings plus an optional operation
 * value and an optional error result. serialize writes them as one SEQUENCE in a fixed order, and
 * deserialize reads them back in that same order. The two optional fields carry implicit tags (2,
 * 0) and (2, 1) and are written only when non-null. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNativeELanSrvAttr implements FStruct {
    /**
     * Every integer setting defaults to -1, which is also what remains after decoding when the
     * decoder yields no integer for that position.
     */
    public int mtu = -1;
    public int bpdu = -1;
    public int tagrole = -1;
    public int tagType = -1;
    public int macLearningMode = -1;
    public int macLearningEnable = -1;
    /**
     * Unlike the enclosing service record, poOperBit comes before poResult here and uses tag (2,
     * 0) instead of (2, 2).
     */
    public Integer poOperBit = null;
    public QAsnErrInfo poResult = null;

    public QAsnNativeELanSrvAttr() {
    }

    /**
     * Primitives are copied by value and poResult through its own copy constructor, so the copy
     * shares no mutable state with arg.
     */
    public QAsnNativeELanSrvAttr(QAsnNativeELanSrvAttr arg) {
        this.mtu = arg.mtu;
        this.bpdu = arg.bpdu;
        this.tagrole = arg.tagrole;
        this.tagType = arg.tagType;
        this.macLearningMode = arg.macLearningMode;
        this.macLearningEnable = arg.macLearningEnable;
        if (arg.poOperBit != null) {
            this.poOperBit = arg.poOperBit;
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
       int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.mtu));
        enc.serializeInteger(BigInteger.valueOf(this.bpdu));
        enc.serializeInteger(BigInteger.valueOf(this.tagrole));
        enc.serializeInteger(BigInteger.valueOf(this.tagType));
        enc.serializeInteger(BigInteger.valueOf(this.macLearningMode));
        enc.serializeInteger(BigInteger.valueOf(this.macLearningEnable));
        // Absent optional fields are simply left out; no placeholder is written for them.
        if (this.poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
       int seq_nr = dec.deserializeSequence();
        // One BigInteger variable is reused for all six integers; each assignment is guarded so
        // that a null result keeps the previous field value, which is -1 on a fresh object.
        BigInteger mi = dec.deserializeInteger();
        if (null != mi) {
            this.mtu = mi.intValue();
        }
        mi = dec.deserializeInteger();
        if (null != mi) {
            this.bpdu = mi.intValue();
        }
        mi = dec.deserializeInteger();
        if (null != mi) {
            this.tagrole = mi.intValue();
        }
        mi = dec.deserializeInteger();
        if (null != mi) {
            this.tagType = mi.intValue();
        }
        mi = dec.deserializeInteger();
        if (null != mi) {
            this.macLearningMode = mi.intValue();
        }
        mi = dec.deserializeInteger();
        if (null != mi) {
            this.macLearningEnable = mi.intValue();
        }
        // If the field at tag (2, 0) is present, poOperBit is preset to 0, so a null integer still
        // leaves it non-null with value 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mi = dec.deserializeInteger();
            if (null != mi) {
                this.poOperBit = mi.intValue();
            }
        }
        // Presence is checked in the order poOperBit then poResult, matching the write order in
        // serialize; swapping these checks would misread the stream.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Follows the same indentation scheme as the service record: fields at indent + 2 and the
     * closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mtu = ");
        os.print(this.mtu);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bpdu = ");
        os.print(this.bpdu);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tagrole = ");
        os.print(this.tagrole);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tagType = ");
        os.print(this.tagType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("macLearningMode = ");
        os.print(this.macLearningMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("macLearningEnable = ");
        os.print(this.macLearningEnable);
        os.println(',');
        if (this.poOperBit != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (this.poResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            // When poResult is printed it is the last line and has no trailing comma; when it is
            // null, the poOperBit line or the macLearningEnable line is the last one and keeps its
            // comma.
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
        // Captures print(os, 0) in a byte buffer and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
