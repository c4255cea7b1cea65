package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Monitoring period record with three required integers, encoded as one SEQUENCE in field order.
 */
@Deprecated
public class AsnPfmIPMonPeriod implements FStruct {

    public int neID;

    public int interval;

    public int result;

    public AsnPfmIPMonPeriod() {
    }

    /**
     * Copies all three integers; nothing is shared with the source.
     */
    public AsnPfmIPMonPeriod(AsnPfmIPMonPeriod arg) {
        neID = arg.neID;
        interval = arg.interval;
        result = arg.result;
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
        // The write order must match the read order in deserialize, since the fields carry no tags
        // of their own.
        enc.serializeInteger(neID);
        enc.serializeInteger(interval);
        enc.serializeInteger(result);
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
        // Integers are read as int, so the encoded values are expected to fit in 32 bits.
        neID = dec.deserializeIntegerAsInt();
        interval = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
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
        os.println("-- asn file name: AsnPfmIPMonPeriod --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented two spaces past the caller's depth and the closing brace by
        // the depth itself.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("interval = ");
        os.print(interval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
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
