/*
 * An alarm event setting with four INTEGER fields and two OCTET STRING thresholds, carried as one
 * SEQUENCE. The field order in the encoding is almEventId, period, rspType, thresholdLow,
 * thresholdHigh, enable, and deserialize reads them back in that same order. Integers are decoded
 * with deserializeIntegerAsInt into int fields, and the thresholds stay raw byte arrays. print
 * writes a header line naming the type, then each field, passing the thresholds through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnRMONAlarmEvt implements FStruct
{
    public int almEventId;
    public int period;
    public int rspType;
    /**
     * Both thresholds are raw bytes with no numeric meaning applied in this class, and they are
     * null until set or decoded.
     */
    public byte[] thresholdLow;
    public byte[] thresholdHigh;
    /**
     * Held as an int both in the encoding and in memory, not as a boolean.
     */
    public int enable;
    /**
    * Creates a new AsnRMONAlarmEvt.
    */
    public AsnRMONAlarmEvt()   { }
    /**
    * Creates an AsnRMONAlarmEvt from the given AsnRMONAlarmEvt.
    */
    public AsnRMONAlarmEvt(AsnRMONAlarmEvt arg)
    {
        this.almEventId = arg.almEventId;
        this.period = arg.period;
        this.rspType = arg.rspType;
        // Copies the bytes into a new array, so later changes to one object's thresholds do not
        // show in the other. arg's thresholds must be non-null because their length is read.
        this.thresholdLow = new byte[arg.thresholdLow.length];
        System.arraycopy(arg.thresholdLow, 0, this.thresholdLow, 0, arg.thresholdLow.length);
        this.thresholdHigh = new byte[arg.thresholdHigh.length];
        System.arraycopy(arg.thresholdHigh, 0, this.thresholdHigh, 0, arg.thresholdHigh.length);
        this.enable = arg.enable;
    }
    /**
    * Serializes the AsnRMONAlarmEvt.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // Integers and octet strings are written in declaration order between the sequence opening
        // and finishedBy.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.almEventId);
        enc.serializeInteger(this.period);
        enc.serializeInteger(this.rspType);
        enc.serializeOctetString(this.thresholdLow);
        enc.serializeOctetString(this.thresholdHigh);
        enc.serializeInteger(this.enable);
        enc.finishedBy(seq_nr);
    }
    /**
    * Deserializes the AsnRMONAlarmEvt.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each INTEGER is narrowed into an int field, and the read order must match serialize
        // exactly.
        this.almEventId = dec.deserializeIntegerAsInt();
        this.period = dec.deserializeIntegerAsInt();
        this.rspType = dec.deserializeIntegerAsInt();
        // Replaces the array reference with the decoded bytes instead of filling the old array.
        this.thresholdLow = dec.deserializeOctetString();
        this.thresholdHigh = dec.deserializeOctetString();
        this.enable = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    /**
    * Prints the AsnRMONAlarmEvt.
    */
    public void print(PrintStream os, int indent)
    {
        // This header line is printed with no indent, even when the object is nested at an indent
        // above 0.
        os.println("-- asn file name: AsnRMONAlarmEvt --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("almEventId = ");
        os.print(this.almEventId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(this.period);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rspType = ");
        os.print(this.rspType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("thresholdLow = ");
        try {
            // A new FormatedOutputStream wraps os for each threshold; the layout of the bytes is
            // decided by that class.
            new FormatedOutputStream(os).write(this.thresholdLow);
        } catch (IOException ex) {
            // If writing the bytes fails, a fixed placeholder is printed and the rest of the
            // record still prints.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("thresholdHigh = ");
        try {
            new FormatedOutputStream(os).write(this.thresholdHigh);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(this.enable);
        // The last field ends with only a newline, then the indent and "}" are printed with no
        // trailing newline, leaving the following text to the caller.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnRMONAlarmEvt.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
