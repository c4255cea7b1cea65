/*
 * Holds one port's detail record, converts it to and from a sequence-based encoding through the
 * Encoder and Decoder types, and dumps it as indented text. The sixteen leading fields are always
 * written, in declaration order. The twenty-one trailing fields are optional: each is written only
 * when set, under its own implicit tag numbered 0 to 20 in declaration order. serialize and
 * deserialize must walk the fields in the same order with the same tags, so any change must be
 * made to both. print and the copy constructor follow the same field layout.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct through serialize, deserialize and print. All fields are public and mutable,
 * so callers set them directly before encoding and read them directly after decoding.
 */
public class QAsnPortDetailInfo implements FStruct {
    /**
     * Starts at -1, and deserialize overwrites it only when the decoder returns a non-null
     * integer, so -1 survives a null read. The same holds for type, level, direction, workMode,
     * channelizedType and encapType.
     */
    public int operBit = -1;
    /**
     * Created eagerly and reused: deserialize decodes into this existing instance instead of
     * replacing it. serialize calls it without a null check, so it must not be null when encoding.
     */
    public QAsnUniResID portIndex = new QAsnUniResID();
    /**
     * First of the mandatory octet strings, which have no default and stay null until assigned or
     * decoded; the copy constructor reads their length, so it needs them non-null in the source.
     */
    public byte[] userLabel;
    public byte[] owner;
    public byte[] name;
    public byte[] description;
    public int type = -1;
    public int level = -1;
    public int direction = -1;
    public int workMode = -1;
    public int channelizedType = -1;
    public int encapType = -1;
    /**
     * Like portIndex, built up front, decoded in place and written without a null check.
     */
    public QAsnPortConfigAttr configAttr = new QAsnPortConfigAttr();
    public byte[] portTypeName;
    public byte[] boardName;
    public byte[] subCardName;
    /**
     * From here on each field is optional: null means absent. serialize emits a field only when it
     * is non-null, under tag (2, n), where n counts from 0 at this field.
     */
    public QAsnAddress poIpAddress = null;
    public QAsnPortOAMStatus poOamStatus = null;
    /**
     * Boxed Integer instead of int so that null can mark absence; isSupFiber, poFrameID, poSlotID,
     * poSubSlotID and poVrID follow the same pattern.
     */
    public Integer poUserTermMode = null;
    public byte[] poMacAddress = null;
    public QAsnPortSpendBytes poSpendBytes = null;
    public QAsnIVIList poSpecialAttr = null;
    public Integer isSupFiber = null;
    public QAsnTinyIntList supportFBList = null;
    public QAsnIVSList poSpecialExtAttr = null;
    public Integer poFrameID = null;
    public Integer poSlotID = null;
    public Integer poSubSlotID = null;
    public byte[] poSpeed = null;
    public QAsnIPV6Config poIpv6 = null;
    public Integer poVrID = null;
    public QAsnUniResID poBindObjFDN = null;
    public QAsnL2TunelPktList poL2TunelPktList = null;
    public QAsnPortLoopBackDetect poPortLBD = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnTinyIntList poSliceList = null;
    /**
     * A primitive boolean cannot be null, so its presence is kept in _poVs below. poVs is encoded
     * and printed only when _poVs is true.
     */
    public boolean poVs;
    /**
     * Presence flag for poVs: a caller that sets poVs must also set this to true, otherwise
     * serialize leaves poVs out of the encoding.
     */
    public boolean _poVs = false;

    /**
     * Leaves the mandatory octet strings null and every optional field absent, ready for
     * deserialize or for a caller to fill in.
     */
    public QAsnPortDetailInfo() {
    }

