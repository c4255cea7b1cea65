/*
 * A Vector of syslog server entries that encodes as a sequence-of: serialize writes each entry in
 * list order between serializeSequenceOf and finishedBy, and deserialize appends entries until the
 * decoder reports the end. Each element is cast to AsnSyslogServerInfo, so any other object in the
 * list fails with ClassCastException when it is copied, serialized or printed.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
@Deprecated
public class AsnGetSyslogServerInfoRspSeqOf
    extends Vector
    implements FStruct
{
  //----------------------------------------

  // CONSTRUCTORS

  public AsnGetSyslogServerInfoRspSeqOf () {
    /* empty */
  }

  /**
   * This is a shallow copy: the same entry objects are added to the new list.
   */
  public AsnGetSyslogServerInfoRspSeqOf (AsnGetSyslogServerInfoRspSeqOf arg) {
    for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
      addElement((AsnSyslogServerInfo)e.nextElement());
    }
  }

  //----------------------------------------

  // METHODS

  // Serializers and deserializer

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements() ; e.hasMoreElements() ;) {
      ((AsnSyslogServerInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each entry is read, so an empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnSyslogServerInfo tmp = new AsnSyslogServerInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  // Printer

  public void print (PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetSyslogServerInfoRspSeqOf --");
    boolean first = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    // A comma ends every entry line except the last, which gets a plain newline. With two entries,
    // the output is A and a comma, then B, then the brace.
    for (Enumeration e = elements() ; e.hasMoreElements() ; first = false) {
      if (!first) os.println(',');
      for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
      ((AsnSyslogServerInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii = 0 ; ii < indent ; ++ii) os.print(' ');
    os.print('}');
  }
  
  public void print (PrintStream os) {
    print(os, 0);
  }
}
