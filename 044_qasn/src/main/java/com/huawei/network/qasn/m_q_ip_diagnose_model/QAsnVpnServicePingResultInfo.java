package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ASN.1-style SEQUENCE record that the FStruct encoder writes and reads field by field in
 * declaration order. The order in serialize and deserialize must match exactly, and must match the
 * peer's, or every later field is read into the wrong slot.
 */
public class QAsnVpnServicePingResultInfo implements FStruct {
    public QAsnUniResID vpnKey;
    /**
     * Every int field starts at -1, which serves as the "not set" value. A field the decoder
     * returns as null keeps this -1, or whatever value it held before deserialize was called.
     */
    public int iPwID = -1;
    public byte[] strVpnDesc;
    public int iAminStatus = -1;
    public int iOperStatus = -1;
    public int iMtu = -1;
    public int iCENum = -1;
    public int iLocalAddressType = -1;
    public byte[] strActualIp;
    public int iRemoteAddressType = -1;
    public byte[] strPwPeerIP;
    public int iPeType = -1;
    public int iVcType = -1;
    public int iPwInLabel = -1;
    public int iPwOutLabel = -1;
    public int iVpnType = -1;
    public byte[] strVsiName;
    public int iControlWord = -1;
    public int iPrimaryOrSecondary = -1;

    /**
     * Only vpnKey is created here. The four byte[] fields stay null until deserialize or a caller
     * sets them, so serializing or copying a fresh instance hits null arrays.
     */
    public QAsnVpnServicePingResultInfo() {
        vpnKey = new QAsnUniResID();
    }

    /**
     * Deep copy: vpnKey goes through its own copy constructor and each byte[] is cloned, so the
     * copy shares no mutable state with arg. Every byte[] in arg must be non-null, or a
     * NullPointerException is thrown when its length is read.
     */
    public QAsnVpnServicePingResultInfo(QAsnVpnServicePingResultInfo arg) {
        vpnKey = new QAsnUniResID(arg.vpnKey);
        iPwID = arg.iPwID;
        strVpnDesc = new byte[arg.strVpnDesc.length];
        System.arraycopy(arg.strVpnDesc, 0, strVpnDesc, 0, arg.strVpnDesc.length);
        iAminStatus = arg.iAminStatus;
        iOperStatus = arg.iOperStatus;
        iMtu = arg.iMtu;
        iCENum = arg.iCENum;
        iLocalAddressType = arg.iLocalAddressType;
        strActualIp = new byte[arg.strActualIp.length];
        System.arraycopy(arg.strActualIp, 0, strActualIp, 0, arg.strActualIp.length);
        iRemoteAddressType = arg.iRemoteAddressType;
        strPwPeerIP = new byte[arg.strPwPeerIP.length];
        System.arraycopy(arg.strPwPeerIP, 0, strPwPeerIP, 0, arg.strPwPeerIP.length);
        iPeType = arg.iPeType;
        iVcType = arg.iVcType;
        iPwInLabel = arg.iPwInLabel;
        iPwOutLabel = arg.iPwOutLabel;
        iVpnType = arg.iVpnType;
        strVsiName = new byte[arg.strVsiName.length];
        System.arraycopy(arg.strVsiName, 0, strVsiName, 0, arg.strVsiName.length);
        iControlWord = arg.iControlWord;
        iPrimaryOrSecondary = arg.iPrimaryOrSecondary;
    }

