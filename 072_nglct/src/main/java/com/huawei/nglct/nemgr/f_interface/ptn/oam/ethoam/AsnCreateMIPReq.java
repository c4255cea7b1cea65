/*
 * Carries a request to create a MIP: NE and user IDs, a domain index, the MIP ID, and the slot and
 * port numbers, all as BigInteger. serialize and deserialize move the six integers in one fixed
 * order: userID, neID, mdIndex, mipID, slotId, portID. That order differs from the declaration
 * order. print writes them one per line in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建MIP请求参数
 * 
 */
@Deprecated
public class AsnCreateMIPReq implements FStruct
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
     * 域索引
     */
    public BigInteger mdIndex;
    /**
     * MIP ID
     */
    public BigInteger mipID;
    /**
     * 槽号
     */
    public BigInteger slotId;
    /**
     * 端口号
     */
    public BigInteger portID;
    
    public AsnCreateMIPReq()
    {
    }
    
    /**
     * All six fields are BigInteger, which is immutable, so copying the references gives an
     * independent request.
     */
    public AsnCreateMIPReq(AsnCreateMIPReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.mdIndex = arg.mdIndex;
        this.mipID = arg.mipID;
        this.slotId = arg.slotId;
        this.portID = arg.portID;
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Adding, removing or reordering a field here needs the same change in deserialize, since
        // the decoder reads the values by position.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(mdIndex);
        enc.serializeInteger(mipID);
        enc.serializeInteger(slotId);
        enc.serializeInteger(portID);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Each value is assigned by position: the first integer read becomes userID and the sixth
        // becomes portID.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        mdIndex = dec.deserializeInteger();
        mipID = dec.deserializeInteger();
        slotId = dec.deserializeInteger();
        portID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Every field must be non-null, because each is printed with toString. At indent 4, field
     * lines are prefixed with six spaces and the closing brace with four. Each field line ends in
     * a comma except portID, whose line is ended by the println below.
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
        os.print("mdIndex" + " = ");
        os.print(mdIndex.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mipID" + " = ");
        os.print(mipID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotId" + " = ");
        os.print(slotId.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portID" + " = ");
        os.print(portID.toString());
        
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
