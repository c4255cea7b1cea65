/*
 * Groups a QAsnTnlPolicyKey, a QAsnTnlPolicyAttr, an optional integer mask and a second
 * QAsnTnlPolicyAttr held in tnlPolicyAttrV6, and converts them to and from an encoded SEQUENCE or
 * indented text. The decoder reads fields by position. For that reason serialize, deserialize and
 * print all keep the same order: key, attributes, mask, then tnlPolicyAttrV6. Only the mask may be
 * absent, and the three object fields start out non-null.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE
 *
 * poCompOperMask  操作标志:1- 可修改 2- 可插入 4- 可删出
 * tnlPolicyKey   隧道策略关键字
 * tnlPolicyAttr  隧道策略
 *
 */

public class QAsnTnlPolicy
			extends Object
			implements FStruct
{
	public QAsnTnlPolicyKey tnlPolicyKey= new QAsnTnlPolicyKey();
	public QAsnTnlPolicyAttr tnlPolicyAttr= new QAsnTnlPolicyAttr();
	/**
	 * Null means absent: the mask is then neither encoded nor printed.
	 */
	public Integer poCompOperMask= null;
	public QAsnTnlPolicyAttr tnlPolicyAttrV6= new QAsnTnlPolicyAttr();

	/**
	 * Constructs an empty instance.
	 */
	public QAsnTnlPolicy()
	{
	}

	/**
	 * Constructs a deep copy of another instance.
	 */
	public QAsnTnlPolicy( QAsnTnlPolicy arg )
	{
		this.tnlPolicyKey= new QAsnTnlPolicyKey( arg.tnlPolicyKey );
		this.tnlPolicyAttr= new QAsnTnlPolicyAttr( arg.tnlPolicyAttr );
		if( arg.poCompOperMask!=null )
		{
			// Integer is immutable, so copying the reference is enough to copy the mask's value.
			this.poCompOperMask= arg.poCompOperMask;
		}
		this.tnlPolicyAttrV6= new QAsnTnlPolicyAttr( arg.tnlPolicyAttrV6 );
	}

	public void serialize( Encoder enc )
    throws FStruException
  {

    int seq_nr= enc.serializeSequence();
      this.tnlPolicyKey.serialize( enc );
      this.tnlPolicyAttr.serialize( enc );
      if( this.poCompOperMask!=null )
      {
      	// This marks the optional mask with the tag that deserialize tests for before it reaches
      	// tnlPolicyAttrV6, so the buildTag arguments in the two methods must stay equal.
      	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poCompOperMask.intValue()) );
      }
      this.tnlPolicyAttrV6.serialize( enc );
    enc.finishedBy(seq_nr);

  }

	public void deserialize( Decoder dec )
    throws FStruException
  {

    int seq_nr= dec.deserializeSequence();
    this.tnlPolicyKey.deserialize( dec );
    this.tnlPolicyAttr.deserialize( dec );
    // The mask is read only when isNextOptional returns false for its tag; otherwise it is left
    // unchanged. It is set to 0 first, so if deserializeInteger returns null the mask ends up as
    // 0, not null.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ))  )
    {
    	this.poCompOperMask= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poCompOperMask= bi.intValue();
      	}
    }
    this.tnlPolicyAttrV6.deserialize( dec );
    dec.finishedBy(seq_nr);

  }

		public void print( PrintStream os, int indent )
		{

	    os.println("{ -- SEQUENCE --");

	    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
	    os.print("tnlPolicyKey = ");
	    this.tnlPolicyKey.print( os, indent+2 );
	    os.println(',');

	    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
	    os.print("tnlPolicyAttr = ");
	    this.tnlPolicyAttr.print( os, indent+2 );
	    os.println(',');

	    if( this.poCompOperMask!=null )
	    {
	    	for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
				os.print("poCompOperMask = ");
				os.print(this.poCompOperMask.toString());
				os.println(',');
	    }

	    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
	    os.print("tnlPolicyAttrV6 = ");
	    this.tnlPolicyAttrV6.print( os, indent+2 );

	    os.println();

	  	for( int ii=0; ii<indent; ii++ ) os.print(' ');
	  	os.print('}');
		}

		public void print( PrintStream os )
		{
			print( os, 0 );
		}

		public String toString()
		{
			ByteArrayOutputStream baos= new ByteArrayOutputStream();
			PrintStream ps= new PrintStream( baos );
			print( ps );
			ps.close();
			return baos.toString();
		}
}
