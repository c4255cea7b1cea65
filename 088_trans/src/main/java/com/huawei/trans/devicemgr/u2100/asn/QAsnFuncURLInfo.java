/*
 * Carries the URL answer for one function request: the function resource data, a return result,
 * the URL bytes, a protocol number and an optional list of extra attributes. serialize and
 * deserialize walk these fields in the same order inside one SEQUENCE. exAttribList is written
 * only when non-null and read only when its tag is present, and both sides use the implicit tag
 * from Tags.buildTag(2, 0). print follows the same order and leaves out the optional field when it
 * is null.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FormatedOutputStream;

public class QAsnFuncURLInfo implements FStruct
{

  public QAsnFuncResInfo funcRes = new QAsnFuncResInfo();
  public QAsnSingleReturn result = new QAsnSingleReturn();
  public byte[] url;
  public int protocol;
  /**
   * Null marks the optional field as absent; serialize skips it and print omits it.
   */
  public QAsnNVSList exAttribList = null;

  public QAsnFuncURLInfo()
  {
    super();
  }

  public QAsnFuncURLInfo(QAsnFuncURLInfo args)
  {
      funcRes = new QAsnFuncResInfo(args.funcRes);
      result = new QAsnSingleReturn(args.result);
      // args.url must be non-null because its length is read; the bytes go into a new array, so
      // the copy does not share the source's URL array.
      url = new byte[args.url.length];
      System.arraycopy(args.url, 0, url, 0, args.url.length);
      protocol = args.protocol;
      // A null exAttribList stays null, so the optional field remains absent in the copy.
      exAttribList = args.exAttribList == null ? null : new QAsnNVSList(args.exAttribList);
  }

  public void deserialize(Decoder decoder)
  throws FStruException
  {
    int seq_nr = decoder.deserializeSequence();
    funcRes.deserialize(decoder);
    result.deserialize(decoder);
    url = decoder.deserializeOctetString();
    protocol = decoder.deserializeIntegerAsInt();
    // optional field, implicitly tagged
    if (!decoder.isNextOptional(Tags.buildTag(2, 0))) {
        exAttribList = new QAsnNVSList();
        decoder.setNextImplicit(Tags.buildTag(2, 0));
        exAttribList.deserialize(decoder);
    }
    decoder.finishedBy(seq_nr);
  }


  public void serialize(Encoder encoder)
  throws FStruException
  {
    int seq_nr = encoder.serializeSequence();
    funcRes.serialize(encoder);
    result.serialize(encoder);
    encoder.serializeOctetString(url);
    encoder.serializeInteger(protocol);
    if (exAttribList != null)
    {
        // This tag must match the one deserialize checks, or the optional list will not be found
        // on decoding.
        encoder.setNextImplicit(Tags.buildTag(2, 0));
        exAttribList.serialize(encoder);
    }
    encoder.finishedBy(seq_nr);
  }


  public void print(PrintStream ps)
  {
    print(ps, 0);
  }


  public void print(PrintStream ps, int indent)
  {
    ps.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("funcRes = ");
    funcRes.print(ps, indent + 2);
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("result = ");
    result.print(ps, indent + 2);
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("url = ");
    try
    {
      (new FormatedOutputStream(ps)).write(url);
    }
    catch (IOException ex)
    {
      ps.print("( unprintable OCTET STRING value )");
    }
    ps.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      ps.print(' ');
    ps.print("protocol = ");
    ps.print(protocol);

    // The comma after protocol is printed only when another field follows, so the closing brace
    // never comes after a trailing comma.
    if(exAttribList != null)
    {
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
		ps.print("exAttribList = ");
		exAttribList.print(ps, indent + 2);
    }

    ps.println();
    for (int ii = 0; ii < indent; ii++)
      ps.print(' ');
    ps.print('}');
  }
}
