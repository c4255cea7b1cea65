/*
 * Holds a port index with three byte-string names (in, out and full) and converts them to and from
 * the encoder stream as one sequence. serialize and deserialize both follow the fixed order index,
 * in name, out name, full name, so they must change together. print gives an indented text
 * listing, and toString returns that listing as a string.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortnameInfo implements FStruct {

	public QAsnPortIndex portIndex = new QAsnPortIndex();


	public byte[] portInName;


	public byte[] portOutName;


	public byte[] portFullName;

	
	public QAsnPortnameInfo() {
	}

	/**
	 * Deep-copies each of the three name arrays into a fresh array and copies the index through
	 * its copy constructor; every name in arg must be non-null, since its length is read.
	 */
	public QAsnPortnameInfo(QAsnPortnameInfo arg) {
		portIndex = new QAsnPortIndex (arg.portIndex);
		portInName = new byte[arg.portInName.length];
		System.arraycopy(arg.portInName, 0, portInName, 0, arg.portInName.length);
		
		portOutName = new byte[arg.portOutName.length];
		System.arraycopy(arg.portOutName, 0, portOutName, 0, arg.portOutName.length);
		
		portFullName = new byte[arg.portFullName.length];
		System.arraycopy(arg.portFullName, 0, portFullName, 0, arg.portFullName.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeOctetString(portInName);
		enc.serializeOctetString(portOutName);
		enc.serializeOctetString(portFullName);
		enc.finishedBy(seq_nr);
	}
	/**
	 * The names are replaced by whatever arrays the decoder returns, while portIndex is filled in
	 * place on the existing instance.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		portInName = dec.deserializeOctetString();
		portOutName = dec.deserializeOctetString();
		portFullName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * With indent 4, the field lines start at column 6 and the closing brace at column 4. The byte
	 * names are rendered through FStruFormat.convertToString, and only the last field gets no
	 * trailing comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portInName = ");
		os.print(FStruFormat.convertToString(portInName));
		os.println(',');

		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portOutName = ");
		os.print(FStruFormat.convertToString(portOutName));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portFullName = ");
		os.print(FStruFormat.convertToString(portFullName));
		
		os.println();
		
		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
