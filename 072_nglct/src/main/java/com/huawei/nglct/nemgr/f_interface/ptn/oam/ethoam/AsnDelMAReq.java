/*
 * Carries a request to delete MAs on one NE: NE and user IDs plus an AsnDelMAList of entries.
 * serialize and deserialize handle userID, neID, then the list inside one sequence, so the list is
 * nested as a sequence-of within it. print renders the three fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除MA请求
 * 
 */
@Deprecated
public class AsnDelMAReq implements FStruct
{
    /**
     * 网元ID
     */
    public BigInteger neID;
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 删除ma列表
     */
    public AsnDelMAList delMaList = new AsnDelMAList();
    
    public AsnDelMAReq()
    {
    }
    
    /**
     * The list itself is new, but through AsnDelMAList's shallow copy its AsnDelMA entries are
     * shared with arg.
     */
    public AsnDelMAReq(AsnDelMAReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.delMaList = new AsnDelMAList((AsnDelMAList)arg.delMaList);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        delMaList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        // Appends to the existing delMaList, so decoding into a request whose list already has
        // entries keeps those entries ahead of the decoded ones.
        delMaList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * userID and neID must be non-null for toString. The list block is printed at indent + 2, so
     * its entries sit four spaces in when this request is printed at indent 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID" + " = ");
        os.print(userID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID" + " = ");
        os.print(neID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("delMaList" + " = ");
        delMaList.print(os, indent + 2);
        
        os.println();
        
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
}
