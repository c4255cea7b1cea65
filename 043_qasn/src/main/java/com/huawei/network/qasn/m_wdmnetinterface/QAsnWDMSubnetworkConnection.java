/*
 * Holds one record made of integers, octet strings and nested structures, and converts it to and
 * from the fstru encoding as a single sequence. It also has a copy constructor and an indented
 * text dump. Four members (sncID, activeState, srcTPList, snkTPList) are written untagged and must
 * always be present. The other twenty-nine are optional: each is written only when non-null and is
 * marked with an implicit tag built from class 2 and a number from 0 to 28, in declaration order.
 * deserialize reads members back in exactly the order serialize writes them and asks the decoder
 * about each optional tag in turn, so the two methods and their tag numbers must stay in step,
 * while print walks the same order to build the text that toString returns.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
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
 * Implements FStruct by supplying serialize, deserialize and print, and calls the same-named
 * methods on its nested members: the two TP index lists, the wave infos, the date-time value and
 * the name-value list.
 */
public class QAsnWDMSubnetworkConnection implements FStruct
{
    /**
     * Required member, written first as an untagged octet string. The default constructor leaves
     * it null, but the copy constructor and print read it directly, so it must be set before
     * either runs.
     */
    public byte[] sncID;

    /**
     * Required, untagged and second in the sequence. print calls toString on it, so it must be
     * non-null when printing.
     */
    public BigInteger activeState;

    /**
     * Required list, created when the object is built so that deserialize can fill this instance
     * in place. If it is set to null, serialize, deserialize and print all throw
     * NullPointerException.
     */
    public QAsnWDMTPIndexList srcTPList = new QAsnWDMTPIndexList();

    /**
     * Same rules as srcTPList. It is encoded right after it and is the last untagged member before
     * the optional ones.
     */
    public QAsnWDMTPIndexList snkTPList = new QAsnWDMTPIndexList();

    /**
     * First optional member, tag number 0. Null means absent, and the null initialisers on this
     * and the later fields mean a freshly built object encodes none of them.
     */
    public BigInteger direction = null;

    public byte[] userLable = null;

    public byte[] nativeName = null;

    public byte[] owner = null;

    public byte[] remark1 = null;

    public byte[] remark2 = null;

    public BigInteger sncCustomerID = null;

    public BigInteger sncType = null;

    public BigInteger sncLevel = null;

    public BigInteger clientLevel = null;

    public BigInteger staticProtectionLevel = null;

    public byte[] customer = null;

    public byte[] frequency = null;

    public BigInteger bindTimeslotNum = null;

    public BigInteger trailID = null;

    /**
     * Optional nested structure under tag 15. deserialize decodes it into a newly allocated
     * instance, so any earlier value is replaced rather than merged.
     */
    public QAsnWaveInfo positiveWaveInfo = null;

    public QAsnWaveInfo oppositeWaveInfo = null;

    public byte[] remarks = null;

    public BigInteger defineID = null;

    public byte[] attemperNO = null;

    public BigInteger maintenanceStatus = null;

    /**
     * Held as an Integer but carried as an integer through BigInteger. Decoding keeps only the low
     * 32 bits; see deserialize.
     */
    public Integer serviceMappingMode = null;

    public QAsnDateTimeType routeModifiedTime = null;

    public Integer isSOMLicenseEnable = null;

    public Integer ossMaintenanceStatus = null;

    public QAsnNVSList exAttribList = null;

    public byte[] poCreateUser = null;

    /**
     * Kept as a BigInteger like the other wide integers, so decoding it loses no range, unlike the
     * four Integer members.
     */
    public BigInteger poActivateTime = null;

    public Integer isSmartOptimizeEnable = null;

    /**
     * Leaves sncID and activeState null, so callers set both before serialize or print.
     */
    public QAsnWDMSubnetworkConnection()
    {
    }

