/*
 * Holds one tunnel record and converts it to and from an encoded SEQUENCE through an Encoder and a
 * Decoder. The record has sixteen mandatory octet-string fields followed by six optional ones.
 * serialize and deserialize walk the fields in one fixed order, so the two must change together.
 * Optional fields are written only when non-null and carry implicit tags (2, 0) through (2, 5),
 * which deserialize uses to tell which of them are present. The copy constructor makes independent
 * byte arrays, and print renders the record as an indented text block that toString captures into
 * a String.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelInfoType implements FStruct {
	/**
	 * Mandatory fields: serialize writes each one unconditionally and the copy constructor reads
	 * each length, so none of the sixteen arrays from here down to peakTrafficBandwidthDown may be
	 * null at those points.
	 */
	public byte[] tunnelStatus;

	public byte[] creationTimeStamp;

	public byte[] upTimeStamp;

	public byte[] downTimeStamp;

	public byte[] sourceIP;

	public byte[] destinationIP;

	public byte[] normalTrafficUp;

	public byte[] abnormalTrafficUp;

	public byte[] totalTrafficUp;

	public byte[] normalTrafficDown;

	public byte[] abnormalTrafficDown;

	public byte[] totalTrafficDown;

	public byte[] averageTrafficBandwidthUp;

	public byte[] averageTrafficBandwidthDown;

	public byte[] peakTrafficBandwidthUp;

	public byte[] peakTrafficBandwidthDown;

	/**
	 * Optional fields from here on start as null, and null means absent: serialize omits them and
	 * print skips them. deserialize leaves a field untouched when its tag is absent, so a reused
	 * object keeps its earlier value for that field.
	 */
	public QAsnNVSList poExAttrList = null;

	public byte[] currentActiveBandwidth = null;

	public byte[] poTemplateName = null;

	public byte[] poConfiguredCir = null;

	public byte[] poCurrentCir = null;

	public byte[] poTrafficBasedAdjustTimes = null;

	public QAsnTunnelInfoType() {

	}

	/**
	 * Deep-copies fsobj: each byte array is reallocated at the source's length and filled with
	 * System.arraycopy, so later changes to either object's arrays don't reach the other. Optional
	 * fields are copied only when non-null and otherwise stay null.
	 */
	public QAsnTunnelInfoType(QAsnTunnelInfoType fsobj) {
		tunnelStatus = new byte[fsobj.tunnelStatus.length];
		System.arraycopy(fsobj.tunnelStatus, 0, tunnelStatus, 0,
				fsobj.tunnelStatus.length);
		creationTimeStamp = new byte[fsobj.creationTimeStamp.length];
		System.arraycopy(fsobj.creationTimeStamp, 0, creationTimeStamp, 0,
				fsobj.creationTimeStamp.length);
		upTimeStamp = new byte[fsobj.upTimeStamp.length];
		System.arraycopy(fsobj.upTimeStamp, 0, upTimeStamp, 0,
				fsobj.upTimeStamp.length);
		downTimeStamp = new byte[fsobj.downTimeStamp.length];
		System.arraycopy(fsobj.downTimeStamp, 0, downTimeStamp, 0,
				fsobj.downTimeStamp.length);
		sourceIP = new byte[fsobj.sourceIP.length];
		System.arraycopy(fsobj.sourceIP, 0, sourceIP, 0, fsobj.sourceIP.length);
		destinationIP = new byte[fsobj.destinationIP.length];
		System.arraycopy(fsobj.destinationIP, 0, destinationIP, 0,
				fsobj.destinationIP.length);
		normalTrafficUp = new byte[fsobj.normalTrafficUp.length];
		System.arraycopy(fsobj.normalTrafficUp, 0, normalTrafficUp, 0,
				fsobj.normalTrafficUp.length);
		abnormalTrafficUp = new byte[fsobj.abnormalTrafficUp.length];
		System.arraycopy(fsobj.abnormalTrafficUp, 0, abnormalTrafficUp, 0,
				fsobj.abnormalTrafficUp.length);
		totalTrafficUp = new byte[fsobj.totalTrafficUp.length];
		System.arraycopy(fsobj.totalTrafficUp, 0, totalTrafficUp, 0,
				fsobj.totalTrafficUp.length);
		normalTrafficDown = new byte[fsobj.normalTrafficDown.length];
		System.arraycopy(fsobj.normalTrafficDown, 0, normalTrafficDown, 0,
				fsobj.normalTrafficDown.length);
		abnormalTrafficDown = new byte[fsobj.abnormalTrafficDown.length];
		System.arraycopy(fsobj.abnormalTrafficDown, 0, abnormalTrafficDown, 0,
				fsobj.abnormalTrafficDown.length);
		totalTrafficDown = new byte[fsobj.totalTrafficDown.length];
		System.arraycopy(fsobj.totalTrafficDown, 0, totalTrafficDown, 0,
				fsobj.totalTrafficDown.length);
		averageTrafficBandwidthUp = new byte[fsobj.averageTrafficBandwidthUp.length];
		System.arraycopy(fsobj.averageTrafficBandwidthUp, 0,
				averageTrafficBandwidthUp, 0,
				fsobj.averageTrafficBandwidthUp.length);
		averageTrafficBandwidthDown = new byte[fsobj.averageTrafficBandwidthDown.length];
		System.arraycopy(fsobj.averageTrafficBandwidthDown, 0,
				averageTrafficBandwidthDown, 0,
				fsobj.averageTrafficBandwidthDown.length);
		peakTrafficBandwidthUp = new byte[fsobj.peakTrafficBandwidthUp.length];
		System.arraycopy(fsobj.peakTrafficBandwidthUp, 0,
				peakTrafficBandwidthUp, 0, fsobj.peakTrafficBandwidthUp.length);
		peakTrafficBandwidthDown = new byte[fsobj.peakTrafficBandwidthDown.length];
		System.arraycopy(fsobj.peakTrafficBandwidthDown, 0,
				peakTrafficBandwidthDown, 0,
				fsobj.peakTrafficBandwidthDown.length);
		if (fsobj.poExAttrList != null) {
			// The nested list is copied through its own copy constructor, so how deep that copy
			// goes is up to QAsnNVSList.
			poExAttrList = new QAsnNVSList(fsobj.poExAttrList);
		}
		if (fsobj.currentActiveBandwidth != null) {
			currentActiveBandwidth = new byte[fsobj.currentActiveBandwidth.length];
			System.arraycopy(fsobj.currentActiveBandwidth, 0,
					currentActiveBandwidth, 0,
					fsobj.currentActiveBandwidth.length);
		}

		if (fsobj.poTemplateName != null) {
			poTemplateName = new byte[fsobj.poTemplateName.length];
			System.arraycopy(fsobj.poTemplateName, 0, poTemplateName, 0,
					fsobj.poTemplateName.length);
		}

		if (fsobj.poConfiguredCir != null) {
			poConfiguredCir = new byte[fsobj.poConfiguredCir.length];
			System.arraycopy(fsobj.poConfiguredCir, 0, poConfiguredCir, 0,
					fsobj.poConfiguredCir.length);
		}

		if (fsobj.poCurrentCir != null) {
			poCurrentCir = new byte[fsobj.poCurrentCir.length];
			System.arraycopy(fsobj.poCurrentCir, 0, poCurrentCir, 0,
					fsobj.poCurrentCir.length);
		}

		if (fsobj.poTrafficBasedAdjustTimes != null) {
			poTrafficBasedAdjustTimes = new byte[fsobj.poTrafficBasedAdjustTimes.length];
			System.arraycopy(fsobj.poTrafficBasedAdjustTimes, 0,
					poTrafficBasedAdjustTimes, 0,
					fsobj.poTrafficBasedAdjustTimes.length);
		}

	}

	/**
	 * Writes the record as one SEQUENCE: the mandatory fields in declaration order, then each
	 * present optional field in tag order (2, 0) to (2, 5). This order must match deserialize
	 * exactly, because the decoder reads the mandatory fields by position.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// seq_nr is the handle for this open sequence; passing it to finishedBy at the end closes
		// it, so every field written between the two lands inside this sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(tunnelStatus);
		enc.serializeOctetString(creationTimeStamp);
		enc.serializeOctetString(upTimeStamp);
		enc.serializeOctetString(downTimeStamp);
		enc.serializeOctetString(sourceIP);
		enc.serializeOctetString(destinationIP);
		enc.serializeOctetString(normalTrafficUp);
		enc.serializeOctetString(abnormalTrafficUp);
		enc.serializeOctetString(totalTrafficUp);
		enc.serializeOctetString(normalTrafficDown);
		enc.serializeOctetString(abnormalTrafficDown);
		enc.serializeOctetString(totalTrafficDown);
		enc.serializeOctetString(averageTrafficBandwidthUp);
		enc.serializeOctetString(averageTrafficBandwidthDown);
		enc.serializeOctetString(peakTrafficBandwidthUp);
		enc.serializeOctetString(peakTrafficBandwidthDown);
		if (poExAttrList != null) {
			// setNextImplicit must come right before the element it tags. Here it gives the nested
			// list tag (2, 0), which is how the decoder tells it apart from the other optional
			// fields.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		if (currentActiveBandwidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(currentActiveBandwidth);
		}
		if (poTemplateName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poTemplateName);
		}
		if (poConfiguredCir != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poConfiguredCir);
		}
		if (poCurrentCir != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(poCurrentCir);
		}
		if (poTrafficBasedAdjustTimes != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(poTrafficBasedAdjustTimes);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the same order serialize wrote them, and each mandatory field replaces
	 * the current value. An optional field is read only when isNextOptional for its tag returns
	 * false; the code takes that to mean the next element carries that tag.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		tunnelStatus = dec.deserializeOctetString();
		creationTimeStamp = dec.deserializeOctetString();
		upTimeStamp = dec.deserializeOctetString();
		downTimeStamp = dec.deserializeOctetString();
		sourceIP = dec.deserializeOctetString();
		destinationIP = dec.deserializeOctetString();
		normalTrafficUp = dec.deserializeOctetString();
		abnormalTrafficUp = dec.deserializeOctetString();
		totalTrafficUp = dec.deserializeOctetString();
		normalTrafficDown = dec.deserializeOctetString();
		abnormalTrafficDown = dec.deserializeOctetString();
		totalTrafficDown = dec.deserializeOctetString();
		averageTrafficBandwidthUp = dec.deserializeOctetString();
		averageTrafficBandwidthDown = dec.deserializeOctetString();
		peakTrafficBandwidthUp = dec.deserializeOctetString();
		peakTrafficBandwidthDown = dec.deserializeOctetString();
		// Checking tags in ascending order mirrors the write order. If the input holds only tags
		// (2, 1) and (2, 4), the checks for (2, 0), (2, 2), (2, 3) and (2, 5) are skipped, and
		// those fields keep whatever they held before.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A fresh list is created only when its tag is present, so an absent list leaves
			// poExAttrList as it was rather than making it empty.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			currentActiveBandwidth = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poTemplateName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poConfiguredCir = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poCurrentCir = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poTrafficBasedAdjustTimes = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints an opening brace line, then one "name = value" line per field indented by indent + 2
	 * spaces, then the closing brace at indent spaces with no newline. The first line isn't
	 * indented, so a caller that prints a label first keeps the brace on the label's line, as
	 * happens for poExAttrList below.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// With indent 0 each field line starts with two spaces; a nested call passes indent + 2,
		// so its fields start at four.
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("tunnelStatus = ");
		os.print(FStruFormat.convertToString(tunnelStatus));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("creationTimeStamp = ");
		os.print(FStruFormat.convertToString(creationTimeStamp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("upTimeStamp = ");
		os.print(FStruFormat.convertToString(upTimeStamp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("downTimeStamp = ");
		os.print(FStruFormat.convertToString(downTimeStamp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("sourceIP = ");
		os.print(FStruFormat.convertToString(sourceIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("destinationIP = ");
		os.print(FStruFormat.convertToString(destinationIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("normalTrafficUp = ");
		os.print(FStruFormat.convertToString(normalTrafficUp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("abnormalTrafficUp = ");
		os.print(FStruFormat.convertToString(abnormalTrafficUp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("totalTrafficUp = ");
		os.print(FStruFormat.convertToString(totalTrafficUp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("normalTrafficDown = ");
		os.print(FStruFormat.convertToString(normalTrafficDown));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("abnormalTrafficDown = ");
		os.print(FStruFormat.convertToString(abnormalTrafficDown));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("totalTrafficDown = ");
		os.print(FStruFormat.convertToString(totalTrafficDown));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("averageTrafficBandwidthUp = ");
		os.print(FStruFormat.convertToString(averageTrafficBandwidthUp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("averageTrafficBandwidthDown = ");
		os.print(FStruFormat.convertToString(averageTrafficBandwidthDown));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("peakTrafficBandwidthUp = ");
		os.print(FStruFormat.convertToString(peakTrafficBandwidthUp));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("peakTrafficBandwidthDown = ");
		os.print(FStruFormat.convertToString(peakTrafficBandwidthDown));
		// The comma after this last mandatory field is printed whether or not any optional field
		// follows.
		os.println(',');
		if (poExAttrList != null) {

			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			// Passing indent + 2 makes the nested list's closing brace line up with the start of
			// the poExAttrList label.
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (currentActiveBandwidth != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("currentActiveBandwidth = ");
			os.print(FStruFormat.convertToString(currentActiveBandwidth));
			os.println(',');
		}
		if (poTemplateName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poTemplateName = ");
			os.print(FStruFormat.convertToString(poTemplateName));
			os.println(',');
		}
		if (poConfiguredCir != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poConfiguredCir = ");
			os.print(FStruFormat.convertToString(poConfiguredCir));
			os.println(',');
		}

		if (poCurrentCir != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poCurrentCir = ");
			os.print(FStruFormat.convertToString(poCurrentCir));
			os.println(',');
		}

		if (poTrafficBasedAdjustTimes != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poTrafficBasedAdjustTimes = ");
			os.print(FStruFormat.convertToString(poTrafficBasedAdjustTimes));
			// Only this last optional field ends without a comma; when it is absent, the block
			// ends after the previous field's comma line.
			os.println();
		}

		// The closing brace gets no trailing newline, so an enclosing printer can put its own
		// comma or newline straight after it.
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures the output of print(os, 0) in a buffer. Closing the PrintStream flushes it before
	 * the bytes become a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
