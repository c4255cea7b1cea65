/*
 * Holds one request record for setting the attributes of a dynamic view and converts it to and
 * from an ASN.1-style SEQUENCE through the fstru Encoder and Decoder. Two integers always come
 * first. Every other field is optional, is null when absent, and is carried under its own context
 * tag, numbered 0 to 12 in field order. serialize and deserialize walk the fields in that same
 * order, so the tag sequence is the contract between them. print renders the record as an indented
 * text block, and toString captures that text through an in-memory stream.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers read and write the public mutable fields directly. A null optional field means the
 * element is left out of the encoding and out of the printed output.
 */
public class AsnEmsIfSetDynamicViewAttrReq
  implements FStruct
{
  /**
   * Along with iViewID, this field is mandatory: it is written and read with no tag check and
   * printed unconditionally, so it must be set before serialize or print.
   */
  public BigInteger iUserID;
  public BigInteger iViewID;
  /**
   * First optional field, under context tag [0]. Each following optional field takes the next tag
   * number, up to strSubmapBackgroud at [12].
   */
  public byte[] szViewLabel = null;
  public byte[] szComment = null;
  public BigInteger iParentViewID = null;
  public BigInteger iViewType = null;
  public byte[] strSubMapID = null;
  public byte[] strTopoTreeSubMapID = null;
  /**
   * Encoded under context tag [6], which takes the place of the wrapper's own INTEGER tag; see
   * serialize.
   */
  public AsnEmsIfSetDynamicViewAttrReqInt iDisplayMode = null;
  public BigInteger iBaseViewID = null;
  public BigInteger iFilterTree = null;
  public BigInteger iOwnerID = null;
  public BigInteger iIsFix = null;
  public BigInteger iDmProc = null;
  public byte[] strSubmapBackgroud = null;

  public AsnEmsIfSetDynamicViewAttrReq()
  {
  }

  /**
   * Copies other field by field. Byte arrays get fresh copies, so later edits to one object's
   * buffers don't reach the other. iDisplayMode is rebuilt through its copy constructor.
   * BigInteger references are shared, which is enough because BigInteger is immutable. Absent
   * optional fields keep this object's default of null, and other must not be null.
   */
  public AsnEmsIfSetDynamicViewAttrReq(AsnEmsIfSetDynamicViewAttrReq other)
  {
    this.iUserID = other.iUserID;
    this.iViewID = other.iViewID;
    if (other.szViewLabel != null)
    {
      this.szViewLabel = new byte[other.szViewLabel.length];
      System.arraycopy(other.szViewLabel, 0, this.szViewLabel, 0, other.szViewLabel.length);
    }
    if (other.szComment != null)
    {
      this.szComment = new byte[other.szComment.length];
      System.arraycopy(other.szComment, 0, this.szComment, 0, other.szComment.length);
    }
    if (other.iParentViewID != null)
      this.iParentViewID = other.iParentViewID;
    if (other.iViewType != null)
      this.iViewType = other.iViewType;
    if (other.strSubMapID != null)
    {
      this.strSubMapID = new byte[other.strSubMapID.length];
      System.arraycopy(other.strSubMapID, 0, this.strSubMapID, 0, other.strSubMapID.length);
    }
    if (other.strTopoTreeSubMapID != null)
    {
      this.strTopoTreeSubMapID = new byte[other.strTopoTreeSubMapID.length];
      System.arraycopy(other.strTopoTreeSubMapID, 0, this.strTopoTreeSubMapID, 0, other.strTopoTreeSubMapID.length);
    }
    if (other.iDisplayMode != null)
      this.iDisplayMode = new AsnEmsIfSetDynamicViewAttrReqInt(other.iDisplayMode);
    if (other.iBaseViewID != null)
      this.iBaseViewID = other.iBaseViewID;
    if (other.iFilterTree != null)
      this.iFilterTree = other.iFilterTree;
    if (other.iOwnerID != null)
      this.iOwnerID = other.iOwnerID;
    if (other.iIsFix != null)
      this.iIsFix = other.iIsFix;
    if (other.iDmProc != null)
      this.iDmProc = other.iDmProc;
    if (other.strSubmapBackgroud != null)
    {
      this.strSubmapBackgroud = new byte[other.strSubmapBackgroud.length];
      System.arraycopy(other.strSubmapBackgroud, 0, this.strSubmapBackgroud, 0, other.strSubmapBackgroud.length);
    }
  }

  /**
   * Writes a SEQUENCE that serializeSequence opens and finishedBy closes with the returned number,
   * so every element written between the two belongs to it. Each optional field is written only
   * when non-null and is preceded by setNextImplicit, so its context tag replaces the element's
   * default tag. For example, a set szComment is written as [1] holding the comment bytes rather
   * than as a plain OCTET STRING.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqNr = enc.serializeSequence();
    enc.serializeInteger(this.iUserID);
    enc.serializeInteger(this.iViewID);
    if (this.szViewLabel != null)
    {
      // Tag class 2 with number 0 is context-specific [0]; the number must match the one
      // deserialize checks for this field.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.szViewLabel);
    }
    if (this.szComment != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.szComment);
    }
    if (this.iParentViewID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.iParentViewID);
    }
    if (this.iViewType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.iViewType);
    }
    if (this.strSubMapID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(this.strSubMapID);
    }
    if (this.strTopoTreeSubMapID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(this.strTopoTreeSubMapID);
    }
    if (this.iDisplayMode != null)
    {
      // The implicit tag applies to the INTEGER that the wrapper's own serialize writes, so the
      // display mode's integer goes out tagged [6].
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.iDisplayMode.serialize(enc);
    }
    if (this.iBaseViewID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(this.iBaseViewID);
    }
    if (this.iFilterTree != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(this.iFilterTree);
    }
    if (this.iOwnerID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(this.iOwnerID);
    }
    if (this.iIsFix != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(this.iIsFix);
    }
    if (this.iDmProc != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(this.iDmProc);
    }
    if (this.strSubmapBackgroud != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeOctetString(this.strSubmapBackgroud);
    }
    // Pairs with the serializeSequence call above through seqNr.
    enc.finishedBy(seqNr);
  }

  /**
   * Reads the two mandatory integers, then checks each optional tag from [0] to [12] in turn. A
   * field is read only when isNextOptional reports false for its tag; otherwise it keeps its
   * current value, which is null on a fresh object. The order of these checks must match the order
   * in which serialize writes the fields.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqNr = dec.deserializeSequence();
    this.iUserID = dec.deserializeInteger();
    this.iViewID = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.szViewLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.szComment = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.iParentViewID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.iViewType = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.strSubMapID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.strTopoTreeSubMapID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      // The wrapper is created before its contents are read. setNextImplicit then tells the
      // decoder to expect [6] in place of the INTEGER tag that the wrapper's deserialize reads.
      this.iDisplayMode = new AsnEmsIfSetDynamicViewAttrReqInt();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.iDisplayMode.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.iBaseViewID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.iFilterTree = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.iOwnerID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.iIsFix = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.iDmProc = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.strSubmapBackgroud = dec.deserializeOctetString();
    }
    // Closes the record using the sequence number returned by deserializeSequence.
    dec.finishedBy(seqNr);
  }

  /**
   * Prints one field per line, each indented by indent + 2 spaces and ended by a comma. The
   * closing brace follows at indent spaces with no line break, so the caller can add its own
   * separator. For indent 0, iUserID 5, iViewID 7 and only szComment set, the lines are "{ --
   * SEQUENCE --", "  iUserID = 5,", "  iViewID = 7,", "  szComment = " followed by its
   * convertToString text and a comma, and "}".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("iUserID = ");
    os.print(this.iUserID.toString());
    os.println(',');
    i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("iViewID = ");
    os.print(this.iViewID.toString());
    os.println(',');
    if (this.szViewLabel != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("szViewLabel = ");
      os.print(FStruFormat.convertToString(this.szViewLabel));
      os.println(',');
    }
    if (this.szComment != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("szComment = ");
      os.print(FStruFormat.convertToString(this.szComment));
      os.println(',');
    }
    if (this.iParentViewID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iParentViewID = ");
      os.print(this.iParentViewID.toString());
      os.println(',');
    }
    if (this.iViewType != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iViewType = ");
      os.print(this.iViewType.toString());
      os.println(',');
    }
    if (this.strSubMapID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("strSubMapID = ");
      os.print(FStruFormat.convertToString(this.strSubMapID));
      os.println(',');
    }
    if (this.strTopoTreeSubMapID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("strTopoTreeSubMapID = ");
      os.print(FStruFormat.convertToString(this.strTopoTreeSubMapID));
      os.println(',');
    }
    if (this.iDisplayMode != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iDisplayMode = ");
      // The nested value gets indent + 2 so it would line up with this record's fields; the
      // wrapper itself prints only its number.
      this.iDisplayMode.print(os, indent + 2);
      os.println(',');
    }
    if (this.iBaseViewID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iBaseViewID = ");
      os.print(this.iBaseViewID.toString());
      os.println(',');
    }
    if (this.iFilterTree != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iFilterTree = ");
      os.print(this.iFilterTree.toString());
      os.println(',');
    }
    if (this.iOwnerID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iOwnerID = ");
      os.print(this.iOwnerID.toString());
      os.println(',');
    }
    if (this.iIsFix != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iIsFix = ");
      os.print(this.iIsFix.toString());
      os.println(',');
    }
    if (this.iDmProc != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("iDmProc = ");
      os.print(this.iDmProc.toString());
      os.println(',');
    }
    // The last field ends with a bare line break instead of a comma. When it is absent, the
    // previously printed field keeps its trailing comma.
    if (this.strSubmapBackgroud != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("strSubmapBackgroud = ");
      os.print(FStruFormat.convertToString(this.strSubmapBackgroud));
      os.println();
    }
    i = 0;
    while (i < indent)
    {
      os.print(' ');
      i++;
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Captures print output in memory. The bytes are turned back into a String with the platform
   * default charset, the same charset the PrintStream used to write them.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
