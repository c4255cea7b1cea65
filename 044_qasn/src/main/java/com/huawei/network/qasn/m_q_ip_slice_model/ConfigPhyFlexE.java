/*
 * Holds one record of byte-string and integer fields and converts it to and from a sequence
 * through the fstru Encoder and Decoder, and into indented text. serialize and deserialize walk
 * the fields in the same fixed order, so a change to one must be mirrored in the other. The two
 * nullable fields, poCtpName and poOperMask, are written only when set, under tags (2,0) and
 * (2,1). They are read back only when the decoder reports that tag next. print writes one line per
 * field and skips the null optional fields, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class ConfigPhyFlexE implements FStruct
  {
  public byte[] ctpKey;
  public byte[] poCtpName = null;
  public BigInteger groupID;
  public BigInteger poOperMask = null;
  public byte[] bandwidth;
  public BigInteger clientId;
  public byte[] ipAdress;
  public byte[] mask;
  public BigInteger sliceId;

  public ConfigPhyFlexE()
  {
  }

  /**
   * Byte arrays are duplicated into fresh arrays, while the BigInteger fields share the source's
   * instances, which is harmless because BigInteger is immutable. ctpKey, bandwidth, ipAdress and
   * mask are dereferenced without a null check, so all four must be set on the source.
   */
  public ConfigPhyFlexE(ConfigPhyFlexE arg)
  {
    this.ctpKey = new byte[arg.ctpKey.length];
    System.arraycopy(arg.ctpKey, 0, this.ctpKey, 0, arg.ctpKey.length);
    if(arg.poCtpName != null)
    {
      this.poCtpName = new byte[arg.poCtpName.length];
      System.arraycopy(arg.poCtpName, 0, this.poCtpName, 0, arg.poCtpName.length);
    }

    this.groupID = arg.groupID;
    if(arg.poOperMask != null)
    {
      this.poOperMask = arg.poOperMask;
    }

    this.bandwidth = new byte[arg.bandwidth.length];
    System.arraycopy(arg.bandwidth, 0, this.bandwidth, 0, arg.bandwidth.length);
    this.clientId = arg.clientId;
    this.ipAdress = new byte[arg.ipAdress.length];
    System.arraycopy(arg.ipAdress, 0, this.ipAdress, 0, arg.ipAdress.length);
    this.mask = new byte[arg.mask.length];
    System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
    this.sliceId = arg.sliceId;
  }

  public void serialize(Encoder enc) throws FStruException
  {
// The number returned by serializeSequence is handed back to finishedBy at the end to close this
// sequence, so every field written between the two calls belongs to it.
int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.ctpKey);
    if(this.poCtpName != null)
    {
      // The tag is set just before the optional value is written, so the reader can tell whether
      // poCtpName is present or the encoding went straight on to groupID.
      enc.setNextImplicit( Encoder.buildTag(2,0) );
      enc.serializeOctetString(this.poCtpName);
    }

    enc.serializeInteger(this.groupID);
    if(this.poOperMask != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,1) );
      enc.serializeInteger(this.poOperMask);
    }

    enc.serializeOctetString(this.bandwidth);
    enc.serializeInteger(this.clientId);
    enc.serializeOctetString(this.ipAdress);
    enc.serializeOctetString(this.mask);
    enc.serializeInteger(this.sliceId);
    
enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
    this.ctpKey = dec.deserializeOctetString();
    // poCtpName is read only when isNextOptional returns false for tag (2,0); otherwise it keeps
    // its current value, which is null on a freshly constructed object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,0) );
      this.poCtpName = dec.deserializeOctetString();
    }

    // groupID is required and is always read after the optional slot, matching the write order in
    // serialize.
    this.groupID = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,1) );
      this.poOperMask = dec.deserializeInteger();
    }

    this.bandwidth = dec.deserializeOctetString();
    this.clientId = dec.deserializeInteger();
    this.ipAdress = dec.deserializeOctetString();
    this.mask = dec.deserializeOctetString();
    this.sliceId = dec.deserializeInteger();
    
dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented by indent+2 and the closing brace by indent, with no newline after
   * it, so an enclosing printer can append a comma. For example, with indent 4, each field line
   * starts with six spaces and the brace with four.
   */
  public void print(PrintStream os, int indent)
  {
os.println("{ -- SEQUENCE --");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("ctpKey = ");
    os.print( FStruFormat.convertToString(this.ctpKey) );
    os.println(",");
    if(this.poCtpName != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poCtpName = ");
      os.print( FStruFormat.convertToString(this.poCtpName) );
      os.println(",");
    }

    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("groupID = ");
    // Required BigInteger fields are printed through toString, so groupID, clientId and sliceId
    // must be non-null before print is called.
    os.print(this.groupID.toString());
    os.println(",");
    if(this.poOperMask != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(",");
    }

    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("bandwidth = ");
    os.print( FStruFormat.convertToString(this.bandwidth) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("clientId = ");
    os.print(this.clientId.toString());
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("ipAdress = ");
    os.print( FStruFormat.convertToString(this.ipAdress) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("mask = ");
    os.print( FStruFormat.convertToString(this.mask) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("sliceId = ");
    os.print(this.sliceId.toString());
    // sliceId is always the last line, which is why it alone is printed without a trailing comma.
    os.println();
    
for(int i1 = 0; i1 < indent; i1++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it into the buffer before the buffer is read back as text in
    // the platform default charset.
    ps.close();
    return baos.toString();
  }
}
