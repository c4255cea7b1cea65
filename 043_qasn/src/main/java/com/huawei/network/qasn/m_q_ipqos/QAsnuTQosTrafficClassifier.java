package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Every field is written and read in a fixed order with no optional parts, so serialize and
 * deserialize must list them in the same order.
 */
public class QAsnuTQosTrafficClassifier  
		implements FStruct 
{
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "id".
   */
  public BigInteger   id;
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "iAction".
   */
  public int  iAction;
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "iRuleRelation".
   */
  public int  iRuleRelation;
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "strRuleInfo".
   */
  public byte[]   strRuleInfo;
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "iOrder".
   */
  public BigInteger   iOrder;
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "oTrafficAction".
   */
  public QAsnuTQosTrafficAction   oTrafficAction;  
  /**
   * This field holds values of the QAsnuTQosTrafficClassifier field "errCode".
   */
  public QAsnSingleReturn  errCode;
  
  public QAsnuTQosTrafficClassifier( )
  {
	  // -1 marks these ints as not yet set. id, strRuleInfo and iOrder stay null until assigned or
	  // decoded.
	  iAction = -1;
	  iRuleRelation = -1;
	  // The nested objects are created up front because deserialize decodes into them in place.
	  oTrafficAction = new QAsnuTQosTrafficAction( );
	  errCode = new QAsnSingleReturn( );
  }
  
  /**
   * Fills the new QAsnuTQosTrafficClassifier object from the QAsnuTQosTrafficClassifier
   * object <CODE>a_QAsnuTQosTrafficClassifier</CODE>, copying the rule info bytes,
   * the traffic action and the error code.
   *
   * @param a_QAsnuTQosTrafficClassifier  The QAsnuTQosTrafficClassifier value to clone.
   */
  public QAsnuTQosTrafficClassifier( QAsnuTQosTrafficClassifier a_QAsnuTQosTrafficClassifier )
  {
    this.id = a_QAsnuTQosTrafficClassifier.id;
    this.iAction = a_QAsnuTQosTrafficClassifier.iAction;
    this.iRuleRelation = a_QAsnuTQosTrafficClassifier.iRuleRelation;
    // strRuleInfo, oTrafficAction and errCode of the source must be non-null here, because the
    // copy dereferences each one.
    this.strRuleInfo = new byte[a_QAsnuTQosTrafficClassifier.strRuleInfo.length];
    System.arraycopy( a_QAsnuTQosTrafficClassifier.strRuleInfo, 0,
          this.strRuleInfo, 0, a_QAsnuTQosTrafficClassifier.strRuleInfo.length );
    this.iOrder = a_QAsnuTQosTrafficClassifier.iOrder;
    this.oTrafficAction = new QAsnuTQosTrafficAction( a_QAsnuTQosTrafficClassifier.oTrafficAction );
    this.errCode = new QAsnSingleReturn( a_QAsnuTQosTrafficClassifier.errCode );
  }
  
  /**
   * Encodes the object through the specified encoder object.
   *
   * @param enc     The encoder object to be used
   */
  public void serialize( Encoder enc )
    throws FStruException
  {
    int seqNr = enc.serializeSequence( );
    
    enc.serializeInteger( id ); 
    // The int fields are widened to BigInteger, so the -1 default is encoded as -1.
    enc.serializeInteger( BigInteger.valueOf(iAction) );
    enc.serializeInteger( BigInteger.valueOf(iRuleRelation) );
    enc.serializeOctetString( strRuleInfo );
    enc.serializeInteger( iOrder ); 
    oTrafficAction.serialize( enc );
    errCode.serialize( enc );

    enc.finishedBy( seqNr );
  }
  
  /**
   * Decodes the object from the specified decoder.
   *
   * @param dec     The decoder object to use for decoding
   */
  public void deserialize( Decoder dec )
    throws FStruException
  {
	BigInteger big = null;
    int seqNr = dec.deserializeSequence( );

    id = dec.deserializeInteger( );
    
    // A null result leaves iAction at its earlier value, -1 for a newly built object; the same
    // holds for iRuleRelation below.
    big = dec.deserializeInteger( );
    if( null != big )
    {
    	iAction = big.intValue( );
    }
    
    big = dec.deserializeInteger( );
    if( null != big )
    {
    	iRuleRelation = big.intValue( );
    }
    
    strRuleInfo = dec.deserializeOctetString( );
    iOrder = dec.deserializeInteger( );
    oTrafficAction.deserialize( dec );
    errCode.deserialize( dec );

    dec.finishedBy( seqNr );
  }
  
  public void print( PrintStream os, int indent )
  {
    int i;
    os.println( "{ -- SEQUENCE --" );
    for( i = 0; i < indent + 2; i++ ){
       os.print( ' ' );
    }
    os.print( "id = " );
    // print needs id, strRuleInfo and iOrder to be set; with the defaults from the no-argument
    // constructor they are null.
    os.print( id.toString( ) );
    os.println( ',' );
    for( i = 0; i < indent + 2; i++ ){
       os.print( ' ' );
    }
    os.print( "iAction = " );
    os.print( iAction );
    os.println( ',' );
    
    for( i = 0; i < indent + 2; i++ ){
        os.print( ' ' );
     }
     os.print( "iRuleRelation = " );
     os.print( iRuleRelation );
     os.println( ',' );

    for( i = 0; i < indent + 2; i++ ){
       os.print( ' ' );
    }
    os.print( "strRuleInfo = " );
    os.print( FStruFormat.convertToString(strRuleInfo) );
    os.println( ',' );
    
    for( i = 0; i < indent + 2; i++ ){
        os.print( ' ' );
     }
     os.print( "iOrder = " );
     os.print( iOrder.toString( ) );
     os.println( ',' );
     
    
    for( i = 0; i < indent + 2; i++ ){
       os.print( ' ' );
    }
    os.print( "oTrafficAction = " );
    oTrafficAction.print( os, indent + 2 );
    os.println(',');
    
    for( i = 0; i < indent + 2; i++ ){
        os.print( ' ' );
     }
     os.print( "errCode = " );
     errCode.print( os, indent + 2 );
     os.println( );
     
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
