/*
 * Keeps a Vector of AsnEmlQosIFInfo entries and encodes, decodes and prints them as one
 * sequence-of. deserialize appends elements until finishedBy signals the end, and serialize writes
 * them in Vector order. Both serialize and print cast each element, so only AsnEmlQosIFInfo
 * objects may be stored.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 接口信息
 *
 */
public class AsnEmlQosIFInfoList extends Vector implements FStruct {
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFInfoList()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so if finishedBy reports the end at once, the
        // Vector stays empty.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnEmlQosIFInfo tmp = new AsnEmlQosIFInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Constructor, for cloning. The elements are shared, not copied.
     */
    public AsnEmlQosIFInfoList(AsnEmlQosIFInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Shallow copy: the elements themselves are shared with the source list.
            addElement((AsnEmlQosIFInfo)e.nextElement());
        }
    }
    
    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnEmlQosIFInfo)e.nextElement()).serialize(enc);
        }
        // The sequence-of is closed after the loop, even for an empty Vector.
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Implementation of the {@link FStruct FStruct} interface.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
    
        os.println("{ -- SEQUENCE OF --");
    
                        
        Enumeration e = elements();
        
        while (e.hasMoreElements())
        {
            // A separator comma goes before every element except the first, and the last element
            // gets a plain newline. An empty list prints only the header and the brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosIFInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
    
                
            
        }
    
        // Closing brace at the caller's indent with no newline, so an enclosing print can add its
        // separator.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
        // Print output is collected in memory and flushed by close before conversion with the
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
