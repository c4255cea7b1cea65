/*
 * Holds one test case record as five mandatory fields followed by sixteen optional ones, and
 * converts it to and from an encoder/decoder stream. serialize opens a sequence, writes the
 * mandatory fields in declaration order, writes each non-null optional field after marking it with
 * an implicit tag numbered 0 to 15, and closes the sequence. deserialize reads back in exactly
 * that order, so the two methods must be changed together. A null optional field means absent: it
 * is skipped when encoding and when printing, and the copy constructor and print walk the same
 * field list.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn2544TestCase implements FStruct{
	
	/**
	 * Created eagerly so serialize, deserialize and print can call into it without a null check;
	 * deserialize fills this existing instance rather than replacing it.
	 */
	public QAsnUniResID oTestCaseKey=new QAsnUniResID();/* 测试用例KEY@MANDATORY@*/ 
	/**
	 * No initializer, so it is null until assigned; the copy constructor reads its length and
	 * therefore needs it set, and serialize writes it with no null check.
	 */
	public byte[] oTestCaseName;/* 用例名称@MANDATORY@*/ 
	public QAsnUniResID oSapKey=new QAsnUniResID();/* SAP KEY@MANDATORY@*/ 
	/**
	 * -1 marks a value not yet set; deserialize keeps it when the decoder returns no integer for
	 * this position.
	 */
	public int iRole=-1;/* 测试角色@MANDATORY@*/ 
	public int iDirect=-1;/* 方向@MANDATORY@*/ 
	/**
	 * Optional members: null leaves the element out of the encoding and of print output, while a
	 * non-null value is written under the tag index matching its position, 0 for this one up to 15
	 * for poAtomPara.
	 */
	public Integer poTestNo=null;/* 测试次数@OPTIONAL@*/ 
	public QAsnSingleReturn poResult=null;/* 结果@OPTIONAL@*/ 
	public Integer poStatus=null;/* 状态@OPTIONAL@*/ 
	public byte[] poStartTime=null;/* 开始时间@OPTIONAL@*/ 
	public byte[] poTestRemainingTime=null;/* 剩余测试时间@OPTIONAL@*/ 
	public Integer poPrecent=null;/* 完成百分数@OPTIONAL@*/ 
	public QAsn2544TestCasePara poTMPara=null;/* 吞吐量参数@OPTIONAL@*/ 
	public QAsn2544TestCasePara poLossPara=null;/* 丢包参数@OPTIONAL@*/ 
	public QAsn2544TestCasePara poDelayPara=null;/* 延时参数@OPTIONAL@*/ 
	public QAsn2544Flow poFlow=null;/* 流量配置@OPTIONAL@*/ 
	public Integer poOperMask=null;/* 标志@OPTIONAL@*/ 
	public QAsnNVSList poExAttrList=null;/* 扩展属性列表@OPTIONAL@*/ 
	public Integer poDEI=null;/* 丢弃优先级@OPTIONAL@*/ 
	public QAsnUniResID poServiceKey=null;/* 维护域对象@OPTIONAL@*/ 
	public Integer poServiceLayer=null;/* 维护域层级@OPTIONAL@*/ 
	public QAsn2544AtomPara poAtomPara=null;/* 测试参数@OPTIONAL@*/ 

	 /**
	  * Leaves the mandatory keys as fresh instances, oTestCaseName null, iRole and iDirect at -1
	  * and every optional field null.
	  */
	 public QAsn2544TestCase(){
	}

