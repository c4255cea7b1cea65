/*
 * Holds one link record and converts it to and from the encoder's sequence format set out in the
 * ASN.1 definition in the class comment. serialize and deserialize walk all twenty-one members in
 * exactly that order, so the two methods and the definition must change together. The two OPTIONAL
 * members, exAttribList and weight, are written only when non-null and read only when the decoder
 * reports their tag next. print renders the same members as indented text, and toString captures
 * that output as a string. The copy constructor gives the copy its own byte arrays and new
 * QAsnUniResID objects.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* QAsnLinkInfo ::= SEQUENCE
* {
*   linkID                 QAsnUniResID,
*   strUserLabel           OCTET STRING,
*   strOwner               OCTET STRING,
*   remark                 OCTET STRING,
*   name                   OCTET STRING,
*   maintype               INTEGER,
*   subtype                INTEGER,
*   srcPort                QAsnUniResID,
*   snkPort                QAsnUniResID,
*   level                  INTEGER,
*   state                  INTEGER,
*   alarmState             INTEGER,
*   exAttribList          [0] QAsnNVSList OPTIONAL,
*   iOperBit               INTEGER,
*   upbandwidth            INTEGER,
*   downbandwidth          INTEGER,
*   srcNeIPAddr            OCTET STRING,
*   snkNeIPAddr            OCTET STRING,
*   speed                  OCTET STRING,
*   protocoltype           INTEGER,
*   weight                [1] INTEGER OPTIONAL
*}
*/
public class QAsnLinkInfo implements FStruct {

	public QAsnUniResID linkID = new QAsnUniResID();

	public byte[] strUserLabel;

	public byte[] strOwner;

	public byte[] remark;

	public byte[] name;

	/**
	 * -1 marks an int member that was never set. deserialize leaves it at -1 when the decoder
	 * yields null for that integer, and serialize writes -1 unchanged.
	 */
	public int maintype = -1;

	public int subtype = -1;

	public QAsnUniResID srcPort = new QAsnUniResID();

	public QAsnUniResID snkPort = new QAsnUniResID();

	public int level = -1;

	public int state = -1;

	public int alarmState = -1;

	/**
	 * Optional [0] member. null means absent, and serialize then writes nothing for it.
	 */
	public QAsnNVSList exAttribList = null;

	/**
	 * Unlike the int members, these three BigInteger fields take whatever deserializeInteger
	 * returns, with no null check. print calls toString on each one, so they must be non-null
	 * before printing.
	 */
	public  BigInteger iOperBit;

	public  BigInteger upbandwidth;

	public  BigInteger downbandwidth;

	public byte[] srcNeIPAddr;

	public byte[] snkNeIPAddr;

	public byte[] speed;

	public int protocoltype = -1;

	/**
	 * Optional [1] member, boxed as Integer so that null can mean absent.
	 */
	public Integer weight = null;

	/**
	 * Default constructor.
	 */
	public QAsnLinkInfo () {
	}

	/**
	 * Copy constructor.
	 */
	public QAsnLinkInfo (QAsnLinkInfo arg) {
		// Every byte-array member of arg must be non-null, because each copy reads its length
		// first. The fresh arrays keep later edits to one object from showing in the other.
		this.linkID = new QAsnUniResID(arg.linkID);
		this.strUserLabel = new byte[arg.strUserLabel.length];
		System.arraycopy(arg.strUserLabel, 0, this.strUserLabel, 0, arg.strUserLabel.length);
		this.strOwner = new byte[arg.strOwner.length];
		System.arraycopy(arg.strOwner, 0, this.strOwner, 0, arg.strOwner.length);
		this.remark = new byte[arg.remark.length];
		System.arraycopy(arg.remark, 0, this.remark, 0, arg.remark.length);
		this.name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		this.maintype = arg.maintype;
		this.subtype = arg.subtype;
		this.srcPort = new QAsnUniResID(arg.srcPort);
		this.snkPort = new QAsnUniResID(arg.snkPort);
		this.level = arg.level;
		this.state = arg.state;
		this.alarmState = arg.alarmState;
		// exAttribList stays null in the copy when the source has none.
		if (arg.exAttribList != null) {
			this.exAttribList = new QAsnNVSList(arg.exAttribList);
		}
		// BigInteger is immutable, so the copy refers to the same three instances.
		this.iOperBit = arg.iOperBit;
		this.upbandwidth = arg.upbandwidth;
		this.downbandwidth = arg.downbandwidth;
		this.srcNeIPAddr = new byte[arg.srcNeIPAddr.length];
		System.arraycopy(arg.srcNeIPAddr, 0, this.srcNeIPAddr, 0, arg.srcNeIPAddr.length);
		this.snkNeIPAddr = new byte[arg.snkNeIPAddr.length];
		System.arraycopy(arg.snkNeIPAddr, 0, this.snkNeIPAddr, 0, arg.snkNeIPAddr.length);
		this.speed = new byte[arg.speed.length];
		System.arraycopy(arg.speed, 0, this.speed, 0, arg.speed.length);
		this.protocoltype = arg.protocoltype;
		// Integer is immutable. The check only keeps weight null when the source has no weight.
		if (arg.weight != null) {
			this.weight = arg.weight;
		}
	}


