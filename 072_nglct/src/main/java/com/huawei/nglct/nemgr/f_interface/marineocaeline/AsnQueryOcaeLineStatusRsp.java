/*
 * Holds the reply to a line-status query in three parts: a single return result, a detailed error
 * list and a list of line info entries. It moves them to and from an encoded stream or readable
 * text. serialize and deserialize open a sequence, handle the three parts in one fixed order, then
 * pass the number the opening call returned to finishedBy. print writes a braced block that each
 * part nests into with two more spaces of indent, and toString captures that output.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.ByteArrayOutputStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOcaeLineStatusRsp implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();


  public AsnDetailErrList detailRet = new AsnDetailErrList();


  public AsnOcaeLineInfoList lineStateList = new AsnOcaeLineInfoList();



  public AsnQueryOcaeLineStatusRsp()
  {
  }

  /**
   * Each part is rebuilt through its own copy constructor, so the new reply holds new part objects
   * made from those of arg rather than the same ones.
   */
  public AsnQueryOcaeLineStatusRsp(AsnQueryOcaeLineStatusRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    detailRet = new AsnDetailErrList(arg.detailRet);
    lineStateList = new AsnOcaeLineInfoList(arg.lineStateList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The order of these three calls must match deserialize, since a sequence is read back in the
    // order it was written.
    result.serialize(enc);
    detailRet.serialize(enc);
    lineStateList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    result.deserialize(dec);
    detailRet.deserialize(dec);
    lineStateList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0, each field line starts with two spaces and the closing brace sits at column 0
   * with no line break after it, so a caller nesting this block ends the line itself.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("detailRet = ");
    detailRet.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lineStateList = ");
    lineStateList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
