/*
 * Carries a source and a sink line structure, a list of equipment structures, an octet-string
 * remark and a big-integer isConsistent. It converts them to and from an encoded sequence or
 * indented text, and the type is marked deprecated. serialize and deserialize handle the five
 * fields in one fixed order inside a sequence. print renders each field, with nested parts at two
 * extra spaces of indent, and toString returns that text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryOcaeLineStr implements FStruct
{
  public AsnMarineOcaeLineStruct srcLineStr = new AsnMarineOcaeLineStruct();


  public AsnMarineOcaeLineStruct snkLineStr = new AsnMarineOcaeLineStruct();


  public AsnOcaeEqptStructList eqptStrLst = new AsnOcaeEqptStructList();


  public byte[] remark;


  public BigInteger isConsistent;


  public AsnQueryOcaeLineStr()
  {
  }

  /**
   * The remark bytes go into a new array of equal length, so later changes to arg.remark don't
   * reach this object; isConsistent is shared, which a BigInteger allows since its value can't
   * change.
   */
  public AsnQueryOcaeLineStr(AsnQueryOcaeLineStr arg)
  {
    srcLineStr = new AsnMarineOcaeLineStruct(arg.srcLineStr);
    snkLineStr = new AsnMarineOcaeLineStruct(arg.snkLineStr);
    eqptStrLst = new AsnOcaeEqptStructList(arg.eqptStrLst);
    remark = new byte[arg.remark.length];System.arraycopy(arg.remark, 0, remark, 0, arg.remark.length);
    isConsistent = arg.isConsistent;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    srcLineStr.serialize(enc);
    snkLineStr.serialize(enc);
    eqptStrLst.serialize(enc);
    enc.serializeOctetString(remark);
    enc.serializeInteger(isConsistent);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    srcLineStr.deserialize(dec);
    snkLineStr.deserialize(dec);
    eqptStrLst.deserialize(dec);
    // These two fields are replaced by what the decoder returns, while the three structures above
    // are filled in place through their own deserialize.
    remark = dec.deserializeOctetString();
    isConsistent = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("srcLineStr = ");
    srcLineStr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("snkLineStr = ");
    snkLineStr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("eqptStrLst = ");
    eqptStrLst.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("remark = ");
    // A null remark prints nothing after the equals sign; otherwise the bytes become text through
    // the platform default charset.
    if (remark != null) os.print(new String(remark));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("isConsistent = ");
    os.print(isConsistent.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * print encodes through the default charset and ByteArrayOutputStream.toString decodes with it,
   * so the returned string matches what print writes.
   */
  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
