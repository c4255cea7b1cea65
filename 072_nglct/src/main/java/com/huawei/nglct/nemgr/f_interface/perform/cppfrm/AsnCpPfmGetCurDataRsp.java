/*
 * Holds the response to a current-data query: a result code, the monitored-object list, buffer ID,
 * count, position and the current-data records. serialize and deserialize handle the members in
 * one shared fixed order with no optional parts, and print renders them as indented text. The
 * getters expose the same state through AsnCpPfmDataInterface, narrowing each BigInteger to int
 * and returning the live lists, so callers can read this response like the other implementations
 * of that interface.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmGetCurDataRsp implements FStruct ,AsnCpPfmDataInterface
{
  public BigInteger result;
  public AsnCpPfmMonObjIDList moList = new AsnCpPfmMonObjIDList();
  public BigInteger bufID;
  public BigInteger count;
  public BigInteger pos;
  public AsnCpPfmCurDataRecordList curList = new AsnCpPfmCurDataRecordList();

  public AsnCpPfmGetCurDataRsp()
  {
  }

  /**
   * Integers are shared because BigInteger is immutable; both lists are rebuilt with their copy
   * constructors so edits to the copy's lists leave the source's list objects untouched.
   */
  public AsnCpPfmGetCurDataRsp(AsnCpPfmGetCurDataRsp arg)
  {
    this.result = arg.result;

    this.moList = new AsnCpPfmMonObjIDList(arg.moList);
    this.bufID = arg.bufID;
    this.count = arg.count;
    this.pos = arg.pos;

    this.curList = new AsnCpPfmCurDataRecordList(arg.curList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Members go out in declaration order, and deserialize reads them back in the same order, so
    // reordering one method without the other breaks decoding.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.result);
    this.moList.serialize(enc);
    enc.serializeInteger(this.bufID);
    enc.serializeInteger(this.count);
    enc.serializeInteger(this.pos);
    this.curList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result = dec.deserializeInteger();
    this.moList.deserialize(dec);
    this.bufID = dec.deserializeInteger();
    this.count = dec.deserializeInteger();
    this.pos = dec.deserializeInteger();
    this.curList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Every integer field must be non-null here, since each is printed through toString.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("result = ");
    os.print(this.result.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("moList = ");
    this.moList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("bufID = ");
    os.print(this.bufID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("count = ");
    os.print(this.count.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("pos = ");
    os.print(this.pos.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("curList = ");
    this.curList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * intValue keeps only the low 32 bits, so a value of 2^32 + 5 comes back as 5 with no error; a
   * null bufID throws NullPointerException.
   */
  public int getBufferID() {
    return this.bufID.intValue();
  }

  public int getCount() {
    return this.count.intValue();
  }

  public List getDataList() {
    // The field itself is returned, so changes made through this list alter the response and what
    // serialize writes next.
    return this.curList;
  }

  public int getPos() {
    return this.pos.intValue();
  }

  public int getResult() {
    return this.result.intValue();
  }

  public List getMoList()
  {
    // Returns the live monitored-object list, which deserialize fills in place.
    return this.moList;
  }
}
