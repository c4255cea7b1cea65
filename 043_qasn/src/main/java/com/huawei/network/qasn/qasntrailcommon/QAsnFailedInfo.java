/*
 * Pairs an objectId with a retCode, both BigInteger, encoded as a SEQUENCE of two integers,
 * decoded in the same order and printed as text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFailedInfo  implements FStruct {
	public BigInteger objectId;
	public BigInteger retCode;


  public QAsnFailedInfo() {
  }

   /**
    * Copies the references only; because a BigInteger cannot change, sharing them does not tie the
    * state of the two objects together.
    */
   public QAsnFailedInfo(QAsnFailedInfo arg) {
	objectId = arg.objectId;
	retCode = arg.retCode;
   }

public void serialize(Encoder enc)
                throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(objectId);
        enc.serializeInteger(retCode);
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Must read in the same order serialize writes: objectId first, then retCode.
        objectId = dec.deserializeInteger();
        retCode = dec.deserializeInteger();
       dec.finishedBy(seq_nr);
    }
/**
 * Calls toString on both fields, so each must be non-null or print throws NullPointerException.
 */
public void print(PrintStream os,int indent){
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("objectId = ");
        os.print(objectId.toString()); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("retCode = ");
        os.print(retCode.toString()); os.println();
               for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
        }
public void print(PrintStream os) {
        print(os,0);
}
public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }
}
