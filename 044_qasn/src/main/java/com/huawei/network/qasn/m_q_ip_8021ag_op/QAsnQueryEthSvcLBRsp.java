/*
 * Encodes, decodes and prints a response record built as one sequence: a nested return result, an
 * int test case ID and a session ID byte string, followed by thirteen optional fields (ten
 * integers and three nested structures). serialize writes the required fields in a fixed order and
 * then each non-null optional field under an implicit tag. deserialize reads them back in the same
 * order with the same tags, so the two methods must change together. print renders the record as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBReportList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBStatistic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryEthSvcLBRsp implements FStruct {
	
	public QAsnSingleReturn result;
	public int testCaseID;
	public byte[] sessionID;
	/**
	 * Optional fields start null and stay null until they are set or read from input; a null field
	 * is left out of the encoding and out of print.
	 */
	public Integer poSentPacketNum;
	public Integer poRecPacketNum;
	public Integer poLostPacketNum;
	public Integer poLossRate;
	public Integer poMaxDelayTime;
	public Integer poAvDelayTime;
	public Integer poMinDelayTime;
	public Integer poIsOverTime;
	public Integer poDelayTime;
	public Integer poSerialNum;
	public QAsnEthSvcOAMLBStatistic poStatistic;
	public QAsnEthSvcOAMLBReportList poReportList;
	public QAsnNVSList poExAttrList;
	
	/**
	 * sessionID is left null here, so it must be assigned before serialize or print use it.
	 */
	public QAsnQueryEthSvcLBRsp() {
		result = new QAsnSingleReturn();
		testCaseID = -1;
		poSentPacketNum = null;
		poRecPacketNum = null;
		poLostPacketNum = null;
		poLossRate = null;
		poMaxDelayTime = null;
		poAvDelayTime = null;
		poMinDelayTime = null;
		poIsOverTime = null;
		poDelayTime = null;
		poSerialNum = null;
		poStatistic = null;
		poReportList = null;
		poExAttrList = null;
	}
	
	/**
	 * Copies arg field by field: nested objects go through their own copy constructors, and boxed
	 * integers are shared because Integer values cannot change. sessionID gets a fresh array, so
	 * arg.sessionID must be non-null because its length is read.
	 */
	public QAsnQueryEthSvcLBRsp(QAsnQueryEthSvcLBRsp arg) {
		result = new QAsnSingleReturn(arg.result);
		testCaseID = arg.testCaseID;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		// A null source field is skipped, which leaves this field at its default null.
		if (arg.poSentPacketNum!= null )
		poSentPacketNum = arg.poSentPacketNum;
		if (arg.poRecPacketNum!= null )
		poRecPacketNum = arg.poRecPacketNum;
		if (arg.poLostPacketNum!= null )
		poLostPacketNum = arg.poLostPacketNum;
		if (arg.poLossRate!= null )
		poLossRate = arg.poLossRate;
		if (arg.poMaxDelayTime!= null )
		poMaxDelayTime = arg.poMaxDelayTime;
		if (arg.poAvDelayTime!= null )
		poAvDelayTime = arg.poAvDelayTime;
		if (arg.poMinDelayTime!= null )
		poMinDelayTime = arg.poMinDelayTime;
		if (arg.poIsOverTime!= null )
		poIsOverTime = arg.poIsOverTime;
		if (arg.poDelayTime!= null )
		poDelayTime = arg.poDelayTime;
		if (arg.poSerialNum!= null )
		poSerialNum = arg.poSerialNum;
		if (arg.poStatistic != null) {
			poStatistic = new QAsnEthSvcOAMLBStatistic(arg.poStatistic);
		} else {
			poStatistic = null;
		}
		if (arg.poReportList != null) {
			poReportList = new QAsnEthSvcOAMLBReportList(arg.poReportList);
		} else {
			poReportList = null;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		} else {
			poExAttrList = null;
		}
	}
	
	/**
	 * Writes the three required fields in declaration order, then each non-null optional field
	 * tagged with buildTag(2, n), where n runs from 0 to 12 in declaration order. The order and
	 * tag numbers must match deserialize exactly, or a reader will place values in the wrong
	 * fields.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number is handed back to finishedBy at the end to close this sequence;
		// nested structures open and close their own.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		enc.serializeOctetString(sessionID);
		if (poSentPacketNum != null) {
			// The implicit tag is set just before the value it labels, so with poSentPacketNum = 5
			// the integer 5 is written under tag (2, 0).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
		}
		if (poRecPacketNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
		}
		if (poLostPacketNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poLostPacketNum.intValue()));
		}
		if (poLossRate != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poLossRate.intValue()));
		}
		if (poMaxDelayTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
		}
		if (poAvDelayTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
		}
		if (poMinDelayTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
		}
		if (poIsOverTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poIsOverTime.intValue()));
		}
		if (poDelayTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(poDelayTime.intValue()));
		}
		if (poSerialNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poSerialNum.intValue()));
		}
		// The nested structures take tags 10 to 12 and encode themselves through their own
		// serialize.
		if (poStatistic != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			poStatistic.serialize(enc);
		}
		if (poReportList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			poReportList.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Reads fields in the same order that serialize writes them. For each optional tag, the field
	 * is decoded only when isNextOptional returns false; otherwise it is not touched. A reused
	 * object therefore keeps values from an earlier call for fields that are absent now.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// A null integer leaves testCaseID unchanged, which is -1 on a fresh object; a value
		// outside int range is cut to its low 32 bits by intValue.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			testCaseID = bi.intValue();
		}
		sessionID = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field is preset to 0, so if the decoder yields no integer the field reads as 0
			// rather than null.
			poSentPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
            	poSentPacketNum = bi1.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poRecPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if ( null != bi1 ) {
            	poRecPacketNum = bi1.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poLostPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi1 = dec.deserializeInteger();        
			if (null != bi1) {
				poLostPacketNum = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poLossRate = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi1 = dec.deserializeInteger();       
			if (null != bi1) {
				poLossRate = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poMaxDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi1 = dec.deserializeInteger();    
			if (null != bi1) {
				poMaxDelayTime = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poAvDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi1 = dec.deserializeInteger();   
			if (null != bi1) {
				poAvDelayTime = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poMinDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi1 = dec.deserializeInteger();  
			if (null != bi1) {
				poMinDelayTime = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poIsOverTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi1 = dec.deserializeInteger();   
			if (null != bi1) {
				poIsOverTime = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			poDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi1 = dec.deserializeInteger();   
			if (null != bi1) {
				poDelayTime = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poSerialNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi1 = dec.deserializeInteger();  
			if (null != bi1) {
				poSerialNum = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			// A fresh object is created before decoding, so nested data never merges into a
			// poStatistic left from an earlier call.
			poStatistic = new QAsnEthSvcOAMLBStatistic();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poStatistic.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			poReportList = new QAsnEthSvcOAMLBReportList();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poReportList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Prints an opening line, then one line for each present field, indented by indent + 2 spaces
	 * and ending in a comma. Nested values print with indent + 2, and the closing brace sits at
	 * indent with no newline. For indent 0 and testCaseID 7, the line is two spaces followed by
	 * "testCaseID = 7,".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii++ ) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		
		for ( int ii = 0; ii < indent + 2; ii++ ) {
			os.print(' ');
		}
		os.print("testCaseID = ");		
		os.print(testCaseID);
		os.println(',');
		
		for ( int ii = 0; ii < indent + 2; ii++ ) {
			os.print(' ');
		}
		os.print("sessionID = ");
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',');
		
		// A null optional field prints nothing, matching its absence from the encoding.
		if (poSentPacketNum != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poSentPacketNum = ");
			os.print(poSentPacketNum.toString());
			os.println(',');
		}
		
		if (poRecPacketNum != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poRecPacketNum = ");
			os.print(poRecPacketNum.toString());
			os.println(',');
		}
		
		if (poLostPacketNum != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poLostPacketNum = ");
			os.print(poLostPacketNum.toString());
			os.println(',');
		}
		
		if (poLossRate != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poLossRate = ");
			os.print(poLossRate.toString());
			os.println(',');
		}
		
		if (poMaxDelayTime != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poMaxDelayTime = ");
			os.print(poMaxDelayTime.toString());
			os.println(',');
		}
		
		if (poAvDelayTime != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poAvDelayTime = ");
			os.print(poAvDelayTime.toString());
			os.println(',');
		}
		
		if (poMinDelayTime != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poMinDelayTime = ");
			os.print(poMinDelayTime.toString());
			os.println(',');
		}
		
		if (poIsOverTime != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poIsOverTime = ");
			os.print(poIsOverTime.toString());
			os.println(',');
		}
		
		if (poDelayTime != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poDelayTime = ");
			os.print(poDelayTime.toString());
			os.println(',');
		}
		
		if (poSerialNum != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poSerialNum = ");
			os.print(poSerialNum.toString());
			os.println(',');
		}
		
		if (poStatistic != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poStatistic = ");
			poStatistic.print(os, indent + 2);
			os.println(',');
		}
		
		if (poReportList != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poReportList = ");
			poReportList.print(os, indent + 2);
			os.println(',');
		}
		
		if (poExAttrList != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// The last field gets no comma; if poExAttrList is null, the line printed before it
			// keeps its trailing comma.
			os.println();
		}
		for ( int ii = 0; ii < indent; ii++ ) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * Runs print(os, 0) into an in-memory buffer, and the bytes become a String through the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos 	= new ByteArrayOutputStream();
		PrintStream ps 				= new PrintStream( baos );
		print(ps);
		ps.close();
		return baos.toString();
	}
}
