/*
 * Holds one IPv6 unicast routing-instance record and converts it to and from the fstru encoding.
 * The record is a sequence: a mandatory rtList, then 32 optional fields. serialize writes rtList
 * first, then each non-null field in declaration order, each after setNextImplicit with a tag
 * built from 2 and that field's position, 0 to 31. deserialize walks the same order and reads a
 * field only when isNextOptional returns false for its tag. A null field means absent: encode
 * skips it and print omits it. The copy constructor copies byte arrays into new arrays and
 * rebuilds nested structures through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRoutingInstIpv6Unicast implements FStruct {
    /**
     * Mandatory part of the sequence. serialize, deserialize and print all use it without a tag or
     * a null check, so it has to stay non-null; the initializer supplies a fresh instance.
     */
    public QAsnVpnTargetList rtList = new QAsnVpnTargetList();
    /**
     * Optional integer under tag (2, 0); null means it is left out of the encoding and the dump.
     * Every Integer field below follows this pattern with its own tag.
     */
    public Integer poOperMask = null;

    /**
     * Octet string under tag (2, 1). Only null marks it absent, so a zero-length array is still
     * encoded and printed.
     */
    public byte[] poVrfRD = null;

    /**
     * Integer under tag (2, 2).
     */
    public Integer poAsNumber = null;

    /**
     * Integer under tag (2, 3).
     */
    public Integer poLabelAssignMode = null;

    /**
     * Nested structure under tag (2, 4); it encodes itself after the tag is set.
     */
    public QAsnTunnelSelectionList poTnlPolicyList = null;

    /**
     * Nested structure under tag (2, 5).
     */
    public QAsnStaticRouteList poStaticRouteList = null;

    /**
     * Nested structure under tag (2, 6).
     */
    public QAsnOspfInstanceList poOspfv3ProsList = null;

    /**
     * Nested structure under tag (2, 7).
     */
    public QAsnRipInstanceList poRipngInstList = null;

    /**
     * Octet string under tag (2, 8).
     */
    public byte[] poIpFrrRoutePolicy = null;

    /**
     * Octet string under tag (2, 9).
     */
    public byte[] poVpnFrrRoutePolicy = null;

    /**
     * Nested structure under tag (2, 10).
     */
    public QAsnAggrRouteList poRoutAggrList = null;

    /**
     * Octet string under tag (2, 11).
     */
    public byte[] poExportPolicy = null;

    /**
     * Octet string under tag (2, 12).
     */
    public byte[] poImportPolicy = null;

    /**
     * Nested structure under tag (2, 13).
     */
    public QAsnRoutePolicyIDList poRoutePolicyIDList = null;

    /**
     * List type from the common package, nested under tag (2, 14).
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * Integer under tag (2, 15).
     */
    public Integer poLouteLimit = null;

    /**
     * Integer under tag (2, 16). No range check is applied anywhere in this class, so any int
     * value is encoded as given.
     */
    public Integer poAlertPercent = null;

    /**
     * Integer under tag (2, 17).
     */
    public Integer poSimplyAlert = null;

    /**
     * Integer under tag (2, 18).
     */
    public Integer poTtlMode = null;

    /**
     * Nested structure from the inventory common package under tag (2, 19).
     */
    public QAsnDiffServMode poDsMode = null;

    /**
     * Octet string under tag (2, 20).
     */
    public byte[] poDhcpSgKey = null;

    /**
     * Octet string under tag (2, 21).
     */
    public byte[] poExEvpnPolicy = null;

    /**
     * Octet string under tag (2, 22).
     */
    public byte[] poImEvpnPolicy = null;

    /**
     * Integer under tag (2, 23).
     */
    public Integer poMplsRouting = null;

    /**
     * Integer under tag (2, 24).
     */
    public Integer poPrefixLimitNum = null;

    /**
     * Integer under tag (2, 25).
     */
    public Integer poPrefixSimplyAlert = null;

    /**
     * Integer under tag (2, 26).
     */
    public Integer poPrefixRouteUnchanged = null;

    /**
     * Integer under tag (2, 27).
     */
    public Integer poPrefixAlertPercent = null;

    /**
     * Integer under tag (2, 28).
     */
    public Integer poRunningStatus = null;

    /**
     * Octet string under tag (2, 29).
     */
    public byte[] poDefaultColor = null;

    /**
     * Octet string under tag (2, 30).
     */
    public byte[] poEvpnDefaultColor = null;

    /**
     * Integer under tag (2, 31). It is the last field written, read and printed.
     */
    public Integer poTransitVpn = null;



    /**
     * Leaves every optional field null, so a new instance serializes only rtList and prints only
     * the rtList line.
     */
    public QAsnRoutingInstIpv6Unicast() {
    }

    /**
     * Copies arg field by field, and fields that are null in arg stay null here. Integer values
     * are reused, since Integer is immutable. Byte arrays go into new arrays of the same length,
     * and nested structures go through their type's copy constructor. rtList is copied without a
     * null check, and a null arg throws NullPointerException on the first statement.
     */
    public QAsnRoutingInstIpv6Unicast(QAsnRoutingInstIpv6Unicast arg) {
        this.rtList = new QAsnVpnTargetList(arg.rtList);
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poVrfRD != null) {
            // A new array filled by arraycopy, so later edits to the bytes of either object do not
            // show in the other. A zero-length source gives a zero-length copy.
            this.poVrfRD = new byte[arg.poVrfRD.length];
            System.arraycopy(arg.poVrfRD, 0, this.poVrfRD, 0, arg.poVrfRD.length);
        }
        if (arg.poAsNumber != null) {
            this.poAsNumber = arg.poAsNumber;
        }
        if (arg.poLabelAssignMode != null) {
            this.poLabelAssignMode = arg.poLabelAssignMode;
        }
        if (arg.poTnlPolicyList != null) {
            // Nested structures are rebuilt with their own copy constructor; how deep that copy
            // goes is decided by that type.
            this.poTnlPolicyList = new QAsnTunnelSelectionList(arg.poTnlPolicyList);
        }
        if (arg.poStaticRouteList != null) {
            this.poStaticRouteList = new QAsnStaticRouteList(arg.poStaticRouteList);
        }
        if (arg.poOspfv3ProsList != null) {
            this.poOspfv3ProsList = new QAsnOspfInstanceList(arg.poOspfv3ProsList);
        }
        if (arg.poRipngInstList != null) {
            this.poRipngInstList = new QAsnRipInstanceList(arg.poRipngInstList);
        }
        if (arg.poIpFrrRoutePolicy != null) {
            this.poIpFrrRoutePolicy = new byte[arg.poIpFrrRoutePolicy.length];
            System.arraycopy(arg.poIpFrrRoutePolicy, 0, this.poIpFrrRoutePolicy, 0, arg.poIpFrrRoutePolicy.length);
        }
        if (arg.poVpnFrrRoutePolicy != null) {
            this.poVpnFrrRoutePolicy = new byte[arg.poVpnFrrRoutePolicy.length];
            System.arraycopy(arg.poVpnFrrRoutePolicy, 0, this.poVpnFrrRoutePolicy, 0, arg.poVpnFrrRoutePolicy.length);
        }
        if (arg.poRoutAggrList != null) {
            this.poRoutAggrList = new QAsnAggrRouteList(arg.poRoutAggrList);
        }
        if (arg.poExportPolicy != null) {
            this.poExportPolicy = new byte[arg.poExportPolicy.length];
            System.arraycopy(arg.poExportPolicy, 0, this.poExportPolicy, 0, arg.poExportPolicy.length);
        }
        if (arg.poImportPolicy != null) {
            this.poImportPolicy = new byte[arg.poImportPolicy.length];
            System.arraycopy(arg.poImportPolicy, 0, this.poImportPolicy, 0, arg.poImportPolicy.length);
        }
        if (arg.poRoutePolicyIDList != null) {
            this.poRoutePolicyIDList = new QAsnRoutePolicyIDList(arg.poRoutePolicyIDList);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poLouteLimit != null) {
            this.poLouteLimit = arg.poLouteLimit;
        }
        if (arg.poAlertPercent != null) {
            this.poAlertPercent = arg.poAlertPercent;
        }
        if (arg.poSimplyAlert != null) {
            this.poSimplyAlert = arg.poSimplyAlert;
        }
        if (arg.poTtlMode != null) {
            this.poTtlMode = arg.poTtlMode;
        }
        if (arg.poDsMode != null) {
            this.poDsMode = new QAsnDiffServMode(arg.poDsMode);
        }
        if (arg.poDhcpSgKey != null) {
            this.poDhcpSgKey = new byte[arg.poDhcpSgKey.length];
            System.arraycopy(arg.poDhcpSgKey, 0, this.poDhcpSgKey, 0, arg.poDhcpSgKey.length);
        }
        if (arg.poExEvpnPolicy != null) {
            this.poExEvpnPolicy = new byte[arg.poExEvpnPolicy.length];
            System.arraycopy(arg.poExEvpnPolicy, 0, this.poExEvpnPolicy, 0, arg.poExEvpnPolicy.length);
        }
        if (arg.poImEvpnPolicy != null) {
            this.poImEvpnPolicy = new byte[arg.poImEvpnPolicy.length];
            System.arraycopy(arg.poImEvpnPolicy, 0, this.poImEvpnPolicy, 0, arg.poImEvpnPolicy.length);
        }
        if (arg.poMplsRouting != null) {
            this.poMplsRouting = arg.poMplsRouting;
        }
        if (arg.poPrefixLimitNum != null) {
            this.poPrefixLimitNum = arg.poPrefixLimitNum;
        }
        if (arg.poPrefixSimplyAlert != null) {
            this.poPrefixSimplyAlert = arg.poPrefixSimplyAlert;
        }
        if (arg.poPrefixRouteUnchanged != null) {
            this.poPrefixRouteUnchanged = arg.poPrefixRouteUnchanged;
        }
        if (arg.poPrefixAlertPercent != null) {
            this.poPrefixAlertPercent = arg.poPrefixAlertPercent;
        }
        if (arg.poRunningStatus != null) {
            this.poRunningStatus = arg.poRunningStatus;
        }
        if (arg.poDefaultColor != null) {
            this.poDefaultColor = new byte[arg.poDefaultColor.length];
            System.arraycopy(arg.poDefaultColor, 0, this.poDefaultColor, 0, arg.poDefaultColor.length);
        }
        if (arg.poEvpnDefaultColor != null) {
            this.poEvpnDefaultColor = new byte[arg.poEvpnDefaultColor.length];
            System.arraycopy(arg.poEvpnDefaultColor, 0, this.poEvpnDefaultColor, 0, arg.poEvpnDefaultColor.length);
        }
        if (arg.poTransitVpn != null) {
            this.poTransitVpn = arg.poTransitVpn;
        }
    }



	/**
	 * Writes the record as one sequence. serializeSequence returns a number that finishedBy takes
	 * at the end, so every field write must sit between those two calls. Fields go out in tag
	 * order; deserialize reads them back in that same order with the same tags, so any change to
	 * order or tag here must be mirrored there.
	 */
	public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Written first, with no tag and no null check. deserialize reads it in the same position,
        // so moving it would shift every later field.
        rtList.serialize(enc);
        if (poOperMask != null) {
            // The tag set here applies to the value written next. The same pair (2, 0) is what
            // deserialize tests with isNextOptional.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // BigInteger.valueOf keeps the sign of the int: -1 is encoded as -1, not as
            // 4294967295.
            enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poVrfRD != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The array is passed as it stands; an empty array is still written, because only null
            // is skipped.
            enc.serializeOctetString(poVrfRD);
        }
        // Example: with only rtList, poAsNumber = 100 and poExportPolicy set, the output is
        // rtList, then an integer tagged (2, 2) holding 100, then an octet string tagged (2, 11),
        // and nothing else before finishedBy.
        if (poAsNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAsNumber.intValue()));
        } 
        if (poLabelAssignMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(java.math.BigInteger.valueOf(poLabelAssignMode.intValue()));
        } 
        if (poTnlPolicyList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // After the implicit tag is set, the nested structure writes itself, and its own
            // serialize decides its inner layout.
            poTnlPolicyList.serialize(enc);
        } 
        if (poStaticRouteList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poStaticRouteList.serialize(enc);
        } 
        if (poOspfv3ProsList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poOspfv3ProsList.serialize(enc);
        } 
        if (poRipngInstList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poRipngInstList.serialize(enc);
        } 
        if (poIpFrrRoutePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poIpFrrRoutePolicy);
        }
        if (poVpnFrrRoutePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poVpnFrrRoutePolicy);
        }
        if (poRoutAggrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poRoutAggrList.serialize(enc);
        } 
        if (poExportPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(poExportPolicy);
        }
        if (poImportPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(poImportPolicy);
        }
        if (poRoutePolicyIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            poRoutePolicyIDList.serialize(enc);
        } 
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            poExAttrList.serialize(enc);
        } 
        if (poLouteLimit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(java.math.BigInteger.valueOf(poLouteLimit.intValue()));
        } 
        if (poAlertPercent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAlertPercent.intValue()));
        } 
        if (poSimplyAlert != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(java.math.BigInteger.valueOf(poSimplyAlert.intValue()));
        } 
        if (poTtlMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(java.math.BigInteger.valueOf(poTtlMode.intValue()));
        }
        if (poDsMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            poDsMode.serialize(enc);
        } 
        if (poDhcpSgKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeOctetString(poDhcpSgKey);
        }
        if (poExEvpnPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeOctetString(poExEvpnPolicy);
        }
        if (poImEvpnPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeOctetString(poImEvpnPolicy);
        }
        if (poMplsRouting != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(java.math.BigInteger.valueOf(poMplsRouting.intValue()));
        } 
        if (poPrefixLimitNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPrefixLimitNum.intValue()));
        } 
        if (poPrefixSimplyAlert != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 25));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPrefixSimplyAlert.intValue()));
        } 
        if (poPrefixRouteUnchanged != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 26));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPrefixRouteUnchanged.intValue()));
        } 
        if (poPrefixAlertPercent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 27));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPrefixAlertPercent.intValue()));
        } 
        if (poRunningStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 28));
            enc.serializeInteger(java.math.BigInteger.valueOf(poRunningStatus.intValue()));
        } 
        if (poDefaultColor != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 29));
            enc.serializeOctetString(poDefaultColor);
        }
        if (poEvpnDefaultColor != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 30));
            enc.serializeOctetString(poEvpnDefaultColor);
        }
        // Tag numbers follow declaration order from 0 to 31 with no gaps, and this field has the
        // highest.
        if (poTransitVpn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 31));
            enc.serializeInteger(java.math.BigInteger.valueOf(poTransitVpn.intValue()));
        } 
        // Closes the sequence using the number serializeSequence returned. It must come after the
        // last optional field.
        enc.finishedBy(seq_nr);
    }

	/**
	 * Reads fields in the order serialize wrote them, using the same tags. A field is read only
	 * when isNextOptional returns false for its tag. Absent fields are not touched, so they keep
	 * any value they held before the call; on a new instance that value is null.
	 */
	public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Unlike the optional structures, rtList is decoded into the existing instance instead of
        // a newly created one.
        rtList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so if deserializeInteger returns null the field ends as 0 rather
            // than null. A read tag therefore never leaves a null Integer.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits. A decoded 4294967301 (2^32 + 5) becomes 5,
                // and 2147483648 becomes -2147483648.
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // Octet strings are stored as the decoder returns them, with no copy and no default,
            // so a null result would be stored as null.
            poVrfRD = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poAsNumber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poAsNumber = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poLabelAssignMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poLabelAssignMode = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // A new list is created before reading, so a read tag replaces any earlier list
            // instead of merging into it.
            poTnlPolicyList = new QAsnTunnelSelectionList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poTnlPolicyList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poStaticRouteList = new QAsnStaticRouteList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poStaticRouteList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poOspfv3ProsList = new QAsnOspfInstanceList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poOspfv3ProsList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poRipngInstList = new QAsnRipInstanceList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poRipngInstList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poIpFrrRoutePolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poVpnFrrRoutePolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            poRoutAggrList = new QAsnAggrRouteList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poRoutAggrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poExportPolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poImportPolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            poRoutePolicyIDList = new QAsnRoutePolicyIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poRoutePolicyIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poLouteLimit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poLouteLimit = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            poAlertPercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poAlertPercent = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            poSimplyAlert = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poSimplyAlert = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            poTtlMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poTtlMode = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            // poDsMode follows the same pattern as the list fields: a new instance, then its own
            // deserialize fills it.
            poDsMode = new QAsnDiffServMode();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            poDsMode.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            poDhcpSgKey = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poExEvpnPolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            poImEvpnPolicy = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            poMplsRouting = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poMplsRouting = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 24))) {
            poPrefixLimitNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poPrefixLimitNum = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 25))) {
            poPrefixSimplyAlert = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 25));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poPrefixSimplyAlert = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 26))) {
            poPrefixRouteUnchanged = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 26));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poPrefixRouteUnchanged = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 27))) {
            poPrefixAlertPercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 27));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poPrefixAlertPercent = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 28))) {
            poRunningStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 28));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poRunningStatus = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 29))) {
            dec.setNextImplicit(Decoder.buildTag(2, 29));
            poDefaultColor = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 30))) {
            dec.setNextImplicit(Decoder.buildTag(2, 30));
            poEvpnDefaultColor = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 31))) {
            poTransitVpn = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 31));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poTransitVpn = bi.intValue();
            }
        }
        // Must follow the last optional read. It pairs with the number deserializeSequence
        // returned.
        dec.finishedBy(seq_nr);
    }

	/**
	 * Writes a readable dump. The opening line has no indent, because the caller has already
	 * printed the field label on that line. Each present field goes on its own line, indented by
	 * indent + 2 spaces. The closing brace is indented by indent and has no newline after it, so a
	 * parent can append ',' to it. Example: at indent 0, field lines start with 2 spaces, and a
	 * nested list printed at indent 2 puts its fields at 4 spaces and its brace at 2.
	 */
	public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rtList = ");
        // rtList is always printed, matching serialize, and its nested dump starts on this same
        // line.
        this.rtList.print(os, indent + 2);
        os.println(',');
        // Optional fields are printed only when non-null, the same test serialize uses, so the
        // dump lists exactly the fields that would be encoded.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poVrfRD != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVrfRD = ");
            // Byte arrays are rendered by FStruFormat.convertToString. An empty array still prints
            // its label, since only null is skipped.
            os.print(FStruFormat.convertToString(poVrfRD));
            os.println(',');
        }
        if (poAsNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAsNumber = ");
            os.print(poAsNumber.toString());
            os.println(',');
        }
        if (poLabelAssignMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLabelAssignMode = ");
            os.print(poLabelAssignMode.toString());
            os.println(',');
        }
        if (poTnlPolicyList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTnlPolicyList = ");
            // The nested dump starts right after the label and ends with '}' at indent + 2 spaces;
            // the println below then adds ',' and the line break.
            poTnlPolicyList.print(os, indent + 2);
            os.println(',');
        }
        if (poStaticRouteList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStaticRouteList = ");
            poStaticRouteList.print(os, indent + 2);
            os.println(',');
        }
        if (poOspfv3ProsList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOspfv3ProsList = ");
            poOspfv3ProsList.print(os, indent + 2);
            os.println(',');
        }
        if (poRipngInstList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRipngInstList = ");
            poRipngInstList.print(os, indent + 2);
            os.println(',');
        }
        if (poIpFrrRoutePolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIpFrrRoutePolicy = ");
            os.print(FStruFormat.convertToString(poIpFrrRoutePolicy));
            os.println(',');
        }
        if (poVpnFrrRoutePolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVpnFrrRoutePolicy = ");
            os.print(FStruFormat.convertToString(poVpnFrrRoutePolicy));
            os.println(',');
        }
        if (poRoutAggrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRoutAggrList = ");
            poRoutAggrList.print(os, indent + 2);
            os.println(',');
        }
        if (poExportPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExportPolicy = ");
            os.print(FStruFormat.convertToString(poExportPolicy));
            os.println(',');
        }
        if (poImportPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poImportPolicy = ");
            os.print(FStruFormat.convertToString(poImportPolicy));
            os.println(',');
        }
        if (poRoutePolicyIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRoutePolicyIDList = ");
            poRoutePolicyIDList.print(os, indent + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poLouteLimit != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLouteLimit = ");
            os.print(poLouteLimit.toString());
            os.println(',');
        }
        if (poAlertPercent != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAlertPercent = ");
            os.print(poAlertPercent.toString());
            os.println(',');
        }
        if (poSimplyAlert != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSimplyAlert = ");
            os.print(poSimplyAlert.toString());
            os.println(',');
        }
        if (poTtlMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTtlMode = ");
            os.print(poTtlMode.toString());
            os.println(',');
        }
        if (poDsMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDsMode = ");
            poDsMode.print(os, indent + 2);
            os.println(',');
        }
        if (poDhcpSgKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDhcpSgKey = ");
            os.print(FStruFormat.convertToString(poDhcpSgKey));
            os.println(',');
        }
        if (poExEvpnPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExEvpnPolicy = ");
            os.print(FStruFormat.convertToString(poExEvpnPolicy));
            os.println(',');
        }
        if (poImEvpnPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poImEvpnPolicy = ");
            os.print(FStruFormat.convertToString(poImEvpnPolicy));
            os.println(',');
        }
        if (poMplsRouting != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMplsRouting = ");
            os.print(poMplsRouting.toString());
            os.println(',');
        }
        if (poPrefixLimitNum != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPrefixLimitNum = ");
            os.print(poPrefixLimitNum.toString());
            os.println(',');
        }
        if (poPrefixSimplyAlert != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPrefixSimplyAlert = ");
            os.print(poPrefixSimplyAlert.toString());
            os.println(',');
        }
        if (poPrefixRouteUnchanged != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPrefixRouteUnchanged = ");
            os.print(poPrefixRouteUnchanged.toString());
            os.println(',');
        }
        if (poPrefixAlertPercent != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPrefixAlertPercent = ");
            os.print(poPrefixAlertPercent.toString());
            os.println(',');
        }
        if (poRunningStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRunningStatus = ");
            os.print(poRunningStatus.toString());
            os.println(',');
        }
        if (poDefaultColor != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDefaultColor = ");
            os.print(FStruFormat.convertToString(poDefaultColor));
            os.println(',');
        }
        if (poEvpnDefaultColor != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEvpnDefaultColor = ");
            os.print(FStruFormat.convertToString(poEvpnDefaultColor));
            os.println(',');
        }
        if (poTransitVpn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTransitVpn = ");
            os.print(poTransitVpn.toString());
            // This is the only field line that ends with a bare newline instead of ','. When
            // poTransitVpn is null, the line of the last present field keeps its trailing comma.
            os.println();
        }
        // The closing brace uses the caller's indent, two spaces less than the field lines.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    /**
     * Top-level dump at indent 0.
     */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Builds in memory the same text that print(os) writes. Closing the PrintStream flushes it
     * before the bytes are read, and baos.toString decodes them with the platform default charset.
     * The result ends with '}' and no newline.
     */
    @Override
	public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