    /**
     * Copies field by field. Each byte array gets a fresh array through System.arraycopy, nested
     * structures go through their own copy constructors, and Integer values are shared because
     * Integer is immutable. The mandatory arrays, portIndex and configAttr must be non-null in
     * arg; optional fields are copied only when present, so absent stays null.
     */
    public QAsnPortDetailInfo(QAsnPortDetailInfo arg) {
        operBit = arg.operBit;
        portIndex = new QAsnUniResID(arg.portIndex);
        // Allocating and then copying gives this instance its own buffer, so later edits to arg's
        // array do not show up here.
        userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
        owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, description, 0, arg.description.length);
        type = arg.type;
        level = arg.level;
        direction = arg.direction;
        workMode = arg.workMode;
        channelizedType = arg.channelizedType;
        encapType = arg.encapType;
        configAttr = new QAsnPortConfigAttr(arg.configAttr);
        portTypeName = new byte[arg.portTypeName.length];
        System.arraycopy(arg.portTypeName, 0, portTypeName, 0, arg.portTypeName.length);
        boardName = new byte[arg.boardName.length];
        System.arraycopy(arg.boardName, 0, boardName, 0, arg.boardName.length);
        subCardName = new byte[arg.subCardName.length];
        System.arraycopy(arg.subCardName, 0, subCardName, 0, arg.subCardName.length);
        if (arg.poIpAddress != null) {
            poIpAddress = new QAsnAddress(arg.poIpAddress);
        }
        if (arg.poOamStatus != null) {
            poOamStatus = new QAsnPortOAMStatus(arg.poOamStatus);
        }
        if (arg.poUserTermMode != null) {
            poUserTermMode = arg.poUserTermMode;
        }
        if (arg.poMacAddress != null) {
            poMacAddress = new byte[arg.poMacAddress.length];
            System.arraycopy(arg.poMacAddress, 0, poMacAddress, 0, arg.poMacAddress.length);
        }
        if (arg.poSpendBytes != null) {
            poSpendBytes = new QAsnPortSpendBytes(arg.poSpendBytes);
        }
        if (arg.poSpecialAttr != null) {
            poSpecialAttr = new QAsnIVIList(arg.poSpecialAttr);
        }
        if (arg.isSupFiber != null) {
            isSupFiber = arg.isSupFiber;
        }
        if (arg.supportFBList != null) {
            supportFBList = new QAsnTinyIntList(arg.supportFBList);
        }
        if (arg.poSpecialExtAttr != null) {
            poSpecialExtAttr = new QAsnIVSList(arg.poSpecialExtAttr);
        }
        if (arg.poFrameID != null) {
            poFrameID = arg.poFrameID;
        }
        if (arg.poSlotID != null) {
            poSlotID = arg.poSlotID;
        }
        if (arg.poSubSlotID != null) {
            poSubSlotID = arg.poSubSlotID;
        }
        if (arg.poSpeed != null) {
            poSpeed = new byte[arg.poSpeed.length];
            System.arraycopy(arg.poSpeed, 0, poSpeed, 0, arg.poSpeed.length);
        }
        if (arg.poIpv6 != null) {
            poIpv6 = new QAsnIPV6Config(arg.poIpv6);
        }
        if (arg.poVrID != null) {
            poVrID = arg.poVrID;
        }
        if (arg.poBindObjFDN != null) {
            poBindObjFDN = new QAsnUniResID(arg.poBindObjFDN);
        }
        if (arg.poL2TunelPktList != null) {
            poL2TunelPktList = new QAsnL2TunelPktList(arg.poL2TunelPktList);
        }
        if (arg.poPortLBD != null) {
            poPortLBD = new QAsnPortLoopBackDetect(arg.poPortLBD);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poSliceList != null) {
            poSliceList = new QAsnTinyIntList(arg.poSliceList);
        }
        // Both the flag and the value are copied so that poVs keeps its presence; copying only
        // poVs would leave it marked absent.
        _poVs = arg._poVs;
        poVs = arg.poVs;
    }

    /**
     * Opens a sequence, writes the sixteen mandatory fields in order, then writes each present
     * optional field after a setNextImplicit call with its tag, and closes with finishedBy using
     * the handle returned by serializeSequence. This field order is the wire order that
     * deserialize expects.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Ints go through BigInteger.valueOf, so a value such as the default -1 is written as that
        // signed number.
        enc.serializeInteger(BigInteger.valueOf(operBit));
        portIndex.serialize(enc);
        // The four mandatory octet strings are handed to the encoder as they are, with no null
        // check in this method.
        enc.serializeOctetString(userLabel);
        enc.serializeOctetString(owner);
        enc.serializeOctetString(name);
        enc.serializeOctetString(description);
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeInteger(BigInteger.valueOf(level));
        enc.serializeInteger(BigInteger.valueOf(direction));
        enc.serializeInteger(BigInteger.valueOf(workMode));
        enc.serializeInteger(BigInteger.valueOf(channelizedType));
        enc.serializeInteger(BigInteger.valueOf(encapType));
        // Nested structures write themselves onto the same encoder, inside the sequence opened
        // above.
        configAttr.serialize(enc);
        enc.serializeOctetString(portTypeName);
        enc.serializeOctetString(boardName);
        enc.serializeOctetString(subCardName);
        if (poIpAddress != null) {
            // The tag is set immediately before the write it belongs to. deserialize sets the same
            // tag (2, 0) before reading this element, so the two numbers must stay equal.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poIpAddress.serialize(enc);
        }
        if (poOamStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poOamStatus.serialize(enc);
        }
        if (poUserTermMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            // The Integer is unboxed for BigInteger.valueOf, which only happens after the null
            // check above has shown a value is present.
            enc.serializeInteger(BigInteger.valueOf(poUserTermMode));
        }
        if (poMacAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(poMacAddress);
        }
        if (poSpendBytes != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            poSpendBytes.serialize(enc);
        }
        if (poSpecialAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            poSpecialAttr.serialize(enc);
        }
        if (isSupFiber != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(BigInteger.valueOf(isSupFiber));
        }
        if (supportFBList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            supportFBList.serialize(enc);
        }
        if (poSpecialExtAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            poSpecialExtAttr.serialize(enc);
        }
        if (poFrameID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(BigInteger.valueOf(poFrameID));
        }
        if (poSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeInteger(BigInteger.valueOf(poSlotID));
        }
        if (poSubSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeInteger(BigInteger.valueOf(poSubSlotID));
        }
        if (poSpeed != null) {
            enc.setNextImplicit(Encoder.buildTag(2,12));
            enc.serializeOctetString(poSpeed);
        }
        if (poIpv6 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,13));
            poIpv6.serialize(enc);
        }
        if (poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,14));
            enc.serializeInteger(BigInteger.valueOf(poVrID));
        }
        if (poBindObjFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2,15));
            poBindObjFDN.serialize(enc);
        }
        if (poL2TunelPktList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,16));
            poL2TunelPktList.serialize(enc);
        }
        if (poPortLBD != null) {
            enc.setNextImplicit(Encoder.buildTag(2,17));
            poPortLBD.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,18));
            poExAttrList.serialize(enc);
        }
        if (poSliceList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,19));
            poSliceList.serialize(enc);
        }
        // Gated by _poVs, not by poVs: with _poVs true and poVs false, the boolean false is still
        // written.
        if (_poVs == true) {
            enc.setNextImplicit(Encoder.buildTag(2,20));
            enc.serializeBoolean(poVs);
        }
        // Closes the sequence opened at the top; seq_nr ties this call to that opening.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes. Mandatory fields are read unconditionally. For
     * each optional tag it asks isNextOptional and decodes only when that returns false. An
     * optional element that is not decoded leaves its field untouched, so a fresh instance keeps
     * null, but an instance reused for a second decode can keep a value from the first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger operBitValue = dec.deserializeInteger();
        // A null integer from the decoder leaves operBit at its current value, which is -1 on a
        // fresh instance; the same guard repeats for the other int fields below.
        if (null != operBitValue) {operBit = operBitValue.intValue();}
        // Decodes into the object created at field initialisation, with no new instance.
        portIndex.deserialize(dec);
        userLabel = dec.deserializeOctetString();
        owner = dec.deserializeOctetString();
        name = dec.deserializeOctetString();
        description = dec.deserializeOctetString();
        BigInteger typeValue = dec.deserializeInteger();
        if (null != typeValue) {type = typeValue.intValue();}
        BigInteger levelValue = dec.deserializeInteger();
        if (null != levelValue) {level = levelValue.intValue();}
        BigInteger directionValue = dec.deserializeInteger();
        if (null != directionValue) {direction = directionValue.intValue();}
        BigInteger workModeValue = dec.deserializeInteger();
        if (null != workModeValue) {workMode = workModeValue.intValue();}
        BigInteger channelizedTypeValue = dec.deserializeInteger();
        if (null != channelizedTypeValue) {channelizedType = channelizedTypeValue.intValue();}
        BigInteger encapTypeValue = dec.deserializeInteger();
        if (null != encapTypeValue) {encapType = encapTypeValue.intValue();}
        configAttr.deserialize(dec);
        portTypeName = dec.deserializeOctetString();
        boardName = dec.deserializeOctetString();
        subCardName = dec.deserializeOctetString();
        // Tags (2, 0) to (2, 20) are checked in ascending order, matching serialize, and each
        // check names the tag it expects next.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // The holder is created only inside the branch, and setNextImplicit comes right before
            // the nested decode, so that decode reads under tag (2, 0).
            poIpAddress = new QAsnAddress();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poIpAddress.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poOamStatus = new QAsnPortOAMStatus();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOamStatus.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
            // Preset to 0, so a present element whose integer comes back null gives poUserTermMode
            // = 0 instead of null, and print will show it.
            poUserTermMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {poUserTermMode = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3))) {
            // Octet strings need no holder object; the decoder's result is assigned directly.
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poMacAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4))) {
            poSpendBytes = new QAsnPortSpendBytes();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            poSpendBytes.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5))) {
            poSpecialAttr = new QAsnIVIList();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            poSpecialAttr.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6))) {
            // Same preset-to-0 pattern as poUserTermMode, also used for poFrameID, poSlotID,
            // poSubSlotID and poVrID.
            isSupFiber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {isSupFiber = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,7))) {
            supportFBList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            supportFBList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,8))) {
            poSpecialExtAttr = new QAsnIVSList();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            poSpecialExtAttr.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,9))) {
            poFrameID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,9));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {poFrameID = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,10))) {
            poSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,10));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {poSlotID = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,11))) {
            poSubSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,11));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {poSubSlotID = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,12))) {
            dec.setNextImplicit(Decoder.buildTag(2,12));
            poSpeed = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,13))) {
            poIpv6 = new QAsnIPV6Config();
            dec.setNextImplicit(Decoder.buildTag(2,13));
            poIpv6.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,14))) {
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,14));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {poVrID = value.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,15))) {
            poBindObjFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,15));
            poBindObjFDN.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,16))) {
            poL2TunelPktList = new QAsnL2TunelPktList();
            dec.setNextImplicit(Decoder.buildTag(2,16));
            poL2TunelPktList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,17))) {
            poPortLBD = new QAsnPortLoopBackDetect();
            dec.setNextImplicit(Decoder.buildTag(2,17));
            poPortLBD.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,18))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,18));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,19))) {
            poSliceList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2,19));
            poSliceList.deserialize(dec);
        }
        // A decoded poVs element yields both the value and _poVs = true, so encoding and then
        // decoding keeps it present.
        if(!dec.isNextOptional(Decoder.buildTag(2,20))) {
            dec.setNextImplicit(Decoder.buildTag(2,20));
            // _poVs is set only after deserializeBoolean returns, so if that call throws, the flag
            // keeps its previous state.
            poVs = dec.deserializeBoolean();
            _poVs = true;
        }
        // Closes the sequence handle obtained from deserializeSequence at the start.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited dump: an opening line, then one "name = value," line per field
     * indented by indent + 2 spaces, then a closing brace indented by indent. Nested structures
     * get indent + 2, so for indent 4 the fields start after 6 spaces and the brace after 4. No
     * newline follows the closing brace, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        // Printed right after whatever the caller already wrote, such as "portIndex = ", so no
        // indentation comes before it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operBit = ");
        os.print(operBit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userLabel = ");
        // Byte arrays are rendered through FStruFormat.convertToString instead of the array's
        // default text.
        os.print(FStruFormat.convertToString(userLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("owner = ");
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("description = ");
        os.print(FStruFormat.convertToString(description));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(direction);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workMode = ");
        os.print(workMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("channelizedType = ");
        os.print(channelizedType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("encapType = ");
        os.print(encapType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("configAttr = ");
        this.configAttr.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portTypeName = ");
        os.print(FStruFormat.convertToString(portTypeName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("boardName = ");
        os.print(FStruFormat.convertToString(boardName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subCardName = ");
        os.print(FStruFormat.convertToString(subCardName));
        os.println(',');
        // Optional fields are printed only when present, mirroring serialize; absent ones produce
        // no line at all.
        if (poIpAddress!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poIpAddress = ");
        this.poIpAddress.print(os, indent + 2);
        os.println(',');
        }
        if (poOamStatus!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poOamStatus = ");
        this.poOamStatus.print(os, indent + 2);
        os.println(',');
        }
        if (poUserTermMode!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poUserTermMode = ");
        // toString is called only after the null check above has shown a value is present.
        os.print(poUserTermMode.toString());
        os.println(',');
        }
        if (poMacAddress!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poMacAddress = ");
        os.print(FStruFormat.convertToString(poMacAddress));
        os.println(',');
        }
        if (poSpendBytes!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSpendBytes = ");
        this.poSpendBytes.print(os, indent + 2);
        os.println(',');
        }
        if (poSpecialAttr!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSpecialAttr = ");
        this.poSpecialAttr.print(os, indent + 2);
        os.println(',');
        }
        if (isSupFiber!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isSupFiber = ");
        os.print(isSupFiber.toString());
        os.println(',');
        }
        if (supportFBList!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportFBList = ");
        this.supportFBList.print(os, indent + 2);
        os.println(',');
        }
        if (poSpecialExtAttr!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSpecialExtAttr = ");
        this.poSpecialExtAttr.print(os, indent + 2);
        os.println(',');
        }
        if (poFrameID!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poFrameID = ");
        os.print(poFrameID.toString());
        os.println(',');
        }
        if (poSlotID!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSlotID = ");
        os.print(poSlotID.toString());
        os.println(',');
        }
        if (poSubSlotID!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSubSlotID = ");
        os.print(poSubSlotID.toString());
        os.println(',');
        }
        if (poSpeed!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSpeed = ");
        os.print(FStruFormat.convertToString(poSpeed));
        os.println(',');
        }
        if (poIpv6!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poIpv6 = ");
        this.poIpv6.print(os, indent + 2);
        os.println(',');
        }
        if (poVrID!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poVrID = ");
        os.print(poVrID.toString());
        os.println(',');
        }
        if (poBindObjFDN!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poBindObjFDN = ");
        this.poBindObjFDN.print(os, indent + 2);
        os.println(',');
        }
        if (poL2TunelPktList!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poL2TunelPktList = ");
        this.poL2TunelPktList.print(os, indent + 2);
        os.println(',');
        }
        if (poPortLBD!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poPortLBD = ");
        this.poPortLBD.print(os, indent + 2);
        os.println(',');
        }
        if (poExAttrList!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poExAttrList = ");
        this.poExAttrList.print(os, indent + 2);
        os.println(',');
        }
        if (poSliceList!=null) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poSliceList = ");
        this.poSliceList.print(os, indent + 2);
        os.println(',');
        }
        // Uses _poVs, like serialize, so a poVs that was never marked present is not shown.
        if (_poVs==true) {
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poVs = ");
        os.print(poVs);
        // This line ends without a comma, unlike every field line printed above it.
        os.println();
        }

        // The closing brace goes back to the caller's indent, lining up with the field name that
        // introduced this block.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Dump with no indentation, for use at the outermost level.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures the print output in memory: the PrintStream wraps a ByteArrayOutputStream, close
     * flushes any buffered text, and baos.toString decodes the bytes with the platform default
     * charset.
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
