/*
 * Keeps master members in order in a typed ArrayList and writes them as one sequence-of, each
 * member as a nested sequence. deserialize keeps decoding members until the decoder reports the
 * sequence-of has ended; print lists them separated by commas.
 */
package com.huawei.nglct.webtrans.nce.sdb.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNSdbMasterMemberList
extends ArrayList<AsnMWSDNSdbMasterMember>
implements FStruct
{
  public AsnMWSDNSdbMasterMemberList() {}
  
  /**
   * Copies element references from any collection of master members, so the new list shares its
   * member objects with the source.
   */
  public AsnMWSDNSdbMasterMemberList(Collection<AsnMWSDNSdbMasterMember> arg)
  {
    Iterator e = arg.iterator();
    while (e.hasNext()) {
      add((AsnMWSDNSdbMasterMember)e.next());
    }
  }
  
  /**
   * Same shallow copy for a list argument; both constructors match an argument of this type, and
   * Java picks this more specific one for it.
   */
  public AsnMWSDNSdbMasterMemberList(AsnMWSDNSdbMasterMemberList arg)
  {
    Iterator e = arg.iterator();
    while (e.hasNext()) {
      add((AsnMWSDNSdbMasterMember)e.next());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Iterator e = iterator();
    while (e.hasNext()) {
      ((AsnMWSDNSdbMasterMember)e.next()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // No count is read first; an empty sequence-of stops the loop at once.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnMWSDNSdbMasterMember tmp = new AsnMWSDNSdbMasterMember();
      tmp.deserialize(dec);
      add(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Iterator e = iterator();
    while (e.hasNext())
    {
      // The comma for the previous entry is printed only once another entry follows, so the last
      // entry has none.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnMWSDNSdbMasterMember)e.next()).print(os, indent + 2);
      // After the last entry the loop ends here; hasNext would also end it.
      if (!e.hasNext()) {
        break;
      }
    }
    // Printed even for an empty list, so an empty list shows the header, a blank line and then the
    // indented brace.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
