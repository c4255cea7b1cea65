/*
 * Keeps an ordered list of QAsnIgpAttr objects in the Vector it extends and encodes them as a
 * sequence-of. serialize writes each element in order between serializeSequenceOf and finishedBy.
 * deserialize decodes elements until finishedBy reports the end of the sequence. print and
 * toString give the same indented text form as the element class.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIgpAttrList extends Vector implements FStruct
{
public QAsnIgpAttrList()
{
}


/**
 * Each element is cast to QAsnIgpAttr, so a source list holding any other type fails with
 * ClassCastException partway through the copy.
 */
public QAsnIgpAttrList (  
        final  QAsnIgpAttrList  that )
  {

     final Enumeration poIter
      = that.elements();

     // elements are shared with the source list, not copied
     while ( poIter.hasMoreElements() ) {

       addElement( (QAsnIgpAttr)
                 poIter.nextElement() );

     } // while
  }

public void serialize( final Encoder msgEncoder )
  throws FStruException {

  int nSequenceOfIndex_0
    = msgEncoder.serializeSequenceOf();

  final Enumeration poIter
    = elements();

  while ( poIter.hasMoreElements() ) {

    ( (QAsnIgpAttr) poIter.nextElement()
        ).serialize( msgEncoder );// 0
  } // while
  // An empty list still writes an opening and closing sequence-of with nothing inside.
  msgEncoder.finishedBy( nSequenceOfIndex_0 );

} // serialize

public void deserialize( final Decoder msgDecoder )
  throws FStruException {

  int nSequenceOfIndex_1
    = msgDecoder.deserializeSequenceOf();

  // finishedBy is both the end test and the close, so an empty sequence adds nothing. The list is
  // not cleared first, so decoded elements are added after any it already holds.
  while ( !msgDecoder.finishedBy( nSequenceOfIndex_1 ) ) {

    QAsnIgpAttr poOne
    = new QAsnIgpAttr();

    poOne.deserialize( msgDecoder );
    addElement( poOne );

  } // while
} // deserialize

public void print( PrintStream out, int indent ) {

    boolean bFirst = true;

    // Between elements the comma goes at the end of the previous line, and the last element gets a
    // newline so "}" starts on its own line. An empty list prints the header, then indent spaces
    // and "}".
    out.println("{ -- SEQUENCE OF --");
    //print List Structure
    final Enumeration poIter = elements();
    while ( poIter.hasMoreElements() ) {
      if ( !bFirst ) {
        // not first item, separate from the previous one with ','
        out.println( ',' );
      } // if
      bFirst = false;
      for ( int i = 0; i < ( indent + 2 ); i++ ) {
          out.print( ' ' );
      } // for
      // call print helper method
      ( (QAsnIgpAttr) poIter.nextElement() )
        .print( out, indent + 2 );
      if ( !poIter.hasMoreElements() ) {
        // print a enter, to have the '}'
        // aligned
        out.println();
      } // if
    } // while
    for ( int i = 0; i < indent; i++ )
      out.print( ' ' );
    out.print( '}' );

} // print

public void print( PrintStream out ) {

    print( out, 0 );

} // print

@Override
public String toString() {

    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream( buffer );
    print( printStream );
    printStream.close();
    return buffer.toString();

} // toString

} // QAsnIgpAttrList
