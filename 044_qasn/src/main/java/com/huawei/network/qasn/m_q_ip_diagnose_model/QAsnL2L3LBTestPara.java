/*
 * Carries seven integer test settings and an optional QAsnNVSList of extra attributes, encoding
 * them as one sequence and decoding them back in exactly the same field order. The list is written
 * only when non-null, under an implicit tag built from (2, 0), and the decoder reads it only when
 * that tag is not reported optional. Encoder and decoder must therefore keep both the order and
 * the tag in step. print lists the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

	public class QAsnL2L3LBTestPara implements FStruct
	
	{
	
		/**
		 * Every int field starts at -1 in the default constructor, and deserialize keeps that
		 * value when the decoder returns null for it.
		 */
		public int replyMode;
	
	///			发包数量
	
	
		public int sendPackNum;
	
	///			TTL
	
	
		public int ttl;
	
	///			发包间隔
	
	
		public int sendInterval;
	
	///			包长
	
	
		public int packLength;
	
	///			回包等待
	
	
		public int waitTime;
	
	///			包优先级
	
	
		public int packPriority;
	
	///			附加参数列表
	
	
	
		public QAsnNVSList poExAttrList;
	
	
	
		public QAsnL2L3LBTestPara()
		{
			replyMode = -1;
			sendPackNum = -1;
			ttl = -1;
			sendInterval = -1;
			packLength = -1;
			waitTime = -1;
			packPriority = -1;
			poExAttrList = null;
			
		}
	
		/**
		 * Copies the ints and builds a new QAsnNVSList from arg's list, so the copy gets its own
		 * list object; arg must not be null.
		 */
		public QAsnL2L3LBTestPara( QAsnL2L3LBTestPara arg )
		{
			replyMode = arg.replyMode;
			sendPackNum = arg.sendPackNum;
			ttl = arg.ttl;
			sendInterval = arg.sendInterval;
			packLength = arg.packLength;
			waitTime = arg.waitTime;
			packPriority = arg.packPriority;
			if ( arg.poExAttrList != null )
				poExAttrList = new QAsnNVSList( arg.poExAttrList );
			else
				poExAttrList = null;
		}
	
		public void serialize( Encoder enc )
			throws FStruException
		{
			int seq_nr = enc.serializeSequence();
			// Values are widened to BigInteger one by one, and this order is the wire order that
			// deserialize reads back by position.
			enc.serializeInteger(BigInteger.valueOf( replyMode ) );
			enc.serializeInteger(BigInteger.valueOf( sendPackNum ) );
			enc.serializeInteger(BigInteger.valueOf( ttl ) );
			enc.serializeInteger(BigInteger.valueOf( sendInterval ) );
			enc.serializeInteger(BigInteger.valueOf( packLength ) );
			enc.serializeInteger(BigInteger.valueOf( waitTime ) );
			enc.serializeInteger(BigInteger.valueOf( packPriority ));
			if ( poExAttrList != null )
			{
				// Marking the list with this implicit tag is what lets deserialize tell whether it
				// was sent.
				enc.setNextImplicit( Encoder.buildTag(2, 0 ) );
				poExAttrList.serialize( enc );
			}
			enc.finishedBy( seq_nr );
		}
	
		public void deserialize( Decoder dec ) 
			throws FStruException
		{
			int seq_nr = dec.deserializeSequence();
			// Each null check skips the assignment, so a field the decoder returns as null keeps
			// its prior value; intValue keeps only the low 32 bits of a larger number.
			BigInteger integer = dec.deserializeInteger();;
			if(null!=integer)
			{
				replyMode = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				sendPackNum = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				ttl = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				sendInterval = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				packLength = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				waitTime = integer.intValue();
				integer = null;
			}
			integer = dec.deserializeInteger();
			if(null!=integer)
			{
				packPriority = integer.intValue();
			}
			// A fresh list is created and filled only when the next item is not reported optional
			// for the same (2, 0) tag; otherwise poExAttrList keeps its prior value.
			if ( !dec.isNextOptional( Decoder.buildTag(2, 0 ) ) )
			{
				poExAttrList = new QAsnNVSList();
				dec.setNextImplicit( Decoder.buildTag(2, 0 ) );
				poExAttrList.deserialize( dec );
			}
			dec.finishedBy( seq_nr );
		}
	
		public void print( PrintStream os, int indent )
		{
			os.println( "{ -- SEQUENCE --" );
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("replyMode = ");
			os.print(replyMode);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("sendPackNum = ");
			os.print(sendPackNum);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("ttl = ");
			os.print(ttl);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("sendInterval = ");
			os.print(sendInterval);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("packLength = ");
			os.print(packLength);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("waitTime = ");
			os.print(waitTime);
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("packPriority = ");
			os.print(packPriority);
			// A comma follows packPriority even when no list line comes after it.
			os.println(',');
			if ( poExAttrList != null )
			{
				for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
				os.print("poExAttrList = ");
				poExAttrList.print( os, indent + 2 );
				os.println();
			}
			for ( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
			os.print('}');
		}
	
		public void print( PrintStream os )
		{
			print( os, 0 );
		}
	
		public String toString()
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream( baos );
			print( ps );
			ps.close();
			return baos.toString();
		}
}
