/*
 * Holds a named value as two raw byte arrays and encodes them as one sequence of two octet
 * strings, name before value. deserialize replaces both arrays with what the decoder returns, in
 * that same order. print hands each array to a FormatedOutputStream over the same PrintStream.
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
 * 网管信息项（名称及取值）。
 */

@Deprecated
public class AsnNMInfoItem
    implements FStruct
{
    public byte[] name;
    
    public byte[] value;
    
    
    /**
     * Leaves name and value null until they are set or deserialized.
     */
    public AsnNMInfoItem()
    {
    }
    
    
    /**
     * Deep copy: fresh arrays of the same length receive arg's bytes, so later edits to either
     * item's arrays do not affect the other. A null name or value in arg throws
     * NullPointerException.
     */
    public AsnNMInfoItem(AsnNMInfoItem arg)
    { 
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeOctetString(name);
        enc.serializeOctetString(value);
        
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        
        name = dec.deserializeOctetString();
        value = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnNMInfoItem --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("name = ");
        // If writing the bytes raises IOException, a fixed placeholder is printed in their place
        // and the dump carries on with the next field.
        try { (new FormatedOutputStream(os)).write(name); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("value = ");
        try { (new FormatedOutputStream(os)).write(value); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println();
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
