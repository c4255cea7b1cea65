package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <p>
 * Title:AsnLicenseGetBatchDetailReq
 * </p>
 * <p>
 * Description:LicenseGetBatchDetailReq();
 * <p>
 */
@Deprecated
public class AsnLicenseGetBatchDetailReq implements FStruct {
	/**
	 * Constructs an empty
	 * AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq.
	 */
	public AsnLicenseGetBatchDetailReq() {
		// licapplyInfo always starts as an empty list because it is a mandatory component and
		// serialize calls it without a null check.
		licapplyInfo = new AsnLicenseGetBatchDetailReqSeqOf();
		// A null product means the optional component is absent and is neither encoded nor
		// printed.
		this.product = null;
	}

	/**
	 * Constructs an initialized
	 * AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */
	public AsnLicenseGetBatchDetailReq(AsnLicenseGetBatchDetailReq arg) {
		// The list itself is new but its LicenseApplyInfo elements are shared with arg.
		licapplyInfo = new AsnLicenseGetBatchDetailReqSeqOf(arg.licapplyInfo);
		if (arg.product != null) {
			// The product bytes are copied, so the copy and arg can change their arrays
			// independently.
			this.product = new byte[arg.product.length];
			System
					.arraycopy(arg.product, 0, this.product, 0,
							arg.product.length);
		}

	}

	/**
	 * Function to serialize AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq
	 * usign the Encoder enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// licapplyInfo must not be null here; it is the first mandatory component and is encoded
		// before the optional product.
		licapplyInfo.serialize(enc);
		if (product != null) {
			// Tag (2, 0) replaces the OCTET STRING tag so the decoder can tell whether the
			// optional product is present; deserialize must use the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(product);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Function to deserialize AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq
	 * using the Decoder dec.
	 * 
	 * @param dec
	 *            Decoder to deserialize
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// licapplyInfo must be non-null, and elements are appended to it, so a reused instance
		// keeps earlier entries.
		licapplyInfo.deserialize(dec);
		// isNextOptional returns true when the next component is not the tagged product; product
		// then keeps its previous value, which is null on a new instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			product = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print out the AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLicenseGetBatchDetailReq --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("licapplyInfo = ");
		licapplyInfo.print(os, indent + 2);
		// The comma is printed even when product is absent.
		os.println(',');

		if (this.product != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("product = ");
			try {
				new FormatedOutputStream(os).write(this.product);
			} catch (IOException ex) {
				// If the formatted write fails, a marker text is printed in place of the bytes.
				os.print("( unprintable OCTET STRING value )");
			}
		}

		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print out the AsnEmfDomainLicenseReq.LicenseGetBatchDetailReq.
	 * 
	 * @param os
	 *            Output stream for printout
	 *            printout
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * LicenseApplyInfo element.
	 */
	public AsnLicenseGetBatchDetailReqSeqOf licapplyInfo;
	/**
	 * Optional component: product. Null if the component is not available.
	 */
	public byte[] product;
}
