/*
 * Request message carrying a user ID and an NE ID. serialize encodes it as one sequence of two
 * integers, userID first, and deserialize reads them back in that order.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetOTNOtnDomainIsSupportReq implements FStruct {
    
    public BigInteger userID;
    
    public BigInteger neID;
    
    public AsnGetOTNOtnDomainIsSupportReq() {
        
    }
    
    /**
     * The copy shares both BigInteger values; BigInteger is immutable, so neither copy can change
     * the other's values.
     */
    public AsnGetOTNOtnDomainIsSupportReq(AsnGetOTNOtnDomainIsSupportReq arg) {
       userID = arg.userID;
       neID = arg.neID;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    

    public void print(java.io.PrintStream os, int indent)  {
         int ii; 
        
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        // Both fields must be non-null here, since print calls toString on them.
        os.print("userID = "); os.print(userID.toString()); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = "); os.print(neID.toString()); os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}'); 
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
