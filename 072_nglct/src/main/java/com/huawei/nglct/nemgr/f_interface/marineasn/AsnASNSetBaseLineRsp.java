/*
 * Response made of a list of AsnASNReturn results followed by a fileName octet string, encoded in
 * that order as one SEQUENCE. The nested AsnASNReturnList writes and reads its own SEQUENCE OF
 * inside this one, so the list has to come first on both sides. print passes the list to
 * AsnASNReturnList.print at indent + 2, then prints fileName.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnASNSetBaseLineRsp implements FStruct {

  	/**
  	 * Starts as an empty list that deserialize fills in place. Decoding into a reused object adds
  	 * results after those already there.
  	 */
  	public AsnASNReturnList resultList = new AsnASNReturnList();
  	public byte[] fileName;

  	public AsnASNSetBaseLineRsp() {
  	}

  	/**
  	 * Builds a new list around the same AsnASNReturn objects as arg's, while the fileName bytes
  	 * are copied. arg.fileName must be set, because its length is read directly.
  	 */
  	public AsnASNSetBaseLineRsp(final AsnASNSetBaseLineRsp arg) {
    	resultList = new AsnASNReturnList(arg.resultList);
    	fileName = new byte[arg.fileName.length];
    	System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
  	}

public void serialize(final Encoder enc) throws FStruException {
    final int SEQ_nr = enc.serializeSequence();
    resultList.serialize(enc);
    enc.serializeOctetString(fileName);
    enc.finishedBy(SEQ_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int SEQ_nr = dec.deserializeSequence();
    resultList.deserialize(dec);
    fileName = dec.deserializeOctetString();
    dec.finishedBy(SEQ_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("resultList = ");
    resultList.print(os, indent + 2);
    // The list's print ends with its closing brace and no newline, so the comma lands right after
    // that brace.
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fileName = ");
    try {
      new FormatedOutputStream(os).write(fileName);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


}
