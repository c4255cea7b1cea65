/*
 * Holds one pseudowire switch record as public fields and converts it to and from a tagged
 * sequence through the fstru Encoder and Decoder, plus a readable text dump. The default
 * constructor gives mandatory scalars -1 and mandatory nested members fresh empty objects, while
 * every po-prefixed member starts null, meaning absent. serialize writes the three keys, the
 * optional poVrID, the other mandatory members and then each non-null optional member under its
 * own tag, numbered 1 to 24. deserialize reads the same order and fills an optional member only
 * when the decoder reports its tag present. print renders the same members as an indented block,
 * and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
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
 * Implements FStruct, so an enclosing structure can nest it by calling serialize, deserialize and
 * print on it in turn, just as this class does with its own nested members; all fields are public
 * and are read and written directly by callers.
 */
public class QAsnPwSwitchInfo implements FStruct
{
    /**
     * The three keys are mandatory and are always encoded first, in this order, so the decoder
     * reads them before it checks for the optional poVrID tag.
     */
    public QAsnUniResID switchKey;
    public QAsnUniResID leftPwKey;
    public QAsnUniResID rightPwKey;
    /**
     * Optional, with tag (2,0); it is the only optional member encoded among the mandatory ones,
     * right after rightPwKey, not at the end with the rest.
     */
    public Integer poVrID;
    /**
     * Mandatory int members are always encoded, even when still at the -1 set by the default
     * constructor, so -1 goes on the wire as a real value.
     */
    public int pwType;
    public int pwMode;
    public int switchID;
    public int leftPwIfID;
    public int leftTrstLbl;
    public int leftRcvLbl;
    /**
     * Octet-string members have no default, so they stay null until assigned or decoded; the copy
     * constructor reads .length on all three of leftPeerIP, rightPeerIP and pwSwitchName and so
     * needs each one non-null.
     */
    public byte[] leftPeerIP;
    public int rightPwIfID;
    public int rightTrstLbl;
    public int rightRcvLbl;
    public byte[] rightPeerIP;
    public byte[] pwSwitchName;
    public int leftSignalType;
    /**
     * Mandatory lists are created empty by the default constructor and decoded in place by
     * deserialize, so the same list objects are kept across calls.
     */
    public QAsnUniResIDList leftTnlKeyList;
    public QAsnTinyIntList leftTnlSlctPcyList;
    public int leftEncapType;
    public int rightSignalType;
    public QAsnUniResIDList rightTnlKeyList;
    public QAsnTinyIntList rightTnlSlctPcyList;
    public int rightEncapType;
    public int castType;
    public int direction;
    public int location;
    public int controlWord;
    public int mtu;
    public int channelType;
    public int vccv;
    /**
     * Mandatory nested status, encoded after vccv and before every optional member from tag (2,1)
     * on.
     */
    public QAsnPwSwitchStatusInfo pwStatus;
    /**
     * From here on, every member is optional: null means absent, it is skipped by serialize and
     * print, and it has a fixed tag from (2,1) for poAesPwAttr to (2,24) for poRightHardPipeType
     * in declaration order.
     */
    public QAsnPwAesAttr poAesPwAttr;
    public QAsnPwCesAttr poCesPwAttr;
    public QAsnPwEesAttr poEesPwAttr;
    public QAsnPWQos poLeftQosInfo;
    public QAsnPWQos poRightQosInfo;
    public QAsnErrInfo poResult;
    public QAsnErrInfo poLeftResult;
    public QAsnErrInfo poRightResult;
    /**
     * Boxed Integer rather than int so that null can mark the member absent; the same holds for
     * poVrID, poCWTransparent, poCespohen, poBitErrorStatus and the two hard-pipe members.
     */
    public Integer poOperBit;
    public QAsnUniResID poLeftAdminPwKey;
    public QAsnUniResID poRightAdminPwKey;
    public QAsnUniResIDList poEgrLeftTnlKeyList;
    public QAsnUniResIDList poEgrRightTnlKeyList;
    /**
     * The byte-array policy members (tags 14 and 15) sit beside the QAsnTnlPolicy members (tags 18
     * and 19); each of the four is encoded on its own when non-null, so both forms can be present
     * at once.
     */
    public byte[] poLeftTnlPolicy;
    public byte[] poRightTnlPolicy;
    public Integer poCWTransparent;
    public QAsnTPOamMegCfg poTPOam;
    public QAsnTnlPolicy poLeftTnlPolicyObj;
    public QAsnTnlPolicy poRightTnlPolicyObj;
    public Integer poCespohen;
    public QAsnNVSList poAttrNVSList;
    public Integer poBitErrorStatus;
    public Integer poLeftHardPipeType;
    public Integer poRightHardPipeType;

