/*
 * Holds one record of twelve required and twenty optional fields and converts it to and from a
 * tagged SEQUENCE through the FStruct Encoder and Decoder. serialize writes the required fields in
 * a fixed order and writes each optional field only when it is non-null. Each optional field
 * carries its own implicit tag, built with buildTag(2, n) where n runs from 0 for poDsMode to 19
 * for poEvpnDefaultColor. deserialize reads the same order and uses those tags to detect which
 * optional fields are present. print, and toString built on it, render the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable, so callers fill them directly before serialize and read them
 * after deserialize. Because serialize and deserialize both depend on the order in which fields
 * are written and read, any new field must go into the same position in serialize, deserialize,
 * print and the copy constructor.
 */
public class QAsnRoutingInstIpv4Unicast implements FStruct {
    /**
     * Required octet-string fields such as this one start as null; only deserialize or direct
     * assignment sets them, and the copy constructor reads their length without a null check.
     */
    public byte[] exportPolicy;
    public byte[] importPolicy;
    /**
     * Required nested lists are created eagerly, so deserialize fills these same instances in
     * place instead of replacing them.
     */
    public QAsnRoutePolicyIDList routePolicyIDList = new QAsnRoutePolicyIDList();
    public byte[] ipFrrRoutePolicy;
    public byte[] vpnFrrRoutePolicy;
    public QAsnVpnTargetList rtList = new QAsnVpnTargetList();
    /**
     * Required integer fields default to -1; deserialize keeps the current value when the decoder
     * returns null for the integer, so an unreadable value leaves -1 on a fresh object.
     */
    public int routeLimit = -1;
    public int alertPercent = -1;
    public int simplyAlert = -1;
    public int ttlMode = -1;
    /**
     * Optional fields use null to mean absent; a null field is skipped by serialize and print, and
     * copied as null by the copy constructor.
     */
    public QAsnDiffServMode poDsMode = null;
    public int dhcpSgID = -1;
    public byte[] dhcpSgName;
    /**
     * Optional integers are boxed so that null can mark absence, which a primitive int cannot
     * express.
     */
    public Integer poOperMask = null;
    public QAsnRoutePolicy poVpnFrrRoutePolicy = null;
    public Integer poLongestMatch = null;
    public Integer poArpVlinkdiretroute = null;
    public byte[] poArpRoutePolicy = null;
    public Integer poNextHopDelay = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poMplsRouting = null;
    public byte[] poExEvpnPolicy = null;
    public byte[] poImEvpnPolicy = null;
    public byte[] poExTrafficPolicy = null;
    public byte[] poImTrafficPolicy = null;
    public Integer poPrefixLimitNum = null;
    public Integer poPrefixSimplyAlert = null;
    public Integer poPrefixRouteUnchanged = null;
    public Integer poPrefixAlertPercent = null;
    public Integer poRunningStatus = null;
    public byte[] poDefaultColor = null;
    public byte[] poEvpnDefaultColor = null;

