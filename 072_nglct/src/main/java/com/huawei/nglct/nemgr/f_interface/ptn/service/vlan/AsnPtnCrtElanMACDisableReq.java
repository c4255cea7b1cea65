/*
 * Request that carries a user ID, a neID, an ELAN index and one MAC-disable entry. It encodes them
 * as a sequence of these four, in this order. deserialize reads them back by position, copy builds
 * an independent object and print dumps them indented.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnCrtElanMACDisableReq
    implements FStruct {

    /**
     * The two integers start null and must be set before serialize or print, which read them
     * directly.
     */
    public BigInteger userID;           /* INTEGER */
    public BigInteger neID;             /* INTEGER */
    /**
     * The nested structures are created at construction, so deserialize decodes into them in
     * place.
     */
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnPtnElanMACDisable macdisable = new AsnPtnElanMACDisable();

    public AsnPtnCrtElanMACDisableReq(){ /* empty constructor */ }

    /**
     * The integers share their immutable BigInteger objects, while elanIndex and macdisable are
     * rebuilt through their copy constructors so arg keeps its own.
     */
    public AsnPtnCrtElanMACDisableReq(AsnPtnCrtElanMACDisableReq arg)
    {
        /* used for copy */
        userID = arg.userID;
            
        neID = arg.neID;
            
        elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
            
        macdisable = new AsnPtnElanMACDisable(arg.macdisable);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                // The write order is userID, neID, elanIndex, macdisable, and deserialize must
                // read in the same order.
                enc.serializeInteger(userID);
           
                enc.serializeInteger(neID);
           
                elanIndex.serialize(enc);

                macdisable.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                userID = dec.deserializeInteger();
           
                neID = dec.deserializeInteger();
           
                elanIndex.deserialize(dec);

                macdisable.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    /**
     * The nested parts print at indent+2 and the closing brace returns to the caller's indent.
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
        os.print("macdisable = ");
        macdisable.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
