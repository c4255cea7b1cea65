/*
 * Holds a QoS package record of an integer direction, an octet-string uuid and an optional
 * integer, and encodes it as an fstru SEQUENCE in that order. The optional integer is written
 * under implicit tag (2, 0) only when it is non-null, and deserialize checks for that tag after
 * the uuid to decide whether to read it. print renders the fields as indented text, and toString
 * captures that output.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnQosPackage
    implements FStruct
{
	/**
	 * Stays -1 unless a decoded non-null integer replaces it.
	 */
	public int   direction = -1;
	public byte	uuid[];
	public Integer poOperMask=null;

    public QAsnSdnQosPackage() {
    }

    public QAsnSdnQosPackage( QAsnSdnQosPackage arg )
    {
        direction = arg.direction;
        // The uuid bytes are copied, not shared with arg.
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);
        if (arg.poOperMask!=null) poOperMask = new Integer(arg.poOperMask.intValue());
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf(this.direction) );
		enc.serializeOctetString( this.uuid );
        if (poOperMask!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
		    enc.serializeInteger( BigInteger.valueOf(poOperMask.intValue()) );
		}

        enc.finishedBy( seq_nr );
 
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger tmpInt;
        tmpInt = dec.deserializeInteger();
		if( null != tmpInt )
        {
            this.direction = tmpInt.intValue();
        }
		this.uuid = dec.deserializeOctetString();
        // Checked only after the uuid has been read; reordering the reads would break decoding of
        // data written by serialize.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            poOperMask = new Integer(0); // Dummy value
		    dec.setNextImplicit(Decoder.buildTag(2, 0));
		    // A null result here leaves poOperMask at 0, which still marks it as present.
		    tmpInt = dec.deserializeInteger();
            if( null != tmpInt )
            {
                this.poOperMask = new Integer( tmpInt.intValue());
            }
        }

        dec.finishedBy( seq_nr );
 
    }

    public void print( PrintStream os, int indent )
    {
        int ii;

        os.println( "{ -- SEQUENCE --" );

        { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "direction = " ); os.print(direction); os.println( ',' );
        { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "uuid = " ); os.print( FStruFormat.convertToString(this.uuid) ); os.println( ',' );
        if (poOperMask!=null)
		{
		    // This last line has no comma; when poOperMask is null, the uuid line keeps its
		    // trailing comma before the closing brace.
		    for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); os.print( "poOperMask = " ); os.print( poOperMask.toString() ); os.println();
		}

        { for( ii=0; ii<indent; ii++ ) os.print( ' ' ); } os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
    
	/**
	 * Prints into an in-memory stream and returns the text decoded with the platform default
	 * charset; the closing brace has no trailing newline.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new java.io.PrintStream(baos);
        this.print( ps );
	    ps.close();
        return baos.toString();
	}
}
