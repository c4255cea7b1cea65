/*
 * Holds a request of an integer userID and an AsnShelfConONEList, encoded and decoded as one fstru
 * SEQUENCE with userID first and the list second. serialize and deserialize must keep that order
 * in step, and print writes the same two fields as indented text with the list printing itself one
 * level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnChangeShelfConONEReq implements FStruct {
    
    /**
     * userID - 供NEWebserver使用，FM透传
     */
    public int userID;
    
    /**
     * shelfONEList - 子框信息队列
     */
    public AsnShelfConONEList shelfONEList = new AsnShelfConONEList();
    
    //Constructor
    public AsnChangeShelfConONEReq() {
    }
    
    //Copy-Constructor
    public AsnChangeShelfConONEReq(AsnChangeShelfConONEReq arg) {
        userID = arg.userID;
        // Copies the list through its own copy constructor instead of sharing the reference;
        // arg.shelfONEList must be non-null.
        shelfONEList = new AsnShelfConONEList(arg.shelfONEList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        shelfONEList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // The list object already held by this request is filled in place rather than replaced.
        shelfONEList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        // Prints a header line, then each field two spaces beyond indent, then the closing brace
        // back at indent; for indent 4 the fields start at column 6.
        os.println("-- asn file name: AsnChangeShelfConONEReq --");
        os.println("{ -- SEQUENCE --");
        // userID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // shelfONEList
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("shelfONEList = ");
        shelfONEList.print(os, indent + 2);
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
