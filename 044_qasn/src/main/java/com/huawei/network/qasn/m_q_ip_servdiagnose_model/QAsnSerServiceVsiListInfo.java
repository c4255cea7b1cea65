/*
 * Pairs an integer service OID with a QAsnUniResIDList and encodes, decodes and prints them as a
 * two-field sequence. serialize and deserialize both handle the integer first and the list second,
 * and the two orders must match. toString wraps print.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSerServiceVsiListInfo implements FStruct
{
  /**
   * Stays -1 when the decoder yields no integer, since deserialize assigns only a non-null result.
   */
  public int iServiceOID = -1;
  public QAsnUniResIDList oVsiKeyList = new QAsnUniResIDList();
 
  public QAsnSerServiceVsiListInfo() {
  }
  /**
   * Builds a new list object through the list's copy constructor, so the two records do not share
   * the list instance.
   */
  public QAsnSerServiceVsiListInfo(QAsnSerServiceVsiListInfo another)
  {
	  iServiceOID = another.iServiceOID;
	  oVsiKeyList = new QAsnUniResIDList(another.oVsiKeyList);
  }
 	
  /* Serialization */
  public void serialize(Encoder _enc) throws FStruException
  {
    int _seq_nr = _enc.serializeSequence();
    _enc.serializeInteger(java.math.BigInteger.valueOf(iServiceOID));
    oVsiKeyList.serialize(_enc);
    _enc.finishedBy(_seq_nr);
  }


  /* DeSerialization */
  public void deserialize(Decoder _dec) throws FStruException
  {
	java.math.BigInteger _tmpbigint;
    int _seq_nr = _dec.deserializeSequence();
    _tmpbigint =  _dec.deserializeInteger();
    if (null != _tmpbigint)
    	iServiceOID = _tmpbigint.intValue();
    // Decodes into the list created at construction.
    oVsiKeyList.deserialize(_dec);
    _dec.finishedBy(_seq_nr);
  }


  /* Print the data structure */
  public void print(java.io.PrintStream _os, int _idt)
  {
    // Fields are indented _idt+2 spaces. The last field ends with a newline instead of a comma,
    // and the closing brace is indented _idt spaces.
    _os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
    _os.print("iServiceOID = ");
    _os.print(iServiceOID);
    _os.println(',');

    for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
    _os.print("oVsiKeyList = ");
    oVsiKeyList.print(_os, _idt+2);
    _os.println();

    for (int ii=0; ii<_idt; ii++) _os.print(' ');
    _os.print('}');
  }

  public void print(java.io.PrintStream _os)
  {
    print(_os, 0);
  }

  public String toString()
  {
    // Decodes the captured bytes with the platform default charset.
    java.io.ByteArrayOutputStream _baos = 
      new java.io.ByteArrayOutputStream();
    java.io.PrintStream _ps = new java.io.PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }
}
