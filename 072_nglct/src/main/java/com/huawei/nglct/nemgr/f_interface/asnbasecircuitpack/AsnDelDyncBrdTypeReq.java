/*
 * Holds a request made of an integer userID and an AsnCircuitPackTypeList, and turns it into and
 * back from one fstru SEQUENCE with the integer first and the list second. deserialize overwrites
 * userID but fills the list object it already holds, so the list's own deserialize decides what
 * happens to earlier contents. print writes the fields as indented text and lets the list print
 * itself two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnCircuitPackTypeList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelDyncBrdTypeReq implements FStruct {
    
    /**
     * userID - 供NEWebserver使用，FM透传
     */
    public int userID;
    
    /**
     * circuitpackList - 单板设备类型参数列表
     */
    public AsnCircuitPackTypeList circuitpackList = new AsnCircuitPackTypeList();
    
    //Constructor
    public AsnDelDyncBrdTypeReq() {
    }
    
    //Copy-Constructor
    public AsnDelDyncBrdTypeReq(AsnDelDyncBrdTypeReq arg) {
        userID = arg.userID;
        // The list is copied through its own copy constructor rather than shared, so
        // arg.circuitpackList must be non-null.
        circuitpackList = new AsnCircuitPackTypeList(arg.circuitpackList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Field order here must match deserialize: userID, then the list, both enclosed by the
        // SEQUENCE opened here and closed by finishedBy.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        circuitpackList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        circuitpackList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDelDyncBrdTypeReq --");
        os.println("{ -- SEQUENCE --");
        // userID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // circuitpackList
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("circuitpackList = ");
        circuitpackList.print(os, indent + 2);
        // Ends the list's last line so the closing brace can be indented back to the caller's
        // level.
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
