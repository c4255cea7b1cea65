/*
 * Holds a reply made of a success flag, an optional integer code and optional reason bytes, and
 * converts it to an encoded sequence, back again, and to indented text. serialize and deserialize
 * handle the fields in the same order: flag, then code, then reason. Changing one of them
 * therefore means changing the other. An absent optional field is marked by retCode -1 or reason
 * null, and only present fields are encoded, each under its own tag. The copy constructor
 * duplicates the reason bytes, so the copy and its source do not share that array.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnEtherStartPingRsp implements FStruct
{
    public boolean isSuccess ;
    /**
     * -1 marks the code as absent, and serialize and print skip it, so a real code of -1 can never
     * be sent or printed.
     */
    public int retCode = -1 ;
    public byte[] reason = null ;

    public QAsnEtherStartPingRsp ()
    {
    } // end default constructor

    public QAsnEtherStartPingRsp ( final QAsnEtherStartPingRsp arg )
    {
        isSuccess = arg.isSuccess ;
        retCode = arg.retCode ;
        if ( arg.reason != null )
        {
            // A fresh array keeps later changes to arg.reason from showing up in this copy.
            reason = new byte[arg.reason.length] ;
            System.arraycopy(arg.reason,0,reason,0,arg.reason.length);
        }
    } // end cloning constructor

    public void serialize ( final Encoder enc )
    throws FStruException
    {
        final int seq_nr = enc.serializeSequence() ;
        enc.serializeBoolean( isSuccess ) ;
        // Tags (2,0) and (2,1) tell the two optional fields apart; deserialize must test the same
        // tags in the same order.
        if ( retCode != -1 )
        {
            enc.setNextImplicit( Encoder.buildTag(2,0) ) ;
            enc.serializeInteger( retCode ) ;
        }
        if ( reason != null )
        {
            enc.setNextImplicit( Encoder.buildTag(2,1) ) ;
            enc.serializeOctetString( reason ) ;
        }
        enc.finishedBy( seq_nr ) ;
    } // end method serialize

    public void deserialize ( final Decoder dec )
    throws FStruException
    {
        final int seq_nr = dec.deserializeSequence() ;
        isSuccess = dec.deserializeBoolean() ;
        // The code is read only when isNextOptional returns false for its tag. Otherwise retCode
        // keeps its prior value, which is -1 on a fresh object.
        if ( ! dec.isNextOptional( Decoder.buildTag(2,0) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(2,0) ) ;
            retCode = dec.deserializeIntegerAsInt() ;
        }
        if ( ! dec.isNextOptional( Decoder.buildTag(2,1) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(2,1) ) ;
            reason = dec.deserializeOctetString() ;
        }
        dec.finishedBy( seq_nr ) ;
    } // end method deserialize

    public void print ( final PrintStream os, final int indent )
    {
        os.println( "-- asn file name: QAsnEtherStartPingRsp --" ) ;
        os.println( "{ -- SEQUENCE --" ) ;

        for ( int ii = 0 ; ii < indent+2 ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( "isSuccess = " ) ;
        os.print( isSuccess ) ;
        os.println( ',' ) ;
        if ( retCode != -1 )
        {
            for ( int ii = 0 ; ii < indent+2 ; ++ii )
            {
                os.print( ' ' ) ;
            }
            os.print( "retCode = " ) ;
            os.print( retCode ) ;
        }
        // Example at indent 0 with isSuccess true and retCode 5: after the two header lines come "
        // isSuccess = true," and "  retCode = 5,".
        os.println( ',' ) ;
        if ( reason != null )
        {
            for ( int ii = 0 ; ii < indent+2 ; ++ii )
            {
                os.print( ' ' ) ;
            }
            os.print( "reason = " ) ;
            try
            {
                // If writing the bytes throws IOException, a fixed placeholder is printed instead,
                // so print does not propagate it.
                final FormatedOutputStream fos = new FormatedOutputStream( os ) ;
                fos.write( reason ) ;
            }
            catch ( IOException ex )
            {
                os.print( "( unprintable OCTET STRING value )" ) ;
            }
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
} // end class QAsnEtherStartPingRsp
