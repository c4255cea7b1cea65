/*
 * Holds one request record (a user id, seven required byte-string fields, two position integers
 * and five optional trailing members) and converts it to and from an ASN.1 SEQUENCE through the
 * fstru Encoder and Decoder, or prints it as indented text. serialize and deserialize walk the
 * members in the same fixed order, and each optional member is paired with an implicit tag built
 * from 2 and an index from 0 to 4. An optional member counts as absent when it is null, or -1 for
 * iEmState; absent members are left out of the encoding and out of the printed value.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAddXmlDevReq implements FStruct
{
	public int iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
	public byte[] strUserName;
	public byte[] strUserPwd;
	public byte[] strComment;
	public int iPosX;
	public int iPosY;
	/**
	 * The optional members start here; null means absent, so serialize skips the member and print
	 * leaves its line blank.
	 */
	public AsnTopoDevType oDevType = null;
	public AsnDevInfoEx oDevInfoEx = null;
	/**
	 * -1 is the absent marker, so an actual state of -1 can never be encoded: serialize omits it
	 * and a decoder leaves whatever value the field already held.
	 */
	public int iEmState = -1;
	public AsnEmsIfZoneInfo oZoneInfo = null;
	public byte[] strNodeAlias = null;

	// constructor ********************************************************

	/**
	* Creates a struct, which represents the ASN.1 SEQUENCE AsnAddXmlDevReq.
	* @return A new Struct, which represents the ASN.1 SEQUENCE AsnAddXmlDevReq.
	*/
	public AsnAddXmlDevReq()
	{
		super();
	} // Constructor

	/**
	* Creates a deep copied struct, which represents the ASN.1 SEQUENCE AsnAddXmlDevReq.
	* @param other The struct representing the ASN.1 SEQUENCE AsnAddXmlDevReq, which is going to be copied.
	* @return A new deep copied Struct, which represents the ASN.1 SEQUENCE AsnAddXmlDevReq.
	*/
	public AsnAddXmlDevReq( AsnAddXmlDevReq other )
	{
		super();
		iUserID = other.iUserID;
		// The copy constructor needs every mandatory byte array in other to be non-null.
		// Absent optional fields in other stay absent in the copy.
		this.strDevIP = new byte[other.strDevIP.length];
		System.arraycopy(other.strDevIP, 0, strDevIP, 0, other.strDevIP.length );
		this.strDevIPMask = new byte[other.strDevIPMask.length];
		System.arraycopy(other.strDevIPMask, 0, strDevIPMask, 0, other.strDevIPMask.length );
		this.strDevName = new byte[other.strDevName.length];
		System.arraycopy(other.strDevName, 0, strDevName, 0, other.strDevName.length );
		this.strPhyPath = new byte[other.strPhyPath.length];
		System.arraycopy(other.strPhyPath, 0, strPhyPath, 0, other.strPhyPath.length );
		this.strUserName = new byte[other.strUserName.length];
		System.arraycopy(other.strUserName, 0, strUserName, 0, other.strUserName.length );
		this.strUserPwd = new byte[other.strUserPwd.length];
		System.arraycopy(other.strUserPwd, 0, strUserPwd, 0, other.strUserPwd.length );
		this.strComment = new byte[other.strComment.length];
		System.arraycopy(other.strComment, 0, strComment, 0, other.strComment.length );
		iPosX = other.iPosX;
		iPosY = other.iPosY;
		// Nested members are copied through their own copy constructors, so the copy shares no
		// nested objects with other.
		oDevType = other.oDevType == null ? null : new AsnTopoDevType( other.oDevType );
		oDevInfoEx = other.oDevInfoEx == null ? null : new AsnDevInfoEx( other.oDevInfoEx );
		iEmState = other.iEmState;
		oZoneInfo = other.oZoneInfo == null ? null : new AsnEmsIfZoneInfo( other.oZoneInfo );
		// strNodeAlias is the only optional byte array, so only it needs a null check before its
		// bytes are copied.
		if ( other.strNodeAlias != null ){
			this.strNodeAlias = new byte[other.strNodeAlias.length];
			System.arraycopy(other.strNodeAlias, 0, strNodeAlias, 0, other.strNodeAlias.length );
		}
	} // Copy Constructor

	// methods ************************************************************

	// Interface: FStruct

	/**
	* Generated method to Encode (serialize) Asn.1 Sequence.
	* @param Encoder enc: the encoder to be used.
	* @exception FStruException
	*/
	public void serialize( Encoder enc ) throws FStruException
	{
		// Members are written in declaration order, which deserialize reads back in the same
		// order; reordering or adding a member in one method without the other breaks decoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( iUserID );
		enc.serializeOctetString( strDevIP );
		enc.serializeOctetString( strDevIPMask );
		enc.serializeOctetString( strDevName );
		enc.serializeOctetString( strPhyPath );
		enc.serializeOctetString( strUserName );
		enc.serializeOctetString( strUserPwd );
		enc.serializeOctetString( strComment );
		enc.serializeInteger( iPosX );
		enc.serializeInteger( iPosY );
		// setNextImplicit must come right before the value it tags; the tag built from 2 and 0
		// marks oDevType so the decoder can tell it apart from the later optional members.
		if ( oDevType != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			oDevType.serialize( enc );
		}
		if ( oDevInfoEx != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			oDevInfoEx.serialize( enc );
		}
		// For example, iEmState = 5 is written as an integer under the tag built from 2 and 2,
		// while iEmState = -1 writes nothing.
		if ( iEmState != -1 ){
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			enc.serializeInteger( iEmState );
		}
		if ( oZoneInfo != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
			oZoneInfo.serialize( enc );
		}
		if ( strNodeAlias != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
			enc.serializeOctetString( strNodeAlias );
		}
		// Closes the sequence opened by serializeSequence, using the number it returned.
		enc.finishedBy( seq_nr );
	} // serialize(Encoder)

	/**
	* Generated method to Decode (deserialize) Asn.1 Sequence.
	* @param Decoder Dec: the decoder to be used.
	* @exception FStruException
	*/
	public void deserialize( Decoder dec ) throws FStruException
	{
		// The sequence number returned here is passed to finishedBy at the end to close this
		// sequence.
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		strDevIP = dec.deserializeOctetString();
		strDevIPMask = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strPhyPath = dec.deserializeOctetString();
		strUserName = dec.deserializeOctetString();
		strUserPwd = dec.deserializeOctetString();
		strComment = dec.deserializeOctetString();
		iPosX = dec.deserializeIntegerAsInt();
		iPosY = dec.deserializeIntegerAsInt();
		// When isNextOptional reports true for a tag, the member is skipped and keeps its current
		// value, so a reused instance can keep old optional values; otherwise the same implicit
		// tag is set before reading, mirroring serialize.
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ){
			oDevType = new AsnTopoDevType();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			oDevType.deserialize( dec );
		}
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ){
			oDevInfoEx = new AsnDevInfoEx();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			oDevInfoEx.deserialize( dec );
		}
		// iEmState has no object to create, so only the tag is set before the integer is read.
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			iEmState = dec.deserializeIntegerAsInt();
		}
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ){
			oZoneInfo = new AsnEmsIfZoneInfo();
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
			oZoneInfo.deserialize( dec );
		}
		// The optional checks run in tag order 0 to 4, the same order serialize writes them in.
		if ( ! dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
			strNodeAlias = dec.deserializeOctetString();
		}
		// Closes the sequence opened by deserializeSequence.
		dec.finishedBy( seq_nr );
	} // deserialize( Decoder )

	/**
	*	Generated method to Display Asn.1 Sequence.
	*	@param PrintStream os: the OutputStream used to print the value.
	*	@param indent: indent-spaces to be used to show the internal formatting.
	*/
	public void print( PrintStream os, int indent )
	{
		// Each member goes on its own line, indented by indent + 2 spaces; the closing brace is
		// indented by indent alone.
		os.println( "-- asn file name: AsnAddXmlDevReq --" );
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "iUserID = " );
		os.print( iUserID );
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strDevIP = " );
		try{
			// A new FormatedOutputStream wraps os for each byte field; an IOException prints a
			// placeholder instead of propagating, so print never throws for these fields.
			new FormatedOutputStream( os ).write( strDevIP );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strDevIPMask = " );
		try{
			new FormatedOutputStream( os ).write( strDevIPMask );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strDevName = " );
		try{
			new FormatedOutputStream( os ).write( strDevName );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strPhyPath = " );
		try{
			new FormatedOutputStream( os ).write( strPhyPath );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strUserName = " );
		try{
			new FormatedOutputStream( os ).write( strUserName );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strUserPwd = " );
		try{
			new FormatedOutputStream( os ).write( strUserPwd );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strComment = " );
		try{
			new FormatedOutputStream( os ).write( strComment );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "iPosX = " );
		os.print( iPosX );
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "iPosY = " );
		os.print( iPosY );
		os.println( ',' );
		// The comma is printed whether or not the member is present, so an absent optional member
		// still leaves a line holding only a comma; with oDevType null, that line is just ",".
		if ( oDevType != null ){
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "oDevType = " );
			oDevType.print( os, indent + 2 );
		}
		os.println( ',' );
		if ( oDevInfoEx != null ){
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "oDevInfoEx = " );
			oDevInfoEx.print( os, indent + 2 );
		}
		os.println( ',' );
		if ( iEmState != -1 ){
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "iEmState = " );
			os.print( iEmState );
		}
		os.println( ',' );
		if ( oZoneInfo != null ){
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "oZoneInfo = " );
			oZoneInfo.print( os, indent + 2 );
		}
		os.println( ',' );
		if ( strNodeAlias != null ){
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			os.print( "strNodeAlias = " );
			try{
				new FormatedOutputStream( os ).write( strNodeAlias );
			}
			catch ( IOException ex ){
				os.print( "( unprintable OCTET STRING value )" );
			}
		}
		// No comma follows the last optional member; this newline ends its line before the closing
		// brace.
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	} // print(PrintStream, int)
	
	
	/**
	 * Prints with no outer indentation, so members are indented by two spaces.
	 */
	public void print( PrintStream os )
	{
	    this.print( os, 0 );
	}
} // AsnAddXmlDevReq
