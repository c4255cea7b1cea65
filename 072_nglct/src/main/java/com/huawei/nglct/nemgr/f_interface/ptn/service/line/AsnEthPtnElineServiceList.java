/*
 * Keeps an ordered, untyped Vector of AsnEthPtnElineService entries and writes, reads and prints
 * them as one repeated sequence. Every element is cast to AsnEthPtnElineService, so an element of
 * any other type makes serialize, print or the copy constructor throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElineServiceList extends Vector implements FStruct
{
  public AsnEthPtnElineServiceList()
  {
  }

  /**
   * Adds arg's element objects themselves, so both lists share the same entries.
   */
  public AsnEthPtnElineServiceList(AsnEthPtnElineServiceList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((AsnEthPtnElineService)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();)
      ((AsnEthPtnElineService)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads entries until the decoder reports the end of the sequence opened above, and appends
    // each one after any entries the list already holds.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnEthPtnElineService tmp = new AsnEthPtnElineService();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();) {
      // A comma goes before every entry but the first, and a newline follows only the last, so an
      // empty list prints just the header line and then the closing brace.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
      ((AsnEthPtnElineService)e.nextElement()).print(os, (indent + 2));
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
