/*
 * Holds one RMON history sample: the monitored-object ID, an event ID, a period, a start time and
 * the sampled value as raw octets. serialize and deserialize process these five fields in one
 * fixed order within a single SEQUENCE, with moID and startTime encoding themselves as nested
 * structures. print renders the record as indented text and writes the value bytes through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * RMON历史数据
 */
@Deprecated
public class AsnPfmRMONHisData implements FStruct {

    public AsnPfmMonObjID moID;
    public int eventID;
    public int period;
    public AsnDateTimeType startTime;
    // OCTET STRING
    public byte[] value;

    /**
     * constructor
     */
    public AsnPfmRMONHisData() {
        // moID and startTime are created here because deserialize fills them in place, while value
        // stays null until it is decoded or assigned.
        moID = new AsnPfmMonObjID();
        startTime = new AsnDateTimeType();
    }

    /**
     * Nested objects go through their own copy constructors and value is copied into a new array;
     * arg.value must be non-null, or reading its length throws NullPointerException.
     */
    public AsnPfmRMONHisData(AsnPfmRMONHisData arg) {
        moID = new AsnPfmMonObjID(arg.moID);
        eventID = arg.eventID;
        period = arg.period;
        startTime = new AsnDateTimeType(arg.startTime);
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        moID.serialize(enc);
        enc.serializeInteger(eventID);
        enc.serializeInteger(period);
        startTime.serialize(enc);
        // value is the last field, after startTime, and deserialize reads it in the same position.
        enc.serializeOctetString(value);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        moID.deserialize(dec);
        eventID = dec.deserializeIntegerAsInt();
        period = dec.deserializeIntegerAsInt();
        startTime.deserialize(dec);
        value = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONHisData --");

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("period = ");
        os.print(period);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("startTime = ");
        startTime.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("value = ");
        // An IOException while writing the bytes is replaced by a placeholder message, and the
        // closing newline still follows.
        try {
            (new FormatedOutputStream(os)).write(value);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
