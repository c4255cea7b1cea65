/*
 * Holds a growable list of AsnDefaultSnmpPara records and maps it to a sequence-of. serialize has
 * each record write itself in list order between an opening call and a finish call that uses the
 * number returned on opening. deserialize reads records until the decoder reports the end of the
 * sequence. print lists the records one per line, separated by commas, inside braces.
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

public class AsnMapIfQueryDftParaRespSeqOf extends Vector implements FStruct
{
  public AsnMapIfQueryDftParaRespSeqOf() {
    super();
  }

  /**
   * Only element references are copied, so both lists share the same AsnDefaultSnmpPara objects;
   * every element must be of that type or the cast fails.
   */
  public AsnMapIfQueryDftParaRespSeqOf(AsnMapIfQueryDftParaRespSeqOf arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((AsnDefaultSnmpPara)e.nextElement());
    }
  }




  
	public void serialize(Encoder enc)
	throws FStruException
	{
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      ((AsnDefaultSnmpPara)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
	}


  public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
    // The end check comes before each record, so an empty sequence adds nothing; each record is
    // appended once fully read, after any elements the list already holds.
    for (AsnDefaultSnmpPara tmp = null; !dec.finishedBy(seq_of_nr);
        this.addElement(tmp))
    {
      tmp = new AsnDefaultSnmpPara();
      tmp.deserialize(dec);
    }
	}


  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // For two records at indent 0: the header line, two spaces and the first record, a comma and a
    // line break, two spaces and the second, a line break, then the closing brace. An empty list
    // gives only the header and the brace.
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      // print separator comma if needed
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      // print component
      for (int ii = 0; ii < indent+2; ii++) { os.print(' '); }
      ((AsnDefaultSnmpPara)e.nextElement()).print(os, indent+2);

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
