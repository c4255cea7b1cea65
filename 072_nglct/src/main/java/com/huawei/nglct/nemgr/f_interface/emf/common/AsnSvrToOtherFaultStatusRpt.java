/*
 * Holds a serial number and a status that are written to an Encoder and read from a Decoder as one
 * sequence, and can be printed as indented text. serialize and deserialize must handle the two
 * fields in the same order, because the decoder reads them by position.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrToOtherFaultStatusRpt implements FStruct
{
  public int ulSerialNo;
  public int ulStatus;

  public AsnSvrToOtherFaultStatusRpt ()
  {}

  public AsnSvrToOtherFaultStatusRpt (AsnSvrToOtherFaultStatusRpt arg)
  {
    ulSerialNo = arg.ulSerialNo;
    ulStatus = arg.ulStatus;
  }

  public void serialize (Encoder enc) throws FStruException
  {
    // The number returned here identifies the open sequence and is handed back to finishedBy to
    // close it.
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (ulSerialNo);
    enc.serializeInteger (ulStatus);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence ();
    ulSerialNo = dec.deserializeIntegerAsInt ();
    ulStatus = dec.deserializeIntegerAsInt ();
    dec.finishedBy (seq_nr);
  }

  /**
   * With indent 0, ulSerialNo 7 and ulStatus 1, this prints the two header lines, then "
   * ulSerialNo = 7,", then "  ulStatus = 1", then "}" with no trailing newline, so a caller that
   * nests this output supplies the line break.
   */
  public void print (PrintStream os, int indent)
  {
    os.println ("-- asn file name: AsnSvrToOtherFaultStatusRpt --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulSerialNo = ");
    os.print (ulSerialNo);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulStatus = ");
    os.print (ulStatus);
    os.println ();
    for (int ii = 0; ii < indent; ++ii)
      os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os)
  {
    print (os, 0);
  }
}
