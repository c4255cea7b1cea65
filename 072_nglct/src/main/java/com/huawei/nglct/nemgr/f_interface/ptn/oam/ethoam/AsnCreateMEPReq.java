/*
 * Carries a request to create a MEP as an encodable structure: an NE ID, a user ID and a nested
 * AsnMEPInfo. serialize and deserialize walk the fields in one fixed order inside one sequence:
 * userID, then neID, then mepInfo. Both sides must keep that order. print renders the same fields
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建MEP请求参数
 * 
 */
@Deprecated
public class AsnCreateMEPReq implements FStruct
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
     * MEP信息
     */
    public AsnMEPInfo mepInfo = new AsnMEPInfo();
    
    public AsnCreateMEPReq()
    {
    }
    
    /**
     * Copies the two BigInteger values by reference, which is harmless since BigInteger is
     * immutable, and gives the copy its own AsnMEPInfo object built from the source's.
     */
    public AsnCreateMEPReq(AsnCreateMEPReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.mepInfo = new AsnMEPInfo((AsnMEPInfo)arg.mepInfo);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The wire order puts userID before neID, the reverse of the field declarations. The
        // handle from serializeSequence is handed to finishedBy after the last field to close the
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        mepInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        mepInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Requires userID and neID to be set, since toString on a null field throws
     * NullPointerException. At indent 0 with userID 5 and neID 7, the output is "{ -- SEQUENCE
     * --", "  userID = 5,", "  neID = 7,", then "  mepInfo = " with the nested block, and finally
     * "}" without a newline.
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
        os.print("mepInfo" + " = ");
        mepInfo.print(os, indent + 2);
        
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
