/*
 * Carries a request made of three big-integer identifiers and one QAsnEthermpID. It encodes the
 * request as a sequence, decodes it back, or prints it as indented text. Every field is mandatory,
 * and encoding and decoding visit them in the same fixed order. print calls toString on each
 * identifier, so none may be null when printing.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEtherStopPingReq implements FStruct
{
    public BigInteger userID ;
    public BigInteger neID ;
    public BigInteger slotID ;
    public QAsnEthermpID srcMPID = new QAsnEthermpID() ;

    public QAsnEtherStopPingReq ()
    {
    } // end default constructor

    public QAsnEtherStopPingReq ( final QAsnEtherStopPingReq arg )
    {
        // The identifiers are immutable BigInteger values, so the copy shares them, while srcMPID
        // is rebuilt as a new list.
        userID = arg.userID ;
        neID = arg.neID ;
        slotID = arg.slotID ;
        srcMPID = new QAsnEthermpID( arg.srcMPID ) ;
    } // end cloning constructor

    public void serialize ( final Encoder enc )
    throws FStruException
    {
        final int seq_nr = enc.serializeSequence() ;
        enc.serializeInteger( userID ) ;
        enc.serializeInteger( neID ) ;
        enc.serializeInteger( slotID ) ;
        srcMPID.serialize( enc ) ;
        // finishedBy closes the sequence opened above with the number serializeSequence returned,
        // and must come after the last field.
        enc.finishedBy( seq_nr ) ;
    } // end method serialize

    public void deserialize ( final Decoder dec )
    throws FStruException
    {
        final int seq_nr = dec.deserializeSequence() ;
        userID = dec.deserializeInteger() ;
        neID = dec.deserializeInteger() ;
        slotID = dec.deserializeInteger() ;
        // Decoding srcMPID appends to its existing elements; a reused request would merge old and
        // new elements.
        srcMPID.deserialize( dec ) ;
        dec.finishedBy( seq_nr ) ;
    } // end method deserialize

    public void print ( final PrintStream os, final int indent )
    {
        os.println( "{ -- SEQUENCE --" ) ;

        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "userID = " ) ;
        os.print( userID.toString() ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "neID = " ) ;
        os.print( neID.toString() ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "slotID = " ) ;
        os.print( slotID.toString() ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "srcMPID = " ) ;
        // indent+2 is passed down so the nested list's closing brace sits at the same column as
        // "srcMPID = ".
        srcMPID.print( os, indent+2 ) ;
        os.println() ;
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
} // end class QAsnEtherStopPingReq
