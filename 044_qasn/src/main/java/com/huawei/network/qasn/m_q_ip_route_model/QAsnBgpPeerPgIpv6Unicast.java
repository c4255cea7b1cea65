/*
 * Holds one record of 32 optional settings and converts it to and from a tagged sequence through
 * the Encoder and Decoder. A null field means the value is absent: serialize skips it, and print
 * leaves it out. Each field is tied to one tag built from (2, n), where n runs from 0 to 31 in
 * declaration order. serialize writes the present fields in that order, and deserialize reads them
 * back in the same order. The copy constructor builds an independent instance, and toString
 * renders the same text that print writes.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Every field is public and nullable, so callers fill a record by direct assignment. The numbered
 * comment on each field is one more than its tag index: field 1 uses tag (2, 0), and field 32 uses
 * tag (2, 31).
 */
public class QAsnBgpPeerPgIpv6Unicast implements FStruct
{
	/* 1 */ public QAsnUniResID poConnIf = null;
	/* 2 */ public Integer poOperMask = null;
	/* 3 */ public QAsnNVSList poExAttrList = null;
	/* 4 */ public byte[] poAsNumber = null;
	/* 5 */ public byte[] poConnIp = null;
	/* 6 */ public Integer poAsSubstitute = null;
	/* 7 */ public Integer poAllowAsLoopLimit = null;
	/* 8 */ public Integer poPublicAsOnly = null;
	/* 9 */ public Integer poReflectClient = null;
	/* 10 */ public Integer poRouteLimit = null;
	/* 11 */ public Integer poRoutePercent = null;
	/* 12 */ public Integer poRouteAlertOnly = null;
	/* 13 */ public Integer poRouteIdleForever = null;
	/* 14 */ public Integer poRouteIdleTimeoutTime = null;
	/* 15 */ public QAsnRouteFilterList poRouteFilterList = null;
	/* 16 */ public Integer poAdvCommunity = null;
	/* 17 */ public QAsnRoutePolicy poImportPolicy = null;
	/* 18 */ public QAsnRoutePolicy poExportPolicy = null;
	/* 19 */ public Integer poPublicAsOnlyForce = null;
	/* 20 */ public Integer poIgnore = null;
	/* 21 */ public byte[] poFakeAsValue = null;
	/* 22 */ public Integer poDualAs = null;
	/* 23 */ public Integer poPrependFakeAs = null;
	/* 24 */ public Integer poPrependGlobalAs = null;
	/* 25 */ public Integer poDefaultRtAdv = null;
	/* 26 */ public Integer poNextHopLocal = null;
	/* 27 */ public byte[] poPeerGrpName = null;
	/* 28 */ public Integer poKeepAllRoutes = null;
	/* 29 */ public Integer poConnectOnly = null;
	/* 30 */ public Integer poListenOnly = null;
	/* 31 */ public Integer poSecOperMask = null;
	/* 32 */ public Integer poPreferedVal = null;

	/**
	 * Leaves every field null; deserialize relies on this to start from an empty record, and
	 * serializing such a record produces a sequence with no elements.
	 */
	public QAsnBgpPeerPgIpv6Unicast()
	{
	}

