package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Query filter with a period and a start and end time, encoded as one SEQUENCE in that order.
 */
@Deprecated
public class AsnPfmIPHisDataFilter implements FStruct {
    public int period;
    public AsnDateTimeType startTime;
    public AsnDateTimeType endTime;

    public AsnPfmIPHisDataFilter() {
        // Both times are created here because deserialize decodes into the existing objects;
        // leaving them null would make decoding throw NullPointerException.
        startTime = new AsnDateTimeType();
        endTime = new AsnDateTimeType();
    }

    public AsnPfmIPHisDataFilter(AsnPfmIPHisDataFilter arg) {
        period = arg.period;
        // Each time is copied into its own object so later changes to the filter do not reach the
        // source.
        startTime = new AsnDateTimeType(arg.startTime);
        endTime = new AsnDateTimeType(arg.endTime);
    }

    /**
     * Serializes the object with the given Encoder
     * 
     * @param enc
     *            the Encoder to write to
     * @exception FStruException
     *                Exception in encoding the object
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(period);
        // The start time must be written before the end time; deserialize reads them back in that
        // order.
        startTime.serialize(enc);
        endTime.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the object from the given Decoder
     * 
     * @param dec
     *            the Decoder to read from
     * @exception FStruException
     *                Exception in decoding the object
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        period = dec.deserializeIntegerAsInt();
        startTime.deserialize(dec);
        endTime.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     * @param indent
     *            initial indent depth
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPHisDataFilter --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("period = ");
        os.print(period);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("startTime = ");
        // Nested values print at the field's indent depth so their own fields line up one level
        // deeper.
        startTime.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("endTime = ");
        endTime.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
