/*
 * A request made of a user id and a list of device maintenance records, encoded as a sequence
 * holding the integer followed by the nested sequence-of. The list field is created when the
 * object is built, so serialize, deserialize and print call it with no null check as long as no
 * caller assigns null to it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfAddDevMaintanceInfoReq implements FStruct {

    public int iUserID;
    public AsnResIfAddDevMaintanceInfoReqSeqOf aDevMaintenanceInfo = new AsnResIfAddDevMaintanceInfoReqSeqOf();

    public AsnResIfAddDevMaintanceInfoReq () { }

    public AsnResIfAddDevMaintanceInfoReq (AsnResIfAddDevMaintanceInfoReq arg) {
        iUserID = arg.iUserID;
        // A new list wrapper is built, but it holds the same AsnDevMaintenanceInfo objects as arg.
        aDevMaintenanceInfo = new AsnResIfAddDevMaintanceInfoReqSeqOf(arg.aDevMaintenanceInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        aDevMaintenanceInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        // Decodes into the existing list, which appends. If an instance is reused for a second
        // decode, the earlier records stay in front of the new ones.
        aDevMaintenanceInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfAddDevMaintanceInfoReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("aDevMaintenanceInfo = ");
        // The nested list prints its own header lines without indentation and ends on its brace,
        // so the println here finishes that line.
        aDevMaintenanceInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
