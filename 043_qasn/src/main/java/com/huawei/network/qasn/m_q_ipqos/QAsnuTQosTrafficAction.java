package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The class corresponding to the SEQUENCE type QAsnuTQosTrafficAction.
 */
public class QAsnuTQosTrafficAction  
		implements FStruct 
{
  /**
   * This field holds values of the QAsnuTQosTrafficAction field "iCosType".
   */
  public int  iCosType;
  /**
   * This field is a wrapper for the optional field "poiBindwidthLimit" in
   * QAsnuTQosTrafficAction.
   */
  public Integer poiBindwidthLimit;
  /**
   * This field is a wrapper for the optional field "poCarInfo" in
   * QAsnuTQosTrafficAction.
   */
  public QAsnuTQosCarInfo poCarInfo;
  /**
   * This field is a wrapper for the optional field "poiCarPolicyID" in
   * QAsnuTQosTrafficAction.
   */
  public BigInteger poiCarPolicyID;
  /**
   * This field is a wrapper for the optional field "postrCarPolicyName" in
   * QAsnuTQosTrafficAction.
   */
  public byte[]   postrCarPolicyName;
  /**
   * This field is a wrapper for the optional field "poiEgressBindwidthLimit" in
   * QAsnuTQosTrafficAction.
   */
  public Integer poiEgressBindwidthLimit;
  
  public QAsnuTQosTrafficAction( )
  {
	  // -1 marks iCosType as not yet set; serialize still writes it, since it is the one mandatory
	  // field.
	  iCosType = -1;
	  poiBindwidthLimit = null;
	  poCarInfo = null;
	  poiCarPolicyID = null;
	  postrCarPolicyName = null;
	  poiEgressBindwidthLimit = null;
  }
  
  /**
   * Fills the new QAsnuTQosTrafficAction object from the QAsnuTQosTrafficAction
   * object <CODE>a_QAsnuTQosTrafficAction</CODE>, copying the car info and the
   * policy name bytes.
   *
   * @param a_QAsnuTQosTrafficAction  The QAsnuTQosTrafficAction value to clone.
   */
  public QAsnuTQosTrafficAction( QAsnuTQosTrafficAction a_QAsnuTQosTrafficAction )
  {
	// Integer and BigInteger values are immutable, so sharing them is enough; only the car info
	// and the byte array get copies.
	iCosType = a_QAsnuTQosTrafficAction.iCosType;
    if ( a_QAsnuTQosTrafficAction.poiBindwidthLimit != null ) {
      this.poiBindwidthLimit = a_QAsnuTQosTrafficAction.poiBindwidthLimit;
    }
    if ( a_QAsnuTQosTrafficAction.poCarInfo != null ) {
      this.poCarInfo =
          new QAsnuTQosCarInfo( a_QAsnuTQosTrafficAction.poCarInfo );
    }
    if ( a_QAsnuTQosTrafficAction.poiCarPolicyID != null ) {
      this.poiCarPolicyID = a_QAsnuTQosTrafficAction.poiCarPolicyID;
    }
    if ( a_QAsnuTQosTrafficAction.postrCarPolicyName != null ) {
      this.postrCarPolicyName =
          new byte[a_QAsnuTQosTrafficAction.postrCarPolicyName.length];
      System.arraycopy( a_QAsnuTQosTrafficAction.postrCarPolicyName, 0,
          this.postrCarPolicyName, 0,
          a_QAsnuTQosTrafficAction.postrCarPolicyName.length );
    }
    if ( a_QAsnuTQosTrafficAction.poiEgressBindwidthLimit != null ) {
      this.poiEgressBindwidthLimit = a_QAsnuTQosTrafficAction.poiEgressBindwidthLimit;
    }
  }
 
  
  /**
   * Encodes the object through the specified encoder object. Optional fields
   * are written with implicit context tags 0 to 4 when they are set.
   *
   * @param enc     The encoder object to be used
   */
  public void serialize( Encoder enc )
    throws FStruException
  {
    int seqNr = enc.serializeSequence( );
    
    enc.serializeInteger( BigInteger.valueOf( iCosType ) ); 

    // Each optional field is written only when non-null, in ascending tag order 0 to 4;
    // deserialize checks for tags in the same order, so the two must change together.
    if ( poiBindwidthLimit != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      enc.serializeInteger( BigInteger.valueOf( poiBindwidthLimit.intValue( ) ) );
    }

    if ( poCarInfo != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      poCarInfo.serialize( enc );
    }
    
    if ( poiCarPolicyID != null ) {
      enc.setNextImplicit( Encoder.buildTag(
              2, 2 ) );
      enc.serializeInteger( poiCarPolicyID );
    }
    
    if ( postrCarPolicyName != null ) {
      enc.setNextImplicit( Encoder.buildTag(
              2, 3 ) );
      enc.serializeOctetString( postrCarPolicyName );
    }
    
    if ( poiEgressBindwidthLimit != null ) {
      enc.setNextImplicit( Encoder.buildTag(
              2, 4 ) );
      enc.serializeInteger( BigInteger.valueOf( poiEgressBindwidthLimit.intValue( ) ) );
    }
    
    enc.finishedBy( seqNr );
  }
  
  /**
   * Decodes the object from the specified decoder. Optional fields are read
   * only when their implicit context tag is next.
   *
   * @param dec     The decoder object to use for decoding
   */
  public void deserialize( Decoder dec )
    throws FStruException
  {
    BigInteger big = null;
    int seqNr = dec.deserializeSequence( );
    
    // A null result leaves iCosType at its earlier value, -1 for a newly built object.
    big = dec.deserializeInteger( );
    if( null != big )
    {
    	iCosType = big.intValue( );
    }
    
    // isNextOptional returns true when the tag is absent, so the body runs only when the field is
    // present.
    if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
      // Setting 0 first keeps the field non-null, and so marked present, even when the decoder
      // returns no value.
      poiBindwidthLimit = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      big = dec.deserializeInteger( );
      if( null != big )
      {
        poiBindwidthLimit = big.intValue( );
      }
    }
    
    // A field that is absent on the wire is not cleared, so decoding into a reused object can keep
    // an old value.
    if ( ! dec.isNextOptional( Decoder.buildTag(
        2, 1 ) ) ) {
      poCarInfo = new QAsnuTQosCarInfo( );
      dec.setNextImplicit( Decoder.buildTag(
          2, 1 ) );
      poCarInfo.deserialize( dec );
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 2 ) ) ) {
          dec.setNextImplicit( Decoder.buildTag(
              2, 2 ) );
          poiCarPolicyID = dec.deserializeInteger( );
    }
    
    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 3 ) ) ) {
          dec.setNextImplicit( Decoder.buildTag(
              2, 3 ) );
          postrCarPolicyName = dec.deserializeOctetString( );
    }
    
    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 4 ) ) ) {
      // As with tag 0, a present but empty value decodes as 0 rather than null.
      poiEgressBindwidthLimit = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
      big = dec.deserializeInteger( );
      if( null != big )
      {
    	  poiEgressBindwidthLimit = big.intValue( );
      }
    }
    dec.finishedBy( seqNr );
  }
  
  public void print( PrintStream os, int indent )
  {
    int i;
    os.println( "{ -- SEQUENCE --" );
    for( i = 0; i < indent + 2; i++ ){
       os.print( ' ' );
    }

    os.print( "iCosType = " );
    os.print( iCosType );
    // iCosType is always followed by a comma, even when no optional field follows it.
    os.println( ',' );  

    
    if ( poiBindwidthLimit != null ) {
      for( i = 0; i < indent + 2; i++ ){
         os.print( ' ' );
      }
      os.print( "poiBindwidthLimit = " );
      os.print( poiBindwidthLimit.toString( ) );
      os.println( ',' );
    }
    if ( poCarInfo != null ) {
      for( i = 0; i < indent + 2; i++ ){
         os.print( ' ' );
      }
      os.print( "poCarInfo = " );
      poCarInfo.print( os, indent + 2 );
      os.println( ',' );
    }
    
    if ( poiCarPolicyID != null ) {
       for( i = 0; i < indent + 2; i++ ){
          os.print( ' ' );
       }
       os.print( "poiCarPolicyID = " );
       os.print( poiCarPolicyID.toString( ) );
       os.println( ',' );
     }
    
    if ( postrCarPolicyName != null ) {
        for( i = 0; i < indent + 2; i++ ){
           os.print( ' ' );
        }
        os.print( "postrCarPolicyName = " );
        os.print( FStruFormat.convertToString(postrCarPolicyName) );
        os.println( ',' );
      }

    // The last field ends with a bare line break; if it is absent, the previous field's trailing
    // comma stays.
    if ( poiEgressBindwidthLimit != null ) {
        for( i = 0; i < indent + 2; i++ ){
           os.print( ' ' );
        }
        os.print( "poiEgressBindwidthLimit = " );
        os.print( poiEgressBindwidthLimit.toString( ) );
        os.println( );
      }
    
    for( i = 0; i < indent; i++ ){
       os.print( ' ' );
    }

    os.print( '}' );
  }
  
  public void print( PrintStream os )
  {
    print( os, 0 );
  }
  
  public String toString( )
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream( );
    PrintStream ps = new PrintStream( baos );
    
    print( ps );
    ps.close( );
    return baos.toString( );
  }
}
