/*
 * Wraps a single integer, userID, in a SEQUENCE so it can be encoded, decoded and printed through
 * the fstru Encoder and Decoder.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 拓扑获取BU的请求
 * 所属类别: msg
 */
@Deprecated
public class AsnTopoGetBUReq implements FStruct {
    public BigInteger userID;

    public AsnTopoGetBUReq() {
    }

    public AsnTopoGetBUReq(AsnTopoGetBUReq arg) {
        // Sharing the reference gives an independent copy in effect, because BigInteger is
        // immutable.
        userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned opens the SEQUENCE; finishedBy with the same number closes it after
        // userID.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
       
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // userID must be set before printing, since toString on a null field throws
        // NullPointerException.
        os.print(userID.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
