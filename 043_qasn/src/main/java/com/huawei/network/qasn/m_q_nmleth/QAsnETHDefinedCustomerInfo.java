/*
 * Holds eight byte-array text fields of a customer record and maps them one-to-one onto a SEQUENCE
 * of octet strings. serialize and deserialize walk the fields in the same fixed order, customer
 * through cusMemo, so reordering either method alone breaks round trips. print shows each field
 * through the format helper on its own indented line, and toString captures print at indent zero.
 * A new object has every field null until deserialize or direct assignment fills it.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnETHDefinedCustomerInfo implements FStruct{
	/**
	 * component: customer **/
	public byte[] customer;
	/**
	 * component: linkman **/
	public byte[] linkman;
	/**
	 * component: linkmanJob **/
	public byte[] linkmanJob;
	/**
	 * component: telephone **/
	public byte[] telephone;
	/**
	 * component: address **/
	public byte[] address;
	/**
	 * component: email **/
	public byte[] email;
	/**
	 * component: postalcode **/
	public byte[] postalcode;
	/**
	 * component: cusMemo **/
	public byte[] cusMemo;


	/**
	 * Unspecified values
	 */
	public QAsnETHDefinedCustomerInfo (){

	}


	/**
	 * Explicitly set all elements
	 * @param arg the source object
	 * */
	public  QAsnETHDefinedCustomerInfo (QAsnETHDefinedCustomerInfo arg){
		// Each array is copied into a new array of equal length, so later edits to the bytes in
		// arg do not reach this copy. Every field of arg must be non-null, because .length is read
		// on each one.
		this.customer = new byte[arg.customer.length];
		System.arraycopy(arg.customer,0,this.customer,0,arg.customer.length);
		this.linkman = new byte[arg.linkman.length];
		System.arraycopy(arg.linkman,0,this.linkman,0,arg.linkman.length);
		this.linkmanJob = new byte[arg.linkmanJob.length];
		System.arraycopy(arg.linkmanJob,0,this.linkmanJob,0,arg.linkmanJob.length);
		this.telephone = new byte[arg.telephone.length];
		System.arraycopy(arg.telephone,0,this.telephone,0,arg.telephone.length);
		this.address = new byte[arg.address.length];
		System.arraycopy(arg.address,0,this.address,0,arg.address.length);
		this.email = new byte[arg.email.length];
		System.arraycopy(arg.email,0,this.email,0,arg.email.length);
		this.postalcode = new byte[arg.postalcode.length];
		System.arraycopy(arg.postalcode,0,this.postalcode,0,arg.postalcode.length);
		this.cusMemo = new byte[arg.cusMemo.length];
		System.arraycopy(arg.cusMemo,0,this.cusMemo,0,arg.cusMemo.length);

	}


	public void serialize(Encoder enc)
		throws FStruException {
		// The sequence number ties this start to finishedBy below. All eight fields are mandatory
		// and are written in declaration order.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(customer);
		enc.serializeOctetString(linkman);
		enc.serializeOctetString(linkmanJob);
		enc.serializeOctetString(telephone);
		enc.serializeOctetString(address);
		enc.serializeOctetString(email);
		enc.serializeOctetString(postalcode);
		enc.serializeOctetString(cusMemo);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each call replaces the field with a newly decoded array, in the same order serialize
		// writes them. A field read out of order would take another field's value.
		this.customer = dec.deserializeOctetString();
		this.linkman = dec.deserializeOctetString();
		this.linkmanJob = dec.deserializeOctetString();
		this.telephone = dec.deserializeOctetString();
		this.address = dec.deserializeOctetString();
		this.email = dec.deserializeOctetString();
		this.postalcode = dec.deserializeOctetString();
		this.cusMemo = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// Every field line but the last ends with a comma, and cusMemo ends with a bare newline.
		// The closing brace is placed at the caller's indent with no newline, so an enclosing
		// print can add its own separator.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("customer = ");
		os.print(FStruFormat.convertToString(customer));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("linkman = ");
		os.print(FStruFormat.convertToString(linkman));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("linkmanJob = ");
		os.print(FStruFormat.convertToString(linkmanJob));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("telephone = ");
		os.print(FStruFormat.convertToString(telephone));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("address = ");
		os.print(FStruFormat.convertToString(address));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("email = ");
		os.print(FStruFormat.convertToString(email));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("postalcode = ");
		os.print(FStruFormat.convertToString(postalcode));
		os.println(',');

		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("cusMemo = ");
		os.print(FStruFormat.convertToString(cusMemo));
		os.println();

		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
