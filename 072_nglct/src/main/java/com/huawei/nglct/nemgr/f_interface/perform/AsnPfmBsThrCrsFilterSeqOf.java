/*
 * Stores a list of integers as Integer objects in a raw Vector. It encodes the list as a
 * sequence-of integers through the fstru Encoder and decodes it back by reading integers until the
 * sequence-of ends. print writes the values one per line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThrCrsFilterSeqOf extends java.util.Vector implements FStruct
{
    public AsnPfmBsThrCrsFilterSeqOf ()
    {
    }
    /**
     * Adds arg's elements by index into this new vector. The Integer objects are shared, which
     * cannot matter since Integer is immutable.
     */
    public AsnPfmBsThrCrsFilterSeqOf ( AsnPfmBsThrCrsFilterSeqOf arg )
    {
        int j = arg.size (  ) ;
        for ( int i = 0; i < j; i++ )
        {
            addElement ( arg.get ( i ) ) ;
        }
    }
    /**
     * Every element must be a non-null Integer. The cast or the intValue call throws otherwise,
     * and by then the sequence-of has already been opened.
     */
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        int seq_of_nr = enc.serializeSequenceOf (  ) ;
        int j = size (  ) ;
        int i;
        for ( i = 0; i < j; i++ )
        {
            enc.serializeInteger( ((Integer)get( i )).intValue () ) ;
        }
        enc.finishedBy ( seq_of_nr ) ;
    }
    /**
     * Each integer read is boxed with Integer.valueOf and appended after the existing elements. An
     * empty encoding leaves the list unchanged.
     */
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        int seq_of_nr = dec.deserializeSequenceOf (  ) ;
        int tmp;
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            tmp=dec.deserializeIntegerAsInt (  ) ;
            addElement ( Integer.valueOf ( tmp ) ) ;
        }
    }
    /**
     * Values print through String.valueOf. Three values 4, 5, 6 at indent 0 come out as the lines
     * "  4,", "  5," and "  6", then "}".
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        int jj;
        boolean nonePrinted = true;
        os.println ( "-- asn file name: AsnPfmBsThrCrsFilterSeqOf --" ) ;
        os.println ( "{ -- SEQUENCE OF --" ) ;
        int j = size (  ) ;
        for ( ii = 0; ii < j; ii++ )
        {
            if ( ! nonePrinted )
            {
                os.println ( ',' ) ;
            }
            nonePrinted = false ;
            for ( jj = 0; jj < indent + 2; ++jj )
            {
                os.print ( ' ' ) ;
            }
            os.print ( (Object)get( ii ) ) ;
            if ( ii == size (  ) - 1 )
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
