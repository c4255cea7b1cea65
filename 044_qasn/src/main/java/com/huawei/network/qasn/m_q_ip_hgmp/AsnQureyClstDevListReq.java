/*
 * Encodes, decodes and prints a cluster device list query made of required user info and an
 * optional filter condition list. serialize writes the filter list after the user info, under an
 * implicit tag built from (2, 0), and only when it is non-null. deserialize checks for that same
 * tag right after reading the user info.
 */
package com.huawei.network.qasn.m_q_ip_hgmp;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQureyClstDevListReq implements FStruct
{
  public AsnDmfUserInfo pUserInfo;
  public AsnDmfCommonFilterConditionList polstFilterCondition;

  public AsnQureyClstDevListReq() {
    this.pUserInfo = new AsnDmfUserInfo();

    // A null filter list means absent, so serialize leaves it out and print skips its line.
    this.polstFilterCondition = null;
  }

  public AsnQureyClstDevListReq(AsnQureyClstDevListReq arg) {
    // The user info is rebuilt through its own copy constructor, and a filter list is copied only
    // when arg has one.
    this.pUserInfo = new AsnDmfUserInfo(arg.pUserInfo);
    this.polstFilterCondition = null;
    if (arg.polstFilterCondition != null) {
      this.polstFilterCondition = new AsnDmfCommonFilterConditionList(arg.polstFilterCondition);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.pUserInfo.serialize(enc);
    if (this.polstFilterCondition != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.polstFilterCondition.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.pUserInfo.deserialize(dec);
    // The filter list is created and decoded only when isNextOptional reports false for the (2, 0)
    // tag. When the list is absent the field is not touched, so it stays null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.polstFilterCondition = new AsnDmfCommonFilterConditionList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.polstFilterCondition.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("pUserInfo = ");
    this.pUserInfo.print(os, indent + 2);
    os.println(',');
    if (this.polstFilterCondition != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("polstFilterCondition = ");
      this.polstFilterCondition.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * print output is captured in memory, using the platform default charset both for the
   * PrintStream and for turning the bytes into a String.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
