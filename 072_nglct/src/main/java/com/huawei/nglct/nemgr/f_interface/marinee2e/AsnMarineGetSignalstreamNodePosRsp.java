/*
 * Response made of a result block followed by two node lists, encoded as one sequence. Its parts
 * are written and read by the nested objects' own serialize and deserialize, in the order result,
 * cpNodeList, ctbNodeList. Both constructors make every member non-null. deserialize relies on
 * this, because it fills the existing objects in place instead of creating new ones.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询信号流经过的节点
 * <br>	ASNSingleReturn       result; 返回参数
    <br>ASNMarineSignalstreamCpNodeList cpNodeList; CP节点列表
    <br>ASNMarineSignalstreamCtbNodeList ctbNodeList; CTB节点列表
 *
 * 
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineGetSignalstreamNodePosRsp implements FStruct
{
  public AsnSingleReturn result;
  public AsnMarineSignalstreamCpNodeList cpNodeList;
  public AsnMarineSignalstreamCtbNodeList ctbNodeList;

  /**
   * Allocating the three members here lets deserialize and print call into them directly; a null
   * member would throw NullPointerException there.
   */
  public AsnMarineGetSignalstreamNodePosRsp()
  {
    this.result = new AsnSingleReturn();
    this.cpNodeList = new AsnMarineSignalstreamCpNodeList();
    this.ctbNodeList = new AsnMarineSignalstreamCtbNodeList();
  }

  /**
   * Builds each member through its own copy constructor from arg's matching member; arg and its
   * members must be non-null.
   */
  public AsnMarineGetSignalstreamNodePosRsp(AsnMarineGetSignalstreamNodePosRsp arg) {
    this.result = new AsnSingleReturn(arg.result);
    this.cpNodeList = new AsnMarineSignalstreamCpNodeList(arg.cpNodeList);
    this.ctbNodeList = new AsnMarineSignalstreamCtbNodeList(arg.ctbNodeList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.cpNodeList.serialize(enc);
    this.ctbNodeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // The nested deserialize calls follow the same order as serialize, since each one consumes its
    // own part of the input in turn.
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    this.cpNodeList.deserialize(dec);
    this.ctbNodeList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("result = ");
    // The nested print gets indent + 2 so its inner lines sit two spaces deeper. It leaves its
    // closing brace without a newline, so the comma that follows lands on the same line.
    this.result.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("cpNodeList = ");
    this.cpNodeList.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("ctbNodeList = ");
    this.ctbNodeList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
