/*
 * Holds a record of up to twenty-nine optional values and moves it to and from an encoded sequence
 * through the fstru Encoder and Decoder. It can also dump the record as readable text. Each field
 * has a fixed index from 0 to 28, and serialize writes, deserialize reads and print lists the
 * present fields in that same order, so the three methods must be changed together whenever a
 * field is added, removed or reordered. A null field means absent: it is skipped when encoding and
 * printing. The copy constructor produces a second instance with fresh column, time and byte-array
 * objects, and toString goes through print.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are declared in the same order as the tag indices used by serialize and deserialize, from
 * activeState at index 0 to sncNEID at index 28. Every field is public and mutable, so callers set
 * them directly before encoding and read them directly after decoding.
 */
public class QAsnWDMSNCExpectedTemplate implements  FStruct
{
    /**
     * Twenty-one column fields, indices 0 through 20, each encoded, decoded and printed by
     * delegating to QAsnColumn's own serialize, deserialize and print methods.
     */
    public QAsnColumn activeState = null;
    public QAsnColumn direction = null;
    public QAsnColumn userLable = null;
    public QAsnColumn nativeName = null;
    public QAsnColumn owner = null;
    public QAsnColumn remark1 = null;
    public QAsnColumn remark2 = null;
    public QAsnColumn sncCustomerID = null;
    public QAsnColumn sncType = null;
    public QAsnColumn sncLevel = null;
    public QAsnColumn clientLevel = null;
    public QAsnColumn staticProtectionLevel = null;
    public QAsnColumn customer = null;
    public QAsnColumn bindTimeslotNum = null;
    public QAsnColumn trailID = null;
    public QAsnColumn waveInfo = null;
    public QAsnColumn remarks = null;
    public QAsnColumn defineID = null;
    public QAsnColumn attemperNO = null;
    public QAsnColumn maintenanceStatus = null;
    public QAsnColumn serviceMappingMode = null;
    /**
     * Index 21, the one QAsnDateTimeType field, handled with the same delegate-to-own-methods
     * pattern as the columns.
     */
    public QAsnDateTimeType routeModifiedTime = null;
    /**
     * Integer fields are widened with BigInteger.valueOf when encoded, so any int value is written
     * exactly; after decoding they hold only the low 32 bits of the integer that arrived.
     */
    public Integer isSOMLicenseEnable = null;
    public Integer ossMaintenanceStatus = null;
    /**
     * Index 24, written and read as an octet string; the copy constructor gives each instance its
     * own array.
     */
    public byte[] poCreateUser = null;
    /**
     * Index 25, kept as a BigInteger rather than an Integer, so decoding preserves its full width
     * instead of narrowing it like the Integer fields.
     */
    public BigInteger poActivateTime = null;
    public Integer isSmartOptimizeEnable = null;
    public Integer srcNEID = null;
    public Integer sncNEID = null;

