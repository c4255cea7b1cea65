/*
 * Holds the response to a history-data query: a result code, the monitored-object list, buffer ID,
 * count, position and the history records. serialize and deserialize share one fixed member order
 * with no optional parts, and print renders them as indented text. The AsnCpPfmDataInterface
 * getters narrow the integers to int and return the live lists, so callers read this response the
 * same way as the current-data one.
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
public class AsnCpPfmGetHisDataRsp implements FStruct ,AsnCpPfmDataInterface 
{
  public BigInteger result;
  public AsnCpPfmMonObjIDList moList = new AsnCpPfmMonObjIDList();
  public BigInteger bufID;
  public BigInteger count;
  public BigInteger pos;
  public AsnCpPfmHisDataRecordList hisList = new AsnCpPfmHisDataRecordList();

  public AsnCpPfmGetHisDataRsp() 
  {
  }
  /**
   * Integers are shared since BigInteger is immutable; both lists are rebuilt through their copy
   * constructors.
   */
  public AsnCpPfmGetHisDataRsp(AsnCpPfmGetHisDataRsp arg) {  this.result = arg.result;

    this.moList = new AsnCpPfmMonObjIDList(arg.moList);
    this.bufID = arg.bufID;
    this.count = arg.count;
    this.pos = arg.pos;

    this.hisList = new AsnCpPfmHisDataRecordList(arg.hisList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // moList sits between result and bufID on the wire, and deserialize reads it at the same
    // position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.result);
    this.moList.serialize(enc);
    enc.serializeInteger(this.bufID);
    enc.serializeInteger(this.count);
    enc.serializeInteger(this.pos);
    this.hisList.serialize(enc);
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
    this.hisList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * All integer fields must be set before printing, since each is printed through toString.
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
    os.print("hisList = ");
    this.hisList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public int getBufferID() {
    // intValue drops the high bits, so 2^32 + 3 gives 3; a null bufID throws NullPointerException.
    return this.bufID.intValue();
  }

  public int getCount() {
    return this.count.intValue();
  }

  public List getDataList() {
    // Returns hisList itself, so edits through the returned list change this response.
    return this.hisList;
  }

  public int getPos() {
    return this.pos.intValue();
  }

  public int getResult() {
    return this.result.intValue();
  }

  public List getMoList()
  {
    return this.moList;
  }
}
