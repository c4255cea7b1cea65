/*
 * One NE's domain data: the NE ID and a name/value list, encoded as a sequence with the ID first.
 * It is the element type of AsnNEDomainInfoList, which serializes and prints each entry through
 * these methods with a deeper indent.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNEDomainInfo implements FStruct {
    
    public BigInteger neID; 
    
    public AsnNVSList nvList = new AsnNVSList();
    
    public AsnNEDomainInfo() {
        
    }
    
    /**
     * The copy shares neID and builds a new AsnNVSList from the source's list.
     */
    public AsnNEDomainInfo(AsnNEDomainInfo arg) {
       neID = arg.neID;
       nvList = new AsnNVSList(arg.nvList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        nvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    

    public void print(java.io.PrintStream os, int indent)  {
        int ii; 
        
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        // neID must be non-null here, since toString is called on it.
        os.print("neID = "); os.print(neID.toString()); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("nvList = "); nvList.print(os, indent+2); os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
