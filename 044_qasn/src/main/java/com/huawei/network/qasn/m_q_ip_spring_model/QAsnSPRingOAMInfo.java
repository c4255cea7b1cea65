/*
 * Wraps one QAsnSPRingOAMBase together with an optional error result, a direction int, a
 * QAsnUniResID, an optional extra-attribute list and an optional mask, and encodes them as one
 * sequence. serialize and deserialize walk the same order: poResult under tag (2, 0), then
 * oamInfo, direction and sprFDN without tags, then poExAttrList under (2, 1) and poCompOperMask
 * under (2, 2). The nested objects do their own encoding and printing, so this class only fixes
 * their order and marks which fields are optional.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingOAMInfo implements FStruct
{

  public QAsnErrInfo poResult = null; // QAsnSPRingOAMInfo::poResult
  /**
   * Created up front and never null-checked. serialize, print and the copy constructor all call
   * into it, so it must stay non-null.
   */
  public QAsnSPRingOAMBase oamInfo = new QAsnSPRingOAMBase(); // QAsnSPRingOAMInfo::oamInfo
  public int direction =  -1; // QAsnSPRingOAMInfo::direction
  /**
   * Follows the same non-null rule as oamInfo. deserialize fills this existing object in place
   * instead of creating a new one.
   */
  public QAsnUniResID sprFDN = new QAsnUniResID(); // QAsnSPRingOAMInfo::sprFDN
  public QAsnNVSList poExAttrList = null; // QAsnSPRingOAMInfo::poExAttrList
  public Integer poCompOperMask = null; // QAsnSPRingOAMInfo::poCompOperMask

  // QAsnSPRingOAMInfo
  public QAsnSPRingOAMInfo() { }

  // QAsnSPRingOAMInfo
  public QAsnSPRingOAMInfo(QAsnSPRingOAMInfo arg)
  {
    if ( arg.poResult != null ){
      // arg's result goes through QAsnErrInfo's copy constructor. When arg has none, this field
      // stays null.
      poResult = new QAsnErrInfo(arg.poResult);
    }
    // Gives this object its own QAsnSPRingOAMBase built from arg's. arg.oamInfo must not be null.
    oamInfo = new QAsnSPRingOAMBase(arg.oamInfo); // QAsnSPRingOAMInfo::QAsnSPRingOAMInfo::oamInfo
    direction = arg.direction; // QAsnSPRingOAMInfo::QAsnSPRingOAMInfo::direction
    sprFDN = new QAsnUniResID(arg.sprFDN); // QAsnSPRingOAMInfo::QAsnSPRingOAMInfo::sprFDN
    if ( arg.poExAttrList != null ){
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if ( arg.poCompOperMask != null ){
      poCompOperMask = arg.poCompOperMask;
    }
  }

  // serialize
  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if ( poResult != null )
    {
      // The nested base also uses tags (2, 0) and (2, 1), but it writes them inside the sequence
      // it opens and closes itself, after this tag has been used.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		  poResult.serialize(enc); // QAsnSPRingOAMInfo::serialize::poResult
    }
		      // Written unconditionally and without a tag, so it always fills this position in the
		      // sequence.
		      oamInfo.serialize(enc); // QAsnSPRingOAMInfo::serialize::oamInfo
		enc.serializeInteger(BigInteger.valueOf(direction)); // QAsnSPRingOAMInfo::serialize::direction
		      sprFDN.serialize(enc); // QAsnSPRingOAMInfo::serialize::sprFDN
    if ( poExAttrList != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		  poExAttrList.serialize(enc); // QAsnSPRingOAMInfo::serialize::poExAttrList
    }
    if ( poCompOperMask != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
		  enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue())); // QAsnSPRingOAMInfo::serialize::poCompOperMask
    }

    enc.finishedBy( seq_nr );
  }

  // deserialize
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // poResult is decoded only when isNextOptional returns false for (2, 0). This check must come
    // first, because serialize writes poResult ahead of oamInfo.
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
		  poResult.deserialize(dec); // QAsnSPRingOAMInfo::deserialize::poResult
    }
		      // Decodes into the existing oamInfo. Any field the input leaves out keeps the value
		      // this object already held.
		      oamInfo.deserialize(dec); // QAsnSPRingOAMInfo::deserialize::oamInfo
		java.math.BigInteger directionValue = dec.deserializeInteger(); // QAsnSPRingOAMInfo::deserialize::direction
		if ( null != directionValue )
		{
			direction = directionValue.intValue();
 		} // QAsnSPRingOAMInfo::deserialize::direction 
		      sprFDN.deserialize(dec); // QAsnSPRingOAMInfo::deserialize::sprFDN
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
		  poExAttrList.deserialize(dec); // QAsnSPRingOAMInfo::deserialize::poExAttrList
    }
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
    {
      // Preset to 0 so that, if the decoder returns null for a present mask, the field ends up 0
      // rather than null.
      poCompOperMask = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
		  java.math.BigInteger poCompOperMaskValue = dec.deserializeInteger(); // QAsnSPRingOAMInfo::deserialize::poCompOperMask
		  if ( null != poCompOperMaskValue )
		  {
			  poCompOperMask = poCompOperMaskValue.intValue();
 		  } // QAsnSPRingOAMInfo::deserialize::poCompOperMask 
    }

    dec.finishedBy( seq_nr );
  }

  // print
  public void print( PrintStream os, int indent )
  {
    // Every field line here ends with a comma except poCompOperMask's, which ends in a bare
    // newline.
    os.println("{ -- SEQUENCE --");
    if ( poResult != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poResult = " );
      poResult.print( os, indent + 2 ); os.println( ',' );
    }
		// The nested object prints at indent+2 and ends with its own unterminated brace, and this
		// line appends the comma after that brace.
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("oamInfo = "); oamInfo.print(os, indent+2); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("direction = "); os.print(direction); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("sprFDN = "); sprFDN.print(os, indent+2); os.println(',');
    if ( poExAttrList != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poExAttrList = " );
      poExAttrList.print( os, indent + 2 ); os.println( ',' );
    }
    if ( poCompOperMask != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poCompOperMask = " );
      os.print( poCompOperMask.toString() ); os.println();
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
    // Closing the stream flushes it before the buffered bytes are decoded with the platform
    // default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }

};
