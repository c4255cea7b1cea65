/*
 * Holds a growable list of AsnDefaultSnmpParaKey entries, the optional list inside
 * AsnMapIfQueryDftParaReq, and maps it to a sequence-of. serialize has each entry write itself in
 * list order between an opening call and a finish call. deserialize reads entries until the
 * decoder says the sequence is finished. print shows the entries one per line, separated by
 * commas, inside braces.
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

public class AsnMapIfQueryDftParaReqSeqOf extends Vector implements FStruct
{
  public AsnMapIfQueryDftParaReqSeqOf() {
    super();
  }

  /**
   * Only element references are copied, so both lists share the same key objects; an element of
   * any other type fails the cast.
   */
  public AsnMapIfQueryDftParaReqSeqOf(AsnMapIfQueryDftParaReqSeqOf arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((AsnDefaultSnmpParaKey)e.nextElement());
    }
  }




  
	public void serialize(Encoder enc)
	throws FStruException
	{
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      ((AsnDefaultSnmpParaKey)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
	}


  public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each entry, so an empty sequence adds nothing; entries are
    // appended after any already in the list, each one only once it has been fully read.
    for (AsnDefaultSnmpParaKey tmp = null; !dec.finishedBy(seq_of_nr);
        this.addElement(tmp))
    {
      tmp = new AsnDefaultSnmpParaKey();
      tmp.deserialize(dec);
    }
	}


  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // For two entries at indent 0: the header line, two spaces and entry one, a comma and a line
    // break, two spaces and entry two, a line break, then the closing brace. An empty list gives
    // only the header and the brace.
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      // print separator comma if needed
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      // print component
      for (int ii = 0; ii < indent+2; ii++) { os.print(' '); }
      ((AsnDefaultSnmpParaKey)e.nextElement()).print(os, indent+2);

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
