/*
 * Holds five integer attributes and a name as raw bytes, and encodes and decodes them as one
 * SEQUENCE in declaration order. QAsnL2ModifyInfoList holds these records as its elements: it
 * calls serialize, deserialize and print on each one in turn. The element order inside serialize
 * and deserialize must stay identical, because the decoder matches elements by position.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2ModifyInfo implements FStruct
{
	/**
	 * Integer fields start at -1, so a field whose element decodes to null still has a defined
	 * value.
	 */
	public int serviceID = -1;
	public int serviceType = -1;
	public int neID = -1;
	public int stateFlag = -1;
	public int activeState = -1;
	/**
	 * Null until it is assigned or decoded; the copy constructor and print both read this array,
	 * so it needs a value first.
	 */
	public byte[] serviceName;
	public QAsnL2ModifyInfo()
	{
	}
	/**
	 * serviceName is copied into a new array of the same length, so later writes to arg's array do
	 * not show up in the copy; arg.serviceName must not be null.
	 */
	public QAsnL2ModifyInfo (QAsnL2ModifyInfo arg)
	{
		serviceID = arg.serviceID;
		serviceType = arg.serviceType;
		neID = arg.neID;
		stateFlag = arg.stateFlag;
		activeState = arg.activeState;
		serviceName = new byte[arg.serviceName.length];
		System.arraycopy(arg.serviceName, 0, serviceName, 0, arg.serviceName.length);
	}
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(serviceID));
		enc.serializeInteger(BigInteger.valueOf(serviceType));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(stateFlag));
		enc.serializeInteger(BigInteger.valueOf(activeState));
		// The name is written last, as an OCTET STRING; deserialize reads it in the same final
		// position.
		enc.serializeOctetString(serviceName);
		enc.finishedBy(seq_nr);
	}
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decoded values are narrowed with intValue, keeping the low 32 bits, and a null result
		// leaves the -1 default or the earlier value in place.
		BigInteger serviceIDValue = dec.deserializeInteger();
		if ( null != serviceIDValue )
		{
			serviceID = serviceIDValue.intValue();
		}
		BigInteger serviceTypeValue = dec.deserializeInteger();
		if ( null != serviceTypeValue )
		{
			serviceType = serviceTypeValue.intValue();
		}
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue )
		{
			neID = neIDValue.intValue();
		}
		BigInteger stateFlagValue = dec.deserializeInteger();
		if ( null != stateFlagValue )
		{
			stateFlag = stateFlagValue.intValue();
		}
		BigInteger activeStateValue = dec.deserializeInteger();
		if ( null != activeStateValue )
		{
			activeState = activeStateValue.intValue();
		}
		// The array returned by the decoder replaces the field, so a record reused for decoding
		// loses its old name bytes.
		serviceName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * Byte fields are shown through FStruFormat.convertToString. The last field ends with a plain
	 * newline instead of a comma, and the closing brace is left unterminated for the caller.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("serviceID = ");
		os.print(serviceID);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("serviceType = ");
		os.print(serviceType);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("stateFlag = ");
		os.print(stateFlag);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("activeState = ");
		os.print(activeState);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("serviceName = ");
		os.print(FStruFormat.convertToString(serviceName));
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
	{
		print(os, 0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
