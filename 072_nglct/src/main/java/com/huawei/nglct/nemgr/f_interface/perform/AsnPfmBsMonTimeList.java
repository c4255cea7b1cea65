/*
 * Keeps an ordered list of AsnPfmBsMonTime records in a raw Vector. It encodes the list as a
 * sequence-of made of the records' own sequences and decodes it back one record at a time. print
 * lays the records out separated by commas at a deeper indent. Each element must be an
 * AsnPfmBsMonTime, as every pass casts to that type.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsMonTimeList extends java.util.Vector implements FStruct
{
    public AsnPfmBsMonTimeList ()
    {
    }
    /**
     * Shares arg's element objects rather than copying them, so both lists point at the same
     * records.
     */
    public AsnPfmBsMonTimeList ( AsnPfmBsMonTimeList arg )
    {
        AsnPfmBsMonTime tmp;
        Enumeration ii = arg.elements (  ) ;
        while ( ii.hasMoreElements (  ) )
        {
            tmp = (AsnPfmBsMonTime) (AsnPfmBsMonTime) ii.nextElement (  ) ;
            addElement ( tmp ) ;
        }
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        Enumeration ii;
        int seq_of_nr = enc.serializeSequenceOf (  ) ;
        for ( ii = elements (  ) ; ii.hasMoreElements (  ) ; )
        {
            ((AsnPfmBsMonTime) (AsnPfmBsMonTime) ii.nextElement (  ) ).serialize ( enc ) ;
        }
        enc.finishedBy ( seq_of_nr ) ;
    }
    /**
     * Decoded records are appended after any the vector already holds. finishedBy, given the
     * number from deserializeSequenceOf, ends the loop once that sequence-of is used up.
     */
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        AsnPfmBsMonTime tmp;
        int seq_of_nr = dec.deserializeSequenceOf (  ) ;
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            tmp = new AsnPfmBsMonTime (  ) ;
            tmp.deserialize ( dec ) ;
            addElement ( tmp ) ;
        }
    }
    /**
     * For two records at indent 0 the output runs: two spaces, the first record, a comma and
     * newline, two spaces, the second record, a newline, then "}" with no trailing newline.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        Enumeration jj;
        boolean nonePrinted = true;
        os.println ( "-- asn file name: AsnPfmBsMonTimeList --" ) ;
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
            ( ( AsnPfmBsMonTime ) ( AsnPfmBsMonTime ) jj.nextElement (  ) ).print ( os, indent + 2 ) ;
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
