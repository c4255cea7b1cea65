/*
 * Holds a growable list of AsnSubmapTab records and maps it to a sequence-of on the wire.
 * serialize has each element write itself in list order between an opening call and a finish call.
 * deserialize keeps reading elements until the decoder reports that the sequence is finished.
 * print lays the elements out inside a brace block, one per line, separated by commas.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfLoadSubmapsAckSeqOf extends Vector implements FStruct
{
  public AsnMapIfLoadSubmapsAckSeqOf() {
    super();
  }

  /**
   * Copies element references, not the elements, so both lists share the same AsnSubmapTab
   * objects; every element of arg must be an AsnSubmapTab or the cast fails.
   */
  public AsnMapIfLoadSubmapsAckSeqOf(AsnMapIfLoadSubmapsAckSeqOf arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((AsnSubmapTab)e.nextElement());
    }
  }




  
	public void serialize(Encoder enc)
	throws FStruException
	{
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      ((AsnSubmapTab)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
	}


  public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing; each record is
    // appended only after it is fully read, after any elements the list already holds.
    for (AsnSubmapTab tmp = null; !dec.finishedBy(seq_of_nr);
        this.addElement(tmp))
    {
      tmp = new AsnSubmapTab();
      tmp.deserialize(dec);
    }
	}


  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // For two elements at indent 0 this prints: the header line, two spaces and the first element,
    // a comma and a line break, two spaces and the second element, a line break, then the closing
    // brace. An empty list prints only the header and the brace.
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      // print separator comma if needed
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      // print component
      for (int ii = 0; ii < indent+2; ii++) { os.print(' '); }
      ((AsnSubmapTab)e.nextElement()).print(os, indent+2);

      // set a line break
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
