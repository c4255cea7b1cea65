/*
 * Pairs an integer type code with a QAsnNEIDList and converts them to and from an FStru sequence,
 * neType first and the list second, with both always present. QAsnMultiTypeNEIDList uses it as its
 * element type. deserialize fills the list object the instance already holds. print and toString
 * give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTypeNEIDList implements FStruct
{
	public int neType;
  public QAsnNEIDList neIDList;

  public QAsnTypeNEIDList()
  {
    super();
    neType = -1;
    // The list is never null after construction, which serialize, deserialize and print rely on.
    neIDList = new QAsnNEIDList();
  }

  public QAsnTypeNEIDList(QAsnTypeNEIDList arg)
  {
    super();
    neType = arg.neType;
    // The list is copied through its own copy constructor rather than shared with arg.
    neIDList = new QAsnNEIDList(arg.neIDList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neType));
    neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves neType unchanged, which is -1 on a fresh instance.
    if (null != bi)
    {
      neType = bi.intValue();
    }
    neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,
                    int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neType = ");
    os.print(neType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neIDList = ");
    // The nested list is printed two columns deeper and followed by a bare line break, since it is
    // the last field.
    neIDList.print(os,indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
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
