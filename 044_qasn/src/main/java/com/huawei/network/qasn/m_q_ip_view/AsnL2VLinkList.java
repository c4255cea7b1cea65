/*
 * Wraps a sequence of AsnL2VLink entries together with a source value and a domain ID, encoded as
 * a sequence in the order list, source, domain. serialize and deserialize pass the nested list to
 * AsnL2VLinkListSeqOf, which handles each link. print nests the list's output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnL2VLinkList implements FStruct
{
	public AsnL2VLinkListSeqOf lstLink;
	public BigInteger iSource;
	public BigInteger iDomainID;

	public AsnL2VLinkList(){
		// Created empty so that deserialize has a list to append the decoded links into.
		lstLink = new AsnL2VLinkListSeqOf();
		iSource = null;
		iDomainID = null;
	}

	public AsnL2VLinkList(AsnL2VLinkList arg){
		// The list copy constructor adds the same AsnL2VLink objects, so the links are shared
		// between the two lists.
		lstLink = new AsnL2VLinkListSeqOf(arg.lstLink);
		iSource = arg.iSource;
		iDomainID = arg.iDomainID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		lstLink.serialize(enc);

		enc.serializeInteger(iSource);

		enc.serializeInteger(iDomainID);

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Appends without clearing, so decoding into a reused object adds to any links already in
		// the list.
		lstLink.deserialize(dec);

		iSource = dec.deserializeInteger();

		iDomainID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("lstLink");
		os.print(" = ");
		lstLink.print(os, indent+2);
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iSource");
		os.print(" = ");
		// Needs iSource and iDomainID to be non-null, or toString throws NullPointerException.
		os.print(iSource.toString());
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iDomainID");
		os.print(" = ");
		os.print(iDomainID.toString());
		os.println();
		for(ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
