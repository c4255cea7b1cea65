/*
 * Holds a request with a user id and an octet-string sncID, written and read as a two-member
 * sequence in that fixed order; print and toString give the text form.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* The class corresponding to the sequence type definition.
*/   
public class QAsnActiveTrailReq implements FStruct
{
	// 默认-1
	public int userID = -1;
	public byte[] sncID;

	public QAsnActiveTrailReq()
	{
	}
	
	/**
	* 拷贝构造函数.
	* @param arg QAsnActiveTrailReq
	*/
	public QAsnActiveTrailReq(QAsnActiveTrailReq arg)
	{
		this.userID = arg.userID;

		// sncID gets its own array, so later changes to arg's bytes do not show in the copy.
		// arg.sncID must be non-null, because its length is read.
		this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeOctetString( this.sncID );
		enc.finishedBy( seq_nr );
	}
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves userID unchanged, which is -1 on a fresh object. Values beyond int
		// range keep only their low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.userID = bi.intValue();
		}
		// Read second, matching the order in which serialize writes the members.
		this.sncID = dec.deserializeOctetString();
		dec.finishedBy( seq_nr );
	}
	

	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("sncID = ");
		os.print(FStruFormat.convertToString(this.sncID));
		os.println();
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
	{
		this.print( os, 0 );
	}
	@Override public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
