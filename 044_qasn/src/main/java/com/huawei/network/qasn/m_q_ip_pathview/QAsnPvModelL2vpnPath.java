/*
 * Holds one record of path attributes and converts it to and from an encoded SEQUENCE through the
 * library's Encoder and Decoder, and also dumps it as readable text. iPwIndex is always written
 * first with no tag. Each later field is written only when present and carries its own implicit
 * tag, numbered 0 to 16, and deserialize probes those tags in the same order. An object field is
 * present when it is non-null, and each of the two booleans is present when its companion
 * underscore flag is true. The copy constructor and print follow the same presence rules.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelL2vpnPath implements FStruct {
	/**
	 * Mandatory field: serialize, print and the copy constructor use it without any presence
	 * check.
	 */
	public BigInteger iPwIndex;
	/**
	 * Octet-string fields hold raw bytes. Null means absent, and an absent field is left out of
	 * both the encoding and the printout.
	 */
	public byte[] postrAcInterfaceName = null;
	/**
	 * Integer fields use BigInteger, so the value is not limited to a fixed width. Null again
	 * means absent.
	 */
	public BigInteger poiLabel = null;
	public byte[] postrMac = null;
	public byte[] postrVsiName = null;
	public BigInteger poiVcId = null;
	public byte[] postrOutInterfaceName = null;
	public BigInteger poiAcState = null;
	public BigInteger poiPwState = null;
	public BigInteger poiEncapType = null;
	public byte[] postrPeerIP = null;
	public BigInteger poiLocalVcLabel = null;
	public BigInteger poiRemoteVcLabel = null;
	/**
	 * A primitive boolean cannot be null, so whether this value is present is tracked separately
	 * in _poisActive.
	 */
	public boolean poisActive;
	/**
	 * Presence flag for poisActive. Only when it is true is poisActive encoded or printed, so
	 * setting poisActive alone leaves it out of the encoding.
	 */
	public boolean _poisActive = false;
	public BigInteger poiTpId = null;
	public BigInteger poiCtrlWord = null;
	public boolean poisMain;
	/**
	 * Presence flag for poisMain, with the same rule as _poisActive.
	 */
	public boolean _poisMain = false;
	/**
	 * Nested list, encoded under tag 16. Null means absent.
	 */
	public QAsnPvModelRelayInfoList poRelayInfos = null;

	/**
	 * Leaves every optional field absent and iPwIndex null, so callers must fill fields before
	 * serializing.
	 */
	public QAsnPvModelL2vpnPath() {
	}

	/**
	 * Each byte array gets a fresh copy, so a later edit to one object's buffers does not show in
	 * the other. BigInteger values are immutable, so sharing the reference is enough. The null
	 * checks keep absent fields absent in the copy.
	 */
	public QAsnPvModelL2vpnPath(QAsnPvModelL2vpnPath obj) {
		this.iPwIndex = obj.iPwIndex;
		if (obj.postrAcInterfaceName != null) {
			this.postrAcInterfaceName = new byte[obj.postrAcInterfaceName.length];
			System.arraycopy(obj.postrAcInterfaceName, 0,
					this.postrAcInterfaceName, 0,
					obj.postrAcInterfaceName.length);
		}
		if (obj.poiLabel != null) {
			this.poiLabel = obj.poiLabel;
		}
		if (obj.postrMac != null) {
			this.postrMac = new byte[obj.postrMac.length];
			System.arraycopy(obj.postrMac, 0, this.postrMac, 0,
					obj.postrMac.length);
		}
		if (obj.postrVsiName != null) {
			this.postrVsiName = new byte[obj.postrVsiName.length];
			System.arraycopy(obj.postrVsiName, 0, this.postrVsiName, 0,
					obj.postrVsiName.length);
		}
		if (obj.poiVcId != null) {
			this.poiVcId = obj.poiVcId;
		}
		if (obj.postrOutInterfaceName != null) {
			this.postrOutInterfaceName = new byte[obj.postrOutInterfaceName.length];
			System.arraycopy(obj.postrOutInterfaceName, 0,
					this.postrOutInterfaceName, 0,
					obj.postrOutInterfaceName.length);
		}
		if (obj.poiAcState != null) {
			this.poiAcState = obj.poiAcState;
		}
		if (obj.poiPwState != null) {
			this.poiPwState = obj.poiPwState;
		}
		if (obj.poiEncapType != null) {
			this.poiEncapType = obj.poiEncapType;
		}
		if (obj.postrPeerIP != null) {
			this.postrPeerIP = new byte[obj.postrPeerIP.length];
			System.arraycopy(obj.postrPeerIP, 0, this.postrPeerIP, 0,
					obj.postrPeerIP.length);
		}
		if (obj.poiLocalVcLabel != null) {
			this.poiLocalVcLabel = obj.poiLocalVcLabel;
		}
		if (obj.poiRemoteVcLabel != null) {
			this.poiRemoteVcLabel = obj.poiRemoteVcLabel;
		}
		// Flag and value are both copied, so a present value of false stays present.
		this._poisActive = obj._poisActive;
		this.poisActive = obj.poisActive;
		if (obj.poiTpId != null) {
			this.poiTpId = obj.poiTpId;
		}
		if (obj.poiCtrlWord != null) {
			this.poiCtrlWord = obj.poiCtrlWord;
		}
		this._poisMain = obj._poisMain;
		this.poisMain = obj.poisMain;
		if (obj.poRelayInfos != null) {
			this.poRelayInfos = new QAsnPvModelRelayInfoList(obj.poRelayInfos);
		}
	}

	/**
	 * Opens a SEQUENCE and writes iPwIndex as a plain INTEGER. It then writes each present
	 * optional field in ascending tag order and closes the sequence with finishedBy. The order
	 * must match deserialize, which tests tags one at a time, so reordering these blocks would
	 * make decoding skip or misread fields.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iPwIndex);
		if (this.postrAcInterfaceName != null) {
			// Each optional field is preceded by its own setNextImplicit call carrying that
			// field's tag number, here 0, and then the value is written.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.postrAcInterfaceName);
		}
		if (this.poiLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.poiLabel);
		}
		if (this.postrMac != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(this.postrMac);
		}
		if (this.postrVsiName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(this.postrVsiName);
		}
		if (this.poiVcId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(this.poiVcId);
		}
		if (this.postrOutInterfaceName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(this.postrOutInterfaceName);
		}
		if (this.poiAcState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(this.poiAcState);
		}
		if (this.poiPwState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(this.poiPwState);
		}
		if (this.poiEncapType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(this.poiEncapType);
		}
		if (this.postrPeerIP != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeOctetString(this.postrPeerIP);
		}
		if (this.poiLocalVcLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(this.poiLocalVcLabel);
		}
		if (this.poiRemoteVcLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(this.poiRemoteVcLabel);
		}
		// The boolean is written according to its presence flag, not its value. With _poisActive
		// false nothing is emitted, even when poisActive is true.
		if (this._poisActive) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeBoolean(this.poisActive);
		}
		if (this.poiTpId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(this.poiTpId);
		}
		if (this.poiCtrlWord != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(this.poiCtrlWord);
		}
		if (this._poisMain) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeBoolean(this.poisMain);
		}
		if (this.poRelayInfos != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			// The nested list writes its own SEQUENCE OF under the tag 16 set just above.
			this.poRelayInfos.serialize(enc);
		}
		// Closes the sequence that was opened at the start, using the number serializeSequence
		// returned.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields back in the order serialize wrote them. iPwIndex is read unconditionally. For
	 * each optional tag, a true result from isNextOptional skips the field, which then keeps its
	 * current value (null or false on a fresh object). Otherwise the tag is set as implicit and
	 * the value is read.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.iPwIndex = dec.deserializeInteger();
		// For example, if the input carries only tags 0 and 5, then postrAcInterfaceName and
		// postrOutInterfaceName are filled, and the blocks for tags 1 to 4 and 6 to 16 are
		// skipped.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.postrAcInterfaceName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {

			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poiLabel = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {

			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.postrMac = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {

			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.postrVsiName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {

			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poiVcId = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {

			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.postrOutInterfaceName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {

			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.poiAcState = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {

			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.poiPwState = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {

			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.poiEncapType = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {

			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.postrPeerIP = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {

			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.poiLocalVcLabel = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {

			dec.setNextImplicit(Decoder.buildTag(2, 11));
			this.poiRemoteVcLabel = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {

			dec.setNextImplicit(Decoder.buildTag(2, 12));
			// The decoder sets poisActive together with _poisActive.
			this.poisActive = dec.deserializeBoolean();
			this._poisActive = true;
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {

			dec.setNextImplicit(Decoder.buildTag(2, 13));
			this.poiTpId = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {

			dec.setNextImplicit(Decoder.buildTag(2, 14));
			this.poiCtrlWord = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {

			dec.setNextImplicit(Decoder.buildTag(2, 15));
			// As with poisActive, _poisMain is set together with poisMain.
			this.poisMain = dec.deserializeBoolean();
			this._poisMain = true;
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {

			// The list is created before reading so that its own deserialize can fill it. It stays
			// null when tag 16 is absent.
			this.poRelayInfos = new QAsnPvModelRelayInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			this.poRelayInfos.deserialize(dec);
		}
		// Ends the sequence opened by deserializeSequence, using the same number.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a brace-delimited dump: a header line, then one line per present field. Each field
	 * line is indented by indent+2 spaces and ends with a comma. The dump closes with indent
	 * spaces and a brace but no newline, so an enclosing print can add its own separator. With
	 * indent 0, fields start after two spaces and the closing brace sits in the first column.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwIndex = ");
		os.print(this.iPwIndex.toString());
		os.println(',');

		if (this.postrAcInterfaceName != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("postrAcInterfaceName = ");
			// Byte fields are rendered through FStruFormat.convertToString instead of being
			// printed as arrays.
			os.print(FStruFormat.convertToString(this.postrAcInterfaceName));
			os.println(',');
		}

		if (this.poiLabel != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiLabel = ");
			os.print(this.poiLabel.toString());
			os.println(',');
		}

		if (this.postrMac != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("postrMac = ");
			os.print(FStruFormat.convertToString(this.postrMac));
			os.println(',');
		}

		if (this.postrVsiName != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("postrVsiName = ");
			os.print(FStruFormat.convertToString(this.postrVsiName));
			os.println(',');
		}

		if (this.poiVcId != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiVcId = ");
			os.print(this.poiVcId.toString());
			os.println(',');
		}

		if (this.postrOutInterfaceName != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("postrOutInterfaceName = ");
			os.print(FStruFormat
					.convertToString(this.postrOutInterfaceName));
			os.println(',');
		}

		if (this.poiAcState != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiAcState = ");
			os.print(this.poiAcState.toString());
			os.println(',');
		}

		if (this.poiPwState != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiPwState = ");
			os.print(this.poiPwState.toString());
			os.println(',');
		}

		if (this.poiEncapType != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiEncapType = ");
			os.print(this.poiEncapType.toString());
			os.println(',');
		}

		if (this.postrPeerIP != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("postrPeerIP = ");
			os.print(FStruFormat.convertToString(this.postrPeerIP));
			os.println(',');
		}

		if (this.poiLocalVcLabel != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiLocalVcLabel = ");
			os.print(this.poiLocalVcLabel.toString());
			os.println(',');
		}

		if (this.poiRemoteVcLabel != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiRemoteVcLabel = ");
			os.print(this.poiRemoteVcLabel.toString());
			os.println(',');
		}

		// Shown only when the presence flag is set, matching serialize.
		if (this._poisActive) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poisActive = ");
			os.print(this.poisActive);
			os.println(',');
		}

		if (this.poiTpId != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiTpId = ");
			os.print(this.poiTpId.toString());
			os.println(',');
		}

		if (this.poiCtrlWord != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poiCtrlWord = ");
			os.print(this.poiCtrlWord.toString());
			os.println(',');
		}

		if (this._poisMain) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poisMain = ");
			os.print(this.poisMain);
			os.println(',');
		}

		if (this.poRelayInfos != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poRelayInfos = ");
			// The nested list is printed two columns deeper and followed by a bare newline, so
			// this last entry carries no comma.
			this.poRelayInfos.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints at the outermost level, with indent 0.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders the print output into memory. Closing the PrintStream flushes it before the bytes
	 * become a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
