/*
 * Holds ten fields, an octet string strFDN, eight BigInteger values and a nested QAsnOAMIPFPMTCA,
 * and encodes them as one SEQUENCE in declaration order, with ipfpmTCA written through its own
 * serialize between iTestMinute and mainType. deserialize reads them back in exactly that order,
 * so serialize, deserialize and print must keep the same field order. print writes one indented
 * line per field and nests ipfpmTCA's own block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_oam.QAsnOAMIPFPMTCA;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMEnablePMReqItem implements FStruct {
  public BigInteger iSeq;
  public byte[] strFDN ;
  public BigInteger iMonitorType;
  public BigInteger iLossMeasEnable;
  public BigInteger iDelayMeasEnable;
  public BigInteger iMeasType;
  public BigInteger iTestMinute;
  /**
   * Created up front because deserialize fills this object in place rather than assigning a new
   * one, and because serialize and print call into it directly.
   */
  public QAsnOAMIPFPMTCA ipfpmTCA = new QAsnOAMIPFPMTCA();
  public BigInteger mainType;

  public BigInteger subType;

  public QAsnOAMEnablePMReqItem () {
  }

  /**
   * strFDN gets a fresh array and ipfpmTCA a new object through its copy constructor, while the
   * eight BigInteger fields are shared, which is harmless because BigInteger is immutable.
   * arg.strFDN must be non-null, since its length is read.
   */
  public QAsnOAMEnablePMReqItem (QAsnOAMEnablePMReqItem arg) {
    iSeq = arg.iSeq;
    strFDN = new byte[arg.strFDN.length];
    System.arraycopy(arg.strFDN, 0, this.strFDN, 0, arg.strFDN.length);
    iMonitorType = arg.iMonitorType;
    iLossMeasEnable = arg.iLossMeasEnable;
    iDelayMeasEnable = arg.iDelayMeasEnable;
    iMeasType = arg.iMeasType;
    iTestMinute = arg.iTestMinute;
    this.ipfpmTCA = new QAsnOAMIPFPMTCA(arg.ipfpmTCA);
    mainType = arg.mainType;
    subType = arg.subType;
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iSeq);
    enc.serializeOctetString(strFDN);
    enc.serializeInteger(iMonitorType);
    enc.serializeInteger(iLossMeasEnable);
    enc.serializeInteger(iDelayMeasEnable);
    enc.serializeInteger(iMeasType);
    enc.serializeInteger(iTestMinute);
    ipfpmTCA.serialize(enc);
    enc.serializeInteger(mainType);
    enc.serializeInteger(subType);

    enc.finishedBy(seq_nr);
  }

  /**
   * Each field is replaced by the decoder's next value, in the order serialize wrote them. If the
   * nested ipfpmTCA read throws FStruException, mainType and subType are not assigned.
   */
  public void deserialize (Decoder dec) throws FStruException {int seq_nr = dec.deserializeSequence();


    iSeq = dec.deserializeInteger();
    strFDN = dec.deserializeOctetString();
    iMonitorType = dec.deserializeInteger();
    iLossMeasEnable = dec.deserializeInteger();
    iDelayMeasEnable = dec.deserializeInteger();
    iMeasType = dec.deserializeInteger();
    iTestMinute = dec.deserializeInteger();
    ipfpmTCA.deserialize(dec);
    mainType = dec.deserializeInteger();
    subType = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iSeq = ");
    // Every BigInteger field is printed through toString, so all eight must be set before print is
    // called.
    os.print(iSeq.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("strFDN = ");
    os.print(FStruFormat.convertToString(strFDN));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iMonitorType = ");
    os.print(iMonitorType.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iLossMeasEnable = ");
    os.print(iLossMeasEnable.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iDelayMeasEnable = ");
    os.print(iDelayMeasEnable.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iMeasType = ");
    os.print(iMeasType.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iTestMinute = ");
    os.print(iTestMinute.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("ipfpmTCA = ");
    // The nested block is printed at indent + 2 so that its closing brace lines up with the field
    // names, and the ',' after it ends that line.
    ipfpmTCA.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("mainType = ");
    os.print(mainType.toString());
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("subType = ");
    os.print(subType.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
} // end class QAsnOAMEnablePMReqItem
