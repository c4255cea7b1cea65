/*
 * Pairs two raw byte arrays, name and value, and encodes them as a sequence of two octet strings
 * in that order. print sends each array through its own FormatedOutputStream wrapped around the
 * same PrintStream. When a write throws IOException, a fixed message is printed in place of the
 * bytes.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * A pair of name-value string.
 *
 */
@Deprecated
public class QAsnNameAndValueString implements FStruct
{
    
    public QAsnNameAndValueString()
    {
    }
    
    public QAsnNameAndValueString(QAsnNameAndValueString s)
    {
        // Deep-copies both arrays, so later changes to the source bytes do not reach this object;
        // both of the source's arrays must be non-null, or this line throws NullPointerException.
        name = new byte[s.name.length];
        System.arraycopy(s.name, 0, name, 0, s.name.length);
        value = new byte[s.value.length];
        System.arraycopy(s.value, 0, value, 0, s.value.length);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // name is always written before value, and deserialize depends on this order.
        enc.serializeOctetString(name);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Both fields are replaced by the arrays that the decoder returns, not filled in place.
        name = dec.deserializeOctetString();
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: QAsnNameAndValueString --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("name = ");
        // The wrapper writes to os, so its output appears between the "name = " label and the
        // comma that follows.
        FormatedOutputStream fos = new FormatedOutputStream(os);
        try
        {
            fos.write(name);
        }
        catch(java.io.IOException ex)
        {
            // Printing goes on after a failed write, so the value line and the closing brace are
            // still written.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("value = ");
        // A separate wrapper around the same os is used for the value field.
        fos = new FormatedOutputStream(os);
        try
        {
            fos.write(value);
        }
        catch(java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }
    
    /**
     * Both arrays start null and are set only by deserialize, the copy constructor, or the caller.
     */
    public byte[] name;
    public byte[] value;
}
