/*
 * Describes a squelch entry for one VC4 number: a west and an east base record, a level for each
 * side and an active flag. It converts the entry to and from a nested SEQUENCE, or prints it as
 * indented text. serialize and deserialize follow the same order: vc4No, west record, east record,
 * westLevel, eastLevel, isActive. The two base records delegate to QAsnSquelchBaseRecord, which
 * opens and closes its own inner SEQUENCE.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSquelchRecord implements FStruct {

    public int vc4No;

    public QAsnSquelchBaseRecord westRecord = new QAsnSquelchBaseRecord();

    public QAsnSquelchBaseRecord eastRecord = new QAsnSquelchBaseRecord();

    public int westLevel;

    public int eastLevel;

    public int isActive;

    public QAsnSquelchRecord() {
    }

    /**
     * westRecord and eastRecord are rebuilt with QAsnSquelchBaseRecord's copy constructor, and
     * that type holds only ints. The copy is therefore fully independent of the source.
     */
    public QAsnSquelchRecord(QAsnSquelchRecord arg) {
        this.vc4No = arg.vc4No;
        this.westRecord = new QAsnSquelchBaseRecord(arg.westRecord);
        this.eastRecord = new QAsnSquelchBaseRecord(arg.eastRecord);
        this.westLevel = arg.westLevel;
        this.eastLevel = arg.eastLevel;
        this.isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.vc4No);
        // West is written before east, and deserialize reads them in that order. Both inner
        // sequences have the same shape, so reversing one side in only one method would swap the
        // sides with no decoding error.
        this.westRecord.serialize(enc);
        this.eastRecord.serialize(enc);
        enc.serializeInteger(this.westLevel);
        enc.serializeInteger(this.eastLevel);
        enc.serializeInteger(this.isActive);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The number from deserializeSequence reaches finishedBy only after all six fields are
        // read. This closes the outer sequence after both inner ones have closed.
        int seq_nr = dec.deserializeSequence();
        this.vc4No = dec.deserializeIntegerAsInt();
        this.westRecord.deserialize(dec);
        this.eastRecord.deserialize(dec);
        this.westLevel = dec.deserializeIntegerAsInt();
        this.eastLevel = dec.deserializeIntegerAsInt();
        this.isActive = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested records print at indent + 2. With indent 0, their fields sit four spaces in and their
     * closing braces two spaces in, followed by the comma this method adds.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSquelchRecord --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vc4No = ");
        os.print(this.vc4No);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("westRecord = ");
        this.westRecord.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("eastRecord = ");
        this.eastRecord.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("westLevel = ");
        os.print(this.westLevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("eastLevel = ");
        os.print(this.eastLevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isActive = ");
        os.print(this.isActive);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
