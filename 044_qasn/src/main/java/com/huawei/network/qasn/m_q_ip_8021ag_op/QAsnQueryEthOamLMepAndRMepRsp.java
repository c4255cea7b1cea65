/*
 * Holds the response listing local MEP ids for one network element, together with error
 * information, and converts it to and from the fstru encoding as one sequence. Unlike the test
 * response, oResult is mandatory here. It starts as a new object and is always written and read,
 * after neID and lstLMepID. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 封装了查询ETH OAM DOMAIN下LMEP和RMEP信息的响应.
 * 
 */
public class QAsnQueryEthOamLMepAndRMepRsp implements FStruct
{
	/**
	 * 指定MEP所在的网元ID
	 */
	public int neID = -1;

	/**
	 * 本地MEP的ID列表
	 */
	public QAsnIntList lstLMepID = new QAsnIntList();

	/**
	 * 错误信息.
	 */
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

	/**
	 * Constructor.
	 */
	public QAsnQueryEthOamLMepAndRMepRsp()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthOamLMepAndRMepRsp(QAsnQueryEthOamLMepAndRMepRsp arg)
	{
		//value type
		neID = arg.neID ;
		
		//reference type
		lstLMepID = new QAsnIntList(arg.lstLMepID) ;
		// oResult is copied through its copy constructor with no null check, so arg.oResult must
		// be set.
		oResult = new QAsnErrInfoReturn(arg.oResult) ;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		enc.serializeInteger(BigInteger.valueOf(neID));
		
		lstLMepID.serialize(enc);
		// No tag is set before oResult, so it is written as a plain member in its position.
		oResult.serialize(enc);
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		// A null integer leaves neID unchanged, -1 on a new object.
		BigInteger bi = dec.deserializeInteger() ;
		if(null != bi)
		{
			neID = bi.intValue() ;
		}
		
		// The list and error objects already held are filled in place rather than replaced with
		// new ones.
		lstLMepID.deserialize(dec);
		oResult.deserialize(dec);
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		// Each field prints at indent+2, with nested structures at the deeper indent, and the
		// closing brace sits at indent.
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("neID = ") ;
		os.print(neID) ;
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lstLMepID = ") ;
		lstLMepID.print(os, indent+2);
		os.println(',');
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("oResult = ") ;
		oResult.print(os, indent+2);
		os.println();		
		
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
