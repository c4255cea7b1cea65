/*
 * Carries four int status values, an optional mask and an optional extra-attribute list, and moves
 * them to and from one encoded sequence. serialize writes status, faultType, unUseableTime and
 * localtion in that fixed order, then writes the mask under implicit tag (2, 0) and the list under
 * (2, 1), each only when non-null. deserialize reads back in the same order, so the two methods
 * must stay in step. print builds an indented text form that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingOAMStatus implements FStruct
{

  /* sequence of basic types */
  public int status       =  -1; // QAsnSPRingOAMStatus::status
  /**
   * Each int defaults to -1. deserialize keeps that value when the decoder returns null for a
   * field.
   */
  public int faultType    =  -1; // QAsnSPRingOAMStatus::faultType
  public int unUseableTime =  -1; // QAsnSPRingOAMStatus::unUseableTime
  public int localtion    =  -1; // QAsnSPRingOAMStatus::localtion
  /**
   * null marks the mask as absent. A boxed Integer keeps that state apart from a real 0.
   */
  public Integer poOperMask = null; // QAsnSPRingOAMStatus::poOperMask
  /* sequence of object types */
  public QAsnNVSList poExAttrList = null; // QAsnSPRingOAMStatus::poExAttrList

  // QAsnSPRingOAMStatus
  public QAsnSPRingOAMStatus() { }

  // QAsnSPRingOAMStatus
  public QAsnSPRingOAMStatus(QAsnSPRingOAMStatus arg)
  {
    status = arg.status; // QAsnSPRingOAMStatus::QAsnSPRingOAMStatus::status
    faultType = arg.faultType; // QAsnSPRingOAMStatus::QAsnSPRingOAMStatus::faultType
    unUseableTime = arg.unUseableTime; // QAsnSPRingOAMStatus::QAsnSPRingOAMStatus::unUseableTime
    localtion = arg.localtion; // QAsnSPRingOAMStatus::QAsnSPRingOAMStatus::localtion
    // Integer is immutable, so sharing the reference is enough. A null in arg leaves this field
    // null.
    if ( arg.poOperMask != null ){
      poOperMask = arg.poOperMask;
    }
    if ( arg.poExAttrList != null ){
      // The list is rebuilt through QAsnNVSList's copy constructor, so the two objects do not
      // share the list instance.
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  // serialize
  public void serialize( Encoder enc ) throws FStruException
  {
    // The returned number must reach finishedBy after the optional fields to close this sequence.
    int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(status)); // QAsnSPRingOAMStatus::serialize::status
		enc.serializeInteger(BigInteger.valueOf(faultType)); // QAsnSPRingOAMStatus::serialize::faultType
		enc.serializeInteger(BigInteger.valueOf(unUseableTime)); // QAsnSPRingOAMStatus::serialize::unUseableTime
		enc.serializeInteger(BigInteger.valueOf(localtion)); // QAsnSPRingOAMStatus::serialize::localtion
    if ( poOperMask != null )
    {
      // The tag takes effect on the very next value written, so nothing may come between this call
      // and the mask.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		  enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue())); // QAsnSPRingOAMStatus::serialize::poOperMask
    }
    if ( poExAttrList != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		  poExAttrList.serialize(enc); // QAsnSPRingOAMStatus::serialize::poExAttrList
    }

    enc.finishedBy( seq_nr );
  }

  // deserialize
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
		// intValue keeps the low 32 bits, so a decoded 2147483648 (2^31) becomes -2147483648.
		// In-range values are unchanged.
		java.math.BigInteger statusValue = dec.deserializeInteger(); // QAsnSPRingOAMStatus::deserialize::status
		if ( null != statusValue )
		{
			status = statusValue.intValue();
 		} // QAsnSPRingOAMStatus::deserialize::status 
		java.math.BigInteger faultTypeValue = dec.deserializeInteger(); // QAsnSPRingOAMStatus::deserialize::faultType
		if ( null != faultTypeValue )
		{
			faultType = faultTypeValue.intValue();
 		} // QAsnSPRingOAMStatus::deserialize::faultType 
		java.math.BigInteger unUseableTimeValue = dec.deserializeInteger(); // QAsnSPRingOAMStatus::deserialize::unUseableTime
		if ( null != unUseableTimeValue )
		{
			unUseableTime = unUseableTimeValue.intValue();
 		} // QAsnSPRingOAMStatus::deserialize::unUseableTime 
		java.math.BigInteger localtionValue = dec.deserializeInteger(); // QAsnSPRingOAMStatus::deserialize::localtion
		if ( null != localtionValue )
		{
			localtion = localtionValue.intValue();
 		} // QAsnSPRingOAMStatus::deserialize::localtion 
    // The mask is decoded only when isNextOptional returns false for the same (2, 0) tag that
    // serialize applies. This check must follow all four ints.
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      // Preset to 0 so that a present mask stays non-null even when the decoder returns null for
      // its value.
      poOperMask = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
		  java.math.BigInteger poOperMaskValue = dec.deserializeInteger(); // QAsnSPRingOAMStatus::deserialize::poOperMask
		  if ( null != poOperMaskValue )
		  {
			  poOperMask = poOperMaskValue.intValue();
 		  } // QAsnSPRingOAMStatus::deserialize::poOperMask 
    }
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      // A fresh list replaces any earlier one before decoding into it.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
		  poExAttrList.deserialize(dec); // QAsnSPRingOAMStatus::deserialize::poExAttrList
    }

    dec.finishedBy( seq_nr );
  }

  // print
  public void print( PrintStream os, int indent )
  {
    // With indent 4, each field line starts with six spaces and the closing brace with four. The
    // brace is left without a newline so the caller can add one.
    os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("status = "); os.print(status); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("faultType = "); os.print(faultType); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("unUseableTime = "); os.print(unUseableTime); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("localtion = "); os.print(localtion); os.println(',');
    if ( poOperMask != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poOperMask = " );
      os.print( poOperMask.toString() ); os.println( ',' );
    }
    if ( poExAttrList != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poExAttrList = " );
      // Only the list line ends without a comma, and the mask line keeps its comma even when no
      // list follows.
      poExAttrList.print( os, indent + 2 ); os.println();
    }

		 for ( int ii = 0; ii < indent; os.print( ' ' ), ii++ ){}
		 os.print('}');
	}

  // print
  public void print( PrintStream os )
  {
    print( os, 0 );
  }

  // toString
  @Override
  public String toString() {
    // Closing the PrintStream flushes all text into the buffer before it is read back with the
    // platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }

};
