/*
 * Holds the health status of one network element, identified by neID, as a sequence of two
 * mandatory ints and an optional list of extra attributes. serialize writes the fields in a fixed
 * order and deserialize reads them back in that same order. print and toString give a readable
 * dump.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIndexSubhealthStatusInfo implements FStruct {

/**
 * Both int fields default to -1 and are always encoded, so -1 is sent when nothing assigns them.
 */
public int neID = -1;
public int healthStatus = -1;
public QAsnNVSList exAttribList = null;

public QAsnNeIndexSubhealthStatusInfo()
{
}

/**
 * Copies the ints and builds a new QAsnNVSList from arg's list when it is present; a null list
 * stays null.
 */
public QAsnNeIndexSubhealthStatusInfo(QAsnNeIndexSubhealthStatusInfo arg)
{
  neID = arg.neID;
  healthStatus = arg.healthStatus;
  if (arg.exAttribList != null) {
      exAttribList = new QAsnNVSList(arg.exAttribList);
  }
}

/**
 * Writes neID and healthStatus untagged, then the attribute list with implicit tag number 0 only
 * when it is non-null.
 */
public void serialize(Encoder enc) throws FStruException
{
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(neID));
  enc.serializeInteger(BigInteger.valueOf(healthStatus));
  if (exAttribList != null)
  {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    exAttribList.serialize(enc);
  }
  enc.finishedBy(seq_nr);
}

/**
 * A null integer from the decoder leaves the field at its current value, and intValue keeps only
 * the low 32 bits. The list is read only when isNextOptional returns false for tag 0.
 */
public void deserialize(Decoder dec) throws FStruException
{
  int seq_nr = dec.deserializeSequence();

  BigInteger bi = dec.deserializeInteger();
  if (null != bi)
  {
      neID = bi.intValue();
  }
  BigInteger bii = dec.deserializeInteger();
  if (null != bii)
  {
      healthStatus = bii.intValue();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
  {
    exAttribList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    exAttribList.deserialize(dec);
  }
  dec.finishedBy(seq_nr);
}

/**
 * Always prints both ints with a trailing comma; the attribute list is printed nested at indent +
 * 2 only when present.
 */
public void print(java.io.PrintStream os, int indent)
{
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("neID = ");
  os.print(neID);
  os.println(',');
  for (int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("healthStatus = ");
  os.print(healthStatus);
  os.println(',');
  if (exAttribList != null)
  {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("exAttribList = ");
    exAttribList.print(os,indent+2);
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(java.io.PrintStream os)
{
  print(os,0);
}

public String toString()
{
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}

}
