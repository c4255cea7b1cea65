/*
 * Holds the filter for querying RMON history data: a period, a start and end time, and an int
 * option named savetoNM. It encodes and decodes as one SEQUENCE with the fields in that order, the
 * two times writing themselves as nested structures, and print shows the filter as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON 历史数据过滤器
 */
@Deprecated
public class AsnPfmRMONHisDataFilter implements FStruct{
    
    public int period;
    public AsnDateTimeType startTime;
    public AsnDateTimeType endTime;
    // save to nm option
    public int savetoNM;

    /**
     * constructor
     */
    public AsnPfmRMONHisDataFilter() {
        // Both times are created up front because deserialize decodes into the existing objects
        // rather than replacing them.
        startTime = new AsnDateTimeType();
        endTime = new AsnDateTimeType();
    }

    /**
     * The times are copied through the AsnDateTimeType copy constructor, and the two ints are
     * copied by value.
     */
    public AsnPfmRMONHisDataFilter(AsnPfmRMONHisDataFilter arg) {
        period = arg.period;
        startTime = new AsnDateTimeType(arg.startTime);
        endTime = new AsnDateTimeType(arg.endTime);
        savetoNM = arg.savetoNM;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(period);
        startTime.serialize(enc);
        endTime.serialize(enc);
        enc.serializeInteger(savetoNM);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Must read period, startTime, endTime and savetoNM in the order serialize writes them, or
        // the fields shift.
        period = dec.deserializeIntegerAsInt();
        startTime.deserialize(dec);
        endTime.deserialize(dec);
        savetoNM = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * The header starts wherever the caller left the cursor, such as after "startTime = " in an
     * enclosing print, and the opening brace line starts at column 0. With indent 2, field lines
     * start with four spaces and the closing brace with two.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONHisDataFilter --");

        int ii;

        os.println("{ -- SEQUENCE --");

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
        os.print("endTime = ");
        endTime.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("savetoNM = ");
        os.print(savetoNM);
        os.println();

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
