/*
 * Describes a position by shelfID, slotID, subCPID, portID and an optional QAsnTinyIntList,
 * encoded as one SEQUENCE. The optional members shelfID, subCPID and vc4List are tagged [0], [1]
 * and [2] and written only when set. slotID and portID are untagged and always written, so
 * deserialize relies on field order plus isNextOptional to place each value. print writes the same
 * layout under a heading line.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPMapInfo
      implements FStruct
{
  // -1 marks the optional shelfID / subCPID as absent
  public int shelfID = -1;
  public int slotID;
  public int subCPID = -1;
  public int portID;
  public QAsnTinyIntList vc4List = null;

  public QAsnCPMapInfo()
  {
  }

  public QAsnCPMapInfo(QAsnCPMapInfo arg)
  {
    this.shelfID = arg.shelfID;
    this.slotID = arg.slotID;
    this.subCPID = arg.subCPID;
    this.portID = arg.portID;
    // vc4List stays null when it is absent in the source.
    this.vc4List = arg.vc4List == null ? null : new QAsnTinyIntList(arg.vc4List);
  }

  /**
   * Worked case: shelfID -1, slotID 3, subCPID 2, portID 5 and a null vc4List give slotID 3, then
   * 2 under tag [1], then portID 5. Decoding that finds no tag [0], leaves shelfID at -1 and fills
   * the rest.
   */
  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (this.shelfID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.shelfID);
    }
    enc.serializeInteger(this.slotID);
    if (this.subCPID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.subCPID);
    }
    enc.serializeInteger(this.portID);
    if (this.vc4List != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.vc4List.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.shelfID = ((int)dec.deserializeIntegerAsInt());
    }
    this.slotID = ((int)dec.deserializeIntegerAsInt());
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.subCPID = ((int)dec.deserializeIntegerAsInt());
    }
    this.portID = ((int)dec.deserializeIntegerAsInt());
    // vc4List is built only when tag [2] is next, so it stays null on a fresh object when absent.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.vc4List = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.vc4List.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Optional members are printed only when set. indent shifts the field lines and the closing
   * brace, but not the heading or the opening line.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPMapInfo --");
    os.println("{ -- SEQUENCE --");
    int ii;
    if (this.shelfID != -1) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("shelfID = ");

      os.print(this.shelfID);
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("slotID = ");

    os.print(this.slotID);os.println(',');
    if (this.subCPID != -1) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("subCPID = ");

      os.print(this.subCPID);
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("portID = ");

    os.print(this.portID);os.println(',');
    if (this.vc4List != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("vc4List = ");

      this.vc4List.print(os, indent + 2);
    }
    os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
