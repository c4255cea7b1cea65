/*
 * Carries a userID integer and an AsnNVSList as one SEQUENCE for FStruct encoding, decoding and
 * printing. userID is written and read before the list. The same order must hold in serialize and
 * deserialize for data to round-trip.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSetSyncInfoReq.
 */
@Deprecated
public class AsnSetSyncInfoReq implements FStruct {
    /**
     * int userID
     */
    public int userID;

    /**
     * AsnNVSList nvList
     */
    public AsnNVSList nvList;

    /**
     * nvList is created here so deserialize and print have an object to work on; userID starts at
     * 0.
     */
    public AsnSetSyncInfoReq() {
        nvList = new AsnNVSList();
    }

    /**
     * AsnSetSyncInfoReq
     *
     * @param arg arg
     */
    public AsnSetSyncInfoReq(AsnSetSyncInfoReq arg) {
        userID = arg.userID;
        // The copy builds a separate AsnNVSList through its copy constructor instead of sharing
        // arg's list.
        nvList = new AsnNVSList(arg.nvList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        nvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented by indent + 2 and separated by a comma line. With indent 4, userID's
     * line starts with six spaces and the closing brace with four.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSetSyncInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("nvList = ");
        nvList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
