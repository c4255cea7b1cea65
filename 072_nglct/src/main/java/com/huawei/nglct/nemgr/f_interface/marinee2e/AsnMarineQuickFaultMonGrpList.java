/*
 * Holds an ordered list of AsnMarineQuickFaultMonGrp elements and converts it to and from the
 * fstru encoding as a sequence-of. serialize brackets the elements' own encodings, in list order,
 * with serializeSequenceOf and finishedBy using the same number. deserialize builds a new element
 * per entry until the decoder reports the end of that sequence. print nests each element's dump
 * two spaces deeper than the list's braces.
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
 * 通知上层网管的光放监测组列表
 *
 */

public class AsnMarineQuickFaultMonGrpList extends Vector implements FStruct
{

    
    /** 构造函数 */
    public AsnMarineQuickFaultMonGrpList()
    {
    }

            
    /** 构造函数 */
    public AsnMarineQuickFaultMonGrpList (AsnMarineQuickFaultMonGrpList arg)
    {
        // Shallow copy: the new list refers to the same element objects. The deep field copy in
        // the element's own copy constructor is not used here.
        Enumeration   myEnumeration    = arg.elements();
        while (myEnumeration.hasMoreElements()) 
        {
            addElement((AsnMarineQuickFaultMonGrp) myEnumeration.nextElement() );
        }
    }


    @Override
    public void serialize (Encoder enc) throws FStruException 
    {
        // The number returned here ties the closing finishedBy call to this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnMarineQuickFaultMonGrp tmp;
                
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            tmp = (AsnMarineQuickFaultMonGrp) myEnumeration.nextElement();
            tmp.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }

    
    @Override
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // The end check runs before each element is read, so an empty sequence leaves the list
        // unchanged. Otherwise each decoded element is appended to the end.
        while( !dec.finishedBy(seq_of_nr) )
        {
            AsnMarineQuickFaultMonGrp tmp = new AsnMarineQuickFaultMonGrp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        AsnMarineQuickFaultMonGrp tmp;
        
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            // The nonePrinted flag puts a comma between entries only, and the last entry is
            // followed by a newline. With indent 2, each element starts after four spaces and the
            // closing '}' after two.
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            
            for(int ii=0; ii<(indent+2); ii++) os.print(' ');
            tmp = (AsnMarineQuickFaultMonGrp) myEnumeration.nextElement();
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
