package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Title:AsnLicenseItem
 * </p>
 * <p>
 * Description: LicenseItem();
 * <p>
 */
@Deprecated
public class AsnLicenseItem implements FStruct {
	/**
	 * Constructs an empty AsnEmfGNELicenseObj.LicenseItem.
	 */
	public AsnLicenseItem() {
	}

	/**
	 * Constructs an initialized AsnEmfGNELicenseObj.LicenseItem copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */

	public AsnLicenseItem(final int arg) {
		// Any int is accepted; nothing restricts it to MANAGEITEMNUMBER, MAXCLIENTNUM or
		// VALIDTIME.
		this.value = arg;
	}

	/**
	 * Constructs an initialized AsnEmfGNELicenseObj.LicenseItem copy.
	 * 
	 * @param arg
	 *            Value to initialize and copy.
	 */
	public AsnLicenseItem(final AsnLicenseItem arg) {
		this.value = arg.value;
	}

	/**
	 * Function to serialize AsnEmfGNELicenseObj.LicenseItem usign the Encoder
	 * enc.
	 * 
	 * @param enc
	 *            Encoder for serialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The value is encoded as an ENUMERATED, not an INTEGER, so the decoder must read it with
		// deserializeEnumeration.
		enc.serializeEnumeration(this.value);
	}

	/**
	 * Function to deserialize AsnEmfGNELicenseObj.LicenseItem usign the Decoder
	 * dec.
	 * 
	 * @param dec
	 *            Decoder for deserialization
	 * @exception FStruException
	 *                This exception will be thrown if an error will occured.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		// The decoded value is stored as read, including numbers outside the constants below.
		this.value = dec.deserializeEnumeration();
	}

	/**
	 * Print out the AsnEmfGNELicenseObj.LicenseItem.
	 * 
	 * @param os
	 *            Output stream for printout
	 * @param indent
	 *            A blank fill indent for printout
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnLicenseItem --");
		// Only the number is printed, with no name for it, and indent is ignored.
		os.print(this.value);

	}

	/**
	 * Print out the AsnEmfGNELicenseObj.LicenseItem.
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

	/** ManageItemNumber. */
	public static final int MANAGEITEMNUMBER = 0;

	/** MaxClientNum. */
	public static final int MAXCLIENTNUM = 1;

	/** ValidTime. */
	public static final int VALIDTIME = 2;

}
