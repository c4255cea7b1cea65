/*
 * Keeps an ordered list of QAsnChannelHop elements on a raw Vector and encodes it as a SEQUENCE
 * OF. Each element is written and read through its own serialize and deserialize. Elements are
 * cast to QAsnChannelHop during copy, serialize and print, so an object of another type added
 * through the inherited Vector methods makes those calls fail with ClassCastException.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 通道跳List ASN结构
 * 
 *  
 */
public class QAsnChannelHopList extends Vector implements FStruct
{
    
/**
 * 
 *  Default constructor
 * 
 */
  public QAsnChannelHopList()
    {
    }
  
/**
 * 
 *  Copy-Constructor
 *
 * @param p_source: the source
 * 
 */
  public QAsnChannelHopList( QAsnChannelHopList p_source )
    {
      Enumeration       th;
      QAsnChannelHop       tmp;
      
      // This is a shallow copy: the new list holds the same QAsnChannelHop objects as p_source, so
      // a change made to a hop through one list shows in the other.
      for ( th = p_source.elements(); th.hasMoreElements(); )
        {
          tmp =  (QAsnChannelHop) th.nextElement();
          this.addElement(tmp);
        }
    }
  
/**
 * 
 *  serialize
 *
 * @param p_encoder   the encoder
 * 
 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
 */
  public void serialize(Encoder p_encoder) throws FStruException
    {
      int seq_of_nr;
      Enumeration       th;
      QAsnChannelHop       tmp;

      // Elements are written in Vector order. An empty list yields just the opening and closing of
      // the SEQUENCE OF.
      seq_of_nr = p_encoder.serializeSequenceOf();
      
      for ( th = elements(); th.hasMoreElements(); )
        {
          tmp =  (QAsnChannelHop) th.nextElement();
          tmp.serialize(p_encoder);
        }

      p_encoder.finishedBy(seq_of_nr);
    }
  

/**
 * 
 *  deserialize
 *
 * @param p_decoder   the decoder
 * 
 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
 */
  public void deserialize(Decoder p_decoder) throws FStruException
    {
      int seq_of_nr;
      QAsnChannelHop tmp;

      seq_of_nr = p_decoder.deserializeSequenceOf();
      // finishedBy is tested before each element, so an empty SEQUENCE OF adds nothing. Decoded
      // hops are appended after any elements already present, because the list is not cleared
      // first.
      while ( p_decoder.finishedBy(seq_of_nr) == false )
        {
          tmp = new QAsnChannelHop();
          tmp.deserialize(p_decoder);
          addElement(tmp);
        }

    }
  

/**
 * 
 *  print
 *
 * @param p_pstream  the pstream
 * @param p_indent   the indent
 * 
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
 */
  public void print(PrintStream p_pstream, int p_indent)
    {
      boolean           nonePrinted;
      Enumeration       th;
      QAsnChannelHop         rc;
      
      nonePrinted = true;
      
      p_pstream.println("{ -- SEQUENCE OF --");
      for ( th = elements(); th.hasMoreElements(); )
        {
          // nonePrinted suppresses the separator before the first element, so commas appear only
          // between elements, and a newline follows the last one. For example, two hops print the
          // header, hop, comma, hop, newline, brace, and an empty list prints the header directly
          // followed by the brace.
          if ( nonePrinted == false )
            p_pstream.println(',');
          nonePrinted = false;
          
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          rc = (QAsnChannelHop) th.nextElement();
          // The element's fields are printed two spaces deeper than this list's own indent.
          rc.print(p_pstream, p_indent+2);
          if ( th.hasMoreElements() == false )
            {
              p_pstream.println();
            }
        }

      for (int ii=0; ii<p_indent; ii++) p_pstream.print(' ');
      p_pstream.print('}');
    }
  

/**
 * 
 *  print
 *
 * @param p_pstream  the pstream
 * 
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
 */
  public void print(PrintStream p_pstream)
    {
      print(p_pstream, 0);
    }
  

/**
 * 
 *  toString
 *
 * @return the to string
 * 
 */
  public String toString()
    {
      ByteArrayOutputStream tmpBos;
      PrintStream tmpOut;
      tmpBos = new ByteArrayOutputStream();
      tmpOut = new PrintStream(tmpBos);
      print(tmpOut);
      tmpOut.close();
      
      return tmpBos.toString();
    }
  
}