	/**
	 * Encode this Sequence.
	 */
	public void serialize (Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy at the end to close this sequence.
        int seq_nr = enc.serializeSequence ();
        // Members are written in definition order, and deserialize reads them back in this same
        // order. Moving a line here without moving its counterpart there breaks decoding.
        this.linkID.serialize (enc);
        enc.serializeOctetString(this.strUserLabel);
        enc.serializeOctetString(this.strOwner);
        enc.serializeOctetString(this.remark);
        enc.serializeOctetString(this.name);
        // An unset int is written as -1. For example, a fresh object encodes maintype as INTEGER
        // -1.
        enc.serializeInteger(BigInteger.valueOf(this.maintype));
        enc.serializeInteger(BigInteger.valueOf(this.subtype));
        this.srcPort.serialize (enc);
        this.snkPort.serialize (enc);
        enc.serializeInteger(BigInteger.valueOf(this.level));
        enc.serializeInteger(BigInteger.valueOf(this.state));
        enc.serializeInteger(BigInteger.valueOf(this.alarmState));
        if (this.exAttribList != null) {
            // Marks the next element with the implicit tag built from (2, 0). Its second argument
            // matches [0] in the definition, and deserialize checks for the same tag to detect the
            // optional list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.exAttribList.serialize (enc);
        }
        // These BigInteger values are passed as they are, with no -1 fallback.
        enc.serializeInteger(iOperBit);
        enc.serializeInteger(upbandwidth);
        enc.serializeInteger(downbandwidth);
        enc.serializeOctetString(this.srcNeIPAddr);
        enc.serializeOctetString(this.snkNeIPAddr);
        enc.serializeOctetString(this.speed);
        enc.serializeInteger(BigInteger.valueOf(this.protocoltype));
        if (this.weight != null) {
            // Tag (2, 1) matches [1] in the definition and the check in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.weight.intValue()));
        }

        enc.finishedBy (seq_nr);
	}


