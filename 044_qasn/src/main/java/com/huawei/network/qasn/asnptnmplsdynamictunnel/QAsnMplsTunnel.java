/*
 * Describes one MPLS tunnel as an fstru SEQUENCE. It holds three nested structures and an integer,
 * which are always present, plus four optional lists. The lists are null when absent and written
 * with implicit tags (2, 0) to (2, 3). serialize, deserialize and print all walk the fields in the
 * same order. The nested objects handle their own encoding and printing, called with the shared
 * Encoder, Decoder or PrintStream and indent + 2.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * tunnelKey, tunnelState and qosState are never null on a new object and are always encoded. The
 * four lists start as null, which means absent.
 */
public class QAsnMplsTunnel implements FStruct {

	public QAsnTunnelKey tunnelKey = new QAsnTunnelKey();

	public QAsnTunnelState tunnelState = new QAsnTunnelState();

	public QAsnMPLSQoS qosState = new QAsnMPLSQoS();

	public int activeState = -1;

	public QAsnRouteRestrictList listRouteRestrict = null;

	public QAsnTunnelByPassLinkList listByPassLink = null;

	public QAsnFRRSwitchStatusList listFRRSwitchStatus = null;

	public QAsnTunnelRouteList listRoute = null;

	public QAsnMplsTunnel() {
		super();
	}

	/**
	 * Each nested structure and each non-null list is rebuilt through its own copy constructor
	 * instead of sharing arg's reference. Lists that are null in arg stay null.
	 */
	public QAsnMplsTunnel(QAsnMplsTunnel arg) {
		super();
		tunnelKey = new QAsnTunnelKey(arg.tunnelKey);
		tunnelState = new QAsnTunnelState(arg.tunnelState);
		qosState = new QAsnMPLSQoS(arg.qosState);
		activeState = arg.activeState;
		if (arg.listRouteRestrict != null)
			listRouteRestrict = new QAsnRouteRestrictList(arg.listRouteRestrict);
		if (arg.listByPassLink != null)
			listByPassLink = new QAsnTunnelByPassLinkList(arg.listByPassLink);
		if (arg.listFRRSwitchStatus != null)
			listFRRSwitchStatus = new QAsnFRRSwitchStatusList(arg.listFRRSwitchStatus);
		if (arg.listRoute != null)
			listRoute = new QAsnTunnelRouteList(arg.listRoute);
	}

	/**
	 * Write order: the three structures, then activeState, then the lists in tag order 0 to 3.
	 * deserialize reads in the same order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		tunnelKey.serialize(enc);
		tunnelState.serialize(enc);
		qosState.serialize(enc);
		// activeState is always written, as -1 if it was never set.
		enc.serializeInteger(BigInteger.valueOf(activeState));
		if (listRouteRestrict != null) {
			// The implicit tag must be set directly before the list's own serialize, because it
			// applies to the next value encoded.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			listRouteRestrict.serialize(enc);
		}
		if (listByPassLink != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			listByPassLink.serialize(enc);
		}
		if (listFRRSwitchStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			listFRRSwitchStatus.serialize(enc);
		}
		if (listRoute != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			listRoute.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The mandatory structures are decoded in place into the existing objects, in the same
		// order they were written.
		tunnelKey.deserialize(dec);
		tunnelState.deserialize(dec);
		qosState.deserialize(dec);
		BigInteger tmpActiveState = (BigInteger) dec.deserializeInteger();
		// If the decoder yields null, activeState keeps its current value, which is -1 on a new
		// object.
		if (null != tmpActiveState)
			activeState = tmpActiveState.intValue();
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
			// A new list is created only when its tag is present. An absent tag leaves the field
			// unchanged, so decoding into a reused object keeps any list it already had.
			listRouteRestrict = new QAsnRouteRestrictList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			listRouteRestrict.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
			listByPassLink = new QAsnTunnelByPassLinkList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			listByPassLink.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
			listFRRSwitchStatus = new QAsnFRRSwitchStatusList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			listFRRSwitchStatus.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
			listRoute = new QAsnTunnelRouteList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			listRoute.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Absent lists are not printed. listRoute, when present, ends with a newline instead of a
	 * comma. If it is absent, the last printed line keeps its trailing "," before "}".
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tunnelKey = ");
		tunnelKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tunnelState = ");
		tunnelState.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("qosState = ");
		qosState.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("activeState = ");
		os.print(activeState);
		os.println(',');
		if (listRouteRestrict != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("listRouteRestrict = ");
			listRouteRestrict.print(os, indent + 2);
			os.println(',');
		}
		if (listByPassLink != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("listByPassLink = ");
			listByPassLink.print(os, indent + 2);
			os.println(',');
		}
		if (listFRRSwitchStatus != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("listFRRSwitchStatus = ");
			listFRRSwitchStatus.print(os, indent + 2);
			os.println(',');
		}
		if (listRoute != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("listRoute = ");
			listRoute.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * The text comes from print at indent 0, captured in memory and converted with the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
