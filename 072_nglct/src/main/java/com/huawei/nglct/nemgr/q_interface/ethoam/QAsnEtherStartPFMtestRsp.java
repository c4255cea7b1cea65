/*
 * Holds a required boolean and two optional fields, retCode and reason, encoded as one SEQUENCE.
 * An optional field is written with its own implicit tag only when it is present. On decode, each
 * optional field is read only when the decoder does not report it as optional at that tag. print
 * renders the present fields inside a brace block, with the octet string formatted through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 开始丢包测试的应答结构
 */
@Deprecated
public class QAsnEtherStartPFMtestRsp
    implements FStruct
{

    public boolean isSuccess ;

    /**
     * -1 means not present
     */
    public int retCode = -1;

    /**
     * A null value means the field is absent: serialize skips it and print omits it.
     */
    public byte[] reason = null;

    public QAsnEtherStartPFMtestRsp()
    {
    }

    /**
     * reason is copied into a new array so the two objects do not share mutable bytes. A null
     * reason stays null in the copy.
     */
    public QAsnEtherStartPFMtestRsp(QAsnEtherStartPFMtestRsp arg
                                    )
    {

            isSuccess = arg.isSuccess ;
            retCode = arg.retCode;

            if( arg.reason != null )
            {
                reason = new byte[ arg.reason.length ];
                System.arraycopy( arg.reason, 0, reason, 0, arg.reason.length );
            }
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        enc.serializeBoolean(isSuccess);
        // -1 is the marker for absent, so a retCode of -1 can never be sent as a real value.
        if( retCode != -1 )
        {
            // The implicit tag set here applies to the next value written, so it must come
            // directly before serializeInteger. The (2, 0) tag must match the one deserialize
            // checks.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeInteger( retCode );
        }
        if( reason != null )
        {
            // This uses its own tag (2, 1) so the decoder can tell reason apart from retCode when
            // either one is missing.
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            enc.serializeOctetString( reason );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
         isSuccess = dec.deserializeBoolean();
        // When isNextOptional reports the tag (2, 0) element as optional, retCode is not read and
        // keeps its current value, which is -1 on a freshly constructed object. The implicit tag
        // must be set again before reading so that the decoder accepts the tagged value.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            retCode = dec.deserializeIntegerAsInt();
        }
        // The same check is made for reason under tag (2, 1). If reason is skipped, it keeps its
        // current value, which is null on a fresh object.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            reason = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );

	}

    public void print( PrintStream os, int indent )
    {
         // Unlike the other print methods here, this one writes a header line before the opening
         // brace.
         os.println( "-- asn file name: QAsnEtherStartPFMtestRsp --" );

                      os.println( "{ -- SEQUENCE --" );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "isSuccess = " ) ;
                                os.print( isSuccess ); ;
                            os.println( ',' );
                                // retCode is printed only when it differs from the -1 marker,
                                // matching the rule serialize uses.
                                if( retCode != -1 )
                                {
                                    for( int ii = 0; ii < indent + 2; ii++ )
                                    {
                                        os.print( ' ' );
                                    }
                        	        os.print( "retCode = " );
                            os.print( retCode );
                                }
                            os.println( ',' );
                                if( reason != null )
                                {
                                    for( int ii = 0; ii < indent + 2; ii++ )
                                    {
                                        os.print( ' ' );
                                    }
                        	        os.print( "reason = " );
                                    // FormatedOutputStream writes the raw bytes to os. If it
                                    // throws IOException, a placeholder text is printed in place
                                    // of the value and printing goes on.
                                    try
                                    {
                                        ( new FormatedOutputStream( os ) ).write( reason );
                                    }
                                    catch( IOException ex )
                                    {
                                        os.print( "( unprintable OCTET STRING value )" );
                                    }
                                }
                                os.println();
                                for( int ii = 0; ii < indent; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	os.print( '}' );

	}

	public void print( PrintStream os )
	{
		// default indentation
		print( os, 0 );
	}
}
