/*
 * Builds a request from userID, an optional taskFlag byte array, pglist and an optional mutexFlag,
 * and encodes, decodes and prints it as one sequence. A null taskFlag and a mutexFlag of -1 mark
 * absence. serialize skips an absent field, and deserialize fills a field only when the decoder
 * reports that the next element is present. Both directions keep the order userID, taskFlag,
 * pglist, mutexFlag.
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
public class QAsnCreatePGReq implements FStruct
{
	public int userID;
	/**
	 * Null means nothing is encoded; a zero-length array is not null, so it is still written.
	 */
	public byte[] taskFlag;
	public QAsnPGInfoList pglist;
	/**
	 * -1 stands for absent, so the value -1 itself can never be sent.
	 */
	public int mutexFlag;
	/**
	 *Constructor
	 */ 
	public QAsnCreatePGReq()
	{
		taskFlag = null;
		pglist = new QAsnPGInfoList();
		// Both optional fields start absent; userID keeps Java's default of 0.
		mutexFlag = -1;
	}
	/**
	 *Constructor
	 */ 
	public QAsnCreatePGReq(QAsnCreatePGReq arg)
	{
		userID = arg.userID;
		// The bytes go into a new array, so the copy and arg do not share them; a null taskFlag
		// stays null.
		if (arg.taskFlag != null) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag,0,taskFlag,0,arg.taskFlag.length);
		}
		pglist = new QAsnPGInfoList(arg.pglist);
		mutexFlag = arg.mutexFlag;
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		if ( taskFlag != null ) {
			enc.serializeOctetString(taskFlag);
		}
		pglist.serialize(enc);
		if ( mutexFlag != -1) {
			// The integer goes out under an implicit tag built from (2, 0), and deserialize checks
			// and sets that same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(mutexFlag);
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
		userID = dec.deserializeIntegerAsInt();
		// taskFlag is read only when isNextOptional returns false for the tag built from (0, 4).
		// Otherwise it keeps its previous value, which is null on a freshly constructed object.
		if(!dec.isNextOptional(Decoder.buildTag(0, 4))) {
			taskFlag = dec.deserializeOctetString();
		}
		pglist.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The implicit tag is set before reading, mirroring serialize. When the element is
			// absent, mutexFlag keeps its previous value, which is -1 on a new object.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			mutexFlag = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The header and the opening brace are printed without indentation, whatever indent is.
		os.println("-- asn file name: QAsnCreatePGReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (taskFlag != null ) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("taskFlag = ");
			// If the formatted write throws IOException, a placeholder text is printed in place of
			// the bytes.
			try {
				FormatedOutputStream fos = new FormatedOutputStream(os);
				fos.write(taskFlag);
			}
			catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pglist = ");
		pglist.print(os, indent + 2);
		os.println(',');
		// Only a present mutexFlag is printed, so its line is left out at -1.
		if (mutexFlag != -1) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("mutexFlag = ");
			os.print(mutexFlag);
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
