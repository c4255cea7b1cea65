/*
 * A response structure that pairs an error-info block with a list of small-integer object IDs,
 * encoded as a sequence of the two in that order. serialize and deserialize visit the fields in
 * the same order, so that order is part of the encoding. print writes the nested fields one indent
 * step deeper, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnCreateOTNXCReq: the error block, then the IDs of the created objects.
 * <pre>
 * QAsnCreateOTNXCRsp ::= SEQUENCE { errorInfo QAsnErrInfoReturn, objID QAsnTinyIntList }</pre>
 */
public class QAsnCreateOTNXCRsp implements FStruct
{
  public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

  public QAsnTinyIntList objID = new QAsnTinyIntList();

  /** Constructor */
  public QAsnCreateOTNXCRsp()
  {}

  /** Copy Constructor */
  public QAsnCreateOTNXCRsp(QAsnCreateOTNXCRsp arg)
  {
    // Gives this instance its own field objects, each built by the field type's copy constructor
    // from the argument's field.
    this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);
    this.objID = new QAsnTinyIntList(arg.objID);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    errorInfo.serialize(enc);
    objID.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Fields must be read in the order serialize writes them; swapping the two calls would misread
    // the stream.
    int seq_nr = dec.deserializeSequence();
    errorInfo.deserialize(dec);
    objID.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // The loop has an empty body and prints indent+2 spaces before each field name; for example,
    // indent 0 gives two spaces.
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("errorInfo = ");
    this.errorInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("objID = ");
    this.objID.print(os, indent + 2);
    os.println();
    // The closing brace sits at the caller's own indent, one step left of the fields.
    for (int ii = 0; ii < indent; os.print(' '), ii++);
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
