/*
 * Holds one record and converts it to and from an encoded SEQUENCE. serialize writes pwKey, the
 * octet strings and the integer fields in a fixed order, and deserialize reads them back in that
 * same order. Nothing in the stream names a field, so the two methods must stay in step. Only the
 * trailing poExAttrList is optional, and it is marked by implicit tag [2, 0]. print renders the
 * same fields as indented text and toString builds on it, while the copy constructor duplicates
 * each byte array and nested object.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct through serialize, deserialize and print; all fields are public and mutable,
 * so callers fill them directly before encoding.
 */
public class QAsnDisplayPwInfo implements FStruct
{
    public QAsnUniResID pwKey = new QAsnUniResID();
    /**
     * Octet-string fields start as null until a caller or deserialize assigns them.
     */
    public byte[] intName;
    /**
     * Integer fields start at -1, and a fresh object keeps -1 wherever the decoder returns null
     * for that position; print then shows -1.
     */
    public int sessionStatus = -1;
    public int acStatus = -1;
    public int pwStatus = -1;
    public int localMtu = -1;
    public int remoteMtu = -1;
    public byte[] localVccv;
    public byte[] remoteVccv;
    public int localControlWord = -1;
    public int remoteControlWord = -1;
    public int tunnelPolicyName = -1;
    public byte[] trafficBehavior;
    public byte[] pwTemplateName;
    public int primaryStatus = -1;
    // optional, encoded with implicit tag [2, 0]
    public QAsnNVSList poExAttrList = null;
    

    public QAsnDisplayPwInfo() {
    }