/**
 * QAsn2544TestCase(QAsn2544TestCase arg)
 * @param arg - arg value to set to object
 *
 */
	 public QAsn2544TestCase(QAsn2544TestCase arg){
		// Nested keys and structures are rebuilt through their own copy constructors, so the new
		// object does not hold arg's instances in these fields.
		oTestCaseKey=new QAsnUniResID(arg.oTestCaseKey);
		// Byte arrays are copied into new arrays; arg.oTestCaseName must be non-null here, or
		// reading its length throws.
		oTestCaseName=new byte[arg.oTestCaseName.length];
		System.arraycopy(arg.oTestCaseName,0,oTestCaseName,0,arg.oTestCaseName.length);
		oSapKey=new QAsnUniResID(arg.oSapKey);
		iRole=arg.iRole;
		iDirect=arg.iDirect;
		// Integer values are immutable, so sharing the boxed instance with arg is enough; optional
		// fields that are null in arg stay null here.
		if(arg.poTestNo!=null){
			poTestNo=arg.poTestNo;
			}if(arg.poResult!=null){
				poResult= new QAsnSingleReturn(arg.poResult);
			}
			if(arg.poStatus!=null){
				poStatus=arg.poStatus;
			}
			if(arg.poStartTime!=null){
				poStartTime=new byte[arg.poStartTime.length];
				System.arraycopy(arg.poStartTime,0,poStartTime,0,arg.poStartTime.length);
			}
			if(arg.poTestRemainingTime!=null){
				poTestRemainingTime=new byte[arg.poTestRemainingTime.length];
				System.arraycopy(arg.poTestRemainingTime,0,poTestRemainingTime,0,arg.poTestRemainingTime.length);
			}
			if(arg.poPrecent!=null){
				poPrecent=arg.poPrecent;
			}
			if(arg.poTMPara!=null){
				poTMPara= new QAsn2544TestCasePara(arg.poTMPara);
			}
			if(arg.poLossPara!=null){
				poLossPara= new QAsn2544TestCasePara(arg.poLossPara);
			}
			if(arg.poDelayPara!=null){
				poDelayPara= new QAsn2544TestCasePara(arg.poDelayPara);
			}
			if(arg.poFlow!=null){
				poFlow= new QAsn2544Flow(arg.poFlow);
			}
			if(arg.poOperMask!=null){
				poOperMask=arg.poOperMask;
			}
			if(arg.poExAttrList!=null){
				poExAttrList= new QAsnNVSList(arg.poExAttrList);
			}
			if(arg.poDEI!=null){
				poDEI=arg.poDEI;
			}
			if(arg.poServiceKey!=null){
				poServiceKey= new QAsnUniResID(arg.poServiceKey);
			}
			if(arg.poServiceLayer!=null){
				poServiceLayer=arg.poServiceLayer;
			}
			if(arg.poAtomPara!=null){
				poAtomPara= new QAsn2544AtomPara(arg.poAtomPara);
			}
	}

/**
 * serialize(Encoder enc)
 * @param enc - message payload serialization encoder
 *
 */
	public void serialize(Encoder enc) throws FStruException{
			// The returned sequence number pairs this opening with the finishedBy call at the end;
			// nested serialize calls open and close their own sequences in between.
			int seq_nr = enc.serializeSequence();

		oTestCaseKey.serialize(enc);
		enc.serializeOctetString(oTestCaseName);
		oSapKey.serialize(enc);
		// int values are widened with BigInteger.valueOf because the encoder's integer writer
		// takes a BigInteger.
		enc.serializeInteger(BigInteger.valueOf(iRole));
		enc.serializeInteger(BigInteger.valueOf(iDirect));
			if(poTestNo!=null){
				// setNextImplicit applies to the next value written, so it must come immediately
				// before that write; the index rises by one per optional field, from 0 here to 15.
				enc.setNextImplicit(Encoder.buildTag(2, 0));

				enc.serializeInteger(BigInteger.valueOf(poTestNo.intValue()));
			}			if(poResult!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 1));

				poResult.serialize(enc);
			}			if(poStatus!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 2));

				enc.serializeInteger(BigInteger.valueOf(poStatus.intValue()));
			}			if(poStartTime!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 3));

				enc.serializeOctetString(poStartTime);
			}			if(poTestRemainingTime!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 4));

				enc.serializeOctetString(poTestRemainingTime);
			}			if(poPrecent!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 5));

				enc.serializeInteger(BigInteger.valueOf(poPrecent.intValue()));
			}			if(poTMPara!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 6));

				poTMPara.serialize(enc);
			}			if(poLossPara!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 7));

				poLossPara.serialize(enc);
			}			if(poDelayPara!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 8));

				poDelayPara.serialize(enc);
			}			if(poFlow!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 9));

				poFlow.serialize(enc);
			}			if(poOperMask!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 10));

				enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
			}			if(poExAttrList!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 11));

				poExAttrList.serialize(enc);
			}			if(poDEI!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 12));

				enc.serializeInteger(BigInteger.valueOf(poDEI.intValue()));
			}			if(poServiceKey!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 13));

				poServiceKey.serialize(enc);
			}			if(poServiceLayer!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 14));

				enc.serializeInteger(BigInteger.valueOf(poServiceLayer.intValue()));
			}			if(poAtomPara!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 15));

				poAtomPara.serialize(enc);
			}		enc.finishedBy(seq_nr);
	}

