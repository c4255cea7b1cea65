/*
 * Request that carries a user ID, a neID, an ELAN index and a list of MAC-disable entries taken
 * from another package. The four fields are encoded as one sequence in a fixed order. deserialize
 * reads them back by position, the copy constructor builds an independent object and print writes
 * an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPtnElanMACDisableList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnDelElanMACDisableReq
    implements FStruct {

    /**
     * The two integers start null and need setting before serialize or print, which call them
     * directly.
     */
    public BigInteger userID;           /* INTEGER */
    public BigInteger neID;             /* INTEGER */
    /**
     * Both nested parts exist from construction, so deserialize fills them in place.
     */
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnPtnElanMACDisableList macdisablelist = new AsnPtnElanMACDisableList();

    public AsnPtnDelElanMACDisableReq(){ /* empty constructor */ }

    /**
     * The integers share their immutable BigInteger objects, while elanIndex and macdisablelist
     * are rebuilt through their own copy constructors.
     */
    public AsnPtnDelElanMACDisableReq(AsnPtnDelElanMACDisableReq arg)
    {
        /* used for copy */
        userID = arg.userID;
            
        neID = arg.neID;
            
        elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
            
        macdisablelist = new AsnPtnElanMACDisableList(arg.macdisablelist);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                // Fields are written by position: userID, neID, elanIndex, macdisablelist.
                // deserialize must keep this order.
                enc.serializeInteger(userID);
           
                enc.serializeInteger(neID);
           
                elanIndex.serialize(enc);

                macdisablelist.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                userID = dec.deserializeInteger();
           
                neID = dec.deserializeInteger();
           
                elanIndex.deserialize(dec);

                // The list decodes into the object made at construction.
                macdisablelist.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the integers with toString and the nested parts at indent+2, then closes at the
     * caller's indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("elanIndex = ");
        elanIndex.print(os,indent+2);os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("macdisablelist = ");
        macdisablelist.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