    /**
     * Builds an empty record ready for deserialize, which decodes into the nested objects created
     * here rather than replacing them.
     */
    public QAsnPwSwitchInfo()
    {
        // The mandatory nested members must be non-null because serialize, deserialize and print
        // call methods on them without a null check.
        switchKey = new QAsnUniResID();
        leftPwKey = new QAsnUniResID();
        rightPwKey = new QAsnUniResID();
        // Starting each optional member at null makes serialize skip it until a caller assigns a
        // value.
        poVrID= null;
        // -1 is only the starting value; deserialize overwrites it when the decoder returns a
        // number and leaves it at -1 when the decoder returns null.
        pwType = -1;
        pwMode = -1;
        switchID = -1;
        leftPwIfID = -1;
        leftTrstLbl = -1;
        leftRcvLbl = -1;
        rightPwIfID = -1;
        rightTrstLbl = -1;
        rightRcvLbl = -1;
        leftSignalType = -1;
        leftTnlKeyList = new QAsnUniResIDList();
        leftTnlSlctPcyList = new QAsnTinyIntList();
        leftEncapType = -1;
        rightSignalType = -1;
        rightTnlKeyList = new QAsnUniResIDList();
        rightTnlSlctPcyList = new QAsnTinyIntList();
        rightEncapType = -1;
        castType = -1;
        direction = -1;
        location = -1;
        controlWord = -1;
        mtu = -1;
        channelType = -1;
        vccv = -1;
        // pwStatus is the one mandatory nested object of its own type and, like the keys, gets an
        // empty instance here.
        pwStatus = new QAsnPwSwitchStatusInfo();
        poAesPwAttr = null;
        poCesPwAttr = null;
        poEesPwAttr = null;
        poLeftQosInfo = null;
        poRightQosInfo = null;
        poResult = null;
        poLeftResult = null;
        poRightResult = null;
        poOperBit = null;
        poLeftAdminPwKey = null;
        poRightAdminPwKey = null;
        poEgrLeftTnlKeyList = null;
        poEgrRightTnlKeyList = null;
        poLeftTnlPolicy = null;
        poRightTnlPolicy = null;
        poCWTransparent = null;
        poTPOam = null;
        poLeftTnlPolicyObj = null;
        poRightTnlPolicyObj = null;
        poCespohen = null;
        poAttrNVSList = null;
        poBitErrorStatus = null;
        poLeftHardPipeType = null;
        poRightHardPipeType = null;
    }

