/*
 * Wraps a single mandatory interface name as a one-field sequence and offers decode, encode, copy
 * and print in the same pattern as the other structures here.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 接口信息
 *
 */
public class AsnEmlQosIFInfo implements FStruct {
    
    /**
     * No null default and no tag. print and the copy constructor read it without a null check, so
     * it must be set before either is used.
     */
    public byte[] strInterfaceName;
    
    
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFInfo()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
    
        // Read with no tag override, as the first and only element of the sequence.
        int seq_nr = dec.deserializeSequence();
    
            {
                strInterfaceName = dec.deserializeOctetString();
            }
        
        
    
        // Closes the sequence with the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }


    /**
     * Constructor, for cloning.
     */
    public AsnEmlQosIFInfo(AsnEmlQosIFInfo arg)
    {
            {
                // Deep copy of the name bytes. A null source name throws NullPointerException
                // here.
                strInterfaceName = new byte[arg.strInterfaceName.length];
                System.arraycopy(arg.strInterfaceName, 0, strInterfaceName, 0, arg.strInterfaceName.length);
            }
        
    }

    
    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */   
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
    
        
                    // Written untagged, matching the read in deserialize.
                    enc.serializeOctetString(strInterfaceName);
                
    
    
        enc.finishedBy(seq_nr);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strInterfaceName = ");
        os.print(FStruFormat.convertToString(strInterfaceName));
        // As the only field, it ends with a newline and no comma.
        os.println();
    
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        // Closing brace at the caller's indent with no newline.
        os.print('}');
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Converts this {@link FStruct FStruct} object to a String.
     */
    public String toString()
    {
        // Print output is captured in memory, flushed by close and converted with the default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
