/*
 * Sends an integer userID and a nested monIDList as one encoded sequence, integer first, then the
 * list through its own serialize and deserialize. Both directions use the same field order, which
 * the decoding side depends on. print indents the list by two more spaces than this object.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 此接口已废弃.不再提供支持
 */
@Deprecated
public class AsnPfmGetBsThresholdReq implements FStruct {
    public int userID;
    /**
     * Non-null from construction so deserialize can read into it in place; the copy constructor
     * replaces it with a new list built from arg's.
     */
    public AsnPfmMonObjIDList monIDList = new AsnPfmMonObjIDList();

    public AsnPfmGetBsThresholdReq() {
    }

    public AsnPfmGetBsThresholdReq(final AsnPfmGetBsThresholdReq arg) {
        userID = arg.userID;
        monIDList = new AsnPfmMonObjIDList(arg.monIDList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        monIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        monIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThresholdReq --");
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
        os.print("monIDList = ");
        // Passing indent + 2 makes the nested list print at the same depth as this object's field
        // names.
        monIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
