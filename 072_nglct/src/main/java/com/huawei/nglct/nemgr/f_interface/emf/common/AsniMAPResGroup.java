/*
 * Encodes a group as a sequence of two integers, iGID and iParentGID, followed by an optional
 * strLabel octet string. The label is written only when it is non-null, under an implicit tag
 * built from (2,0). On decoding, the label is read only when the decoder reports it present under
 * that same tag. Both the tag and the field order must match between serialize and deserialize.
 * print renders the integers and, when present, the label bytes through a FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsniMAPResGroup implements FStruct
{
  public int iGID;
  public int iParentGID;
  /**
   * Null means the optional label is absent; an empty array is still non-null, so it is encoded as
   * a present, zero-length label.
   */
  public byte[] strLabel=null;
  public AsniMAPResGroup()
  {
  }

  public AsniMAPResGroup(AsniMAPResGroup arg)
  {
    this.iGID = arg.iGID;
    this.iParentGID = arg.iParentGID;
    // Copies the label only when the source has one, since the field is optional
    // elsewhere.
    if(arg.strLabel != null) {
      this.strLabel = new byte[arg.strLabel.length];
      System.arraycopy(arg.strLabel,0,this.strLabel,0,arg.strLabel.length);
    }
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iGID);
    enc.serializeInteger(iParentGID);
    if(strLabel != null) {
      // The implicit tag applies only to the next value written, so it is set immediately before
      // the octet string.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(strLabel);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iGID = dec.deserializeIntegerAsInt();
    iParentGID = dec.deserializeIntegerAsInt();
    // The decoder's answer for tag (2,0) decides whether a label follows; when it is reported
    // absent, strLabel is left as it was.
    if(! dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      strLabel = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniMAPResGroup --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("iGID = ");
    os.print(iGID);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("iParentGID = ");
    os.print(iParentGID);
    os.println(',');
    if(strLabel != null) {
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      os.print("strLabel = ");
      // If writing the bytes fails with IOException, a fixed placeholder text is printed instead,
      // so print itself never throws for the label.
      try {
        (new FormatedOutputStream(os)).write(strLabel);
      } catch(IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    // This newline is printed whether or not a label exists, so a null label leaves a blank line
    // after the iParentGID line.
    os.println();
    for (int ii = 0;
      ii < indent;
      ii++) os.print(' ');
    ;
    os.print('}');
  }
  public void print(PrintStream os)
  {
    this.print(os,0);
  }
}
;
