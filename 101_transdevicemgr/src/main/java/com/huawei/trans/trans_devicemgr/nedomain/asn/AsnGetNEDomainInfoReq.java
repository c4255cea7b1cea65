/*
 * Request message with a user ID, a mission ID and a list of NE IDs, encoded through the fstru
 * Encoder and Decoder. serialize and deserialize walk the fields as one sequence in the same
 * order, so a field added to one must be added to the other at the same place. print writes the
 * same fields as indented text.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetNEDomainInfoReq implements FStruct { 

    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList neIDList = new AsnNEIDList();
    
    public AsnGetNEDomainInfoReq() {
        
    }
    
    /**
     * The copy shares the BigInteger values and copies the NE ID list through that list's own copy
     * constructor.
     */
    public AsnGetNEDomainInfoReq(AsnGetNEDomainInfoReq arg) {
       userID = arg.userID;
       missionID = arg.missionID;
       neIDList = new AsnNEIDList(arg.neIDList);
    }
    
   public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open sequence and is handed to finishedBy to close
        // it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    

    public void print(java.io.PrintStream os, int indent)  {
        int ii; 
        
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        // userID and missionID must be set here, since toString is called on them directly.
        os.print("userID = "); os.print(userID.toString()); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("missionID = "); os.print(missionID.toString()); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neIDList = "); neIDList.print(os, indent+2); os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
