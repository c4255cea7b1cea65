/*
 * Describes one tunnel policy binding: a destination IP and a tunnel interface name as raw bytes,
 * plus four optional fields (a tunnel resource key, an operation mask and two switches). It
 * converts the binding to and from an encoded SEQUENCE or indented text. The two byte arrays come
 * first, untagged, and are always written. The optional fields follow with tag numbers 0 to 3 and
 * are written only when non-null. serialize, deserialize and print visit the fields in that same
 * order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE
 *
 */

public class QAsnTnlPolicyBinding
			extends Object
			implements FStruct
{
	/**
	 * Both byte arrays are mandatory: the copy constructor reads their lengths, so arg must have
	 * both set.
	 */
	public byte[] destinationIP;
	public byte[] tunnelIFName;
	/**
	 * For each optional field from here on, null means absent: the field is then neither encoded
	 * nor printed.
	 */
	public QAsnUniResID poTunnelKey= null;
	public Integer poCompOperMask= null;
	// 处理下行隧道拆除的开关，增强隧道策略用，0或1，0代表不处理下行隧道拆除
	public Integer poDownSwitch = null;
	// 是否使用忽略下一跳检查，增强隧道策略用，0或1，把隧道策略的destIP强制转换成下一跳，不需检查隧道策略的目标地址与ASL4上的下一跳是否相同。
	public Integer poIgnoreDstCheck = null;

	public QAsnTnlPolicyBinding()
	{
	}

	public QAsnTnlPolicyBinding( QAsnTnlPolicyBinding arg )
	{
		// The byte arrays are copied byte by byte, so the copy's destinationIP and tunnelIFName
		// can be changed without affecting arg.
		this.destinationIP= new byte[arg.destinationIP.length];
		System.arraycopy( arg.destinationIP, 0, this.destinationIP, 0, arg.destinationIP.length );
		this.tunnelIFName= new byte[arg.tunnelIFName.length];
		System.arraycopy( arg.tunnelIFName, 0, this.tunnelIFName, 0, arg.tunnelIFName.length );
		if( arg.poTunnelKey!=null )
		{
			// The resource key goes through its own copy constructor. The Integer fields share
			// references, which is enough because Integer is immutable.
			this.poTunnelKey= new QAsnUniResID( arg.poTunnelKey );
		}
		if( arg.poCompOperMask!=null )
		{
			this.poCompOperMask= arg.poCompOperMask;
		}
		// 处理下行隧道拆除的开关，增强隧道策略用，0或1，0代表不处理下行隧道拆除
		if( arg.poDownSwitch!=null )
		{
			this.poDownSwitch= arg.poDownSwitch;
		}
		// 是否使用忽略下一跳检查，增强隧道策略用，0或1，把隧道策略的destIP强制转换成下一跳，不需检查隧道策略的目标地址与ASL4上的下一跳是否相同。
		if( arg.poIgnoreDstCheck!=null )
		{
			this.poIgnoreDstCheck= arg.poIgnoreDstCheck;
		}
	}

	public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_nr= enc.serializeSequence();
      // The two mandatory octet strings carry no implicit tag and are matched by position. They
      // must therefore stay ahead of the tagged optional fields in both serialize and deserialize.
      enc.serializeOctetString( this.destinationIP );
      enc.serializeOctetString( this.tunnelIFName );
      if( this.poTunnelKey!=null )
      {
      	// The second buildTag argument is the field's number, 0 for poTunnelKey up to 3 for
      	// poIgnoreDstCheck; deserialize must check for the same numbers in the same order.
      	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      	this.poTunnelKey.serialize( enc );
      }
      if( this.poCompOperMask!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poCompOperMask.intValue()) );
      }
      // 处理下行隧道拆除的开关，增强隧道策略用，0或1，0代表不处理下行隧道拆除
      if( this.poDownSwitch!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poDownSwitch.intValue()) );
      }
      // 是否使用忽略下一跳检查，增强隧道策略用，0或1，把隧道策略的destIP强制转换成下一跳，不需检查隧道策略的目标地址与ASL4上的下一跳是否相同。
      if( this.poIgnoreDstCheck!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poIgnoreDstCheck.intValue()) );
      }
    enc.finishedBy(seq_nr);
  }

	public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_nr= dec.deserializeSequence();
    this.destinationIP= dec.deserializeOctetString();
    this.tunnelIFName= dec.deserializeOctetString();
    // An optional field is decoded only when isNextOptional returns false for its tag; otherwise
    // it is left unchanged, which is null on a fresh instance. A binding that carries only
    // poDownSwitch skips tags 0 and 1 and reads tag 2.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ))   )
    {
    	this.poTunnelKey= new QAsnUniResID();
    	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
    	this.poTunnelKey.deserialize( dec );
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ))  )
    {
    	// Presetting 0 means a null result from deserializeInteger yields 0, not null, so a field
    	// that is present never decodes to null.
    	this.poCompOperMask= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poCompOperMask= bi.intValue();
      	}
    }
    // 处理下行隧道拆除的开关，增强隧道策略用，0或1，0代表不处理下行隧道拆除
    if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ))  )
    {
    	this.poDownSwitch= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poDownSwitch= bi.intValue();
      	}
    }
    // 是否使用忽略下一跳检查，增强隧道策略用，0或1，把隧道策略的destIP强制转换成下一跳，不需检查隧道策略的目标地址与ASL4上的下一跳是否相同。
    if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ))  )
    {
    	this.poIgnoreDstCheck= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poIgnoreDstCheck= bi.intValue();
      	}
    }
    dec.finishedBy(seq_nr);
  }

	public void print( PrintStream os, int indent )
	{
 	 	os.println("{ -- SEQUENCE --");

 	 	for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
 	  	os.print("destinationIP = ");
 	  	os.print( FStruFormat.convertToString(this.destinationIP) );
 	  	os.println(',');

 	  	for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
 	  	os.print("tunnelIFName = ");
 	  	os.print( FStruFormat.convertToString(this.tunnelIFName) );
 	  	os.println(',');

 	  	// Lines for optional fields appear only when those fields are set. Output with only the
 	  	// mandatory fields, at indent 0, shows the destinationIP and tunnelIFName lines, each
 	  	// ending in a comma, and then '}'.
 	  	if( this.poTunnelKey!=null )
 	  	{
 	  		for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
 	  	    	os.print("poTunnelKey = ");
 	  	    	this.poTunnelKey.print( os, indent+2 );
 	  	    	os.println(',');
 	  	}

 	  if( this.poCompOperMask!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println(',');
		}
		// 处理下行隧道拆除的开关，增强隧道策略用，0或1，0代表不处理下行隧道拆除
	    if( this.poDownSwitch!=null )
	    {
	    	for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
				os.print("poDownSwitch = ");
				os.print(this.poDownSwitch.toString());
				os.println(',');
	    }
		// 是否使用忽略下一跳检查，增强隧道策略用，0或1，把隧道策略的destIP强制转换成下一跳，不需检查隧道策略的目标地址与ASL4上的下一跳是否相同。
		if( this.poIgnoreDstCheck!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poIgnoreDstCheck = ");
			os.print(this.poIgnoreDstCheck.toString());
			os.println();
		}

	  	for( int ii=0; ii<indent; ii++ ) os.print(' ');
	  	os.print('}');
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
	  // The text of print at indent 0 is collected in memory. Closing the stream flushes it before
	  // the bytes become a String in the default charset.
	  ByteArrayOutputStream baos= new ByteArrayOutputStream();
	  PrintStream ps= new PrintStream( baos );
	  print( ps );
	  ps.close();
	  return baos.toString();
	}

}
