/*
 * An ordered list of big integers, kept in a Vector and encoded as a sequence-of with one integer
 * per element. Every method casts the elements to BigInteger, so anything else added through the
 * Vector methods throws ClassCastException when copied, encoded or printed. deserialize appends
 * decoded values after the elements already present.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEthermpID extends Vector implements FStruct
{
    public QAsnEthermpID () {}

    /**
     * BigInteger is immutable, so copying the references gives an independent list.
     */
    public QAsnEthermpID ( final QAsnEthermpID arg )
    {
        final Enumeration e = arg.elements() ;
        while ( e.hasMoreElements() )
        {
            addElement( (BigInteger)e.nextElement() ) ;
        }
    } // end cloning constructor

    public void serialize ( final Encoder enc )
    throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf() ;
        final Enumeration e = elements() ;
        while ( e.hasMoreElements() )
        {
            enc.serializeInteger( (BigInteger)e.nextElement() ) ;
        }
        enc.finishedBy( seq_of_nr ) ;
    } // end method serialize

    public void deserialize ( final Decoder dec )
    throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf() ;
        // Here finishedBy reports whether the sequence-of has ended, and integers are read until
        // it does; an empty encoding adds nothing.
        while ( ! dec.finishedBy( seq_of_nr ) )
        {
            final BigInteger tmp = dec.deserializeInteger() ;
            addElement( tmp ) ;
        }
    } // end method deserialize

    public void print ( final PrintStream os, final int indent )
    {
        boolean nonePrinted = true ;
        os.println( "{ -- SEQUENCE OF --" ) ;
        final Enumeration e = elements() ;
        while ( e.hasMoreElements() )
        {
            // Example at indent 0 with elements 1 and 2: prints "{ -- SEQUENCE OF --", "  1,", "
            // 2", then "}" with no line break after it. An empty list prints only the header and
            // "}".
            if ( ! nonePrinted )
            {
                os.println( ',' ) ;
            }
            nonePrinted = false ;
            for ( int ii = 0 ; ii < indent+2 ; ++ii )
            {
                os.print( ' ' ) ;
            }
            os.print( ( (BigInteger)e.nextElement() ).toString() ) ;
            if ( ! e.hasMoreElements() )
            {
                os.println() ;
            }
        }
        for ( int ii = 0 ; ii < indent ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( '}' ) ;
    } // end method print

    public void print ( final PrintStream os )
    {
        print ( os, 0 ) ;
    } // end method print
} // end class QAsnEthermpID
