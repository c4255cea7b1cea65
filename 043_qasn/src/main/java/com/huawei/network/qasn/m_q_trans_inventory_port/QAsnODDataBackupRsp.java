/*
 * Holds an error-return record, a mandatory byte string and an optional byte string, and encodes
 * or decodes them as one sequence. The optional fileStream is written only when it is non-null,
 * under an implicit tag built from (2, 0). deserialize reads it only when the decoder reports that
 * tag next, so both methods must use the same tag. print and toString produce indented text and
 * leave fileStream out when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnODDataBackupRsp implements FStruct {

	public QAsnODDataBackupRsp() {}

	/**
	 * saveFile of arg must be non-null; fileStream is copied only when present, so a null stays
	 * null in the copy.
	 */
	public QAsnODDataBackupRsp(QAsnODDataBackupRsp arg) { errorInfo = new QAsnErrInfoReturn(arg.errorInfo); saveFile = new byte[arg.saveFile.length]; System.arraycopy(arg.saveFile, 0, saveFile, 0, arg.saveFile.length); if (arg.fileStream != null) { fileStream = new byte[arg.fileStream.length];  System.arraycopy(arg.fileStream, 0, fileStream, 0, arg.fileStream.length); } }

	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
	public byte[] saveFile;
	public byte[] fileStream = null;

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		errorInfo.serialize(enc);
		enc.serializeOctetString(saveFile);
		// A null fileStream is left out of the encoding entirely rather than sent as an empty
		// string.
		if (fileStream != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(fileStream);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		errorInfo.deserialize(dec);
		saveFile = dec.deserializeOctetString();
		// A false result means the tagged element is present; setNextImplicit has to come right
		// before the read so the decoder takes it under (2, 0). When the element is absent,
		// fileStream keeps its earlier value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			fileStream = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("errorInfo = "); errorInfo.print(os, indent + 2); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("saveFile = "); os.print(FStruFormat.convertToString(saveFile)); os.println(',');

		if (fileStream != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("fileStream = "); os.print(FStruFormat.convertToString(fileStream)); os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
