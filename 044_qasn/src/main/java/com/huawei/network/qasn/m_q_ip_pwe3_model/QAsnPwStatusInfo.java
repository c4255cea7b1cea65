/*
 * Holds five integer status values and an optional extension attribute list, and converts them to
 * and from an encoded sequence through the FStruct Encoder and Decoder calls. serialize writes the
 * five integers in a fixed order, then writes the list under an implicit tag only when the list is
 * present. deserialize must read the same order and tag. print renders a nested text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwStatusInfo implements FStruct
{
  /**
   *enable
  */
 public int enable;
  /**
   *deployed
  */
 public int deployed;
  /**
   *runningStatus
  */
 public int runningStatus;
  /**
   *peerRunningStatus
  */
 public int peerRunningStatus;
  /**
   *sumRunningStatus
  */
 public int sumRunningStatus;
  /**
   *poExAttrList
  */
 public QAsnNVSList poExAttrList;

/**
 *Default Constructor
 */
  public QAsnPwStatusInfo()
  {
    // -1 marks a value that has not been set; deserialize keeps it when the decoder yields no
    // integer for that position.
    enable = -1;
	deployed = -1;
	runningStatus = -1;
	peerRunningStatus = -1;
	sumRunningStatus = -1;
	poExAttrList = null;
  }

/**
 *Copy Constructor
 */
  public QAsnPwStatusInfo(QAsnPwStatusInfo source)
  {
    enable = source.enable;
	deployed = source.deployed;
	runningStatus = source.runningStatus;
	peerRunningStatus = source.peerRunningStatus;
	sumRunningStatus = source.sumRunningStatus;
    // Gets a new QAsnNVSList built from the source's list rather than the same reference; a null
    // list stays null.
    if( source.poExAttrList != null)
      poExAttrList = new QAsnNVSList(source.poExAttrList);
    else
      poExAttrList = null;
  }



/**
 *serialize QAsnPwStatusInfo
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
	// The number returned here opens the sequence and must be passed to finishedBy once every
	// member has been written; deserialize does the same with its own number.
	int seq_nr = enc.serializeSequence();
      
	enc.serializeInteger(BigInteger.valueOf(enable));
	enc.serializeInteger(BigInteger.valueOf(deployed));
	enc.serializeInteger(BigInteger.valueOf(runningStatus));
	enc.serializeInteger(BigInteger.valueOf(peerRunningStatus));
	enc.serializeInteger(BigInteger.valueOf(sumRunningStatus));
	// The tag set here must match the one deserialize checks, or the optional list would not be
	// recognized when reading.
	if( poExAttrList != null )
	{
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }

	enc.finishedBy(seq_nr);
  }

/**
 *deserialize QAsnPwStatusInfo
 */
  public void deserialize(Decoder dec)
    throws FStruException
  {
	int seq_nr = dec.deserializeSequence(); 

	BigInteger tmp_enable;
	// Each null check keeps the field's prior value (-1 on a fresh object) when no integer comes
	// back. intValue keeps only the low 32 bits, so 4294967301 (2^32+5) would become 5.
	tmp_enable = dec.deserializeInteger();
    if (null != tmp_enable) {
		enable = tmp_enable.intValue();
    }

	BigInteger tmp_deployed;
	tmp_deployed = dec.deserializeInteger();
    if (null != tmp_deployed) {
		deployed = tmp_deployed.intValue();
    }

	BigInteger tmp_runningStatus;
	tmp_runningStatus = dec.deserializeInteger();
    if (null != tmp_runningStatus) {
		runningStatus = tmp_runningStatus.intValue();
    }

	BigInteger tmp_peerRunningStatus;
	tmp_peerRunningStatus = dec.deserializeInteger();
    if (null != tmp_peerRunningStatus) {
		peerRunningStatus = tmp_peerRunningStatus.intValue();
    }

	BigInteger tmp_sumRunningStatus;
	tmp_sumRunningStatus = dec.deserializeInteger();
    if (null != tmp_sumRunningStatus) {
		sumRunningStatus = tmp_sumRunningStatus.intValue();
    }
    
    // The list is created and read only when isNextOptional returns false for this tag; otherwise
    // poExAttrList keeps whatever it held before.
    if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
	  poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }

	dec.finishedBy(seq_nr);
  }

/**
 *print QAsnPwStatusInfo
 */
/*lint -esym(550, ii) */
  public void print(PrintStream os, int indent)
  {
    int ii;
    
    // Output opens with a header line and puts each field on its own line indented by indent+2
    // spaces. It ends with a closing brace at indent spaces and no newline; with indent 0, each
    // field line starts with two spaces.
    os.println( "{ -- SEQUENCE --" );

    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "enable = " );
    os.print(enable);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "deployed = " );
    os.print(deployed);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "runningStatus = " );
    os.print(runningStatus);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "peerRunningStatus = " );
    os.print(peerRunningStatus);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "sumRunningStatus = " );
    os.print(sumRunningStatus);
    os.println( "," );
    
	if( poExAttrList != null )
	{ 
	  for(ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print( "poExAttrList = " ); 
      // The nested list is printed at the deeper indent so that its closing brace lines up with
      // the field names.
      poExAttrList.print(os, indent+2);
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
    // print writes into an in-memory buffer, which becomes a String in the platform default
    // charset after the stream is closed.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
 }

}/*lint +esym(550, ii) */
