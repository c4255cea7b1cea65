/*
 * Groups three BigInteger members and an AsnSetCCStatusList into one structure that it encodes as
 * a single sequence, reads back from one, or prints as indented text. serialize and deserialize
 * walk the members in the same fixed order: userID, neID, operType, then the list. The decoder
 * reads by position, so a change to that order on one side must be made on the other as well.
 * print writes each member label at indent+2 and passes that indent to the list so nested output
 * lines up.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetCCStatusReq implements FStruct
{
    /**
     * Must be non-null before print, which calls toString on it; the same holds for neID and
     * operType.
     */
    public BigInteger           userID;
    public BigInteger           neID;
    public BigInteger           operType;
    public AsnSetCCStatusList   ccStatusList = new AsnSetCCStatusList();

    public AsnSetCCStatusReq()
    {
    }

    public AsnSetCCStatusReq(final AsnSetCCStatusReq arg)
    {
        userID = arg.userID;
        neID   = arg.neID;
        operType = arg.operType;
        // The list is rebuilt through its own copy constructor, while the BigInteger members are
        // shared; BigInteger is immutable, so sharing them does not tie the two objects together.
        ccStatusList = new AsnSetCCStatusList(arg.ccStatusList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here marks the open sequence and must be handed to finishedBy once
        // the last member has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.userID );
        enc.serializeInteger( this.neID );
        enc.serializeInteger( this.operType );
        this.ccStatusList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.operType = dec.deserializeInteger();
        this.ccStatusList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("userID = ");
            os.print(this.userID.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("neID = ");
            os.print(this.neID.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("operType = ");
            os.print(this.operType.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("ccStatusList = ");
            this.ccStatusList.print(os,indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
