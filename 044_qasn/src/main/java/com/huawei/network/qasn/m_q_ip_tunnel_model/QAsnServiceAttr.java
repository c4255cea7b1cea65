/*
 * Encodes service attributes as a sequence: three required integers, then three optional fields.
 * Each optional field is marked by its own implicit tag, built by buildTag with 2 and the numbers
 * 0, 1 and 2 in turn. A null optional field means it is absent. serialize skips it, deserialize
 * reads it only when the decoder's isNextOptional check for its tag returns false, and print
 * leaves it out.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnServiceAttr
	implements net.quarania.fstru.FStruct
{
	public  QAsnServiceAttr ()
	{
		// -1 is the default for the required integers. All optional fields start as absent.
		iServiceClass  = -1;
		iOutboundLimit  = -1;
		iStatisticEnable  = -1;
		poOperMask  = null;
		poExAttrList  = null;
		poDscp  = null;
	} //QAsnServiceAttr()

	public  QAsnServiceAttr ( QAsnServiceAttr oArg )
	{
		iServiceClass  = oArg.iServiceClass;
		iOutboundLimit  = oArg.iOutboundLimit;
		iStatisticEnable  = oArg.iStatisticEnable;
		// The Integer is copied by reference, while the list and the Dscp are rebuilt through
		// their copy constructors. A field stays null when it is null in the source.
		if( null != oArg.poOperMask  )
			poOperMask  = oArg.poOperMask ;
		if( null != oArg.poExAttrList  )
			poExAttrList  = new QAsnNVSList( oArg.poExAttrList );
		if( null != oArg.poDscp  )
			poDscp  = new QAsnDscp( oArg.poDscp );
	} //QAsnServiceAttr()

	public void  serialize( net.quarania.fstru.Encoder enc )
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The required integers are written in declaration order, and deserialize reads them in
		// that same order.
		enc.serializeInteger( java.math.BigInteger.valueOf( iServiceClass ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( iOutboundLimit ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( iStatisticEnable ) );
		if( null != poOperMask  ) {
			// The implicit tag must be set right before its value is written. The tag numbers here
			// must match the ones checked in deserialize.
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 0) );
			enc.serializeInteger( java.math.BigInteger.valueOf( poOperMask .intValue() ) );
		} //if
		if( null != poExAttrList  ) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 1) );
			poExAttrList .serialize( enc );
		} //if
		if( null != poDscp  ) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 2) );
			poDscp .serialize( enc );
		} //if

		enc.finishedBy( seq_nr );
	} //serialize( Encoder )

	public void  deserialize( net.quarania.fstru.Decoder dec )
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		java.math.BigInteger bi = dec.deserializeInteger();
		if( null != bi )
			iServiceClass  = bi.intValue();
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if( null != bi1 )
			iOutboundLimit  = bi1.intValue();
		java.math.BigInteger bi2 = dec.deserializeInteger();
		if( null != bi2 )
			iStatisticEnable  = bi2.intValue();
		// The field is read only when isNextOptional returns false for its tag. Otherwise it keeps
		// its current value, which is null after the default constructor.
		if( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0) ) ) {
			// Preset to 0 so the field counts as present even if the decoder then yields no
			// integer. For example, a present tag with a null integer leaves poOperMask at 0.
			poOperMask  = new Integer( 0 );
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0) );
			java.math.BigInteger bi3 = dec.deserializeInteger();
			if( null != bi3 )
				poOperMask  = bi3.intValue();
		} //if
		if( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 1) ) ) {
			// A fresh list is built here, so decoding into an object that already has a list
			// replaces it rather than appending to it.
			poExAttrList  = new QAsnNVSList();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1) );
			poExAttrList .deserialize( dec );
		} //if
		if( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 2) ) ) {
			poDscp  = new QAsnDscp();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 2) );
			poDscp .deserialize( dec );
		} //if

		dec.finishedBy( seq_nr );
	} //deserialize( Decoder )

	public void  print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );

		for( int ii = 0; ii < indent + 2; ++ii ) {
			os.print( ' ' );
		} //for ii
		os.print( "iServiceClass = " );
		os.print( iServiceClass );
		os.println( ',' );

		for( int ii = 0; ii < indent + 2; ++ii ) {
			os.print( ' ' );
		} //for ii
		os.print( "iOutboundLimit = " );
		os.print( iOutboundLimit );
		os.println( ',' );

		for( int ii = 0; ii < indent + 2; ++ii ) {
			os.print( ' ' );
		} //for ii
		os.print( "iStatisticEnable = " );
		os.print( iStatisticEnable );
		os.println( ',' );

		// Each optional line is printed only when its field is present. Every printed field except
		// poDscp is followed by a comma.
		if( null != poOperMask  ) {
			for( int ii = 0; ii < indent + 2; ++ii ) {
				os.print( ' ' );
			} //for ii
			os.print( "poOperMask = " );
			os.print( poOperMask .toString() );
			os.println( ',' );
		} //if

		if( null != poExAttrList  ) {
			for( int ii = 0; ii < indent + 2; ++ii ) {
				os.print( ' ' );
			} //for ii
			os.print( "poExAttrList = " );
			poExAttrList .print( os, indent + 2 );
			os.println( ',' );
		} //if

		if( null != poDscp  ) {
			for( int ii = 0; ii < indent + 2; ++ii ) {
				os.print( ' ' );
			} //for ii
			os.print( "poDscp = " );
			poDscp .print( os, indent + 2 );
			os.println();
		} //if

		for( int ii = 0; ii < indent; ++ii ) {
			os.print( ' ' );
		} //for ii
		os.print( '}' );
	} //print( java.io.PrintStream, int )

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	} //print( java.io.PrintStream )

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	} //toString()

	public  int   iServiceClass ;
	public  int   iOutboundLimit ;
	public  int   iStatisticEnable ;
	public  Integer  poOperMask ;
	public  QAsnNVSList  poExAttrList ;
	public  QAsnDscp  poDscp ;
} //QAsnServiceAttr
