/*
 * Holds an ordered list of the record objects and encodes it as a SEQUENCE OF, with each element
 * written and read by the record class's own serialize and deserialize. It also prints the list as
 * a brace-delimited block through print and toString.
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

public class AsnAclRuleAdvStandInfoList extends Vector implements FStruct
{
  public AsnAclRuleAdvStandInfoList()
  {
  }

  /**
   * Adds the same element references that arg holds, so both lists share their records. An element
   * of any other type throws ClassCastException.
   */
  public AsnAclRuleAdvStandInfoList( AsnAclRuleAdvStandInfoList arg )
  {
	Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      this.addElement( (AsnAclRuleAdvStandInfo)e.nextElement() );
    }
  }

  /**
   * Writes the elements in list order inside one SEQUENCE OF; an empty list writes an empty
   * sequence.
   */
  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
      ((AsnAclRuleAdvStandInfo)e.nextElement()).serialize( enc );
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to any elements already present, reading records until finishedBy reports that the
   * sequence has ended. An empty input sequence adds nothing.
   */
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    while( dec.finishedBy(seq_of_nr) == false )
    {
      AsnAclRuleAdvStandInfo tmp = new AsnAclRuleAdvStandInfo();
      tmp.deserialize( dec );
      this.addElement( tmp );
    }
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      if (nonePrinted==false) os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((AsnAclRuleAdvStandInfo)e.nextElement()).print(os, indent + 2);
      if (e.hasMoreElements()==false) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os )
  {
    this.print( os, 0 );
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}
