/*
 * Models a loopback instance as an integer ID and a byte-string address, with an optional bitmask
 * and an optional nested error record, and encodes, decodes, copies and prints it with the fstru
 * library. serialize and deserialize handle the fields in the same order. Each optional field uses
 * its own tag number on both sides: 0 for the mask and 1 for the error record. Absent optional
 * fields are null and are neither written nor printed.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* CLASS DECLARATION
  LOOPBACK_ID: ID of the loopback instance
  LOOPBACK_IP: loopback IP address
  OPER_MASK: bitmask indicated which Field is succcessfully executed.
  OPER_RESULT: error code for a failed operation
*/
public class QAsnSdnLoopbackIP implements FStruct
{
  public BigInteger /* INTEGER */ iLoopbackID; // -- mandatory --
  public byte[] /* STRING */ strLoopbackIP; // -- mandatory --
  public BigInteger /* BITMASK */ poOperMask = null; // -- optional --
  public QAsnErrInfoReturn poOperResult = null; // -- optional --

  public QAsnSdnLoopbackIP()
  {
  } // end of constructor

  // copy constructor
  public QAsnSdnLoopbackIP(QAsnSdnLoopbackIP arg)
  {
    this.iLoopbackID = arg.iLoopbackID;
    // There is no null check: a null strLoopbackIP in arg throws NullPointerException. The array
    // is copied, so the two objects do not share it.
    this.strLoopbackIP = new byte[arg.strLoopbackIP.length];
    System.arraycopy(arg.strLoopbackIP, 0, this.strLoopbackIP, 0, arg.strLoopbackIP.length);
    // The mask is an immutable BigInteger and is shared as is. The error record instead gets a new
    // QAsnErrInfoReturn built from arg's record by its copy constructor.
    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
    if (arg.poOperResult != null) {
      this.poOperResult = new QAsnErrInfoReturn(arg.poOperResult);
    }
  } // end of copy-constructor

  public void serialize(Encoder enc) throws FStruException
  {
    int /* size_t */    seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(iLoopbackID);
    enc.serializeOctetString(strLoopbackIP);
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poOperMask);
    }
    if (poOperResult != null) {
      // The nested record is written by its own serialize immediately after tag 1 is set, with no
      // other write in between.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poOperResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  } // end of serialization routine

  public void deserialize(Decoder dec) throws FStruException
  {
    int       /* size_t */    seq_nr;
    seq_nr = dec.deserializeSequence();
    this.iLoopbackID = dec.deserializeInteger();
    this.strLoopbackIP = dec.deserializeOctetString();
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOperMask = dec.deserializeInteger();
    }
    if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // The record is created first and then filled by its own deserialize. setNextImplicit must
      // stay immediately before that call to mirror serialize.
      this.poOperResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poOperResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  } // end of deserialization routine

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iLoopbackID = ");
    os.print(iLoopbackID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strLoopbackIP = ");
    os.print(FStruFormat.convertToString(strLoopbackIP));
    os.println(',');
    if (poOperMask != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (poOperResult != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperResult = ");
      // The nested record prints at indent + 2, and the following println ends the line after its
      // closing brace.
      poOperResult.print(os, indent + 2);
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  } // end of printing routine

  public void print(PrintStream os)
  {
    print(os, 0);
  } // end of printing routine

  public String toString()
  {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();
     return baos.toString();
  } // end of toString function

}
