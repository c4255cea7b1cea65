/*
 * Carries a request to change automatic synchronization for a list of NEs: a user id, the NE id
 * list, an on/off flag, a start time and a period. Fields are encoded in declaration order inside
 * one sequence and decoded back in that same order, with the list and time handled by their own
 * serialize and deserialize. The copy constructor gives the copy its own list and time object, and
 * print writes each field on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetNEAutoSyncReq implements FStruct {
    public int userID;
    public AsnNEIDList neidList = new AsnNEIDList();
    public boolean autoSync;
    public AsnDateTimeType autoSyncTime = new AsnDateTimeType();
    public int autoSyncPeriod;

    public AsnSetNEAutoSyncReq() {
    }

    public AsnSetNEAutoSyncReq(AsnSetNEAutoSyncReq arg) {
        this.userID = arg.userID;
        this.neidList = new AsnNEIDList(arg.neidList);
        this.autoSync = arg.autoSync;
        this.autoSyncTime = new AsnDateTimeType(arg.autoSyncTime);
        this.autoSyncPeriod = arg.autoSyncPeriod;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.neidList.serialize(enc);
        // The flag goes through the boolean codec, so the decoder must read it with
        // deserializeBoolean at this same position.
        enc.serializeBoolean(this.autoSync);
        this.autoSyncTime.serialize(enc);
        enc.serializeInteger(this.autoSyncPeriod);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        // neidList and autoSyncTime are decoded into the objects already held, not replaced, so
        // their field initializers must have run before deserialize is called.
        this.neidList.deserialize(dec);
        this.autoSync = dec.deserializeBoolean();
        this.autoSyncTime.deserialize(dec);
        this.autoSyncPeriod = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSetNEAutoSyncReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neidList = ");
        this.neidList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("autoSync = ");
        // PrintStream prints the flag as true or false.
        os.print(this.autoSync);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("autoSyncTime = ");
        this.autoSyncTime.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("autoSyncPeriod = ");
        os.print(this.autoSyncPeriod);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
