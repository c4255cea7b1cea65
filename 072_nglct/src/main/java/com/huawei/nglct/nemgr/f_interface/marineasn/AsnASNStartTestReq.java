/*
 * Request of four required integers, userID, neID, lineID and testType, followed by an
 * AsnASNLineEqpmStructList, encoded as one SEQUENCE. serialize and deserialize handle the fields
 * in one fixed order: the integers first, then the list, which writes and reads its own nested
 * encoding. print writes each field on its own line at indent + 2 and hands the list to its own
 * print.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStartTestReq implements FStruct {

  	public BigInteger userID;
  	public BigInteger neID;
  	public BigInteger lineID;
  	public BigInteger testType;
  	/**
  	 * Created empty so that deserialize can decode into it in place rather than replace it.
  	 */
  	public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

  	public AsnASNStartTestReq() {
  	}

  	/**
  	 * The BigInteger fields are shared, which is enough because BigInteger is immutable. eqpmList
  	 * is copied through the list's own copy constructor.
  	 */
  	public AsnASNStartTestReq(final AsnASNStartTestReq arg) {
	    userID = arg.userID;
	    neID = arg.neID;
	    lineID = arg.lineID;
	    testType = arg.testType;
	    eqpmList = new AsnASNLineEqpmStructList(arg.eqpmList);
  	}

  	public void serialize(final Encoder enc) throws FStruException {
	    final int SEQ_nr = enc.serializeSequence();
	    enc.serializeInteger(userID);
	    enc.serializeInteger(neID);
	    enc.serializeInteger(lineID);
	    enc.serializeInteger(testType);
	    // The list is encoded inside this SEQUENCE, after the four integers and before finishedBy
	    // closes it.
	    eqpmList.serialize(enc);
	    enc.finishedBy(SEQ_nr);
  }

  	public void deserialize(final Decoder dec) throws FStruException {
	    final int SEQ_nr = dec.deserializeSequence();
	    userID = dec.deserializeInteger();
	    neID = dec.deserializeInteger();
	    lineID = dec.deserializeInteger();
	    testType = dec.deserializeInteger();
	    // Read after testType to match the write order in serialize.
	    eqpmList.deserialize(dec);
	    dec.finishedBy(SEQ_nr);
  	}

  	public void print(final PrintStream os, final int indent) {
    	int ii = 0;
    	os.println("{ -- SEQUENCE --");
    	for (ii = 0; ii < indent + 2; ii++) {
      		os.print(' ');
    	}
    	os.print("userID = ");
    	// Each integer field is dereferenced for printing, so print needs every field set.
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
	    os.print("testType = ");
	    os.print(testType.toString());
	    os.println(',');
	    for (ii = 0; ii < indent + 2; ii++) {
	      os.print(' ');
	    }
	    os.print("eqpmList = ");
	    eqpmList.print(os, indent + 2);
	    // This ends the eqpmList line so that the closing brace at indent starts a new line.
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
