/*
 * Pairs a resource key with a switch status and an optional error result, encoding them as one
 * sequence in that order. The error result is written only when present, under an implicit tag
 * that deserialize checks before reading. print gives an indented text form, and toString captures
 * it as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwSwitchStatus implements FStruct
{
  public QAsnUniResID key;
  public QAsnPwSwitchStatusInfo status;
  public QAsnErrInfo poResult;

/**
 * Default constructor.
 */
  public QAsnPwSwitchStatus()
  {
    // key and status start as empty objects because serialize, deserialize and print use them
    // without null checks; poResult stays null until it is set or decoded.
    key = new QAsnUniResID();
	status = new QAsnPwSwitchStatusInfo();
	poResult = null;
  }

/**
 * Copy constructor.
 */
  public QAsnPwSwitchStatus(QAsnPwSwitchStatus source)
  {
    key = new QAsnUniResID(source.key);
	status = new QAsnPwSwitchStatusInfo(source.status);
	// The error info is copied into a new QAsnErrInfo rather than sharing the source's reference;
	// a missing one stays null.
	if ( source.poResult != null ) 
    {
	  poResult = new QAsnErrInfo(source.poResult);
	}
	else poResult = null;
  }

/**
 * serialize QAsnPwSwitchStatus
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
	int seq_nr = enc.serializeSequence();

	key.serialize(enc);
	status.serialize(enc);
	// Tag (2, 0) here must match the tag deserialize tests, or the result would not be recognized
	// when reading.
	if( poResult != null ) 
	{
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  poResult.serialize(enc);
	}

	enc.finishedBy(seq_nr);
  }

/**
 * deserialize QAsnPwSwitchStatus
 */
  public void deserialize(Decoder dec)
    throws FStruException
  {
	int seq_nr = dec.deserializeSequence();

	key.deserialize(dec);
	status.deserialize(dec);
	// poResult is built and read only when isNextOptional returns false for that tag; otherwise it
	// keeps its prior value.
	if( !dec.isNextOptional(Decoder.buildTag(2, 0))) 
  { 
	 poResult = new QAsnErrInfo();
	 dec.setNextImplicit(Decoder.buildTag(2, 0));
	poResult.deserialize(dec);
	}

	dec.finishedBy(seq_nr);
  }

/*lint -esym(550, ii) */
  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println( "{ -- SEQUENCE --" );

    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "key = " );
    key.print(os, indent+2);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "status = " );
    status.print(os, indent+2);
    os.println( "," );
    // The result line is printed only when present, while the status line ends with a comma either
    // way.
    if( poResult != null ) 
	{
      for(ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print( "poResult = " );
      poResult.print(os, indent+2);
      os.println();
	}

    for(ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
 }

}/*lint +esym(550, ii) */
