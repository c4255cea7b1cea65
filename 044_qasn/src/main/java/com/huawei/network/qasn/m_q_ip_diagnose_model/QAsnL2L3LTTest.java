/*
 * Groups a QAsnL2L3TestBase, a QAsnL2L3LTTestPara and an optional QAsnSingleReturn result,
 * encoding them in that order as one sequence and decoding them the same way. The result is
 * written only when non-null, under an implicit tag built from (2, 0). It is read back only when
 * the decoder does not report that tag optional. print renders the parts as indented text, and
 * toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

	public class QAsnL2L3LTTest implements FStruct
	
	{
	
		///		测试基本信息
	
	
		public QAsnL2L3TestBase base;
	
	///			用于测试的各种参数
	
	
		public QAsnL2L3LTTestPara para;
		
	///		操作结果
	
	
		public QAsnSingleReturn poOperResult;
	
	
	
		/**
		 * base and para are created here because serialize, deserialize and print call them
		 * without a null check.
		 */
		public QAsnL2L3LTTest()
		{
			base = new QAsnL2L3TestBase();
			para = new QAsnL2L3LTTestPara();
			poOperResult = null;
						
		}
	
		/**
		 * Copies each part through its own copy constructor; arg and its base and para must not be
		 * null.
		 */
		public QAsnL2L3LTTest( QAsnL2L3LTTest arg )
		{
			base = new QAsnL2L3TestBase( arg.base );
			para = new QAsnL2L3LTTestPara( arg.para );
			if ( arg.poOperResult != null )
				poOperResult = new QAsnSingleReturn( arg.poOperResult );
			else
				poOperResult = null;
		}
	
		public void serialize( Encoder enc )
			throws FStruException
		{
			int seq_nr = enc.serializeSequence();
			base.serialize( enc );
			para.serialize( enc );
			if ( poOperResult != null )
			{
				enc.setNextImplicit( Encoder.buildTag(2, 0 ) );
				poOperResult.serialize( enc );
			}
			enc.finishedBy( seq_nr );
		}
	
		public void deserialize( Decoder dec ) 
			throws FStruException
		{
			int seq_nr = dec.deserializeSequence();
			// Decoding fills the existing base and para objects in place, so they must be non-null
			// before this call.
			base.deserialize( dec );
			para.deserialize( dec );
			if ( !dec.isNextOptional( Decoder.buildTag(2, 0 ) ) )
			{
				poOperResult = new QAsnSingleReturn();
				dec.setNextImplicit( Decoder.buildTag(2, 0 ) );
				poOperResult.deserialize( dec );
			}
			dec.finishedBy( seq_nr );
		}
	
		public void print( PrintStream os, int indent )
		{
			os.println( "{ -- SEQUENCE --" );
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("base = ");
			base.print( os, indent + 2 );
			os.println(',');
			for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print("para = ");
			para.print( os, indent + 2 );
			os.println(',');
			if ( poOperResult != null )
			{
				for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
				os.print("poOperResult = ");
				poOperResult.print( os, indent + 2 );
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
