/*
 * Holds five optional tunnel policy attributes: a list of tiny integers, a load-balance number, a
 * list of policy bindings, an operation mask and poUnmix. It converts them to and from an encoded
 * SEQUENCE or indented text. Each field is null when absent and has its own tag number, 0 to 4 in
 * declaration order. Because of this, serialize writes only the fields that are present, and
 * deserialize detects each one by its tag. All three operations visit the fields in that same
 * order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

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
 */

public class QAsnTnlPolicyAttr
			extends Object
			implements FStruct
{
	/**
	 * All fields default to null, so a newly built instance encodes as an empty SEQUENCE.
	 */
	public QAsnTinyIntList selectSequence= null;
	public Integer loadbalanceNumber= null;
	public QAsnTnlPolicyBindingList bindings= null;
	public Integer poCompOperMask= null;

	public Integer poUnmix= null;

	/**
	 * Constructs an empty instance.
	 */
	public QAsnTnlPolicyAttr()
	{
	}

	/**
	 * Constructs a copy of another instance.
	 */
	public QAsnTnlPolicyAttr( QAsnTnlPolicyAttr arg )
	{
		// Only non-null fields are copied. The two lists go through their own copy constructors.
		// The Integer fields share references, which is enough because Integer is immutable.
		if( arg.selectSequence!=null )
		{
			this.selectSequence= new QAsnTinyIntList( arg.selectSequence );
		}
		if( arg.loadbalanceNumber!=null )
		{
			this.loadbalanceNumber= arg.loadbalanceNumber;
		}
		if( arg.bindings!=null )
		{
			this.bindings= new QAsnTnlPolicyBindingList( arg.bindings );
		}
		if( arg.poCompOperMask!=null )
		{
			this.poCompOperMask= arg.poCompOperMask;
		}

		if( arg.poUnmix!=null )
		{
			this.poUnmix= arg.poUnmix;
		}
	}

	public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_nr= enc.serializeSequence();
      if( this.selectSequence!=null )

      {
      	// The second buildTag argument identifies the field, 0 here up to 4 for poUnmix;
      	// deserialize must check for the same number at the same position.
      	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      	this.selectSequence.serialize( enc );
      }
      if( this.loadbalanceNumber!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.loadbalanceNumber.intValue()) );
      }
      if( this.bindings!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
      	this.bindings.serialize( enc );
      }
      if( this.poCompOperMask!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poCompOperMask.intValue()) );
      }

      if( this.poUnmix!=null )
      {
      	enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
      	enc.serializeInteger( BigInteger.valueOf(this.poUnmix.intValue()) );
      }
    enc.finishedBy(seq_nr);
  }

	public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_nr= dec.deserializeSequence();
    // Each optional field is decoded only when isNextOptional returns false for its tag; otherwise
    // the field is left untouched, which is null on a fresh instance. The checks run in tag order
    // 0 to 4, matching serialize.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ))  )
    {
    	this.selectSequence= new QAsnTinyIntList();
    	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
   	 	this.selectSequence.deserialize( dec );
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ))  )
    {
    	// The Integer fields are preset to 0 before reading, so a null from deserializeInteger
    	// leaves 0 rather than null. For example, an encoded loadbalanceNumber of 4 gives 4.
    	this.loadbalanceNumber= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.loadbalanceNumber= bi.intValue();
      	}
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ))  )
    {
    	this.bindings= new QAsnTnlPolicyBindingList();
    	dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
      this.bindings.deserialize( dec );
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ))  )
    {
    	this.poCompOperMask= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poCompOperMask= bi.intValue();
      	}
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ))  )
    {
    	this.poUnmix= new Integer(0);
    	dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
    	BigInteger bi= dec.deserializeInteger();
    	if( null!=bi )
      	{
      		this.poUnmix= bi.intValue();
      	}
    }

    dec.finishedBy(seq_nr);

  }

		public void print( PrintStream os, int indent )
		{
	    os.println("{ -- SEQUENCE --");

		// Each present field gets its own line, and an absent field prints nothing. Every line
		// except poUnmix ends with a comma. An instance holding only loadbalanceNumber 4, at
		// indent 0, prints the header, then '  loadbalanceNumber = 4,', then '}'.
		if( this.selectSequence!=null )
	    {
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("selectSequence = ");
			this.selectSequence.print( os, indent+2 );
			os.println(',');
	    }
		if( this.loadbalanceNumber!=null )
	    {
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("loadbalanceNumber = ");
			os.print(this.loadbalanceNumber.toString());
			os.println(',');
		}
		if( this.bindings!=null )
    {
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("bindings = ");
			this.bindings.print( os, indent+2 );
			os.println(',');
		}
		if( this.poCompOperMask!=null )
		{
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println(',');
		}

    if( this.poUnmix!=null )
    {
			for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("poUnmix = ");
			os.print(this.poUnmix.toString());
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
			ByteArrayOutputStream baos= new ByteArrayOutputStream();
			PrintStream ps= new PrintStream( baos );
			print( ps );
			ps.close();
			return baos.toString();
		}

}