/**
 * deserialize(Decoder dec)
 * @param dec  - message payload deserialization decoder
 *
 */
	public void deserialize(Decoder dec) throws FStruException{
			// Reads fields in the same order serialize writes them; changing the order in only one
			// of the two methods breaks decoding of the other's output.
			int seq_nr = dec.deserializeSequence();

		// Fills the existing key objects in place, so they must be non-null before this call, as
		// the field initializers ensure.
		oTestCaseKey.deserialize(dec);
		oTestCaseName=dec.deserializeOctetString();
		oSapKey.deserialize(dec);
			// bi is reused for every integer read below.
			BigInteger bi;
			bi = dec.deserializeInteger();
			// When the decoder yields no integer, the previous value stays, which is -1 for a
			// newly built object.
			if( null != bi){
				iRole = bi.intValue();
			}
			bi = dec.deserializeInteger();
			if( null != bi){
				iDirect = bi.intValue();
			}
			// An optional field is read only when isNextOptional returns false for its tag;
			// otherwise it keeps its current value, null on a fresh object, and the next tag is
			// checked.
			if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
				// Preset to 0 so that, once its tag has matched, a null result from
				// deserializeInteger leaves 0 rather than null; intValue keeps only the low 32
				// bits, so 4294967301 (2^32 + 5) becomes 5.
				poTestNo=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				bi = dec.deserializeInteger();
				if( null != bi){
					poTestNo = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
				// Composite optional fields get a new empty instance that their own deserialize
				// then fills.
				poResult= new QAsnSingleReturn();
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				poResult.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
				poStatus=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				bi = dec.deserializeInteger();
				if( null != bi){
					poStatus = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
				// Byte-string fields take the array returned by the decoder directly.
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				poStartTime=dec.deserializeOctetString();
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				poTestRemainingTime=dec.deserializeOctetString();
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
				poPrecent=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				bi = dec.deserializeInteger();
				if( null != bi){
					poPrecent = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 6))){
				poTMPara= new QAsn2544TestCasePara();
				dec.setNextImplicit(Decoder.buildTag(2, 6));
				poTMPara.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 7))){
				poLossPara= new QAsn2544TestCasePara();
				dec.setNextImplicit(Decoder.buildTag(2, 7));
				poLossPara.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 8))){
				poDelayPara= new QAsn2544TestCasePara();
				dec.setNextImplicit(Decoder.buildTag(2, 8));
				poDelayPara.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 9))){
				poFlow= new QAsn2544Flow();
				dec.setNextImplicit(Decoder.buildTag(2, 9));
				poFlow.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 10))){
				poOperMask=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 10));
				bi = dec.deserializeInteger();
				if( null != bi){
					poOperMask = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 11))){
				poExAttrList= new QAsnNVSList();
				dec.setNextImplicit(Decoder.buildTag(2, 11));
				poExAttrList.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 12))){
				poDEI=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 12));
				bi = dec.deserializeInteger();
				if( null != bi){
					poDEI = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 13))){
				poServiceKey= new QAsnUniResID();
				dec.setNextImplicit(Decoder.buildTag(2, 13));
				poServiceKey.deserialize(dec);
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 14))){
				poServiceLayer=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 14));
				bi = dec.deserializeInteger();
				if( null != bi){
					poServiceLayer = bi.intValue();
				}
			}			if(!dec.isNextOptional(Decoder.buildTag(2, 15))){
				poAtomPara= new QAsn2544AtomPara();
				dec.setNextImplicit(Decoder.buildTag(2, 15));
				poAtomPara.deserialize(dec);
			}		dec.finishedBy(seq_nr);
	}

