/*
 * Selects which clock attributes a request wants. Each of the five QAsnColumn fields is optional,
 * and a non-null field is encoded with its own implicit tag, (2, 0) through (2, 4) in declaration
 * order. deserialize probes for each tag in that same order and creates a column only when its tag
 * is present, so a field absent on the wire stays null. The encoder and decoder must use the same
 * field-to-tag pairing and the same order.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnNEClockInfoTemplate
 */
@Deprecated
public class QAsnNEClockInfoTemplate implements FStruct {

    /**
     * QAsnColumn 类型的 clockFrequencyMode
     */
    public QAsnColumn clockFrequencyMode = null;

    /**
     * QAsnColumn 类型的 currentClock
     */
    public QAsnColumn currentClock = null;

    /**
     * QAsnColumn 类型的 physicalClockPriorityObjList
     */
    public QAsnColumn physicalClockPriorityObjList = null;

    /**
     * QAsnColumn 类型的 pTPClockPriorityObjList
     */
    public QAsnColumn pTPClockPriorityObjList = null;

    /**
     * QAsnColumn 类型的 exAttribList
     */
    public QAsnColumn exAttribList = null;


    public QAsnNEClockInfoTemplate() {
    }

    /**
     * Copies all five columns through QAsnColumn's copy constructor, passing each rSrc field as it
     * stands.
     */
    public QAsnNEClockInfoTemplate(QAsnNEClockInfoTemplate rSrc) {
        clockFrequencyMode = new QAsnColumn(rSrc.clockFrequencyMode);
        currentClock = new QAsnColumn(rSrc.currentClock);
        physicalClockPriorityObjList = new QAsnColumn(rSrc.physicalClockPriorityObjList);
        pTPClockPriorityObjList = new QAsnColumn(rSrc.pTPClockPriorityObjList);
        exAttribList = new QAsnColumn(rSrc.exAttribList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // A null column is simply left out; when all five are null, only the empty sequence frame
        // is written.
        if (clockFrequencyMode!=null) {
            // The tag is set just before this column's own serialize call so that it goes with
            // that column. Each column gets a distinct second number, so the decoder can tell
            // which columns are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            clockFrequencyMode.serialize(enc);
        }
        if (currentClock!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            currentClock.serialize(enc);
        }
        if (physicalClockPriorityObjList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            physicalClockPriorityObjList.serialize(enc);
        }
        if (pTPClockPriorityObjList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            pTPClockPriorityObjList.serialize(enc);
        }
        if (exAttribList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * The sequence is opened before any probing, and finishedBy closes it after the last optional
     * slot.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // Example: if only currentClock and exAttribList were sent, the probes for (2, 0), (2, 2)
        // and (2, 3) return true. clockFrequencyMode, physicalClockPriorityObjList and
        // pTPClockPriorityObjList then keep their earlier values, which are null on a new
        // template.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            clockFrequencyMode = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            clockFrequencyMode.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            currentClock = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            currentClock.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            physicalClockPriorityObjList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            physicalClockPriorityObjList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            pTPClockPriorityObjList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            pTPClockPriorityObjList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnNEClockInfoTemplate --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        if (clockFrequencyMode!=null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("clockFrequencyMode = ");
            clockFrequencyMode.print(os, indent+2);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (currentClock!=null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("currentClock = ");
            currentClock.print(os, indent+2);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (physicalClockPriorityObjList!=null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("physicalClockPriorityObjList = ");
            physicalClockPriorityObjList.print(os, indent+2);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (pTPClockPriorityObjList!=null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("pTPClockPriorityObjList = ");
            pTPClockPriorityObjList.print(os, indent+2);
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (exAttribList!=null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("exAttribList = ");
            exAttribList.print(os, indent+2);
        }
        // exAttribList is the last slot, so it is followed by a newline instead of a comma, and
        // then the closing brace is indented to the caller's level.
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
