/*
 * One MAC-disable entry: a VLAN ID and an Ethernet MAC address, encoded as a two-field sequence in
 * that order. AsnPtnCrtElanMACDisableReq embeds one of these, so its field order forms part of
 * that request's encoding.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnEtherMACAddr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnElanMACDisable
    implements FStruct {

    /**
     * vlanID starts null and must be set before serialize or print.
     */
    public BigInteger vlanID;           /* INTEGER */
    /**
     * Created at construction so deserialize can fill it in place.
     */
    public AsnEtherMACAddr macAddr = new AsnEtherMACAddr();

    public AsnPtnElanMACDisable(){ /* empty constructor */ }

    /**
     * Shares the immutable vlanID and rebuilds macAddr, so the copy has its own address object.
     */
    public AsnPtnElanMACDisable(AsnPtnElanMACDisable arg)
    {
        /* used for copy */
        vlanID = arg.vlanID;
            
        macAddr = new AsnEtherMACAddr(arg.macAddr);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                // vlanID comes before macAddr, and deserialize reads them in that order.
                enc.serializeInteger(vlanID);
           
                macAddr.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                vlanID = dec.deserializeInteger();
           
                macAddr.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    /**
     * Prints vlanID with toString, then the nested address at indent+2, and closes at the caller's
     * indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("vlanID = ");
        os.print(vlanID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("macAddr = ");
        macAddr.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
