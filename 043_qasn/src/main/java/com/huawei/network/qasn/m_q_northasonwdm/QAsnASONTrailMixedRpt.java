/*
 * Pairs a raw octet string of trail identifiers with an integer flag. Both are encoded as a
 * two-member SEQUENCE in that fixed order, without tags or optional members, and printed as
 * indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASONTrailMixedRpt implements FStruct {
  public byte[] trailIDList;
  /**
   * -1 is the value until it is set or decoded. deserialize leaves it unchanged when the decoder
   * yields no integer.
   */
  public int isMixed = -1;

  public QAsnASONTrailMixedRpt() {}

 /**
  * Copies the bytes into a new array, so later edits to one object's bytes don't affect the other.
  * a.trailIDList must be non-null, because its length is read.
  */
 public QAsnASONTrailMixedRpt(QAsnASONTrailMixedRpt a) {
    trailIDList= new byte[a.trailIDList.length];
    System.arraycopy(a.trailIDList, 0, trailIDList, 0, a.trailIDList.length);
    isMixed = a.isMixed;
  }

public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(trailIDList);
    enc.serializeInteger(BigInteger.valueOf(isMixed));

    enc.finishedBy(seq_nr);
  }

public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    trailIDList = dec.deserializeOctetString();

	BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
		// intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE wraps
		// around.
		isMixed  = bi.intValue();
	}

    dec.finishedBy(seq_nr);
  }

/**
 * The bytes are printed through FStruFormat.convertToString, and no newline follows the closing
 * brace.
 */
public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("trailIDList = ");
    os.print(FStruFormat.convertToString(trailIDList));
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("isMixed = ");

    os.print(isMixed);
    os.println();

        for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    }

public void print(PrintStream os) {
    print(os, 0);
  }

 @Override
public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