	/**
	 * Decode this Sequence.
	 */
	public void deserialize (Decoder dec) throws FStruException {
        // Meant for a fresh object. An optional member missing from the input leaves any value
        // already in its field, and an int member keeps its old value when the decoder yields
        // null.
        int seq_nr = dec.deserializeSequence ();
        this.linkID.deserialize (dec);
        this.strUserLabel = dec.deserializeOctetString();
        this.strOwner = dec.deserializeOctetString();
        this.remark = dec.deserializeOctetString();
        this.name = dec.deserializeOctetString();
        BigInteger maintypeValue = dec.deserializeInteger();
        if (null != maintypeValue)
        {
          // intValue keeps only the low 32 bits. For example, a decoded 4294967301 (2^32 + 5)
          // becomes 5.
          this.maintype = maintypeValue.intValue();
        }

        BigInteger subtypeValue = dec.deserializeInteger();
        if (null != subtypeValue)
        {
          this.subtype = subtypeValue.intValue();
        }

        this.srcPort.deserialize (dec);
        this.snkPort.deserialize (dec);
        BigInteger levelValue = dec.deserializeInteger();
        if (null != levelValue)
        {
          this.level = levelValue.intValue();
        }

        BigInteger stateValue = dec.deserializeInteger();
        if (null != stateValue)
        {
          this.state = stateValue.intValue();
        }

        BigInteger alarmStateValue = dec.deserializeInteger();
        if (null != alarmStateValue)
        {
          this.alarmState = alarmStateValue.intValue();
        }

        // The optional list is read only when isNextOptional returns false for tag (2, 0). The tag
        // is then set as implicit so the list is decoded under it.
        if (! dec.isNextOptional (Decoder.buildTag (2, 0))) {
            this.exAttribList = new QAsnNVSList ();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.exAttribList.deserialize (dec);
        }

        // Stored as returned, so null from the decoder becomes a null field.
        this.iOperBit = dec.deserializeInteger();

        this.upbandwidth = dec.deserializeInteger();

        this.downbandwidth = dec.deserializeInteger();

        this.srcNeIPAddr = dec.deserializeOctetString();
        this.snkNeIPAddr = dec.deserializeOctetString();
        this.speed = dec.deserializeOctetString();
        BigInteger protocoltypeValue = dec.deserializeInteger();
        if (null != protocoltypeValue)
        {
          this.protocoltype = protocoltypeValue.intValue();
        }

        if (! dec.isNextOptional (Decoder.buildTag (2, 1))) {
            // Starts at 0, so a present weight whose integer comes back null reads as 0, not null.
            this.weight = new Integer (0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger weightValue = dec.deserializeInteger();
            if (null != weightValue)
            {
              this.weight = weightValue.intValue();
            }

        }

        // Closes the sequence opened by deserializeSequence above, using its number.
        dec.finishedBy (seq_nr);
	}


	/**
	 * Print out this Sequence, for logging and debugging purposes.
	 */
	public void print (PrintStream os, int indent) {

		// The opening line is printed at the current cursor position, so the caller supplies its
		// indentation. Each member line is indented by indent + 2.
		os.println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("linkID = ");
		// Nested values print their own multi-line block, starting at indent + 2.
		this.linkID.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("strUserLabel = ");
		os.print(FStruFormat.convertToString(this.strUserLabel));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("strOwner = ");
		os.print(FStruFormat.convertToString(this.strOwner));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("remark = ");
		os.print(FStruFormat.convertToString(this.remark));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("name = ");
		os.print(FStruFormat.convertToString(this.name));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("maintype = ");
		os.print (this.maintype);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("subtype = ");
		os.print (this.subtype);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("srcPort = ");
		this.srcPort.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("snkPort = ");
		this.snkPort.print (os, indent + 2);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("level = ");
		os.print (this.level);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("state = ");
		os.print (this.state);
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("alarmState = ");
		os.print (this.alarmState);
		os.println (',');

		// An optional member that is null is skipped entirely, label included.
		if (this.exAttribList != null) {

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}

			os.print ("exAttribList = ");
			this.exAttribList.print (os, indent + 2);
			os.println (',');
		}

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("iOperBit = ");
		// toString here fails with NullPointerException if iOperBit is null, for example after
		// decoding input where the decoder returned null.
		os.print (this.iOperBit.toString());
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("upbandwidth = ");
		os.print (this.upbandwidth.toString());
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("downbandwidth = ");
		os.print (this.downbandwidth.toString());
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("srcNeIPAddr = ");
		os.print(FStruFormat.convertToString(this.srcNeIPAddr));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("snkNeIPAddr = ");
		os.print(FStruFormat.convertToString(this.snkNeIPAddr));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("speed = ");
		os.print(FStruFormat.convertToString(this.speed));
		os.println (',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}

		os.print ("protocoltype = ");
		os.print (this.protocoltype);
		os.println (',');

		if (this.weight != null) {

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}

			os.print ("weight = ");
			os.print (this.weight.toString());
			os.println ();
		}

		// The closing brace lines up with the caller's indent and has no newline, so the caller
		// can append a comma.
		for (int ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');
	}


	/**
	 * Print out this Sequence, for logging and debugging purposes.
	 */
	public void print (PrintStream os) {
		// Prints at the top level with no indentation.
		print(os, 0);
	}
	/**
	 * Return string representation of this message.
	 * For logging and debugging purposes.
	 */
	@Override
	public String toString () {
		// Collects print output in memory. Closing the PrintStream flushes it, and the bytes are
		// then turned into a String using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		this.print (ps);
		ps.close ();
		return baos.toString ();
	}


}
