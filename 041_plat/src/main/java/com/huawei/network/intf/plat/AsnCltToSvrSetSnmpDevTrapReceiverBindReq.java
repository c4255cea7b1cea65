/*
 * Holds a request that binds SNMP devices to trap receivers: a user ID, a list of bindings and an
 * optional auto-attach value. serialize and deserialize handle these three in that order inside
 * one sequence, passing the encoder or decoder on to the list for its part. print writes the same
 * fields as indented text, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnCltToSvrSetSnmpDevTrapReceiverBindReq implements FStruct
{
    public BigInteger iUserID;
    /**
     * Created up front so that deserialize can append decoded bindings to it and serialize never
     * meets null.
     */
    public AsnCltToSvrSnmpDevTrapReceiverBindLst lstItem;
    {
    lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst();
    }
    /**
     * Optional: null leaves it out of the encoding and out of print's output.
     */
    public BigInteger autoAttachTrapReceiver;
    {
    autoAttachTrapReceiver = null;
    }
    public AsnCltToSvrSetSnmpDevTrapReceiverBindReq()
    {
    }
    /**
     * The list is rebuilt through its own copy constructor, which puts the same binding objects
     * into a new list, so the two requests share their elements but not the list.
     */
    public AsnCltToSvrSetSnmpDevTrapReceiverBindReq(AsnCltToSvrSetSnmpDevTrapReceiverBindReq arg)
    {
        iUserID = arg.iUserID;
        lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst(arg.lstItem);
        if(arg.autoAttachTrapReceiver != null)
        {
            autoAttachTrapReceiver = arg.autoAttachTrapReceiver;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        lstItem.serialize(enc);
        if(autoAttachTrapReceiver != null)
        {
            // This tag must match the (2,0) tag that deserialize tests and sets for the same
            // field.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(autoAttachTrapReceiver);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        lstItem.deserialize(dec);
        // If the tagged field is reported absent, the field is not read and keeps its previous
        // value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            autoAttachTrapReceiver = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent)
    {
        // The nested list prints its own header on the "lstItem = " line and closes at indent+2,
        // and this method then adds the comma.
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lstItem = ");
        lstItem.print(os,indent+2);
        os.println(',');
        if(autoAttachTrapReceiver != null)
        {
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            os.print("autoAttachTrapReceiver = ");
            os.print(autoAttachTrapReceiver.toString());
            os.println();
        }
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
