/*
 * Port-deletion report encoded as a SEQUENCE: a user id INTEGER, a port index list and, only when
 * its present flag is set, an implicitly tagged BOOLEAN. The pair poNoNeedDelFiber and
 * _poNoNeedDelFiber carries that optional: the encoder checks only the flag to decide whether to
 * write the value, and the decoder sets the flag when it reads one.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE of userID, a port index list and the optional poNoNeedDelFiber flag; the field order is
 * the same for encoding and decoding.
 */
public class QAsnDelPortRpt implements FStruct
{
  public int userID;
  public QAsnPortIndexList portIndexList = new QAsnPortIndexList();
  public boolean poNoNeedDelFiber;
  /*
   * Optional field present indicator
   */
  public boolean _poNoNeedDelFiber = false;

  public QAsnDelPortRpt()
  {
  }

  public QAsnDelPortRpt(QAsnDelPortRpt arg)
  {
    this.userID = arg.userID;
    // The list is rebuilt through QAsnPortIndexList's copy constructor rather than shared by
    // reference.
    this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
    this._poNoNeedDelFiber = arg._poNoNeedDelFiber;
    this.poNoNeedDelFiber = arg.poNoNeedDelFiber;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    portIndexList.serialize(enc);
    // If _poNoNeedDelFiber is false, poNoNeedDelFiber is left off the wire whatever its value.
    if (_poNoNeedDelFiber)
    {
      // The tag built here must match the one the decoder builds, or a written flag will not be
      // recognised on reading.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeBoolean(poNoNeedDelFiber);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    portIndexList.deserialize(dec);
    // When isNextOptional reports false for the tag, the value is read and marked present;
    // otherwise both fields keep their earlier values, since neither is reset before decoding.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poNoNeedDelFiber = dec.deserializeBoolean();
      _poNoNeedDelFiber = true;
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // The file-name banner is printed before the opening brace, whatever the indent.
    os.println("-- asn file name: QAsnDelPortRpt" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("portIndexList = ");
      portIndexList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