/**
 * print(PrintStream os, int indent)
 *
 * @param os PrintStream - object print stream
 *
 * @param indent int - indentation
 *
 */
	public void print(PrintStream os, int indent){
		// Prints each present field as "name = value" on its own line, indented indent+2 spaces,
		// with nested structures also printed at indent+2; the closing brace goes at indent with
		// no newline, so an enclosing print can append a comma.
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("oTestCaseKey = ");
		oTestCaseKey.print(os,indent+2);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("oTestCaseName = ");
		os.print(FStruFormat.convertToString(oTestCaseName));
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("oSapKey = ");
		oSapKey.print(os,indent+2);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iRole = ");
		os.print(iRole);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iDirect = ");
		os.print(iDirect);
		os.println(',');
		// Absent optional fields print nothing, not even an empty line.
		if(poTestNo!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poTestNo = ");
			os.print(poTestNo.toString());
			os.println(',');
		}
		if(poResult!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poResult = ");
			poResult.print(os,indent+2);
			os.println(',');
		}
		if(poStatus!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poStatus = ");
			os.print(poStatus.toString());
			os.println(',');
		}
		if(poStartTime!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poStartTime = ");
			os.print(FStruFormat.convertToString(poStartTime));
			os.println(',');
		}
		if(poTestRemainingTime!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poTestRemainingTime = ");
			os.print(FStruFormat.convertToString(poTestRemainingTime));
			os.println(',');
		}
		if(poPrecent!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poPrecent = ");
			os.print(poPrecent.toString());
			os.println(',');
		}
		if(poTMPara!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poTMPara = ");
			poTMPara.print(os,indent+2);
			os.println(',');
		}
		if(poLossPara!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poLossPara = ");
			poLossPara.print(os,indent+2);
			os.println(',');
		}
		if(poDelayPara!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poDelayPara = ");
			poDelayPara.print(os,indent+2);
			os.println(',');
		}
		if(poFlow!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poFlow = ");
			poFlow.print(os,indent+2);
			os.println(',');
		}
		if(poOperMask!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if(poExAttrList!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println(',');
		}
		if(poDEI!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poDEI = ");
			os.print(poDEI.toString());
			os.println(',');
		}
		if(poServiceKey!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poServiceKey = ");
			poServiceKey.print(os,indent+2);
			os.println(',');
		}
		if(poServiceLayer!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poServiceLayer = ");
			os.print(poServiceLayer.toString());
			os.println(',');
		}
		if(poAtomPara!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poAtomPara = ");
			poAtomPara.print(os,indent+2);
			// Only this entry ends with a bare newline; every other entry ends with a comma,
			// including the last one printed when poAtomPara is null.
			os.println();
		}
		for(ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

/**
 * print(PrintStream os)
 *
 * @param os PrintStream - object print stream
 *
 */
	public void print(PrintStream os){
		// Top-level form, starting at indent 0.
		print(os,0);
	}

	@Override
	public String toString(){
		// Collects print output in memory; closing the PrintStream flushes it before the bytes are
		// turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return( baos.toString() );
	}
}
