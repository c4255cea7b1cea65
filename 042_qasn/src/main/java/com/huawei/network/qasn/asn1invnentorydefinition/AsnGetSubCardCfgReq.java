/*
 * Bundles a user id, a list of AsnNESubCards entries and a mission id into one request sequence.
 * Encoding and decoding visit the fields in the same order, with AsnSubCardList handling its own
 * nested sequence-of between the two integers. print and toString produce an indented text form of
 * the whole request.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements a SEQUENCE AsnGetSubCardCfgReq.
 * 
 */
public class AsnGetSubCardCfgReq implements FStruct {
    
    public BigInteger iUserID;
    /**
     * Begins empty, and deserialize appends into it, so reusing one object for several decodes
     * mixes their entries.
     */
    public AsnSubCardList neSlotIDList = new AsnSubCardList();
    public BigInteger iMissionId;
    
    public AsnGetSubCardCfgReq() {
    }
    
    public AsnGetSubCardCfgReq(AsnGetSubCardCfgReq arg) {
        iUserID = arg.iUserID;
        // A new list object is made, but its AsnNESubCards elements are the same objects as in
        // arg's list.
        neSlotIDList = new AsnSubCardList(arg.neSlotIDList);
        iMissionId = arg.iMissionId;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        neSlotIDList.serialize(enc);
        enc.serializeInteger(iMissionId);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        // Must sit between the two integers to match serialize; moving it in only one of the two
        // methods shifts every field that follows.
        neSlotIDList.deserialize(dec);
        iMissionId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        // Throws NullPointerException if iUserID was never set; the same holds for iMissionId
        // below.
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neSlotIDList = ");
        neSlotIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMissionId = ");
        os.print(iMissionId.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
    
}
