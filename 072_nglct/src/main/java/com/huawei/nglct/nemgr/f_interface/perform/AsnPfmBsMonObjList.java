/*
 * Keeps an ordered list of AsnPfmBsMonObj records in a raw Vector. It encodes the list as a
 * sequence-of whose members are each element's own sequence, and decodes it back one element at a
 * time. print emits the elements separated by commas. Every element must be an AsnPfmBsMonObj,
 * since each pass casts to that type.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsMonObjList extends java.util.Vector implements FStruct
{
    public AsnPfmBsMonObjList ()
    {
    }
    /**
     * Adds the very element objects held by arg, not copies, so a change made to an element
     * through one list shows through the other.
     */
    public AsnPfmBsMonObjList ( AsnPfmBsMonObjList arg )
    {
        AsnPfmBsMonObj tmp;
        Enumeration ii = arg.elements (  ) ;
        while ( ii.hasMoreElements (  ) )
        {
            tmp = (AsnPfmBsMonObj) (AsnPfmBsMonObj) ii.nextElement (  ) ;
            addElement ( tmp ) ;
        }
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        Enumeration ii;
        int seq_of_nr = enc.serializeSequenceOf (  ) ;
        for ( ii = elements (  ) ; ii.hasMoreElements (  ) ; )
        {
            ((AsnPfmBsMonObj) (AsnPfmBsMonObj) ii.nextElement (  ) ).serialize ( enc ) ;
        }
        enc.finishedBy ( seq_of_nr ) ;
    }
    /**
     * Decoded records are appended after whatever the vector already holds. The loop stops once
     * finishedBy reports that the sequence-of opened here is used up, so an empty encoding adds
     * nothing.
     */
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        AsnPfmBsMonObj tmp;
        int seq_of_nr = dec.deserializeSequenceOf (  ) ;
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            tmp = new AsnPfmBsMonObj (  ) ;
            tmp.deserialize ( dec ) ;
            addElement ( tmp ) ;
        }
    }
    /**
     * A comma line is written before every element but the first, and a newline only after the
     * last. An empty list prints just the two header lines, indent spaces and the closing brace.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        Enumeration jj;
        boolean nonePrinted = true;
        os.println ( "-- asn file name: AsnPfmBsMonObjList --" ) ;
        os.println ( "{ -- SEQUENCE OF --" ) ;
        for ( jj = elements (  ) ; jj.hasMoreElements (  ) ; )
        {
            if ( ! nonePrinted )
            {
                os.println ( ',' ) ;
            }
            nonePrinted = false ;
            for ( ii = 0; ii < indent + 2; ++ii )
            {
                os.print ( ' ' ) ;
            }
            ( ( AsnPfmBsMonObj ) ( AsnPfmBsMonObj ) jj.nextElement (  ) ).print ( os, indent + 2 ) ;
            if ( ! jj.hasMoreElements (  )  )
            {
                os.println (  ) ;
            }
        }
        for ( ii = 0; ii < indent; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( '}' ) ;
    }
    public void print ( PrintStream os ) { print ( os, 0 ) ; }
}
