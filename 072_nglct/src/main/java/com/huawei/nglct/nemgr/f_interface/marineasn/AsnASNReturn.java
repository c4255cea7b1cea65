/*
 * Carries one operation result as a SEQUENCE made of a required boolean isSuccess and three
 * optional fields: an octet string operObj, an integer retCode and an octet string reason. A null
 * field means absent. serialize skips it, and deserialize reads it only when the decoder reports
 * that its tag is present. Each optional field travels under its own implicit tag number, 0, 1 or
 * 2. serialize and deserialize check them in the same order, so the decoder meets them in the
 * order they were written. print writes each field on its own line at indent + 2.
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

public class AsnASNReturn implements FStruct {

  	public boolean isSuccess;
  	public byte[] operObj = null;
  	public java.math.BigInteger retCode = null;
  	public byte[] reason = null;

  	public AsnASNReturn() {
  	}

  	/**
  	 * Copies arg.operObj and arg.reason when present and leaves them null otherwise, since both
  	 * fields are optional; retCode is shared, not copied.
  	 */
  	public AsnASNReturn(final AsnASNReturn arg) {
    	isSuccess = arg.isSuccess;
    	if (arg.operObj != null) {
    		operObj = new byte[arg.operObj.length];
    		System.arraycopy(arg.operObj, 0, operObj, 0, arg.operObj.length);
    	}
    	retCode = arg.retCode;
	    if (arg.reason != null) {
	      reason = new byte[arg.reason.length];
	      System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
	    }
  	}

  	public void serialize(final Encoder enc) throws FStruException {
	    int SEQ_nr = enc.serializeSequence();
	    // isSuccess is always written first and untagged, which is why deserialize reads it before
	    // testing any optional tag.
	    enc.serializeBoolean(isSuccess);
	    if (operObj != null) {
	      // Tag number 0 marks operObj. deserialize tests the same tag to decide whether operObj
	      // was sent.
	      enc.setNextImplicit(Encoder.buildTag(2, 0));
	      enc.serializeOctetString(operObj);
	    }
	    if (retCode != null) {
	      enc.setNextImplicit(Encoder.buildTag(2, 1));
	      enc.serializeInteger(retCode);
	    }
	    if (reason != null) {
	      enc.setNextImplicit(Encoder.buildTag(2, 2));
	      enc.serializeOctetString(reason);
	    }
	    enc.finishedBy(SEQ_nr);
  	}

  	public void deserialize(final Decoder dec) throws FStruException {
    	final int SEQ_nr = dec.deserializeSequence();
    	isSuccess = dec.deserializeBoolean();
    	// A false result means the tagged field is present, so only then is the implicit tag set
    	// and the value read. When the field is absent, it keeps whatever value it already held.
    	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      		dec.setNextImplicit(Decoder.buildTag(2, 0));
      		operObj = dec.deserializeOctetString();
    	}
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	      	dec.setNextImplicit(Decoder.buildTag(2, 1));
	      	// retCode is read as a BigInteger, so the decoded integer is not limited to the range
	      	// of int or long.
	      	retCode = dec.deserializeInteger();
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
	      	dec.setNextImplicit(Decoder.buildTag(2, 2));
	      	reason = dec.deserializeOctetString();
	    }
	    dec.finishedBy(SEQ_nr);
  	}

  	public void print(final PrintStream os, final int indent) {
    	os.println("{ -- SEQUENCE --");
    	int ii = 0;
    	for (; ii < indent + 2; ii++) {
      		os.print(' ');
    	}
    	os.print("isSuccess = ");
    	os.print(isSuccess);
    	os.println(',');
    	if (operObj != null) {
      		for (ii = 0; ii < indent + 2; ii++) {
        		os.print(' ');
      		}
      	os.print("operObj = ");
      	try {
        	// The bytes are written through a FormatedOutputStream wrapped around os. If that
        	// write throws IOException, a placeholder text is printed instead, so the rest of the
        	// structure still prints.
        	new FormatedOutputStream(os).write(operObj);
      	} catch (IOException ex) {
        	os.print("( unprintable OCTET STRING value )");
        }
    	}
    	os.println(',');
 	   	if (retCode != null) {
      		for (ii = 0; ii < indent + 2; ii++) {
        		os.print(' ');
      		}
      		os.print("retCode = ");
      		// retCode prints in decimal through BigInteger.toString. For example, a value of 5
      		// appears as "retCode = 5".
      		os.print(retCode.toString());
    	}
		os.println(',');
	  	if (reason != null) {
	      	for (ii = 0; ii < indent + 2; ii++) {
	        	os.print(' ');
	      	}
	      	os.print("reason = ");
	      	try {
	        	new FormatedOutputStream(os).write(reason);
	      	} catch (IOException ex) {
	        	os.print("( unprintable OCTET STRING value )");
	        }
		}
	    // This newline ends the last field line, so the closing brace at indent stands on its own
	    // line.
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
