/*
 * Carries a request made of a user number, a history type and a list of monitored object IDs, and
 * converts it to and from the fstru encoding as one sequence. serialize and deserialize walk the
 * three fields in the same order (userID, type, moList), so a change to one method must be
 * mirrored in the other. print writes a readable nested dump and passes indent plus two to the
 * nested types.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryControlReq implements FStruct {
    public int userID;
    public AsnRMONHistoryType type = new AsnRMONHistoryType();
    public AsnRMONMonObjIDList moList = new AsnRMONMonObjIDList();

    public AsnRMONHistoryControlReq() {
    }

    /**
     * Copies the int and gives each nested field a new object built by its own copy constructor;
     * arg must be non-null.
     */
    public AsnRMONHistoryControlReq(AsnRMONHistoryControlReq arg) {
        this.userID = arg.userID;
        this.type = new AsnRMONHistoryType(arg.type);
        this.moList = new AsnRMONMonObjIDList(arg.moList);
    }

    /**
     * The number returned by serializeSequence marks the open sequence and is handed to finishedBy
     * after the last field to close it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.type.serialize(enc);
        this.moList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.type.deserialize(dec);
        this.moList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryControlReq --");
        os.println("{ -- SEQUENCE --");
        // Field lines get indent plus two spaces and all but the last end in a comma; the closing
        // brace goes back to indent.
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("type = ");
        this.type.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("moList = ");
        this.moList.print(os, indent + 2);
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
