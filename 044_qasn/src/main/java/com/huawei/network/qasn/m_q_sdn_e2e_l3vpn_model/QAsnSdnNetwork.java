/*
 * Models a network as an address and a mask held as byte strings, plus an optional bitmask, an
 * optional integer and an optional route-policy name, and encodes, decodes, copies and prints it
 * with the fstru library. The two mandatory strings always come first. The optional fields follow
 * in a fixed order, each marked with its own tag number (0, 1 or 2) that serialize writes and
 * deserialize checks. Absent optional fields are null, so they are skipped when writing and
 * printing and left unassigned when reading.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* CLASS DECLARATION
  NET_ADDR: network address
  NET_MASK: network mask
  OPER_MASK: data mask
  DETAIL_SUPPRESSED: to indicate if detail info of this network need be returned
  ROUTE_POLICY_NAME: route-policy name applied to this network
                      for import expecting obtaining machting result.
*/
public class QAsnSdnNetwork implements FStruct
{
  public byte[] /* STRING */ strNetAddr; // -- mandatory --
  public byte[] /* STRING */ strNetMask; // -- mandatory --
  public BigInteger /* BITMASK */ poOperMask = null; // -- optional --
  public BigInteger /* INTEGER */ poDetailSuppressed = null; // -- optional --
  public byte[] /* STRING */ poRoutePolicyName = null; // -- optional --

  public QAsnSdnNetwork()
  {
  } // end of constructor

  // copy constructor
  public QAsnSdnNetwork(QAsnSdnNetwork arg)
  {
    // Both mandatory arrays are copied into new arrays, and a null one in arg throws
    // NullPointerException at its length. The two BigInteger options are shared because BigInteger
    // is immutable, while the route-policy name gets its own copy.
    this.strNetAddr = new byte[arg.strNetAddr.length];
    System.arraycopy(arg.strNetAddr, 0, this.strNetAddr, 0, arg.strNetAddr.length);
    this.strNetMask = new byte[arg.strNetMask.length];
    System.arraycopy(arg.strNetMask, 0, this.strNetMask, 0, arg.strNetMask.length);
    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
    if (arg.poDetailSuppressed != null) {
      this.poDetailSuppressed = arg.poDetailSuppressed;
    }
    if (arg.poRoutePolicyName != null) {
      this.poRoutePolicyName = new byte[arg.poRoutePolicyName.length];
      System.arraycopy(arg.poRoutePolicyName, 0, this.poRoutePolicyName, 0, arg.poRoutePolicyName.length);
    }
  } // end of copy-constructor

  public void serialize(Encoder enc) throws FStruException
  {
    int /* size_t */    seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strNetAddr);
    enc.serializeOctetString(strNetMask);
    // For example, with only poRoutePolicyName set, the two strings are written, then tag 2 and
    // the name. The decoder then finds tags 0 and 1 absent and reads just the name.
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poOperMask);
    }
    if (poDetailSuppressed != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poDetailSuppressed);
    }
    if (poRoutePolicyName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(poRoutePolicyName);
    }
    enc.finishedBy(seq_nr);
  } // end of serialization routine

  public void deserialize(Decoder dec) throws FStruException
  {
    int       /* size_t */    seq_nr;
    seq_nr = dec.deserializeSequence();
    this.strNetAddr = dec.deserializeOctetString();
    this.strNetMask = dec.deserializeOctetString();
    // A field found absent is not assigned, so decoding into a reused object keeps its earlier
    // value, while a fresh object keeps null.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOperMask = dec.deserializeInteger();
    }
    if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poDetailSuppressed = dec.deserializeInteger();
    }
    if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poRoutePolicyName = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  } // end of deserialization routine

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strNetAddr = ");
    // Byte strings are rendered through FStruFormat.convertToString, while integers use
    // BigInteger.toString.
    os.print(FStruFormat.convertToString(strNetAddr));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strNetMask = ");
    os.print(FStruFormat.convertToString(strNetMask));
    os.println(',');
    if (poOperMask != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (poDetailSuppressed != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poDetailSuppressed = ");
      os.print(poDetailSuppressed.toString());
      os.println(',');
    }
    if (poRoutePolicyName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poRoutePolicyName = ");
      os.print(FStruFormat.convertToString(poRoutePolicyName));
      // When present, the route-policy line ends without a comma. The closing brace follows at
      // indent spaces with no newline after it.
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
