/*
 * Holds the request for querying ETH OAM test information and converts it to and from the fstru
 * encoding as one sequence. serialize writes four fields in this order: userID, sessionID, the
 * optional poBestEffort under an implicit tag built from (2, 0), and lstEthOAMMepInfo. deserialize
 * reads them back in that same order, so the two methods must change together. print and toString
 * render the fields as indented text for debugging.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 封装了查询ETH OAM 测试信息的输入参数
 * 
 */
public class QAsnQueryEthOAMTestReq implements FStruct
{
	/**
	 * The ID of user.
	 */
	public int userID = -1;

	/**
	 * 测试序列号
	 */
	public byte[] sessionID ;

	/**
	 * 可选的尽力而为标志。
	 */
	public Integer poBestEffort = null ;

	/**
	 * MEP基本信息列表
	 */
	public QAsnMEPBaseList lstEthOAMMepInfo = new QAsnMEPBaseList();

	/**
	 * Constructor.
	 */
	public QAsnQueryEthOAMTestReq()
	{
		super();
	}
	
	/**
	 * copy constructor.
	 * @param arg an object of the same type to be copied.
	 */
	public QAsnQueryEthOAMTestReq(QAsnQueryEthOAMTestReq arg)
	{
		//value type
		userID = arg.userID ;
		// The session bytes go into a new array, so the copy does not share them with arg;
		// arg.sessionID must be set.
		sessionID = new byte[arg.sessionID.length] ;
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length) ;
		// Integer is immutable, so sharing the reference is enough; when arg has no flag the copy
		// keeps null.
		if( arg.poBestEffort!=null )
			poBestEffort = arg.poBestEffort ;
		
		//reference type
		lstEthOAMMepInfo = new QAsnMEPBaseList(arg.lstEthOAMMepInfo) ;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = enc.serializeSequence() ;
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeOctetString(sessionID) ;
		// The tag is set just before the integer so it applies to this field only; a null
		// poBestEffort writes nothing, and the reader then treats the field as absent.
		if(poBestEffort!=null) {
			enc.setNextImplicit(Encoder.buildTag(
			  2, 0)) ;
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue())) ;
		}
		lstEthOAMMepInfo.serialize(enc);
		
		/* sequence trailer */
		enc.finishedBy(seq_nr) ;
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr ;
		
		/* sequence header */
		seq_nr = dec.deserializeSequence() ;
		// A null result leaves userID at its previous value, -1 on a new object; intValue keeps
		// only the low 32 bits of a larger number.
		BigInteger bi = dec.deserializeInteger() ;
		if(null != bi)
		{
			userID = bi.intValue() ;
		}
		
		sessionID = dec.deserializeOctetString() ;
		// The flag is read only when isNextOptional returns false for tag (2, 0); otherwise
		// poBestEffort keeps its value, null on a new object. The implicit tag is set again so the
		// read matches what serialize wrote.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// If deserializeInteger returns null, the flag stays 0 rather than null, so the field
			// still counts as present.
			poBestEffort = new Integer(0) ;
			dec.setNextImplicit(Decoder.buildTag(2, 0)) ;
			bi = dec.deserializeInteger() ;
			if(null != bi)
			{
				poBestEffort = bi.intValue() ;
			}
		}
		lstEthOAMMepInfo.deserialize(dec);
		
		/* sequence trailer */
		dec.finishedBy(seq_nr) ;
	}
	
	//for debug, eg. print all the internal data in a structured manner.
	public void print(PrintStream os, int indent)
	{
		// Each field line is indented by indent+2 spaces, and poBestEffort is skipped when null.
		// The nested list prints at the deeper indent, and the closing brace lines up with indent,
		// with no newline after it.
		int ii ;
		os.println("{ -- SEQUENCE --") ;

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("userID = ") ;
		os.print(userID) ;
		os.println(',') ;
		
		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("sessionID = ") ;
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',') ;

		if(poBestEffort!=null) {
			for(ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',') ;
		}

		for(ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lstEthOAMMepInfo = ") ;
		lstEthOAMMepInfo.print(os, indent+2);
		os.println() ;
		
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}') ;
	}
	
	public void print(PrintStream os)
	{
		print(os, 0) ;
	}
	
	public String toString() {
		// Prints at indent 0 into a memory buffer; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos) ;
		print(ps) ;
		ps.close() ;
		return baos.toString() ;
	}	
}
