/*
 * Carries one report made of two integers, a date-time and a list of AsnPfmIRTCurData entries,
 * encoded as a sequence in exactly that member order. time and curDataList start as empty objects,
 * so deserialize fills them in place, and serialize and print use them without null checks.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmIPRTCurDataRpt implements FStruct {

    // sequence
    public int result;
    public int missionID;
    public AsnDateTimeType time = new AsnDateTimeType();
    public AsnPfmIPRTCurDataList curDataList = new AsnPfmIPRTCurDataList();

    public AsnPfmIPRTCurDataRpt() {
    }

    /**
     * Creates a new AsnDateTimeType from arg.time. The list copy builds a new list, but it holds
     * the same entry objects as arg.curDataList.
     */
    public AsnPfmIPRTCurDataRpt(AsnPfmIPRTCurDataRpt arg) {
        result = arg.result;
        missionID = arg.missionID;
        time = new AsnDateTimeType(arg.time);
        curDataList = new AsnPfmIPRTCurDataList(arg.curDataList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeInteger(missionID);
        time.serialize(enc);
        curDataList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        // time and curDataList are decoded into the existing objects. If this object's list
        // already holds entries, the decoded entries are appended after them.
        time.deserialize(dec);
        curDataList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPRTCurDataRpt --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("time = ");
        // Nested values are printed at indent + 2, so their closing braces line up under the
        // member names.
        time.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("curDataList = ");
        curDataList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
