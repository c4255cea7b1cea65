/*
 * Carries one CP entry: a mandatory QAsnCPIndex, an integer type and an octet-string name,
 * followed by six optional members. It converts the entry to and from an encoded SEQUENCE, or
 * writes it out as an indented text dump. serialize writes the mandatory parts untagged and each
 * present optional under its own tag, (2,0) to (2,5), and deserialize must read them back in
 * exactly that order. Absence is marked by null for reference fields and by -1 for otnType.
 * QAsnCPInfoList decodes a run of these entries.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnPortInfoList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Description: 消息体CP信息，已废弃.<br>
 *   作为CP信息列表的元素进行传递.<br>
 */
@Deprecated
public class QAsnCPInfo implements FStruct
{
  public QAsnCPInfo(){}
  /**
   * Starts non-null so serialize and deserialize can call into it directly. deserialize fills this
   * existing object in place rather than replacing it.
   */
  public QAsnCPIndex cpIndex = new QAsnCPIndex();
  public int type;
  public byte[] name;
  /**
   * -1 stands for absent: serialize and print skip it, so an otnType of -1 cannot be sent. For
   * example, 3 is written under tag (2,0), while -1 writes nothing.
   */
  public int otnType = -1;
  public byte[] memo = null;
  public QAsnPortInfoList portList = null;
  public byte[] userLabel = null;
  public byte[] owner = null;
  public QAsnNVSList exAttribList = null;
                                
  /**
   * Copies each byte array into a new array and builds new QAsnCPIndex, QAsnPortInfoList and
   * QAsnNVSList objects from arg's, so no array is shared with arg. It reads .length on name,
   * memo, userLabel and owner, so all four must be non-null in arg.
   */
  public QAsnCPInfo(QAsnCPInfo arg)
  {
    this.cpIndex = new QAsnCPIndex(arg.cpIndex);
    this.type = arg.type;
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    this.otnType = arg.otnType;
    this.memo = new byte[arg.memo.length];
    System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
    this.portList = new QAsnPortInfoList(arg.portList);
    this.userLabel = new byte[arg.userLabel.length];
    System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
    this.owner = new byte[arg.owner.length];
    System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
    this.exAttribList = new QAsnNVSList(arg.exAttribList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Mandatory members come first and carry no tag override, so the decoder reads them by
    // position alone.
    cpIndex.serialize(enc);
    enc.serializeInteger(type); 
    enc.serializeOctetString(name); 
    // setNextImplicit sets the tag the next written value carries. Each optional gets a distinct
    // tag so the decoder can tell which ones are present.
    if (otnType != -1) { enc.setNextImplicit(Encoder.buildTag(2, 0)); enc.serializeInteger(otnType); } 
    if (memo != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); enc.serializeOctetString(memo); } 
    if (portList != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));portList.serialize(enc); } 
    if (userLabel != null) { enc.setNextImplicit(Encoder.buildTag(2, 3)); enc.serializeOctetString(userLabel); } 
    if (owner != null) { enc.setNextImplicit(Encoder.buildTag(2, 4)); enc.serializeOctetString(owner); } 
    if (exAttribList != null) { enc.setNextImplicit(Encoder.buildTag(2, 5));exAttribList.serialize(enc); } 
    enc.finishedBy(seq_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.cpIndex.deserialize(dec); 
    type = dec.deserializeIntegerAsInt(); 
    name = dec.deserializeOctetString(); 
    // Each optional is read only when isNextOptional reports false for its tag. An absent one
    // keeps its current value, which is -1 or null on a new instance but may be left over on a
    // reused one.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { dec.setNextImplicit(Decoder.buildTag(2, 0)); otnType = dec.deserializeIntegerAsInt(); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { dec.setNextImplicit(Decoder.buildTag(2, 1)); memo = dec.deserializeOctetString(); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { portList = new QAsnPortInfoList();dec.setNextImplicit(Decoder.buildTag(2, 2)); portList.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { dec.setNextImplicit(Decoder.buildTag(2, 3)); userLabel = dec.deserializeOctetString(); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) { dec.setNextImplicit(Decoder.buildTag(2, 4)); owner = dec.deserializeOctetString(); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) { exAttribList = new QAsnNVSList();dec.setNextImplicit(Decoder.buildTag(2, 5)); exAttribList.deserialize(dec); } 
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPInfo --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("cpIndex = ");
    this.cpIndex.print(os, indent+2);
    os.println(',');
    
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("type = ");
      os.print(this.type);
      os.println(',');
    
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("name = ");
      // FormatedOutputStream renders the raw bytes. If writing fails with an IOException, a
      // placeholder text is printed instead.
      try {
        (new FormatedOutputStream(os)).write(this.name);
      } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      if (this.otnType != -1) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("otnType = ");
      os.print(this.otnType);
    }
    // This comma line is written whether or not otnType was printed, and the same holds for each
    // later optional up to owner.
    os.println(',');
    if (this.memo != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("memo = ");
      try {
        (new FormatedOutputStream(os)).write(this.memo);
      } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.portList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("portList = ");
      this.portList.print(os, indent+2);
    }
    os.println(',');
    if (this.userLabel != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("userLabel = ");
      try {
        (new FormatedOutputStream(os)).write(this.userLabel);
      } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.owner != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("owner = ");
      try {
        (new FormatedOutputStream(os)).write(this.owner);
      } catch (java.io.IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.exAttribList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("exAttribList = ");
      this.exAttribList.print(os, indent+2);
    }
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
