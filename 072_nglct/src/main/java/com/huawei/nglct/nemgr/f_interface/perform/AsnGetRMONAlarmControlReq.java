/*
 * Carries an int userID and an AsnRMONMonObjIDList moList as a two-field SEQUENCE, userID first.
 * serialize and deserialize walk the fields in the same order, and print puts a fixed header line
 * before the block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetRMONAlarmControlReq implements FStruct {
    
    /**
     * A primitive int, so it is 0 when never set.
     */
    public int userID;
    
    public AsnRMONMonObjIDList moList;
    
    public AsnGetRMONAlarmControlReq() {
        super();
        this.moList = new AsnRMONMonObjIDList();
    }
    
    public AsnGetRMONAlarmControlReq(AsnGetRMONAlarmControlReq arg) {
        super();
        this.userID = arg.userID;
        // userID is copied by value; the list gets a new container through its copy constructor.
        this.moList = new AsnRMONMonObjIDList(arg.moList);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        moList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads the integer straight into an int, to match the primitive field.
        userID = dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        // This header line is printed on every call, before the opening brace, whatever the
        // indent.
        os.println("-- asn file name: AsnGetRMONAlarmControlReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("moList = ");
        moList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
