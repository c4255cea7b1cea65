package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Title:AsnLicenseGetBatchDetailRspSeqOf
 * </p>
 * <p>
 * Description:LicenseGetBatchDetailRspSeqOf();
 * <p>
 */
@Deprecated
public class AsnLicenseGetBatchDetailRspSeqOf extends Vector implements FStruct {
	/**
	 * Constructs an empty
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf.
	 */
	public AsnLicenseGetBatchDetailRspSeqOf() {
	}

	/**
	 * Constructs a
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf copy.
	 * 
	 * @param arg
	 *            Value to copy.
	 */
	public AsnLicenseGetBatchDetailRspSeqOf(AsnLicenseGetBatchDetailRspSeqOf arg) {
		// Shallow copy: the AsnEmfLicenseInfo elements are shared with arg.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The copy throws ClassCastException if arg holds any other type.
			addElement((AsnEmfLicenseInfo) e.nextElement());
		}
	}

	/**
	 * Function to serialize
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf usign the Encoder
	 * enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The same number must close this level in finishedBy.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnEmfLicenseInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Function to deserialize
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf using the Decoder
	 * dec.
	 * 
	 * @param dec
	 *            Decoder to deserialize
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Decoded elements are appended after existing ones; an empty sequence adds nothing.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmfLicenseInfo tmp = new AsnEmfLicenseInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Print out the
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLicenseGetBatchDetailRspSeqOf --");
		boolean ex = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();

		// Commas separate elements, and the last one ends its line before the closing brace.
		while (e.hasMoreElements()) {
			if (!ex) {
				os.println(',');
			}
			ex = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnEmfLicenseInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print out the
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRspSeqOf.
	 * 
	 * @param os
	 *            Output stream for printout
	 *            printout
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
