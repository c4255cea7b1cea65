package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ENUMERATED color value; the constants below name the defined values.
 */
public class AsnEmlQosColorEnum implements FStruct
{

	// Simple type constants definition
	public static final int GREEN        = 1;
	public static final int YELLOW        = 2;
	public static final int RED        = 3;
	public static final int USERDEFINED        = 4;


	// Empty constructor.
	public AsnEmlQosColorEnum()
	{
	} // AsnEmlQosColorEnum


	// Value constructor.
	public AsnEmlQosColorEnum( int arg )
	{
		// Any int is accepted; nothing checks it against the constants.
		this.value = arg;
	} // AsnEmlQosColorEnum


	// Deep Copy constructor.
	public AsnEmlQosColorEnum( AsnEmlQosColorEnum arg )
	{
		this.value = arg.value;
	} // AsnEmlQosColorEnum


	// Serialization procedure
	public void serialize( Encoder enc ) throws FStruException
	{
		enc.serializeEnumeration( this.value );
	} // serialize


	// Deserialization procedure.
	public void deserialize( Decoder dec ) throws FStruException
	{
		// The decoded value is stored as it comes, with no check against the constants.
		this.value = dec.deserializeEnumeration();
	} // deserialize


	// Debug print procedure.
	public void print(PrintStream os, int indent )
	{
		// The raw number is printed, not the constant's name.
		os.print( this.value );
	} // print


	// Debug print procedure.
	public void print(PrintStream os ){
		this.print( os, 0 );
	} // print


	// Get string debug.
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	} // toString

	// Enumeration value
	public int value;

} // class AsnEmlQosColorEnum
