/*
 * Holds one record of required and optional values and converts it to and from an encoded form
 * using the Encoder and Decoder of the net.quarania.fstru library, with a copy constructor and an
 * indented text dump. serialize writes a single sequence: first the required values in fixed
 * order, then each optional value that is non-null, each marked with a tag built from (2, n).
 * deserialize reads the same layout back and decodes an optional field only when isNextOptional
 * returns false for that field's tag. print walks the same fields for display, and toString
 * captures print's output as a string. serialize and deserialize must stay in step. Adding,
 * removing or reordering a field in only one of them breaks decoding of data written by the other.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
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
 * Implements FStruct. All fields are public and callers read and write them directly, with no
 * checks on assignment.
 */
public class QAsnBgpPeerPgIpv4Unicast implements FStruct
{

    /**
     * Required octet string, written before every other value. It must be non-null before another
     * instance copies from this one, because the copy constructor reads its length without a null
     * check.
     */
    public byte asNumber[];
    /**
     * Optional. Null keeps it out of the encoding and the printout. When present it is tagged (2,
     * 0) and placed between asNumber and connIp.
     */
    public QAsnUniResID poConnIf = null;
    /**
     * Required octet string, written right after the optional poConnIf. It has the same non-null
     * precondition as asNumber for copying.
     */
    public byte connIp[];
    /**
     * The nine int fields from here to routeIdleTimeoutTime are always encoded, even while they
     * still hold the initial -1, which goes out as a negative integer. deserialize overwrites each
     * of them only when the decoder returns a non-null value.
     */
    public int asSubstitute = -1;
    public int allowAsLoopLimit = -1;
    public int publicAsOnly = -1;
    public int reflectClient = -1;
    public int routeLimit = -1;
    public int routePercent = -1;
    public int routeAlertOnly = -1;
    public int routeIdleForever = -1;
    public int routeIdleTimeoutTime = -1;
    /**
     * Created eagerly so serialize, deserialize and print can use it without a null check.
     * deserialize fills this existing instance rather than replacing it.
     */
    public QAsnRouteFilterList routeFilterList = new QAsnRouteFilterList();
    /**
     * From here on, each boxed or array field is optional: null keeps it out of the encoding and
     * the printout. Tag numbers follow declaration order, from (2, 1) for poOperMask up to (2, 24)
     * for poPublicAsOnlyForce.
     */
    public Integer poOperMask = null;
    public Integer poAdvCommunity = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnRoutePolicy poImportPolicy = null;
    public QAsnRoutePolicy poExportPolicy = null;
    public Integer poLabelRouteCapability = null;
    public Integer poNextHopLocal = null;
    public Integer poExpMode = null;
    public byte poPeerGrpName[] = null;
    public Integer poAddPathAdvertise = null;
    public Integer poAddPathNumber = null;
    public Integer poDefaultRtAdv = null;
    public Integer poIgnore = null;
    public Integer poRouteAcceptPrefix = null;
    public byte poFakeAsValue[] = null;
    public Integer poDualAs = null;
    public Integer poPrependFakeAs = null;
    public Integer poPrependGlobalAs = null;
    public Integer poKeepAllRoutes = null;
    public Integer poConnectOnly = null;
    public Integer poListenOnly = null;
    public Integer poSecOperMask = null;
    public Integer poPreferedVal = null;
    public Integer poPublicAsOnlyForce = null;



    /**
     * Leaves asNumber and connIp null and every optional field absent. Set both arrays before
     * another instance copies from this one, because the copy constructor reads their lengths.
     */
    public QAsnBgpPeerPgIpv4Unicast()
    {

    }
    
