/*
 * A Vector of QAsnServiceStatus that is encoded as a sequence-of. Its elements are written in
 * vector order, and decoding appends elements until the decoder marks the end. print lists them
 * comma-separated inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

public class QAsnServiceStatusList
	extends java.util.Vector
	implements net.quarania.fstru.FStruct
{
	public  QAsnServiceStatusList ()
	{} //QAsnServiceStatusList()

	/**
	 * The copy is shallow: the new list holds the same QAsnServiceStatus objects as oArg.
	 */
	public  QAsnServiceStatusList ( QAsnServiceStatusList oArg )
	{
		super();

		for ( java.util.Enumeration e = oArg.elements() ; e.hasMoreElements() ; ) {
			QAsnServiceStatus elem = (QAsnServiceStatus)e.nextElement();
			this.addElement( elem );
		} //for
	} //QAsnServiceStatusList()

	public void  serialize( net.quarania.fstru.Encoder enc )
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
			QAsnServiceStatus elem = (QAsnServiceStatus)e.nextElement();
			elem.serialize( enc );
		} //for

		enc.finishedBy( seq_of_nr );
	} //serialize( Encoder )

	public void  deserialize( net.quarania.fstru.Decoder dec )
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// An empty sequence adds no elements. Decoding appends, so any existing entries are kept.
		while( ! dec.finishedBy( seq_of_nr ) ) {
			QAsnServiceStatus tmp = new QAsnServiceStatus();
			tmp.deserialize( dec );
			this.addElement( tmp );
		} //while
	} //deserialize( Decoder )

	public void  print( java.io.PrintStream os, int indent )
	{
		// nonePrinted stops a comma from appearing before the first element. The newline after the
		// last element puts the closing brace on its own line.
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );

		for ( java.util.Enumeration e = this.elements() ; e.hasMoreElements() ; ) {
			if( ! nonePrinted ) os.println( ',' );
			nonePrinted = false;
			for( int ii = 0; ii < indent + 2; ++ii ) {
				os.print( ' ' );
			} //for ii
			QAsnServiceStatus elem = (QAsnServiceStatus)e.nextElement();
			elem.print( os, indent + 2 );
			if( ! e.hasMoreElements() ) os.println();
		} //for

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
} //QAsnServiceStatusList
