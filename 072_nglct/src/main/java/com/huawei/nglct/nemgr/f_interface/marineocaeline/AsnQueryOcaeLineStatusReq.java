/*
 * Status query request holding a user ID and a list of line-info records, coded as one sequence
 * with userID before lineStateList. print and toString render the pair as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOcaeLineStatusReq implements FStruct {
    public AsnQueryOcaeLineStatusReq() {
    }

    /**
     * Keeps a reference to the caller's list, so the request and the caller see the same records.
     */
    public AsnQueryOcaeLineStatusReq(BigInteger userID, AsnOcaeLineInfoList lineStateList) {
        this.userID = userID;
        this.lineStateList = lineStateList;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        lineStateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decoded records are appended to lineStateList, which is not cleared. A list passed to the
     * constructor or filled earlier keeps its entries in front of the new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        lineStateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineStateList = ");
        lineStateList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print at indent 0 in a byte buffer and returns that text.
     */
    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }

    public BigInteger userID;
    public AsnOcaeLineInfoList lineStateList = new AsnOcaeLineInfoList();
}
