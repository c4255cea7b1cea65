package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * State record of nine mandatory integers plus one optional integer; null for revertive means
 * absent and it is then left out of the encoding.
 */
public class QAsnIF1J1PGSwichStateInfo implements FStruct
{
  /** Value for deviceWorkSlot */
  public int deviceWorkSlot=-1;
  /** Value for deviceWorkState */
  public int deviceWorkState=-1;
  /** Value for deviceProtectState */
  public int deviceProtectState=-1;
  /** Value for deviceSW */
  public int deviceSW=-1;
  /** Value for linkWorkSlot */
  public int linkWorkSlot=-1;
  /** Value for linkWorkState */
  public int linkWorkState=-1;
  /** Value for linkProtectState */
  public int linkProtectState=-1;
  /** Value for linkSW */
  public int linkSW=-1;
  /** Value for protocolState */
  public int protocolState=-1;
  /** Optional value for revertive */
  public Integer revertive=null;

  /** Constructor */
  public QAsnIF1J1PGSwichStateInfo()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnIF1J1PGSwichStateInfo(QAsnIF1J1PGSwichStateInfo arg)
  {
    deviceWorkSlot = arg.deviceWorkSlot;
    deviceWorkState = arg.deviceWorkState;
    deviceProtectState = arg.deviceProtectState;
    deviceSW = arg.deviceSW;
    linkWorkSlot = arg.linkWorkSlot;
    linkWorkState = arg.linkWorkState;
    linkProtectState = arg.linkProtectState;
    linkSW = arg.linkSW;
    protocolState = arg.protocolState;
    // Integer is immutable, so sharing the reference is enough; null stays null through the
    // default.
    if (null != (arg.revertive))
    {
      revertive = arg.revertive;
    }
  }
  /** Serializing method of this class
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(deviceWorkSlot));
    enc.serializeInteger(BigInteger.valueOf(deviceWorkState));
    enc.serializeInteger(BigInteger.valueOf(deviceProtectState));
    enc.serializeInteger(BigInteger.valueOf(deviceSW));
    enc.serializeInteger(BigInteger.valueOf(linkWorkSlot));
    enc.serializeInteger(BigInteger.valueOf(linkWorkState));
    enc.serializeInteger(BigInteger.valueOf(linkProtectState));
    enc.serializeInteger(BigInteger.valueOf(linkSW));
    enc.serializeInteger(BigInteger.valueOf(protocolState));
    // Only a non-null revertive is written, under an implicit tag built from 2 and 0 that marks it
    // apart from the untagged integers before it.
    if (null != (revertive))
    {
      // The tag here must equal the one deserialize checks, or the optional field is skipped or
      // misread.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(revertive.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  /** Deserializing method of this class
    * @param dec Decoder for this serializing process
    * @throws FStruException
    * @see Decoder
    */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    BigInteger var;
    seq_nr = dec.deserializeSequence();
    // The nine mandatory fields are read in encoding order; a null keeps the prior value.
    var = dec.deserializeInteger();
    if (null != (var)) { deviceWorkSlot = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { deviceWorkState = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { deviceProtectState = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { deviceSW = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { linkWorkSlot = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { linkWorkState = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { linkProtectState = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { linkSW = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { protocolState = var.intValue(); }
    // The body runs only when the next element carries the optional tag; otherwise revertive stays
    // as it was, null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // Presence is recorded as 0 first, so a present but null-decoded value still leaves
      // revertive non-null.
      revertive = new Integer(0);
      // The implicit tag is set right before the read and must match the encoder's tag.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      var = dec.deserializeInteger();
      if (null != (var)) { revertive = var.intValue(); }
    }
    dec.finishedBy(seq_nr);
  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    * @param indent Space indentation count for output
    */
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("deviceWorkSlot = ");
    os.print(deviceWorkSlot);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("deviceWorkState = ");
    os.print(deviceWorkState);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("deviceProtectState = ");
    os.print(deviceProtectState);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("deviceSW = ");
    os.print(deviceSW);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("linkWorkSlot = ");
    os.print(linkWorkSlot);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("linkWorkState = ");
    os.print(linkWorkState);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("linkProtectState = ");
    os.print(linkProtectState);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("linkSW = ");
    os.print(linkSW);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("protocolState = ");
    os.print(protocolState);
    // The comma is printed even when revertive is absent, so the last line then ends with a
    // trailing comma.
    os.println(',');
    // Absent revertive prints no line, mirroring its omission from the encoding.
    if (null != (revertive))
    {
      { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
      os.print("revertive = ");
      os.print(revertive.toString());
      os.println();
    }
    { int ii; for(ii=0; ii < ( indent ); ii++) os.print(' '); };
    os.print('}');

  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    */
  public void print(PrintStream os)
  {
    print(os,0);
  }
  /** Debug method for printing in a String
    * @return String object, which contains formatted values of this instance
    */
  public String toString()
  {
    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
