/*
 * Holds one SRv6 TE policy record made of three mandatory members and eleven optional ones, and
 * converts it to and from the fstru encoding. serialize writes the members in a fixed order and
 * gives each present optional member its own implicit tag. deserialize reads them back in the same
 * order and checks each optional tag before reading that member. print renders the record as
 * indented text, and toString captures that text. A null optional field means the member is
 * absent: it is skipped when encoding and when printing.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrv6TePolicy implements FStruct
{

	/**
	 * Created up front so that deserialize can decode straight into it. The copy constructor
	 * replaces it with a copy of the source's key.
	 */
	public QAsnSrv6TePolicyKey srv6TEPolicyKey = new QAsnSrv6TePolicyKey();
	/**
	 * Mandatory member. serialize, print and the copy constructor all use it without a null check,
	 * so it must be set before any of them runs.
	 */
	public byte[] endpointV6Address;
	/**
	 * Mandatory like endpointV6Address. BigInteger is immutable, so the copy constructor shares
	 * the reference instead of cloning it.
	 */
	public BigInteger color;		// INTEGER,
	// [0]
	public byte[] policyName = null;		// OCTET STRING OPTIONAL,
	// [1]
	public byte[] poAdminState = null;		// OCTET STRING OPTIONAL,
	// [2]
	public byte[] poTrafficStatEn = null;		// OCTET STRING OPTIONAL,
	// [3]
	public byte[] poPathVerification = null;		// OCTET STRING OPTIONAL,
	// [4]
	public byte[] poHsbEnable = null;		// OCTET STRING OPTIONAL,
	// [5]
	public byte[] poSbfdEnable = null;		// OCTET STRING OPTIONAL,
	// [6]
	public byte[] poBfdBypass = null;		// OCTET STRING OPTIONAL,
	// [7]
	public QAsnBindingSID poBindingSID = null;
	// [8]
	public QAsnCandidatePathList poCandidatePaths = null;
	// [9]
	public QAsnNVSList poExAttrList = null;
	// [10]
	public Integer poOperMask = null;		// INTEGER OPTIONAL

	public QAsnSrv6TePolicy()
	{
	}

	/**
	 * Deep-copies arg. Byte arrays are copied into new arrays with System.arraycopy, and nested
	 * structures go through their own copy constructors, so writing into the copy's arrays leaves
	 * arg's arrays unchanged. Optional members that are absent in arg stay null here.
	 */
	public QAsnSrv6TePolicy( QAsnSrv6TePolicy arg )
	{
		srv6TEPolicyKey = new QAsnSrv6TePolicyKey( arg.srv6TEPolicyKey );

		// The array length is read without a guard, so arg.endpointV6Address must be non-null or
		// this throws NullPointerException.
		endpointV6Address = new byte[arg.endpointV6Address.length];
		System.arraycopy( arg.endpointV6Address, 0, endpointV6Address, 0, arg.endpointV6Address.length );

		color = arg.color;

		if ( arg.policyName != null )
		{
			policyName = new byte[arg.policyName.length];
			System.arraycopy( arg.policyName, 0, policyName, 0, arg.policyName.length );
		}


		if ( arg.poAdminState != null )
		{
			poAdminState = new byte[arg.poAdminState.length];
			System.arraycopy( arg.poAdminState, 0, poAdminState, 0, arg.poAdminState.length );
		}


		if ( arg.poTrafficStatEn != null )
		{
			poTrafficStatEn = new byte[arg.poTrafficStatEn.length];
			System.arraycopy( arg.poTrafficStatEn, 0, poTrafficStatEn, 0, arg.poTrafficStatEn.length );
		}


		if ( arg.poPathVerification != null )
		{
			poPathVerification = new byte[arg.poPathVerification.length];
			System.arraycopy( arg.poPathVerification, 0, poPathVerification, 0, arg.poPathVerification.length );
		}


		if ( arg.poHsbEnable != null )
		{
			poHsbEnable = new byte[arg.poHsbEnable.length];
			System.arraycopy( arg.poHsbEnable, 0, poHsbEnable, 0, arg.poHsbEnable.length );
		}


		if ( arg.poSbfdEnable != null )
		{
			poSbfdEnable = new byte[arg.poSbfdEnable.length];
			System.arraycopy( arg.poSbfdEnable, 0, poSbfdEnable, 0, arg.poSbfdEnable.length );
		}


		if ( arg.poBfdBypass != null )
		{
			poBfdBypass = new byte[arg.poBfdBypass.length];
			System.arraycopy( arg.poBfdBypass, 0, poBfdBypass, 0, arg.poBfdBypass.length );
		}


		if ( arg.poBindingSID != null )
			poBindingSID = new QAsnBindingSID( arg.poBindingSID );


		if ( arg.poCandidatePaths != null )
			poCandidatePaths = new QAsnCandidatePathList( arg.poCandidatePaths );


		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList( arg.poExAttrList );


		if ( arg.poOperMask != null )
		{
			// Integer is immutable, so sharing the boxed value is enough.
			poOperMask = arg.poOperMask;
		}

	}


	/**
	 * Writes the record as one sequence: the key, endpoint and color every time, then each
	 * non-null optional member in ascending tag order 0 to 10. This order must match deserialize
	 * exactly, because the decoder reads the mandatory members by position and only checks tags
	 * for the optional ones.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		// seq_nr identifies the sequence opened here. finishedBy(seq_nr) at the end closes it, so
		// every member write must happen between the two calls.
		int seq_nr = enc.serializeSequence();

		srv6TEPolicyKey.serialize( enc );
		enc.serializeOctetString( endpointV6Address );
		enc.serializeInteger( color );

		if ( policyName != null )
		{
			// setNextImplicit applies to the very next value written, so it must sit directly
			// before the write it tags. The second argument equals the [n] marker above each
			// field, e.g. policyName is [0] and is tagged (2, 0).
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeOctetString( policyName );
		}

		if ( poAdminState != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeOctetString( poAdminState );
		}

		if ( poTrafficStatEn != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			enc.serializeOctetString( poTrafficStatEn );
		}

		if ( poPathVerification != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
			enc.serializeOctetString( poPathVerification );
		}

		if ( poHsbEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
			enc.serializeOctetString( poHsbEnable );
		}

		if ( poSbfdEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
			enc.serializeOctetString( poSbfdEnable );
		}

		if ( poBfdBypass != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
			enc.serializeOctetString( poBfdBypass );
		}

		// Nested structures are tagged the same way. The tag is set here and then consumed by the
		// first value the nested serialize writes.
		if ( poBindingSID != null )

		{
			enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
			poBindingSID.serialize( enc );
		}

		if ( poCandidatePaths != null )

		{
			enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
			poCandidatePaths.serialize( enc );
		}

		if ( poExAttrList != null )

		{
			enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
			poExAttrList.serialize( enc );
		}

		if ( poOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
			// The Integer is turned into a BigInteger so it goes through serializeInteger like
			// color does. For example, a mask of 5 is written as BigInteger 5 under tag (2, 10).
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}


		enc.finishedBy( seq_nr );
	}


	/**
	 * Decodes into this instance in the same order serialize used. Mandatory members are read
	 * unconditionally. Each optional member is read only when isNextOptional returns false for its
	 * tag. Members that are not read are left unassigned, so on a reused instance they keep their
	 * earlier values.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		srv6TEPolicyKey.deserialize( dec );
		endpointV6Address = dec.deserializeOctetString();
		color = dec.deserializeInteger();

		// The tag checked here and the tag passed to setNextImplicit must both equal the tag
		// serialize used for this member. Otherwise a present member is skipped or read into the
		// wrong field.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			policyName = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			poAdminState = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			poTrafficStatEn = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
			poPathVerification = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
			poHsbEnable = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
			poSbfdEnable = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
			poBfdBypass = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )

		{
			// The nested object is created before reading because its deserialize fills an
			// existing instance rather than returning a new one.
			poBindingSID = new QAsnBindingSID();
			dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
			poBindingSID.deserialize( dec );
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )

		{
			poCandidatePaths = new QAsnCandidatePathList();
			dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
			poCandidatePaths.deserialize( dec );
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )

		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
			poExAttrList.deserialize( dec );
		}

		if ( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
		{
			// Preset to 0, so the mask counts as present and holds 0 even if deserializeInteger
			// returns null.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
			BigInteger bi = dec.deserializeInteger();
			if ( null != bi )
			{
				// intValue keeps only the low 32 bits. For example, a decoded 4294967301 (2^32 +
				// 5) becomes 5.
				poOperMask = bi.intValue();
			}
		}

		// Closes the sequence opened by deserializeSequence, using the same seq_nr.
		dec.finishedBy( seq_nr );
	}

	/**
	 * Prints a header line, then one line for each mandatory member and each non-null optional
	 * member, indented by indent + 2 spaces, then the closing brace at indent spaces. The brace is
	 * printed without a newline so the caller can add its own comma and line break, as this method
	 * does after the nested key and list prints.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );


		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "srv6TEPolicyKey = " );
		srv6TEPolicyKey.print( os, indent + 2 );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "endpointV6Address = " );
		os.print( FStruFormat.convertToString( endpointV6Address ) );
		os.println( ',' );

		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "color = " );
		// color.toString throws if color is null, so print needs the mandatory members set, just
		// as serialize does.
		os.print( color.toString() );
		os.println( ',' );

		if ( policyName != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "policyName = " );
			os.print( FStruFormat.convertToString( policyName ) );
			os.println( ',' );
		}

		if ( poAdminState != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poAdminState = " );
			os.print( FStruFormat.convertToString( poAdminState ) );
			os.println( ',' );
		}

		if ( poTrafficStatEn != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poTrafficStatEn = " );
			os.print( FStruFormat.convertToString( poTrafficStatEn ) );
			os.println( ',' );
		}

		if ( poPathVerification != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poPathVerification = " );
			os.print( FStruFormat.convertToString( poPathVerification ) );
			os.println( ',' );
		}

		if ( poHsbEnable != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poHsbEnable = " );
			os.print( FStruFormat.convertToString( poHsbEnable ) );
			os.println( ',' );
		}

		if ( poSbfdEnable != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poSbfdEnable = " );
			os.print( FStruFormat.convertToString( poSbfdEnable ) );
			os.println( ',' );
		}

		if ( poBfdBypass != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poBfdBypass = " );
			os.print( FStruFormat.convertToString( poBfdBypass ) );
			os.println( ',' );
		}

		if ( poBindingSID != null )

		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poBindingSID = " );
			poBindingSID.print( os, indent + 2 );
			os.println( ',' );
		}

		if ( poCandidatePaths != null )

		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poCandidatePaths = " );
			poCandidatePaths.print( os, indent + 2 );
			os.println( ',' );
		}

		if ( poExAttrList != null )

		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			os.println( ',' );
		}

		if ( poOperMask != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poOperMask = " );
			os.print( poOperMask.toString() );
			// poOperMask is the last member in the sequence, so its line is the only one printed
			// without a trailing comma.
			os.println(  );
		}

		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		this.print( os, 0 );
	}


	/**
	 * Captures print output in memory. Closing ps flushes it before the bytes are read, and
	 * baos.toString decodes them with the platform default charset.
	 */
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
