/*
 * Combines userID, neID and an AsnSetMaParaInfoList into one structure, encoded and decoded as a
 * single sequence in that order and printed as indented text. serialize and deserialize must keep
 * the same member order, since the decoder reads by position.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetMaParaReq implements FStruct
{
    public BigInteger            userID;
    public BigInteger            neID;
    /**
     * Starts empty, so a structure with no entries still encodes an empty sequence-of.
     */
    public AsnSetMaParaInfoList  maParaInfoList = new AsnSetMaParaInfoList();

    public AsnSetMaParaReq()
    {
    }

    public AsnSetMaParaReq(final AsnSetMaParaReq arg)
    {
        userID  = arg.userID;
        neID    = arg.neID;
        // The list is copied through its own constructor, which builds a new list that holds the
        // source's entry objects.
        maParaInfoList = new AsnSetMaParaInfoList(arg.maParaInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.userID );
        enc.serializeInteger( this.neID );
        this.maParaInfoList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        // The list decodes into the object already held here and appends to any entries it has, so
        // decode into a new object to get only the decoded entries.
        this.maParaInfoList.deserialize( dec );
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
            os.print("maParaInfoList = ");
            this.maParaInfoList.print(os,indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
