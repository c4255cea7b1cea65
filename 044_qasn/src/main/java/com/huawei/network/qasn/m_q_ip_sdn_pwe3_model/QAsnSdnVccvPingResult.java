/*
 * Holds one ping result record, with every field mandatory. It ends with a nested hop-result list,
 * and all fields are encoded as a single sequence. serialize writes the fields in declaration
 * order and the hop list last, and deserialize reads them back in exactly that order. Nothing in
 * this record is tagged or skipped, unlike the optional fields of QAsnSdnVccvPingInfo. print lays
 * the fields out at two extra spaces of indentation and passes the deeper indent to the nested
 * list. toString captures that printed form.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVccvPingResult implements FStruct
{
  /**
   * Every int field here defaults to -1. Because serialize always writes them, a result that was
   * never filled in encodes -1 for each of them.
   */
  public int neId = -1;
  /**
   * Together with uuid and peerIP, this must be non-null: serialize always writes it, and the copy
   * constructor reads its length.
   */
  public byte[] testname;
  public int poPwtype = -1;
  public byte[] uuid;
  public byte[] peerIP;
  public int packetReceive = -1;
  public int packetSend = -1;
  public int lossRatio = -1;
  public int rttMin = -1;
  public int rttMax = -1;
  public int averageRtt = -1;
  public int status = -1;
  public int errorType = -1;
  /**
   * Created eagerly so that deserialize can decode into it and serialize can call into it without
   * a null check.
   */
  public QAsnSdnVccvPingHopResultList poLstHopPingResult = new QAsnSdnVccvPingHopResultList();

  public QAsnSdnVccvPingResult()
  {
  }

  /**
   * Byte arrays are duplicated, and the hop list is rebuilt through its own copy constructor. A
   * null testname, uuid, peerIP or poLstHopPingResult in copyMe throws NullPointerException.
   */
  public QAsnSdnVccvPingResult(QAsnSdnVccvPingResult copyMe)
  {
    this.neId = copyMe.neId;

    this.testname = new byte[copyMe.testname.length];
    System.arraycopy(copyMe.testname, 0, this.testname, 0, copyMe.testname.length);

    this.poPwtype = copyMe.poPwtype;

    this.uuid = new byte[copyMe.uuid.length];
    System.arraycopy(copyMe.uuid, 0, this.uuid, 0, copyMe.uuid.length);

    this.peerIP = new byte[copyMe.peerIP.length];
    System.arraycopy(copyMe.peerIP, 0, this.peerIP, 0, copyMe.peerIP.length);

    this.packetReceive = copyMe.packetReceive;

    this.packetSend = copyMe.packetSend;

    this.lossRatio = copyMe.lossRatio;

    this.rttMin = copyMe.rttMin;

    this.rttMax = copyMe.rttMax;

    this.averageRtt = copyMe.averageRtt;

    this.status = copyMe.status;

    this.errorType = copyMe.errorType;

    this.poLstHopPingResult = new QAsnSdnVccvPingHopResultList(copyMe.poLstHopPingResult);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The sequence handle is reused by finishedBy, so every field and the nested list must be
    // written between the two calls.
    int seq = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.neId));

    enc.serializeOctetString(this.testname);

    // Unlike the Integer in QAsnSdnVccvPingInfo, this is a primitive and is always written, with
    // -1 when unset.
    enc.serializeInteger(BigInteger.valueOf(this.poPwtype));

    enc.serializeOctetString(this.uuid);

    enc.serializeOctetString(this.peerIP);

    enc.serializeInteger(BigInteger.valueOf(this.packetReceive));

    enc.serializeInteger(BigInteger.valueOf(this.packetSend));

    enc.serializeInteger(BigInteger.valueOf(this.lossRatio));

    enc.serializeInteger(BigInteger.valueOf(this.rttMin));

    enc.serializeInteger(BigInteger.valueOf(this.rttMax));

    enc.serializeInteger(BigInteger.valueOf(this.averageRtt));

    enc.serializeInteger(BigInteger.valueOf(this.status));

    enc.serializeInteger(BigInteger.valueOf(this.errorType));

    // The nested list writes itself inside this sequence, so it stays the final element before the
    // sequence is closed.
    this.poLstHopPingResult.serialize(enc);
    enc.finishedBy(seq);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Mirrors serialize field by field. Reordering either method without the other misaligns every
    // later field.
    int seq = dec.deserializeSequence();

    BigInteger bigInt = dec.deserializeInteger();
    // A null integer leaves the -1 default in place. Otherwise intValue keeps the low 32 bits, so
    // 4294967297 (2^32 + 1) becomes 1.
    if (null != bigInt) this.neId = (bigInt.intValue());

    // Octet strings are assigned straight from the decoder result, with no null check.
    this.testname = dec.deserializeOctetString();

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.poPwtype = (bigInt.intValue());

    this.uuid = dec.deserializeOctetString();

    this.peerIP = dec.deserializeOctetString();

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.packetReceive = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.packetSend = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.lossRatio = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.rttMin = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.rttMax = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.averageRtt = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.status = (bigInt.intValue());

    bigInt = dec.deserializeInteger();
    if (null != bigInt) this.errorType = (bigInt.intValue());

    // Decodes into the list created at construction. It is the last element before the sequence
    // closes.
    this.poLstHopPingResult.deserialize(dec);

    dec.finishedBy(seq);
  }

  /**
   * Prints one line per field at indentCnt + 2 spaces and the closing brace at indentCnt. For
   * example, with indentCnt 0, each field line starts with 2 spaces and the brace sits at column
   * 0.
   */
  public void print(PrintStream st, int indentCnt)
  {
    st.println("{ -- SEQUENCE --");

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("neId = ");
    st.print(this.neId);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("testname = ");
    st.print(FStruFormat.convertToString(this.testname));
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("poPwtype = ");
    st.print(this.poPwtype);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("uuid = ");
    st.print(FStruFormat.convertToString(this.uuid));
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("peerIP = ");
    st.print(FStruFormat.convertToString(this.peerIP));
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("packetReceive = ");
    st.print(this.packetReceive);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("packetSend = ");
    st.print(this.packetSend);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("lossRatio = ");
    st.print(this.lossRatio);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("rttMin = ");
    st.print(this.rttMin);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("rttMax = ");
    st.print(this.rttMax);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("averageRtt = ");
    st.print(this.averageRtt);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("status = ");
    st.print(this.status);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("errorType = ");
    st.print(this.errorType);
    st.println(',');

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("poLstHopPingResult = ");
    // The nested list is given indentCnt + 2, so its own elements sit two spaces deeper than this
    // record's fields. The following println then ends the line.
    this.poLstHopPingResult.print(st, indentCnt + 2);
    st.println();

    for (int i = 0; i < indentCnt; ++i) {
      st.print(' ');
    }
    // Left without a trailing newline, matching QAsnSdnVccvPingInfo.print.
    st.print('}');
  }

  public void print(PrintStream st)
  {
    print(st, 0);
  }

  /**
   * The PrintStream is closed before reading, so buffered output reaches the byte array.
   */
  public String toString()
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream str = new PrintStream(b);
    print(str);
    str.close();
    return b.toString();
  }
}