    /**
     * Writes all nineteen elements inside one sequence header. None are optional, so every byte[]
     * field must be non-null before this is called.
     */
    public void serialize(Encoder enc) throws FStruException {
        // header
        int seq_nr = enc.serializeSequence();
        // encoding element <QAsnUniResID> vpnKey is mandatory
        vpnKey.serialize(enc);
        // encoding element <INTEGER> iPwID is mandatory
        enc.serializeInteger(BigInteger.valueOf(iPwID));
        // encoding element <OCTET STRING> strVpnDesc is mandatory
        enc.serializeOctetString(strVpnDesc);
        // encoding element <INTEGER> iAminStatus is mandatory
        enc.serializeInteger(BigInteger.valueOf(iAminStatus));
        // encoding element <INTEGER> iOperStatus is mandatory
        enc.serializeInteger(BigInteger.valueOf(iOperStatus));
        // encoding element <INTEGER> iMtu is mandatory
        enc.serializeInteger(BigInteger.valueOf(iMtu));
        // encoding element <INTEGER> iCENum is mandatory
        enc.serializeInteger(BigInteger.valueOf(iCENum));
        // encoding element <INTEGER> iLocalAddressType is mandatory
        enc.serializeInteger(BigInteger.valueOf(iLocalAddressType));
        // encoding element <OCTET STRING> strActualIp is mandatory
        enc.serializeOctetString(strActualIp);
        // encoding element <INTEGER> iRemoteAddressType is mandatory
        enc.serializeInteger(BigInteger.valueOf(iRemoteAddressType));
        // encoding element <OCTET STRING> strPwPeerIP is mandatory
        enc.serializeOctetString(strPwPeerIP);
        // encoding element <INTEGER> iPeType is mandatory
        enc.serializeInteger(BigInteger.valueOf(iPeType));
        // encoding element <INTEGER> iVcType is mandatory
        enc.serializeInteger(BigInteger.valueOf(iVcType));
        // encoding element <INTEGER> iPwInLabel is mandatory
        enc.serializeInteger(BigInteger.valueOf(iPwInLabel));
        // encoding element <INTEGER> iPwOutLabel is mandatory
        enc.serializeInteger(BigInteger.valueOf(iPwOutLabel));
        // encoding element <INTEGER> iVpnType is mandatory
        enc.serializeInteger(BigInteger.valueOf(iVpnType));
        // encoding element <OCTET STRING> strVsiName is mandatory
        enc.serializeOctetString(strVsiName);
        // encoding element <INTEGER> iControlWord is mandatory
        enc.serializeInteger(BigInteger.valueOf(iControlWord));
        // encoding element <INTEGER> iPrimaryOrSecondary is mandatory
        enc.serializeInteger(BigInteger.valueOf(iPrimaryOrSecondary));
        // Closes the sequence opened above using its returned number. Nested sequences such as
        // vpnKey's must already be closed by then.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order serialize writes them. The object is filled in place, so
     * reusing an instance keeps old values wherever the decoder returns null for an integer.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // header
        BigInteger tmpvalue;
        int seq_nr = dec.deserializeSequence();

        // decoding element <QAsnUniResID> vpnKey is mandatory
        vpnKey.deserialize(dec);

        // decoding element <INTEGER> iPwID is mandatory
        tmpvalue = dec.deserializeInteger();
        // A null integer leaves the field unchanged rather than failing. intValue() keeps only the
        // low 32 bits, so a wire value beyond the int range wraps, for example 2^32 + 5 becomes 5.
        if (null != tmpvalue) {
            iPwID = tmpvalue.intValue();
        }

        // decoding element <OCTET STRING> strVpnDesc is mandatory
        strVpnDesc = dec.deserializeOctetString();

        // decoding element <INTEGER> iAminStatus is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iAminStatus = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iOperStatus is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iOperStatus = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iMtu is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iMtu = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iCENum is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iCENum = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iLocalAddressType is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iLocalAddressType = tmpvalue.intValue();
        }

        // decoding element <OCTET STRING> strActualIp is mandatory
        strActualIp = dec.deserializeOctetString();

        // decoding element <INTEGER> iRemoteAddressType is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iRemoteAddressType = tmpvalue.intValue();
        }

        // decoding element <OCTET STRING> strPwPeerIP is mandatory
        strPwPeerIP = dec.deserializeOctetString();

        // decoding element <INTEGER> iPeType is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iPeType = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iVcType is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iVcType = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iPwInLabel is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iPwInLabel = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iPwOutLabel is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iPwOutLabel = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iVpnType is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iVpnType = tmpvalue.intValue();
        }

        // decoding element <OCTET STRING> strVsiName is mandatory
        strVsiName = dec.deserializeOctetString();

        // decoding element <INTEGER> iControlWord is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iControlWord = tmpvalue.intValue();
        }

        // decoding element <INTEGER> iPrimaryOrSecondary is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            iPrimaryOrSecondary = tmpvalue.intValue();
        }

        // Ends the sequence. Any extra trailing elements a peer sends are left for finishedBy to
        // handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Assumes the caller has already written the indentation for the opening brace. Fields are
     * indented by indent + 2, and the closing brace is indented by indent with no trailing
     * newline, so a parent can append a comma.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("vpnKey = ");
        vpnKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPwID = ");
        os.print(iPwID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("strVpnDesc = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strVpnDesc));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iAminStatus = ");
        os.print(iAminStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iOperStatus = ");
        os.print(iOperStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iMtu = ");
        os.print(iMtu);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iCENum = ");
        os.print(iCENum);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iLocalAddressType = ");
        os.print(iLocalAddressType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("strActualIp = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strActualIp));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iRemoteAddressType = ");
        os.print(iRemoteAddressType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("strPwPeerIP = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strPwPeerIP));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPeType = ");
        os.print(iPeType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iVcType = ");
        os.print(iVcType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPwInLabel = ");
        os.print(iPwInLabel);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPwOutLabel = ");
        os.print(iPwOutLabel);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iVpnType = ");
        os.print(iVpnType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("strVsiName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strVsiName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iControlWord = ");
        os.print(iControlWord);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPrimaryOrSecondary = ");
        os.print(iPrimaryOrSecondary);
        // The last field ends with a newline instead of a comma, so the listing stays valid ASN.1
        // value notation.
        os.println();

        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders through print into an in-memory stream using the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
