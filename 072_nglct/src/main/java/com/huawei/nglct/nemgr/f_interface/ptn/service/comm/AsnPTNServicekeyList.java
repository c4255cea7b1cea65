package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNServicekey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn PTN Service key List
 */
@Deprecated
public class AsnPTNServicekeyList extends Vector implements FStruct {
  /**
   * Create a default AsnPTNServicekeyList (through empty constructor)
   */
  public AsnPTNServicekeyList() {
  }

  /**
   * Create a copy of an AsnPTNServicekeyList object (through copy constructor)
   */
  public AsnPTNServicekeyList(AsnPTNServicekeyList arg) {
    // The copy is shallow: the new list holds the same element objects as the argument, so
    // changing an element through either list shows in both.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(e.nextElement());
    }
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link net.quarania.fstru.FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // The number returned by the encoder marks this SEQUENCE OF and must be handed back to
    // finishedBy to close it.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnPTNServicekey)(AsnPTNServicekey)e.nextElement()).serialize(enc);
    }
    // An empty list still writes an opened and closed SEQUENCE OF with no elements.
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link net.quarania.fstru.FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Elements are appended to whatever the list already holds, so decoding into a non-empty list
    // keeps the old entries in front.
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop runs until the decoder reports the end of this SEQUENCE OF; an empty sequence adds
    // nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnPTNServicekey tmp = new AsnPTNServicekey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Useful method to pretty printing the content in a stream
   * <br>Implements {@link net.quarania.fstru.FStruct#print(PrintStream,int)}
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before every element but the first, so the last element carries no trailing
      // comma.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      ((AsnPTNServicekey)(AsnPTNServicekey)e.nextElement()).print(os, indent + 2);
      // Only the last element is followed by a line break; with no elements the closing brace sits
      // on the opening line's next line.
      if (e.hasMoreElements() == false) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Useful method to pretty printing the content in a stream with no indentation
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Useful method to get a string representation of the object
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // Printing starts at indent 0, so the text begins with the opening brace and ends with the
    // closing brace without a newline.
    print(ps);
    ps.close();
    return baos.toString();
  }
}
