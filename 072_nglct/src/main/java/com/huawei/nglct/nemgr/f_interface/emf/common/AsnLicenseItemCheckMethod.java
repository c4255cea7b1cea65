package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Title:AsnLicenseItemCheckMethod
 * </p>
 * <p>
 * Description: LicenseItemCheckMethod();
 * <p>
 */
@Deprecated
public class AsnLicenseItemCheckMethod implements FStruct {
	/**
	 * Constructs an empty AsnEmfGNELicenseObj.LicenseItemCheckMethod.
	 */
	public AsnLicenseItemCheckMethod() {
	}

	/**
	 * Constructs an initialized
	 * AsnEmfGNELicenseObj.LicenseItemCheckMethod copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */

	public AsnLicenseItemCheckMethod(final int arg) {
		// Any int is accepted; nothing checks that it is EQ, LT or GT.
		this.value = arg;
	}

	/**
	 * Constructs an initialized
	 * AsnEmfGNELicenseObj.LicenseItemCheckMethod copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */
	public AsnLicenseItemCheckMethod(final AsnLicenseItemCheckMethod arg) {
		this.value = arg.value;
	}

	/**
	 * Function to serialize AsnEmfGNELicenseObj.LicenseItemCheckMethod usign
	 * the Encoder enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// Encoded as ENUMERATED, so it must be read back with deserializeEnumeration.
		enc.serializeEnumeration(this.value);
	}

	/**
	 * Function to deserialize AsnEmfGNELicenseObj.LicenseItemCheckMethod usign
	 * the Decoder dec.
	 * 
	 * @param dec
	 *            Decoder for deserialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		// An unknown number from the wire is kept as it is, without any check.
		this.value = dec.deserializeEnumeration();
	}

	/**
	 * Print out the
	 * AsnEmfGNELicenseObj.LicenseItemCheckMethod.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnLicenseItemCheckMethod --");
		// Only the raw number is printed, and indent is not used.
		os.print(this.value);

	}

	/**
	 * Print out the AsnEmfGNELicenseObj.LicenseItemCheckMethod.
	 * 
	 * @param os
	 *            Output stream for printout
	 *            printout
	 */
	public void print(final PrintStream os) {
		this.print(os, 0);
	}

	/** value. */
	public int value;

	/** EQ. */
	public static final int EQ = 0;

	/** LT. */
	public static final int LT = 1;

	/** GT. */
	public static final int GT = 2;

}
