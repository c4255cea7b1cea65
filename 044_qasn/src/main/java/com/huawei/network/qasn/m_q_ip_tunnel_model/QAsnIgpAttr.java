/*
 * Holds one set of tunnel attributes: six required integers and three optional fields. It converts
 * them to and from a sequence through the Encoder and Decoder, and can also dump them as indented
 * text. serialize writes the six integers in a fixed order, then each optional field that is
 * non-null under its own implicit context tag 0, 1 or 2. deserialize reads in exactly that order,
 * so a change to one method must be mirrored in the other. print builds the text form, and
 * toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIgpAttr implements FStruct
{
  //iShortcutType
  public int iShortcutType
  = -1;  // underlying type Ecoder::Integer

  //iAdvertiseEnable
  public int iAdvertiseEnable
  = -1;  // underlying type Ecoder::Integer


  //iAdvertiseHoldTime
  public int iAdvertiseHoldTime
  = -1;  // underlying type Ecoder::Integer

  //path type
  public int iPathType
  = -1;  // underlying type Ecoder::Integer

  //IGP metric type
  public int iIgpMetricType
  = -1;  // underlying type Ecoder::Integer

  //IGP metric value
  public int iIgpMetricValue
  = -1;  // underlying type Ecoder::Integer

  //poOperMask
  public Integer poOperMask  // optional
  = null;  // underlying type Ecoder::Integer

  //ExtAdvertiseHoldtime
  public byte[] poAdvertiseHoldTimeExt  // optional
  = null;  // Octet String

  //extend attr list
  public QAsnNVSList poExAttrList  // optional
  = null;  // QAsnNVSList
  public QAsnIgpAttr ()
	  {
	  }


	  /**
	   * Copies the other instance field by field. The Integer is immutable, so its reference is
	   * copied directly. The byte array gets a fresh copy, and the list goes through QAsnNVSList's
	   * copy constructor rather than sharing the reference. Passing a null argument throws
	   * NullPointerException on the first read.
	   */
	  public QAsnIgpAttr (  
	        final  QAsnIgpAttr  that )
	  {
	        this.iShortcutType =  that.iShortcutType;
	        this.iAdvertiseEnable=  that.iAdvertiseEnable;
	        this.iAdvertiseHoldTime=  that.iAdvertiseHoldTime;
	        this.iPathType=  that.iPathType;
	        this.iIgpMetricType=  that.iIgpMetricType;
	        this.iIgpMetricValue=  that.iIgpMetricValue;

	        if ( that.poOperMask != null ) 
			  {
	        	this. poOperMask = that.poOperMask;
			  }

	        if ( that.poAdvertiseHoldTimeExt != null ) 
			  {

	        	// A new array of the same length is filled so that later writes to the source
	        	// array do not show through in this copy.
	        	this.poAdvertiseHoldTimeExt = new byte[ that.poAdvertiseHoldTimeExt.length ];

	        	System.arraycopy( that.poAdvertiseHoldTimeExt, 0, this.poAdvertiseHoldTimeExt, 0, that.poAdvertiseHoldTimeExt.length );
			  }

	        if ( that.poExAttrList != null ) 
			  {

	        	this.poExAttrList = new QAsnNVSList(  that.poExAttrList );
			  }
	  }

	  public void serialize( final Encoder msgEncoder )
    throws FStruException {

    // The returned index marks the open sequence. Every field below is written inside it until
    // finishedBy closes it with the same index.
    int  nSequenceIndex_0
    = msgEncoder.serializeSequence();

    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer, not
    // as a large unsigned value.
    msgEncoder.serializeInteger( BigInteger.valueOf( this.iShortcutType) );// 0

    msgEncoder.serializeInteger( BigInteger.valueOf( this.iAdvertiseEnable ) );// 1

    msgEncoder.serializeInteger( BigInteger.valueOf( this.iAdvertiseHoldTime ) );// 2

    msgEncoder.serializeInteger( BigInteger.valueOf( this.iPathType ) );// 3

    msgEncoder.serializeInteger( BigInteger.valueOf( this.iIgpMetricType ) );// 4

    msgEncoder.serializeInteger( BigInteger.valueOf( this.iIgpMetricValue ) );// 5

    { // optional, context-specific tag 0
		if ( this.poOperMask != null ) {
		    // setNextImplicit comes right before the write it applies to. This makes the integer
		    // carry context tag 0 instead of its usual tag, which is the tag deserialize tests
		    // for.
		    msgEncoder.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		    msgEncoder.serializeInteger( BigInteger.valueOf( this.poOperMask.intValue() ) );// 6
		} // if
    } // optional

    { // optional, context-specific tag 1
		if ( this.poAdvertiseHoldTimeExt != null ) {
		    msgEncoder.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		    msgEncoder.serializeOctetString( this.poAdvertiseHoldTimeExt );// 7
		} // if
    } // optional

    { // optional, context-specific tag 2
		if ( this.poExAttrList != null ) {
		    msgEncoder.setNextImplicit( Encoder.buildTag( 2, 2 ) );

	    // The list encodes itself as a nested sequence of its own, under the tag just set.
	    this.poExAttrList.serialize( msgEncoder );// 8

		} // if
    } // optional
        msgEncoder.finishedBy( nSequenceIndex_0 );

  } // serialize

  public void deserialize( final Decoder msgDecoder )
    throws FStruException {

    // The reads must follow the same order as the writes in serialize, because the decoder moves
    // forward through the fields one at a time.
    int nSequenceIndex_1
    = msgDecoder.deserializeSequence();

    {
      BigInteger oSubIndex_2
      = msgDecoder.deserializeInteger();

      // A null result leaves the field at its previous value, which is -1 on a fresh object.
      // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
      if ( ( null != oSubIndex_2 ) ) {
        this.iShortcutType
        = oSubIndex_2.intValue();
      } // if
    }

    {
      BigInteger oSubIndex_3
      = msgDecoder.deserializeInteger();

      if ( ( null != oSubIndex_3 ) ) {
        this.iAdvertiseEnable
        = oSubIndex_3.intValue();
      } // if
    }

    {
      BigInteger oSubIndex_4
      = msgDecoder.deserializeInteger();

      if ( ( null != oSubIndex_4 ) ) {
        this.iAdvertiseHoldTime
        = oSubIndex_4.intValue();
      } // if
    }

    {
      BigInteger oSubIndex_5
      = msgDecoder.deserializeInteger();

      if ( ( null != oSubIndex_5 ) ) {
        this.iPathType
        = oSubIndex_5.intValue();
      } // if
    }

    {
      BigInteger oSubIndex_6
      = msgDecoder.deserializeInteger();

      if ( ( null != oSubIndex_6 ) ) {
        this.iIgpMetricType
        = oSubIndex_6.intValue();
      } // if
    }

    {
      BigInteger oSubIndex_7
      = msgDecoder.deserializeInteger();

      if ( ( null != oSubIndex_7 ) ) {
        this.iIgpMetricValue
        = oSubIndex_7.intValue();
      } // if
    }

    { // optional, context-specific tag 0
		// The field is read only when isNextOptional returns false for tag 0. Otherwise poOperMask
		// keeps its current value, which is null on a fresh object.
		if ( !msgDecoder.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
			// Setting 0 first means that a null integer from the decoder still leaves the field
			// non-null, holding 0.
			this.poOperMask = new Integer(0);
		    msgDecoder.setNextImplicit( Decoder.buildTag( 2, 0 ) );
	        BigInteger oSubIndex_8
	        = msgDecoder.deserializeInteger();

	        if ( ( null != oSubIndex_8 ) ) {
	          this.poOperMask
	          = oSubIndex_8.intValue();
	        } // if
		} // if
    } // optional

    { // optional, context-specific tag 1
		if ( !msgDecoder.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
		    msgDecoder.setNextImplicit( Decoder.buildTag( 2, 1 ) );

		this.poAdvertiseHoldTimeExt = msgDecoder.deserializeOctetString();

		} // if
    } // optional

    { // optional, context-specific tag 2
		if ( !msgDecoder.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
			// A fresh list is created and fills itself from the decoder, replacing any list this
			// object held before.
			this.poExAttrList = new QAsnNVSList();
		    msgDecoder.setNextImplicit( Decoder.buildTag( 2, 2 ) );
		    this.poExAttrList.deserialize( msgDecoder );
		} // if
    } // optional
    msgDecoder.finishedBy( nSequenceIndex_1 );

  } // deserialize

