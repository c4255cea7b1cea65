/*
 * Holds three optional enumerated values, each null when absent, and encodes them as a SEQUENCE.
 * Each value that is present writes itself under a tag numbered 0, 1 or 2. deserialize creates a
 * value object only for the tags it finds, then lets that object read itself. If all three fields
 * are null, the sequence is encoded with nothing inside, and print shows only the header line and
 * the closing brace. The copy constructor builds new value objects through their own copy
 * constructors instead of sharing arg's.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthQinQExtInfo implements FStruct
{
  public AsnEmlNeIfAsymmetryModeEnum poiAsymmetry = null;
  public AsnEmlNeIfPriorityRemarkEnum poiPriorityRemark = null;
  public AsnEmlNeIfStatusEnum poiUserMode = null;

  public AsnEmlNeIfEthQinQExtInfo()
  {
  }

  public AsnEmlNeIfEthQinQExtInfo(AsnEmlNeIfEthQinQExtInfo arg)
  {
    if (arg.poiAsymmetry != null) {
      this.poiAsymmetry = new AsnEmlNeIfAsymmetryModeEnum(arg.poiAsymmetry);
    }
    if (arg.poiPriorityRemark != null) {
      this.poiPriorityRemark = new AsnEmlNeIfPriorityRemarkEnum(arg.poiPriorityRemark);
    }
    if (arg.poiUserMode != null)
      this.poiUserMode = new AsnEmlNeIfStatusEnum(arg.poiUserMode);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The field order and tags here must stay in step with deserialize, or decoding will test the
    // wrong tag at each step.
    int seq_nr = enc.serializeSequence();
    if (this.poiAsymmetry != null) {
      // The tag is set right before the value writes itself. deserialize follows the same order
      // when reading the value back.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poiAsymmetry.serialize(enc);
    }
    if (this.poiPriorityRemark != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poiPriorityRemark.serialize(enc);
    }
    if (this.poiUserMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poiUserMode.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The object is created before it reads itself from the decoder. If tag 0 is absent, the
      // field keeps its previous value, which is null on a fresh object.
      this.poiAsymmetry = 
        new AsnEmlNeIfAsymmetryModeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poiAsymmetry.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poiPriorityRemark = 
        new AsnEmlNeIfPriorityRemarkEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poiPriorityRemark.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poiUserMode = new AsnEmlNeIfStatusEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poiUserMode.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Nested values print themselves at indent + 2, so their inner lines line up under this block.
    // Each field line ends with a comma except poiUserMode, which ends with a bare newline.
    os.println("{ -- SEQUENCE --");
    if (this.poiAsymmetry != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiAsymmetry = ");
      this.poiAsymmetry.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiPriorityRemark != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiPriorityRemark = ");
      this.poiPriorityRemark.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiUserMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiUserMode = ");
      this.poiUserMode.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
  /**
   * Collects the output of print(os, 0) in memory. Closing the stream flushes it before the bytes
   * are converted with the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
