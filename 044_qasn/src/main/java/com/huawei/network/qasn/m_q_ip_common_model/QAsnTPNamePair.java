/*
 * Pairs a QAsnUniResID key with a byte-array name and converts the pair to and from an encoded
 * SEQUENCE, or to indented text. Both fields are mandatory and untagged, so serialize and
 * deserialize must handle them in the same order, with the key first.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE
 *
 */

public class QAsnTPNamePair
			 implements FStruct
{
	public QAsnUniResID tpKey= new QAsnUniResID();
	public byte[] tpName;

	/**
	 * Constructs an empty instance.
	 */
	public QAsnTPNamePair()
	{
	}

	/**
	 * Constructs a deep copy of another instance.
	 */
	public QAsnTPNamePair( QAsnTPNamePair arg )
	{
		this.tpKey= new QAsnUniResID( arg.tpKey );
		// arg.tpName must be non-null, since its length is read; the bytes are copied, so the two
		// instances do not share the array.
		this.tpName= new byte[arg.tpName.length];
		System.arraycopy( arg.tpName, 0, this.tpName, 0, arg.tpName.length );
	}

	public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_nr= enc.serializeSequence();
      this.tpKey.serialize( enc );
      enc.serializeOctetString( this.tpName );
    enc.finishedBy(seq_nr);
  }

	public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_nr= dec.deserializeSequence();
  	this.tpKey.deserialize( dec );
    this.tpName= dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

	public void print( PrintStream os, int indent )
	{
    os.println("{ -- SEQUENCE --");

    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
    os.print("tpKey = ");
    this.tpKey.print( os, indent+2 );
    os.println(',');

    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
    os.print("tpName = ");
    // The name's bytes are rendered through FStruFormat.convertToString rather than printed as an
    // array reference.
    os.print( FStruFormat.convertToString( this.tpName ) );
    os.println();

  	for( int ii=0; ii<indent; ii++ ) os.print(' ');
  	os.print('}');
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		// The output of print at indent 0 is captured in memory and returned as a String decoded
		// with the platform default charset.
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
