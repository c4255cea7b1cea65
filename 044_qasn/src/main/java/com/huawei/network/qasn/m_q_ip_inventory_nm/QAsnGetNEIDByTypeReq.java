/*
 * Pairs an integer user ID with a QAsnTinyIntList and converts the pair to and from an FStru
 * sequence, userID first and the list second, with both always present. deserialize reads into the
 * list already held by the instance rather than creating a new one. print and toString give a
 * readable dump.
 */
package com.huawei.network.qasn.m_q_ip_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNEIDByTypeReq implements FStruct
{
	public int userID;
  public QAsnTinyIntList neTypeList;

  public QAsnGetNEIDByTypeReq()
  {
    super();
    userID = -1;
    // The list is never null after construction, so serialize and deserialize use it without a
    // null check.
    neTypeList = new QAsnTinyIntList();
  }

  public QAsnGetNEIDByTypeReq(QAsnGetNEIDByTypeReq arg)
  {
    super();
    userID = arg.userID;
    // The list is copied through its own copy constructor instead of being shared with arg.
    neTypeList = new QAsnTinyIntList(arg.neTypeList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
	  int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    neTypeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves userID unchanged, which is -1 on a fresh instance.
    if (null != bi)
    {
      userID = bi.intValue();
    }
    neTypeList.deserialize(dec);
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
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neTypeList = ");
    neTypeList.print(os,indent + 2);
    // The list is the last field, so it is followed by a bare line break instead of a comma.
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
