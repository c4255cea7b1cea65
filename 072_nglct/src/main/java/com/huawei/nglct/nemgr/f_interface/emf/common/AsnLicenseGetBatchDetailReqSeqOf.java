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
 * Title:AsnLicenseGetBatchDetailReqSeqOf
 * </p>
 * <p>
 * Description:LicenseGetBatchDetailReqSeqOf();
 * <p>
 */
@Deprecated
public class AsnLicenseGetBatchDetailReqSeqOf extends Vector implements FStruct {
	/**
	 * Constructs an empty
	 * AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf.
	 */
	public AsnLicenseGetBatchDetailReqSeqOf() {
	}

	/**
	 * Constructs a AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf copy.
	 * 
	 * @param arg
	 *            Value to copy.
	 */
	public AsnLicenseGetBatchDetailReqSeqOf(AsnLicenseGetBatchDetailReqSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((LicenseApplyInfo) e.nextElement());
		}
	}

	/**
	 * Function to serialize AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf
	 * usign the Encoder enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((LicenseApplyInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Function to deserialize
	 * AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf using the Decoder dec.
	 * 
	 * @param dec
	 *            Decoder to deserialize
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			LicenseApplyInfo tmp = new LicenseApplyInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Print out the AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLicenseGetBatchDetailReqSeqOf --");
		boolean ex = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (!ex) {
				os.println(',');
			}
			ex = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((LicenseApplyInfo) e.nextElement()).print(os, indent + 2);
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
	 * Print out the AsnEmfDomainLicenseReq.LicenseGetBatchDetailReqSeqOf.
	 * 
	 * @param os
	 *            Output stream for printout
	 *            printout
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
