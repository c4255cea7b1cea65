/*
 * Holds a four-field QoS trust record and converts it to and from the fstru encoding as a SEQUENCE
 * of two integers, an octet string and an optional integer written under implicit tag (2, 0).
 * serialize and deserialize must visit the fields in the same order, since the decoder reads them
 * one after another; print renders the same fields as indented text, and toString captures that
 * text.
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

public class QAsnSdnQosIfTrust
    implements FStruct
{
	/**
	 * Both ints start at -1 and keep that value after deserialize whenever the decoder returns
	 * null for them.
	 */
	public int   poTrustType = -1;
	public int   directionType = -1;
	public byte	dsName[];
	/**
	 * Null means absent: serialize omits it and print skips its line.
	 */
	public Integer poOperMask=null;

    public QAsnSdnQosIfTrust() {
    }

    public QAsnSdnQosIfTrust( QAsnSdnQosIfTrust arg )
    {
        poTrustType = arg.poTrustType;
        directionType = arg.directionType;
        // Copies the bytes, so changing the copy's array leaves arg untouched.
        dsName = new byte[arg.dsName.length];
        System.arraycopy(arg.dsName, 0, dsName, 0, arg.dsName.length);
        if (arg.poOperMask!=null) poOperMask = new Integer(arg.poOperMask.intValue());
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf(this.poTrustType) );
        enc.serializeInteger( BigInteger.valueOf(this.directionType) );
		enc.serializeOctetString( this.dsName );
        if (poOperMask!=null)
		{
			// This tag marks the optional member and must match the tag that deserialize checks
			// before reading it.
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
        // BigInteger.intValue keeps only the low 32 bits, so a decoded value above
        // Integer.MAX_VALUE wraps.
        tmpInt = dec.deserializeInteger();
		if( null != tmpInt )
        {
            this.poTrustType = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
		if( null != tmpInt )
        {
            this.directionType = tmpInt.intValue();
        }
		this.dsName = dec.deserializeOctetString();
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            // If the tagged integer decodes to null, the field stays 0 rather than null, so it
            // still counts as present and is written again by serialize.
            poOperMask = new Integer(0); // Dummy value
		    dec.setNextImplicit(Decoder.buildTag(2, 0));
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

        { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "poTrustType = " ); os.print(poTrustType); os.println( ',' );
        { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "directionType = " ); os.print(directionType); os.println( ',' );
        { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "dsName = " ); os.print( FStruFormat.convertToString(this.dsName) ); os.println( ',' );
        if (poOperMask!=null)
		{
		    for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); os.print( "poOperMask = " ); os.print( poOperMask.toString() ); os.println();
		}

        { for( ii=0; ii<indent; ii++ ) os.print( ' ' ); } os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
    
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new java.io.PrintStream(baos);
        this.print( ps );
	    ps.close();
        return baos.toString();
	}
}
