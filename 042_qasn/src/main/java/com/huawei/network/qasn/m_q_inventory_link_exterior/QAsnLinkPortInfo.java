/*
 * Holds two QAsnUniResID identifiers and an integer type, and converts them to and from a
 * three-element sequence: aPortInfo, then zPortInfo, then mainType. All three members are
 * mandatory, so serialize and deserialize have no optional branches. print lists the same members
 * in the same order, the last without a trailing comma.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnLinkPortInfo ::= SEQUENCE {
*   aPortInfo            QAsnUniResID,
*   zPortInfo            QAsnUniResID,
*   mainType             INTEGER
* }
*/
public class QAsnLinkPortInfo implements FStruct {


	public QAsnUniResID aPortInfo = new QAsnUniResID();

	public QAsnUniResID zPortInfo = new QAsnUniResID();

	/**
	 * -1 marks a type that was never set or that decoded as null.
	 */
	public int mainType = -1;

	/**
	 * Default constructor.
	 */
	public QAsnLinkPortInfo () {
	}

	/**
	 * Copy constructor.
	 */
	public QAsnLinkPortInfo (QAsnLinkPortInfo arg) {
		// The identifiers are rebuilt through QAsnUniResID's copy constructor. mainType is a
		// primitive, so assignment copies it.
		this.aPortInfo = new QAsnUniResID(arg.aPortInfo);
		this.zPortInfo = new QAsnUniResID(arg.zPortInfo);
		this.mainType = arg.mainType;
	}


	/**
	 * Encode this Sequence.
	 */
	public void serialize (Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence ();
        this.aPortInfo.serialize (enc);
        this.zPortInfo.serialize (enc);
        // A never-set mainType is written as -1.
        enc.serializeInteger(BigInteger.valueOf(this.mainType));

        enc.finishedBy (seq_nr);
	}


	/**
	 * Decode this Sequence.
	 */
	public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        this.aPortInfo.deserialize (dec);
        this.zPortInfo.deserialize (dec);
        // When the decoder yields null, mainType keeps its previous value, which is -1 on a fresh
        // object.
        BigInteger mainTypeValue = dec.deserializeInteger();
        if (null != mainTypeValue)
        {
          // intValue keeps only the low 32 bits of a larger decoded value.
          this.mainType = mainTypeValue.intValue();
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

		os.print ("aPortInfo = ");
		this.aPortInfo.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("zPortInfo = ");
		this.zPortInfo.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("mainType = ");
		os.print (this.mainType);
		// mainType is the last member, so its line ends without a comma.
		os.println ();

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
