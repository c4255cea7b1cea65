/*
 * Holds an ordered list of AsnMarineQuickFaultInfo elements and converts it to and from the fstru
 * encoding as a sequence-of. serialize opens a sequence-of on the encoder and has each element
 * write itself in list order. It then closes the sequence with the number the opening call
 * returned. deserialize mirrors this, creating and decoding a fresh element until the decoder
 * reports that sequence finished. print renders the list as an indented text block, and each
 * element prints its own body.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 向用户侧发送的快速故障代理告警链表
 *
 */

@Deprecated
public class AsnMarineQuickFaultInfoList extends Vector implements FStruct
{

    
    /** 构造函数 */
    public AsnMarineQuickFaultInfoList()
    {
    }

            
    /** 构造函数 */
    public AsnMarineQuickFaultInfoList (AsnMarineQuickFaultInfoList arg)
    {
        // Shallow copy: the new list holds the same element objects as arg, in the same order. An
        // element of any other type makes the cast throw ClassCastException.
        Enumeration   myEnumeration    = arg.elements();
        while (myEnumeration.hasMoreElements()) 
        {
            addElement((AsnMarineQuickFaultInfo) myEnumeration.nextElement() );
        }
    }


    @Override
    public void serialize (Encoder enc) throws FStruException 
    {
        // The returned number identifies this sequence-of and must be passed back to finishedBy
        // once every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnMarineQuickFaultInfo tmp;
                
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            tmp = (AsnMarineQuickFaultInfo) myEnumeration.nextElement();
            tmp.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }

    
    @Override
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Decoded elements are appended after any already present, so decoding into a non-empty
        // list keeps the old entries in front.
        while( !dec.finishedBy(seq_of_nr) )
        {
            AsnMarineQuickFaultInfo tmp = new AsnMarineQuickFaultInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        AsnMarineQuickFaultInfo tmp;
        
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            // Commas go only between elements, and the last element ends with a newline instead.
            // With two elements at indent 0 the output is the header line, two spaces, element
            // one, a comma and newline, two spaces, element two, a newline, then '}'. An empty
            // list prints the header and then '}' directly.
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            
            for(int ii=0; ii<(indent+2); ii++) os.print(' ');
            tmp = (AsnMarineQuickFaultInfo) myEnumeration.nextElement();
            tmp.print(os, indent+2);
            
            if( !myEnumeration.hasMoreElements() )
                os.println();
        }
        
        for(int ii=0; ii<(indent); ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print (PrintStream os)
    {
        this.print(os,0);
    }
    
}
