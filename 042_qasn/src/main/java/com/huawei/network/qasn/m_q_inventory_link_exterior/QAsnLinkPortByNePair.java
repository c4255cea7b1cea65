/*
 * Combines a QAsnNEIDPair, a QAsnLinkPortpairList and an optional QAsnErrInfo result. It converts
 * the three to and from the encoder's sequence format in the order given by the ASN.1 definition
 * in the class comment. Each member encodes, decodes and prints itself. This class supplies only
 * the order, the implicit tag (2, 0) that marks result, and the null check that makes result
 * optional. print and toString produce the same indented text form as the other sequence classes.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnNEIDPair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnLinkPortByNePair ::= SEQUENCE {
*   neIDPair             QAsnNEIDPair,
*   linkList             QAsnLinkPortpairList,
*  result               [0] QAsnErrInfo OPTIONAL
* }
*/
public class QAsnLinkPortByNePair implements FStruct {


	public QAsnNEIDPair neIDPair = new QAsnNEIDPair();

	public QAsnLinkPortpairList linkList = new QAsnLinkPortpairList();

	/**
	 * null means the optional [0] result is absent, and no element is written for it.
	 */
	public QAsnErrInfo result = null;

	/**
	 * Default constructor.
	 */
	public QAsnLinkPortByNePair () {
	}

	/**
	 * Copy constructor.
	 */
	public QAsnLinkPortByNePair (QAsnLinkPortByNePair arg) {
		// Each member is copied through its own copy constructor. result stays null when arg has
		// none.
		this.neIDPair = new QAsnNEIDPair(arg.neIDPair);
		this.linkList = new QAsnLinkPortpairList(arg.linkList);
		if (arg.result != null) {
			this.result = new QAsnErrInfo(arg.result);
		}
	}


	/**
	 * Encode this Sequence.
	 */
	public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence ();
        // neIDPair, then linkList, must stay in this order to match deserialize.
        this.neIDPair.serialize (enc);
        this.linkList.serialize (enc);
        if (this.result != null) {
            // The tag's second argument matches [0] in the definition and the check in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.result.serialize (enc);
        }

        enc.finishedBy (seq_nr);
	}


	/**
	 * Decode this Sequence.
	 */
	public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        this.neIDPair.deserialize (dec);
        this.linkList.deserialize (dec);
        // result is assigned only when present, so decoding into a reused object keeps any earlier
        // result.
        if (! dec.isNextOptional (Decoder.buildTag (2, 0))) {
            this.result = new QAsnErrInfo ();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.result.deserialize (dec);
        }

        dec.finishedBy (seq_nr);
	}


	/**
	 * Print out this Sequence, for logging and debugging purposes.
	 */
	public void print (PrintStream os, int indent) {

		os.println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("neIDPair = ");
		this.neIDPair.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("linkList = ");
		this.linkList.print (os, indent + 2);
		os.println (',');

		if (this.result != null) {

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}

			os.print ("result = ");
			this.result.print (os, indent + 2);
			// result is the last member, so its line ends with a plain newline, not a comma.
			os.println ();
		}

		// The closing brace has no newline, so an enclosing list can add its separator.
		for (int ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');
	}


	/**
	 * Print out this Sequence, for logging and debugging purposes.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}
	/**
	 * Return string representation of this message.
	 * For logging and debugging purposes.
	 */
	@Override
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		this.print (ps);
		ps.close ();
		return baos.toString ();
	}


}
