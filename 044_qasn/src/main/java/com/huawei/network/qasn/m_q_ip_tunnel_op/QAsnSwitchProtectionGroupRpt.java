/*
 * Holds a status list of protection groups, an optional task flag and an optional group info list,
 * and moves them to and from the encoder's sequence form and readable text. The status list is
 * always written first, with no tag. strTaskFlag takes implicit tag 0 and lstProtectionGroupInfo
 * takes tag 1, and each is written only when non-null. The decoder sees fields in the order they
 * were written, so both methods must keep the same field and tag order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatusList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* 倒换保护组上报
**/
public class QAsnSwitchProtectionGroupRpt implements FStruct
{
	/**上报保护组的信息*/
	public QAsnTunnelPGStatusList lstProtectGroupStatus;
	public byte[] strTaskFlag;
	/**保护组模型信息*/
	public QAsnTunnelPGInfoList lstProtectionGroupInfo;

	public QAsnSwitchProtectionGroupRpt()
	{
		// The status list is created here because serialize, deserialize and print all use it
		// without a null check. The info list is created only when decoding finds it.
		lstProtectGroupStatus = new QAsnTunnelPGStatusList();
		strTaskFlag = null;
		lstProtectionGroupInfo = null;
	}

	/**
	 * Copy constructor: the task flag gets a new byte array, and both lists go through their own
	 * copy constructors. A null info list stays null.
	 */
	public QAsnSwitchProtectionGroupRpt( QAsnSwitchProtectionGroupRpt arg )
	{
		lstProtectGroupStatus = new QAsnTunnelPGStatusList( arg.lstProtectGroupStatus );
		if( arg.strTaskFlag != null )
		{
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy( arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length );
		}
		if( null != arg.lstProtectionGroupInfo )
		{ lstProtectionGroupInfo = new QAsnTunnelPGInfoList( arg.lstProtectionGroupInfo ); }
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		lstProtectGroupStatus.serialize( enc );
		if( null != strTaskFlag )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeOctetString( strTaskFlag );
		}
		if( null != lstProtectionGroupInfo )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			lstProtectionGroupInfo.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		lstProtectGroupStatus.deserialize( dec );
		// When the next element does not carry tag 0, the flag is absent and stays null. The same
		// test with tag 1 decides whether the info list is present.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			strTaskFlag = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			// A list is made only when its element is present, so after decoding a null field
			// still means the field was absent.
			lstProtectionGroupInfo = new QAsnTunnelPGInfoList();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			lstProtectionGroupInfo.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Each field goes on its own line at indent + 2. The info list, when shown, ends with a plain
	 * newline instead of a comma.
	 */
	public void print( java.io.PrintStream os, int indent ) 
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{ os.print( ' ' ); }
		os.print( "lstProtectGroupStatus = " );
		lstProtectGroupStatus.print( os, indent + 2 );
		os.println( ',' );
		if( null != strTaskFlag )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "strTaskFlag = " );
			os.print( FStruFormat.convertToString( strTaskFlag ) );
			os.println( ',' );
		}
		if( null != lstProtectionGroupInfo )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "lstProtectionGroupInfo = " );
			lstProtectionGroupInfo.print( os, indent + 2 );
			os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
		{ os.print( ' ' ); }
		os.print( '}' );
	}

	public void print( java.io.PrintStream os ) 
	{ print( os, 0 ); }
	/**
	 * Renders print at indent 0 into a byte buffer and returns it decoded with the platform
	 * default charset.
	 */
	public String toString() 
	{ 
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
