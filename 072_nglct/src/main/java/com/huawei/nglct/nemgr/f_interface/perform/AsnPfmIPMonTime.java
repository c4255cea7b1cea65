/*
 * Models one sequence record made of integers and optional date-times, and converts it to and from
 * its encoded form and a readable dump. Absent optional members are marked by null for the two
 * AsnDateTimeType fields and by -1 for interval and monitoring. serialize writes each present
 * member under its own implicit tag, and deserialize probes for each tag in the same order. The
 * two methods must therefore keep the member order and the tag numbers in step.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmIPMonTime implements FStruct {

    // sequence
    public int neID;
    public int period;
    public AsnDateTimeType startTime = null;
    public AsnDateTimeType stopTime = null;
    /**
     * -1 means absent, and serialize then omits the member, so a real value of -1 cannot be sent
     * for interval or monitoring.
     */
    public int interval = -1;
    public int monitoring = -1;
    public int result;

    public AsnPfmIPMonTime() {
    }

    /**
     * Copies startTime and stopTime only when set in arg, matching serialize, which treats
     * them as optional.
     */
    public AsnPfmIPMonTime(AsnPfmIPMonTime arg) {
        neID = arg.neID;
        period = arg.period;
        startTime = arg.startTime == null ? null : new AsnDateTimeType(arg.startTime);
        stopTime = arg.stopTime == null ? null : new AsnDateTimeType(arg.stopTime);
        interval = arg.interval;
        monitoring = arg.monitoring;
        result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(period);
        // Each optional member has its implicit tag set just before it is written, and these tag
        // numbers are what deserialize probes for. For example, interval = 5 with monitoring = -1
        // writes neID, period, the interval under tag (2, 3), then result.
        if (startTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            startTime.serialize(enc);
        }
        if (stopTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            stopTime.serialize(enc);
        }
        if (interval != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(interval);
        }
        if (monitoring != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(monitoring);
        }
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        period = dec.deserializeIntegerAsInt();
        // When isNextOptional is false, the next element carries this tag and the member is read.
        // Otherwise the member keeps its current value, which on a new object is null or -1.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            startTime = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            startTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            stopTime = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            stopTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            interval = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            monitoring = dec.deserializeIntegerAsInt();
        }
        // result follows all optional members, so the probes above must run first to leave the
        // decoder positioned on it.
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The comma after each optional slot is printed whether or not that member is present; only
     * its name and value are skipped.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPMonTime --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("period = ");
        os.print(period);
        os.println(',');
        if (startTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("startTime = ");
            startTime.print(os, indent + 2);
        }
        os.println(',');
        if (stopTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("stopTime = ");
            stopTime.print(os, indent + 2);
        }
        os.println(',');
        if (interval != -1) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("interval = ");
            os.print(interval);
        }
        os.println(',');
        if (monitoring != -1) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("monitoring = ");
            os.print(monitoring);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
