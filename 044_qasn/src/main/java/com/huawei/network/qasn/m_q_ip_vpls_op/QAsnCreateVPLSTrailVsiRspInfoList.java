/*
 * Holds an ordered list of QAsnCreateVPLSTrailVsiRspInfo elements in a Vector and encodes it as a
 * SEQUENCE OF. serialize walks the Vector in order between serializeSequenceOf and finishedBy, and
 * deserialize appends each decoded element, so element order is kept across a round trip. print
 * writes one element per indented line, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnCreateVPLSTrailVsiRspInfoList extends java.util.Vector implements net.quarania.fstru.FStruct
{
  public QAsnCreateVPLSTrailVsiRspInfoList()
  {
  }

  /**
   * Only element references are copied, so this list and arg share the same element objects even
   * though the Vectors are separate.
   */
  public QAsnCreateVPLSTrailVsiRspInfoList(QAsnCreateVPLSTrailVsiRspInfoList arg)
  {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement(((QAsnCreateVPLSTrailVsiRspInfo) e.nextElement()));

  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnCreateVPLSTrailVsiRspInfo) e.nextElement()).serialize(enc);

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop stops only when the decoder reports sequence seq_of_nr done; an empty encoded
    // sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnCreateVPLSTrailVsiRspInfo tmp = new QAsnCreateVPLSTrailVsiRspInfo();
      tmp.deserialize(dec);
      addElement(tmp);

    }

  }

  public void print(java.io.PrintStream os,int indent)
  {
    {
      boolean nonePrinted = true;
      // With no elements the output is just the header line followed by the closing brace at the
      // caller's indent.
      os.println("{ -- SEQUENCE OF --");
      for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      {
        if(!nonePrinted)os.println(',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
        ((QAsnCreateVPLSTrailVsiRspInfo)
          e.nextElement()).print(os,indent + 2);
        if (!e.hasMoreElements())
          os.println();

      }

      for (int ii = 0; ii < indent; ++ii)os.print(' ');
      os.print('}');
    }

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
