/*
 * Models one structured record as public fields and converts it to and from an encoded SEQUENCE
 * through the Encoder and Decoder interfaces, along with a deep-copy constructor and an indented
 * text dump. A resource key and five integers (pwID, sigType, pwType, inLabel, outLabel) are
 * written unconditionally. Every other field is optional: it is null when absent and travels under
 * its own implicit tag, built from 2 and a number from 0 to 38. serialize and deserialize walk the
 * fields in one fixed order, so a field added to one must go at the same position, with the same
 * tag number, in the other. print and toString read the same fields to render a readable form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and mutable, so callers fill them directly before serialize and read them
 * after deserialize. For every optional field, null means "leave it out of the encoding" and also
 * "not present in the decoded input".
 */
public class QAsnPWEXInfo implements FStruct
{
    /**
     * Created eagerly because serialize, deserialize and print all call into pwkey without a null
     * check. Setting it to null makes each of them throw NullPointerException.
     */
    public QAsnUniResID pwkey = new QAsnUniResID();
    /**
     * Optional under tag number 0, and the only optional field encoded ahead of the five mandatory
     * integers.
     */
    public BigInteger poVrID = null;
    /**
     * pwID and the four fields after it are mandatory and have no initializer, so a new object
     * holds null in each. print calls toString on them unguarded, so they must be assigned before
     * printing.
     */
    public BigInteger pwID;
    public BigInteger sigType;
    public BigInteger pwType;
    public BigInteger inLabel;
    public BigInteger outLabel;
    /**
     * Raw bytes encoded as an octet string under tag 1; print renders it through FStruFormat
     * rather than as characters.
     */
    public byte[] poPeerIP = null;
    /**
     * The optional BigInteger fields from here through poVcGroupID take tag numbers 2 to 9 in
     * declaration order.
     */
    public BigInteger poCastType = null;
    public BigInteger poIsPrimary = null;
    public BigInteger poPwCtrlWord = null;
    public BigInteger poPwChannelType = null;
    public BigInteger poPwVccv = null;
    public BigInteger poDirection = null;
    public BigInteger poPipeType = null;
    public BigInteger poVcGroupID = null;
    /**
     * Nested list and structure fields (tags 10, 12, 14, 15, 21, 35, 37, 38) encode and decode
     * themselves once the tag for them has been set.
     */
    public QAsnUniResIDList poTnlKeyList = null;
    public byte[] poTnlPolicy = null;
    public QAsnIntList poTnlSlctPcyList = null;
    public byte[] poPwTemplate = null;
    public QAsnPWQos poPwQos = null;
    public QAsnPWQosPolicy poAtmCosMap = null;
    /**
     * The optional Integer fields are carried as INTEGER on the wire: widened to BigInteger on
     * encode and narrowed back with intValue on decode, so only 32 bits survive a round trip.
     */
    public Integer poIRequestVlan = null;
    public byte[] poStrPwName = null;
    public Integer poIMaxMaclimitValue = null;
    public Integer poIRateValue = null;
    public Integer poIAction = null;
    public QAsnTunnelSelection poTunnelSelection = null;
    public Integer poIAdminStatus = null;
    public Integer poIDeployStatus = null;
    public Integer poIRunStatus = null;
    public Integer poTPID = null;
    public Integer poIgnoreState = null;
    public Integer poOperBit = null;
    public Integer poRTP = null;
    public Integer poJitter = null;
    public Integer poLatency = null;
    public Integer poClkMode = null;
    public Integer poEmulPara = null;
    public Integer poTDMEncapNumbe = null;
    public Integer poLevel = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poOamType = null;
    public QAsnPwOamAttr poPwOamAttr = null;
    public QAsnTPOamMegCfg poTPOamAttr = null;

