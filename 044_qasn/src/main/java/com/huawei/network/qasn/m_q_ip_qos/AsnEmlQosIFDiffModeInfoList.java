/*
 * Wraps a Vector of AsnEmlQosIFDiffModeInfo elements as one encodable list. deserialize reads
 * elements until the list ends, serialize writes each element in Vector order inside a
 * sequence-of, and print lists them with commas between entries. The raw Vector accepts any
 * object, but serialize and print cast every element, so only AsnEmlQosIFDiffModeInfo instances
 * may be added.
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
 * 差分服务配置
 *
 */
public class AsnEmlQosIFDiffModeInfoList extends Vector implements FStruct {
    
    /**
     * Constructor, default.
     */
    public AsnEmlQosIFDiffModeInfoList()
    {
    }
    
    /**
     * Decodes this object from the given decoder.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so if it reports the end at once no element
        // is read. Decoded elements are appended in the order they arrive.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnEmlQosIFDiffModeInfo tmp = new AsnEmlQosIFDiffModeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Constructor, for cloning. The elements are shared, not copied.
     */
    public AsnEmlQosIFDiffModeInfoList(AsnEmlQosIFDiffModeInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Only the references are copied, so changing a field of an element through one list
            // shows through the other.
            addElement((AsnEmlQosIFDiffModeInfo)e.nextElement());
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
            ((AsnEmlQosIFDiffModeInfo)e.nextElement()).serialize(enc);
        }
        // Closes the sequence-of even when the Vector is empty, which gives an empty list
        // encoding.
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
            // A comma and newline go before every element except the first, and only the last
            // element is followed by a bare newline. An empty list prints just the header line and
            // the closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosIFDiffModeInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
    
                
            
        }
    
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        // Closing brace at the caller's indent and with no newline, so an enclosing print can
        // append its separator.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        
        return baos.toString();
    }
}
