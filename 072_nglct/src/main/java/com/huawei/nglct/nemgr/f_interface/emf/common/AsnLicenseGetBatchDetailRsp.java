package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Title:AsnLicenseGetBatchDetailRsp
 * </p>
 * <p>
 * Description:LicenseGetBatchDetailRsp();
 * <p>
 */
@Deprecated
public class AsnLicenseGetBatchDetailRsp implements FStruct {
	/**
	 * Constructs an empty
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp.
	 */
	public AsnLicenseGetBatchDetailRsp() {
		// Null marks the optional licrspInfo as absent.
		this.licrspInfo = null;
	}

	/**
	 * Constructs an initialized
	 * AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */
	public AsnLicenseGetBatchDetailRsp(AsnLicenseGetBatchDetailRsp arg) {
		// licrspInfo gets its own list but shares its AsnEmfLicenseInfo elements with arg.
		result = arg.result;
		if (arg.licrspInfo != null) {
			licrspInfo = new AsnLicenseGetBatchDetailRspSeqOf(arg.licrspInfo);
		}

	}

	/**
	 * Function to serialize AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp
	 * usign the Encoder enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// result is always encoded first; an int cannot be absent, so 0 is a real value on the
		// wire.
		enc.serializeInteger(result);
		if (licrspInfo != null) {
			// Tag (2, 0) marks the optional list; it must match the tag checked in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			licrspInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Function to deserialize AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp
	 * using the Decoder dec.
	 * 
	 * @param dec
	 *            Decoder to deserialize
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		// A fresh list is created only when the tagged component is present; otherwise licrspInfo
		// keeps its previous value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			licrspInfo = new AsnLicenseGetBatchDetailRspSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			licrspInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print out the AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLicenseGetBatchDetailRsp --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		// A trailing comma is printed even when licrspInfo is absent.
		os.println(',');

		if (licrspInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("licrspInfo = ");
			licrspInfo.print(os, indent + 2);
		}

		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print out the AsnEmfDomainLicenseRsp.LicenseGetBatchDetailRsp.
	 * 
	 * @param os
	 *            Output stream for printout
	 *            printout
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * ReturnValue element.
	 */
	public int result;
	/**
	 * Optional component: licrspInfo. Null if the component is not available.
	 */
	public AsnLicenseGetBatchDetailRspSeqOf licrspInfo;
}
