/*
 * Holds an AsnResLinkInfo together with two int channel counts and encodes them as one fstru
 * SEQUENCE, in the order link, usedChannel, totalChannel. The counts are stored as int but travel
 * as INTEGER, so serialize widens them to BigInteger and deserialize narrows them back. A value of
 * -1 marks a count that was never set.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResLinkCapacityInfo implements FStruct {
  public AsnResLinkCapacityInfo() {
  }
  
  /**
   * linkInf is deep-copied through its copy constructor, while the two counts are primitives and
   * copy by value.
   */
  public AsnResLinkCapacityInfo(AsnResLinkCapacityInfo that) {
    this.linkInf = new AsnResLinkInfo(that.linkInf);
    this.usedChannel = that.usedChannel;
    this.totalChannel = that.totalChannel;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequence();
    linkInf.serialize(enc);
    // Both counts are always written, the -1 default included, because the encoding has no
    // optional marker for them.
    enc.serializeInteger(BigInteger.valueOf(usedChannel));
    enc.serializeInteger(BigInteger.valueOf(totalChannel));
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequence();
    linkInf.deserialize(dec);
    BigInteger usedChannel_ = dec.deserializeInteger();
    // A null from the decoder leaves the field at its prior value, which is -1 on a fresh object.
    // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
    if (null != usedChannel_) {
      this.usedChannel = (int) usedChannel_.intValue();
    }
    BigInteger totalChannel_ = dec.deserializeInteger();
    if (null != totalChannel_) {
      this.totalChannel = (int) totalChannel_.intValue();
    }
    dec.finishedBy(start);
  }
  
  public void print(PrintStream out, int ind)
  {
    out.println("{ -- SEQUENCE --");
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("linkInf = ");
    linkInf.print(out, ind + 2);
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("usedChannel = ");
    out.print(usedChannel);
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("totalChannel = ");
    out.print(totalChannel);
    out.println();
    for(int i = 0; i < ind; i++)out.print(' ');
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out);
    print(ps);
    ps.close();
    return out.toString();
  }
  
  public AsnResLinkInfo linkInf = new AsnResLinkInfo();
  
  /**
   * -1 is the value left when no count has been set or decoded.
   */
  public int usedChannel = -1;
  
  public int totalChannel = -1;
}
