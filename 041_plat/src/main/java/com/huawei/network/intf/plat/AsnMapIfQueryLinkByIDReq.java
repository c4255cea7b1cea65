/*
 * Holds a growable list of byte arrays and maps it to a sequence-of octet strings. serialize
 * writes each array in list order between an opening call and a finish call. deserialize reads
 * octet strings until the decoder reports that the sequence is finished. print renders each array
 * through FStruFormat, one per line, separated by commas, inside braces.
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
import net.quarania.util.FStruFormat;

public class AsnMapIfQueryLinkByIDReq extends Vector implements FStruct
{
  public AsnMapIfQueryLinkByIDReq() {
    super();
  }

  /**
   * Copies the array references only, so both lists share the same byte arrays, and every element
   * must be a byte[].
   */
  public AsnMapIfQueryLinkByIDReq(AsnMapIfQueryLinkByIDReq arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((byte[])e.nextElement());
    }
  }




  
	public void serialize(Encoder enc)
	throws FStruException
	{
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      enc.serializeOctetString(((byte[])e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
	}


  public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
    // Each octet string is read straight from the decoder and appended, with the end checked
    // first, so an empty sequence leaves the list unchanged and new strings follow any already
    // held.
    for (byte[] tmp = null; !dec.finishedBy(seq_of_nr);
        this.addElement(tmp))
    {
      tmp = dec.deserializeOctetString();
    }
	}


  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      // print separator comma if needed
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      // print component
      for (int ii = 0; ii < indent+2; ii++) { os.print(' '); }
      // With two arrays at indent 0, the output is the header line, two spaces and the first
      // string, a comma and a line break, two spaces and the second, a line break, then the
      // closing brace.
      os.print(FStruFormat.convertToString(((byte[])e.nextElement())));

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
