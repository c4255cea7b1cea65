/*
 * Carries five integer test settings and an optional QAsnNVSList of extra attributes, encoding
 * them as one sequence and decoding them in the same order. The list is written only when
 * non-null, under an implicit tag built from (2, 0), and read only when the decoder does not
 * report that tag optional. Encoder and decoder must therefore agree on both order and tag. print
 * shows the fields as indented text, and toString returns it.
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

	public class QAsnL2L3LTTestPara implements FStruct
	
	{
	
		/**
		 * All int fields start at -1 and keep that value after deserialize if the decoder yields
		 * null for them.
		 */
		public int replyMode;
	
	///			TTL
	
	
		public int ttl;
	
	///			包长
	
	
		public int packLength;
	
	///			回包等待
	
	
		public int waitTime;
	
	///			包优先级
	
	
		public int packPriority;
	
	///			附加参数列表
	
	
	
		public QAsnNVSList poExAttrList;
	

		public QAsnL2L3LTTestPara()
		{
			replyMode = -1;
			ttl = -1;
			packLength = -1;
			waitTime = -1;
			packPriority = -1;
			poExAttrList = null;
			
		}
	
		/**
		 * The extra-attribute list is rebuilt with its own copy constructor so the two objects do
		 * not share it; arg must be non-null.
		 */
		public QAsnL2L3LTTestPara( QAsnL2L3LTTestPara arg )
		{
			replyMode = arg.replyMode;
			ttl = arg.ttl;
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
			// Field order here must match deserialize exactly, since the decoder assigns values
			// purely by position.
			enc.serializeInteger(BigInteger.valueOf( replyMode ) );
			enc.serializeInteger(BigInteger.valueOf( ttl ) );
			enc.serializeInteger(BigInteger.valueOf( packLength ) );
			enc.serializeInteger(BigInteger.valueOf( waitTime ) );
			enc.serializeInteger(BigInteger.valueOf( packPriority ));
			
			if ( poExAttrList != null )
			{
				enc.setNextImplicit( Encoder.buildTag(2, 0 ) );
				poExAttrList.serialize( enc );
			}
			enc.finishedBy( seq_nr );
		}
	
		public void deserialize( Decoder dec ) 
			throws FStruException
		{
			int seq_nr = dec.deserializeSequence();
			// A null result leaves the field untouched, and intValue truncates a value beyond int
			// range to its low 32 bits.
			BigInteger integer = dec.deserializeInteger();;
			if(null!=integer)
			{
				replyMode = integer.intValue();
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
			// If the decoder reports the tag optional, the list is not read and poExAttrList keeps
			// what it held, which is null for a new object.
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
			os.print("ttl = ");
			os.print(ttl);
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
			os.println(',');
			
			// The list line ends with a plain newline rather than a comma, because it is the last
			// entry.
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
