/*
 * Holds one RMON monitored-object entry of three ints (eventID, rpt15m and rpt24h) and encodes and
 * decodes it as a SEQUENCE in that field order, while print renders it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON测量对象
 */
@Deprecated
public class AsnPfmRMONMonObj implements FStruct{

    public int eventID;
    public int rpt15m;
    public int rpt24h;

    /**
     * constructor
     */
    public AsnPfmRMONMonObj() {
    }

    /**
     * All three fields are primitives, so this copy shares nothing with arg.
     */
    public AsnPfmRMONMonObj(AsnPfmRMONMonObj arg) {
        eventID = arg.eventID;
        rpt15m = arg.rpt15m;
        rpt24h = arg.rpt24h;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number must be passed to finishedBy once the last field is
        // written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(eventID);
        enc.serializeInteger(rpt15m);
        enc.serializeInteger(rpt24h);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The reading order must match serialize. Swapping two lines exchanges their values
        // instead of failing, since all three fields are integers.
        eventID = dec.deserializeIntegerAsInt();
        rpt15m = dec.deserializeIntegerAsInt();
        rpt24h = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * Output ends with the closing brace and no newline, which lets an enclosing list add its
     * comma or newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONMonObj --");

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("rpt15m = ");
        os.print(rpt15m);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("rpt24h = ");
        os.print(rpt24h);
        os.println();

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
