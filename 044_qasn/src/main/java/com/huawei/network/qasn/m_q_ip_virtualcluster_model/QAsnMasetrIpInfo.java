/*
 * Holds one master IP address as raw bytes, plus an optional extended attribute list, and converts
 * it to and from the fstru encoding. serialize and deserialize handle the fields in the same order
 * inside one sequence: the address first, then the attribute list under the tag built from (2, 0),
 * written only when present. print renders a nested text form, and toString captures that text as
 * a string.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class summarize all master's ip addresses of a cluster service.</br>
 */
public class QAsnMasetrIpInfo implements FStruct 
{
  // master's IP address

  public byte[] masterIP;
  // extend attribute list
  public QAsnNVSList poExAttrList = null;

  public QAsnMasetrIpInfo()
  {
  }

  /**
   * Copies the address bytes into a new array and builds a new attribute list from the source's
   * list. arg.masterIP must not be null, because its length is read first.
   */
  public QAsnMasetrIpInfo(QAsnMasetrIpInfo arg)
  {
    this.masterIP = new byte[arg.masterIP.length];
    System.arraycopy(arg.masterIP, 0, this.masterIP, 0, arg.masterIP.length);
    if (arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned when the sequence is opened is passed back to finishedBy, so the encoder
    // closes that same sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(masterIP);
    if (poExAttrList != null)
    {
      // deserialize must check for this same tag, or it will not recognise an attribute list that
      // was written here.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    masterIP = dec.deserializeOctetString();
    // The attribute list is created and read only when the decoder does not report the tagged
    // field as absent. Otherwise poExAttrList keeps whatever value it already had.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening brace is printed at the current cursor position without indentation, so the caller
   * can place it after a label. Field lines go at indent + 2 and the closing brace at indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("masterIP = ");
    os.print(FStruFormat.convertToString(masterIP));
    os.println(',');
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Renders through print into an in-memory stream. Closing the PrintStream flushes it before the
   * bytes are turned into a string with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
