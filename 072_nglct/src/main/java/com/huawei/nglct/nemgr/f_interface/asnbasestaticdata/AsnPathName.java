/*
 * Describes one named entry by four int fields and a byte-array name, encoded as a single sequence
 * in the order portID, ttpType, ttpID1, ttpID2, name. deserialize reads the same five values in
 * the same order, so both methods must change together if a field is added or moved. The copy
 * constructor and print also walk the fields in that order.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * TTP的名字<br/>
 */

@Deprecated
public class AsnPathName
    implements FStruct
{
    /**
     * 端口ID
     */
    public int portID;
    
    /**
     * TTP类型
     */
    public int ttpType;
    
    /**
     * TTP信息
     */
    public int ttpID1;
    
    
    public int ttpID2;
    
    /**
     * TTP命名 
     */
    public byte[] name;
    
    
    /**
     * Leaves the ints at 0 and name null until deserialize or the caller fills them.
     */
    public AsnPathName()
    {
    }
    
    
    /**
     * Copies the four ints and gives the copy its own name array holding arg's bytes. A null arg
     * or a null arg.name throws NullPointerException.
     */
    public AsnPathName(AsnPathName arg)
    { 
        portID = arg.portID;
        ttpType = arg.ttpType;
        ttpID1 = arg.ttpID1;
        ttpID2 = arg.ttpID2;
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(portID);
        enc.serializeInteger(ttpType);
        enc.serializeInteger(ttpID1);
        enc.serializeInteger(ttpID2);
        enc.serializeOctetString(name);
        
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        
        portID = dec.deserializeIntegerAsInt();
        ttpType = dec.deserializeIntegerAsInt();
        ttpID1 = dec.deserializeIntegerAsInt();
        ttpID2 = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }
    
    
    /**
     * Each field line ends with ',' except the last one, name, which ends with a bare newline.
     * With indent 0, a portID of 4 shows as '  portID = 4,'. The header lines ignore indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPathName --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("portID = "); os.print(portID); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ttpType = "); os.print(ttpType); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ttpID1 = "); os.print(ttpID1); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ttpID2 = "); os.print(ttpID2); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("name = ");
        try { (new FormatedOutputStream(os)).write(name); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println();
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
