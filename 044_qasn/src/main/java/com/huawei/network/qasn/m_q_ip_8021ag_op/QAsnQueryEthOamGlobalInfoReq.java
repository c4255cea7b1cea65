package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 封装了查询ETH OAM全局配置信息输入参数.
 * 
 */
public class QAsnQueryEthOamGlobalInfoReq implements FStruct
{
	/**
	 * The ID of user.
	 */
	public int iUserID = -1;

	/**
	 * 网元列表
	 */
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	/**
	 * Constructor.
	 */
	public QAsnQueryEthOamGlobalInfoReq()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthOamGlobalInfoReq(QAsnQueryEthOamGlobalInfoReq arg)
	{
		//value type
		iUserID = arg.iUserID ;
		
		//reference type
		neIDList = new QAsnNEIDList(arg.neIDList) ;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		// The user ID is always written, including the default -1.
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		
		neIDList.serialize(enc);
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		// If the decoder yields null, iUserID keeps its previous value.
		BigInteger bi = dec.deserializeInteger() ;
		if(null != bi)
		{
			iUserID = bi.intValue() ;
		}
		
		// The list must follow the user ID, matching serialize.
		neIDList.deserialize(dec);
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iUserID = ") ;
		os.print(iUserID) ;
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("neIDList = ") ;
		neIDList.print(os, indent+2) ;
		os.println() ;		
		
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}') ;
	}
	
	public void print(PrintStream os)
	{
		print(os, 0) ;
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos) ;
		print(ps) ;
		ps.close() ;
		return baos.toString() ;
	}	
}
