/*
 * Describes one unit taking part in a PG: its NE, unit, shelf, slot, sub-slot and port position,
 * plus optional priority, control port, role, extended attributes, path list and state. It
 * converts this to and from the encoder's sequence form and can print it as text. neID, unitID,
 * slotID and portID are always written without a tag, so their position alone identifies them.
 * Every other field is written only when non-null, under an implicit tag numbered 0 to 9 in
 * declaration order. deserialize must read in exactly the order serialize writes.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPGUnit implements FStruct
{

  // NE ID
  public int neID = -1;
  // NE UNIT ID
  public int unitID = -1;
  // 机框号
  public Integer shelfID = null;
  // 槽号
  public int slotID = -1;
  // 子槽号
  public Integer subSlotID = null;
  // 端口号
  public int portID = -1;
  // 通道号
  public Integer path = null;
  // 占用端口号
  public Integer ocpPortID = null;
  // 单板优先级
  public Integer unitPriority = null;
  // 控制端口号
  public Integer ctrlPortID = null;
  // 扩展属性列表
  public QAsnNVSList nExAttrList = null;
  // 光路ID列表
  public QAsnOTNLevelPathList oPathIDList = null;
  // 角色类型
  public Integer roleType = null;
  // PG中某一个单板状态
  public QAsnOTNPGState pgUnitState = null;

  public QAsnOTNPGUnit()
  {
  }

  /**
   * Integer fields are copied by reference, which is enough because Integer is immutable. The list
   * and state objects go through their own copy constructors. Primitive ints are copied as they
   * are.
   */
  public QAsnOTNPGUnit(QAsnOTNPGUnit arg)
  {
    neID = arg.neID;
    unitID = arg.unitID;
    if (arg.shelfID != null)
    { shelfID = arg.shelfID; }
    slotID = arg.slotID;
    if (arg.subSlotID != null)
    { subSlotID = arg.subSlotID; }
    portID = arg.portID;
    if (arg.path != null)
    { path = arg.path; }
    if (arg.ocpPortID != null)
    { ocpPortID = arg.ocpPortID; }
    if (arg.unitPriority != null)
    { unitPriority = arg.unitPriority; }
    if (arg.ctrlPortID != null)
    { ctrlPortID = arg.ctrlPortID; }
    if (arg.nExAttrList != null)
    { nExAttrList = new QAsnNVSList(arg.nExAttrList); }
    if (arg.oPathIDList != null)
    { oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList); }
    if (arg.roleType != null)
    { roleType = arg.roleType; }
    if (arg.pgUnitState != null)
    { pgUnitState = new QAsnOTNPGState(arg.pgUnitState); }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The sequence number must be given back to finishedBy once the last field has been written.
    int seq_nr = enc.serializeSequence();
    // Mandatory integers are written untagged and in fixed position. Moving one of them would
    // shift how every later field is read.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(unitID));
    if (shelfID != null)
    {
      // Optional integers get an implicit tag before the value, so the decoder can see they are
      // present. shelfID uses index 0, and the later optional fields count up to 9 for
      // pgUnitState.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(shelfID));
    }
    // slotID falls between the tagged shelfID and subSlotID. The decoder relies on this
    // interleaving of tagged and untagged values.
    enc.serializeInteger(BigInteger.valueOf(slotID));
    if (subSlotID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(subSlotID));
    }
    enc.serializeInteger(BigInteger.valueOf(portID));
    if (path != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(path));
    }
    if (ocpPortID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(ocpPortID));
    }
    if (unitPriority != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(unitPriority));
    }
    if (ctrlPortID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(ctrlPortID));
    }
    if (nExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      nExAttrList.serialize(enc);
    }
    if (oPathIDList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      oPathIDList.serialize(enc);
    }
    if (roleType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(roleType));
    }
    if (pgUnitState != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      pgUnitState.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // If the decoder yields null, neID keeps its previous value, which is -1 on a fresh object.
    BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue)
    {
      // intValue keeps only the low 32 bits of the BigInteger. For example, 4294967301 (2^32 + 5)
      // becomes 5, and values outside the int range change silently.
      neID = neIDValue.intValue();
    }
    BigInteger unitIDValue = dec.deserializeInteger();
    if (null != unitIDValue)
    {
      unitID = unitIDValue.intValue();
    }
    {
      // When isNextOptional reports true, shelfID is not present, and the field stays as it was
      // (null on a fresh object).
      if (dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
      }
      else
      {
        // Presetting 0 means a present tag whose integer decodes to null leaves shelfID at 0, not
        // null. The same pattern is used for every optional integer below.
        shelfID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        BigInteger shelfValue = dec.deserializeInteger();
        if (null != shelfValue)
        {
          shelfID = shelfValue.intValue();
        }
      }
    }
    // Read between the shelfID and subSlotID checks, mirroring the write order in serialize.
    BigInteger slotIDValue = dec.deserializeInteger();
    if (null != slotIDValue)
    {
      slotID = slotIDValue.intValue();
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
      }
      else
      {
        subSlotID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        BigInteger subSlotValue = dec.deserializeInteger();
        if (null != subSlotValue)
        {
          subSlotID = subSlotValue.intValue();
        }
      }
    }
    BigInteger portIDValue = dec.deserializeInteger();
    if (null != portIDValue)
    {
      portID = portIDValue.intValue();
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
      }
      else
      {
        path = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        BigInteger pathValue = dec.deserializeInteger();
        if (null != pathValue)
        {
          path = pathValue.intValue();
        }
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
      }
      else
      {
        ocpPortID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        BigInteger ocpPortValue = dec.deserializeInteger();
        if (null != ocpPortValue)
        {
          ocpPortID = ocpPortValue.intValue();
        }
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
      }
      else
      {
        unitPriority = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        BigInteger unitPriorityValue = dec.deserializeInteger();
        if (null != unitPriorityValue)
        {
          unitPriority = unitPriorityValue.intValue();
        }
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
      }
      else
      {
        ctrlPortID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        BigInteger ctrlPortValue = dec.deserializeInteger();
        if (null != ctrlPortValue)
        {
          ctrlPortID = ctrlPortValue.intValue();
        }
      }
    }
    {
      // Nested optional structures are created only when their tag is next. They then read their
      // own content under the implicit tag set just before.
      if (dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
      }
      else
      {
        nExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 6));
        nExAttrList.deserialize(dec);
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 7)))
      {
      }
      else
      {
        oPathIDList = new QAsnOTNLevelPathList();
        dec.setNextImplicit(Decoder.buildTag(2, 7));
        oPathIDList.deserialize(dec);
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 8)))
      {
      }
      else
      {
        roleType = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 8));
        BigInteger roleTypeValue = dec.deserializeInteger();
        if (null != roleTypeValue)
        {
          roleType = roleTypeValue.intValue();
        }
      }
    }
    {
      if (dec.isNextOptional(Decoder.buildTag(2, 9)))
      {
      }
      else
      {
        pgUnitState = new QAsnOTNPGState();
        dec.setNextImplicit(Decoder.buildTag(2, 9));
        pgUnitState.deserialize(dec);
      }
    }
    // Closes the sequence opened at the start. Any field still unread at this point is left to
    // finishedBy to handle.
    dec.finishedBy(seq_nr);
  }

  /**
   * Mandatory fields always print. Optional fields print only when non-null, each on its own line
   * at indent + 2 followed by a comma, except pgUnitState, which ends with a bare newline. Nested
   * lists and state print with indent + 2, and the closing brace sits at indent with no newline
   * after it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    { os.print(' '); }
    os.print("unitID = ");
    os.print(unitID);
    os.println(',');
    if (shelfID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("shelfID = ");
      // Boxing the value into a new Integer only serves to get its decimal text. For example,
      // shelfID 3 prints as "shelfID = 3,".
      os.print((new Integer(shelfID)).toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
    { os.print(' '); }
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    if (subSlotID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("subSlotID = ");
      os.print((new Integer(subSlotID)).toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
    { os.print(' '); }
    os.print("portID = ");
    os.print(portID);
    os.println(',');
    if (path != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("path = ");
      os.print((new Integer(path)).toString());
      os.println(',');
    }
    if (ocpPortID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("ocpPortID = ");
      os.print((new Integer(ocpPortID)).toString());
      os.println(',');
    }
    if (unitPriority != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("unitPriority = ");
      os.print((new Integer(unitPriority)).toString());
      os.println(',');
    }
    if (ctrlPortID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("ctrlPortID = ");
      os.print((new Integer(ctrlPortID)).toString());
      os.println(',');
    }
    if (nExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("nExAttrList = ");
      nExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (oPathIDList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("oPathIDList = ");
      oPathIDList.print(os, indent + 2);
      os.println(',');
    }
    if (roleType != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("roleType = ");
      os.print((new Integer(roleType)).toString());
      os.println(',');
    }
    if (pgUnitState != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      os.print("pgUnitState = ");
      pgUnitState.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Builds the text by running print into a memory buffer. Closing the stream flushes it before
   * the String is made with the default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
