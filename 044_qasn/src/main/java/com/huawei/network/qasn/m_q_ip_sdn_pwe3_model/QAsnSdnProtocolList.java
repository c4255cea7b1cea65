/*
 * A Vector of QAsnSdnProtocol elements that encodes as a sequence-of, with each element writing
 * and reading itself in list order. Elements are cast on the way out, so any other type stored in
 * the Vector makes serialize, print and the copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnProtocolList
  extends Vector implements FStruct
{
  public QAsnSdnProtocolList()
    { super(); }
  
  /**
   * Copies the element references only, so both lists share the same QAsnSdnProtocol objects.
   */
  public QAsnSdnProtocolList( QAsnSdnProtocolList arg )
  {
    super();
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
      this.addElement((QAsnSdnProtocol) e.nextElement() );
  }
  
  public void serialize( Encoder enc )
    throws FStruException
  {
    int  seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while ( e.hasMoreElements() )
      ((QAsnSdnProtocol) e.nextElement() ).serialize( enc );
    enc.finishedBy( seq_of_nr );
  }
  
  public void deserialize( Decoder dec )
    throws FStruException
  {
    int  seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves here as the loop test: elements are read until it reports that the
    // sequence-of is done. Each new element is appended after any elements already in the list.
    while ( !dec.finishedBy( seq_of_nr ) )
    {
      QAsnSdnProtocol tmp = new QAsnSdnProtocol();
      tmp.deserialize( dec );
      this.addElement( tmp );
    }
  }
  
  /**
   * An empty list prints only the header line and the closing brace. With elements, a comma and a
   * newline go between them, and a newline follows the last one.
   */
  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      if( !nonePrinted )
        os.println( ',' );
      nonePrinted = false;
      
      for( int ii = 0; ii < indent + 2 ; ii++ )
        os.print( ' ' );
      ((QAsnSdnProtocol) e.nextElement() ).print( os, indent + 2 );
      
      if( !e.hasMoreElements() )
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
