/*
 * Describes a component service by a key plus an optional byte-string name and an optional integer
 * customer ID, encoded as one fstru sequence. Presence is carried by null: serialize writes each
 * optional field only when it is non-null, marking name with the tag built from (2, 0) and
 * customerID with the one built from (2, 1). deserialize reads each of them only when
 * isNextOptional returns false for that tag. Both sides keep the order key, name, customerID.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBaseConfChangeComponentService implements FStruct
{
	public QAsnComponentServiceKey oComponetServiceKey;
	public byte[] name;
	public Integer customerID;
  
	public QAsnBaseConfChangeComponentService()
	{
		oComponetServiceKey = new QAsnComponentServiceKey();
	    name = null;
  		customerID = null;
	}
    @SuppressWarnings("unused")
	public QAsnBaseConfChangeComponentService(QAsnBaseConfChangeComponentService arg)
	{
		oComponetServiceKey = new QAsnComponentServiceKey(arg.oComponetServiceKey);
		// name is copied into a fresh array so later writes to either array do not affect the
		// other; a null name stays null.
		if (arg.name != null) {
			name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		}
  	    if (arg.customerID != null)
    		customerID = arg.customerID;
	}

	public void serialize(Encoder enc) throws FStruException 
	{ 
      int seq_nr = enc.serializeSequence(); 
      oComponetServiceKey.serialize(enc);
      if (name != null) {
        // setNextImplicit is called directly before the value it marks, in the same order
        // deserialize uses.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
	    enc.serializeOctetString(name); 
      }
      if (customerID != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeInteger(BigInteger.valueOf(customerID.intValue())); 
      }
      enc.finishedBy(seq_nr); 
    } 

	public void deserialize(Decoder dec) throws FStruException 
	{ 
      int seq_nr = dec.deserializeSequence(); 
      oComponetServiceKey.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
		name = dec.deserializeOctetString(); 
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        // Preset to 0: when the tagged integer decodes to null, customerID is reported as present
        // with value 0.
        customerID = new Integer(0); 
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        BigInteger b = dec.deserializeInteger(); 
        if (null != b)
		   customerID = b.intValue();
      }
      dec.finishedBy(seq_nr); 
    } 

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oComponetServiceKey = ");
		oComponetServiceKey.print(os, indent + 2);
		os.println(',');
       	if (name != null) 
       	{
      		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("name = ");
			// FStruFormat.convertToString renders the raw bytes; this line is skipped entirely
			// when name is null.
			os.print(FStruFormat.convertToString(name));
			os.println(',');
      	}
   	  	if (customerID != null) 
      	{
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("customerID = ");
		    os.print(customerID.toString());
		    os.println();
		}
      	for (ii = 0; ii < indent; ii++) os.print(' ');
      	os.print('}');
	}

    public void print(java.io.PrintStream os) {
		print(os, 0);
    }

    public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