    /**
     * Copy constructor: mandatory members are rebuilt through each type's own copy constructor,
     * byte arrays are copied into new arrays, and optional members are copied only when non-null,
     * so a null in arg stays null here.
     */
    public QAsnPwSwitchInfo(QAsnPwSwitchInfo arg)
    {
        // arg's mandatory nested members must be non-null, since each is passed straight to a copy
        // constructor.
        switchKey = new QAsnUniResID(arg.switchKey);
        leftPwKey = new QAsnUniResID(arg.leftPwKey);
        rightPwKey = new QAsnUniResID(arg.rightPwKey);
        // The Integer is shared rather than rebuilt; Integer is immutable, so sharing it cannot
        // let a change to one record show in the other.
        if(arg.poVrID!=null)poVrID = arg.poVrID;
        pwType = arg.pwType;
        pwMode = arg.pwMode;
        switchID = arg.switchID;
        leftPwIfID = arg.leftPwIfID;
        leftTrstLbl = arg.leftTrstLbl;
        leftRcvLbl = arg.leftRcvLbl;
        // A new array of the same length is filled with System.arraycopy, so later writes to
        // arg.leftPeerIP do not reach this copy; the same pattern is used for rightPeerIP,
        // pwSwitchName and the two policy arrays.
        leftPeerIP = new byte[arg.leftPeerIP.length];
        System.arraycopy(arg.leftPeerIP, 0, leftPeerIP, 0, arg.leftPeerIP.length);
        rightPwIfID = arg.rightPwIfID;
        rightTrstLbl = arg.rightTrstLbl;
        rightRcvLbl = arg.rightRcvLbl;
        rightPeerIP = new byte[arg.rightPeerIP.length];
        System.arraycopy(arg.rightPeerIP, 0, rightPeerIP, 0, arg.rightPeerIP.length);
        pwSwitchName = new byte[arg.pwSwitchName.length];
        System.arraycopy(arg.pwSwitchName, 0, pwSwitchName, 0, arg.pwSwitchName.length);
        leftSignalType = arg.leftSignalType;
        // The lists are rebuilt through their copy constructors rather than by assigning the
        // reference, so this record does not hold the same list objects as arg.
        leftTnlKeyList = new QAsnUniResIDList(arg.leftTnlKeyList);
        leftTnlSlctPcyList = new QAsnTinyIntList(arg.leftTnlSlctPcyList);
        leftEncapType = arg.leftEncapType;
        rightSignalType = arg.rightSignalType;
        rightTnlKeyList = new QAsnUniResIDList(arg.rightTnlKeyList);
        rightTnlSlctPcyList = new QAsnTinyIntList(arg.rightTnlSlctPcyList);
        rightEncapType = arg.rightEncapType;
        castType = arg.castType;
        direction = arg.direction;
        location = arg.location;
        controlWord = arg.controlWord;
        mtu = arg.mtu;
        channelType = arg.channelType;
        vccv = arg.vccv;
        // pwStatus is copied through its copy constructor even though the default constructor also
        // creates one, so it is never shared with arg.
        pwStatus = new QAsnPwSwitchStatusInfo(arg.pwStatus);
        // Each optional nested member is copied only when present, using the copy constructor of
        // its own type; when absent it keeps the null it got from Java's field defaults.
        if(arg.poAesPwAttr!=null)poAesPwAttr = new QAsnPwAesAttr(arg.poAesPwAttr);
        if(arg.poCesPwAttr!=null)poCesPwAttr = new QAsnPwCesAttr(arg.poCesPwAttr);
        if(arg.poEesPwAttr!=null)poEesPwAttr = new QAsnPwEesAttr(arg.poEesPwAttr);
        if(arg.poLeftQosInfo!=null)poLeftQosInfo = new QAsnPWQos(arg.poLeftQosInfo);
        if(arg.poRightQosInfo!=null)poRightQosInfo = new QAsnPWQos(arg.poRightQosInfo);
        if(arg.poResult!=null)poResult = new QAsnErrInfo(arg.poResult);
        if(arg.poLeftResult!=null)poLeftResult = new QAsnErrInfo(arg.poLeftResult);
        if(arg.poRightResult!=null)poRightResult = new QAsnErrInfo(arg.poRightResult);
        if(arg.poOperBit!=null)poOperBit = arg.poOperBit;
        if(arg.poLeftAdminPwKey!=null)poLeftAdminPwKey = new QAsnUniResID(arg.poLeftAdminPwKey);
        if(arg.poRightAdminPwKey!=null)poRightAdminPwKey = new QAsnUniResID(arg.poRightAdminPwKey);
        if(arg.poEgrLeftTnlKeyList!=null)poEgrLeftTnlKeyList = new QAsnUniResIDList(arg.poEgrLeftTnlKeyList);
        if(arg.poEgrRightTnlKeyList!=null)poEgrRightTnlKeyList = new QAsnUniResIDList(arg.poEgrRightTnlKeyList);
        // Optional byte arrays get the same length-then-arraycopy copy as the mandatory ones,
        // guarded by the null check.
        if(arg.poLeftTnlPolicy!=null)
        {
            poLeftTnlPolicy = new byte[arg.poLeftTnlPolicy.length];
            System.arraycopy(arg.poLeftTnlPolicy, 0, poLeftTnlPolicy, 0, arg.poLeftTnlPolicy.length);
        }
        if(arg.poRightTnlPolicy!=null)
        {
            poRightTnlPolicy = new byte[arg.poRightTnlPolicy.length];
            System.arraycopy(arg.poRightTnlPolicy, 0, poRightTnlPolicy, 0, arg.poRightTnlPolicy.length);
        }
        // Like poVrID, the remaining optional Integers are shared by reference, which is fine
        // because Integer is immutable.
        if(arg.poCWTransparent!=null)poCWTransparent = arg.poCWTransparent;
        if(arg.poTPOam!=null)poTPOam = new QAsnTPOamMegCfg(arg.poTPOam);
        if(arg.poLeftTnlPolicyObj!=null)poLeftTnlPolicyObj = new QAsnTnlPolicy(arg.poLeftTnlPolicyObj);
        if(arg.poRightTnlPolicyObj!=null)poRightTnlPolicyObj = new QAsnTnlPolicy(arg.poRightTnlPolicyObj);
        if(arg.poCespohen!=null)poCespohen = arg.poCespohen;
        if(arg.poAttrNVSList!=null)poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        if(arg.poBitErrorStatus!=null)poBitErrorStatus = arg.poBitErrorStatus;
        if(arg.poLeftHardPipeType!=null)poLeftHardPipeType = arg.poLeftHardPipeType;
        if(arg.poRightHardPipeType!=null)poRightHardPipeType = arg.poRightHardPipeType;
    }

