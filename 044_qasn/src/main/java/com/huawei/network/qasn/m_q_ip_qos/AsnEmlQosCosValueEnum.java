package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ENUMERATED class-of-service value; the constants below name the defined values, 1 to 11.
 */
public class AsnEmlQosCosValueEnum implements FStruct
{

	// Simple type constants definition
	public static final int BE        = 1;
	public static final int AF1        = 2;
	public static final int AF2        = 3;
	public static final int AF3        = 4;
	public static final int AF4        = 5;
	public static final int CS6        = 6;
	public static final int CS7        = 7;
	public static final int EF        = 8;
	public static final int AF        = 9;
	public static final int CS        = 10;
	public static final int GENERAL        = 11;


	// Empty constructor.
	public AsnEmlQosCosValueEnum()
	{
	} // AsnEmlQosCosValueEnum


	// Value constructor.
	public AsnEmlQosCosValueEnum( int arg )
	{
		// Any int is accepted; nothing limits it to 1 to 11.
		this.value = arg;
	} // AsnEmlQosCosValueEnum


	// Deep Copy constructor.
	public AsnEmlQosCosValueEnum( AsnEmlQosCosValueEnum arg )
	{
		this.value = arg.value;
	} // AsnEmlQosCosValueEnum


	// Serialization procedure
	public void serialize( Encoder enc ) throws FStruException
	{
		enc.serializeEnumeration( this.value );
	} // serialize


	// Deserialization procedure.
	public void deserialize( Decoder dec ) throws FStruException
	{
		// The decoded value is stored without any range check, so values outside 1 to 11 can show
		// up here.
		this.value = dec.deserializeEnumeration();
	} // deserialize


	// Debug print procedure.
	public void print(PrintStream os, int indent )
	{
		// The raw number is printed, so 8 shows as 8, not EF.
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

} // class AsnEmlQosCosValueEnum
