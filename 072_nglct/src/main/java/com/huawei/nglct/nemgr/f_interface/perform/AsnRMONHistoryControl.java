/*
 * A history control setting for one monitored object: its ID, a history type, a period, a register
 * count and an enable flag, encoded as one SEQUENCE. moID and type encode themselves, while period
 * and registerNum go out as INTEGERs and enable as a BOOLEAN, in that order, and deserialize reads
 * them back in the same order. The copy constructor builds new moID and type objects and copies
 * the primitive fields. print writes a type-name header and each field at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryControl implements FStruct
{
    /**
     * Both object fields start non-null so deserialize can fill them in place.
     */
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    public AsnRMONHistoryType type = new AsnRMONHistoryType();
    /**
     * Both int fields default to 0 until set or decoded.
     */
    public int period;
    public int registerNum;
    /**
     * Encoded as a BOOLEAN, unlike AsnRMONAlarmEvt, which carries its enable as an INTEGER.
     */
    public boolean enable;
    /**
    * Creates a new AsnRMONHistoryControl.
    */
    public AsnRMONHistoryControl()   { }
    /**
    * Creates an AsnRMONHistoryControl from the given AsnRMONHistoryControl.
    */
    public AsnRMONHistoryControl(AsnRMONHistoryControl arg)
    {
        this.moID = new AsnRMONMonObjID(arg.moID);
        // moID and type get new objects built from arg's, so the copy does not hold arg's
        // instances.
        this.type = new AsnRMONHistoryType(arg.type);
        this.period = arg.period;
        this.registerNum = arg.registerNum;
        this.enable = arg.enable;
    }
    /**
    * Serializes the AsnRMONHistoryControl.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.moID.serialize(enc);
        this.type.serialize(enc);
        // The int fields are passed straight to serializeInteger, after the two nested parts.
        enc.serializeInteger(this.period);
        enc.serializeInteger(this.registerNum);
        enc.serializeBoolean(this.enable);
        enc.finishedBy(seq_nr);
    }
    /**
    * Deserializes the AsnRMONHistoryControl.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.moID.deserialize(dec);
        this.type.deserialize(dec);
        // The INTEGERs are narrowed to int, and the order moID, type, period, registerNum, enable
        // must match serialize.
        this.period = dec.deserializeIntegerAsInt();
        this.registerNum = dec.deserializeIntegerAsInt();
        this.enable = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }
    /**
    * Prints the AsnRMONHistoryControl.
    */
    public void print(PrintStream os, int indent)
    {
        // The header is printed at column zero before the brace, even when nested.
        os.println("-- asn file name: AsnRMONHistoryControl --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("moID = ");
        this.moID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        this.type.print(os, indent + 2);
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
        os.print("registerNum = ");
        os.print(this.registerNum);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable = ");
        // Prints true or false.
        os.print(this.enable);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnRMONHistoryControl.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
