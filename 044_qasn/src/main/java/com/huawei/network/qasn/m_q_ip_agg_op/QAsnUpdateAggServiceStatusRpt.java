/*
 * Encodes and decodes a sequence holding an optional byte-string flag followed by a status list,
 * and prints it as indented text. The flag is written only when non-null, under the same implicit
 * tag that deserialize checks for. statusList is always present and is handled by its own
 * serialize, deserialize and print, called in the same position on each side.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServieStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 *  This class represents the following ASN.1 type declaration.
 *
 *  QAsnUpdateAggServiceStatusRpt ::= SEQUENCE
 *  {
 *    poTaskFlag OCTET STRING OPTIONAL,
 *    --PO任务标记
 *    statusList QAsnAggServieStatusList      --业务状态列表
 *  }

 */

public class QAsnUpdateAggServiceStatusRpt implements FStruct {

  /** java class constructor */
  public QAsnUpdateAggServiceStatusRpt() {
  }

  /** copy constructor */
  public QAsnUpdateAggServiceStatusRpt(QAsnUpdateAggServiceStatusRpt arg) {
    // Copying into a new array keeps the two objects from sharing one flag buffer; a null flag
    // stays null in the copy.
    if (arg.poTaskFlag != null) {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
    }
    statusList = new QAsnAggServieStatusList(arg.statusList);
  }

  /** optional component poTaskFlag */
  public byte[] poTaskFlag = null;
  /* end of poTaskFlag */

  /** component statusList */
  public QAsnAggServieStatusList statusList = new QAsnAggServieStatusList();
  /* end of statusList */

  /* end of QAsnUpdateAggServiceStatusRpt' components */

  /*
   * java class serialization
   * @param enc encoder
   */
  public void serialize(Encoder enc) 
  throws FStruException {
    int seq_nr = enc.serializeSequence();

    if (null != poTaskFlag) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }

    statusList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   * java class deserialization
   * @param dec decoder
   */
  public void deserialize(Decoder dec) 
  throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // The flag is the first element inside the sequence, so this check comes right after
    // deserializeSequence; when isNextOptional returns false the flag is read, otherwise
    // poTaskFlag keeps its earlier value.
    if ( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }

    statusList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    if (null != poTaskFlag) {
      for (int ii = 0; ii < (indent + 2); ii++)
        os.print(' ');
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(poTaskFlag));
      os.println(',');
    }

    for (int ii = 0; ii < (indent + 2); ii++)
      os.print(' ');
    os.print("statusList = ");
    // Passing indent + 2 lets the nested list indent its own lines one level below this one, and
    // the println after it ends the line its closing text is left on.
    statusList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

};

/* end of file */
