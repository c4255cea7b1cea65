/*
 * Query request pairing a user ID with a list of NE IDs, coded as one sequence with userID first
 * and neList second. print and toString show the same pair as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryMarineOcaeLineReq implements FStruct {
    public AsnQueryMarineOcaeLineReq() {
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up in this
     * request. neList must not be null for serialize, deserialize or print.
     */
    public AsnQueryMarineOcaeLineReq(BigInteger userID, AsnNEIDList neList) {
        this.userID = userID;
        this.neList = neList;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes the list into the neList object already held rather than into a new one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        // userID has no default, so printing before it is set or decoded throws
        // NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }

    public BigInteger userID;
    public AsnNEIDList neList = new AsnNEIDList();
}
