/*
 * Holds one VPLS trail detail record as four parts in a fixed order: a base record, an optional
 * VSI list, a PW trail section list and a SAP list. It moves the record to and from the fstru
 * encoder and decoder as one sequence. serialize and deserialize must visit the parts in the same
 * order, and the optional list carries the same tag on both sides. print renders an indented text
 * form, which toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWTrailSectionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLStrailDetailInfoEX implements FStruct
{

	public QAsnVPLStrailDetailInfoEX ()
	{
	}

	/**
	 * Builds a new record from arg by handing each part to that part's own copy constructor;
	 * lstVPLSVsi stays null when arg's is null.
	 */
	public QAsnVPLStrailDetailInfoEX (QAsnVPLStrailDetailInfoEX arg)
	{
		this.vplstrailBase = new QAsnVPLStrailBase(arg.vplstrailBase);

		if (arg.lstVPLSVsi != null)
			this.lstVPLSVsi = new QAsnVplsVsiList(arg.lstVPLSVsi);

		this.pwTrailSectionList = new QAsnPWTrailSectionList(arg.pwTrailSectionList);

		this.lstSap = new QAsnSAPList(arg.lstSap);

	}


	public QAsnVPLStrailBase vplstrailBase = new QAsnVPLStrailBase();
	/**
	 * Optional part: null means absent, so serialize writes nothing for it and print leaves out
	 * its line.
	 */
	public QAsnVplsVsiList lstVPLSVsi = null;
	public QAsnPWTrailSectionList pwTrailSectionList = new QAsnPWTrailSectionList();
	public QAsnSAPList lstSap = new QAsnSAPList();


	public void serialize (Encoder enc) throws FStruException
	{
		// The number returned opens the sequence and is passed back to finishedBy to close it once
		// all parts are written.
		int seq_nr = enc.serializeSequence();
		
		vplstrailBase.serialize(enc);
		
		if (lstVPLSVsi != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));  lstVPLSVsi.serialize(enc); }
		pwTrailSectionList.serialize(enc);
		lstSap.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		vplstrailBase.deserialize(dec);

		// A fresh list is made and read only when isNextOptional returns false for this tag;
		// otherwise lstVPLSVsi keeps whatever it already held, which is null on a new object.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			lstVPLSVsi = new QAsnVplsVsiList();
			dec.setNextImplicit(Decoder.buildTag(2, 0)); lstVPLSVsi.deserialize(dec);
		}

		pwTrailSectionList.deserialize(dec);

		lstSap.deserialize(dec);

		dec.finishedBy(seq_nr);
	}


	public void print (PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("vplstrailBase = "); vplstrailBase.print(os, indent+2); os.println(',');
		if (lstVPLSVsi != null) { for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("lstVPLSVsi = "); lstVPLSVsi.print(os, indent+2); os.println(','); }
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("pwTrailSectionList = "); pwTrailSectionList.print(os, indent+2); os.println(',');
		for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
		os.print("lstSap = "); lstSap.print(os, indent+2); os.println();
		for (ii=0; ii<indent; ii=ii+1) os.print(' ');
		os.print('}');
	}

	public void print (PrintStream os)
	{
		print(os,0);
	}

	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
