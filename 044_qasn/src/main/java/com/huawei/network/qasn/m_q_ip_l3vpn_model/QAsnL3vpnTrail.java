/*
 * Bundles a base record, a resource-ID list and three optional lists into one sequence, and moves
 * it to and from the encoder's wire form. serialize writes trailBase and lstVrf by position, then
 * writes each non-null optional list under its own implicit tag: (2, 0), (2, 1) or (2, 2).
 * deserialize reads the same order and creates an optional list only when the decoder reports that
 * tag next. print renders the nesting as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3vpnTrail implements FStruct 
{
	/**
	 * trailBase and lstVrf are created up front so deserialize can fill them in place; the
	 * null-initialised lists are optional, and null means absent both on the wire and in print.
	 */
	public QAsnL3vpnTrailBase	trailBase = new QAsnL3vpnTrailBase();
	public QAsnUniResIDList		lstVrf = new QAsnUniResIDList();
	public QAsnRoutingInstanceList	lstVrfDetail = null;
	public QAsnL3vpnServiceLinkList	serviceLinkList = null;
	public QAsnNVSList	poExAttrList = null;
	
	public QAsnL3vpnTrail()
	{
	}
	
	/**
	 * Each part is copied through its own copy constructor; arg's trailBase and lstVrf must be
	 * non-null, while null optional lists stay null.
	 */
	public QAsnL3vpnTrail(QAsnL3vpnTrail arg)
	{
		trailBase = new QAsnL3vpnTrailBase(arg.trailBase);
		lstVrf = new QAsnUniResIDList(arg.lstVrf);
		if(arg.lstVrfDetail != null)
		{
			lstVrfDetail = new QAsnRoutingInstanceList(arg.lstVrfDetail);
		}
		if(arg.serviceLinkList != null)
		{
			serviceLinkList = new QAsnL3vpnServiceLinkList(arg.serviceLinkList);
		}
		if(arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here is handed to finishedBy at the end to close this sequence, so
		// every nested write must happen between the two calls.
		int	seq_nr = enc.serializeSequence();
		
		trailBase.serialize(enc);
	
		lstVrf.serialize(enc);
	
		if(lstVrfDetail != null)
		{
			// The tag applies only to the next element written, which lets the decoder tell which
			// optional list follows; deserialize checks the same tag numbers.
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							0));
			lstVrfDetail.serialize(enc);
		}
	
		if(serviceLinkList != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							1));
			serviceLinkList.serialize(enc);
		}
	
		if(poExAttrList != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							2));
			poExAttrList.serialize(enc);
		}
	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int	seq_nr = dec.deserializeSequence();
			
		trailBase.deserialize(dec);
	
		lstVrf.deserialize(dec);
	
		// A false result means the element tagged (2, 0) comes next. Otherwise lstVrfDetail is
		// left as it was, which is null on a fresh object.
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						0)))
		{
	
			lstVrfDetail = new QAsnRoutingInstanceList();
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							0));
	
			lstVrfDetail.deserialize(dec);
		}
	
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						1)))
		{
	
			serviceLinkList = new QAsnL3vpnServiceLinkList();
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							1));
	
			serviceLinkList.deserialize(dec);
		}
	
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						2)))
		{
	
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							2));
	
			poExAttrList.deserialize(dec);
		}
	
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os,
            int indent)
	{
		// Each field goes on its own line, indented by indent + 2 and ending in a comma, except
		// poExAttrList; absent optional lists are skipped.
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailBase = ");
		trailBase.print(os, indent + 2);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lstVrf = ");
		lstVrf.print(os, indent + 2);
		os.println(',');
		if(lstVrfDetail != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("lstVrfDetail = ");
			lstVrfDetail.print(os, indent + 2);
			os.println(',');
		}
		if(serviceLinkList != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("serviceLinkList = ");
			serviceLinkList.print(os, indent + 2);
			os.println(',');
		}
		if(poExAttrList != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		
		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
