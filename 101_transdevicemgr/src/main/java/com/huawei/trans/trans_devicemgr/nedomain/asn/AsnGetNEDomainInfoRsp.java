/*
 * Response message holding the NE domain info list followed by the error return. Both fields start
 * as new empty objects, and deserialize fills those same objects in place. serialize and
 * deserialize visit the two fields in the same order inside one sequence.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetNEDomainInfoRsp implements FStruct {
    
    public AsnNEDomainInfoList asnNEDomainInfoList = new AsnNEDomainInfoList();
    public AsnErrInfoReturn errInfo = new AsnErrInfoReturn();
    
    public AsnGetNEDomainInfoRsp() {
        
    }
    
    /**
     * The copy builds new list and error objects through their copy constructors rather than
     * sharing them with the source.
     */
    public AsnGetNEDomainInfoRsp(AsnGetNEDomainInfoRsp arg) {
       asnNEDomainInfoList = new AsnNEDomainInfoList(arg.asnNEDomainInfoList);
       errInfo = new AsnErrInfoReturn(arg.errInfo);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        asnNEDomainInfoList.serialize(enc);
        errInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        asnNEDomainInfoList.deserialize(dec);
        errInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent)  {
        int ii; 
        
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("asnNEDomainInfoList = "); asnNEDomainInfoList.print(os, indent+2); os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        // Only the last field ends with a bare newline instead of a comma, matching the layout of
        // the other messages.
        os.print("errInfo = "); errInfo.print(os, indent+2); os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
