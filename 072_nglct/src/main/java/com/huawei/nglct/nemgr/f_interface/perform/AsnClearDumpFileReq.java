/*
 * Request holding a user number and an AsnIntList, encoded as a SEQUENCE with the integer first
 * and the list's own encoding second. deserialize reads them back in that order, and print gives a
 * labelled, indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearDumpFileReq implements FStruct {
    public int userID;
    public AsnIntList logTypeIDList;

    public AsnClearDumpFileReq() {
        logTypeIDList = new AsnIntList();
    }

    /**
     * The list is copied through its own copy constructor, so the new request gets its own
     * AsnIntList object instead of sharing the source's.
     */
    public AsnClearDumpFileReq(AsnClearDumpFileReq arg) {
        userID = arg.userID;
        logTypeIDList = new AsnIntList(arg.logTypeIDList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        logTypeIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Read as a Java int; the list then fills itself from the decoder through its own
        // deserialize.
        userID = dec.deserializeIntegerAsInt();
        logTypeIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The header line is printed at column 0 whatever the indent, before the opening brace.
        os.println("-- asn file name: AsnClearDumpFileReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("logTypeIDList = ");
        logTypeIDList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < (indent); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
