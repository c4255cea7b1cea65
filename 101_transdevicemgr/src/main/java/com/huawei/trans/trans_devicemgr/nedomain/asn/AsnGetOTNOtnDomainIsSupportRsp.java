/*
 * Response message with a boolean support flag and a single return code, encoded as one sequence
 * with the flag first. isSupport defaults to false and errCode to an empty AsnSingleReturn until
 * deserialize fills them. The nested return code is handled through its own serialize, deserialize
 * and print methods.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetOTNOtnDomainIsSupportRsp implements FStruct {
    
    public boolean isSupport;
    
    public AsnSingleReturn errCode = new AsnSingleReturn();
    
    public AsnGetOTNOtnDomainIsSupportRsp() {
        
    }
    
    /**
     * The copy takes the flag by value and a new AsnSingleReturn built from the source's return
     * code.
     */
    public AsnGetOTNOtnDomainIsSupportRsp(AsnGetOTNOtnDomainIsSupportRsp arg) {
       isSupport = arg.isSupport;
       errCode = new AsnSingleReturn(arg.errCode);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Field order here must match deserialize below: the boolean first, then the return code.
        enc.serializeBoolean(isSupport);
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        isSupport = dec.deserializeBoolean();
        errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)  {
         int ii; 
        
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("isSupport = "); os.print(isSupport); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("errCode = "); errCode.print(os, indent+2); os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
