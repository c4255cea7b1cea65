/*
 * Holds a request of two integers, userID and missionID, and an AsnNEIDList, and maps it to and
 * from one fstru SEQUENCE in that order. serialize, deserialize and print each visit the fields as
 * userID, missionID, list, so a new field has to go in at the same place in all three. The list
 * handles its own encoding and is printed one indent level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEResourceInfoReq implements FStruct {
    
    /**
     * userID - 供NEWebserver使用，FM透传
     */
    public int userID;
    
    /**
     * missionID - 任务ID
     */
    public int missionID;
    
    /**
     * neidList - NE模拟ID列表
     */
    public AsnNEIDList neidList = new AsnNEIDList();
    
    //Constructor
    public AsnGetNEResourceInfoReq() {
    }
    
    //Copy-Constructor
    public AsnGetNEResourceInfoReq(AsnGetNEResourceInfoReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // The list is copied via AsnNEIDList's copy constructor, so the copy and arg do not share
        // it; arg.neidList must be non-null.
        neidList = new AsnNEIDList(arg.neidList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        // Both integers go out back to back, so writing them in a different order than deserialize
        // reads them would swap userID and missionID on the receiving side.
        enc.serializeInteger(missionID);
        neidList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        // neidList is filled in place rather than replaced with a new object.
        neidList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNEResourceInfoReq --");
        os.println("{ -- SEQUENCE --");
        // userID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // missionID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        // neidList
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("neidList = ");
        neidList.print(os, indent + 2);
        // Ends the list's last line so the closing brace starts on a new line at the caller's
        // indent; for indent 0 the fields sit at column 2 and the brace at column 0.
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
