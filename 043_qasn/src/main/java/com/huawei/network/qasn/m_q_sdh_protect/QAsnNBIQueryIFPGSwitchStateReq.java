package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 查询保护组倒换状态请求结构体
 */
public class QAsnNBIQueryIFPGSwitchStateReq
	implements FStruct
{
	/**
	 * Every field defaults to -1, and -1 is encoded as an ordinary INTEGER. All four fields are
	 * mandatory and must be encoded in this fixed order.
	 */
	public int userID = -1;
	public int neID = -1;
	// 该参数表示需要查询倒换状态的查询类型
	public int type = -1;
	// 该参数表示需要查询倒换状态的保护组ID
	public int groupId = -1;

public QAsnNBIQueryIFPGSwitchStateReq()
{
}

/**
 * All fields are primitive ints, so this plain field copy is a full copy.
 */
public QAsnNBIQueryIFPGSwitchStateReq( QAsnNBIQueryIFPGSwitchStateReq arg)
{
	userID = arg.userID;
	neID = arg.neID;
	type = arg.type;
	groupId = arg.groupId;
}

		/**
		 * Serialize the encoder.
		 * @param enc the encoder to serialize.
		 * @exception net.quarania.fstru.FStruException if the serialization fails.
		 */
		public void serialize( Encoder enc) throws FStruException
		{
			// SEQUENCE
			int seq_nr = enc.serializeSequence();
			// - userID
			enc.serializeInteger( BigInteger.valueOf( userID));
			// - neID
			enc.serializeInteger( BigInteger.valueOf( neID));
			// - type
			enc.serializeInteger( BigInteger.valueOf( type));
			// - groupId
			enc.serializeInteger( BigInteger.valueOf( groupId));
			// - Set the final index
			enc.finishedBy(seq_nr);
		}
		

		/**
		 * Deserialize the decoder.
		 * @param dec the decoder to deserialize.
		 * @exception net.quarania.fstru.FStruException if the deserialization fails.
		 */
		public void deserialize( Decoder dec) throws FStruException
		{
			// SEQUENCE
			int seq_nr = dec.deserializeSequence();
			// - userID
			BigInteger bi = dec.deserializeInteger();
			// Each field is overwritten only when the decoder returns a value. intValue keeps only
			// the low 32 bits, so a large wire value wraps around.
			if (null != bi) {
				userID = bi.intValue();}
			// - neID
			bi = dec.deserializeInteger();
			if (null != bi) {
				neID = bi.intValue();}
			// - type
			bi = dec.deserializeInteger();
			if (null != bi) {
				type = bi.intValue();}
			// - groupId
			bi = dec.deserializeInteger();
			if (null != bi) {
				groupId = bi.intValue();}
			// - Set the final index
			dec.finishedBy(seq_nr);
		}
		

		/**
		 * Print to a stream.
		 * @param os the stream to print to.
		 * @param indent the number of indents to print.
		 */
		public void print( PrintStream   os, int indent)
		{
			os.println("{ -- SEQUENCE --");
			// Print - userID
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("userID = ");
			os.print(userID);
			os.println(',');
			// Print - neID
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("neID = ");
			os.print(neID);
			os.println(',');
			// Print - type
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("type = ");
			os.print(type);
			os.println(',');
			// Print - groupId
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("groupId = ");
			os.print(groupId);
			os.println();
			
			for (int ii=0;ii<indent;ii++) os.print(' ');
			os.print('}');
		}

	/**
	 * Print to a stream.
	 * @param os the stream to print to.
	 */
	public void print(PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Returns a string representation of the object.
	 * @return a string representation of the object.
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream           ps   = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

		}
