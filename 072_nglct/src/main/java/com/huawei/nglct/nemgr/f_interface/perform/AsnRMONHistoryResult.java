/*
 * Holds one history sample: an event ID, a raw octet-string value, a time and two further int IDs,
 * and moves it to and from the fstru encoding as one sequence. Fields are written and read in the
 * same order, with value sent as an octet string. print renders the bytes through
 * FormatedOutputStream and falls back to a fixed text when that write fails.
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

@Deprecated
public class AsnRMONHistoryResult implements FStruct {
    public int perfEvtID;
    /**
     * Null on a new instance until deserialize or the caller sets it; the copy constructor reads
     * its length, so it must be set before copying.
     */
    public byte[] value;
    public AsnDateTimeType time = new AsnDateTimeType();
    public int groupID;
    public int registerID;

    public AsnRMONHistoryResult() {
    }

    public AsnRMONHistoryResult(AsnRMONHistoryResult arg) {
        this.perfEvtID = arg.perfEvtID;
        // A new array of the same length receives the bytes, so later changes to the copy's bytes
        // do not reach arg; arg.value must be non-null.
        this.value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);
        this.time = new AsnDateTimeType(arg.time);
        this.groupID = arg.groupID;
        this.registerID = arg.registerID;
    }

    /**
     * The order here, perfEvtID, value, time, groupID, registerID, must match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.perfEvtID);
        enc.serializeOctetString(this.value);
        this.time.serialize(enc);
        enc.serializeInteger(this.groupID);
        enc.serializeInteger(this.registerID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.perfEvtID = dec.deserializeIntegerAsInt();
        // The array returned by the decoder replaces value outright rather than being copied into
        // the old array.
        this.value = dec.deserializeOctetString();
        this.time.deserialize(dec);
        this.groupID = dec.deserializeIntegerAsInt();
        this.registerID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryResult --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("perfEvtID = ");
        os.print(this.perfEvtID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("value = ");
        // An IOException from the formatted write is caught, so a value that cannot be written
        // prints a note and the rest of the dump still follows.
        try {
            FormatedOutputStream fouts = new FormatedOutputStream(os);
            fouts.write(this.value);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("time = ");
        this.time.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("groupID = ");
        os.print(this.groupID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("registerID = ");
        os.print(this.registerID);
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