    /**
     * Leaves every field null, so serializing a freshly built instance writes a sequence with no
     * elements.
     */
    public QAsnWDMSNCExpectedTemplate(){
    }
    /**
     * Copies the fields of _oo one by one; passing null throws NullPointerException at the first
     * check. Fields that are null in _oo stay null here. Column and time fields are rebuilt
     * through their own copy constructors instead of sharing references. Integer and BigInteger
     * are immutable, so sharing those references is enough.
     */
    public QAsnWDMSNCExpectedTemplate(final QAsnWDMSNCExpectedTemplate _oo)
    {
        if (_oo.activeState != null) {
            activeState=new QAsnColumn(_oo.activeState);
        }
        if (_oo.direction != null) {
            direction=new QAsnColumn(_oo.direction);
        }
        if (_oo.userLable != null) {
            userLable=new QAsnColumn(_oo.userLable);
        }
        if (_oo.nativeName != null) {
            nativeName=new QAsnColumn(_oo.nativeName);
        }
        if (_oo.owner != null) {
            owner=new QAsnColumn(_oo.owner);
        }
        if (_oo.remark1 != null) {
            remark1=new QAsnColumn(_oo.remark1);
        }
        if (_oo.remark2 != null) {
            remark2=new QAsnColumn(_oo.remark2);
        }
        if (_oo.sncCustomerID != null) {
            sncCustomerID=new QAsnColumn(_oo.sncCustomerID);
        }
        if (_oo.sncType != null) {
            sncType=new QAsnColumn(_oo.sncType);
        }
        if (_oo.sncLevel != null) {
            sncLevel=new QAsnColumn(_oo.sncLevel);
        }
        if (_oo.clientLevel != null) {
            clientLevel=new QAsnColumn(_oo.clientLevel);
        }
        if (_oo.staticProtectionLevel != null) {
            staticProtectionLevel=new QAsnColumn(_oo.staticProtectionLevel);
        }
        if (_oo.customer != null) {
            customer=new QAsnColumn(_oo.customer);
        }
        if (_oo.bindTimeslotNum != null) {
            bindTimeslotNum=new QAsnColumn(_oo.bindTimeslotNum);
        }
        if (_oo.trailID != null) {
            trailID=new QAsnColumn(_oo.trailID);
        }
        if (_oo.waveInfo != null) {
            waveInfo=new QAsnColumn(_oo.waveInfo);
        }
        if (_oo.remarks != null) {
            remarks=new QAsnColumn(_oo.remarks);
        }
        if (_oo.defineID != null) {
            defineID=new QAsnColumn(_oo.defineID);
        }
        if (_oo.attemperNO != null) {
            attemperNO=new QAsnColumn(_oo.attemperNO);
        }
        if (_oo.maintenanceStatus != null) {
            maintenanceStatus=new QAsnColumn(_oo.maintenanceStatus);
        }
        if (_oo.serviceMappingMode != null) {
            serviceMappingMode=new QAsnColumn(_oo.serviceMappingMode);
        }
        if (_oo.routeModifiedTime != null) {
            routeModifiedTime=new QAsnDateTimeType(_oo.routeModifiedTime);
        }
        if (_oo.isSOMLicenseEnable != null) {
            isSOMLicenseEnable =_oo.isSOMLicenseEnable;
        }
        if (_oo.ossMaintenanceStatus != null) {
            ossMaintenanceStatus =_oo.ossMaintenanceStatus;
        }
        if (_oo.poCreateUser != null) {
            poCreateUser =new byte[_oo.poCreateUser.length];
            // The whole length is copied into a new array, so editing bytes in one instance does
            // not change the other; an empty source array yields a new empty array, not null.
            System.arraycopy(_oo.poCreateUser,0,poCreateUser,0,_oo.poCreateUser.length);
        }
        if (_oo.poActivateTime != null) {
            poActivateTime =_oo.poActivateTime;
        }
        if (_oo.isSmartOptimizeEnable != null) {
            isSmartOptimizeEnable =_oo.isSmartOptimizeEnable;
        }
        if (_oo.srcNEID != null) {
            srcNEID =_oo.srcNEID;
        }
        if (_oo.sncNEID != null) {
            sncNEID =_oo.sncNEID;
        }


    }

