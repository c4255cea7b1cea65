/*
 * Holds the request for looking up local and remote MEP data under an ETH OAM domain, as the field
 * comments describe: a user id, a network element id, and MA and MD names held as bytes. serialize
 * writes userID, neID, strMaName and strMdName as one sequence, and deserialize reads them in the
 * same order. None of the four is optional, so every field is always on the wire. print and
 * toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 封装了查询ETH OAM DOMAIN下LMEP和RMEP相关信息的输入参数
 * 
 */
public class QAsnQueryEthOamLMepAndRMepReq implements FStruct
{
	/**
	 * The ID of user.
	 */
	public int userID = -1;

	/**
	 * MEP所在的网元ID
	 */
	public int neID = -1;

	/**
	 * ETH OAM MA名
	 */
	public byte[] strMaName ;

	/**
	 * ETH OAM MD名
	 */
	public byte[] strMdName ;

	/**
	 * Constructor.
	 */
	public QAsnQueryEthOamLMepAndRMepReq()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthOamLMepAndRMepReq(QAsnQueryEthOamLMepAndRMepReq arg)
	{
		//value type
		userID = arg.userID ;
		neID = arg.neID ;
		// Both name arrays are duplicated so the copy owns its own buffers; each must be non-null
		// in arg.
		strMaName = new byte[arg.strMaName.length] ;
		System.arraycopy(arg.strMaName, 0, this.strMaName, 0, arg.strMaName.length) ;
		strMdName = new byte[arg.strMdName.length] ;
		System.arraycopy(arg.strMdName, 0, this.strMdName, 0, arg.strMdName.length) ;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		// Both ids are written even when still at -1, since this message has no optional markers.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		// The MA name is written before the MD name, and deserialize reads them in that order;
		// swapping one side alone would exchange the two names.
		enc.serializeOctetString(strMaName) ;
		enc.serializeOctetString(strMdName) ;
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		// A null integer leaves the field unchanged, -1 on a new object; intValue keeps only the
		// low 32 bits of a larger number.
		BigInteger bi = dec.deserializeInteger() ;
		if(null != bi)
		{
			userID = bi.intValue() ;
		}
		
		bi = dec.deserializeInteger() ;
		if(null != bi)
		{
			neID = bi.intValue() ;
		}
		
		strMaName = dec.deserializeOctetString() ;
		strMdName = dec.deserializeOctetString() ;
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		// Fields print one per line at indent+2, each but the last ending in a comma; the closing
		// brace sits at indent with no newline after it.
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("userID = ") ;
		os.print(userID) ;
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("neID = ") ;
		os.print(neID) ;
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMaName = ") ;
		os.print(FStruFormat.convertToString(strMaName));
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMdName = ") ;
		os.print(FStruFormat.convertToString(strMdName));
		os.println() ;		
		
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}') ;
	}
	
	public void print(PrintStream os)
	{
		print(os, 0) ;
	}
	
	public String toString() {
		// Prints at indent 0 into a memory buffer; closing the stream flushes it before the text
		// is returned in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos) ;
		print(ps) ;
		ps.close() ;
		return baos.toString() ;
	}	
}