    /**
     * Copies arg member by member. Byte arrays are duplicated with System.arraycopy, and nested
     * structures go through their own copy constructors. BigInteger and Integer references are
     * shared, which is harmless because both types are immutable. Optional members that are null
     * in arg stay null here because of their field initialisers.
     */
    public QAsnWDMSubnetworkConnection(QAsnWDMSubnetworkConnection arg)
    {
        // arg.sncID must be non-null: reading the length of a null array throws
        // NullPointerException before anything else is copied.
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);

        // BigInteger is immutable, so sharing the reference works the same as copying the value.
        this.activeState = arg.activeState;

        // Unlike the optional members, the two lists are copied without a null check, and the
        // copies replace the instances made by the field initialisers.
        this.srcTPList = new QAsnWDMTPIndexList(arg.srcTPList);

        this.snkTPList = new QAsnWDMTPIndexList(arg.snkTPList);

        // Each optional block below copies only when the source member is set. Skipping a block
        // leaves the initialiser's null, so an absent member stays absent in the copy.
        if (arg.direction != null)
        {
            this.direction = arg.direction;
        }
        if (arg.userLable != null)
        {
            this.userLable = new byte[arg.userLable.length];
            System.arraycopy(arg.userLable, 0, this.userLable, 0, arg.userLable.length);
        }
        if (arg.nativeName != null)
        {
            this.nativeName = new byte[arg.nativeName.length];
            System.arraycopy(arg.nativeName, 0, this.nativeName, 0, arg.nativeName.length);
        }
        if (arg.owner != null)
        {
            this.owner = new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        }
        if (arg.remark1 != null)
        {
            this.remark1 = new byte[arg.remark1.length];
            System.arraycopy(arg.remark1, 0, this.remark1, 0, arg.remark1.length);
        }
        if (arg.remark2 != null)
        {
            this.remark2 = new byte[arg.remark2.length];
            System.arraycopy(arg.remark2, 0, this.remark2, 0, arg.remark2.length);
        }
        if (arg.sncCustomerID != null)
        {
            this.sncCustomerID = arg.sncCustomerID;
        }
        if (arg.sncType != null)
        {
            this.sncType = arg.sncType;
        }
        if (arg.sncLevel != null)
        {
            this.sncLevel = arg.sncLevel;
        }
        if (arg.clientLevel != null)
        {
            this.clientLevel = arg.clientLevel;
        }
        if (arg.staticProtectionLevel != null)
        {
            this.staticProtectionLevel = arg.staticProtectionLevel;
        }
        if (arg.customer != null)
        {
            this.customer = new byte[arg.customer.length];
            System.arraycopy(arg.customer, 0, this.customer, 0, arg.customer.length);
        }
        if (arg.frequency != null)
        {
            this.frequency = new byte[arg.frequency.length];
            System.arraycopy(arg.frequency, 0, this.frequency, 0, arg.frequency.length);
        }
        if (arg.bindTimeslotNum != null)
        {
            this.bindTimeslotNum = arg.bindTimeslotNum;
        }
        if (arg.trailID != null)
        {
            this.trailID = arg.trailID;
        }
        // How deep this copy goes depends on the nested type's copy constructor.
        if (arg.positiveWaveInfo != null)
        {
            this.positiveWaveInfo = new QAsnWaveInfo(arg.positiveWaveInfo);
        }
        if (arg.oppositeWaveInfo != null)
        {
            this.oppositeWaveInfo = new QAsnWaveInfo(arg.oppositeWaveInfo);
        }
        if (arg.remarks != null)
        {
            this.remarks = new byte[arg.remarks.length];
            System.arraycopy(arg.remarks, 0, this.remarks, 0, arg.remarks.length);
        }
        if (arg.defineID != null)
        {
            this.defineID = arg.defineID;
        }
        if (arg.attemperNO != null)
        {
            this.attemperNO = new byte[arg.attemperNO.length];
            System.arraycopy(arg.attemperNO, 0, this.attemperNO, 0, arg.attemperNO.length);
        }
        if (arg.maintenanceStatus != null)
        {
            this.maintenanceStatus = arg.maintenanceStatus;
        }
        if (arg.serviceMappingMode != null)
        {
            this.serviceMappingMode = arg.serviceMappingMode;
        }
        // The date-time value is copied through its own copy constructor, like the wave infos.
        if (arg.routeModifiedTime != null)
        {
            this.routeModifiedTime = new QAsnDateTimeType(arg.routeModifiedTime);
        }
        if (arg.isSOMLicenseEnable != null)
        {
            this.isSOMLicenseEnable = arg.isSOMLicenseEnable;
        }
        if (arg.ossMaintenanceStatus != null)
        {
            this.ossMaintenanceStatus = arg.ossMaintenanceStatus;
        }
        // The name-value list is copied through its copy constructor, so the new object does not
        // keep arg's list reference.
        if (arg.exAttribList != null)
        {
            this.exAttribList = new QAsnNVSList(arg.exAttribList);
        }