/**
 * Prints the header on the current line, then each field on its own line indented by indent+2
 * spaces and ending in a comma. Null optional fields are left out. The closing brace sits at
 * indent spaces with no newline. For example, indent 2 puts fields at 4 spaces and the brace at 2.
 */
public void print( PrintStream out, int indent )
{

    out.println("{ -- SEQUENCE --");

     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iShortcutType = " );
    out.print( this.iShortcutType);
    out.println(',' );
     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iAdvertiseEnable = " );
    out.print( this.iAdvertiseEnable );
    out.println(',' );
     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iAdvertiseHoldTime = " );
    out.print( this.iAdvertiseHoldTime );
    out.println(',' );
     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iPathType = " );
    out.print( this.iPathType );
    out.println(',' );
     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iIgpMetricType = " );
    out.print( this.iIgpMetricType );
    out.println(',' );
     for ( int i = 0; i < ( indent + 2 ); i++ )
        out.print( ' ' );
    out.print( "iIgpMetricValue = " );
    out.print( this.iIgpMetricValue );
    out.println(',' );
    if( this.poOperMask != null ) {
	     for ( int i = 0; i < ( indent + 2 ); i++ )
	        out.print( ' ' );
	    out.print( "poOperMask = " );
	    out.print( this.poOperMask.toString() );
	    out.println(',' );
    }
    if( this.poAdvertiseHoldTimeExt != null ) {
	     for ( int i = 0; i < ( indent + 2 ); i++ )
	        out.print( ' ' );
	    out.print( "poAdvertiseHoldTimeExt = " );
	    out.print( FStruFormat.convertToString( this.poAdvertiseHoldTimeExt ) );
	    out.println(',' );
    }
    if( this.poExAttrList != null ) {
	     for ( int i = 0; i < ( indent + 2 ); i++ )
	        out.print( ' ' );
	    out.print( "poExAttrList = " );
	    // The nested list is given indent+2 so that its items sit deeper. Its print ends after
	    // "}", so println finishes the line.
	    this.poExAttrList.print( out, indent + 2 );
	    out.println();
    }
    for ( int i = 0; i < indent; i++ )
    out.print( ' ' );
    out.print( '}' );

} // print

public void print( PrintStream out ) {
    print( out, 0 );

} // print

@Override
public String toString() {

    // close flushes the PrintStream into the buffer before it is read. buffer.toString decodes the
    // bytes with the platform default charset.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream( buffer );
    print( printStream );
    printStream.close();
    return buffer.toString();

} // toString

} // QAsnIgpAttr