	/**
	 * Builds a copy whose byte arrays are new arrays and whose nested structures are new objects
	 * built by their copy constructors, so changing the copy's arrays leaves arg untouched.
	 * Passing null for arg throws a NullPointerException on the first field access.
	 */
	public QAsnBgpPeerPgIpv6Unicast( QAsnBgpPeerPgIpv6Unicast arg )
	{
		if( arg.poConnIf != null ) poConnIf = new QAsnUniResID( arg.poConnIf );
		// Integer is immutable, so sharing the same boxed instance between the two records is
		// equivalent to copying the value.
		if( arg.poOperMask != null ) poOperMask = arg.poOperMask;
		if( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList( arg.poExAttrList );
		// Allocating a new array and copying with System.arraycopy keeps the two records from
		// sharing a buffer; a zero-length source gives a zero-length copy rather than null.
		if( arg.poAsNumber != null )
		{
			poAsNumber = new byte[arg.poAsNumber.length];
			System.arraycopy( arg.poAsNumber, 0, poAsNumber, 0,
				arg.poAsNumber.length );
		}
		if( arg.poConnIp != null )
		{
			poConnIp = new byte[arg.poConnIp.length];
			System.arraycopy( arg.poConnIp, 0, poConnIp, 0,
				arg.poConnIp.length );
		}
		if( arg.poAsSubstitute != null ) poAsSubstitute = arg.poAsSubstitute;
		if( arg.poAllowAsLoopLimit != null )
			poAllowAsLoopLimit = arg.poAllowAsLoopLimit;
		if( arg.poPublicAsOnly != null ) poPublicAsOnly = arg.poPublicAsOnly;
		if( arg.poReflectClient != null ) poReflectClient = arg.poReflectClient;
		if( arg.poRouteLimit != null ) poRouteLimit = arg.poRouteLimit;
		if( arg.poRoutePercent != null ) poRoutePercent = arg.poRoutePercent;
		if( arg.poRouteAlertOnly != null )
			poRouteAlertOnly = arg.poRouteAlertOnly;
		if( arg.poRouteIdleForever != null )
			poRouteIdleForever = arg.poRouteIdleForever;
		if( arg.poRouteIdleTimeoutTime != null )
			poRouteIdleTimeoutTime = arg.poRouteIdleTimeoutTime;
		// Nested objects are copied only when present, so a null route filter list stays null in
		// the copy.
		if( arg.poRouteFilterList != null )
			poRouteFilterList = new QAsnRouteFilterList( arg.poRouteFilterList );
		if( arg.poAdvCommunity != null ) poAdvCommunity = arg.poAdvCommunity;
		if( arg.poImportPolicy != null )
			poImportPolicy = new QAsnRoutePolicy( arg.poImportPolicy );
		if( arg.poExportPolicy != null )
			poExportPolicy = new QAsnRoutePolicy( arg.poExportPolicy );
		if( arg.poPublicAsOnlyForce != null )
			poPublicAsOnlyForce = arg.poPublicAsOnlyForce;
		if( arg.poIgnore != null ) poIgnore = arg.poIgnore;
		if( arg.poFakeAsValue != null )
		{
			poFakeAsValue = new byte[arg.poFakeAsValue.length];
			System.arraycopy( arg.poFakeAsValue, 0, poFakeAsValue, 0,
				arg.poFakeAsValue.length );
		}
		if( arg.poDualAs != null ) poDualAs = arg.poDualAs;
		if( arg.poPrependFakeAs != null )
			poPrependFakeAs = arg.poPrependFakeAs;
		if( arg.poPrependGlobalAs != null )
			poPrependGlobalAs = arg.poPrependGlobalAs;
		if( arg.poDefaultRtAdv != null ) poDefaultRtAdv = arg.poDefaultRtAdv;
		if( arg.poNextHopLocal != null ) poNextHopLocal = arg.poNextHopLocal;
		if( arg.poPeerGrpName != null )
		{
			poPeerGrpName = new byte[arg.poPeerGrpName.length];
			System.arraycopy( arg.poPeerGrpName, 0, poPeerGrpName, 0,
				arg.poPeerGrpName.length );
		}
		if( arg.poKeepAllRoutes != null )
			poKeepAllRoutes = arg.poKeepAllRoutes;
		if( arg.poConnectOnly != null ) poConnectOnly = arg.poConnectOnly;
		if( arg.poListenOnly != null ) poListenOnly = arg.poListenOnly;
		if( arg.poSecOperMask != null ) poSecOperMask = arg.poSecOperMask;
		if( arg.poPreferedVal != null ) poPreferedVal = arg.poPreferedVal;
	}

	/**
	 * Opens a sequence, writes each non-null field in ascending tag order, then closes the
	 * sequence with the number returned at the start. Null fields produce no bytes at all, so the
	 * reader tells absent from present only by which tags appear.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		// The returned sequence number must be passed to finishedBy at the end; it pairs the close
		// with this open when sequences nest inside one another.
		int seq_nr = enc.serializeSequence();
		if( poConnIf != null )
		{
			// The implicit tag is set immediately before each element call, so it applies to that
			// element alone; setting it after the call, or omitting it, would leave the element
			// with a different tag from the one deserialize expects.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			poConnIf.serialize( enc );
		}
		if( poOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			// The int is widened to BigInteger for the encoder, so negative values keep their
			// sign; for example, -1 is passed as BigInteger -1.
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}
		if( poExAttrList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			poExAttrList.serialize( enc );
		}
		if( poAsNumber != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
			// The array is handed to the encoder as it is, and an empty array is written as an
			// empty octet string rather than being skipped.
			enc.serializeOctetString( poAsNumber );
		}
		if( poConnIp != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
			enc.serializeOctetString( poConnIp );
		}
		if( poAsSubstitute != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
			enc.serializeInteger( BigInteger.valueOf( poAsSubstitute.intValue() ) );
		}
		if( poAllowAsLoopLimit != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
			enc.serializeInteger( BigInteger.valueOf( poAllowAsLoopLimit.intValue() ) );
		}
		if( poPublicAsOnly != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
			enc.serializeInteger( BigInteger.valueOf( poPublicAsOnly.intValue() ) );
		}
		if( poReflectClient != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
			enc.serializeInteger( BigInteger.valueOf( poReflectClient.intValue() ) );
		}
		if( poRouteLimit != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
			enc.serializeInteger( BigInteger.valueOf( poRouteLimit.intValue() ) );
		}
		if( poRoutePercent != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
			enc.serializeInteger( BigInteger.valueOf( poRoutePercent.intValue() ) );
		}
		if( poRouteAlertOnly != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 11 ) );
			enc.serializeInteger( BigInteger.valueOf( poRouteAlertOnly.intValue() ) );
		}
		if( poRouteIdleForever != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 12 ) );
			enc.serializeInteger( BigInteger.valueOf( poRouteIdleForever.intValue() ) );
		}
		if( poRouteIdleTimeoutTime != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 13 ) );
			enc.serializeInteger( BigInteger.valueOf( poRouteIdleTimeoutTime.intValue() ) );
		}
		if( poRouteFilterList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 14 ) );
			// Nested structures write their own contents after the implicit tag is set, so the tag
			// (2, 14) replaces whatever tag the list would otherwise carry.
			poRouteFilterList.serialize( enc );
		}
		if( poAdvCommunity != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 15 ) );
			enc.serializeInteger( BigInteger.valueOf( poAdvCommunity.intValue() ) );
		}
		if( poImportPolicy != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 16 ) );
			poImportPolicy.serialize( enc );
		}
		if( poExportPolicy != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 17 ) );
			poExportPolicy.serialize( enc );
		}
		if( poPublicAsOnlyForce != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 18 ) );
			enc.serializeInteger( BigInteger.valueOf( poPublicAsOnlyForce.intValue() ) );
		}
		if( poIgnore != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 19 ) );
			enc.serializeInteger( BigInteger.valueOf( poIgnore.intValue() ) );
		}
		if( poFakeAsValue != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 20 ) );
			enc.serializeOctetString( poFakeAsValue );
		}
		if( poDualAs != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 21 ) );
			enc.serializeInteger( BigInteger.valueOf( poDualAs.intValue() ) );
		}
		if( poPrependFakeAs != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 22 ) );
			enc.serializeInteger( BigInteger.valueOf( poPrependFakeAs.intValue() ) );
		}
		if( poPrependGlobalAs != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 23 ) );
			enc.serializeInteger( BigInteger.valueOf( poPrependGlobalAs.intValue() ) );
		}
		if( poDefaultRtAdv != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 24 ) );
			enc.serializeInteger( BigInteger.valueOf( poDefaultRtAdv.intValue() ) );
		}
		if( poNextHopLocal != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 25 ) );
			enc.serializeInteger( BigInteger.valueOf( poNextHopLocal.intValue() ) );
		}
		if( poPeerGrpName != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 26 ) );
			enc.serializeOctetString( poPeerGrpName );
		}
		if( poKeepAllRoutes != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 27 ) );
			enc.serializeInteger( BigInteger.valueOf( poKeepAllRoutes.intValue() ) );
		}
		if( poConnectOnly != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 28 ) );
			enc.serializeInteger( BigInteger.valueOf( poConnectOnly.intValue() ) );
		}
		if( poListenOnly != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 29 ) );
			enc.serializeInteger( BigInteger.valueOf( poListenOnly.intValue() ) );
		}
		if( poSecOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 30 ) );
			enc.serializeInteger( BigInteger.valueOf( poSecOperMask.intValue() ) );
		}
		if( poPreferedVal != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 31 ) );
			// The last possible element is tag (2, 31); adding a field means taking the next tag
			// number and adding matching steps to deserialize, print and the copy constructor.
			enc.serializeInteger( BigInteger.valueOf( poPreferedVal.intValue() ) );
		}
		// Closes the sequence opened at the start; it runs whether or not any field was written.
		enc.finishedBy( seq_nr );
	}

	/**
	 * Reads a sequence written by serialize, checking the tags in the same ascending order. A
	 * field is read only when isNextOptional reports false for its tag. Fields whose tag is absent
	 * are not touched, so on a reused instance they keep their earlier values rather than becoming
	 * null.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		BigInteger bi;
		// The sequence number returned here is handed back to finishedBy, so the decoder can close
		// the sequence that this call opened.
		int seq_nr = dec.deserializeSequence();
		// Each check looks only at the next tag in the stream, so the checks must follow the
		// writer's order; reading tag 5 before tag 4 would treat a present field as absent.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// A fresh nested object is created before reading, so a decoded value never merges
			// with data left over from an earlier decode.
			poConnIf = new QAsnUniResID();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			poConnIf.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			// The field is set to 0 before the read, so a null result from deserializeInteger
			// leaves it at 0 rather than null.
			poOperMask = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			// The implicit tag must be set before the integer is read, matching the order that
			// serialize used for this element.
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				// BigInteger.intValue keeps only the low 32 bits; for example, a wire value of
				// 4294967301 (2^32 + 5) is stored as 5.
				poOperMask = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			poExAttrList.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
		{
			// Octet strings are assigned directly from the decoder's result, with no zero default,
			// so this field is either the returned array or left unchanged.
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
			poAsNumber = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
			poConnIp = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
		{
			poAsSubstitute = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poAsSubstitute = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
		{
			poAllowAsLoopLimit = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poAllowAsLoopLimit = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
		{
			poPublicAsOnly = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poPublicAsOnly = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
		{
			poReflectClient = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poReflectClient = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
		{
			poRouteLimit = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poRouteLimit = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
		{
			poRoutePercent = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poRoutePercent = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
		{
			poRouteAlertOnly = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poRouteAlertOnly = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 12 ) ) )
		{
			poRouteIdleForever = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 12 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poRouteIdleForever = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 13 ) ) )
		{
			poRouteIdleTimeoutTime = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 13 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poRouteIdleTimeoutTime = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 14 ) ) )
		{
			// The nested list is created empty and then filled by its own deserialize, under the
			// implicit tag (2, 14).
			poRouteFilterList = new QAsnRouteFilterList();
			dec.setNextImplicit( Decoder.buildTag( 2, 14 ) );
			poRouteFilterList.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 15 ) ) )
		{
			poAdvCommunity = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 15 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poAdvCommunity = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 16 ) ) )
		{
			poImportPolicy = new QAsnRoutePolicy();
			dec.setNextImplicit( Decoder.buildTag( 2, 16 ) );
			poImportPolicy.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 17 ) ) )
		{
			poExportPolicy = new QAsnRoutePolicy();
			dec.setNextImplicit( Decoder.buildTag( 2, 17 ) );
			poExportPolicy.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 18 ) ) )
		{
			poPublicAsOnlyForce = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 18 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poPublicAsOnlyForce = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 19 ) ) )
		{
			poIgnore = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 19 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poIgnore = bi.intValue();
			}
		}
		// Tag (2, 20) comes between the integer fields 19 and 21, so this octet string is checked
		// at exactly this point in the order.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 20 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 20 ) );
			poFakeAsValue = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 21 ) ) )
		{
			poDualAs = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 21 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poDualAs = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 22 ) ) )
		{
			poPrependFakeAs = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 22 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poPrependFakeAs = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 23 ) ) )
		{
			poPrependGlobalAs = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 23 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poPrependGlobalAs = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 24 ) ) )
		{
			poDefaultRtAdv = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 24 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poDefaultRtAdv = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 25 ) ) )
		{
			poNextHopLocal = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 25 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poNextHopLocal = bi.intValue();
			}
		}
		// Tag (2, 26) is the third octet string field and is read with the same direct assignment
		// as tags 3, 4 and 20.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 26 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 26 ) );
			poPeerGrpName = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 27 ) ) )
		{
			poKeepAllRoutes = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 27 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poKeepAllRoutes = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 28 ) ) )
		{
			poConnectOnly = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 28 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poConnectOnly = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 29 ) ) )
		{
			poListenOnly = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 29 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poListenOnly = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 30 ) ) )
		{
			poSecOperMask = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 30 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poSecOperMask = bi.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 31 ) ) )
		{
			// The last field follows the same zero-then-overwrite pattern, so a present but null
			// integer still yields 0.
			poPreferedVal = new Integer( 0 ); // standardnost
			dec.setNextImplicit( Decoder.buildTag( 2, 31 ) );
			bi = dec.deserializeInteger();
			if( null != bi )
			{
				poPreferedVal = bi.intValue();
			}
		}
		// Closes the sequence opened at the start, after every possible tag up to 31 has been
		// checked.
		dec.finishedBy( seq_nr );
	}

	/**
	 * Writes a readable, brace-delimited dump of the present fields, one per line, each indented
	 * by indent + 2 spaces. Nested structures are printed by their own print method at that deeper
	 * indent. The closing brace is indented by indent and is not followed by a newline, so the
	 * caller decides what comes next.
	 */
	public void print( PrintStream os, int indent )
	{
		// The opening line has no leading spaces, because a caller nesting this record has already
		// printed the indent and the field label on the same line.
		os.println( "{ -- SEQUENCE --" );
		if( poConnIf != null )
		{
			// The indent is written one space at a time; indent 0 gives two spaces before each
			// field name.
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poConnIf = " );
			// Passing indent + 2 lets the nested structure place its own closing brace in line
			// with this field's name.
			poConnIf.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poOperMask != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poOperMask = " );
			os.print( poOperMask.toString() );
			os.println( ',' );
		}
		if( poExAttrList != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poAsNumber != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poAsNumber = " );
			// Byte arrays are turned into text by FStruFormat.convertToString rather than printed
			// as array references.
			os.print( FStruFormat.convertToString( poAsNumber ) );
			os.println( ',' );
		}
		if( poConnIp != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poConnIp = " );
			os.print( FStruFormat.convertToString( poConnIp ) );
			os.println( ',' );
		}
		if( poAsSubstitute != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poAsSubstitute = " );
			os.print( poAsSubstitute.toString() );
			os.println( ',' );
		}
		if( poAllowAsLoopLimit != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poAllowAsLoopLimit = " );
			os.print( poAllowAsLoopLimit.toString() );
			os.println( ',' );
		}
		if( poPublicAsOnly != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPublicAsOnly = " );
			os.print( poPublicAsOnly.toString() );
			os.println( ',' );
		}
		if( poReflectClient != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poReflectClient = " );
			os.print( poReflectClient.toString() );
			os.println( ',' );
		}
		if( poRouteLimit != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRouteLimit = " );
			os.print( poRouteLimit.toString() );
			os.println( ',' );
		}
		if( poRoutePercent != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRoutePercent = " );
			os.print( poRoutePercent.toString() );
			os.println( ',' );
		}
		if( poRouteAlertOnly != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRouteAlertOnly = " );
			os.print( poRouteAlertOnly.toString() );
			os.println( ',' );
		}
		if( poRouteIdleForever != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRouteIdleForever = " );
			os.print( poRouteIdleForever.toString() );
			os.println( ',' );
		}
		if( poRouteIdleTimeoutTime != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRouteIdleTimeoutTime = " );
			os.print( poRouteIdleTimeoutTime.toString() );
			os.println( ',' );
		}
		if( poRouteFilterList != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poRouteFilterList = " );
			poRouteFilterList.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poAdvCommunity != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poAdvCommunity = " );
			os.print( poAdvCommunity.toString() );
			os.println( ',' );
		}
		if( poImportPolicy != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poImportPolicy = " );
			poImportPolicy.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poExportPolicy != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poExportPolicy = " );
			poExportPolicy.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poPublicAsOnlyForce != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPublicAsOnlyForce = " );
			os.print( poPublicAsOnlyForce.toString() );
			os.println( ',' );
		}
		if( poIgnore != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poIgnore = " );
			os.print( poIgnore.toString() );
			os.println( ',' );
		}
		if( poFakeAsValue != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poFakeAsValue = " );
			os.print( FStruFormat.convertToString( poFakeAsValue ) );
			os.println( ',' );
		}
		if( poDualAs != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poDualAs = " );
			os.print( poDualAs.toString() );
			os.println( ',' );
		}
		if( poPrependFakeAs != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPrependFakeAs = " );
			os.print( poPrependFakeAs.toString() );
			os.println( ',' );
		}
		if( poPrependGlobalAs != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPrependGlobalAs = " );
			os.print( poPrependGlobalAs.toString() );
			os.println( ',' );
		}
		if( poDefaultRtAdv != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poDefaultRtAdv = " );
			os.print( poDefaultRtAdv.toString() );
			os.println( ',' );
		}
		if( poNextHopLocal != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poNextHopLocal = " );
			os.print( poNextHopLocal.toString() );
			os.println( ',' );
		}
		if( poPeerGrpName != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPeerGrpName = " );
			os.print( FStruFormat.convertToString( poPeerGrpName ) );
			os.println( ',' );
		}
		if( poKeepAllRoutes != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poKeepAllRoutes = " );
			os.print( poKeepAllRoutes.toString() );
			os.println( ',' );
		}
		if( poConnectOnly != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poConnectOnly = " );
			os.print( poConnectOnly.toString() );
			os.println( ',' );
		}
		if( poListenOnly != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poListenOnly = " );
			os.print( poListenOnly.toString() );
			os.println( ',' );
		}
		if( poSecOperMask != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poSecOperMask = " );
			os.print( poSecOperMask.toString() );
			os.println( ',' );
		}
		if( poPreferedVal != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poPreferedVal = " );
			os.print( poPreferedVal.toString() );
			// This last field ends its line without a trailing comma, while every earlier field
			// line ends with one.
			os.println();
		}
		// The closing brace is placed at the caller's indent, one level out from the field lines.
		for( int ii = 0; ii < indent; ii++ )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}

	/**
	 * Prints at indent 0, so the field lines get two leading spaces and the closing brace starts
	 * at column zero.
	 */
	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	/**
	 * Builds the same text that print writes, so its output changes whenever the print layout
	 * changes.
	 */
	public String toString()
	{
		// The output is captured in memory rather than written to a console, so toString has no
		// side effects on any shared stream.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		// Closing the PrintStream flushes any buffered text into the byte buffer before it is
		// read.
		ps.close();
		// ByteArrayOutputStream.toString decodes the bytes with the platform default charset, the
		// same charset the PrintStream used to encode them.
		return baos.toString();
	}
}

/* QAsnBgpPeerPgIpv6Unicast */
