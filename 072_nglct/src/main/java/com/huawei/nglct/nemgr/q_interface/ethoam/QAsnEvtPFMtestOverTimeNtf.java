/*
 * Models a notification made of a QAsnSingleReturn result, a source and a sink QAsnEthermpID, a
 * big-integer frame length and an optional QAsnCPIndex. It moves the notification to and from an
 * encoded sequence and indented text. serialize and deserialize handle the five fields in the same
 * order. Only srcCPIndex is optional; it is marked absent by null and carried under tag (2,0).
 * Each nested structure is encoded, decoded and printed by its own methods, which receive the
 * shared Encoder, Decoder or stream.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;
import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEvtPFMtestOverTimeNtf implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn() ;
    public QAsnEthermpID srcMPID = new QAsnEthermpID() ;
    public QAsnEthermpID snkMPID = new QAsnEthermpID() ;
    public BigInteger frameLen ;
    /**
     * null means the optional index is absent, and both serialize and print omit it then.
     */
    public QAsnCPIndex srcCPIndex = null ;

    public QAsnEvtPFMtestOverTimeNtf ()
    {
    } // end default constructor

    /**
     * Copies nested structures rather than sharing them; the QAsnCPIndex copy runs only when the
     * source's srcCPIndex is not null.
     */
    public QAsnEvtPFMtestOverTimeNtf ( final QAsnEvtPFMtestOverTimeNtf arg )
    {
        result = new QAsnSingleReturn( arg.result ) ;
        srcMPID = new QAsnEthermpID( arg.srcMPID ) ;
        snkMPID = new QAsnEthermpID( arg.snkMPID ) ;
        // frameLen is an immutable BigInteger, so sharing the reference is enough.
        frameLen = arg.frameLen ;
        srcCPIndex = ( arg.srcCPIndex != null ) ? new QAsnCPIndex( arg.srcCPIndex ) : null ;
    } // end cloning constructor

    public void serialize ( final Encoder enc )
    throws FStruException
    {
        final int seq_nr = enc.serializeSequence() ;
        result.serialize( enc ) ;
        srcMPID.serialize( enc ) ;
        snkMPID.serialize( enc ) ;
        enc.serializeInteger( frameLen ) ;
        // The optional index is written only when set. setNextImplicit with (2,0) comes right
        // before it, matching the same call in deserialize.
        if ( srcCPIndex != null )
        {
            enc.setNextImplicit( Encoder.buildTag(2,0) ) ;
            srcCPIndex.serialize( enc ) ;
        }
        enc.finishedBy( seq_nr ) ;
    } // end method serialize

    public void deserialize ( final Decoder dec )
    throws FStruException
    {
        final int seq_nr = dec.deserializeSequence() ;
        // result and both MP lists are decoded into the existing objects; the lists append, so a
        // reused instance should start with empty ones.
        result.deserialize( dec ) ;
        srcMPID.deserialize( dec ) ;
        snkMPID.deserialize( dec ) ;
        frameLen = dec.deserializeInteger() ;
        // srcCPIndex is created only when isNextOptional returns false for (2,0). Otherwise it
        // keeps its previous value, null on a new object.
        if ( ! dec.isNextOptional( Decoder.buildTag(2,0) ) )
        {
            srcCPIndex = new QAsnCPIndex() ;
            dec.setNextImplicit( Decoder.buildTag(2,0) ) ;
            srcCPIndex.deserialize( dec ) ;
        }
        dec.finishedBy( seq_nr ) ;
    } // end method deserialize

    public void print ( final PrintStream os, final int indent )
    {
        os.println( "{ -- SEQUENCE --" ) ;

        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "result = " ) ;
        // Each nested print receives indent+2, so its closing brace lines up with the field names
        // at this level.
        result.print( os, indent+2 ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "srcMPID = " ) ;
        srcMPID.print( os, indent+2 ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "snkMPID = " ) ;
        snkMPID.print( os, indent+2 ) ;
        os.println( ',' ) ;
        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "frameLen = " ) ;
        // frameLen has no default, so it must be set before print, or toString throws
        // NullPointerException.
        os.print( frameLen.toString() ) ;
        os.println( ',' ) ;
        // Example with srcCPIndex null: after "frameLen = 64," come only a blank line and the
        // closing brace.
        if ( srcCPIndex != null )
        {
            for ( int ii = 0 ; ii < indent+2 ; ++ii )
            {
                os.print( ' ' ) ;
            }
            os.print( "srcCPIndex = " ) ;
            srcCPIndex.print( os, indent+2 ) ;
        }
        // end of optional members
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
} // end class QAsnEvtPFMtestOverTimeNtf