    /**
     * Makes a copy that shares no byte array with arg: each array is reallocated to arg's length
     * and filled by System.arraycopy, and pwKey and poExAttrList go through their own copy
     * constructors. poExAttrList stays null when arg has none.
     */
    public QAsnDisplayPwInfo(final QAsnDisplayPwInfo arg) {
        pwKey = new QAsnUniResID(arg.pwKey);
        intName = new byte[arg.intName.length];
        System.arraycopy(arg.intName, 0, intName, 0, arg.intName.length);
        sessionStatus = arg.sessionStatus;
        acStatus = arg.acStatus;
        pwStatus = arg.pwStatus;
        localMtu = arg.localMtu;
        remoteMtu = arg.remoteMtu;
        localVccv = new byte[arg.localVccv.length];
        System.arraycopy(arg.localVccv, 0, localVccv, 0, arg.localVccv.length);
        remoteVccv = new byte[arg.remoteVccv.length];
        System.arraycopy(arg.remoteVccv, 0, remoteVccv, 0, arg.remoteVccv.length);
        localControlWord = arg.localControlWord;
        remoteControlWord = arg.remoteControlWord;
        tunnelPolicyName = arg.tunnelPolicyName;
        trafficBehavior = new byte[arg.trafficBehavior.length];
        System.arraycopy(arg.trafficBehavior, 0, trafficBehavior, 0, arg.trafficBehavior.length);
        pwTemplateName = new byte[arg.pwTemplateName.length];
        System.arraycopy(arg.pwTemplateName, 0, pwTemplateName, 0, arg.pwTemplateName.length);
        primaryStatus = arg.primaryStatus;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Writes a SEQUENCE whose members follow declaration order; each int is widened to BigInteger,
     * so a default of -1 is encoded as the integer -1 rather than left out.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        // seq_nr identifies the open sequence and must be handed to finishedBy after the last
        // member so the encoder can close it.
        seq_nr = enc.serializeSequence();
        // pwKey is encoded first, as a nested structure through its own serialize.
        pwKey.serialize(enc);
        enc.serializeOctetString(intName);
        enc.serializeInteger(BigInteger.valueOf(sessionStatus));
        enc.serializeInteger(BigInteger.valueOf(acStatus));
        enc.serializeInteger(BigInteger.valueOf(pwStatus));
        enc.serializeInteger(BigInteger.valueOf(localMtu));
        enc.serializeInteger(BigInteger.valueOf(remoteMtu));
        enc.serializeOctetString(localVccv);
        enc.serializeOctetString(remoteVccv);
        enc.serializeInteger(BigInteger.valueOf(localControlWord));
        enc.serializeInteger(BigInteger.valueOf(remoteControlWord));
        enc.serializeInteger(BigInteger.valueOf(tunnelPolicyName));
        enc.serializeOctetString(trafficBehavior);
        enc.serializeOctetString(pwTemplateName);
        enc.serializeInteger(BigInteger.valueOf(primaryStatus));
        // The attribute list is written only when present; setNextImplicit must come right before
        // its serialize so that tag [2, 0] stands in place of the list's own tag, which is how the
        // decoder recognises it.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in exactly the order serialize writes them and overwrites this object's
     * fields; FStruException may propagate from any read.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger value_900;
        BigInteger value_901;
        BigInteger value_902;
        BigInteger value_903;
        BigInteger value_904;
        BigInteger value_905;
        BigInteger value_906;
        BigInteger value_907;
        BigInteger value_908;

        // The returned number marks this sequence for the closing finishedBy call.
        seq_nr = dec.deserializeSequence();
        pwKey.deserialize(dec);
        intName = dec.deserializeOctetString();
        // A null integer leaves the field at its current value, -1 on a fresh object. intValue
        // keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        value_900 = dec.deserializeInteger();
        if (null != value_900) {
            sessionStatus = value_900.intValue();
        }
        value_901 = dec.deserializeInteger();
        if (null != value_901) {
            acStatus = value_901.intValue();
        }
        value_902 = dec.deserializeInteger();
        if (null != value_902) {
            pwStatus = value_902.intValue();
        }
        value_903 = dec.deserializeInteger();
        if (null != value_903) {
            localMtu = value_903.intValue();
        }
        value_904 = dec.deserializeInteger();
        if (null != value_904) {
            remoteMtu = value_904.intValue();
        }
        localVccv = dec.deserializeOctetString();
        remoteVccv = dec.deserializeOctetString();
        value_905 = dec.deserializeInteger();
        if (null != value_905) {
            localControlWord = value_905.intValue();
        }
        value_906 = dec.deserializeInteger();
        if (null != value_906) {
            remoteControlWord = value_906.intValue();
        }
        value_907 = dec.deserializeInteger();
        if (null != value_907) {
            tunnelPolicyName = value_907.intValue();
        }
        trafficBehavior = dec.deserializeOctetString();
        pwTemplateName = dec.deserializeOctetString();
        value_908 = dec.deserializeInteger();
        if (null != value_908) {
            primaryStatus = value_908.intValue();
        }
        // The list is created and decoded only when isNextOptional returns false for tag [2, 0];
        // otherwise poExAttrList keeps its current value, null on a fresh object. setNextImplicit
        // tells the decoder to expect that tag in place of the list's own.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above, using seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one field per line, each indented indent + 2 spaces, with nested pwKey and
     * poExAttrList printed one level deeper. The closing brace gets indent spaces and no newline,
     * so the caller decides what follows. With indent 0 the output starts "{ -- SEQUENCE --"
     * followed by lines such as "  localMtu = 1500,".
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("pwKey = ");
        pwKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("intName = ");
        // Octet strings are rendered through FStruFormat.convertToString rather than printed as
        // raw bytes.
        os.print(FStruFormat.convertToString(intName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("sessionStatus = ");
        os.print(sessionStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("acStatus = ");
        os.print(acStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("pwStatus = ");
        os.print(pwStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("localMtu = ");
        os.print(localMtu);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("remoteMtu = ");
        os.print(remoteMtu);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("localVccv = ");
        os.print(FStruFormat.convertToString(localVccv));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("remoteVccv = ");
        os.print(FStruFormat.convertToString(remoteVccv));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("localControlWord = ");
        os.print(localControlWord);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("remoteControlWord = ");
        os.print(remoteControlWord);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("tunnelPolicyName = ");
        os.print(tunnelPolicyName);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("trafficBehavior = ");
        os.print(FStruFormat.convertToString(trafficBehavior));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("pwTemplateName = ");
        os.print(FStruFormat.convertToString(pwTemplateName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("primaryStatus = ");
        os.print(primaryStatus);
        os.println(',');

        // The list line appears only when the list is present, matching what serialize writes.
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();

        }

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders print output at indent 0 into a byte buffer and decodes it with the platform default
     * charset; closing the PrintStream flushes it first.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
