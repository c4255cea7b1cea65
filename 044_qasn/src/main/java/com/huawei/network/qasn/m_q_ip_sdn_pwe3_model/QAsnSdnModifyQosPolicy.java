/*
 * Pairs a uuid with a nested QAsnSdnQosPolicy and an optional service UUID, and encodes them as
 * one sequence. serialize and deserialize handle uuid, then the policy, then srvUuid, in that
 * order. srvUuid is written only when non-null and is recognised on input by its implicit tag.
 * print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnModifyQosPolicy implements FStruct
{
    public byte[] uuid;

    //QOS组
    public QAsnSdnQosPolicy qosPolicy  = new QAsnSdnQosPolicy();

    //所属服务UUID
    public byte[] srvUuid = null;

  public QAsnSdnModifyQosPolicy()
  {
  }

    /**
     * uuid and srvUuid are copied into new arrays and the policy through its own copy constructor.
     * arg.uuid must be non-null, while a null srvUuid stays null.
     */
    public QAsnSdnModifyQosPolicy(QAsnSdnModifyQosPolicy arg)
    {
        this.uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, this.uuid, 0, arg.uuid.length);
        this.qosPolicy = new QAsnSdnQosPolicy(arg.qosPolicy);

        if (arg.srvUuid != null)
        {
            this.srvUuid = new byte[arg.srvUuid.length];
            System.arraycopy(arg.srvUuid, 0, this.srvUuid, 0, arg.srvUuid.length);
        }
    }


  public void serialize(Encoder enc)
             throws FStruException
  {
    // Do not remove "seq_nr" and make sure that
    // enc.finishedBy(seq_nr) is called before this method returns!
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(uuid);
    qosPolicy.serialize(enc);

    if (srvUuid != null)
    {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(srvUuid);
    }

    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec)
             throws FStruException
  {
    // Do not remove "seq_nr" and make sure that
    // dec.finishedBy(seq_nr) is called before this method returns!
    int seq_nr = dec.deserializeSequence();
    uuid = dec.deserializeOctetString();
    // Decodes into the QAsnSdnQosPolicy created at field initialization rather than a new one, so
    // that field must not have been set to null.
    qosPolicy.deserialize(dec);

    // srvUuid is read only when isNextOptional reports false for tag (2, 0); otherwise it keeps
    // its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        srvUuid = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }


  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("uuid = ");
    os.print(FStruFormat.convertToString(uuid));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("qosPolicy = ");
    qosPolicy.print(os, indent+2);
    os.println(',');

    // When srvUuid is null, the qosPolicy line keeps its trailing comma and the closing brace
    // follows directly.
    if (srvUuid != null)
    {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("srvUuid = ");
        os.print(FStruFormat.convertToString(srvUuid));
        os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
