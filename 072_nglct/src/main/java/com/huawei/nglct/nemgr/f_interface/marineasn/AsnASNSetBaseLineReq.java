/*
 * Request made of three integers, userID, neID and lineID, followed by a fileName octet string,
 * all required and encoded untagged as one SEQUENCE. serialize and deserialize handle the fields
 * in the same fixed order, and that order is the only thing that maps each decoded value to its
 * field. print writes one field per line at indent + 2 and closes with a brace at indent.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnASNSetBaseLineReq implements FStruct {

  	public java.math.BigInteger userID;
  	public java.math.BigInteger neID;
  	public java.math.BigInteger lineID;
  	public byte[] fileName;

  	public AsnASNSetBaseLineReq() {
  	}

  	/**
  	 * The fileName bytes go into a new array, but the BigInteger values are shared, which is
  	 * enough because BigInteger is immutable. arg.fileName must be set, because its length is read
  	 * directly.
  	 */
  	public AsnASNSetBaseLineReq(final AsnASNSetBaseLineReq arg) {
    	userID = arg.userID;
    	neID = arg.neID;
    	lineID = arg.lineID;
    	fileName = new byte[arg.fileName.length];
    	System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
  	}

public void serialize(final Encoder enc) throws FStruException {
    // All four fields go straight to the encoder, so each must be set before this is called.
    final int SEQ_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(lineID);
    enc.serializeOctetString(fileName);
    enc.finishedBy(SEQ_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int SEQ_nr = dec.deserializeSequence();
    // Values are taken in write order, so reordering these reads without reordering serialize
    // would put values in the wrong fields.
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    lineID = dec.deserializeInteger();
    fileName = dec.deserializeOctetString();
    dec.finishedBy(SEQ_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    // Each field is dereferenced for printing, so print also needs every field set.
    os.print(userID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lineID = ");
    os.print(lineID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fileName = ");
    try {
      // If the formatted byte write throws IOException, a placeholder is printed in its place, so
      // printing goes on to the closing brace.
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
