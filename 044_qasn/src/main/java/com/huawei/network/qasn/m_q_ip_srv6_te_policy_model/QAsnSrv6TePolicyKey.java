/*
 * Holds four mandatory members: a resource id, an endpoint address, a color and a policy name.
 * serialize and deserialize write and read them in that fixed order inside one untagged sequence.
 * print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrv6TePolicyKey implements FStruct
{

	/**
	 * Created up front so that deserialize can decode straight into it.
	 */
	public QAsnUniResID srv6PolicyRes = new QAsnUniResID();		// Srv6 policy resource id
	public byte[] endpointV6Address;		// IPv6 address, 					// OCTET STRING,
	public BigInteger color;				// Srv6 policy color, 				// INTEGER,
	public byte[] policyName;				// Srv6 policy name, 				// OCTET STRING,

	public QAsnSrv6TePolicyKey()
	{
	}

	/**
	 * Deep-copies arg. Both byte arrays must be non-null, because their lengths are read without a
	 * check. color is shared, since BigInteger is immutable.
	 */
	public QAsnSrv6TePolicyKey( QAsnSrv6TePolicyKey arg )
	{
		srv6PolicyRes = new QAsnUniResID( arg.srv6PolicyRes );

		endpointV6Address = new byte[arg.endpointV6Address.length];
		System.arraycopy( arg.endpointV6Address, 0, endpointV6Address, 0, arg.endpointV6Address.length );

		color = arg.color;

		policyName = new byte[arg.policyName.length];
		System.arraycopy( arg.policyName, 0, policyName, 0, arg.policyName.length );

	}


	/**
	 * There are no optional members, so nothing is tagged and every field must be non-null. The
	 * write order must match deserialize, which reads by position.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		srv6PolicyRes.serialize( enc );
		enc.serializeOctetString( endpointV6Address );
		enc.serializeInteger( color );
		enc.serializeOctetString( policyName );

		enc.finishedBy( seq_nr );
	}


	public void deserialize( Decoder dec ) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		srv6PolicyRes.deserialize( dec );
		endpointV6Address = dec.deserializeOctetString();
		color = dec.deserializeInteger();
		policyName = dec.deserializeOctetString();


		dec.finishedBy( seq_nr );
	}

	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );


		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "srv6PolicyRes = " );
		srv6PolicyRes.print( os, indent + 2 );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "endpointV6Address = " );
		os.print( FStruFormat.convertToString( endpointV6Address ) );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "color = " );
		os.print( color.toString() );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "policyName = " );
		os.print( FStruFormat.convertToString( policyName ) );
		// policyName is the last member, so its line ends without a comma.
		os.println(  );

		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		this.print( os, 0 );
	}


	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	}

}
