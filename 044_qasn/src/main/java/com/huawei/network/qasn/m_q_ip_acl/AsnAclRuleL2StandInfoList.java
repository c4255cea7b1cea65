/*
 * Keeps an ordered list of AsnAclRuleL2StandInfo records on top of Vector and encodes it as a
 * SEQUENCE OF. Each element is written and read by its own serialize and deserialize. print and
 * toString show the elements inside braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleL2StandInfoList extends Vector implements FStruct 
{

	public AsnAclRuleL2StandInfoList(){
		super();
		} 
	/**
	 * Copies the list only. The new list holds the same element objects as arg, so a change to an
	 * element is seen through both lists.
	 */
	public AsnAclRuleL2StandInfoList(AsnAclRuleL2StandInfoList arg){
		super();
	
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((AsnAclRuleL2StandInfo)((AsnAclRuleL2StandInfo)e.nextElement()));
		
		
		
		}

	/**
	 * Every element must be an AsnAclRuleL2StandInfo, because each one is cast before it is
	 * written. Any other object raises ClassCastException.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((AsnAclRuleL2StandInfo)e.nextElement()).serialize(enc);
		
		enc.finishedBy(seq_of_nr);
		}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr;
		AsnAclRuleL2StandInfo tmp;
		seq_of_nr = dec.deserializeSequenceOf();
		// Reads until finishedBy reports the end of the SEQUENCE OF, giving each element a fresh
		// record. Decoded elements are appended, so entries already in the list stay ahead of
		// them.
		while (!dec.finishedBy(seq_of_nr)){
			tmp = new AsnAclRuleL2StandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
			}
		}
	
	/**
	 * An empty list prints only the header line and the closing brace. Otherwise a comma and
	 * newline separate elements, and a newline follows the last one.
	 */
	public void print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		int ii;
		Enumeration e = elements();
		while (e.hasMoreElements()){
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0 ;ii < indent + 2; os.print(' '),ii++);
			((AsnAclRuleL2StandInfo)e.nextElement()).print(os,indent + 2);
			if(!e.hasMoreElements()) os.println();
			}
		for (ii = 0;ii <indent; os.print(' '),ii++);
		os.print('}');
		}
	
	public void print(PrintStream os){
		print(os,0);
		}
	
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();}
	
}
