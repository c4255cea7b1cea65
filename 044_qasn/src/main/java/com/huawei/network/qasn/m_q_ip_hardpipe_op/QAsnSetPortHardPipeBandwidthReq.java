/*
 * Encodes, decodes and prints a request made of a required hard-pipe bandwidth list followed by
 * two optional elements: an extension list and an octet-string flag. serialize writes them in that
 * order, the optional ones under implicit tags built from (2, 0) and (2, 1). deserialize checks
 * for the same tags in the same order, so both methods must change together. print renders only
 * the fields that are present, and toString returns the same text as a string.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_hardpipe_model.QAsnPortHardPipeBandwidthList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPortHardPipeBandwidthReq implements FStruct
{
  public QAsnPortHardPipeBandwidthList hardpipeList;
  public QAsnNVSList poExtendParams;
  public byte[] poTaskFlg;

  public QAsnSetPortHardPipeBandwidthReq() {
    this.hardpipeList = new QAsnPortHardPipeBandwidthList();

    this.poExtendParams = null;

    // Both optional fields start null, meaning absent; serialize writes each one only when it is
    // non-null.
    this.poTaskFlg = null;
  }

  public QAsnSetPortHardPipeBandwidthReq(QAsnSetPortHardPipeBandwidthReq arg) {
    this.hardpipeList = new QAsnPortHardPipeBandwidthList(arg.hardpipeList);
    this.poExtendParams = null;
    if (arg.poExtendParams != null) {
      this.poExtendParams = new QAsnNVSList(arg.poExtendParams);
    }
    this.poTaskFlg = null;
    if (arg.poTaskFlg != null) {
      // The flag bytes go into a new array, so the copy and arg never share it; for example, a
      // 3-byte flag gives a separate 3-byte array.
      this.poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.hardpipeList.serialize(enc);
    if (this.poExtendParams != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExtendParams.serialize(enc);
    }
    // The flag follows the extension list under tag (2, 1). Swapping these two blocks here without
    // doing the same in deserialize would break decoding.
    if (this.poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.hardpipeList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poExtendParams = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExtendParams.deserialize(dec);
    }

    // The flag is checked only after any extension list has been consumed, which matches the order
    // serialize uses.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poTaskFlg = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("hardpipeList = ");
    this.hardpipeList.print(os, indent + 2);
    os.println(',');
    if (this.poExtendParams != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExtendParams = ");
      this.poExtendParams.print(os, indent + 2);
      os.println(',');
    }
    if (this.poTaskFlg != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poTaskFlg = ");
      // The raw bytes are handed to FStruFormat.convertToString for their printed form.
      os.print(FStruFormat.convertToString(this.poTaskFlg));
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

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
