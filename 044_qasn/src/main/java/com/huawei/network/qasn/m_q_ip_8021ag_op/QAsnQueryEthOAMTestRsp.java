/*
 * Holds the response to an ETH OAM test query and converts it to and from the fstru encoding as
 * one sequence. The wire order is lstEthOAMTestResult, then sessionID, then oResult only when it
 * is set, under an implicit tag built from (2, 0). deserialize reads in that same order. print and
 * toString give an indented text form for debugging.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOAMTestResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 封装了查询ETH OAM 测试信息的响应.
 * 
 */
public class QAsnQueryEthOAMTestRsp implements FStruct
{
	/**
	 * ETH OAM 会话测试结果信息列表
	 */
	public QAsnEthOAMTestResultList lstEthOAMTestResult = new QAsnEthOAMTestResultList();

	/**
	 * 测试序列号
	 */
	public byte[] sessionID ;
	
	/**
	 * 错误信息.
	 */
	public QAsnErrInfoReturn oResult = null ;

	/**
	 * Constructor.
	 */
	public QAsnQueryEthOAMTestRsp()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthOAMTestRsp(QAsnQueryEthOAMTestRsp arg)
	{
		//reference type
		lstEthOAMTestResult = new QAsnEthOAMTestResultList(arg.lstEthOAMTestResult) ;
		// sessionID is copied into a fresh array, so arg.sessionID must be set; oResult is copied
		// only when present and otherwise stays null.
		sessionID = new byte[arg.sessionID.length] ;
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length) ;
		if(arg.oResult != null)
			oResult = new QAsnErrInfoReturn(arg.oResult);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		lstEthOAMTestResult.serialize(enc);
		enc.serializeOctetString(sessionID) ;
		// A null oResult is left out of the encoding entirely, and that is how the reader sees
		// that error information is absent.
		if(oResult != null) {
			enc.setNextImplicit(Encoder.buildTag(
			  2, 0)) ;
			oResult.serialize(enc) ;
		}
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		lstEthOAMTestResult.deserialize(dec);
		
		sessionID = dec.deserializeOctetString() ;
		// oResult is created and read only when isNextOptional returns false for tag (2, 0);
		// otherwise it keeps its current value, null on a new object. The implicit tag is set
		// right before the nested decode, so the error structure is read under the same tag
		// serialize used.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0))) {
			oResult = new QAsnErrInfoReturn() ;
			dec.setNextImplicit(Decoder.buildTag(2, 0)) ;
			oResult.deserialize(dec) ;
		}
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		// Nested structures print at indent+2. oResult appears only when set, and the closing
		// brace sits at indent with no newline after it.
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lstEthOAMTestResult = ") ;
		lstEthOAMTestResult.print(os, indent+2);
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("sessionID = ") ;
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',') ;

		if(oResult != null) {
			for(ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("oResult = "); oResult.print(os, indent+2); os.println(); 
		}
				
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}') ;
	}
	
	public void print(PrintStream os)
	{
		print(os, 0) ;
	}
	
	public String toString() {
		// Prints at indent 0 into a memory buffer; closing the PrintStream flushes it before the
		// text is returned in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos) ;
		print(ps) ;
		ps.close() ;
		return baos.toString() ;
	}	
}
