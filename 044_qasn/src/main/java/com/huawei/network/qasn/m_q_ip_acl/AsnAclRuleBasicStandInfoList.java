/*
 * Holds an ordered list of AsnAclRuleBasicStandInfo records and encodes it as a sequence-of
 * through the same Encoder and Decoder, with each element writing and reading its own fields. The
 * class extends a raw Vector, so elements are cast on every pass, and any element of another type
 * causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleBasicStandInfoList extends Vector implements FStruct
{


  //////////////////////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////////////////////
  public AsnAclRuleBasicStandInfoList() { }

  /**
   * Shallow copy: the new list holds the same element objects as arg, in the same order, not
   * copies of them.
   */
  public AsnAclRuleBasicStandInfoList( AsnAclRuleBasicStandInfoList arg ) {
    AsnAclRuleBasicStandInfo tmp;
    Enumeration e = arg.elements();
    while( e.hasMoreElements() ) {
       tmp = (AsnAclRuleBasicStandInfo) e.nextElement();
       addElement( tmp );
    }
  }

  //////////////////////////////////////////////////////////////////////
  // serialize the content into the output stream
  //////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while( e.hasMoreElements() ) {
      ((AsnAclRuleBasicStandInfo) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }


  //////////////////////////////////////////////////////////////////////
  // deserialise the content from the input stream
  //////////////////////////////////////////////////////////////////////
  public void deserialize(Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();

    // The end check runs before each element, so an empty sequence adds nothing. Decoded elements
    // are appended after any the list already holds.
    do {
      if( dec.finishedBy(seq_of_nr) ) {
        break;
      }
      AsnAclRuleBasicStandInfo tmp = new AsnAclRuleBasicStandInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    } while( true );
  }


  //////////////////////////////////////////////////////////////////////
  // print the content of this message
  //////////////////////////////////////////////////////////////////////
    public void print(java.io.PrintStream os, int indent) {
      int ii;
      boolean nonePrinted = true;
      // A comma and newline separate the elements, and only the last one gets a plain newline. An
      // empty list prints the header line and then the closing brace at indent spaces.
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while( e.hasMoreElements() ) {
          if( !nonePrinted )
              os.println(',');
          nonePrinted = false;
          for( ii=0; ii < indent+2; ii++ )
              os.print(' ');
          ((AsnAclRuleBasicStandInfo)e.nextElement()).print(os, indent+2);
          if( !e.hasMoreElements() )
              os.println();
      }

      for( ii=0; ii < indent; ii++ )
          os.print(' ');
      os.print('}');
    }

    public void print(java.io.PrintStream os) {
      this.print( os, 0 );
    }

    public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      this.print( ps );
      ps.close();
      return baos.toString();
    }
}
