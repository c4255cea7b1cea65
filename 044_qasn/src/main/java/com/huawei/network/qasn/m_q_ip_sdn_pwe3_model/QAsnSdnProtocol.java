/*
 * Pairs a required integer list with an optional QAsnSdnBgpInfo and encodes them as one sequence:
 * the list first with no tag, then the nested record under implicit tag (2, 0). Each part encodes,
 * decodes and prints itself, while this class only orders the calls and sets the tag. deserialize
 * must therefore read the parts in the same order that serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnProtocol implements FStruct
{
  /**
   * Never null on a new object, so serialize, deserialize and print call it without a check; the
   * copy constructor gives the copy its own list built from arg's list.
   */
  public       QAsnIntList
          iProType = new QAsnIntList();
  
  public      QAsnSdnBgpInfo  // IMPLICIT [2] 0
          poBgpInfo = null;
  
  
  public QAsnSdnProtocol()
  {
    poBgpInfo = null ;
  }
  
  public QAsnSdnProtocol( QAsnSdnProtocol arg )
  {
    this.iProType = new QAsnIntList( arg.iProType );
    // The nested record is copied through its own copy constructor rather than shared with arg.
    if( arg.poBgpInfo != null )
      this.poBgpInfo = new QAsnSdnBgpInfo( arg.poBgpInfo );
  }
  
  public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.iProType.serialize( enc );
    
    if( poBgpInfo != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      poBgpInfo.serialize( enc );
    }
    enc.finishedBy( seq_nr );
  }
  
  public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.iProType.deserialize( dec );
    
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      // A fresh object is created before its tag is set, so nothing from an earlier poBgpInfo is
      // carried into the decoded one.
      poBgpInfo = new QAsnSdnBgpInfo( );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      poBgpInfo.deserialize( dec );
    }
    dec.finishedBy( seq_nr );
  }
  
  public void print( PrintStream os, int indent )
  {
    os.println("{ -- SEQUENCE --");
    
    for( int ii = 0; ii < indent + 2 ; ii++ ) 
      os.print( ' ' );
    os.print("iProType = ");
    // Nested parts print with indent + 2, so their closing brace lines up under this field's name.
    this.iProType.print( os, indent + 2 );
    os.println( ',' );
    
    if( poBgpInfo != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poBgpInfo = ");
      poBgpInfo.print( os, indent + 2 );
      os.println();
    }
    
    for( int ii = 0; ii < indent ; ii++ ) 
      os.print( ' ' );
    os.print( '}' );
  }
  
  public void print(PrintStream os) {
    print( os, 0 );
  }
  
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
