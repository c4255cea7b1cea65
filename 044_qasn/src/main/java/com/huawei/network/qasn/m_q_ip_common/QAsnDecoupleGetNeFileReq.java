/*
 * Carries a request for one device address plus four optional settings and encodes it as one
 * sequence. strIpAddr is always written first; each following field is written only when non-null,
 * under its own implicit tag built from (2,0) through (2,3). deserialize tests the same tags in
 * the same order to decide which fields arrived. print lists only the fields that are set, and
 * toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnSnmpPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDecoupleGetNeFileReq implements FStruct
{

  /**
   * Required: the copy constructor and serialize use it without a null check.
   */
  public byte[]strIpAddr = null;
  /**
   * This field and the three after it are optional; null means absent, so serialize skips them and
   * print omits them.
   */
  public QAsnSnmpPara oAsnSnmpPara = null;
  public BigInteger iNetConfTemplateID = null;
  public byte[] strNetConfTemplateName = null;
  public Integer iUserID = null;

  public QAsnDecoupleGetNeFileReq() {
    }

  /**
   * Byte arrays and oAsnSnmpPara get new objects; the BigInteger and Integer values are immutable,
   * so sharing them with the source is enough.
   */
  public QAsnDecoupleGetNeFileReq(QAsnDecoupleGetNeFileReq arg) {

  strIpAddr = new byte[arg.strIpAddr.length];
    System.arraycopy(arg.strIpAddr,0,strIpAddr,0,arg.strIpAddr.length);

    if (arg.oAsnSnmpPara != null) {
        oAsnSnmpPara = new QAsnSnmpPara(arg.oAsnSnmpPara);
    }

    if (arg.iNetConfTemplateID != null) {
        iNetConfTemplateID = arg.iNetConfTemplateID;
    }

    if (arg.strNetConfTemplateName != null) {
        strNetConfTemplateName = new byte[arg.strNetConfTemplateName.length];
        System.arraycopy(arg.strNetConfTemplateName,0,strNetConfTemplateName,0,arg.strNetConfTemplateName.length);
    }

    if (arg.iUserID != null) {
        iUserID = arg.iUserID;
    }

  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strIpAddr);

    if (oAsnSnmpPara != null) {
        // The implicit tag applies to the next value written, here the nested oAsnSnmpPara, so it
        // must be set right before that call.
        enc.setNextImplicit(Encoder.buildTag(2,0));
        oAsnSnmpPara.serialize(enc);
    }

    if (iNetConfTemplateID != null) {
        enc.setNextImplicit(Encoder.buildTag(2,1));
        // The BigInteger is written as it is, with no narrowing.
        enc.serializeInteger(iNetConfTemplateID);
    }

    if (strNetConfTemplateName != null) {
        enc.setNextImplicit(Encoder.buildTag(2,2));
        enc.serializeOctetString(strNetConfTemplateName);
    }

    if (iUserID != null) {
        enc.setNextImplicit(Encoder.buildTag(2,3));
        // Unboxes and widens, e.g. Integer 42 becomes BigInteger 42.
        enc.serializeInteger(BigInteger.valueOf((int)iUserID));
    }

    enc.finishedBy(seq_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_nr = dec.deserializeSequence();

    strIpAddr = dec.deserializeOctetString();

    // The optional checks run in the same order serialize writes the fields, because the decoder
    // reads them one after another.
    if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
       // A new object is created only when the field is present; otherwise oAsnSnmpPara keeps its
       // prior value.
       oAsnSnmpPara =  new QAsnSnmpPara();
       dec.setNextImplicit(Decoder.buildTag(2,0));
       oAsnSnmpPara.deserialize(dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2,1)) == false) {
       dec.setNextImplicit(Decoder.buildTag(2,1));
       // Kept as a BigInteger, so no range is lost, unlike iUserID.
       iNetConfTemplateID = dec.deserializeInteger();
    }

    if (dec.isNextOptional(Decoder.buildTag(2,2)) == false) {
       dec.setNextImplicit(Decoder.buildTag(2,2));
       strNetConfTemplateName = dec.deserializeOctetString();
    }

    if (dec.isNextOptional(Decoder.buildTag(2,3)) == false) {
       // iUserID becomes 0 if the decoder returns a null integer, otherwise the low 32 bits of the
       // decoded value.
       iUserID = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,3));
       BigInteger bi = dec.deserializeInteger();
       if (null != bi) {
        iUserID = bi.intValue();
       }
    }

    dec.finishedBy(seq_nr);

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("strIpAddr = ");
    os.print(FStruFormat.convertToString(strIpAddr));
    os.println(',');

    if (oAsnSnmpPara != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("oAsnSnmpPara = ");
        oAsnSnmpPara.print(os,indent+2);
        os.println(',');

    }

    if (iNetConfTemplateID != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("iNetConfTemplateID = ");
        // BigInteger.toString prints the value in decimal.
        os.print(iNetConfTemplateID.toString());
        os.println(',');

    }

    if (strNetConfTemplateName != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("strNetConfTemplateName = ");
        os.print(FStruFormat.convertToString(strNetConfTemplateName));
        os.println(',');

    }

    if (iUserID != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        // iUserID is the last field, so it ends with a newline instead of a comma.
        os.println();

    }

    for (int ii=0; ii<indent; ii++) { os.print(' '); }
    os.print('}');
  }


    @Override
  public void print(PrintStream os)
  {
    print(os,0);
  }

    @Override
  public String toString() {
    // Renders at indent 0 into a memory buffer and returns it as a string in the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
