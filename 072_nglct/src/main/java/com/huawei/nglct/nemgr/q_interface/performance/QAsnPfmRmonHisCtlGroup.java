/*
 * Describes one RMON history control entry as five integers plus an optional name-value list, and
 * maps it to and from the encoded form. serialize writes the integers in a fixed order and, only
 * when opExAttrList is non-null, writes the list under an implicit tag. deserialize reads the
 * integers in the same order and builds the list only when isNextOptional returns false for that
 * tag. print dumps every field but skips the list when it is null, and the copy constructor keeps
 * that absence.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON历史控制表
 */
public class QAsnPfmRmonHisCtlGroup implements FStruct {

    public int object;
    public int status;
    public int period;
    public int registerCount;
    public int monitorStartTime;

    /**
     * Null means the optional element is absent; neither constructor creates it, and deserialize
     * leaves it untouched when the tag is missing.
     */
    public QAsnNVSList opExAttrList = null;

    public QAsnPfmRmonHisCtlGroup() {
        // empty
    }

    public QAsnPfmRmonHisCtlGroup(QAsnPfmRmonHisCtlGroup other) {
        this.object = other.object;
        this.status = other.status;
        this.period = other.period;
        this.registerCount = other.registerCount;
        this.monitorStartTime = other.monitorStartTime;
        // optional field: keep it absent when the source has none
        this.opExAttrList = other.opExAttrList == null ? null : new QAsnNVSList(other.opExAttrList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.object);
        enc.serializeInteger(this.status);
        enc.serializeInteger(this.period);
        enc.serializeInteger(this.registerCount);
        enc.serializeInteger(this.monitorStartTime);
        // A null list is left out of the encoding entirely. The implicit tag must be set
        // immediately before the list serializes so that it applies to the list's encoding, and
        // deserialize expects the same buildTag(2, 0) value.
        if (this.opExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.opExAttrList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.object = dec.deserializeIntegerAsInt();
        this.status = dec.deserializeIntegerAsInt();
        this.period = dec.deserializeIntegerAsInt();
        this.registerCount = dec.deserializeIntegerAsInt();
        this.monitorStartTime = dec.deserializeIntegerAsInt();
        // The list is created and read only when isNextOptional returns false for the same tag.
        // Otherwise opExAttrList keeps its previous value, so decode into a fresh instance to get
        // null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.opExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.opExAttrList.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPfmRmonHisCtlGroup --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("object = ");
        os.print(this.object);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("status = ");
        os.print(this.status);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(this.period);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("registerCount = ");
        os.print(this.registerCount);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("monitorStartTime = ");
        os.print(this.monitorStartTime);
        os.println(',');
        if (this.opExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("opExAttrList = ");
            this.opExAttrList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
