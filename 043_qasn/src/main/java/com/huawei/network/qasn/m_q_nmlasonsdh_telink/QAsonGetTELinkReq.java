/*
 * Carries a request made of a user ID, an isWhole flag and a list of port IDs, and encodes it as a
 * SEQUENCE in exactly that field order through the fstru Encoder and Decoder. userID is an int but
 * is encoded as a BigInteger. print writes one line per field and nests the list's own output at a
 * deeper indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_telink;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonGetTELinkReq implements FStruct
{
  public int userID;
  public boolean isWhole;
  public QAsonPortIDList portList;
  public QAsonGetTELinkReq() {
    // userID defaults to -1 and isWhole to false; portList starts as a new list object so
    // serialize, deserialize and print never meet a null list.
    userID = -1;
    portList = new QAsonPortIDList();
  }
  public QAsonGetTELinkReq(QAsonGetTELinkReq arg) {
    userID = arg.userID;
    isWhole = arg.isWhole;
    // portList is copied through QAsonPortIDList's copy constructor rather than shared with arg.
    portList = new QAsonPortIDList(arg.portList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeBoolean(isWhole);
    portList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null integer from the decoder leaves userID unchanged; otherwise intValue keeps only the
    // low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {

      userID = bi.intValue();
    }
    isWhole = dec.deserializeBoolean();
    // portList is decoded into the object already held, after isWhole, matching the order
    // serialize writes.
    portList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("userID = ");
    os.print(userID);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("isWhole = ");
    os.print(isWhole);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("portList = ");
    portList.print(os, indent + 2);
    os.println();

    for (int _ii = 0; _ii < indent; _ii++) os.print(' '); os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