    /**
     * Writes the present fields as one sequence. Before each value, setNextImplicit is given a tag
     * built from 2 and that field's index, and the encoder applies it to the value written next,
     * so the tag call must stay directly before its value. Absent fields emit nothing: with only
     * direction and srcNEID set, the sequence holds two elements tagged with indices 1 and 27.
     */
    public void serialize(final Encoder enc) throws FStruException
    {
        // seq_nr identifies the sequence just opened; it must reach finishedBy after the last
        // field so the encoder closes this same sequence.
        int seq_nr=enc.serializeSequence();
        if (activeState != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            activeState.serialize(enc);
        }
        if (direction != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            direction.serialize(enc);
        }
        if (userLable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            userLable.serialize(enc);
        }
        if (nativeName != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            nativeName.serialize(enc);
        }
        if (owner != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            owner.serialize(enc);
        }
        if (remark1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            remark1.serialize(enc);
        }
        if (remark2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            remark2.serialize(enc);
        }
        if (sncCustomerID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            sncCustomerID.serialize(enc);
        }
        if (sncType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            sncType.serialize(enc);
        }
        if (sncLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            sncLevel.serialize(enc);
        }
        if (clientLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            clientLevel.serialize(enc);
        }
        if (staticProtectionLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            staticProtectionLevel.serialize(enc);
        }
        if (customer != null) {
            enc.setNextImplicit(Encoder.buildTag(2,12));
            customer.serialize(enc);
        }
        if (bindTimeslotNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2,13));
            bindTimeslotNum.serialize(enc);
        }
        if (trailID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,14));
            trailID.serialize(enc);
        }
        if (waveInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2,15));
            waveInfo.serialize(enc);
        }
        if (remarks != null) {
            enc.setNextImplicit(Encoder.buildTag(2,16));
            remarks.serialize(enc);
        }
        if (defineID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,17));
            defineID.serialize(enc);
        }
        if (attemperNO != null) {
            enc.setNextImplicit(Encoder.buildTag(2,18));
            attemperNO.serialize(enc);
        }
        if (maintenanceStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,19));
            maintenanceStatus.serialize(enc);
        }
        if (serviceMappingMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,20));
            serviceMappingMode.serialize(enc);
        }
        // Index 21 follows the column pattern, with QAsnDateTimeType writing its own content after
        // the tag is set.
        if (routeModifiedTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2,21));
            routeModifiedTime.serialize(enc);
        }

        // Each Integer field is widened via BigInteger.valueOf before encoding; a value of 1 here
        // is written as the integer 1 under index 22.
        if (isSOMLicenseEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,22));
            enc.serializeInteger(BigInteger.valueOf(isSOMLicenseEnable));
        }

        if (ossMaintenanceStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,23));
            enc.serializeInteger(BigInteger.valueOf(ossMaintenanceStatus));
        }

        // The bytes are written as they are; an empty array still produces a present element,
        // while null produces none.
        if (poCreateUser != null) {
            enc.setNextImplicit(Encoder.buildTag(2,24));
            enc.serializeOctetString(poCreateUser);
        }

        // Written directly as a BigInteger, so values outside the int range keep all their digits.
        if (poActivateTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2,25));
            enc.serializeInteger(poActivateTime);
        }

        if (isSmartOptimizeEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,26));
            enc.serializeInteger(BigInteger.valueOf(isSmartOptimizeEnable));
        }

        if (srcNEID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,27));
            enc.serializeInteger(BigInteger.valueOf(srcNEID));
        }

        if (sncNEID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,28));
            enc.serializeInteger(BigInteger.valueOf(sncNEID));
        }


        // Closes the sequence opened at the start; every field branch above must have run before
        // this call.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in ascending index order, the same order serialize writes them. For each index,
     * when isNextOptional with that tag is false the field is built and read. When it is true the
     * field is skipped and keeps whatever value it already had. Because skipped fields are not
     * reset to null, decoding into an instance that already holds data leaves earlier values in
     * fields the new input lacks.
     */
    public void deserialize(final Decoder dec)  throws FStruException
    {
        // The sequence id returned here is handed to finishedBy at the end to close this sequence.
        int  seq_nr = dec.deserializeSequence();

        // A fresh QAsnColumn is created, then the implicit tag is set directly before the nested
        // deserialize call so the decoder matches that tag against the element being read.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            activeState=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            activeState.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            direction=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            direction.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            userLable=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            userLable.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            nativeName=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            nativeName.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            owner=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            owner.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            remark1=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            remark1.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            remark2=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            remark2.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            sncCustomerID=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            sncCustomerID.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,8)))
        {
            sncType=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            sncType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,9)))
        {
            sncLevel=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,9));
            sncLevel.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,10)))
        {
            clientLevel=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,10));
            clientLevel.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,11)))
        {
            staticProtectionLevel=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,11));
            staticProtectionLevel.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,12)))
        {
            customer=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,12));
            customer.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,13)))
        {
            bindTimeslotNum=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,13));
            bindTimeslotNum.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,14)))
        {
            trailID=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,14));
            trailID.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,15)))
        {
            waveInfo=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,15));
            waveInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,16)))
        {
            remarks=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,16));
            remarks.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,17)))
        {
            defineID=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,17));
            defineID.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,18)))
        {
            attemperNO=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,18));
            attemperNO.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,19)))
        {
            maintenanceStatus=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,19));
            maintenanceStatus.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,20)))
        {
            serviceMappingMode=new  QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,20));
            serviceMappingMode.deserialize(dec);
        }
        // Index 21 uses the same create, tag and read steps with a new QAsnDateTimeType.
        if (!dec.isNextOptional(Decoder.buildTag(2,21)))
        {
            routeModifiedTime=new  QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2,21));
            routeModifiedTime.deserialize(dec);
        }

        // Integer fields are set to 0 before reading, so if deserializeInteger returns null the
        // field ends as 0 rather than null; a present element therefore always leaves a non-null
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2,22))) {
            isSOMLicenseEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits: a decoded 4294967301 (2^32 + 5) becomes 5,
                // and 2147483648 becomes -2147483648.
                isSOMLicenseEnable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,23))) {
            ossMaintenanceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                ossMaintenanceStatus = bi.intValue();
            }
        }

        // Assigned straight from the decoder with no default first, unlike the Integer fields, so
        // the field holds whatever deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2,24))) {
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            poCreateUser = dec.deserializeOctetString();
        }
        // Stored as the full BigInteger, so no narrowing happens for this field.
        if (!dec.isNextOptional(Decoder.buildTag(2,25))) {
            dec.setNextImplicit(Decoder.buildTag(2, 25));
            poActivateTime = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,26))) {
            isSmartOptimizeEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 26));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                isSmartOptimizeEnable = bi.intValue();
            }
        }
        // srcNEID and sncNEID use the same default-then-narrow steps at indices 27 and 28; a
        // decoded 100 leaves srcNEID at 100.
        if (!dec.isNextOptional(Decoder.buildTag(2,27))) {
            srcNEID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 27));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                srcNEID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,28))) {
            sncNEID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 28));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                sncNEID = bi.intValue();
            }
        }

        // Closes the sequence with the id from deserializeSequence once all twenty-nine indices
        // have been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line for each present field, indented by indent + 2 spaces
     * and ending in a comma. The text ends with a closing brace indented by indent, with no
     * newline after it. Nested column and time values get indent + 2. With indent 0 and only owner
     * set, the output is the header, then two spaces, "owner = ", the column's own text and a
     * comma, then a line holding just the brace.
     */
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (activeState!=null) {
            // Indents the field name by indent + 2 spaces; with indent 4 that is six spaces.
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("activeState = ");
            activeState.print(os,indent+2);
            os.println(',');
        }
        if (direction!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("direction = ");
            direction.print(os,indent+2);
            os.println(',');
        }
        if (userLable!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("userLable = ");
            userLable.print(os,indent+2);
            os.println(',');
        }
        if (nativeName!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("nativeName = ");
            nativeName.print(os,indent+2);
            os.println(',');
        }
        if (owner!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("owner = ");
            owner.print(os,indent+2);
            os.println(',');
        }
        if (remark1!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("remark1 = ");
            remark1.print(os,indent+2);
            os.println(',');
        }
        if (remark2!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("remark2 = ");
            remark2.print(os,indent+2);
            os.println(',');
        }
        if (sncCustomerID!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("sncCustomerID = ");
            sncCustomerID.print(os,indent+2);
            os.println(',');
        }
        if (sncType!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("sncType = ");
            sncType.print(os,indent+2);
            os.println(',');
        }
        if (sncLevel!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("sncLevel = ");
            sncLevel.print(os,indent+2);
            os.println(',');
        }
        if (clientLevel!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("clientLevel = ");
            clientLevel.print(os,indent+2);
            os.println(',');
        }
        if (staticProtectionLevel!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("staticProtectionLevel = ");
            staticProtectionLevel.print(os,indent+2);
            os.println(',');
        }
        if (customer!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("customer = ");
            customer.print(os,indent+2);
            os.println(',');
        }
        if (bindTimeslotNum!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("bindTimeslotNum = ");
            bindTimeslotNum.print(os,indent+2);
            os.println(',');
        }
        if (trailID!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("trailID = ");
            trailID.print(os,indent+2);
            os.println(',');
        }
        if (waveInfo!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("waveInfo = ");
            waveInfo.print(os,indent+2);
            os.println(',');
        }
        if (remarks!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("remarks = ");
            remarks.print(os,indent+2);
            os.println(',');
        }
        if (defineID!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("defineID = ");
            defineID.print(os,indent+2);
            os.println(',');
        }
        if (attemperNO!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("attemperNO = ");
            attemperNO.print(os,indent+2);
            os.println(',');
        }
        if (maintenanceStatus!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("maintenanceStatus = ");
            maintenanceStatus.print(os,indent+2);
            os.println(',');
        }
        if (serviceMappingMode!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("serviceMappingMode = ");
            serviceMappingMode.print(os,indent+2);
            os.println(',');
        }
        if (routeModifiedTime!=null) {
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("routeModifiedTime = ");
            routeModifiedTime.print(os,indent+2);
            os.println(',');
        }

        // Plain values print through toString rather than a nested print, so each occupies only
        // the rest of its line.
        if (isSOMLicenseEnable != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("isSOMLicenseEnable = ");
            	os.print(isSOMLicenseEnable.toString());
           	os.println(',');
        }
        if (ossMaintenanceStatus != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("ossMaintenanceStatus = ");
            	os.print(ossMaintenanceStatus.toString());
            	os.println(',');
        }
        if (poCreateUser != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("poCreateUser = ");
            	// Bytes are turned into text by FStruFormat.convertToString rather than written
            	// raw to the stream.
            	os.print(FStruFormat.convertToString(poCreateUser));
            	os.println(',');
        }
        if (poActivateTime != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("poActivateTime = ");
            	os.print(poActivateTime.toString());
            	os.println(',');
        }
        if (isSmartOptimizeEnable != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("isSmartOptimizeEnable = ");
            	os.print(isSmartOptimizeEnable.toString());
            	os.println(',');
        }
        if (srcNEID != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("srcNEID = ");
            	os.print(srcNEID.toString());
            	os.println(',');
        }
        if (sncNEID != null) {
            	for (int ii = 0; ii < indent + 2; ii++) {
            		os.print(' ');
            	}
            os.print("sncNEID = ");
            	os.print(sncNEID.toString());
            	// sncNEID ends its line without a comma, unlike every other field.
            	os.println();
        }

        // The closing brace uses the caller's indent, two spaces less than the fields, so in a
        // nested print it lines up under the column where the enclosing field's name began.
        for(int ii=0; ii<indent; ii++){
            os.print(' ');
        }
        // No newline follows the brace, so the caller controls what comes next; inside this class
        // a nested print is followed by a comma and newline.
        os.print('}');
    }

    /**
     * Prints with no base indentation, as used by toString.
     */
    public void print(final PrintStream os) {
        print(os,0);
    }

    /**
     * Renders the same text as print(os) into memory and returns it as a String.
     */
    @Override
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes any buffered text into baos before it is read; both the
        // PrintStream and baos.toString use the platform's default charset.
        ps.close();
        return baos.toString();
    }
}
