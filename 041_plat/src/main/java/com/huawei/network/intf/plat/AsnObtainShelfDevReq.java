/*
 * Encodes a request made of an integer and an optional list of integers held in
 * AsnObtainShelfDevReqSeqOf. When the list is present, the encoder is told to use the tag built
 * from (2, 0) in place of the list's own tag. The decoder checks for that same tag and sets it
 * before reading the list. A null list is left out of the stream and out of the printed text.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnObtainShelfDevReq implements FStruct {

    public BigInteger iUserID;
    public AsnObtainShelfDevReqSeqOf oShelfDevIDLst;

    public AsnObtainShelfDevReq() {
        oShelfDevIDLst = null;
    }

    /**
     * The list is rebuilt through its copy constructor, giving a new Vector that holds the same
     * BigInteger objects; a null list stays null.
     */
    public AsnObtainShelfDevReq(AsnObtainShelfDevReq arg) {
        iUserID = arg.iUserID;
        if (arg.oShelfDevIDLst != null) {
            oShelfDevIDLst = new AsnObtainShelfDevReqSeqOf(arg.oShelfDevIDLst);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        if (oShelfDevIDLst != null) {
            // The implicit tag is set right before the list's own serialize call, and deserialize
            // sets the same tag at the same point, so the two pairs of numbers must stay equal.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oShelfDevIDLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        // A new list is created only when the tagged part is present; otherwise oShelfDevIDLst
        // keeps its prior value, which is null on a fresh object.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            oShelfDevIDLst = new AsnObtainShelfDevReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oShelfDevIDLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iUserID" + " = ");
        os.print(iUserID.toString());
        os.println(',');
        if (oShelfDevIDLst != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("oShelfDevIDLst" + " = ");
            oShelfDevIDLst.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
