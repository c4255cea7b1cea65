/*
 * Keeps an ordered list of AsnPfmBsObjForThr entries in a raw Vector and encodes it as a
 * sequence-of, where each entry writes its own sequence of identifier and threshold list.
 * deserialize rebuilds the entries one by one until that sequence-of ends. print writes them
 * separated by commas. Each element must be an AsnPfmBsObjForThr, as every method casts to that
 * type.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsObjForThrList extends java.util.Vector implements FStruct
{
    public AsnPfmBsObjForThrList ()
    {
    }
    /**
     * Appends arg's entries themselves, not copies, so an entry's thrList edited through either
     * list is seen by both.
     */
    public AsnPfmBsObjForThrList ( AsnPfmBsObjForThrList arg )
    {
        AsnPfmBsObjForThr tmp;
        Enumeration ii = arg.elements (  ) ;
        while ( ii.hasMoreElements (  ) )
        {
            tmp = (AsnPfmBsObjForThr) (AsnPfmBsObjForThr) ii.nextElement (  ) ;
            addElement ( tmp ) ;
        }
    }
    /**
     * Entries are written in vector order inside the one sequence-of, which finishedBy closes
     * after the last entry; an empty list still produces an opened and closed sequence-of.
     */
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        Enumeration ii;
        int seq_of_nr = enc.serializeSequenceOf (  ) ;
        for ( ii = elements (  ) ; ii.hasMoreElements (  ) ; )
        {
            ((AsnPfmBsObjForThr) (AsnPfmBsObjForThr) ii.nextElement (  ) ).serialize ( enc ) ;
        }
        enc.finishedBy ( seq_of_nr ) ;
    }
    /**
     * Each entry is new and appended after the existing elements, so decoding into a non-empty
     * list keeps its old entries in front.
     */
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        AsnPfmBsObjForThr tmp;
        int seq_of_nr = dec.deserializeSequenceOf (  ) ;
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            tmp = new AsnPfmBsObjForThr (  ) ;
            tmp.deserialize ( dec ) ;
            addElement ( tmp ) ;
        }
    }
    /**
     * With one entry at indent 0 the output is the header lines, two spaces, the entry, a newline,
     * then "}". No comma is printed, because nonePrinted is still true on the only pass.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        Enumeration jj;
        boolean nonePrinted = true;
        os.println ( "-- asn file name: AsnPfmBsObjForThrList --" ) ;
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
            ( ( AsnPfmBsObjForThr ) ( AsnPfmBsObjForThr ) jj.nextElement (  ) ).print ( os, indent + 2 ) ;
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
