/*
 * Holds six int fields named sYear through cSecond and encodes them as a SEQUENCE of six INTEGERs
 * in the fixed order year, month, day, hour, minute, second, with deserialize reading them back in
 * that same order. No field is optional and none is range-checked, so any int, including zero or a
 * negative value, is encoded, decoded and printed exactly as stored. Reordering the serialize
 * calls without matching deserialize would silently swap fields on decoding rather than fail.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnDateTimeType implements FStruct {

    public QAsnDateTimeType() {
    }

    /**
     * Copies all six primitive fields, so the copy is fully independent of arg.
     */
    public QAsnDateTimeType(QAsnDateTimeType arg) {
        sYear = arg.sYear;
        cMonth = arg.cMonth;
        cDay = arg.cDay;
        cHour = arg.cHour;
        cMinute = arg.cMinute;
        cSecond = arg.cSecond;
    }

    public void serialize(Encoder enc) throws FStruException {
        // All six fields are always written; a new instance encodes six zeros.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(sYear);
        enc.serializeInteger(cMonth);
        enc.serializeInteger(cDay);
        enc.serializeInteger(cHour);
        enc.serializeInteger(cMinute);
        enc.serializeInteger(cSecond);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sYear = dec.deserializeIntegerAsInt();
        cMonth = dec.deserializeIntegerAsInt();
        cDay = dec.deserializeIntegerAsInt();
        cHour = dec.deserializeIntegerAsInt();
        cMinute = dec.deserializeIntegerAsInt();
        cSecond = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }


    /**
     * With indent 4, each field line starts with 6 spaces and the closing brace with 4; the two
     * header lines are never indented.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDateTimeType --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sYear = ");
        os.print(sYear);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cMonth = ");
        os.print(cMonth);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cDay = ");
        os.print(cDay);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cHour = ");
        os.print(cHour);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cMinute = ");
        os.print(cMinute);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cSecond = ");
        os.print(cSecond);
        // cSecond ends with a plain newline instead of a comma because it is the last field.
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public int sYear;

    public int cMonth;

    public int cDay;

    public int cHour;

    public int cMinute;

    public int cSecond;
}
