/*
 * Carries pgList and an optional taskFlag byte array, and encodes, decodes and prints them as one
 * sequence. taskFlag counts as absent when null. serialize then omits it, and deserialize reads it
 * only when the decoder says the element after pgList is present. pgList comes first in both
 * directions.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCreatePGRpt implements FStruct
{
	public QAsnPGInfoList pgList;
	/**
	 * Optional; null writes nothing, while a zero-length array is still encoded.
	 */
	public byte[] taskFlag;
	/**
	 *Constructor
	 */ 
	public QAsnCreatePGRpt()
	{
		pgList = new QAsnPGInfoList();
		taskFlag = null;
	}
	/**
	 *拷贝构造器
	 */
	public QAsnCreatePGRpt(QAsnCreatePGRpt arg)
	{
		pgList = new QAsnPGInfoList(arg.pgList);
		// The bytes are copied into a fresh array, so editing one object's array does not change
		// the other; null stays null.
		if (arg.taskFlag != null) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag,0,taskFlag,0,arg.taskFlag.length);
		}
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Must stay ahead of taskFlag, because deserialize reads pgList first.
		pgList.serialize(enc);
		if ( taskFlag != null ) {
			enc.serializeOctetString(taskFlag);
		}
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		pgList.deserialize(dec);
		// If the tag built from (0, 4) is reported absent, taskFlag is left unchanged, which is
		// null on a freshly constructed object.
		if(!dec.isNextOptional(Decoder.buildTag(0, 4))) {
			taskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The header names the structure and is not indented, unlike the field lines below it.
		os.println("-- asn file name: QAsnCreatePGRpt --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pgList = ");
		pgList.print(os, indent + 2);
		os.println(',');
		// taskFlag is printed only when present. A failed formatted write falls back to a
		// placeholder text.
		if (taskFlag != null ) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("taskFlag = ");
			try {
				FormatedOutputStream fos = new FormatedOutputStream(os);
				fos.write(taskFlag);
			}
			catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

}
