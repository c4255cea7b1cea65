/*
 * Builds a request that pairs a user ID with a list of laser-switch states, and moves it to and
 * from the encoder as a SEQUENCE. serialize writes userID then the list's own SEQUENCE OF, and
 * deserialize reads them in that same order, so both methods must change together. print nests the
 * list's dump inside the request's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetLaserswitchStateReq implements FStruct {
    // 特征——用户ID
    public int userID;
    // 特征——光开关状态列表
    public com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLaserswitchStateList laserswitchStateList;

    public AsnSetLaserswitchStateReq() {
        // The list is created up front so deserialize fills an existing object and print never
        // meets a null field.
        laserswitchStateList = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLaserswitchStateList();
    }

    public AsnSetLaserswitchStateReq(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnSetLaserswitchStateReq arg) {
        userID = arg.userID;
        // The list object is new, but its copy constructor adds arg's element objects, so the two
        // requests share AsnLaserswitchState entries.
        laserswitchStateList = new com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnLaserswitchStateList(arg.laserswitchStateList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        laserswitchStateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // List decoding appends, so entries already in laserswitchStateList stay ahead of the
        // decoded ones.
        laserswitchStateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        int ii;
        os.println("-- asn file name: AsnSetLaserswitchStateReq --");
        os.println("{ -- SEQUENCE --");
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("userID = "); os.print(userID);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("laserswitchStateList = ");
        laserswitchStateList.print(os, indent + 2);
        // This newline ends the list's closing brace line, which the list printer leaves open.
        os.println();
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
