/*
 * Builds a request that pairs a user ID with a list of loopback states and moves it to and from
 * the encoder as a SEQUENCE. serialize writes userID then the list's own SEQUENCE OF, and
 * deserialize reads them back in that order, so the two methods must stay aligned. print nests the
 * list's dump inside the request's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetLoopbackStateReq implements FStruct {
    // 特征——用户ID
    public int userID;
    // 特征——回环状态列表
    public com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackStateList loopbackStateList;

    public AsnSetLoopbackStateReq() {
        // The list exists from construction so deserialize can fill it in place and print never
        // meets a null field.
        loopbackStateList = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackStateList(); 
    }

    public AsnSetLoopbackStateReq(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnSetLoopbackStateReq arg) {
        userID = arg.userID;
        // A new list is made, yet its copy constructor adds arg's AsnLoopbackState objects
        // themselves, so both requests share those records.
        loopbackStateList = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLoopbackStateList(arg.loopbackStateList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        loopbackStateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // Decoded records are appended after any already in loopbackStateList.
        loopbackStateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        int ii;
        os.println("-- asn file name: AsnSetLoopbackStateReq --");
        os.println("{ -- SEQUENCE --");
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("userID = "); os.print(userID);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("loopbackStateList = ");
        loopbackStateList.print(os, indent + 2);
        // This newline closes the line of the list's closing brace, which the list printer leaves
        // open.
        os.println();
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
