/*
 * Models one tunnel OAM record and converts it to and from an encoded SEQUENCE. The record has ten
 * int settings and two QAsnUniResID keys, followed by nine optional members. serialize writes the
 * mandatory members in declaration order. It then writes each optional member only when non-null,
 * under its own implicit tag built from (2,0) through (2,8). deserialize reads in exactly that
 * order and uses the tag check to decide which optional members are present. Adding, moving or
 * retagging a member in one method without the other breaks round-trips. print and toString give a
 * readable, indented form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelOAMInfo implements FStruct {
    public QAsnUniResID  oOAMKey = new QAsnUniResID();
    /**
     * Each mandatory int starts at -1. deserialize overwrites it only when the decoder returns a
     * non-null value, so a fresh object keeps -1 in that case and a reused object keeps its
     * earlier value.
     */
    public int           iOAMEnable = -1;
    public int           iDectectMode = -1;
    public int           iOvertime = -1;
    public int           iDectectType = -1;
    public int           iFrequency = -1;
    public QAsnUniResID  oBackwardTunnel = new QAsnUniResID();
    public int           iSDValue = -1;
    public int           iSFValue = -1;
    public int           iBackwardShareMode = -1;
    public int           iBDIFrequency = -1;
    public int           iCVFFDStatus = -1;
    /**
     * Each optional member starts null. Null means absent: serialize skips the member and print
     * omits its line.
     */
    public Integer       poOperMask = null;
    public QAsnErrInfo   poOperResult = null;
    public Integer       poCompatibilityMode = null;
    public Integer       poForceSwitch = null;
    public Integer       poIRunStatus = null;
    public Integer       poIAlarmStatus = null;
    public Integer       poIDeployStatus = null;
    public QAsnNVSList   poExAttrList = null;
    public Integer       poExp = null;

    public QAsnTunnelOAMInfo() {
    }

    public QAsnTunnelOAMInfo(QAsnTunnelOAMInfo arg) {
        oOAMKey = new QAsnUniResID(arg.oOAMKey);
        iOAMEnable = arg.iOAMEnable;
        iDectectMode = arg.iDectectMode;
        iOvertime = arg.iOvertime;
        iDectectType = arg.iDectectType;
        iFrequency = arg.iFrequency;
        oBackwardTunnel = new QAsnUniResID(arg.oBackwardTunnel);
        iSDValue = arg.iSDValue;
        iSFValue = arg.iSFValue;
        iBackwardShareMode = arg.iBackwardShareMode;
        iBDIFrequency = arg.iBDIFrequency;
        iCVFFDStatus = arg.iCVFFDStatus;
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        // The nested copy constructors run only when the source member is present, so an absent
        // optional member stays null in the copy. Integer members are immutable, so the copy
        // shares the same objects.
        if (arg.poOperResult != null) {
            poOperResult = new QAsnErrInfo(arg.poOperResult);
        }
        if (arg.poCompatibilityMode != null) {
            poCompatibilityMode = arg.poCompatibilityMode;
        }
        if (arg.poForceSwitch != null) {
            poForceSwitch = arg.poForceSwitch;
        }
        if (arg.poIRunStatus != null) {
            poIRunStatus = arg.poIRunStatus;
        }
        if (arg.poIAlarmStatus != null) {
            poIAlarmStatus = arg.poIAlarmStatus;
        }
        if (arg.poIDeployStatus != null) {
            poIDeployStatus = arg.poIDeployStatus;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poExp != null) {
            poExp = arg.poExp;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seqNr, returned when the sequence is opened, is passed to finishedBy at the end to close
        // that same sequence.
        int seqNr = enc.serializeSequence();
        oOAMKey.serialize(enc);
        // Each int is widened to BigInteger for the encoder. The -1 default is written like any
        // other value, so an unset mandatory field is encoded as -1 rather than left out.
        enc.serializeInteger(BigInteger.valueOf(iOAMEnable));
        enc.serializeInteger(BigInteger.valueOf(iDectectMode));
        enc.serializeInteger(BigInteger.valueOf(iOvertime));
        enc.serializeInteger(BigInteger.valueOf(iDectectType));
        enc.serializeInteger(BigInteger.valueOf(iFrequency));
        oBackwardTunnel.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSDValue));
        enc.serializeInteger(BigInteger.valueOf(iSFValue));
        enc.serializeInteger(BigInteger.valueOf(iBackwardShareMode));
        enc.serializeInteger(BigInteger.valueOf(iBDIFrequency));
        enc.serializeInteger(BigInteger.valueOf(iCVFFDStatus));
        // Optional members follow the mandatory ones in a fixed tag order, (2,0) to (2,8). Each
        // tag is set just before its member is written, and deserialize checks for the same tag at
        // the same point.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            // Unboxing happens only inside the null check, so an absent poOperMask never reaches
            // intValue.
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poOperResult.serialize(enc);
        }
        if (poCompatibilityMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poCompatibilityMode.intValue()));
        }
        if (poForceSwitch != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(BigInteger.valueOf(poForceSwitch.intValue()));
        }
        if (poIRunStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(poIRunStatus.intValue()));
        }
        if (poIAlarmStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(BigInteger.valueOf(poIAlarmStatus.intValue()));
        }
        if (poIDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(BigInteger.valueOf(poIDeployStatus.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            poExAttrList.serialize(enc);
        }
        if (poExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger(BigInteger.valueOf(poExp.intValue()));
        }
        enc.finishedBy(seqNr);
    }

    /**
     * deserialize decodes into this object's existing fields rather than creating a new object. A
     * mandatory int whose decoded value is null keeps whatever it held before the call.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        oOAMKey.deserialize(dec);
        // intValue keeps only the low 32 bits of the decoded BigInteger, so a value of 2^32 + 5
        // becomes 5 without an error.
        BigInteger oamEnableValue =  dec.deserializeInteger();
        if (null != oamEnableValue){
            iOAMEnable = oamEnableValue.intValue();
        }
       
        BigInteger dectectModeValue =  dec.deserializeInteger();
        if (null != dectectModeValue){
            iDectectMode = dectectModeValue.intValue();
        }
        
        BigInteger overtimeValue =  dec.deserializeInteger();
        if (null != overtimeValue){
            iOvertime = overtimeValue.intValue();
        }
        
        BigInteger dectectTypeValue =  dec.deserializeInteger();
        if (null != dectectTypeValue){
            iDectectType = dectectTypeValue.intValue();
        }
       
        BigInteger frequencyValue = dec.deserializeInteger();
        if (null != frequencyValue){
            iFrequency = frequencyValue.intValue();
        }
        // oBackwardTunnel sits between iFrequency and iSDValue, matching serialize. Reading it at
        // any other point would shift every later member.
        oBackwardTunnel.deserialize(dec);
        BigInteger sdValue =  dec.deserializeInteger();
        if (null != sdValue){
            iSDValue = sdValue.intValue();
        }
        
        BigInteger sfValue =  dec.deserializeInteger();
        if (null != sfValue){
            iSFValue = sfValue.intValue();
        }
       
        BigInteger backwardShareModeValue = dec.deserializeInteger();
        if (null != backwardShareModeValue){
            iBackwardShareMode = backwardShareModeValue.intValue();
        }
        
        BigInteger bdiFrequencyValue = dec.deserializeInteger();
        if (null != bdiFrequencyValue){
            iBDIFrequency = bdiFrequencyValue.intValue();
        }
        
        BigInteger cvffdStatusValue =  dec.deserializeInteger();
        if (null != cvffdStatusValue){
            iCVFFDStatus = cvffdStatusValue.intValue();
        }
        
        // When isNextOptional reports false for tag (2,0), the member is treated as present: its
        // implicit tag is set and its value is decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // A present poOperMask starts at 0 and stays 0 if the decoder returns null, so
            // "present but no value" reads back as 0, not null. Every optional Integer below
            // follows the same pattern.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue){
                poOperMask = operMaskValue.intValue();
            }
        }
        // poOperResult is a nested record under tag (2,1). A fresh QAsnErrInfo is created and
        // decoded in place.
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            poCompatibilityMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger compatibilityModeValue = dec.deserializeInteger();
            if (null != compatibilityModeValue){
                poCompatibilityMode = compatibilityModeValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            poForceSwitch = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            BigInteger forceSwitchValue = dec.deserializeInteger();
            if (null != forceSwitchValue){
                poForceSwitch = forceSwitchValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            poIRunStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            BigInteger iRunStatusValue = dec.deserializeInteger();
            if (null != iRunStatusValue){
                poIRunStatus = iRunStatusValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            poIAlarmStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            BigInteger iAlarmStatusValue = dec.deserializeInteger();
            if (null != iAlarmStatusValue){
                poIAlarmStatus = iAlarmStatusValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
            poIDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger iDeployStatusValue = dec.deserializeInteger();
            if (null != iDeployStatusValue){
                poIDeployStatus = iDeployStatusValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
            // poExAttrList is the other nested optional member, under tag (2,7). It is built empty
            // and then filled by its own deserialize.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
            poExp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,8));
            BigInteger expValue = dec.deserializeInteger();
            if (null != expValue){
                poExp = expValue.intValue();
            }
        }
        // This closes the sequence opened by deserializeSequence at the top, using the number that
        // call returned.
        dec.finishedBy(seqNr);
    }

    /**
     * Prints each mandatory member on its own line at indent + 2, ending with a comma. Then it
     * prints one line for each non-null optional member. Nested records print at indent + 2, so
     * their closing brace lines up with the field names.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("oOAMKey = ");
        oOAMKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iOAMEnable = ");
        os.print(iOAMEnable);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iDectectMode = ");
        os.print(iDectectMode);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iOvertime = ");
        os.print(iOvertime);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iDectectType = ");
        os.print(iDectectType);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iFrequency = ");
        os.print(iFrequency);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("oBackwardTunnel = ");
        oBackwardTunnel.print(os, indent + 2);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iSDValue = ");
        os.print(iSDValue);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iSFValue = ");
        os.print(iSFValue);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iBackwardShareMode = ");
        os.print(iBackwardShareMode);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iBDIFrequency = ");
        os.print(iBDIFrequency);
        os.println(',');
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("iCVFFDStatus = ");
        os.print(iCVFFDStatus);
        os.println(',');
        // Optional members are printed only when non-null, so the output shows which ones
        // serialize would write.
        if (poOperMask != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poOperResult != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if (poCompatibilityMode != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poCompatibilityMode = ");
            os.print(poCompatibilityMode.toString());
            os.println(',');
        }
        if (poForceSwitch != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poForceSwitch = ");
            os.print(poForceSwitch.toString());
            os.println(',');
        }
        if (poIRunStatus != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poIRunStatus = ");
            os.print(poIRunStatus.toString());
            os.println(',');
        }
        if (poIAlarmStatus != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poIAlarmStatus = ");
            os.print(poIAlarmStatus.toString());
            os.println(',');
        }
        if (poIDeployStatus != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poIDeployStatus = ");
            os.print(poIDeployStatus.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poExp != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poExp = ");
            os.print(poExp.toString());
            // poExp, the last declared member, is the only line that ends without a comma.
            os.println();
        }
        for (int ii = 0 ; ii < indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
    /**
     * Renders through print at indent 0 into an in-memory buffer. Closing the PrintStream flushes
     * it before the bytes become a String in the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
