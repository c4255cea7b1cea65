/*
 * Encodes a request of user id, NE user list and mission id as an ASN.1-style SEQUENCE, decodes it
 * back in the same order, and prints it as indented text. None of the three fields is optional, so
 * none is skipped in encoding.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelNeUserReq implements FStruct {
    public int userId;
    /**
     * Created with the object so deserialize can fill it in place and serialize can call it
     * without a null check.
     */
    public AsnNeUserList neUserList = new AsnNeUserList();
    public int missionID;
    public AsnDelNeUserReq() {
    }

    /**
     * The list is rebuilt through the AsnNeUserList copy constructor, so arg.neUserList must be
     * non-null.
     */
    public AsnDelNeUserReq(AsnDelNeUserReq arg) {
        super();
        this.userId = arg.userId;
        this.neUserList = new AsnNeUserList(arg.neUserList);
        this.missionID = arg.missionID;
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // The order userId, neUserList, missionID must match deserialize; moving missionID ahead
        // of the list would misread both fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        this.neUserList.serialize(enc);
        enc.serializeInteger(missionID);
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeIntegerAsInt();
        this.neUserList.deserialize(dec);
        this.missionID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDelNeUserReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neUserList = ");
        // The nested list prints at indent + 2, and the comma ends its line before missionID.
        this.neUserList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(this.missionID);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