    /**
     * Writes the members in the fixed order that deserialize reads them back; inserting, removing
     * or reordering a line here needs the same change in deserialize, or every later member is
     * read into the wrong field.
     */
    public void serialize( Encoder par_enc ) throws FStruException
    {
        // Opens the enclosing sequence and keeps its handle, which finishedBy at the end needs to
        // close the same sequence.
        int seq_nr = par_enc.serializeSequence();
        // Nested members write themselves into the same encoder, so their output lands inside this
        // sequence.
        switchKey.serialize( par_enc );
        leftPwKey.serialize( par_enc );
        rightPwKey.serialize( par_enc );
        // An absent poVrID writes nothing at all; the decoder later tells presence by looking for
        // tag (2,0) at this point in the stream.
        if(poVrID!=null)
        {
            // setNextImplicit is called with the member's tag just before the value is written,
            // and deserialize passes the same tag to isNextOptional and setNextImplicit before
            // reading it; the two tag numbers must stay equal.
            par_enc.setNextImplicit( Encoder.buildTag(2,0) );
            par_enc.serializeInteger( BigInteger.valueOf(poVrID) );
        }
        // Each int goes through BigInteger.valueOf, so negative values such as the default -1 are
        // encoded as signed integers with no range check.
        par_enc.serializeInteger( BigInteger.valueOf(pwType) );
        par_enc.serializeInteger( BigInteger.valueOf(pwMode) );
        par_enc.serializeInteger( BigInteger.valueOf(switchID) );
        par_enc.serializeInteger( BigInteger.valueOf(leftPwIfID) );
        par_enc.serializeInteger( BigInteger.valueOf(leftTrstLbl) );
        par_enc.serializeInteger( BigInteger.valueOf(leftRcvLbl) );
        // Mandatory octet strings are passed as they stand, with no null check and no tag; the
        // byte arrays are left null by the default constructor.
        par_enc.serializeOctetString(leftPeerIP);
        par_enc.serializeInteger( BigInteger.valueOf(rightPwIfID) );
        par_enc.serializeInteger( BigInteger.valueOf(rightTrstLbl) );
        par_enc.serializeInteger( BigInteger.valueOf(rightRcvLbl) );
        par_enc.serializeOctetString(rightPeerIP);
        par_enc.serializeOctetString(pwSwitchName);
        par_enc.serializeInteger( BigInteger.valueOf(leftSignalType) );
        // The left tunnel key list and its select-policy list are written as a pair after
        // leftSignalType; the right side repeats the same four-member pattern.
        leftTnlKeyList.serialize( par_enc );
        leftTnlSlctPcyList.serialize( par_enc );
        par_enc.serializeInteger( BigInteger.valueOf(leftEncapType) );
        par_enc.serializeInteger( BigInteger.valueOf(rightSignalType) );
        rightTnlKeyList.serialize( par_enc );
        rightTnlSlctPcyList.serialize( par_enc );
        par_enc.serializeInteger( BigInteger.valueOf(rightEncapType) );
        par_enc.serializeInteger( BigInteger.valueOf(castType) );
        par_enc.serializeInteger( BigInteger.valueOf(direction) );
        par_enc.serializeInteger( BigInteger.valueOf(location) );
        par_enc.serializeInteger( BigInteger.valueOf(controlWord) );
        par_enc.serializeInteger( BigInteger.valueOf(mtu) );
        par_enc.serializeInteger( BigInteger.valueOf(channelType) );
        par_enc.serializeInteger( BigInteger.valueOf(vccv) );
        // pwStatus is the last mandatory member; every member after it is optional and tagged.
        pwStatus.serialize( par_enc );
        // Each optional block follows the same two steps, tag then value, and the tags rise from
        // (2,1) to (2,24) in declaration order, matching the order in which deserialize probes for
        // them.
        if(poAesPwAttr!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,1) );
            poAesPwAttr.serialize( par_enc );
        }
        if(poCesPwAttr!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,2) );
            poCesPwAttr.serialize( par_enc );
        }
        if(poEesPwAttr!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,3) );
            poEesPwAttr.serialize( par_enc );
        }
        if(poLeftQosInfo!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,4) );
            poLeftQosInfo.serialize( par_enc );
        }
        if(poRightQosInfo!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,5) );
            poRightQosInfo.serialize( par_enc );
        }
        if(poResult!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,6) );
            poResult.serialize( par_enc );
        }
        if(poLeftResult!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,7) );
            poLeftResult.serialize( par_enc );
        }
        if(poRightResult!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,8) );
            poRightResult.serialize( par_enc );
        }
        // Optional Integers are unboxed by BigInteger.valueOf, which is safe only inside the null
        // check.
        if(poOperBit!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,9) );
            par_enc.serializeInteger( BigInteger.valueOf(poOperBit) );
        }
        if(poLeftAdminPwKey!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,10) );
            poLeftAdminPwKey.serialize( par_enc );
        }
        if(poRightAdminPwKey!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,11) );
            poRightAdminPwKey.serialize( par_enc );
        }
        if(poEgrLeftTnlKeyList!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,12) );
            poEgrLeftTnlKeyList.serialize( par_enc );
        }
        if(poEgrRightTnlKeyList!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,13) );
            poEgrRightTnlKeyList.serialize( par_enc );
        }
        // The tunnel policy arrays are written as octet strings under tags (2,14) and (2,15), not
        // through a nested serialize call.
        if(poLeftTnlPolicy!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,14) );
            par_enc.serializeOctetString(poLeftTnlPolicy);
        }
        if(poRightTnlPolicy!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,15) );
            par_enc.serializeOctetString(poRightTnlPolicy);
        }
        if(poCWTransparent!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,16) );
            par_enc.serializeInteger( BigInteger.valueOf(poCWTransparent) );
        }
        if(poTPOam!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,17) );
            poTPOam.serialize( par_enc );
        }
        if(poLeftTnlPolicyObj!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,18) );
            poLeftTnlPolicyObj.serialize( par_enc );
        }
        if(poRightTnlPolicyObj!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,19) );
            poRightTnlPolicyObj.serialize( par_enc );
        }
        if(poCespohen!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,20) );
            par_enc.serializeInteger( BigInteger.valueOf(poCespohen) );
        }
        if(poAttrNVSList!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,21) );
            poAttrNVSList.serialize( par_enc );
        }
        if(poBitErrorStatus!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,22) );
            par_enc.serializeInteger( BigInteger.valueOf(poBitErrorStatus) );
        }
        if(poLeftHardPipeType!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,23) );
            par_enc.serializeInteger( BigInteger.valueOf(poLeftHardPipeType) );
        }
        // Last optional member; its tag (2,24) is the highest, and deserialize probes it last.
        if(poRightHardPipeType!=null)
        {
            par_enc.setNextImplicit( Encoder.buildTag(2,24) );
            par_enc.serializeInteger( BigInteger.valueOf(poRightHardPipeType) );
        }

        // Closes the sequence opened at the start using the handle it returned.
        par_enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder par_dec ) throws FStruException
    {
        // The sequence handle must reach finishedBy, as in serialize.
        int seq_nr = par_dec.deserializeSequence();
        // Decodes into the existing switchKey object instead of making a new one, so the record
        // must come from a constructor that created it.
        switchKey.deserialize( par_dec );
        leftPwKey.deserialize( par_dec );
        rightPwKey.deserialize( par_dec );
        // isNextOptional returns true when the tagged member is missing, so the negated test
        // enters the block only when tag (2,0) is present.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,0)) )
        {
            // The field is first set to 0 so that a present tag whose integer decodes as null
            // still leaves a non-null value of 0.
            poVrID = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,0) );
            BigInteger bi = par_dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so an encoded value of 4294967301 (2^32 + 5)
            // ends up as 5.
            if( null != bi )
            {
                poVrID = bi.intValue();
            }
        }
        // Mandatory integers are read with no tag check; a null result leaves the field unchanged,
        // at -1 for a fresh record or the previous value for a reused one.
        BigInteger bi = par_dec.deserializeInteger();
        if( null != bi )
        {
            pwType = bi.intValue();
        }
        BigInteger bi1 = par_dec.deserializeInteger();
        if( null != bi1 )
        {
            pwMode = bi1.intValue();
        }
        BigInteger bi2 = par_dec.deserializeInteger();
        if( null != bi2 )
        {
            switchID = bi2.intValue();
        }
        BigInteger bi3 = par_dec.deserializeInteger();
        if( null != bi3 )
        {
            leftPwIfID = bi3.intValue();
        }
        BigInteger bi4 = par_dec.deserializeInteger();
        if( null != bi4 )
        {
            leftTrstLbl = bi4.intValue();
        }
        BigInteger bi5 = par_dec.deserializeInteger();
        if( null != bi5 )
        {
            leftRcvLbl = bi5.intValue();
        }
        // Octet strings are assigned straight from the decoder, so whatever it returns, null
        // included, replaces the field.
        leftPeerIP = par_dec.deserializeOctetString();
        BigInteger bi6 = par_dec.deserializeInteger();
        if( null != bi6 )
        {
            rightPwIfID = bi6.intValue();
        }
        BigInteger bi7 = par_dec.deserializeInteger();
        if( null != bi7 )
        {
            rightTrstLbl = bi7.intValue();
        }
        BigInteger bi8 = par_dec.deserializeInteger();
        if( null != bi8 )
        {
            rightRcvLbl = bi8.intValue();
        }
        rightPeerIP = par_dec.deserializeOctetString();
        pwSwitchName = par_dec.deserializeOctetString();
        BigInteger bi9 = par_dec.deserializeInteger();
        if( null != bi9 )
        {
            leftSignalType = bi9.intValue();
        }
        // The list order here must match serialize: key list, then select-policy list, each
        // decoded into the existing object.
        leftTnlKeyList.deserialize( par_dec );
        leftTnlSlctPcyList.deserialize( par_dec );
        BigInteger bi10 = par_dec.deserializeInteger();
        if( null != bi10 )
        {
            leftEncapType = bi10.intValue();
        }
        BigInteger bi11 = par_dec.deserializeInteger();
        if( null != bi11 )
        {
            rightSignalType = bi11.intValue();
        }
        rightTnlKeyList.deserialize( par_dec );
        rightTnlSlctPcyList.deserialize( par_dec );
        BigInteger bi12 = par_dec.deserializeInteger();
        if( null != bi12 )
        {
            rightEncapType = bi12.intValue();
        }
        BigInteger bi13 = par_dec.deserializeInteger();
        if( null != bi13 )
        {
            castType = bi13.intValue();
        }
        BigInteger bi14 = par_dec.deserializeInteger();
        if( null != bi14 )
        {
            direction = bi14.intValue();
        }
        BigInteger bi15 = par_dec.deserializeInteger();
        if( null != bi15 )
        {
            location = bi15.intValue();
        }
        BigInteger bi16 = par_dec.deserializeInteger();
        if( null != bi16 )
        {
            controlWord = bi16.intValue();
        }
        BigInteger bi17 = par_dec.deserializeInteger();
        if( null != bi17 )
        {
            mtu = bi17.intValue();
        }
        BigInteger bi18 = par_dec.deserializeInteger();
        if( null != bi18 )
        {
            channelType = bi18.intValue();
        }
        BigInteger bi19 = par_dec.deserializeInteger();
        if( null != bi19 )
        {
            vccv = bi19.intValue();
        }
        // After pwStatus the decoder moves on to optional members and tests their tags in rising
        // order from (2,1).
        pwStatus.deserialize( par_dec );
        // A present tag leads to a fresh object, setNextImplicit with the same tag, then the
        // nested deserialize; a missing tag leaves the field as it was.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,1)) )
        {
            poAesPwAttr = new QAsnPwAesAttr();
            par_dec.setNextImplicit( Decoder.buildTag(2,1) );
            poAesPwAttr.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,2)) )
        {
            poCesPwAttr = new QAsnPwCesAttr();
            par_dec.setNextImplicit( Decoder.buildTag(2,2) );
            poCesPwAttr.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,3)) )
        {
            poEesPwAttr = new QAsnPwEesAttr();
            par_dec.setNextImplicit( Decoder.buildTag(2,3) );
            poEesPwAttr.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,4)) )
        {
            poLeftQosInfo = new QAsnPWQos();
            par_dec.setNextImplicit( Decoder.buildTag(2,4) );
            poLeftQosInfo.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,5)) )
        {
            poRightQosInfo = new QAsnPWQos();
            par_dec.setNextImplicit( Decoder.buildTag(2,5) );
            poRightQosInfo.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,6)) )
        {
            poResult = new QAsnErrInfo();
            par_dec.setNextImplicit( Decoder.buildTag(2,6) );
            poResult.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,7)) )
        {
            poLeftResult = new QAsnErrInfo();
            par_dec.setNextImplicit( Decoder.buildTag(2,7) );
            poLeftResult.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,8)) )
        {
            poRightResult = new QAsnErrInfo();
            par_dec.setNextImplicit( Decoder.buildTag(2,8) );
            poRightResult.deserialize( par_dec );
        }
        // Same zero-then-overwrite pattern as poVrID: when the tag is present but the integer
        // decodes as null, poOperBit ends up 0, not null.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,9)) )
        {
            poOperBit = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,9) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poOperBit = bi20.intValue();
            }
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,10)) )
        {
            poLeftAdminPwKey = new QAsnUniResID();
            par_dec.setNextImplicit( Decoder.buildTag(2,10) );
            poLeftAdminPwKey.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,11)) )
        {
            poRightAdminPwKey = new QAsnUniResID();
            par_dec.setNextImplicit( Decoder.buildTag(2,11) );
            poRightAdminPwKey.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,12)) )
        {
            poEgrLeftTnlKeyList = new QAsnUniResIDList();
            par_dec.setNextImplicit( Decoder.buildTag(2,12) );
            poEgrLeftTnlKeyList.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,13)) )
        {
            poEgrRightTnlKeyList = new QAsnUniResIDList();
            par_dec.setNextImplicit( Decoder.buildTag(2,13) );
            poEgrRightTnlKeyList.deserialize( par_dec );
        }
        // Optional octet strings skip the zero-default step; when the tag is present, the field
        // takes the decoder's result directly.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,14)) )
        {
            par_dec.setNextImplicit( Decoder.buildTag(2,14) );
            poLeftTnlPolicy = par_dec.deserializeOctetString();
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,15)) )
        {
            par_dec.setNextImplicit( Decoder.buildTag(2,15) );
            poRightTnlPolicy = par_dec.deserializeOctetString();
        }
        // The local name bi20 is reused in each optional-integer block; each one lives only inside
        // its own if block, so they do not clash.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,16)) )
        {
            poCWTransparent = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,16) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poCWTransparent = bi20.intValue();
            }
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,17)) )
        {
            poTPOam = new QAsnTPOamMegCfg();
            par_dec.setNextImplicit( Decoder.buildTag(2,17) );
            poTPOam.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,18)) )
        {
            poLeftTnlPolicyObj = new QAsnTnlPolicy();
            par_dec.setNextImplicit( Decoder.buildTag(2,18) );
            poLeftTnlPolicyObj.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,19)) )
        {
            poRightTnlPolicyObj = new QAsnTnlPolicy();
            par_dec.setNextImplicit( Decoder.buildTag(2,19) );
            poRightTnlPolicyObj.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,20)) )
        {
            poCespohen = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,20) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poCespohen = bi20.intValue();
            }
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,21)) )
        {
            poAttrNVSList = new QAsnNVSList();
            par_dec.setNextImplicit( Decoder.buildTag(2,21) );
            poAttrNVSList.deserialize( par_dec );
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,22)) )
        {
            poBitErrorStatus = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,22) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poBitErrorStatus = bi20.intValue();
            }
        }
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,23)) )
        {
            poLeftHardPipeType = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,23) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poLeftHardPipeType = bi20.intValue();
            }
        }
        // Last tag probed; nothing else may follow it before finishedBy, or serialize and
        // deserialize would drift apart.
        if( ! par_dec.isNextOptional( Decoder.buildTag(2,24)) )
        {
            poRightHardPipeType = new Integer(0);
            par_dec.setNextImplicit( Decoder.buildTag(2,24) );
            BigInteger bi20 = par_dec.deserializeInteger();
            if( null != bi20 )
            {
                poRightHardPipeType = bi20.intValue();
            }
        }

        // Ends decoding of the sequence opened at the start.
        par_dec.finishedBy(seq_nr);
    }

    /**
     * Prints the record as a brace-delimited block: each member goes on its own line, indented
     * par_indent+2 spaces, as name = value followed by a comma, and nested members print
     * themselves at that deeper indent. With par_indent 0, members start at column 2 and the
     * closing brace at column 0; a nested member gets 4 and 2.
     */
    public void print( PrintStream par_os, int par_indent )
    {
        // The opening brace follows whatever the caller already printed on the current line, such
        // as "pwStatus = " in a parent, so no indent is written before it.
        par_os.println("{ -- SEQUENCE --");
        // This indent loop comes before every member line; it prints par_indent+2 spaces one at a
        // time.
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("switchKey = ");
        switchKey.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftPwKey = ");
        leftPwKey.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightPwKey = ");
        rightPwKey.print( par_os, par_indent+2 );
        par_os.println(',');
        // Optional members print only when non-null, so an absent member leaves no line at all,
        // which matches what serialize writes.
        if(poVrID!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poVrID = ");
            par_os.print( poVrID.toString() );
            par_os.println(',');
        }
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("pwType = ");
        par_os.print( pwType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("pwMode = ");
        par_os.print( pwMode );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("switchID = ");
        par_os.print( switchID );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftPwIfID = ");
        par_os.print( leftPwIfID );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftTrstLbl = ");
        par_os.print( leftTrstLbl );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftRcvLbl = ");
        par_os.print( leftRcvLbl );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftPeerIP = ");
        // Byte arrays are turned into text with FStruFormat.convertToString rather than printed as
        // Java array references.
        par_os.print(FStruFormat.convertToString(leftPeerIP) );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightPwIfID = ");
        par_os.print( rightPwIfID );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightTrstLbl = ");
        par_os.print( rightTrstLbl );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightRcvLbl = ");
        par_os.print( rightRcvLbl );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightPeerIP = ");
        par_os.print(FStruFormat.convertToString(rightPeerIP) );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("pwSwitchName = ");
        par_os.print(FStruFormat.convertToString(pwSwitchName) );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftSignalType = ");
        par_os.print( leftSignalType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftTnlKeyList = ");
        leftTnlKeyList.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftTnlSlctPcyList = ");
        leftTnlSlctPcyList.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("leftEncapType = ");
        par_os.print( leftEncapType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightSignalType = ");
        par_os.print( rightSignalType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightTnlKeyList = ");
        rightTnlKeyList.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightTnlSlctPcyList = ");
        rightTnlSlctPcyList.print( par_os, par_indent+2 );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("rightEncapType = ");
        par_os.print( rightEncapType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("castType = ");
        par_os.print( castType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("direction = ");
        par_os.print( direction );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("location = ");
        par_os.print( location );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("controlWord = ");
        par_os.print( controlWord );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("mtu = ");
        par_os.print( mtu );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("channelType = ");
        par_os.print( channelType );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("vccv = ");
        par_os.print( vccv );
        par_os.println(',');
        for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
        par_os.print("pwStatus = ");
        // Nested members get par_indent+2 as their base indent so that their inner lines and
        // closing brace sit one level deeper than this record's.
        pwStatus.print( par_os, par_indent+2 );
        par_os.println(',');
        if(poAesPwAttr!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poAesPwAttr = ");
            poAesPwAttr.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poCesPwAttr!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poCesPwAttr = ");
            poCesPwAttr.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poEesPwAttr!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poEesPwAttr = ");
            poEesPwAttr.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poLeftQosInfo!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftQosInfo = ");
            poLeftQosInfo.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poRightQosInfo!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightQosInfo = ");
            poRightQosInfo.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poResult!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poResult = ");
            poResult.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poLeftResult!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftResult = ");
            poLeftResult.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poRightResult!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightResult = ");
            poRightResult.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        // Optional Integers print through toString, which is reached only after the null check.
        if(poOperBit!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poOperBit = ");
            par_os.print( poOperBit.toString() );
            par_os.println(',');
        }
        if(poLeftAdminPwKey!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftAdminPwKey = ");
            poLeftAdminPwKey.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poRightAdminPwKey!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightAdminPwKey = ");
            poRightAdminPwKey.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poEgrLeftTnlKeyList!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poEgrLeftTnlKeyList = ");
            poEgrLeftTnlKeyList.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poEgrRightTnlKeyList!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poEgrRightTnlKeyList = ");
            poEgrRightTnlKeyList.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poLeftTnlPolicy!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftTnlPolicy = ");
            par_os.print(FStruFormat.convertToString(poLeftTnlPolicy) );
            par_os.println(',');
        }
        if(poRightTnlPolicy!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightTnlPolicy = ");
            par_os.print(FStruFormat.convertToString(poRightTnlPolicy) );
            par_os.println(',');
        }
        if(poCWTransparent!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poCWTransparent = ");
            par_os.print( poCWTransparent.toString() );
            par_os.println(',');
        }
        if(poTPOam!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poTPOam = ");
            poTPOam.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poLeftTnlPolicyObj!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftTnlPolicyObj = ");
            poLeftTnlPolicyObj.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poRightTnlPolicyObj!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightTnlPolicyObj = ");
            poRightTnlPolicyObj.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poCespohen!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poCespohen = ");
            par_os.print( poCespohen.toString() );
            par_os.println(',');
        }
        if(poAttrNVSList!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poAttrNVSList = ");
            poAttrNVSList.print( par_os, par_indent+2 );
            par_os.println(',');
        }
        if(poBitErrorStatus!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poBitErrorStatus = ");
            par_os.print( poBitErrorStatus.toString() );
            par_os.println(',');
        }
        if(poLeftHardPipeType!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poLeftHardPipeType = ");
            par_os.print( poLeftHardPipeType.toString() );
            par_os.println(',');
        }
        // The last optional member ends its line without a trailing comma; every other member line
        // keeps one.
        if(poRightHardPipeType!=null)
        {
            for( int ii=0; ii<par_indent+2; ii++ ) par_os.print(' ');
            par_os.print("poRightHardPipeType = ");
            par_os.print( poRightHardPipeType.toString() );
            // println with no argument only ends the line.
            par_os.println();
        }
        // The closing brace is indented by par_indent alone, one level less than the members, and
        // no newline follows it, so a parent can add its own comma on the same line.
        for( int ii=0; ii<par_indent; ii++ ) par_os.print(' ');
        par_os.print('}');
    }

    /**
     * Top-level form: indent 0.
     */
    public void print( PrintStream par_os )
    {
        print( par_os, 0 );
    }

    /**
     * Returns the same text that print writes, by sending it to an in-memory buffer instead of a
     * real stream.
     */
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        baos = new ByteArrayOutputStream();
        // The PrintStream wraps the buffer, so everything print writes builds up in baos.
        ps = new PrintStream( baos );
        print( ps );
        // Closing flushes the PrintStream into baos before the buffer is read.
        ps.close();
        // ByteArrayOutputStream.toString decodes the buffered bytes with the platform default
        // charset; the result ends with the closing brace and has no trailing newline.
        return baos.toString();
    }
}
