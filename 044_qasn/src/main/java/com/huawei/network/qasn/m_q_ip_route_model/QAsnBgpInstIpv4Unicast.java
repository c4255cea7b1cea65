/*
 * Defines a structure that encodes to and decodes from a tagged sequence through the Encoder and
 * Decoder types, and can print itself as indented text. serialize writes the three nested list
 * structures first, then two integers with an octet string between them, and then up to eighteen
 * optional members, each marked with an implicit tag whose second argument runs from 0 to 17.
 * deserialize must read the members in exactly that order for the two sides to stay in step. The
 * copy constructor makes a deep copy, and print and toString render the same members, leaving out
 * optional ones that are null.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Every member is public and is read and written directly by callers; no accessor methods exist.
 * The members prefixed "po" are optional: null means absent, so serialize and print skip them.
 */
public class QAsnBgpInstIpv4Unicast implements FStruct {
    /**
     * These three lists are always present: the no-argument constructor creates them, and
     * serialize and deserialize call into them without null checks.
     */
    public QAsnImportRouteList importRouteList;
    public QAsnNetworkList networkList;
    public QAsnRouteAggrList routeAggrList;
    /**
     * This and compareDifferentAsMed are plain ints that are always encoded; the constructor sets
     * them to -1, which serialize sends as the integer -1 unless a caller overwrites it.
     */
    public int loadBalancingNumber;
    /**
     * The no-argument constructor leaves this null, so a caller must assign it before the copy
     * constructor reads its length.
     */
    public byte[]defaultLocalPreference;
    public int compareDifferentAsMed;
    public Integer poOperMask;
    public Integer poEnableAutoFrr;
    public Integer poEnableSynchronization;
    public Integer poBestRouteBitErrorDetection;
    /**
     * Optional structured members such as this one are encoded by their own serialize method under
     * the implicit tag chosen here.
     */
    public QAsnBgpMaxLoadBalance poBgpMaxLoadBalance;
    public Integer poNextHopDelay;
    public QAsnNVSList poExAttrList;
    public Integer poAdvProtocol;
    public Integer poDefaultRouteEnable;
    /**
     * This is the only optional member held as raw bytes; the copy constructor and deserialize
     * treat it as an octet string rather than an integer.
     */
    public byte[]poRouteID;
    public QAsnBgpPreference poBgpPreference;
    public QAsnBgpInstSegmentRoutingV6 poSegmentRoutingV6;
    public Integer poImportRouteMultipath;
    public Integer poRouteSelectDelay;
    public QAsnAdvertiseBgpRoute poAdvertiseBgpRoute;
    public QAsnBgpInstSegmentRoutingV6 poSRv6Evpn;
    public Integer poBestRouteNextHopPriority;
    public Integer poDisableEvpnReoriginate;
    /**
     * Builds an empty instance in which every optional member is absent. The nested lists must
     * exist at this point because serialize, deserialize and print use them without checking for
     * null.
     */
    public QAsnBgpInstIpv4Unicast() {
        importRouteList = new QAsnImportRouteList();
        networkList = new QAsnNetworkList();
        routeAggrList = new QAsnRouteAggrList();
        // This -1 survives a later deserialize if the decoder returns no integer for this member,
        // because that path assigns only on a non-null result.
        loadBalancingNumber = -1;
        compareDifferentAsMed = -1;
        poOperMask = null;
        poEnableAutoFrr = null;
        poEnableSynchronization = null;
        poBestRouteBitErrorDetection = null;
        poBgpMaxLoadBalance = null;
        poNextHopDelay = null;
        poExAttrList = null;
        poAdvProtocol = null;
        poDefaultRouteEnable = null;
        poRouteID = null;
        poBgpPreference = null;
        poSegmentRoutingV6 = null;
        poImportRouteMultipath = null;
        poRouteSelectDelay = null;
        poAdvertiseBgpRoute = null;
        poSRv6Evpn = null;
        poBestRouteNextHopPriority = null;
        poDisableEvpnReoriginate = null;

    }
    /**
     * Deep-copies arg so that the two objects share no mutable state. Nested structures are copied
     * through their own copy constructors and byte arrays into fresh arrays, while boxed Integers
     * are shared because Integer is immutable. Optional members that are null in arg stay null
     * here.
     */
    public QAsnBgpInstIpv4Unicast(QAsnBgpInstIpv4Unicast arg) {
        importRouteList = new QAsnImportRouteList(arg.importRouteList);
        networkList = new QAsnNetworkList(arg.networkList);
        routeAggrList = new QAsnRouteAggrList(arg.routeAggrList);
        loadBalancingNumber = arg.loadBalancingNumber;
        // Copied without a null check, so arg.defaultLocalPreference must be non-null when this
        // constructor runs.
        defaultLocalPreference = new byte[arg.defaultLocalPreference.length];
        System.arraycopy(arg.defaultLocalPreference, 0, defaultLocalPreference, 0, arg.defaultLocalPreference.length);
        compareDifferentAsMed = arg.compareDifferentAsMed;
        // Each guard keeps an absent optional member absent in the copy instead of turning it into
        // a value.
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poEnableAutoFrr != null) {
            poEnableAutoFrr = arg.poEnableAutoFrr;
        }
        if (arg.poEnableSynchronization != null) {
            poEnableSynchronization = arg.poEnableSynchronization;
        }
        if (arg.poBestRouteBitErrorDetection != null) {
            poBestRouteBitErrorDetection = arg.poBestRouteBitErrorDetection;
        }
        // A new QAsnBgpMaxLoadBalance is built from the source, so later edits to either object's
        // sub-structure do not reach the other.
        if (arg.poBgpMaxLoadBalance != null) {
            poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance(arg.poBgpMaxLoadBalance);
        }
        if (arg.poNextHopDelay != null) {
            poNextHopDelay = arg.poNextHopDelay;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poAdvProtocol != null) {
            poAdvProtocol = arg.poAdvProtocol;
        }
        if (arg.poDefaultRouteEnable != null) {
            poDefaultRouteEnable = arg.poDefaultRouteEnable;
        }
        // The array is cloned element by element. For example, a 4-byte source gives a new 4-byte
        // array with the same contents, which can then change on its own.
        if (arg.poRouteID != null) {
            poRouteID = new byte[arg.poRouteID.length];
            System.arraycopy(arg.poRouteID, 0, poRouteID, 0, arg.poRouteID.length);
        }
        if (arg.poBgpPreference != null) {
            poBgpPreference = new QAsnBgpPreference(arg.poBgpPreference);
        }
        if (arg.poSegmentRoutingV6 != null) {
            poSegmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6(arg.poSegmentRoutingV6);
        }
        if (arg.poImportRouteMultipath != null) {
            poImportRouteMultipath = arg.poImportRouteMultipath;
        }
        if (arg.poRouteSelectDelay != null) {
            poRouteSelectDelay = arg.poRouteSelectDelay;
        }
        if (arg.poAdvertiseBgpRoute != null) {
            poAdvertiseBgpRoute = new QAsnAdvertiseBgpRoute(arg.poAdvertiseBgpRoute);
        }
        if (arg.poSRv6Evpn != null) {
            poSRv6Evpn = new QAsnBgpInstSegmentRoutingV6(arg.poSRv6Evpn);
        }
        if (arg.poBestRouteNextHopPriority != null) {
            poBestRouteNextHopPriority = arg.poBestRouteNextHopPriority;
        }
        if (arg.poDisableEvpnReoriginate != null) {
            poDisableEvpnReoriginate = arg.poDisableEvpnReoriginate;
        }

    }
    /**
     * Writes the members in a fixed order that deserialize mirrors step for step, so reordering
     * any member here without reordering it there breaks decoding.
     */
    public void serialize(Encoder enc) throws FStruException{
        // The number returned here is passed to finishedBy at the end, matching the opening of
        // this sequence with its close.
        int seq_nr = enc.serializeSequence();
        importRouteList.serialize(enc);
        networkList.serialize(enc);
        routeAggrList.serialize(enc);
        // The int is widened through BigInteger because the encoder's integer method takes a
        // BigInteger, so negative values such as the default -1 are written as signed.
        enc.serializeInteger(BigInteger.valueOf(loadBalancingNumber));
        enc.serializeOctetString(defaultLocalPreference);
        enc.serializeInteger(BigInteger.valueOf(compareDifferentAsMed));
        // An optional member is written only when it is non-null. Because each one carries its own
        // tag, a reader can tell which members are present even when some in between are missing.
        if(poOperMask != null){
        	// setNextImplicit must come right before the value it tags. Here the tag built from 2
        	// and 0 replaces the integer's usual tag, and the following members use 1, 2 and so on
        	// up to 17 in declaration order.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poEnableAutoFrr != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 1));
        	enc.serializeInteger(BigInteger.valueOf(poEnableAutoFrr.intValue()));
        }
        if(poEnableSynchronization != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 2));
        	enc.serializeInteger(BigInteger.valueOf(poEnableSynchronization.intValue()));
        }
        if(poBestRouteBitErrorDetection != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 3));
        	enc.serializeInteger(BigInteger.valueOf(poBestRouteBitErrorDetection.intValue()));
        }
        // For a nested structure the implicit tag applies to the sequence that its own serialize
        // opens, so the whole sub-structure is identified by tag number 4.
        if(poBgpMaxLoadBalance != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 4));
        	poBgpMaxLoadBalance.serialize(enc);
        }
        if(poNextHopDelay != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 5));
        	enc.serializeInteger(BigInteger.valueOf(poNextHopDelay.intValue()));
        }
        if(poExAttrList != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 6));
        	poExAttrList.serialize(enc);
        }
        if(poAdvProtocol != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 7));
        	enc.serializeInteger(BigInteger.valueOf(poAdvProtocol.intValue()));
        }
        if(poDefaultRouteEnable != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 8));
        	enc.serializeInteger(BigInteger.valueOf(poDefaultRouteEnable.intValue()));
        }
        // The route ID bytes are written exactly as stored; no length or content check is made
        // here.
        if(poRouteID != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 9));
        	enc.serializeOctetString(poRouteID);
        }
        if(poBgpPreference != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 10));
        	poBgpPreference.serialize(enc);
        }
        if(poSegmentRoutingV6 != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 11));
        	poSegmentRoutingV6.serialize(enc);
        }
        if(poImportRouteMultipath != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 12));
        	enc.serializeInteger(BigInteger.valueOf(poImportRouteMultipath.intValue()));
        }
        if(poRouteSelectDelay != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 13));
        	enc.serializeInteger(BigInteger.valueOf(poRouteSelectDelay.intValue()));
        }
        if(poAdvertiseBgpRoute != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 14));
        	poAdvertiseBgpRoute.serialize(enc);
        }
        if(poSRv6Evpn != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 15));
        	poSRv6Evpn.serialize(enc);
        }
        if(poBestRouteNextHopPriority != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 16));
        	enc.serializeInteger(BigInteger.valueOf(poBestRouteNextHopPriority.intValue()));
        }
        if(poDisableEvpnReoriginate != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 17));
        	enc.serializeInteger(BigInteger.valueOf(poDisableEvpnReoriginate.intValue()));
        }
        // Closes the sequence opened at the start, after the last optional member, so every member
        // above lands inside it.
        enc.finishedBy(seq_nr);
    }
    /**
     * Fills this object from the decoder in the same order that serialize writes. The nested lists
     * are decoded into the instances that already exist. An optional member whose tag is not next
     * in the input is left as it was: null on a fresh object, but an earlier value if the object
     * is reused.
     */
    public void deserialize(Decoder dec) throws FStruException{
        // Opens the enclosing sequence; its number is handed to finishedBy at the end so that the
        // decoder can close this level.
        int seq_nr = dec.deserializeSequence();
        importRouteList.deserialize(dec);
        networkList.deserialize(dec);
        routeAggrList.deserialize(dec);
        // A null result leaves loadBalancingNumber at its prior value. A non-null value is cut to
        // its low 32 bits by intValue, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
        	loadBalancingNumber = bi.intValue();
        }
        // This assignment is unconditional, so whatever the decoder returns, including null,
        // replaces the current array.
        defaultLocalPreference =dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
        	compareDifferentAsMed = bi1.intValue();
        }
        // isNextOptional returning false means the next element carries this tag and must be read,
        // while true means the member was omitted and decoding moves on to the next tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	// The member is marked present with 0 before the value is read, so a present element
        	// that decodes to a null BigInteger still leaves the member at 0, not null.
        	poOperMask = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poOperMask = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        	poEnableAutoFrr = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 1));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poEnableAutoFrr = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        	poEnableSynchronization = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 2));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poEnableSynchronization = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        	poBestRouteBitErrorDetection = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 3));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poBestRouteBitErrorDetection = bi2.intValue();
        	}
        }
        // A fresh sub-structure is created before decoding, so a reused object never merges old
        // nested contents with new ones.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
        	poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance();
        	dec.setNextImplicit(Decoder.buildTag(2, 4));
        	poBgpMaxLoadBalance.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
        	poNextHopDelay = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 5));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poNextHopDelay = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2, 6));
        	poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
        	poAdvProtocol = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 7));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poAdvProtocol = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
        	poDefaultRouteEnable = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 8));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poDefaultRouteEnable = bi2.intValue();
        	}
        }
        // No placeholder is set for the route ID: the field takes whatever deserializeOctetString
        // returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
        	dec.setNextImplicit(Decoder.buildTag(2, 9));
        	poRouteID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
        	poBgpPreference = new QAsnBgpPreference();
        	dec.setNextImplicit(Decoder.buildTag(2, 10));
        	poBgpPreference.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
        	poSegmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
        	dec.setNextImplicit(Decoder.buildTag(2, 11));
        	poSegmentRoutingV6.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
        	poImportRouteMultipath = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 12));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poImportRouteMultipath = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
        	poRouteSelectDelay = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 13));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poRouteSelectDelay = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
        	poAdvertiseBgpRoute = new QAsnAdvertiseBgpRoute();
        	dec.setNextImplicit(Decoder.buildTag(2, 14));
        	poAdvertiseBgpRoute.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
        	poSRv6Evpn = new QAsnBgpInstSegmentRoutingV6();
        	dec.setNextImplicit(Decoder.buildTag(2, 15));
        	poSRv6Evpn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
        	poBestRouteNextHopPriority = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 16));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poBestRouteNextHopPriority = bi2.intValue();
        	}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
        	poDisableEvpnReoriginate = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 17));
        	BigInteger bi2 = dec.deserializeInteger();
        	if(null != bi2){
        		poDisableEvpnReoriginate = bi2.intValue();
        	}
        }
        // Closes the sequence, after every optional tag from 0 to 17 has been checked in order.
        dec.finishedBy(seq_nr);
    }
    /**
     * Writes the object in a brace-delimited textual form. Member lines are indented by indent + 2
     * spaces, nested structures print themselves at that deeper indent, and the closing brace sits
     * at indent with no newline after it, which lets an enclosing print add its own separator.
     */
    public void print(PrintStream os, int indent) {
        // The opening line carries no indent of its own, because the caller has already printed
        // the text in front of it, such as a member name.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("importRouteList = ");
        importRouteList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("networkList = ");
        networkList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeAggrList = ");
        routeAggrList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("loadBalancingNumber = ");
        os.print(loadBalancingNumber);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("defaultLocalPreference = ");
        // Byte arrays are turned into text by FStruFormat rather than printed directly, since
        // printing a byte[] as an Object would show only its type and hash.
        os.print(FStruFormat.convertToString(defaultLocalPreference));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("compareDifferentAsMed = ");
        os.print(compareDifferentAsMed);
        os.println(',');
        // Optional members are printed only when present, so the output shows which members a
        // decode actually filled in.
        if(poOperMask != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poEnableAutoFrr != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poEnableAutoFrr = ");
            os.print(poEnableAutoFrr.toString());
            os.println(',');
        }
        if(poEnableSynchronization != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poEnableSynchronization = ");
            os.print(poEnableSynchronization.toString());
            os.println(',');
        }
        if(poBestRouteBitErrorDetection != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poBestRouteBitErrorDetection = ");
            os.print(poBestRouteBitErrorDetection.toString());
            os.println(',');
        }
        // The nested structure prints its own braces and inner lines at indent + 2, so its closing
        // brace lines up with this member's name.
        if(poBgpMaxLoadBalance != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poBgpMaxLoadBalance = ");
            poBgpMaxLoadBalance.print(os,indent + 2);
            os.println(',');
        }
        if(poNextHopDelay != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poNextHopDelay = ");
            os.print(poNextHopDelay.toString());
            os.println(',');
        }
        if(poExAttrList != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent + 2);
            os.println(',');
        }
        if(poAdvProtocol != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAdvProtocol = ");
            os.print(poAdvProtocol.toString());
            os.println(',');
        }
        if(poDefaultRouteEnable != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDefaultRouteEnable = ");
            os.print(poDefaultRouteEnable.toString());
            os.println(',');
        }
        if(poRouteID != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRouteID = ");
            os.print(FStruFormat.convertToString(poRouteID));
            os.println(',');
        }
        if(poBgpPreference != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poBgpPreference = ");
            poBgpPreference.print(os,indent + 2);
            os.println(',');
        }
        if(poSegmentRoutingV6 != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSegmentRoutingV6 = ");
            poSegmentRoutingV6.print(os,indent + 2);
            os.println(',');
        }
        if(poImportRouteMultipath != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poImportRouteMultipath = ");
            os.print(poImportRouteMultipath.toString());
            os.println(',');
        }
        if(poRouteSelectDelay != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRouteSelectDelay = ");
            os.print(poRouteSelectDelay.toString());
            os.println(',');
        }
        if(poAdvertiseBgpRoute != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAdvertiseBgpRoute = ");
            poAdvertiseBgpRoute.print(os,indent + 2);
            os.println(',');
        }
        if(poSRv6Evpn != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSRv6Evpn = ");
            poSRv6Evpn.print(os,indent + 2);
            os.println(',');
        }
        if(poBestRouteNextHopPriority != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poBestRouteNextHopPriority = ");
            os.print(poBestRouteNextHopPriority.toString());
            os.println(',');
        }
        // The last optional member ends its line with a plain newline instead of ",".
        if(poDisableEvpnReoriginate != null){
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDisableEvpnReoriginate = ");
            os.print(poDisableEvpnReoriginate.toString());
            os.println();
        }
        // The closing brace is indented to the caller's level so that it lines up with the line
        // where this structure's member name was printed.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    /**
     * Starts printing at indent 0, for top-level output.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString()
    {
       // Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
       // read back, and baos.toString() turns them into a String using the platform default
       // charset.
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
    }
}
