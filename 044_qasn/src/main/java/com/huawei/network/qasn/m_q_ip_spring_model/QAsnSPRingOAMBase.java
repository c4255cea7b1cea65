/*
 * Holds six int settings, an optional mask and an optional extra-attribute list, and converts them
 * to and from one encoded sequence through the Encoder and Decoder. serialize writes the six ints
 * in fixed order, then writes each optional field only when it is non-null, under an implicit tag
 * built from (2, 0) or (2, 1). deserialize reads in the same order, so the two methods must change
 * together. print renders an indented text form, and toString captures that text.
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

public class QAsnSPRingOAMBase implements FStruct
{

  /* sequence of basic types */
  public int enable    =  -1; // QAsnSPRingOAMBase::enable
  /**
   * Each int starts at -1. deserialize leaves an int unchanged when the decoder returns null, so
   * on a fresh object that field stays -1.
   */
  public int frequency =  -1; // QAsnSPRingOAMBase::frequency
  public int mode      =  -1; // QAsnSPRingOAMBase::mode
  public int sf        =  -1; // QAsnSPRingOAMBase::sf
  public int sd        =  -1; // QAsnSPRingOAMBase::sd
  public int exp       =  -1; // QAsnSPRingOAMBase::exp
  /**
   * A boxed Integer lets null mean absent, which is distinct from 0. When it is null, serialize
   * writes nothing for it and print skips its line.
   */
  public Integer poOperMask = null; // QAsnSPRingOAMBase::poOperMask
  /* sequence of object types */
  public QAsnNVSList poExAttrList = null; // QAsnSPRingOAMBase::poExAttrList

  // QAsnSPRingOAMBase
  public QAsnSPRingOAMBase() { }

  // QAsnSPRingOAMBase
  public QAsnSPRingOAMBase(QAsnSPRingOAMBase arg)
  {
    enable = arg.enable; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::enable
    frequency = arg.frequency; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::frequency
    mode = arg.mode; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::mode
    sf = arg.sf; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::sf
    sd = arg.sd; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::sd
    exp = arg.exp; // QAsnSPRingOAMBase::QAsnSPRingOAMBase::exp
    // Integer is immutable, so sharing arg's reference is enough. When arg has no mask, this field
    // keeps its null default.
    if ( arg.poOperMask != null ){
      poOperMask = arg.poOperMask;
    }
    if ( arg.poExAttrList != null ){
      // Builds a new QAsnNVSList from arg's list through that class's copy constructor, so the two
      // objects do not hold the same list instance.
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  // serialize
  public void serialize( Encoder enc ) throws FStruException
  {
    // The number returned here names the open sequence. It must be passed to finishedBy after the
    // last field to close the sequence.
    int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf keeps the sign, so an unset field is written as the value -1 rather
		// than being skipped.
		enc.serializeInteger(BigInteger.valueOf(enable)); // QAsnSPRingOAMBase::serialize::enable
		enc.serializeInteger(BigInteger.valueOf(frequency)); // QAsnSPRingOAMBase::serialize::frequency
		enc.serializeInteger(BigInteger.valueOf(mode)); // QAsnSPRingOAMBase::serialize::mode
		enc.serializeInteger(BigInteger.valueOf(sf)); // QAsnSPRingOAMBase::serialize::sf
		enc.serializeInteger(BigInteger.valueOf(sd)); // QAsnSPRingOAMBase::serialize::sd
		enc.serializeInteger(BigInteger.valueOf(exp)); // QAsnSPRingOAMBase::serialize::exp
    if ( poOperMask != null )
    {
      // setNextImplicit applies to the next value written, so it must come directly before the
      // mask. deserialize looks for the same (2, 0) tag.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		  enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue())); // QAsnSPRingOAMBase::serialize::poOperMask
    }
    if ( poExAttrList != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		  poExAttrList.serialize(enc); // QAsnSPRingOAMBase::serialize::poExAttrList
    }

    enc.finishedBy( seq_nr );
  }

  // deserialize
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		// Values inside the int range pass through unchanged.
		java.math.BigInteger enableValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::enable
		if ( null != enableValue )
		{
			enable = enableValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::enable 
		java.math.BigInteger frequencyValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::frequency
		if ( null != frequencyValue )
		{
			frequency = frequencyValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::frequency 
		java.math.BigInteger modeValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::mode
		if ( null != modeValue )
		{
			mode = modeValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::mode 
		java.math.BigInteger sfValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::sf
		if ( null != sfValue )
		{
			sf = sfValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::sf 
		java.math.BigInteger sdValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::sd
		if ( null != sdValue )
		{
			sd = sdValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::sd 
		java.math.BigInteger expValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::exp
		if ( null != expValue )
		{
			exp = expValue.intValue();
 		} // QAsnSPRingOAMBase::deserialize::exp 
    // The mask is decoded only when isNextOptional returns false for tag (2, 0), the tag serialize
    // applies. This check must come after the six ints and before the list check, matching the
    // write order.
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      // Preset to 0 so that, if the decoder returns null for a present mask, the field still ends
      // up non-null with value 0.
      poOperMask = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
		  java.math.BigInteger poOperMaskValue = dec.deserializeInteger(); // QAsnSPRingOAMBase::deserialize::poOperMask
		  if ( null != poOperMaskValue )
		  {
			  poOperMask = poOperMaskValue.intValue();
 		  } // QAsnSPRingOAMBase::deserialize::poOperMask 
    }
    if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      // A fresh list replaces any earlier one before its deserialize reads from the decoder.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
		  poExAttrList.deserialize(dec); // QAsnSPRingOAMBase::deserialize::poExAttrList
    }

    // Closes the sequence opened at the top, using the number that deserializeSequence returned.
    dec.finishedBy( seq_nr );
  }

  // print
  public void print( PrintStream os, int indent )
  {
    // With indent 0 and default values, the output is the header line, six lines such as "  enable
    // = -1,", then "}" with no newline after it.
    os.println("{ -- SEQUENCE --");
		// The empty-bodied loop prints indent+2 spaces as its update step, and that indent goes
		// before each field line.
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("enable = "); os.print(enable); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("frequency = "); os.print(frequency); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("mode = "); os.print(mode); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("sf = "); os.print(sf); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("sd = "); os.print(sd); os.println(',');
		for (int ii=0; ii < indent+2; os.print(' '), ii++); os.print("exp = "); os.print(exp); os.println(',');
    if ( poOperMask != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poOperMask = " );
      os.print( poOperMask.toString() ); os.println( ',' );
    }
    if ( poExAttrList != null ){
      for ( int ii = 0; ii < indent + 2; os.print( ' ' ), ii++ ){}
      os.print( "poExAttrList = " );
      // The list line ends in a bare newline, while every other field line ends with a comma.
      poExAttrList.print( os, indent + 2 ); os.println();
    }

		 // The closing brace gets only the caller's indent and no newline, so the enclosing
		 // printer can append a comma or a newline after it.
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
    // Closing the PrintStream flushes it, so all printed text is in the buffer before toString
    // turns the bytes into a string with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }

};
