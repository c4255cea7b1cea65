/*
 * Bundles a user id, a list of NE ids held in an AsnIntList, and a mission id into one request
 * sequence. In both serialize and deserialize the two integers come before and after the list, and
 * that order must stay identical in both methods. The list does its own encoding and printing.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.asnutil.AsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements a SEQUENCE AsnGetNECfgReq.
 * 
 */
public class AsnGetNECfgReq implements FStruct {
    
    public BigInteger iUserID;
    /**
     * Created empty so that deserialize and print can call into it without a null check.
     */
    public AsnIntList neIDList = new AsnIntList();
    public BigInteger iMissionId;
    
    public AsnGetNECfgReq() {
    }
    
    public AsnGetNECfgReq(AsnGetNECfgReq arg) {
        iUserID = arg.iUserID;
        // The list is rebuilt through AsnIntList's own copy constructor rather than assigned, so
        // the two requests do not hold the same list object.
        neIDList = new AsnIntList(arg.neIDList);
        iMissionId = arg.iMissionId;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        neIDList.serialize(enc);
        enc.serializeInteger(iMissionId);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        neIDList.deserialize(dec);
        iMissionId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Requires iUserID and iMissionId to be non-null, since both are printed through toString.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        // The nested list receives indent + 2, so its entries line up one level deeper than this
        // request's fields.
        neIDList.print(os, indent + 2);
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