    /**
     * Copies otherObj field by field. Byte arrays get fresh arrays. poConnIf, routeFilterList,
     * poExAttrList and both policies go through their own copy constructors. Integer fields share
     * the same boxed objects, which is harmless since an Integer cannot change. otherObj.asNumber,
     * otherObj.connIp and otherObj.routeFilterList must be non-null, or a NullPointerException is
     * thrown part way through and the new object is never returned.
     */
    public QAsnBgpPeerPgIpv4Unicast(QAsnBgpPeerPgIpv4Unicast otherObj)
    {
    	 // A new array of the same length plus arraycopy gives this object its own bytes, so later
    	 // writes into otherObj's array do not show up here.
    	 asNumber = new byte[otherObj.asNumber.length];
         System.arraycopy(otherObj.asNumber, 0, asNumber, 0, otherObj.asNumber.length);
         
         // A null source field stays null here, so the copy encodes the same set of optional
         // fields as the source.
         if(null != otherObj.poConnIf)
         {
         	poConnIf= new QAsnUniResID(otherObj.poConnIf);
         }
         
         connIp = new byte[otherObj.connIp.length];
         System.arraycopy(otherObj.connIp, 0, connIp, 0, otherObj.connIp.length);
         
         
         // Plain int copies, including any -1 still held from initialization.
         asSubstitute  = otherObj.asSubstitute;
         allowAsLoopLimit  = otherObj.allowAsLoopLimit;
         publicAsOnly  = otherObj.publicAsOnly;
         reflectClient  = otherObj.reflectClient;
         routeLimit  = otherObj.routeLimit;
         routePercent  = otherObj.routePercent;
         routeAlertOnly  = otherObj.routeAlertOnly;
         routeIdleForever  = otherObj.routeIdleForever;
         routeIdleTimeoutTime = otherObj.routeIdleTimeoutTime;
         
         // Replaces the empty list made by the field initializer with a copy built from the
         // source's list.
         routeFilterList = new QAsnRouteFilterList(otherObj.routeFilterList);
         
         // For boxed fields, the null check only avoids assigning null over a field that is
         // already null in a new object. The Integer object itself is shared, not rebuilt.
         if(null != otherObj.poOperMask)
         {
         	poOperMask  = otherObj.poOperMask;
         }
         
         if(null !=  otherObj.poAdvCommunity)
         {
         	poAdvCommunity = otherObj.poAdvCommunity ;
         }
         
         if(null != otherObj.poExAttrList)
         {
         	poExAttrList = new QAsnNVSList(otherObj.poExAttrList);
         }
         
         if(null != otherObj.poImportPolicy)
         {
         	poImportPolicy = new QAsnRoutePolicy(otherObj.poImportPolicy);
         }
         
         if(null != otherObj.poExportPolicy )
         {
         	poExportPolicy = new QAsnRoutePolicy(otherObj.poExportPolicy);
         }
         
         if(null != otherObj.poLabelRouteCapability  )
         {
         	poLabelRouteCapability = otherObj.poLabelRouteCapability;
         }
         
         if(null != otherObj.poNextHopLocal)
         {
         	poNextHopLocal = otherObj.poNextHopLocal ;
         }
         
         if(null != otherObj.poExpMode)
         {
         	poExpMode = otherObj.poExpMode;
         }
         
         // Optional byte arrays get the same fresh-array copy as the required ones, but only when
         // present.
         if(null != otherObj.poPeerGrpName)
         {
         	 poPeerGrpName = new byte[otherObj.poPeerGrpName.length];
         	 System.arraycopy(otherObj.poPeerGrpName, 0, poPeerGrpName, 0, otherObj.poPeerGrpName.length);
         }
         
         if(null != otherObj.poAddPathAdvertise )
         {
         	poAddPathAdvertise = otherObj.poAddPathAdvertise ;
         }
         
         if(null !=  otherObj.poAddPathNumber)
         {
         	poAddPathNumber  = otherObj.poAddPathNumber;
         }
         
         if(null != otherObj.poDefaultRtAdv)
         {
         	poDefaultRtAdv  = otherObj.poDefaultRtAdv;
         }
         
         if(null !=  otherObj.poIgnore)
         {
         	poIgnore = otherObj.poIgnore;
         }
         
         if(null != otherObj.poRouteAcceptPrefix )
         {
         	poRouteAcceptPrefix   = otherObj.poRouteAcceptPrefix ;
         }
         
         // The second optional byte array, copied the same way as poPeerGrpName.
         if(null != otherObj.poFakeAsValue)
         {
         	poFakeAsValue = new byte[otherObj.poFakeAsValue.length];
         	System.arraycopy(otherObj.poFakeAsValue, 0, poFakeAsValue, 0, otherObj.poFakeAsValue.length);
         }
         
         if(null != otherObj.poDualAs )
         {
         	poDualAs   = otherObj.poDualAs ;
         }
         
         if(null != otherObj.poPrependFakeAs )
         {
         	poPrependFakeAs  = otherObj.poPrependFakeAs;
         }
         
         if(null != otherObj.poPrependGlobalAs)
         {
         	poPrependGlobalAs  = otherObj.poPrependGlobalAs;
         }
         
         if(null != otherObj.poKeepAllRoutes)
         {
         	poKeepAllRoutes   = otherObj.poKeepAllRoutes;
         }
         
         if(null != otherObj.poConnectOnly)
         {
         	poConnectOnly  = otherObj.poConnectOnly;
         }
         
         if(null != otherObj.poListenOnly)
         {
        	 poListenOnly  = otherObj.poListenOnly;
         }
         
         if(null != otherObj.poSecOperMask)
         {
        	 poSecOperMask = otherObj.poSecOperMask;
         }
         
         if(null != otherObj.poPreferedVal)
         {
        	 poPreferedVal    = otherObj.poPreferedVal  ;
         }
         
         if(null != otherObj.poPublicAsOnlyForce )
         {
         	poPublicAsOnlyForce   = otherObj.poPublicAsOnlyForce;
         }
    	
    }

