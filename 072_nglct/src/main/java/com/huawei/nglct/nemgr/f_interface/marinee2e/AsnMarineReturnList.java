/*
 * Holds an ordered list of AsnSingleReturn results and converts it to and from the fstru encoding
 * as a sequence-of. The elements' own serialize calls are bracketed, in list order, by
 * serializeSequenceOf and a finishedBy with the number it returned. deserialize appends a freshly
 * decoded AsnSingleReturn for each entry until the decoder reports that sequence finished. print
 * shows the entries as a comma-separated, indented block.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回值列表
 *
 */

@Deprecated
public class AsnMarineReturnList extends Vector implements FStruct
{

    
    /** 构造函数 */
    public AsnMarineReturnList()
    {
    }

            
    /** 构造函数 */
    public AsnMarineReturnList (AsnMarineReturnList arg)
    {
        // Shallow copy: the new list holds the same AsnSingleReturn objects, and any other element
        // type fails the cast.
        Enumeration   myEnumeration    = arg.elements();
        while (myEnumeration.hasMoreElements()) 
        {
            addElement((AsnSingleReturn) myEnumeration.nextElement() );
        }
    }


    @Override
    public void serialize (Encoder enc) throws FStruException 
    {
        // The number from serializeSequenceOf identifies this sequence and is required by the
        // closing finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnSingleReturn tmp;
                
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            tmp = (AsnSingleReturn) myEnumeration.nextElement();
            tmp.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }

    
    @Override
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // The end check runs before the first read, so an empty sequence leaves the list
        // untouched. New entries are appended after any existing ones.
        while( !dec.finishedBy(seq_of_nr) )
        {
            AsnSingleReturn tmp = new AsnSingleReturn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        AsnSingleReturn tmp;
        
        Enumeration myEnumeration    = elements();
        while(myEnumeration.hasMoreElements()) 
        {
            // A comma comes before each entry after the first, and a newline after the last. For
            // one entry at indent 0 the output is the header, two spaces, the entry, a newline,
            // then '}'.
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            
            for(int ii=0; ii<(indent+2); ii++) os.print(' ');
            tmp = (AsnSingleReturn) myEnumeration.nextElement();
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
