/*
 * Pairs one monitored-object ID with its list of alarm events, encoded as a SEQUENCE of the ID
 * followed by the list. Both fields handle their own encoding, decoding and printing, so this
 * class only fixes their order and indentation. The copy constructor builds new ID and list
 * objects from arg's, and the list copy shares its event elements with arg.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONAlarmMOEvt implements FStruct
{
    /**
     * Both fields start non-null so deserialize can fill them in place.
     */
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    public AsnRMONAlarmEvtList evtList = new AsnRMONAlarmEvtList();
    /**
    * Creates a new AsnRMONAlarmMOEvt.
    */
    public AsnRMONAlarmMOEvt()   { }
    /**
    * Creates an AsnRMONAlarmMOEvt from the given AsnRMONAlarmMOEvt.
    */
    public AsnRMONAlarmMOEvt(AsnRMONAlarmMOEvt arg)
    {
        this.moID = new AsnRMONMonObjID(arg.moID);
        // Any change to an AsnRMONAlarmEvt inside either list shows in both objects, because the
        // list copy shares its elements.
        this.evtList = new AsnRMONAlarmEvtList(arg.evtList);
    }
    /**
    * Serializes the AsnRMONAlarmMOEvt.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.moID.serialize(enc);
        this.evtList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
    * Deserializes the AsnRMONAlarmMOEvt.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.moID.deserialize(dec);
        // evtList appends the decoded events, so decoding into an object that already holds events
        // keeps the old ones first.
        this.evtList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
    * Prints the AsnRMONAlarmMOEvt.
    */
    public void print(PrintStream os, int indent)
    {
        // The header is printed at column zero, before the brace.
        os.println("-- asn file name: AsnRMONAlarmMOEvt --");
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
        os.print("evtList = ");
        this.evtList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnRMONAlarmMOEvt.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
