/*
 * Holds the request for querying Ethernet service loopback configuration and state, and converts
 * it to and from the fstru encoding as one sequence. The order is ethSvcOAMLB, then sessionID,
 * then two optional fields with their own implicit tags: poSource under the tag built from (2, 0)
 * and poExAttrList under (2, 1). deserialize follows the same order and reads each optional field
 * only when isNextOptional returns false for its tag. The tags and their order must therefore
 * match between the two methods.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 封装了查询以太业务回环配置与状态信息的输入参数
 * 
 */
public class QAsnQueryEthSvcLBReq implements FStruct
{
	/**
	 * 以太业务回环配置以及状态
	 */
	public QAsnEthSvcOAMLBInfo ethSvcOAMLB = new QAsnEthSvcOAMLBInfo();

	/**
	 * 测试SessionID
	 */
	public byte[] sessionID ;
	
	/**
	 * 可选的数据来源.
	 */
	public Integer poSource = null ;

	/**
	 * 扩展属性列表
	 */
	public QAsnNVSList poExAttrList = null ;

	/**
	 * Constructor.
	 */
	public QAsnQueryEthSvcLBReq()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthSvcLBReq(QAsnQueryEthSvcLBReq arg)
	{
		//reference type
		ethSvcOAMLB = new QAsnEthSvcOAMLBInfo(arg.ethSvcOAMLB) ;
		// sessionID is copied into a new array, which requires arg.sessionID to be set. poSource
		// shares the immutable Integer, and poExAttrList is duplicated through QAsnNVSList's copy
		// constructor only when present.
		sessionID = new byte[arg.sessionID.length] ;
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length) ;
		if( arg.poSource!=null )
			poSource = arg.poSource ;
		if( arg.poExAttrList!=null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList) ;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		ethSvcOAMLB.serialize(enc);
		enc.serializeOctetString(sessionID) ;
		// Each optional field is written only when non-null, with its tag set just before it.
		// Distinct tags let the reader tell poSource and poExAttrList apart when either one is
		// left out.
		if(poSource!=null) {
			enc.setNextImplicit(Encoder.buildTag(
			  2, 0)) ;
			enc.serializeInteger(BigInteger.valueOf(poSource.intValue())) ;
		}
		if(poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(
			  2, 1)) ;
			poExAttrList.serialize(enc);
		}
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		ethSvcOAMLB.deserialize(dec);
		sessionID = dec.deserializeOctetString() ;
		// poSource is read only when isNextOptional returns false for tag (2, 0); if
		// deserializeInteger then returns null it stays 0, so the field still counts as present.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poSource = new Integer(0) ;
			dec.setNextImplicit(Decoder.buildTag(2, 0)) ;
			BigInteger bi = dec.deserializeInteger() ;
			if(null != bi)
			{
				poSource = bi.intValue() ;
			}
		}
		// The list check comes after the poSource check, matching the write order, and a new
		// QAsnNVSList replaces any list held before.
		if( !dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new QAsnNVSList() ;
			dec.setNextImplicit(Decoder.buildTag(2, 1)) ;
			poExAttrList.deserialize(dec) ;
		}
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		// Fields print at indent+2, and the optional ones only when set. The closing brace sits at
		// indent with no newline after it.
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("ethSvcOAMLB = ") ;
		ethSvcOAMLB.print(os, indent+2);
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("sessionID = ") ;
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',') ;
		
		if(poSource!=null) {
			for(ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poSource = ");
			os.print(poSource.toString());
			os.println(',') ;
		}
		
		if(poExAttrList!=null) {
			for(ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poExAttrList = "); poExAttrList.print(os, indent+2); os.println(); 
		}
		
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
