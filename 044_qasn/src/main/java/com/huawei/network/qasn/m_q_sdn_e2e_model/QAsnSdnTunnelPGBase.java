/*
 * Holds a flat record of fourteen int fields and eight byte arrays and converts it to and from one
 * Encoder/Decoder sequence, with print and toString producing an indented text dump. serialize and
 * deserialize walk the same twenty-two fields in the same order, with byte arrays interleaved
 * among the ints, so a value's position in the sequence alone decides which member it fills. Int
 * fields default to -1 and survive a null decode; byte-array fields are overwritten by whatever
 * the decoder returns. The copy constructor gives the new object its own copy of every array.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelPGBase implements FStruct {
    /**
     * Each int field starts at -1; deserialize only overwrites it when the decoder returns a
     * non-null value, so a fresh object decoded from a sequence with a missing integer still
     * reports -1 there.
     */
    public int iOID = -1;
    public int iSrcNeID = -1;
    public int iSnkNeID = -1;
    /**
     * The byte-array fields have no default and stay null until the copy constructor or
     * deserialize assigns them.
     */
    public byte[] strSrcLsrID;
    public byte[] strSnkLsrID;
    public int iProtectType = -1;
    public int iProtocolEnable = -1;
    public int iSwitchMode = -1;
    public int iSwitchStatus = -1;
    public int iSwitchResult = -1;
    public int iTunnelStatus = -1;
    public int iiCreateTime = -1;
    public int iiModifyTime = -1;
    public int iDeployStatus = -1;
    public int iiDeployTime = -1;
    public byte[] strSrcNeName;
    public byte[] strSnkNeName;
    public byte[] strPGName;
    public byte[] strRemark;
    public int iAlarmStatus = -1;
    public byte[] strUserLabel;
    public byte[] strOwner;

    public QAsnSdnTunnelPGBase() {
    }

    /**
     * All eight byte arrays of src must be non-null, since each length is read before copying; the
     * ints are copied by value.
     */
    public QAsnSdnTunnelPGBase(QAsnSdnTunnelPGBase src) {
        iOID = src.iOID;
        iSrcNeID = src.iSrcNeID;
        iSnkNeID = src.iSnkNeID;
        // A new array plus arraycopy makes the copy own its bytes, so changing src.strSrcLsrID
        // afterwards does not alter this object.
        strSrcLsrID = new byte[src.strSrcLsrID.length];
        System.arraycopy(src.strSrcLsrID, 0, strSrcLsrID, 0, src.strSrcLsrID.length);
        strSnkLsrID = new byte[src.strSnkLsrID.length];
        System.arraycopy(src.strSnkLsrID, 0, strSnkLsrID, 0, src.strSnkLsrID.length);
        iProtectType = src.iProtectType;
        iProtocolEnable = src.iProtocolEnable;
        iSwitchMode = src.iSwitchMode;
        iSwitchStatus = src.iSwitchStatus;
        iSwitchResult = src.iSwitchResult;
        iTunnelStatus = src.iTunnelStatus;
        iiCreateTime = src.iiCreateTime;
        iiModifyTime = src.iiModifyTime;
        iDeployStatus = src.iDeployStatus;
        iiDeployTime = src.iiDeployTime;

        strSrcNeName = new byte[src.strSrcNeName.length];
        System.arraycopy(src.strSrcNeName, 0, strSrcNeName, 0, src.strSrcNeName.length);
        strSnkNeName = new byte[src.strSnkNeName.length];
        System.arraycopy(src.strSnkNeName, 0, strSnkNeName, 0, src.strSnkNeName.length);
        strPGName = new byte[src.strPGName.length];
        System.arraycopy(src.strPGName, 0, strPGName, 0, src.strPGName.length);
        strRemark = new byte[src.strRemark.length];
        System.arraycopy(src.strRemark, 0, strRemark, 0, src.strRemark.length);
        iAlarmStatus = src.iAlarmStatus;
        strUserLabel = new byte[src.strUserLabel.length];
        System.arraycopy(src.strUserLabel, 0, strUserLabel, 0, src.strUserLabel.length);
        strOwner = new byte[src.strOwner.length];
        System.arraycopy(src.strOwner, 0, strOwner, 0, src.strOwner.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // once all twenty-two fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iOID));
        enc.serializeInteger(BigInteger.valueOf(iSrcNeID));
        enc.serializeInteger(BigInteger.valueOf(iSnkNeID));
        // Octet strings sit between integers here, so inserting, removing or swapping any field
        // must be mirrored in deserialize in the same spot.
        enc.serializeOctetString(strSrcLsrID);
        enc.serializeOctetString(strSnkLsrID);
        enc.serializeInteger(BigInteger.valueOf(iProtectType));
        enc.serializeInteger(BigInteger.valueOf(iProtocolEnable));
        enc.serializeInteger(BigInteger.valueOf(iSwitchMode));
        enc.serializeInteger(BigInteger.valueOf(iSwitchStatus));
        enc.serializeInteger(BigInteger.valueOf(iSwitchResult));
        enc.serializeInteger(BigInteger.valueOf(iTunnelStatus));
        // The time fields are sent as plain ints like the rest; BigInteger.valueOf keeps the sign,
        // so the default -1 goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(iiCreateTime));
        enc.serializeInteger(BigInteger.valueOf(iiModifyTime));
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(iiDeployTime));
        enc.serializeOctetString(strSrcNeName);
        enc.serializeOctetString(strSnkNeName);
        enc.serializeOctetString(strPGName);
        enc.serializeOctetString(strRemark);
        enc.serializeInteger(BigInteger.valueOf(iAlarmStatus));
        enc.serializeOctetString(strUserLabel);
        enc.serializeOctetString(strOwner);
        // Closes the sequence opened at the top with the matching number.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves iOID unchanged, so on a fresh object it stays -1.
        BigInteger iOIDvalue = dec.deserializeInteger();
        if (null != iOIDvalue) {
            iOID = iOIDvalue.intValue();
        }

        BigInteger iSrcNeIDvalue = dec.deserializeInteger();
        if (null != iSrcNeIDvalue) {
            iSrcNeID = iSrcNeIDvalue.intValue();
        }

        BigInteger iSnkNeIDvalue = dec.deserializeInteger();
        if (null != iSnkNeIDvalue) {
            iSnkNeID = iSnkNeIDvalue.intValue();
        }

        // Both arrays are stored as returned, with no null check, replacing any earlier contents.
        strSrcLsrID = dec.deserializeOctetString();
        strSnkLsrID = dec.deserializeOctetString();

        BigInteger iProtectTypevalue = dec.deserializeInteger();
        if (null != iProtectTypevalue) {
            iProtectType = iProtectTypevalue.intValue();
        }
        BigInteger iProtocolEnablevalue = dec.deserializeInteger();
        if (null != iProtocolEnablevalue) {
            iProtocolEnable = iProtocolEnablevalue.intValue();
        }
        BigInteger iSwitchModevalue = dec.deserializeInteger();
        if (null != iSwitchModevalue) {
            iSwitchMode = iSwitchModevalue.intValue();
        }
        BigInteger iSwitchStatusvalue = dec.deserializeInteger();
        if (null != iSwitchStatusvalue) {
            iSwitchStatus = iSwitchStatusvalue.intValue();
        }
        BigInteger iSwitchResultvalue = dec.deserializeInteger();
        if (null != iSwitchResultvalue) {
            iSwitchResult = iSwitchResultvalue.intValue();
        }
        BigInteger iTunnelStatusvalue = dec.deserializeInteger();
        if (null != iTunnelStatusvalue) {
            iTunnelStatus = iTunnelStatusvalue.intValue();
        }
        // intValue keeps only the low 32 bits, so a value beyond int range wraps, e.g. 2^31 turns
        // into -2147483648.
        BigInteger iiCreateTimevalue = dec.deserializeInteger();
        if (null != iiCreateTimevalue) {
            iiCreateTime = iiCreateTimevalue.intValue();
        }
        BigInteger iiModifyTimevalue = dec.deserializeInteger();
        if (null != iiModifyTimevalue) {
            iiModifyTime = iiModifyTimevalue.intValue();
        }
        BigInteger iDeployStatusvalue = dec.deserializeInteger();
        if (null != iDeployStatusvalue) {
            iDeployStatus = iDeployStatusvalue.intValue();
        }
        BigInteger iiDeployTimevalue = dec.deserializeInteger();
        if (null != iiDeployTimevalue) {
            iiDeployTime = iiDeployTimevalue.intValue();
        }
        strSrcNeName = dec.deserializeOctetString();
        strSnkNeName = dec.deserializeOctetString();
        strPGName = dec.deserializeOctetString();
        strRemark = dec.deserializeOctetString();
        BigInteger iAlarmStatusvalue = dec.deserializeInteger();
        if (null != iAlarmStatusvalue) {
            iAlarmStatus = iAlarmStatusvalue.intValue();
        }
        strUserLabel = dec.deserializeOctetString();
        strOwner = dec.deserializeOctetString();
        // Must receive the number from deserializeSequence above so the decoder closes the right
        // sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the same twenty-two fields in serialize order. The opening brace is printed without
     * indent so a caller can put it after a label, each field line gets indent + 2 spaces and the
     * closing brace indent spaces, with no trailing newline. With indent 4 the fields start at
     * column 6 and the brace at column 4.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(iOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrcNeID = ");
        os.print(iSrcNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSnkNeID = ");
        os.print(iSnkNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // Byte arrays are rendered through FStruFormat.convertToString while the ints are printed
        // directly as decimal.
        os.print("strSrcLsrID = ");
        os.print(FStruFormat.convertToString(strSrcLsrID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSnkLsrID = ");
        os.print(FStruFormat.convertToString(strSnkLsrID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtectType = ");
        os.print(iProtectType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtocolEnable = ");
        os.print(iProtocolEnable);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSwitchMode = ");
        os.print(iSwitchMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSwitchStatus = ");
        os.print(iSwitchStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSwitchResult = ");
        os.print(iSwitchResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTunnelStatus = ");
        os.print(iTunnelStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iiCreateTime = ");
        os.print(iiCreateTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iiModifyTime = ");
        os.print(iiModifyTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iiDeployTime = ");
        os.print(iiDeployTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSrcNeName = ");
        os.print(FStruFormat.convertToString(strSrcNeName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSnkNeName = ");
        os.print(FStruFormat.convertToString(strSnkNeName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPGName = ");
        os.print(FStruFormat.convertToString(strPGName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRemark = ");
        os.print(FStruFormat.convertToString(strRemark));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(iAlarmStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserLabel = ");
        os.print(FStruFormat.convertToString(strUserLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The last field is followed by a plain newline instead of a comma, right before the
        // closing brace.
        os.print("strOwner = ");
        os.print(FStruFormat.convertToString(strOwner));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Builds the text via print with indent 0; closing the PrintStream flushes it before the
        // buffer is read, and the bytes are decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