    /**
     * Yields a record in which only pwkey exists and every other field is null; set the mandatory
     * integers before calling serialize or print.
     */
    public QAsnPWEXInfo()
    {
    }
    /**
     * Builds a copy that shares no mutable state with val. Byte arrays get fresh storage, and
     * nested structures go through their own copy constructors. BigInteger and Integer values are
     * immutable, so their references are shared.
     */
    public QAsnPWEXInfo(QAsnPWEXInfo val)
    {
        // Copied without a null check, so a val whose pwkey is null makes this constructor throw
        // NullPointerException.
        pwkey = (new QAsnUniResID(val.pwkey));
        // The guard keeps an absent field absent: the target field already starts as null, so a
        // null in val leaves it that way.
        if( val.poVrID != null )
            poVrID = val.poVrID;
        // The mandatory integers are assigned without a guard, so a null in val is carried over as
        // null.
        pwID = val.pwID;
        sigType = val.sigType;
        pwType = val.pwType;
        inLabel = val.inLabel;
        outLabel = val.outLabel;
        if( val.poPeerIP != null )
        {
            // A new array of the same length is filled with arraycopy, so a later write to either
            // object's bytes does not show in the other. For example, a 4-byte source gives a
            // separate 4-byte copy.
            poPeerIP = new byte[val.poPeerIP.length];
            System.arraycopy(val.poPeerIP, 0, poPeerIP, 0,val.poPeerIP.length);
        }
        if( val.poCastType != null )
            poCastType = val.poCastType;
        if( val.poIsPrimary != null )
            poIsPrimary = val.poIsPrimary;
        if( val.poPwCtrlWord != null )
            poPwCtrlWord = val.poPwCtrlWord;
        if( val.poPwChannelType != null )
            poPwChannelType = val.poPwChannelType;
        if( val.poPwVccv != null )
            poPwVccv = val.poPwVccv;
        if( val.poDirection != null )
            poDirection = val.poDirection;
        if( val.poPipeType != null )
            poPipeType = val.poPipeType;
        if( val.poVcGroupID != null )
            poVcGroupID = val.poVcGroupID;
        // A deep copy of the list; how deep it goes inside depends on the QAsnUniResIDList copy
        // constructor.
        if( val.poTnlKeyList != null )
            poTnlKeyList = (new QAsnUniResIDList(val.poTnlKeyList));
        if( val.poTnlPolicy != null )
        {
            poTnlPolicy = new byte[val.poTnlPolicy.length];
            System.arraycopy(val.poTnlPolicy, 0, poTnlPolicy, 0,val.poTnlPolicy.length);
        }
        if( val.poTnlSlctPcyList != null )
            poTnlSlctPcyList = (new QAsnIntList(val.poTnlSlctPcyList));
        if( val.poPwTemplate != null )
        {
            poPwTemplate = new byte[val.poPwTemplate.length];
            System.arraycopy(val.poPwTemplate, 0, poPwTemplate, 0,val.poPwTemplate.length);
        }
        // Nested structures are duplicated through their own copy constructors rather than shared.
        if( val.poPwQos != null )
            poPwQos = (new QAsnPWQos(val.poPwQos));
        if( val.poAtmCosMap != null )
            poAtmCosMap = (new QAsnPWQosPolicy(val.poAtmCosMap));
        // Integer is immutable, so sharing the reference is enough to make the copy independent.
        if( val.poIRequestVlan != null )
            poIRequestVlan = val.poIRequestVlan;
        if( val.poStrPwName != null )
        {
            poStrPwName = new byte[val.poStrPwName.length];
            System.arraycopy(val.poStrPwName, 0, poStrPwName, 0,val.poStrPwName.length);
        }
        if( val.poIMaxMaclimitValue != null )
            poIMaxMaclimitValue = val.poIMaxMaclimitValue;
        if( val.poIRateValue != null )
            poIRateValue = val.poIRateValue;
        if( val.poIAction != null )
            poIAction = val.poIAction;
        // The tunnel selection is copied through its constructor so edits to one record's
        // selection do not reach the other.
        if( val.poTunnelSelection != null )
            poTunnelSelection = (new QAsnTunnelSelection(val.poTunnelSelection));
        if( val.poIAdminStatus != null )
            poIAdminStatus = val.poIAdminStatus;
        if( val.poIDeployStatus != null )
            poIDeployStatus = val.poIDeployStatus;
        if( val.poIRunStatus != null )
            poIRunStatus = val.poIRunStatus;
        if( val.poTPID != null )
            poTPID = val.poTPID;
        if( val.poIgnoreState != null )
            poIgnoreState = val.poIgnoreState;
        if( val.poOperBit != null )
            poOperBit = val.poOperBit;
        if( val.poRTP != null )
            poRTP = val.poRTP;
        if( val.poJitter != null )
            poJitter = val.poJitter;
        if( val.poLatency != null )
            poLatency = val.poLatency;
        if( val.poClkMode != null )
            poClkMode = val.poClkMode;
        if( val.poEmulPara != null )
            poEmulPara = val.poEmulPara;
        if( val.poTDMEncapNumbe != null )
            poTDMEncapNumbe = val.poTDMEncapNumbe;
        if( val.poLevel != null )
            poLevel = val.poLevel;
        // The name/value list is duplicated the same way as the other nested lists.
        if( val.poExAttrList != null )
            poExAttrList = (new QAsnNVSList(val.poExAttrList));
        if( val.poOamType != null )
            poOamType = val.poOamType;
        if( val.poPwOamAttr != null )
            poPwOamAttr = (new QAsnPwOamAttr(val.poPwOamAttr));
        if( val.poTPOamAttr != null )
            poTPOamAttr = (new QAsnTPOamMegCfg(val.poTPOamAttr));
    }
    /**
     * Writes the record as one SEQUENCE. The mandatory elements come untagged at fixed positions,
     * and each non-null optional element is preceded by its own implicit tag. The order and tag
     * numbers here must match deserialize exactly.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here is handed to finishedBy at the end to close this sequence. If
        // any step in between throws FStruException, finishedBy is not reached and the exception
        // propagates to the caller.
        int seq_nr = enc.serializeSequence();
        // The key is always written first and without a tag override, because the decoder reads it
        // positionally.
        pwkey.serialize(enc);
        // Each optional element is written only when non-null. setNextImplicit with its own number
        // comes right before it, so the decoder can tell which optional fields are present.
        if( poVrID != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0) );
            enc.serializeInteger(poVrID);
        }
        // The five mandatory integers go out in this fixed order with no tags, and deserialize
        // reads them back by position.
        enc.serializeInteger(pwID);
        enc.serializeInteger(sigType);
        enc.serializeInteger(pwType);
        enc.serializeInteger(inLabel);
        enc.serializeInteger(outLabel);
        // The octet-string fields (tags 1, 11, 13 and 17) pass their byte arrays straight to
        // serializeOctetString.
        if( poPeerIP != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1) );
            enc.serializeOctetString(poPeerIP);
        }
        if( poCastType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2) );
            enc.serializeInteger(poCastType);
        }
        if( poIsPrimary != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3) );
            enc.serializeInteger(poIsPrimary);
        }
        if( poPwCtrlWord != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4) );
            enc.serializeInteger(poPwCtrlWord);
        }
        if( poPwChannelType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5) );
            enc.serializeInteger(poPwChannelType);
        }
        if( poPwVccv != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 6) );
            enc.serializeInteger(poPwVccv);
        }
        if( poDirection != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 7) );
            enc.serializeInteger(poDirection);
        }
        if( poPipeType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 8) );
            enc.serializeInteger(poPipeType);
        }
        if( poVcGroupID != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 9) );
            enc.serializeInteger(poVcGroupID);
        }
        // For nested values the tag is set first, and then the nested object's own serialize
        // writes its content.
        if( poTnlKeyList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 10) );
            poTnlKeyList.serialize(enc);
        }
        if( poTnlPolicy != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 11) );
            enc.serializeOctetString(poTnlPolicy);
        }
        if( poTnlSlctPcyList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 12) );
            poTnlSlctPcyList.serialize(enc);
        }
        if( poPwTemplate != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 13) );
            enc.serializeOctetString(poPwTemplate);
        }
        if( poPwQos != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 14) );
            poPwQos.serialize(enc);
        }
        if( poAtmCosMap != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 15) );
            poAtmCosMap.serialize(enc);
        }
        // From here the Integer fields are unboxed with the (int) cast and widened with
        // BigInteger.valueOf. For example, poIRequestVlan = 100 is written as INTEGER 100 under
        // tag 16.
        if( poIRequestVlan != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 16) );
            enc.serializeInteger( BigInteger.valueOf((int)poIRequestVlan) );
        }
        if( poStrPwName != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 17) );
            enc.serializeOctetString(poStrPwName);
        }
        if( poIMaxMaclimitValue != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 18) );
            enc.serializeInteger( BigInteger.valueOf((int)poIMaxMaclimitValue) );
        }
        if( poIRateValue != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 19) );
            enc.serializeInteger( BigInteger.valueOf((int)poIRateValue) );
        }
        if( poIAction != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 20) );
            enc.serializeInteger( BigInteger.valueOf((int)poIAction) );
        }
        // The tunnel selection writes itself under tag 21.
        if( poTunnelSelection != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 21) );
            poTunnelSelection.serialize(enc);
        }
        if( poIAdminStatus != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 22) );
            enc.serializeInteger( BigInteger.valueOf((int)poIAdminStatus) );
        }
        if( poIDeployStatus != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 23) );
            enc.serializeInteger( BigInteger.valueOf((int)poIDeployStatus) );
        }
        if( poIRunStatus != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 24) );
            enc.serializeInteger( BigInteger.valueOf((int)poIRunStatus) );
        }
        if( poTPID != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 25) );
            enc.serializeInteger( BigInteger.valueOf((int)poTPID) );
        }
        if( poIgnoreState != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 26) );
            enc.serializeInteger( BigInteger.valueOf((int)poIgnoreState) );
        }
        if( poOperBit != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 27) );
            enc.serializeInteger( BigInteger.valueOf((int)poOperBit) );
        }
        if( poRTP != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 28) );
            enc.serializeInteger( BigInteger.valueOf((int)poRTP) );
        }
        if( poJitter != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 29) );
            enc.serializeInteger( BigInteger.valueOf((int)poJitter) );
        }
        if( poLatency != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 30) );
            enc.serializeInteger( BigInteger.valueOf((int)poLatency) );
        }
        if( poClkMode != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 31) );
            enc.serializeInteger( BigInteger.valueOf((int)poClkMode) );
        }
        if( poEmulPara != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 32) );
            enc.serializeInteger( BigInteger.valueOf((int)poEmulPara) );
        }
        if( poTDMEncapNumbe != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 33) );
            enc.serializeInteger( BigInteger.valueOf((int)poTDMEncapNumbe) );
        }
        if( poLevel != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 34) );
            enc.serializeInteger( BigInteger.valueOf((int)poLevel) );
        }
        // The name/value list writes itself under tag 35.
        if( poExAttrList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 35) );
            poExAttrList.serialize(enc);
        }
        if( poOamType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 36) );
            enc.serializeInteger( BigInteger.valueOf((int)poOamType) );
        }
        if( poPwOamAttr != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 37) );
            poPwOamAttr.serialize(enc);
        }
        // Tag 38 is the last element. Any new optional field would take the next number and be
        // appended after this block and in deserialize.
        if( poTPOamAttr != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 38) );
            poTPOamAttr.serialize(enc);
        }
        // Closes the sequence opened at the start, using the number that serializeSequence
        // returned.
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads a SEQUENCE produced by serialize, filling this object's fields in the same order.
     * Optional fields absent from the input are not touched, so reusing one object for several
     * decodes keeps earlier values wherever the newer input omits a field.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Opens the sequence; the matching finishedBy call at the end takes the same number.
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing pwkey instance created at construction, rather than into a new
        // object.
        pwkey.deserialize(dec);
        // The field is read only when isNextOptional reports false for its tag. Otherwise the
        // field keeps its current value, and the decoder moves on to probe the next tag.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            poVrID = dec.deserializeInteger();
        }
        // The mandatory integers are read positionally, in the same order serialize wrote them.
        pwID = dec.deserializeInteger();
        sigType = dec.deserializeInteger();
        pwType = dec.deserializeInteger();
        inLabel = dec.deserializeInteger();
        outLabel = dec.deserializeInteger();
        // Octet-string fields are replaced with the array the decoder returns.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            poPeerIP = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
            poCastType = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
            poIsPrimary = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
            poPwCtrlWord = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
            poPwChannelType = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
            poPwVccv = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
            poDirection = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
            poPipeType = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
            poVcGroupID = dec.deserializeInteger();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
        {
            // The nested list is created before its tag is set, so deserialize has an object to
            // fill. A previous instance, if any, is discarded.
            poTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
            poTnlKeyList.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
            poTnlPolicy = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 12 ) ) )
        {
            poTnlSlctPcyList = new QAsnIntList();
            dec.setNextImplicit( Decoder.buildTag( 2, 12 ) );
            poTnlSlctPcyList.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 13 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 13 ) );
            poPwTemplate = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 14 ) ) )
        {
            // Same pattern for nested structures: a fresh instance, then the tag, then its own
            // deserialize.
            poPwQos = new QAsnPWQos();
            dec.setNextImplicit( Decoder.buildTag( 2, 14 ) );
            poPwQos.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 15 ) ) )
        {
            poAtmCosMap = new QAsnPWQosPolicy();
            dec.setNextImplicit( Decoder.buildTag( 2, 15 ) );
            poAtmCosMap.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 16 ) ) )
        {
            // Preset to 0 and overwritten only when the decoder returns a non-null BigInteger, so
            // a null result leaves 0. intValue keeps only the low 32 bits: a decoded 4294967301
            // (2^32 + 5) becomes 5.
            poIRequestVlan = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 16 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIRequestVlan = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 17 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 17 ) );
            poStrPwName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 18 ) ) )
        {
            // Same preset-then-narrow pattern as poIRequestVlan, under tag 18.
            poIMaxMaclimitValue = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 18 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIMaxMaclimitValue = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 19 ) ) )
        {
            // Tag 19. Values outside the int range are truncated by intValue just as for tag 16.
            poIRateValue = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 19 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIRateValue = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 20 ) ) )
        {
            poIAction = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 20 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIAction = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 21 ) ) )
        {
            // The tunnel selection is rebuilt as a new object, then decoded under tag 21.
            poTunnelSelection = new QAsnTunnelSelection();
            dec.setNextImplicit( Decoder.buildTag( 2, 21 ) );
            poTunnelSelection.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 22 ) ) )
        {
            // Tags 22 to 34 repeat the Integer pattern: default 0, then the decoded value narrowed
            // with intValue.
            poIAdminStatus = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 22 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIAdminStatus = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 23 ) ) )
        {
            poIDeployStatus = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 23 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIDeployStatus = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 24 ) ) )
        {
            poIRunStatus = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 24 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIRunStatus = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 25 ) ) )
        {
            poTPID = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 25 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poTPID = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 26 ) ) )
        {
            poIgnoreState = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 26 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poIgnoreState = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 27 ) ) )
        {
            poOperBit = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 27 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poOperBit = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 28 ) ) )
        {
            poRTP = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 28 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poRTP = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 29 ) ) )
        {
            poJitter = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 29 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poJitter = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 30 ) ) )
        {
            poLatency = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 30 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poLatency = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 31 ) ) )
        {
            poClkMode = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 31 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poClkMode = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 32 ) ) )
        {
            poEmulPara = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 32 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poEmulPara = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 33 ) ) )
        {
            poTDMEncapNumbe = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 33 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poTDMEncapNumbe = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 34 ) ) )
        {
            poLevel = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 34 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poLevel = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 35 ) ) )
        {
            // The name/value list is decoded into a fresh QAsnNVSList under tag 35.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2, 35 ) );
            poExAttrList.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 36 ) ) )
        {
            // Tag 36 follows the same Integer pattern.
            poOamType = new Integer((int)0);
            dec.setNextImplicit( Decoder.buildTag( 2, 36 ) );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
               poOamType = bi.intValue();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 37 ) ) )
        {
            poPwOamAttr = new QAsnPwOamAttr();
            dec.setNextImplicit( Decoder.buildTag( 2, 37 ) );
            poPwOamAttr.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 38 ) ) )
        {
            // Tag 38 is the last optional element probed, matching the last one written by
            // serialize.
            poTPOamAttr = new QAsnTPOamMegCfg();
            dec.setNextImplicit( Decoder.buildTag( 2, 38 ) );
            poTPOamAttr.deserialize(dec);
        }
        // Closes the sequence, using the number that deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }
    /**
     * Renders the record as "{ -- SEQUENCE --", then one "name = value" line per present field
     * indented by indent + 2 spaces, then a closing brace indented by indent. For example, with
     * indent 0 each field line starts with two spaces and the brace sits at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        // The opening line gets no leading spaces, because the caller has already placed the
        // cursor. This method does the same when it prints a nested value right after "name = ".
        os.println("{ -- SEQUENCE --" );
        // Each field line starts with indent + 2 spaces, one level deeper than the braces.
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("pwkey = " );
        // Nested values get indent + 2, so their own field lines land two spaces deeper than this
        // record's.
        pwkey.print(os,indent + 2);
        os.println(',');
        if( poVrID != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poVrID = " );
            os.print(poVrID.toString());
            os.println(',');
        }
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("pwID = " );
        // The mandatory fields are printed without a null check, so a null value here throws
        // NullPointerException.
        os.print(pwID.toString());
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("sigType = " );
        os.print(sigType.toString());
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("pwType = " );
        os.print(pwType.toString());
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("inLabel = " );
        os.print(inLabel.toString());
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("outLabel = " );
        os.print(outLabel.toString());
        os.println(',');
        if( poPeerIP != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPeerIP = " );
            // Byte arrays are formatted through FStruFormat.convertToString instead of being
            // printed as Java array references.
            os.print(FStruFormat.convertToString(poPeerIP));
            os.println(',');
        }
        if( poCastType != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poCastType = " );
            os.print(poCastType.toString());
            os.println(',');
        }
        if( poIsPrimary != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIsPrimary = " );
            os.print(poIsPrimary.toString());
            os.println(',');
        }
        if( poPwCtrlWord != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwCtrlWord = " );
            os.print(poPwCtrlWord.toString());
            os.println(',');
        }
        if( poPwChannelType != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwChannelType = " );
            os.print(poPwChannelType.toString());
            os.println(',');
        }
        if( poPwVccv != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwVccv = " );
            os.print(poPwVccv.toString());
            os.println(',');
        }
        if( poDirection != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poDirection = " );
            os.print(poDirection.toString());
            os.println(',');
        }
        if( poPipeType != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPipeType = " );
            os.print(poPipeType.toString());
            os.println(',');
        }
        if( poVcGroupID != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poVcGroupID = " );
            os.print(poVcGroupID.toString());
            os.println(',');
        }
        if( poTnlKeyList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTnlKeyList = " );
            // Lists print themselves at the deeper indent, and the trailing comma is added after
            // their closing brace.
            poTnlKeyList.print(os,indent + 2);
            os.println(',');
        }
        if( poTnlPolicy != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTnlPolicy = " );
            os.print(FStruFormat.convertToString(poTnlPolicy));
            os.println(',');
        }
        if( poTnlSlctPcyList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTnlSlctPcyList = " );
            poTnlSlctPcyList.print(os,indent + 2);
            os.println(',');
        }
        if( poPwTemplate != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwTemplate = " );
            os.print(FStruFormat.convertToString(poPwTemplate));
            os.println(',');
        }
        if( poPwQos != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwQos = " );
            poPwQos.print(os,indent + 2);
            os.println(',');
        }
        if( poAtmCosMap != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poAtmCosMap = " );
            poAtmCosMap.print(os,indent + 2);
            os.println(',');
        }
        if( poIRequestVlan != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIRequestVlan = " );
            os.print(poIRequestVlan.toString());
            os.println(',');
        }
        if( poStrPwName != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poStrPwName = " );
            os.print(FStruFormat.convertToString(poStrPwName));
            os.println(',');
        }
        if( poIMaxMaclimitValue != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIMaxMaclimitValue = " );
            os.print(poIMaxMaclimitValue.toString());
            os.println(',');
        }
        if( poIRateValue != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIRateValue = " );
            os.print(poIRateValue.toString());
            os.println(',');
        }
        if( poIAction != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIAction = " );
            os.print(poIAction.toString());
            os.println(',');
        }
        if( poTunnelSelection != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTunnelSelection = " );
            poTunnelSelection.print(os,indent + 2);
            os.println(',');
        }
        if( poIAdminStatus != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIAdminStatus = " );
            os.print(poIAdminStatus.toString());
            os.println(',');
        }
        if( poIDeployStatus != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIDeployStatus = " );
            os.print(poIDeployStatus.toString());
            os.println(',');
        }
        if( poIRunStatus != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIRunStatus = " );
            os.print(poIRunStatus.toString());
            os.println(',');
        }
        if( poTPID != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTPID = " );
            os.print(poTPID.toString());
            os.println(',');
        }
        if( poIgnoreState != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poIgnoreState = " );
            os.print(poIgnoreState.toString());
            os.println(',');
        }
        if( poOperBit != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poOperBit = " );
            os.print(poOperBit.toString());
            os.println(',');
        }
        if( poRTP != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poRTP = " );
            os.print(poRTP.toString());
            os.println(',');
        }
        if( poJitter != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poJitter = " );
            os.print(poJitter.toString());
            os.println(',');
        }
        if( poLatency != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poLatency = " );
            os.print(poLatency.toString());
            os.println(',');
        }
        if( poClkMode != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poClkMode = " );
            os.print(poClkMode.toString());
            os.println(',');
        }
        if( poEmulPara != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poEmulPara = " );
            os.print(poEmulPara.toString());
            os.println(',');
        }
        if( poTDMEncapNumbe != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTDMEncapNumbe = " );
            os.print(poTDMEncapNumbe.toString());
            os.println(',');
        }
        if( poLevel != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poLevel = " );
            os.print(poLevel.toString());
            os.println(',');
        }
        if( poExAttrList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poExAttrList = " );
            poExAttrList.print(os,indent + 2);
            os.println(',');
        }
        if( poOamType != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poOamType = " );
            os.print(poOamType.toString());
            os.println(',');
        }
        if( poPwOamAttr != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poPwOamAttr = " );
            poPwOamAttr.print(os,indent + 2);
            os.println(',');
        }
        if( poTPOamAttr != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poTPOamAttr = " );
            poTPOamAttr.print(os,indent + 2);
            // Only this last field ends its line without a comma. When poTPOamAttr is null, the
            // last printed line keeps its trailing comma.
            os.println();
        }
        // The closing brace is printed with no newline after it, so a caller can append ","
        // directly, as this method does for nested values.
        for( int ii = 0; ii < indent; ii++ )
            os.print(' ');
        os.print('}');
    }
    /**
     * Top-level form of print, starting at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }
    /**
     * Builds the same text as print(os) into an in-memory buffer and returns it as a String.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes everything written into the buffer before it is read.
        ps.close();
        // The buffered bytes are decoded with the platform's default charset.
        return baos.toString();
    }
}
