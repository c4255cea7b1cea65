/*
 * Describes a link by two int object IDs, an optional Integer linkType and an optional
 * octet-string linkID, and encodes it as an fstru SEQUENCE. The optional fields use
 * context-specific implicit tags 0 and 1, and null means absent; serialize, print and the copy
 * constructor all follow that rule. The object IDs are stored as int, travel as INTEGER and use -1
 * as the unset value.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnResLinkInfo implements FStruct {
  public AsnResLinkInfo() {
  }
  
  /**
   * linkType is an immutable Integer, so its reference is shared. linkID is cloned into a new
   * array when present, so the copy owns its bytes.
   */
  public AsnResLinkInfo(AsnResLinkInfo that) {
    this.leftObjID = that.leftObjID;
    this.rightObjID = that.rightObjID;
    if (that.linkType != null)
      this.linkType = that.linkType;
    if (that.linkID != null) {
      this.linkID = new byte[that.linkID.length];
      System.arraycopy(that.linkID, 0, this.linkID, 0, that.linkID.length); 
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequence();
    // leftObjID and rightObjID are always written, -1 included.
    enc.serializeInteger(BigInteger.valueOf(leftObjID));
    enc.serializeInteger(BigInteger.valueOf(rightObjID));
    if (linkType != null) {
      enc.setNextImplicit(Encoder.buildTag(2 /* CONTEXTSPECIFIC */,0));
      // linkType is unboxed and widened to BigInteger so it can be encoded as an INTEGER under tag
      // 0.
      enc.serializeInteger(BigInteger.valueOf(linkType.intValue()));
    }
    if (linkID != null) {
      enc.setNextImplicit(Encoder.buildTag(2 /* CONTEXTSPECIFIC */,1));
      enc.serializeOctetString(linkID);
    }
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequence();
    BigInteger leftObjID_ = dec.deserializeInteger();
    // A null from the decoder keeps the prior value; otherwise intValue keeps only the low 32
    // bits.
    if (null != leftObjID_) {
      this.leftObjID = (int) leftObjID_.intValue();
    }
    BigInteger rightObjID_ = dec.deserializeInteger();
    if (null != rightObjID_) {
      this.rightObjID = (int) rightObjID_.intValue();
    }
    // Tag 0 is checked before tag 1, matching the order in which serialize writes them.
    if (!dec.isNextOptional(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,0))) {
      // linkType is marked present before decoding. If the decoder then returns null, linkType
      // stays 0 rather than null, so serialize and print still treat it as present.
      this.linkType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,0));
      BigInteger linkType_ = dec.deserializeInteger();
      if (null != linkType_) {
        this.linkType = (Integer) linkType_.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,1))) {
      dec.setNextImplicit(Decoder.buildTag(2 /* CONTEXTSPECIFIC */,1));
      // An absent tag 1 leaves linkID unchanged, which is null on a fresh object.
      linkID = dec.deserializeOctetString();
    }
    dec.finishedBy(start);
  }
  
  public void print(PrintStream out, int ind)
  {
    out.println("{ -- SEQUENCE --");
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("leftObjID = ");
    out.print(leftObjID);
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("rightObjID = ");
    out.print(rightObjID);
    out.println(',');
    // Absent optional fields are skipped entirely rather than printed as null.
    if (linkType != null) {
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      out.print("linkType = ");
      out.print(linkType.toString());
      out.println(',');
    }
    if (linkID != null) {
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      out.print("linkID = ");
      out.print(FStruFormat.convertToString(linkID));
      out.println();
    }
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
  
  public int leftObjID = -1;
  
  public int rightObjID = -1;
  
  public Integer linkType = null; // OPTIONAL
  
  public byte[] linkID = null; // OPTIONAL
}