    /**
     * Writes every field into one sequence. serializeSequence returns a number that finishedBy
     * must receive at the end to close that sequence. Required values go out unconditionally. Each
     * optional one is written right after a setNextImplicit call carrying its own tag. Example:
     * with poOperMask = 5 and every other optional field null, nothing appears between asNumber
     * and connIp, and after routeFilterList the output holds a single integer 5 under tag (2, 1).
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Kept until the end for finishedBy. An exception from any write in between skips
        // finishedBy, since there is no finally block.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.asNumber);
        // poConnIf sits between two required values, so both its position and its tag must match
        // what deserialize probes for.
        if (this.poConnIf != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poConnIf.serialize(enc);
        }
        enc.serializeOctetString(this.connIp);
        // BigInteger.valueOf widens each int exactly. A value of -1 is encoded as a negative
        // integer, not as an absent field.
        enc.serializeInteger(BigInteger.valueOf(this.asSubstitute));
        enc.serializeInteger(BigInteger.valueOf(this.allowAsLoopLimit));
        enc.serializeInteger(BigInteger.valueOf(this.publicAsOnly));
        enc.serializeInteger(BigInteger.valueOf(this.reflectClient));
        enc.serializeInteger(BigInteger.valueOf(this.routeLimit));
        enc.serializeInteger(BigInteger.valueOf(this.routePercent));
        enc.serializeInteger(BigInteger.valueOf(this.routeAlertOnly));
        enc.serializeInteger(BigInteger.valueOf(this.routeIdleForever));
        enc.serializeInteger(BigInteger.valueOf(this.routeIdleTimeoutTime));
        // Written with no setNextImplicit before it, unlike every optional nested structure below.
        this.routeFilterList.serialize(enc);
        // Optional values follow in ascending tag order 1 through 24. The order must match the
        // isNextOptional checks in deserialize, or the decoder sees tags out of order.
        if (this.poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poAdvCommunity != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poAdvCommunity.intValue()));
        }
        // Nested structures take their tag through setNextImplicit just like plain integers, then
        // write themselves into the same encoder.
        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        if (this.poImportPolicy != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poImportPolicy.serialize(enc);
        }
        if (this.poExportPolicy != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poExportPolicy.serialize(enc);
        }
        if (this.poLabelRouteCapability != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.poLabelRouteCapability.intValue()));
        }
        if (this.poNextHopLocal != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poNextHopLocal.intValue()));
        }
        if (this.poExpMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poExpMode.intValue()));
        }
        // The optional byte arrays, with tags 9 and 15, are written as octet strings, not
        // integers.
        if (this.poPeerGrpName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(this.poPeerGrpName);
        }
        if (this.poAddPathAdvertise != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf(this.poAddPathAdvertise.intValue()));
        }
        if (this.poAddPathNumber != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(this.poAddPathNumber.intValue()));
        }
        if (this.poDefaultRtAdv != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(this.poDefaultRtAdv.intValue()));
        }
        if (this.poIgnore != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(this.poIgnore.intValue()));
        }
        if (this.poRouteAcceptPrefix != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(this.poRouteAcceptPrefix.intValue()));
        }
        if (this.poFakeAsValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeOctetString(this.poFakeAsValue);
        }
        if (this.poDualAs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(this.poDualAs.intValue()));
        }
        if (this.poPrependFakeAs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(this.poPrependFakeAs.intValue()));
        }
        if (this.poPrependGlobalAs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(BigInteger.valueOf(this.poPrependGlobalAs.intValue()));
        }
        if (this.poKeepAllRoutes != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeInteger(BigInteger.valueOf(this.poKeepAllRoutes.intValue()));
        }
        if (this.poConnectOnly != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeInteger(BigInteger.valueOf(this.poConnectOnly.intValue()));
        }
        if (this.poListenOnly != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(BigInteger.valueOf(this.poListenOnly.intValue()));
        }
        if (this.poSecOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeInteger(BigInteger.valueOf(this.poSecOperMask.intValue()));
        }
        if (this.poPreferedVal != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(BigInteger.valueOf(this.poPreferedVal.intValue()));
        }
        if (this.poPublicAsOnlyForce != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(BigInteger.valueOf(this.poPublicAsOnlyForce.intValue()));
        }
        // Closes the sequence opened at the start, using the saved number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the layout that serialize writes, in the same order. An optional field is decoded only
     * when isNextOptional returns false for its tag. Otherwise the field is left untouched, so on
     * a reused object, absent optional fields keep values from an earlier decode. Integers are
     * narrowed with intValue, which keeps only the low 32 bits: a decoded 4294967297 becomes 1,
     * and 2147483648 becomes -2147483648.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Saved for finishedBy at the end, mirroring serialize.
        int seq_nr = dec.deserializeSequence();
        // Shared by every integer read. It is reassigned right before each null check, so no value
        // leaks from one field to the next.
        BigInteger value;
        this.asNumber = dec.deserializeOctetString();
        // Tag (2, 0) is probed right after asNumber, matching where serialize puts poConnIf.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new instance is made before decoding, so decoded data never lands in a poConnIf
            // held from before.
            this.poConnIf = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poConnIf.deserialize(dec);
        }
        this.connIp = dec.deserializeOctetString();
        // If the decoder returns null, the field keeps its prior value, which is -1 on a fresh
        // object.
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.asSubstitute = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.allowAsLoopLimit = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.publicAsOnly = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.reflectClient = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.routeLimit = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.routePercent = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	this.routeAlertOnly = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	 this.routeIdleForever = value.intValue();
        }
        
        value = dec.deserializeInteger();
        if(null != value)
        {
        	 this.routeIdleTimeoutTime = value.intValue();
        }
        
        // Decodes into the existing list object created by the field initializer or by the copy
        // constructor.
        this.routeFilterList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Set to 0 first, so once the tag is seen the field ends up non-null even if
            // deserializeInteger returns null. Every optional Integer below follows the same
            // pattern.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poOperMask = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poAdvCommunity = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poAdvCommunity = value.intValue();
            }
        }
        // Structured optionals get a new instance before decoding, as poConnIf does.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poImportPolicy = new QAsnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poImportPolicy.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            this.poExportPolicy = new QAsnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poExportPolicy.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            this.poLabelRouteCapability = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            value = dec.deserializeInteger();
            if(null != value )
            {
            	this.poLabelRouteCapability = value.intValue();
            }
                
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            this.poNextHopLocal = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            value = dec.deserializeInteger();
            if(null != value )
            {
            	this.poNextHopLocal = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            this.poExpMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poExpMode = value.intValue();
            }
        }
        // Byte-array optionals take the decoder's result directly, with no default. A null from
        // deserializeOctetString leaves this field null even though its tag was seen.
        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poPeerGrpName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            this.poAddPathAdvertise = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poAddPathAdvertise = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            this.poAddPathNumber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            value = dec.deserializeInteger();
            if(null !=  value)
            {
            	this.poAddPathNumber = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            this.poDefaultRtAdv = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            value = dec.deserializeInteger();
            if(null !=  value)
            {
            	this.poDefaultRtAdv = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
        {
            this.poIgnore = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            value = dec.deserializeInteger();
            if(null !=  value)
            {
            	this.poIgnore = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
        {
            this.poRouteAcceptPrefix = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            value = dec.deserializeInteger();
            if(null !=  value)
            {
            	this.poRouteAcceptPrefix = value.intValue();
            }
        }
        // Same handling as poPeerGrpName, under tag 15.
        if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.poFakeAsValue = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
        {
            this.poDualAs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poDualAs = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17)))
        {
            this.poPrependFakeAs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poPrependFakeAs = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18)))
        {
            this.poPrependGlobalAs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poPrependGlobalAs = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 19)))
        {
            this.poKeepAllRoutes = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            value = dec.deserializeInteger();
            if(null !=  value)
            {
            	this.poKeepAllRoutes = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 20)))
        {
            this.poConnectOnly = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poConnectOnly = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 21)))
        {
            this.poListenOnly = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poListenOnly = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 22)))
        {
            this.poSecOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poSecOperMask = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 23)))
        {
            this.poPreferedVal = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poPreferedVal = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 24)))
        {
            this.poPublicAsOnlyForce = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            value = dec.deserializeInteger();
            if(null != value)
            {
            	this.poPublicAsOnlyForce = value.intValue();
            }
        }
        // Closes the sequence with the number returned by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a brace-delimited block. Each field goes on its own line, indented by indent + 2
     * spaces. Nested objects receive indent + 2. The closing brace is indented by indent and has
     * no newline after it. The opening line gets no leading spaces, because the caller has already
     * written the label on that line. Absent optional fields are skipped entirely. Example: at
     * indent 4, each field line starts after 6 spaces, a nested print is called with 6, and the
     * final brace starts after 4 spaces.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // The same indent loop is repeated before every field line, so every field lines up at
        // indent + 2.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asNumber = ");
        // FStruFormat.convertToString renders the raw bytes. The array is not interpreted here.
        os.print(FStruFormat.convertToString(this.asNumber));
        os.println(',');
        if (this.poConnIf != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poConnIf = ");
            // The println(',') that follows ends whatever line the nested print leaves open.
            this.poConnIf.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("connIp = ");
        os.print(FStruFormat.convertToString(this.connIp));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asSubstitute = ");
        os.print(this.asSubstitute);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("allowAsLoopLimit = ");
        os.print(this.allowAsLoopLimit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("publicAsOnly = ");
        os.print(this.publicAsOnly);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("reflectClient = ");
        os.print(this.reflectClient);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeLimit = ");
        os.print(this.routeLimit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routePercent = ");
        os.print(this.routePercent);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeAlertOnly = ");
        os.print(this.routeAlertOnly);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeIdleForever = ");
        os.print(this.routeIdleForever);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeIdleTimeoutTime = ");
        os.print(this.routeIdleTimeoutTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routeFilterList = ");
        this.routeFilterList.print(os, indent + 2);
        os.println(',');
        // Optional Integers print through toString, and only when non-null.
        if (this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poAdvCommunity != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAdvCommunity = ");
            os.print(this.poAdvCommunity.toString());
            os.println(',');
        }
        if (this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poImportPolicy != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poImportPolicy = ");
            this.poImportPolicy.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExportPolicy != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExportPolicy = ");
            this.poExportPolicy.print(os, indent + 2);
            os.println(',');
        }
        if (this.poLabelRouteCapability != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poLabelRouteCapability = ");
            os.print(this.poLabelRouteCapability.toString());
            os.println(',');
        }
        if (this.poNextHopLocal != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poNextHopLocal = ");
            os.print(this.poNextHopLocal.toString());
            os.println(',');
        }
        if (this.poExpMode != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExpMode = ");
            os.print(this.poExpMode.toString());
            os.println(',');
        }
        if (this.poPeerGrpName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPeerGrpName = ");
            os.print(FStruFormat.convertToString(this.poPeerGrpName));
            os.println(',');
        }
        if (this.poAddPathAdvertise != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAddPathAdvertise = ");
            os.print(this.poAddPathAdvertise.toString());
            os.println(',');
        }
        if (this.poAddPathNumber != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAddPathNumber = ");
            os.print(this.poAddPathNumber.toString());
            os.println(',');
        }
        if (this.poDefaultRtAdv != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDefaultRtAdv = ");
            os.print(this.poDefaultRtAdv.toString());
            os.println(',');
        }
        if (this.poIgnore != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIgnore = ");
            os.print(this.poIgnore.toString());
            os.println(',');
        }
        if (this.poRouteAcceptPrefix != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRouteAcceptPrefix = ");
            os.print(this.poRouteAcceptPrefix.toString());
            os.println(',');
        }
        if (this.poFakeAsValue != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poFakeAsValue = ");
            os.print(FStruFormat.convertToString(this.poFakeAsValue));
            os.println(',');
        }
        if (this.poDualAs != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDualAs = ");
            os.print(this.poDualAs.toString());
            os.println(',');
        }
        if (this.poPrependFakeAs != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPrependFakeAs = ");
            os.print(this.poPrependFakeAs.toString());
            os.println(',');
        }
        if (this.poPrependGlobalAs != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPrependGlobalAs = ");
            os.print(this.poPrependGlobalAs.toString());
            os.println(',');
        }
        if (this.poKeepAllRoutes != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poKeepAllRoutes = ");
            os.print(this.poKeepAllRoutes.toString());
            os.println(',');
        }
        if (this.poConnectOnly != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poConnectOnly = ");
            os.print(this.poConnectOnly.toString());
            os.println(',');
        }
        if (this.poListenOnly != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poListenOnly = ");
            os.print(this.poListenOnly.toString());
            os.println(',');
        }
        if (this.poSecOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSecOperMask = ");
            os.print(this.poSecOperMask.toString());
            os.println(',');
        }
        if (this.poPreferedVal != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPreferedVal = ");
            os.print(this.poPreferedVal.toString());
            os.println(',');
        }
        if (this.poPublicAsOnlyForce != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPublicAsOnlyForce = ");
            os.print(this.poPublicAsOnlyForce.toString());
            // Only this last optional line ends without a comma. When poPublicAsOnlyForce is null,
            // the last printed field line keeps its trailing comma.
            os.println();
        }
        // The closing brace uses the caller's indent, not indent + 2. No newline follows, so an
        // enclosing print can append its comma on the same line.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints at indent 0, starting the block at the caller's current column.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Collects print's output in memory and returns it as a String.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it into the byte buffer before the buffer is read.
        ps.close();
        // Bytes are turned back into text with the platform default charset, the same one the
        // PrintStream used to write them.
        return baos.toString();
    }
}
