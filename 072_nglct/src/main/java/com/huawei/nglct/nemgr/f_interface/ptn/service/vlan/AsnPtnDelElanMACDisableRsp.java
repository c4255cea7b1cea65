/*
 * Response that pairs an overall AsnSingleReturn result with a list of per-entry MAC-disable
 * results. Both are encoded as one sequence, result first and then the list. Decoding, copying and
 * printing follow that same order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnElanMACDisableResultList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnDelElanMACDisableRsp
    implements FStruct {

    /**
     * Both parts are created at construction, so deserialize fills them in place and serialize
     * always has objects to write.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPtnElanMACDisableResultList macdisabletrsplist = new AsnPtnElanMACDisableResultList();

    public AsnPtnDelElanMACDisableRsp(){ /* empty constructor */ }

    /**
     * Copies each part through its own copy constructor, so the copy does not share the result or
     * the list object with arg.
     */
    public AsnPtnDelElanMACDisableRsp(AsnPtnDelElanMACDisableRsp arg)
    {
        /* used for copy */
        result = new AsnSingleReturn(arg.result);
            
        macdisabletrsplist = new AsnPtnElanMACDisableResultList(arg.macdisabletrsplist);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                // The result is written before the list, and deserialize reads them in that same
                // order.
                result.serialize(enc);

                macdisabletrsplist.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                result.deserialize(dec);

                macdisabletrsplist.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    /**
     * Separates the two parts with a comma, prints each at indent+2 and closes the brace at the
     * caller's indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("result = ");
        result.print(os,indent+2);os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("macdisabletrsplist = ");
        macdisabletrsplist.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
