package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Key/value pair of octet strings, encoded as a SEQUENCE with the key first and the value second.
 */
public class AsnExtParam implements FStruct {
    
    public byte[] strExtKey;
    
    
    public byte[] strExtValue;
    
    
    /**
     * Constructor, creates a new AsnExtParam
     */
    public AsnExtParam(){
    }
    
    
    /**
     * Copy constructor, creates a new AsnExtParam
     */
    public AsnExtParam(final AsnExtParam arg){
        // Deep copy of both arrays so the copy and arg never share byte storage; a null key or
        // value in arg causes a NullPointerException here.
        strExtKey = new byte[arg.strExtKey.length];
        System.arraycopy(arg.strExtKey, 0, strExtKey, 0, arg.strExtKey.length);
        
        strExtValue = new byte[arg.strExtValue.length];
        System.arraycopy(arg.strExtValue, 0, strExtValue, 0, arg.strExtValue.length);
        
    }
    
    
    /**
     * Used by the Encoder to serialize this AsnExtParam
     * @param enc The Encoder to serialize with
     */
    public void serialize(final Encoder enc)throws FStruException
    {
        final int seq_nr=enc.serializeSequence();
        // The key must be encoded before the value because deserialize reads them back in that
        // order by position, with no tags to tell them apart.
        enc.serializeOctetString(strExtKey);
        enc.serializeOctetString(strExtValue);
        enc.finishedBy(seq_nr);
    }
    
    
    /**
     * Used by the Decoder to de-serialize this AsnExtParam
     * @param dec The Decoder to de-serialize with
     */
    public void deserialize(final Decoder dec)throws FStruException
    {
        // Both fields are replaced by fresh arrays from the decoder, so earlier contents are
        // dropped.
        final int seq_nr = dec.deserializeSequence();
        strExtKey = dec.deserializeOctetString();
        strExtValue = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    
    /**
     * Prints this AsnExtParam to the specified PrintStream
     * @param os The PrintStream to print to
     * @param indent The amount of initial indentation
     */
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        
        for(int ii = 0; ii < indent + 2; ii++){
            os.print(' ');
        }
        os.print("strExtKey = ");
        // The bytes go through FStruFormat for display, not straight to the stream.
        os.print(FStruFormat.convertToString(strExtKey));
        os.println(',');
        
        
        
        for(int ii = 0; ii < indent + 2; ii++){
            os.print(' ');
        }
        os.print("strExtValue = ");
        os.print(FStruFormat.convertToString(strExtValue));
        // The last field is followed by a newline, not a comma, so the closing brace starts its
        // own line.
        os.println();
        
        
        for(int ii = 0; ii < indent; ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    
    /**
     * Prints this AsnExtParam to the specified PrintStream
     * @param os The PrintStream to print to
     */
    public void print(final PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Returns the content of this AsnExtParam in a human readable form
     * @return String containing the AsnExtParam
     */
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
