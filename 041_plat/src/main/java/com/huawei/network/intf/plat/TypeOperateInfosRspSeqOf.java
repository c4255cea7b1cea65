/*
 * Holds TypeOperateInfo entries, the list type that TypeOperateInfosRsp keeps as operateInfos.
 * serialize brackets each entry's own encoding between serializeSequenceOf and finishedBy, passing
 * back the number the first call returned, and deserialize appends fresh entries until finishedBy
 * reports the end. print writes the entries comma separated, one per line.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class TypeOperateInfosRspSeqOf extends Vector implements FStruct {
	public TypeOperateInfosRspSeqOf() {
	}

	public TypeOperateInfosRspSeqOf(TypeOperateInfosRspSeqOf arg) {
		TypeOperateInfosRspSeqOf t = arg;

		for (Enumeration en = t.elements(); en.hasMoreElements();) {
			addElement((TypeOperateInfo) (TypeOperateInfo) en.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration en = elements(); en.hasMoreElements();) {
			((TypeOperateInfo) (TypeOperateInfo) en.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			TypeOperateInfo tmp = new TypeOperateInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		// Trace for two entries a and b at indent 0: the header line, then "  a" with no comma,
		// then ",", a newline and "  b", then a newline after the last entry, then "}". An empty
		// list prints only the header line and "}".
		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((TypeOperateInfo) (TypeOperateInfo) en.nextElement()).print(os,
					indent + 2);
			if (!en.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
