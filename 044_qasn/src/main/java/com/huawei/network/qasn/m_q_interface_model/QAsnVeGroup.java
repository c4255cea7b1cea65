/*
 * Holds three resource IDs, two byte-array labels and an optional attribute list, and converts
 * them to and from an encoded SEQUENCE. The five required fields are written and read in one fixed
 * order. The optional list is marked by implicit tag (2, 0), and on decode that tag is checked
 * before the list is read. print shows the byte arrays through FStruFormat.convertToString, and
 * toString captures the printed text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
  Data structure for SEQUENCE
*/

public class QAsnVeGroup implements FStruct {

  public QAsnUniResID veGroupIndex = new QAsnUniResID();
  public QAsnUniResID srcPortIndex = new QAsnUniResID();
  public QAsnUniResID snkPortIndex = new QAsnUniResID();
  /**
   * The byte arrays start as null and are set by deserialize or by the caller.
   */
  public byte[] userLabel;
  public byte[] nativeEmsName;
  /**
   * null marks the optional list as absent, so serialize and print skip it.
   */
  public QAsnNVSList poExAttrList = null;

  public QAsnVeGroup() {
  }

  /**
   * Needs arg.userLabel and arg.nativeEmsName to be non-null, since their lengths are read. Both
   * arrays are copied with System.arraycopy, so later edits to arg's bytes do not reach the copy.
   */
  public QAsnVeGroup(QAsnVeGroup arg) {
    veGroupIndex = new QAsnUniResID(arg.veGroupIndex);
    srcPortIndex = new QAsnUniResID(arg.srcPortIndex);
    snkPortIndex = new QAsnUniResID(arg.snkPortIndex);
    userLabel = new byte[arg.userLabel.length];
    System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
    nativeEmsName = new byte[arg.nativeEmsName.length];
    System.arraycopy(arg.nativeEmsName, 0, nativeEmsName, 0, arg.nativeEmsName.length);
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    veGroupIndex.serialize(enc);
    srcPortIndex.serialize(enc);
    snkPortIndex.serialize(enc);
    // The labels are written as octet strings of raw bytes, with no charset conversion here.
    enc.serializeOctetString(userLabel);
    enc.serializeOctetString(nativeEmsName);
    if (poExAttrList != null) {
      // The implicit tag is set right before the list is written, and deserialize must test and
      // set the same tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    veGroupIndex.deserialize(dec);
    srcPortIndex.deserialize(dec);
    snkPortIndex.deserialize(dec);
    // The decoder's arrays replace any labels held before.
    userLabel = dec.deserializeOctetString();
    nativeEmsName = dec.deserializeOctetString();

    // The list is built and read only when isNextOptional returns false; otherwise an earlier
    // list, or null, stays in place.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;

    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("veGroupIndex = ");
    veGroupIndex.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("srcPortIndex = ");
    srcPortIndex.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("snkPortIndex = ");
    snkPortIndex.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userLabel = ");
    os.print(FStruFormat.convertToString(userLabel));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("nativeEmsName = ");
    os.print(FStruFormat.convertToString(nativeEmsName));
    os.println(',');

    // Without the list, the nativeEmsName line is printed last and still ends with a comma.
    if (poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }


  /**
   * Need to override toString() to print it to String
   **/
  public String toString() {
    // The group is printed at indent 0 into a buffer, and closing the stream flushes it. The bytes
    // become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}//end of class