        if (arg.poCreateUser != null)
        {
            this.poCreateUser = new byte[arg.poCreateUser.length];
            System.arraycopy(arg.poCreateUser, 0, this.poCreateUser, 0, arg.poCreateUser.length);
        }

        if (arg.poActivateTime != null)
        {
            this.poActivateTime = arg.poActivateTime;
        }

        if (arg.isSmartOptimizeEnable != null)
        {
            this.isSmartOptimizeEnable = arg.isSmartOptimizeEnable;
        }

    }

    /**
     * Opens a sequence and writes the four required members untagged. It then writes each non-null
     * optional member right after a setNextImplicit call carrying its tag, and closes with
     * finishedBy on the number that serializeSequence returned. Members go out strictly in
     * declaration order. Adding a member means appending it here and at the same point in
     * deserialize, with a matching tag.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The returned number identifies this sequence, and finishedBy at the end receives this
        // same value.
        int seq_nr = enc.serializeSequence();
        // Required members carry no implicit tag, so the decoder tells them apart only by their
        // position.
        enc.serializeOctetString(this.sncID);
        enc.serializeInteger(this.activeState);
        this.srcTPList.serialize(enc);
        this.snkTPList.serialize(enc);
        // A null optional member is skipped. deserialize detects the gap because it checks each
        // tag in turn.
        if (this.direction != null)
        {
            // Each optional block pairs setNextImplicit with exactly one write, so the tag is
            // attached to that member: (2, 0) here, up to (2, 28) for isSmartOptimizeEnable.
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            enc.serializeInteger(this.direction);
        }
        if (this.userLable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            enc.serializeOctetString(this.userLable);
        }
        if (this.nativeName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    2));
            enc.serializeOctetString(this.nativeName);
        }
        if (this.owner != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    3));
            enc.serializeOctetString(this.owner);
        }
        if (this.remark1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    4));
            enc.serializeOctetString(this.remark1);
        }
        if (this.remark2 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    5));
            enc.serializeOctetString(this.remark2);
        }
        if (this.sncCustomerID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    6));
            enc.serializeInteger(this.sncCustomerID);
        }
        if (this.sncType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    7));
            enc.serializeInteger(this.sncType);
        }
        if (this.sncLevel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    8));
            enc.serializeInteger(this.sncLevel);
        }
        if (this.clientLevel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    9));
            enc.serializeInteger(this.clientLevel);
        }
        if (this.staticProtectionLevel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    10));
            enc.serializeInteger(this.staticProtectionLevel);
        }
        if (this.customer != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    11));
            enc.serializeOctetString(this.customer);
        }

        if (this.frequency != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    12));
            enc.serializeOctetString(this.frequency);
        }

        if (this.bindTimeslotNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    13));
            enc.serializeInteger(this.bindTimeslotNum);
        }

        if (this.trailID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    14));
            enc.serializeInteger(this.trailID);
        }

        // For a nested structure the implicit tag is set just before its own serialize is called,
        // so the tag is applied to what that nested call writes.
        if (this.positiveWaveInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    15));
            this.positiveWaveInfo.serialize(enc);
        }
        if (this.oppositeWaveInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    16));
            this.oppositeWaveInfo.serialize(enc);
        }
        if (this.remarks != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    17));
            enc.serializeOctetString(this.remarks);
        }
        if (this.defineID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    18));
            enc.serializeInteger(this.defineID);
        }
        if (this.attemperNO != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    19));
            enc.serializeOctetString(this.attemperNO);
        }

        if (this.maintenanceStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    20));
            enc.serializeInteger(this.maintenanceStatus);
        }
        // serviceMappingMode, isSOMLicenseEnable, ossMaintenanceStatus and isSmartOptimizeEnable
        // are the only Integer members, and each is widened with BigInteger.valueOf before
        // encoding.
        if (this.serviceMappingMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    21));
            // intValue unwraps the boxed value and BigInteger.valueOf widens it, so 3 is written
            // as the integer 3 and -1 as -1.
            enc.serializeInteger(BigInteger.valueOf(this.serviceMappingMode.intValue()));
        }
        if (this.routeModifiedTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    22));
            this.routeModifiedTime.serialize(enc);
        }
        if (this.isSOMLicenseEnable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    23));
            enc.serializeInteger(BigInteger.valueOf(this.isSOMLicenseEnable.intValue()));
        }
        if (this.ossMaintenanceStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    24));
            enc.serializeInteger(BigInteger.valueOf(this.ossMaintenanceStatus.intValue()));
        }
        if (this.exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    25));
            this.exAttribList.serialize(enc);
        }

        if (this.poCreateUser != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    26));
            enc.serializeOctetString(this.poCreateUser);
        }
        if (this.poActivateTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    27));
            enc.serializeInteger(this.poActivateTime);
        }
        if (this.isSmartOptimizeEnable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,
                    28));
            enc.serializeInteger(BigInteger.valueOf(this.isSmartOptimizeEnable.intValue()));
        }

        // Closes the sequence opened by serializeSequence, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in the same order and with the same tags as serialize. Required members are
     * read unconditionally. Each optional member is read only when isNextOptional reports false
     * for its tag; otherwise the field keeps the value it held before the call. So on a reused
     * object an absent member keeps its earlier value rather than becoming null.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Opening the sequence returns a number that finishedBy needs at the end.
        int seq_nr = dec.deserializeSequence();
        this.sncID = dec.deserializeOctetString();
        this.activeState = dec.deserializeInteger();
        // Decodes into the list instances already held in the fields, so both lists must be
        // non-null here.
        this.srcTPList.deserialize(dec);
        this.snkTPList.deserialize(dec);
        // If isNextOptional returns false for tag (2, 0), setNextImplicit is called with that same
        // tag and the value is read. The same three-step pattern repeats for every optional member
        // below.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            this.direction = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    1));
            this.userLable = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    2));
            this.nativeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    3));
            this.owner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    4));
            this.remark1 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    5));
            this.remark2 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    6));
            this.sncCustomerID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    7));
            this.sncType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    8));
            this.sncLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    9));
            this.clientLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    10));
            this.staticProtectionLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    11));
            this.customer = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                12)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    12));
            this.frequency = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                13)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    13));
            this.bindTimeslotNum = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                14)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    14));
            this.trailID = dec.deserializeInteger();
        }

        // Nested optional structures are allocated fresh before decoding, so the object held
        // before the call is dropped, not updated.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                15)))
        {
            this.positiveWaveInfo = new QAsnWaveInfo();
            dec.setNextImplicit(Decoder.buildTag(2,
                    15));
            this.positiveWaveInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                16)))
        {
            this.oppositeWaveInfo = new QAsnWaveInfo();
            dec.setNextImplicit(Decoder.buildTag(2,
                    16));
            this.oppositeWaveInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                17)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    17));
            this.remarks = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                18)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    18));
            this.defineID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                19)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    19));
            this.attemperNO = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                20)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,
                    20));
            this.maintenanceStatus = dec.deserializeInteger();
        }
        // Integer members are first set to 0 and then overwritten from the decoded BigInteger. If
        // deserializeInteger returns null, the member ends up as 0, not null.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                21)))
        {
            this.serviceMappingMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,
                    21));
            // bi.intValue keeps only the low 32 bits. For example, a decoded 4294967301 (2^32 + 5)
            // becomes 5, and 2147483648 becomes -2147483648.
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                // Auto-boxing turns the int back into an Integer.
                this.serviceMappingMode = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                22)))
        {
            this.routeModifiedTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2,
                    22));
            this.routeModifiedTime.deserialize(dec);
        }
        // Same handling as serviceMappingMode: a default of 0, replaced by the low 32 bits of the
        // decoded value when one is returned.
        if (!dec.isNextOptional(Decoder.buildTag(2, 23)))
        {
            this.isSOMLicenseEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.isSOMLicenseEnable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 24)))
        {
            this.ossMaintenanceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.ossMaintenanceStatus = bi.intValue();
            }
        }
        // Allocated fresh, like the wave infos, before its own deserialize runs.
        if (!dec.isNextOptional(Decoder.buildTag(2, 25)))
        {
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                    25));
            this.exAttribList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 26)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 26));
            this.poCreateUser = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 27)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 27));
            this.poActivateTime = dec.deserializeInteger();
        }
        // Last optional member, tag 28, with the same default-to-0 and low-32-bit handling.
        if (!dec.isNextOptional(Decoder.buildTag(2, 28)))
        {
            this.isSmartOptimizeEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 28));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.isSmartOptimizeEnable = bi.intValue();
            }
        }

        // Receives the number from deserializeSequence and closes the sequence after all 33
        // members have been tried.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes an indented, comma-separated text form. It starts with a "{ -- SEQUENCE --" line,
     * then prints one line for each required member and each non-null optional member at indent +
     * 2 spaces. It ends with a closing brace at indent spaces and no line end after it. With
     * indent 0, each member line starts with two spaces, and a nested member printed from here
     * gets indent 2, which puts its own members at four spaces and its closing brace at two.
     */
    public void print(PrintStream os, int indent)
    {
        // The header has no leading spaces, so when printed nested, as with srcTPList below, it
        // continues the "name = " line already written.
        os.println("{ -- SEQUENCE --");
        int ii;
        // ii is reused by every indentation loop in this method.
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncID = ");
        // Octet strings are turned into text by FStruFormat.convertToString, so that helper
        // decides how the bytes appear.
        os.print(FStruFormat.convertToString(this.sncID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("activeState = ");
        // Required members are printed without a null check, so activeState and both lists must be
        // set before printing.
        os.print(this.activeState.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("srcTPList = ");
        // A nested member gets indent + 2, so its closing brace lines up under this member's name.
        this.srcTPList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("snkTPList = ");
        this.snkTPList.print(os, indent + 2);
        os.println(',');
        // A null optional member is skipped entirely and leaves no line in the output.
        if (this.direction != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("direction = ");
            os.print(this.direction.toString());
            os.println(',');
        }
        if (this.userLable != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("userLable = ");
            os.print(FStruFormat.convertToString(this.userLable));
            os.println(',');
        }
        if (this.nativeName != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nativeName = ");
            os.print(FStruFormat.convertToString(this.nativeName));
            os.println(',');
        }
        if (this.owner != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("owner = ");
            os.print(FStruFormat.convertToString(this.owner));
            os.println(',');
        }
        if (this.remark1 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("remark1 = ");
            os.print(FStruFormat.convertToString(this.remark1));
            os.println(',');
        }
        if (this.remark2 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("remark2 = ");
            os.print(FStruFormat.convertToString(this.remark2));
            os.println(',');
        }
        if (this.sncCustomerID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("sncCustomerID = ");
            os.print(this.sncCustomerID.toString());
            os.println(',');
        }
        if (this.sncType != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("sncType = ");
            os.print(this.sncType.toString());
            os.println(',');
        }
        if (this.sncLevel != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("sncLevel = ");
            os.print(this.sncLevel.toString());
            os.println(',');
        }
        if (this.clientLevel != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("clientLevel = ");
            os.print(this.clientLevel.toString());
            os.println(',');
        }
        if (this.staticProtectionLevel != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("staticProtectionLevel = ");
            os.print(this.staticProtectionLevel.toString());
            os.println(',');
        }
        if (this.customer != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("customer = ");
            os.print(FStruFormat.convertToString(this.customer));
            os.println(',');
        }
        if (this.frequency != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("frequency = ");
            os.print(FStruFormat.convertToString(this.frequency));
            os.println(',');
        }
        if (this.bindTimeslotNum != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("bindTimeslotNum = ");
            os.print(this.bindTimeslotNum.toString());
            os.println(',');
        }
        if (this.trailID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("trailID = ");
            os.print(this.trailID.toString());
            os.println(',');
        }
        // A nested optional structure prints only when present, with the same indent + 2 step as
        // the required lists.
        if (this.positiveWaveInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("positiveWaveInfo = ");
            this.positiveWaveInfo.print(os, indent + 2);
            os.println(',');
        }
        if (this.oppositeWaveInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("oppositeWaveInfo = ");
            this.oppositeWaveInfo.print(os, indent + 2);
            os.println(',');
        }
        if (this.remarks != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("remarks = ");
            os.print(FStruFormat.convertToString(this.remarks));
            os.println(',');
        }
        if (this.defineID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("defineID = ");
            os.print(this.defineID.toString());
            os.println(',');
        }
        if (this.attemperNO != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("attemperNO = ");
            os.print(FStruFormat.convertToString(this.attemperNO));
            os.println(',');
        }
        if (this.maintenanceStatus != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("maintenanceStatus = ");
            os.print(this.maintenanceStatus.toString());
            os.println(',');
        }
        if (this.serviceMappingMode != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("serviceMappingMode = ");
            os.print(this.serviceMappingMode.toString());
            os.println(',');
        }

        if (this.routeModifiedTime != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("routeModifiedTime = ");
            this.routeModifiedTime.print(os, indent + 2);
            os.println(',');
        }
        if (this.isSOMLicenseEnable != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("isSOMLicenseEnable = ");
            os.print(this.isSOMLicenseEnable.toString());
            os.println(',');
        }
        if (this.ossMaintenanceStatus != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("ossMaintenanceStatus = ");
            os.print(this.ossMaintenanceStatus.toString());
            os.println(',');
        }
        if (this.exAttribList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poCreateUser != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poCreateUser = ");
            os.print(FStruFormat.convertToString(this.poCreateUser));
            os.println(',');
        }
        if (this.poActivateTime != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poActivateTime = ");
            os.print(this.poActivateTime.toString());
            os.println(',');
        }
        // Printed last, and it ends with a plain line end instead of a comma. When this member is
        // null, the line before the closing brace keeps its trailing comma.
        if (this.isSmartOptimizeEnable != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("isSmartOptimizeEnable = ");
            os.print(this.isSmartOptimizeEnable.toString());
            os.println();
        }

        // The closing brace is indented to the caller's level, one step left of the member lines.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints at indent 0, the top-level form that toString uses.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Builds the same text as print(os) in an in-memory buffer. The closing '}' is the last
     * character, because print adds no line end after it.
     */
    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        // The PrintStream and baos.toString both use the platform default charset, so the bytes
        // written and the String built from them use the same encoding.
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes any buffered output into baos before its contents are
        // read.
        ps.close();
        return baos.toString();
    }

}
