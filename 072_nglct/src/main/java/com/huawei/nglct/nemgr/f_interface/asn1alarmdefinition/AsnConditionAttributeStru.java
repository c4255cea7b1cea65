/*
 * Describes one condition attribute: an alarm event ID with integer severity and effect values,
 * written and read as a SEQUENCE. serialize, deserialize and print all follow the order
 * almEventID, severity, effect. AsnConditionAttributeList holds these entries and calls these
 * methods for each element.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnConditionAttributeStru
*/
@Deprecated
public class AsnConditionAttributeStru implements FStruct {
    public AsnAEID almEventID = new AsnAEID();
    /**
     * severity and effect are plain ints, encoded as INTEGER and read back with
     * deserializeIntegerAsInt.
     */
    public int severity;
    public int effect;

    public  AsnConditionAttributeStru() {}

    public AsnConditionAttributeStru(AsnConditionAttributeStru arg) {
        // almEventID is copied through its copy constructor; the two ints are copied by value.
        this.almEventID = new AsnAEID(arg.almEventID);
        this.severity = arg.severity;
        this.effect = arg.effect;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        almEventID.serialize(enc);
        enc.serializeInteger(severity);
        enc.serializeInteger(effect);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Every field is required and untagged, so reads must stay in the same order as serialize.
        almEventID.deserialize(dec);
        severity = dec.deserializeIntegerAsInt();
        effect = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnConditionAttributeStru --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("almEventID = ");
        almEventID.print(os, indent+2);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("severity = ");
        os.print(severity);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("effect = ");
        os.print(effect);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
