/*
 * Keeps an ordered Vector of responses and encodes them as a sequence-of, decoding them back in
 * wire order. serialize writes each member inside one sequence-of frame, and deserialize reads
 * members until the decoder reports that frame finished. print lists the members separated by
 * commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPInterfaceRspList extends java.util.Vector
  implements FStruct
{
  /*
   ** constructors
   */
    public QAsnGetIPInterfaceRspList() 
    { 
    } // default constructor
    /**
     * The Vector starts empty and members are appended in the source's order, so both lists hold
     * the same objects at the same positions.
     */
    public QAsnGetIPInterfaceRspList( QAsnGetIPInterfaceRspList arg ) 
    { 
        // elements are shared with arg, not copied
        QAsnGetIPInterfaceRsp tmpArg;
        for( java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            tmpArg = (QAsnGetIPInterfaceRsp)e.nextElement();
            addElement( tmpArg );
        }
    } // copy constructor

  public void 
  serialize( Encoder enc )
    throws FStruException
  {
      int seq_of_nr = enc.serializeSequenceOf();
      QAsnGetIPInterfaceRsp member;
      for( java.util.Enumeration e = elements();
           e.hasMoreElements(); )
      {
      // Each element must be a QAsnGetIPInterfaceRsp; any other type put into the raw Vector fails
      // this cast with a ClassCastException.
      member = (QAsnGetIPInterfaceRsp)e.nextElement();
      member.serialize( enc );
      }
      enc.finishedBy( seq_of_nr );
  } // serialize method
    
  public void
  deserialize( Decoder dec )
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test here, so an empty sequence-of yields no members; decoded members
    // are appended after any already held, since the Vector is not cleared first.
    while( ! dec.finishedBy( seq_of_nr ) )
    {
        QAsnGetIPInterfaceRsp tmp =
        new QAsnGetIPInterfaceRsp();
        tmp.deserialize( dec );
        addElement( tmp );
    }
  }
  public void 
    print( java.io.PrintStream os, int indent )
  {
     int ii;
     java.util.Enumeration e;
     QAsnGetIPInterfaceRsp member;
     boolean nonePrinted = true;
     os.println( "{ -- SEQUENCE OF --" );
     for( e = elements(); e.hasMoreElements(); )
     {
         // The comma goes before every member but the first and the newline after only the last,
         // so an empty list prints the header line followed directly by the closing brace.
         if( ! nonePrinted ){ os.println( ',' ); }
         nonePrinted = false;
         for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
         member = ( QAsnGetIPInterfaceRsp )e.nextElement();
         member.print( os, indent + 2 ); 
         if( ! e.hasMoreElements() ) { os.println(); }
     }
     for( ii = 0; ii < indent; ii++ ){ os.print( ' ' ); }
     os.print( '}' );
  }
  public void 
    print( java.io.PrintStream os )
  {
     print( os, 0 );
  }
  public String 
    toString()
  {
     java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
     java.io.PrintStream ps = new java.io.PrintStream( baos );
     this.print( ps );
     ps.close();
     return( baos.toString() );
  } // toString method
  /*
  ** no equal and not_equal operator is provided for sequenceof !
  */
} // QAsnGetIPInterfaceRspList class
