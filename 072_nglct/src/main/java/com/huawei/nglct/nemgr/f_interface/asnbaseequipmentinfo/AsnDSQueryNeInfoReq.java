/*
 * Holds a query request of an integer missionID and an AsnIntList of identifiers, encoded and
 * decoded as one fstru SEQUENCE with missionID first. print writes both fields as indented text,
 * with the list printing itself one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDSQueryNeInfoReq implements FStruct {
    
    /**
     * missionID - 任务ID
     */
    public int missionID;
    
    /**
     * devIDList - 需要查询NE信息的NE ID列表
     */
    public AsnIntList devIDList = new AsnIntList();
    
    //Constructor
    public AsnDSQueryNeInfoReq() {
    }
    
    //Copy-Constructor
    public AsnDSQueryNeInfoReq(AsnDSQueryNeInfoReq arg) {
        missionID = arg.missionID;
        // The identifier list is copied through AsnIntList's copy constructor rather than shared;
        // arg.devIDList must be non-null.
        devIDList = new AsnIntList(arg.devIDList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // missionID must precede the list here and in deserialize, since the decoder reads
        // elements in the order they were written.
        enc.serializeInteger(missionID);
        devIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        missionID = dec.deserializeIntegerAsInt();
        // The existing list object is filled in place; what happens to any contents it already had
        // is left to AsnIntList's own deserialize.
        devIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDSQueryNeInfoReq --");
        os.println("{ -- SEQUENCE --");
        // missionID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        // devIDList
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("devIDList = ");
        devIDList.print(os, indent + 2);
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
