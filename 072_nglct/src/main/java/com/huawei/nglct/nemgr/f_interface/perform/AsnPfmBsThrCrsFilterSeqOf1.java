/*
 * Keeps integers as Integer elements of a raw Vector. It writes them through the fstru Encoder as
 * one sequence-of integers and reads them back until the decoder reports that sequence-of
 * finished. print lists them one per line at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThrCrsFilterSeqOf1 extends java.util.Vector implements FStruct
{
    public AsnPfmBsThrCrsFilterSeqOf1 ()
    {
    }
    /**
     * Copies the elements by index; the new vector holds the same Integer objects as arg, which
     * stay unchanged because Integer is immutable.
     */
    public AsnPfmBsThrCrsFilterSeqOf1 ( AsnPfmBsThrCrsFilterSeqOf1 arg )
    {
        int j = arg.size (  ) ;
        for ( int i = 0; i < j; i++ )
        {
            addElement ( arg.get ( i ) ) ;
        }
    }
    /**
     * Elements are written in index order. Any element that is not a non-null Integer makes the
     * cast or intValue throw partway through, after the sequence-of was opened.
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
     * New values are appended after existing ones, so the list must be empty beforehand to hold
     * only what was decoded.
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
     * The last element is found by comparing ii with size() - 1. Only that element gets a newline
     * instead of a following comma line, and the closing brace ends the output without a newline.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        int jj;
        boolean nonePrinted = true;
        os.println ( "-- asn file name: AsnPfmBsThrCrsFilterSeqOf1 --" ) ;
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