    /**
     * Leaves every field at its declared default: the required arrays are null, the required
     * integers are -1, the nested lists are empty new instances, and the optional fields are null.
     */
    public QAsnRoutingInstIpv4Unicast() {
        return;
    }
    /**
     * Copy constructor: copies each byte array into a new array, passes nested objects to their
     * own copy constructors, and copies boxed Integers by reference, because Integer is immutable.
     * The source's required arrays and nested lists must be non-null, or a NullPointerException is
     * thrown before the copy completes.
     */
    public QAsnRoutingInstIpv4Unicast(QAsnRoutingInstIpv4Unicast arg) {
        // Allocating a new array and copying into it keeps later edits to either object's bytes
        // from showing in the other.
        this.exportPolicy = new byte[arg.exportPolicy.length];
        System.arraycopy(arg.exportPolicy, 0, this.exportPolicy, 0, arg.exportPolicy.length);
        this.importPolicy = new byte[arg.importPolicy.length];
        System.arraycopy(arg.importPolicy, 0, this.importPolicy, 0, arg.importPolicy.length);
        // What this copy shares with the source depends on QAsnRoutePolicyIDList's copy
        // constructor.
        this.routePolicyIDList = new QAsnRoutePolicyIDList(arg.routePolicyIDList);
        this.ipFrrRoutePolicy = new byte[arg.ipFrrRoutePolicy.length];
        System.arraycopy(arg.ipFrrRoutePolicy, 0, this.ipFrrRoutePolicy, 0, arg.ipFrrRoutePolicy.length);
        this.vpnFrrRoutePolicy = new byte[arg.vpnFrrRoutePolicy.length];
        System.arraycopy(arg.vpnFrrRoutePolicy, 0, this.vpnFrrRoutePolicy, 0, arg.vpnFrrRoutePolicy.length);
        this.rtList = new QAsnVpnTargetList(arg.rtList);
        this.routeLimit = arg.routeLimit;
        this.alertPercent = arg.alertPercent;
        this.simplyAlert = arg.simplyAlert;
        this.ttlMode = arg.ttlMode;
        // Optional fields are copied only when present, so an absent field in the source stays
        // null here instead of being replaced by a default.
        if (arg.poDsMode != null) {
            poDsMode = new QAsnDiffServMode(arg.poDsMode);
        }
        this.dhcpSgID = arg.dhcpSgID;
        this.dhcpSgName = new byte[arg.dhcpSgName.length];
        System.arraycopy(arg.dhcpSgName, 0, this.dhcpSgName, 0, arg.dhcpSgName.length);
        // Assigning the boxed value shares the Integer instance, which is harmless because Integer
        // cannot change.
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poVpnFrrRoutePolicy != null) {
            poVpnFrrRoutePolicy = new QAsnRoutePolicy(arg.poVpnFrrRoutePolicy);
        }
        if (arg.poLongestMatch != null) {
            poLongestMatch = arg.poLongestMatch;
        }
        if (arg.poArpVlinkdiretroute != null) {
            poArpVlinkdiretroute = arg.poArpVlinkdiretroute;
        }
        if (arg.poArpRoutePolicy != null) {
            poArpRoutePolicy = new byte[arg.poArpRoutePolicy.length];
            System.arraycopy(arg.poArpRoutePolicy, 0, poArpRoutePolicy, 0, arg.poArpRoutePolicy.length);
        }
        if (arg.poNextHopDelay != null) {
            poNextHopDelay = arg.poNextHopDelay;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poMplsRouting != null) {
            poMplsRouting = arg.poMplsRouting;
        }
        if (arg.poExEvpnPolicy != null) {
            poExEvpnPolicy = new byte[arg.poExEvpnPolicy.length];
            System.arraycopy(arg.poExEvpnPolicy, 0, poExEvpnPolicy, 0, arg.poExEvpnPolicy.length);
        }
        if (arg.poImEvpnPolicy != null) {
            poImEvpnPolicy = new byte[arg.poImEvpnPolicy.length];
            System.arraycopy(arg.poImEvpnPolicy, 0, poImEvpnPolicy, 0, arg.poImEvpnPolicy.length);
        }
        if (arg.poExTrafficPolicy != null) {
            poExTrafficPolicy = new byte[arg.poExTrafficPolicy.length];
            System.arraycopy(arg.poExTrafficPolicy, 0, poExTrafficPolicy, 0, arg.poExTrafficPolicy.length);
        }
        if (arg.poImTrafficPolicy != null) {
            poImTrafficPolicy = new byte[arg.poImTrafficPolicy.length];
            System.arraycopy(arg.poImTrafficPolicy, 0, poImTrafficPolicy, 0, arg.poImTrafficPolicy.length);
        }
        if (arg.poPrefixLimitNum != null) {
            poPrefixLimitNum = arg.poPrefixLimitNum;
        }
        if (arg.poPrefixSimplyAlert != null) {
            poPrefixSimplyAlert = arg.poPrefixSimplyAlert;
        }
        if (arg.poPrefixRouteUnchanged != null) {
            poPrefixRouteUnchanged = arg.poPrefixRouteUnchanged;
        }
        if (arg.poPrefixAlertPercent != null) {
            poPrefixAlertPercent = arg.poPrefixAlertPercent;
        }
        if (arg.poRunningStatus != null) {
            poRunningStatus = arg.poRunningStatus;
        }
        if (arg.poDefaultColor != null) {
            poDefaultColor = new byte[arg.poDefaultColor.length];
            System.arraycopy(arg.poDefaultColor, 0, poDefaultColor, 0, arg.poDefaultColor.length);
        }
        if (arg.poEvpnDefaultColor != null) {
            poEvpnDefaultColor = new byte[arg.poEvpnDefaultColor.length];
            System.arraycopy(arg.poEvpnDefaultColor, 0, poEvpnDefaultColor, 0, arg.poEvpnDefaultColor.length);
        }
    }

    /**
     * Writes the record as one sequence: the six leading required fields and four required
     * integers, then optional poDsMode, then dhcpSgID and dhcpSgName, then optional fields 1 to 19
     * in tag order. A decoder must read the fields in exactly this order, so serialize and
     * deserialize must be changed together.
     */
    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        
        // BEGIN SEQUENCE
        int seq_nr = enc.serializeSequence();
        
        // BEGIN OCTET STRING
        enc.serializeOctetString(this.exportPolicy);
        
        // BEGIN OCTET STRING
        enc.serializeOctetString(this.importPolicy);
        
        // BEGIN OBJECT
        this.routePolicyIDList.serialize(enc);
        
        // BEGIN OCTET STRING
        enc.serializeOctetString(this.ipFrrRoutePolicy);
        
        // BEGIN OCTET STRING
        enc.serializeOctetString(this.vpnFrrRoutePolicy);
        
        // BEGIN OBJECT
        this.rtList.serialize(enc);
        
        // BEGIN INTEGER
        enc.serializeInteger(BigInteger.valueOf(this.routeLimit));
        
        // BEGIN INTEGER
        enc.serializeInteger(BigInteger.valueOf(this.alertPercent));
        
        // BEGIN INTEGER
        enc.serializeInteger(BigInteger.valueOf(this.simplyAlert));
        
        // BEGIN INTEGER
        enc.serializeInteger(BigInteger.valueOf(this.ttlMode));
        
        // For every optional field, setNextImplicit must be called right before the value is
        // written, so that the field's own tag replaces the default tag and the decoder can tell
        // which optional field follows.
        if (poDsMode != null) {
            // BEGIN OBJECT
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // poDsMode is the only optional field placed between required fields, after ttlMode
            // and before dhcpSgID; moving it would break decoding of dhcpSgID.
            poDsMode.serialize(enc);
        }
        
        // BEGIN INTEGER
        enc.serializeInteger(BigInteger.valueOf(this.dhcpSgID));
        
        // BEGIN OCTET STRING
        enc.serializeOctetString(this.dhcpSgName);
        
        // Boxed optional integers are unboxed by BigInteger.valueOf and encoded the same way as
        // the required integers, just with their implicit tag set first.
        if (poOperMask != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        
        if (poVpnFrrRoutePolicy != null) {
            // BEGIN OBJECT
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poVpnFrrRoutePolicy.serialize(enc);
        }
        
        if (poLongestMatch != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poLongestMatch));
        }
        
        if (poArpVlinkdiretroute != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poArpVlinkdiretroute));
        }
        
        if (poArpRoutePolicy != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poArpRoutePolicy);
        }
        
        if (poNextHopDelay != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poNextHopDelay));
        }
        
        if (poExAttrList != null) {
            // BEGIN OBJECT
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }
        
        if (poMplsRouting != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poMplsRouting));
        }
        
        if (poExEvpnPolicy != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poExEvpnPolicy);
        }
        
        if (poImEvpnPolicy != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(poImEvpnPolicy);
        }
        
        if (poExTrafficPolicy != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(poExTrafficPolicy);
        }
        
        if (poImTrafficPolicy != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(poImTrafficPolicy);
        }
        
        if (poPrefixLimitNum != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(poPrefixLimitNum));
        }
        
        if (poPrefixSimplyAlert != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(poPrefixSimplyAlert));
        }
        
        if (poPrefixRouteUnchanged != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(BigInteger.valueOf(poPrefixRouteUnchanged));
        }
        
        if (poPrefixAlertPercent != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(poPrefixAlertPercent));
        }
        
        if (poRunningStatus != null) {
            // BEGIN INTEGER
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(poRunningStatus));
        }
        
        if (poDefaultColor != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeOctetString(poDefaultColor);
        }
        
        if (poEvpnDefaultColor != null) {
            // BEGIN OCTET STRING
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeOctetString(poEvpnDefaultColor);
        }
        
        // Closes the sequence opened at the start, using the number returned by serializeSequence
        // to pair the two calls.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object from the decoder in the same field order serialize writes. Required fields
     * are read unconditionally; each optional field is read only when the decoder shows its tag
     * next. Optional fields whose tags are absent are not cleared, so reusing one object for
     * several decodes can leave values from an earlier record.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        
        // BEGIN SEQUENCE
        int seq_nr = dec.deserializeSequence();
        
        // BEGIN OCTET STRING
        this.exportPolicy = dec.deserializeOctetString();

        // BEGIN OCTET STRING
        this.importPolicy = dec.deserializeOctetString();

        // BEGIN OBJECT
        this.routePolicyIDList.deserialize(dec);

        // BEGIN OCTET STRING
        this.ipFrrRoutePolicy = dec.deserializeOctetString();

        // BEGIN OCTET STRING
        this.vpnFrrRoutePolicy = dec.deserializeOctetString();

        // BEGIN OBJECT
        this.rtList.deserialize(dec);

        // BEGIN INTEGER
        BigInteger bi = dec.deserializeInteger();
        // A null BigInteger leaves the current value, -1 by default. intValue keeps only the low
        // 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) {
            this.routeLimit = bi.intValue();
        }

        // BEGIN INTEGER
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.alertPercent = bi1.intValue();
        }

        // BEGIN INTEGER
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.simplyAlert = bi2.intValue();
        }

        // BEGIN INTEGER
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.ttlMode = bi3.intValue();
        }

        // isNextOptional is given the expected tag; a false answer is treated as the field being
        // present. When the answer is true, nothing is consumed and decoding moves on to dhcpSgID.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // BEGIN OBJECT
            poDsMode = new QAsnDiffServMode();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poDsMode.deserialize(dec);
        }

        // BEGIN INTEGER
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            this.dhcpSgID = bi4.intValue();
        }

        // BEGIN OCTET STRING
        this.dhcpSgName = dec.deserializeOctetString();

        // The same present-or-absent test is repeated for each optional tag from 1 to 19, in
        // ascending order, matching the order serialize uses.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // BEGIN INTEGER
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // Setting poOperMask to 0 beforehand marks the field as present even if the decoder
            // returns null here, so a tagged but unreadable value shows up as 0 rather than as
            // absent.
            BigInteger bi5 = dec.deserializeInteger();
            // When the value is read, it replaces the 0 placeholder; as with the required fields,
            // intValue keeps only the low 32 bits.
            if (null != bi5) {
                this.poOperMask = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // BEGIN OBJECT
            poVpnFrrRoutePolicy = new QAsnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poVpnFrrRoutePolicy.deserialize(dec);
        }

        // The placeholder-then-overwrite pattern used for poOperMask applies to every optional
        // integer field: tags 3, 4, 6, 8 and 13 to 17.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // BEGIN INTEGER
            poLongestMatch = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poLongestMatch = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // BEGIN INTEGER
            poArpVlinkdiretroute = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poArpVlinkdiretroute = bi5.intValue();
            }
        }

        // Optional octet strings have no placeholder; the field takes whatever
        // deserializeOctetString returns once its tag is seen.
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poArpRoutePolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // BEGIN INTEGER
            poNextHopDelay = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poNextHopDelay = bi5.intValue();
            }
        }

        // Optional nested objects are newly created before decoding, so a decoded value never
        // merges with one that was present before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            // BEGIN OBJECT
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // BEGIN INTEGER
            poMplsRouting = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poMplsRouting = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poExEvpnPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poImEvpnPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poExTrafficPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poImTrafficPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            // BEGIN INTEGER
            poPrefixLimitNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poPrefixLimitNum = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            // BEGIN INTEGER
            poPrefixSimplyAlert = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poPrefixSimplyAlert = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            // BEGIN INTEGER
            poPrefixRouteUnchanged = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poPrefixRouteUnchanged = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            // BEGIN INTEGER
            poPrefixAlertPercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poPrefixAlertPercent = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            // BEGIN INTEGER
            poRunningStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poRunningStatus = bi5.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            poDefaultColor = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            // BEGIN OCTET STRING
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            poEvpnDefaultColor = dec.deserializeOctetString();
        }

        // Closes the sequence opened by deserializeSequence, passing the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited block: one line per field, each indented by indent + 2 spaces, with
     * nested objects printed at that deeper indent. Optional fields appear only when non-null. The
     * closing brace is indented by indent and has no newline after it, so a caller nesting this
     * output adds the comma and line break itself.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        
        // The padding loop is repeated before every field line, so each one starts indent + 2
        // columns in.
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("exportPolicy = ");
        os.print(FStruFormat.convertToString(this.exportPolicy));
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("importPolicy = ");
        os.print(FStruFormat.convertToString(this.importPolicy));
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routePolicyIDList = ");
        // The nested print writes its own braces and leaves the cursor after its closing brace, so
        // the comma printed next ends that line.
        this.routePolicyIDList.print(os, indent + 2);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ipFrrRoutePolicy = ");
        os.print(FStruFormat.convertToString(this.ipFrrRoutePolicy));
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("vpnFrrRoutePolicy = ");
        os.print(FStruFormat.convertToString(this.vpnFrrRoutePolicy));
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rtList = ");
        this.rtList.print(os, indent + 2);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routeLimit = ");
        os.print(this.routeLimit);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("alertPercent = ");
        os.print(this.alertPercent);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("simplyAlert = ");
        os.print(this.simplyAlert);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ttlMode = ");
        os.print(this.ttlMode);
        os.println(',');
        
        // Optional fields are printed in the same relative positions as in serialize, so the text
        // output follows the encoded order.
        if (poDsMode != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poDsMode = ");
            poDsMode.print(os, indent + 2);
            os.println(',');
        }
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("dhcpSgID = ");
        os.print(this.dhcpSgID);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("dhcpSgName = ");
        os.print(FStruFormat.convertToString(this.dhcpSgName));
        os.println(',');
        
        if (poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        
        if (poVpnFrrRoutePolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poVpnFrrRoutePolicy = ");
            poVpnFrrRoutePolicy.print(os, indent + 2);
            os.println(',');
        }
        
        if (poLongestMatch != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poLongestMatch = ");
            os.print(poLongestMatch.toString());
            os.println(',');
        }
        
        if (poArpVlinkdiretroute != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poArpVlinkdiretroute = ");
            os.print(poArpVlinkdiretroute.toString());
            os.println(',');
        }
        
        if (poArpRoutePolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poArpRoutePolicy = ");
            os.print(FStruFormat.convertToString(poArpRoutePolicy));
            os.println(',');
        }
        
        if (poNextHopDelay != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poNextHopDelay = ");
            os.print(poNextHopDelay.toString());
            os.println(',');
        }
        
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        
        if (poMplsRouting != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poMplsRouting = ");
            os.print(poMplsRouting.toString());
            os.println(',');
        }
        
        if (poExEvpnPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExEvpnPolicy = ");
            os.print(FStruFormat.convertToString(poExEvpnPolicy));
            os.println(',');
        }
        
        if (poImEvpnPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poImEvpnPolicy = ");
            os.print(FStruFormat.convertToString(poImEvpnPolicy));
            os.println(',');
        }
        
        if (poExTrafficPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExTrafficPolicy = ");
            os.print(FStruFormat.convertToString(poExTrafficPolicy));
            os.println(',');
        }
        
        if (poImTrafficPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poImTrafficPolicy = ");
            os.print(FStruFormat.convertToString(poImTrafficPolicy));
            os.println(',');
        }
        
        if (poPrefixLimitNum != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poPrefixLimitNum = ");
            os.print(poPrefixLimitNum.toString());
            os.println(',');
        }
        
        if (poPrefixSimplyAlert != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poPrefixSimplyAlert = ");
            os.print(poPrefixSimplyAlert.toString());
            os.println(',');
        }
        
        if (poPrefixRouteUnchanged != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poPrefixRouteUnchanged = ");
            os.print(poPrefixRouteUnchanged.toString());
            os.println(',');
        }
        
        if (poPrefixAlertPercent != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poPrefixAlertPercent = ");
            os.print(poPrefixAlertPercent.toString());
            os.println(',');
        }
        
        if (poRunningStatus != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poRunningStatus = ");
            os.print(poRunningStatus.toString());
            os.println(',');
        }
        
        if (poDefaultColor != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poDefaultColor = ");
            os.print(FStruFormat.convertToString(poDefaultColor));
            os.println(',');
        }
        
        // poEvpnDefaultColor ends its line without a comma. When it is null, the last field
        // printed keeps its trailing comma before the closing brace.
        if (poEvpnDefaultColor != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poEvpnDefaultColor = ");
            os.print(FStruFormat.convertToString(poEvpnDefaultColor));
            os.println();
        }
        
        // The closing brace uses the caller's indent rather than indent + 2, so it lines up with
        // the line where the block was opened.
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    /**
     * Prints at the top level with no indent.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
    /**
     * Builds the same text as print(os) by sending it to an in-memory PrintStream.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes any buffered output into the byte stream before it is
        // read.
        ps.close();
        // The bytes are turned into a String using the platform's default charset.
        return baos.toString();
    }
}
