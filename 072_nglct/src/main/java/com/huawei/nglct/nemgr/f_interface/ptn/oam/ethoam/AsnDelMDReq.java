/*
 * Carries a request to delete domains by index on one NE: NE and user IDs plus an AsnMDIndexList.
 * serialize and deserialize handle userID, neID, then the list inside one sequence. print writes
 * the same three fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 删除域请求
 */
@Deprecated
public class AsnDelMDReq implements FStruct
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
     * 删除域中索引列表
     */
    public AsnMDIndexList mdIndexList = new AsnMDIndexList();
    
    public AsnDelMDReq()
    {
    }
    
    /**
     * userID and neID are immutable BigInteger values shared by reference. mdIndexList is replaced
     * by a new AsnMDIndexList built from the source's.
     */
    public AsnDelMDReq(AsnDelMDReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.mdIndexList = new AsnMDIndexList((AsnMDIndexList)arg.mdIndexList);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        // The list is encoded nested inside this sequence after the two integers, and deserialize
        // reads it back at the same position.
        mdIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        mdIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * userID and neID must be set, as they are printed with toString. At indent 0 this yields "{
     * -- SEQUENCE --", the lines "  userID = …," and "  neID = …,", then "  mdIndexList = " with
     * the list block printed at indent 2, and finally "}".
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
        os.print("mdIndexList" + " = ");
        mdIndexList.print(os, indent + 2);
        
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
