/*
 * Wraps one QAsnSPRingOAMStatus with an optional error result, a direction int, a QAsnUniResID and
 * an optional extra-attribute list, and encodes them as one sequence. serialize and deserialize
 * follow the same order: poResult under tag (2, 0), then oamStatusInfo, direction and sprFDN
 * without tags, then poExAttrList under (2, 1). The nested types do their own encoding and
 * printing, so this class fixes only their order and which fields are optional.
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

public class QAsnSPRingOAMStatusInfo implements FStruct
{

  public QAsnErrInfo poResult = null; // QAsnSPRingOAMStatusInfo::poResult
  /**
   * oamStatusInfo and sprFDN are created up front and used without null checks in every method, so
   * both must stay non-null.
   */
  public QAsnSPRingOAMStatus oamStatusInfo = new QAsnSPRingOAMStatus(); // QAsnSPRingOAMStatusInfo::oamStatusInfo
  public int direction =  -1; // QAsnSPRingOAMStatusInfo::direction
  public QAsnUniResID sprFDN = new QAsnUniResID(); // QAsnSPRingOAMStatusInfo::sprFDN
  public QAsnNVSList poExAttrList = null; // QAsnSPRingOAMStatusInfo::poExAttrList

  // QAsnSPRingOAMStatusInfo
  public QAsnSPRingOAMStatusInfo() { }

  // QAsnSPRingOAMStatusInfo
  public QAsnSPRingOAMStatusInfo(QAsnSPRingOAMStatusInfo arg)
  {
    // When arg has a result, it is rebuilt through QAsnErrInfo's copy constructor; otherwise this
    // field stays null.
    if ( arg.poResult != null ){
      poResult = new QAsnErrInfo(arg.poResult);
    }
    // Gives this object its own status instance built from arg's. arg.oamStatusInfo must not be
    // null.
    oamStatusInfo = new QAsnSPRingOAMStatus(arg.oamStatusInfo); // QAsnSPRingOAMStatusInfo::QAsnSPRingOAMStatusInfo::oamStatusInfo
    direction = arg.direction; // QAsnSPRingOAMStatusInfo::QAsnSPRingOAMStatusInfo::direction
    sprFDN = new QAsnUniResID(arg.sprFDN); // QAsnSPRingOAMStatusInfo::QAsnSPRingOAMStatusInfo::sprFDN
    if ( arg.poExAttrList != null ){
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  // serialize
  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if ( poResult != null )
    {
      // This tag applies only to the poResult written next, and deserialize probes for the same
      // (2, 0) tag before any mandatory field.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		  poResult.serialize(enc); // QAsnSPRingOAMStatusInfo::serialize::poResult
    }
		      // Written unconditionally and untagged, so it always fills this position after the
		      // optional result.
		      oamStatusInfo.serialize(enc); // QAsnSPRingOAMStatusInfo::serialize::oamStatusInfo
		enc.serializeInteger(BigInteger.valueOf(direction)); // QAsnSPRingOAMStatusInfo::serialize::direction
		      sprFDN.serialize(enc); // QAsnSPRingOAMStatusInfo::serialize::sprFDN
    if ( poExAttrList != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		  poExAttrList.serialize(enc); // QAsnSPRingOAMStatusInfo::serialize::poExAttrList
    }

    enc.finishedBy( seq_nr );
  }

  // deserialize
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // poResult is decoded only when isNextOptional returns false for (2, 0). This check must come
    // first, because serialize writes poResult ahead of the status.
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
		  poResult.deserialize(dec); // QAsnSPRingOAMStatusInfo::deserialize::poResult
    }
		      // Decodes into the existing status object, so any field the input omits keeps its
		      // earlier value, such as -1 on a fresh object.
		      oamStatusInfo.deserialize(dec); // QAsnSPRingOAMStatusInfo::deserialize::oamStatusInfo
		java.math.BigInteger directionValue = dec.deserializeInteger(); // QAsnSPRingOAMStatusInfo::deserialize::direction
		if ( null != directionValue )
		{
			direction = directionValue.intValue();
 		} // QAsnSPRingOAMStatusInfo::deserialize::direction 
		      sprFDN.deserialize(dec); // QAsnSPRingOAMStatusInfo::deserialize::sprFDN
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
		  poExAttrList.deserialize(dec); // QAsnSPRingOAMStatusInfo::deserialize::poExAttrList
    }

    dec.finishedBy( seq_nr );
  }

  // print
  public void print( PrintStream os, int indent )
  {
    // Each line ends with a comma except the last one, for poExAttrList, which ends in a bare
    // newline.
    os.println("{ -- SEQUENCE --");
    if ( poResult != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poResult = " );
      poResult.print( os, indent + 2 ); os.println( ',' );
    }
		// The nested status prints at indent+2 and leaves its closing brace open-ended, and this
		// line adds the comma after it.
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("oamStatusInfo = "); oamStatusInfo.print(os, indent+2); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("direction = "); os.print(direction); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("sprFDN = "); sprFDN.print(os, indent+2); os.println(',');
    if ( poExAttrList != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poExAttrList = " );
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
    // Closing the stream flushes it, so toString sees the complete text, decoded with the platform
    // default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }

};
