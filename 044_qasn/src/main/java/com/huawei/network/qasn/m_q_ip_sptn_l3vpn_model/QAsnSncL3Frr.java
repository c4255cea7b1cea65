/*
 * Holds one record of nine fields, three byte arrays and six integers. It converts the record to
 * and from an encoded sequence through the FStruct Encoder and Decoder, or prints it as indented
 * text. serialize and deserialize walk the fields in the same order: octet string, two integers,
 * octet string, integer, octet string, then three integers. A change to one method's order must be
 * made in the other too, or every later field is read as the wrong type. toString reuses print
 * with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Every integer field starts at -1, and that value stays in place when the decoder returns null
 * for it.
 */
public class QAsnSncL3Frr implements FStruct {
    //        成员ID
    public byte[] strUUID;

    //        SRC端点SptnID
    public int strSrcNodeID = -1;

    //        工作SPTN ID
    public int strPrimNodeID = -1;

    //        工作PE端点IP
    public byte[] strPrimPeerIP;

    //        保护SPTN ID
    public int strBackupNodeID = -1;

    //        保护PE端点IP
    public byte[] strBackupPeerIP;

    //        回切模式
    public int iRevertiveMode = -1;

    //        等待恢复时间
    public int iWtr = -1;

    //        HoldOff时间
    public int iHoldOffTime = -1;
    
    public QAsnSncL3Frr() {
    }


    /**
     * Deep copy: strUUID, strPrimPeerIP and strBackupPeerIP each get a fresh array of the same
     * length, so edits to one object's arrays do not reach the other. All three arrays of arg must
     * be non-null, or reading their length throws NullPointerException.
     */
    public QAsnSncL3Frr(QAsnSncL3Frr arg) {
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID,
                         0,
                         this.strUUID,
                         0,
                         arg.strUUID.length);
        this.strSrcNodeID = arg.strSrcNodeID;
        this.strPrimNodeID = arg.strPrimNodeID;
        strPrimPeerIP = new byte[arg.strPrimPeerIP.length];
        System.arraycopy(arg.strPrimPeerIP,
                         0,
                         this.strPrimPeerIP,
                         0,
                         arg.strPrimPeerIP.length);
        this.strBackupNodeID = arg.strBackupNodeID;
        strBackupPeerIP = new byte[arg.strBackupPeerIP.length];
        System.arraycopy(arg.strBackupPeerIP,
                         0,
                         this.strBackupPeerIP,
                         0,
                         arg.strBackupPeerIP.length);
        this.iRevertiveMode = arg.iRevertiveMode;
        this.iWtr = arg.iWtr;
        this.iHoldOffTime = arg.iHoldOffTime;
    }

    /**
     * Writes the nine fields inside one sequence; the int returned by serializeSequence is passed
     * back to finishedBy to close it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strUUID);

        // BigInteger.valueOf keeps the sign, so an unset ID goes out as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(strSrcNodeID));

        enc.serializeInteger(BigInteger.valueOf(strPrimNodeID));

        enc.serializeOctetString(strPrimPeerIP);

        enc.serializeInteger(BigInteger.valueOf(strBackupNodeID));

        enc.serializeOctetString(strBackupPeerIP);

        enc.serializeInteger(BigInteger.valueOf(iRevertiveMode));

        enc.serializeInteger(BigInteger.valueOf(iWtr));

        enc.serializeInteger(BigInteger.valueOf(iHoldOffTime));

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize wrote them, then hands the int from
     * deserializeSequence to finishedBy.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strUUID = dec.deserializeOctetString();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            strSrcNodeID = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            strPrimNodeID = bi1.intValue();
        }

        strPrimPeerIP = dec.deserializeOctetString();

        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            strBackupNodeID = bi2.intValue();
        }

        strBackupPeerIP = dec.deserializeOctetString();

        // Each integer keeps its prior value on a null result. intValue keeps only the low 32
        // bits, so a decoded 4294967297 becomes 1.
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            iRevertiveMode = bi3.intValue();
        }

        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            iWtr = bi4.intValue();
        }

        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            iHoldOffTime = bi5.intValue();
        }

        dec.finishedBy(seq_nr);
    }


    /**
     * Prints one field per line at indent + 2, with a trailing comma after every field but
     * iHoldOffTime. For example, at indent 0 the first line after the header starts with two
     * spaces and strUUID, and the closing brace sits at column 0 with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strUUID = "); os.print(FStruFormat.convertToString(strUUID)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strSrcNodeID = "); os.print(strSrcNodeID); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strPrimNodeID = "); os.print(strPrimNodeID); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strPrimPeerIP = "); os.print(FStruFormat.convertToString(strPrimPeerIP)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strBackupNodeID = "); os.print(strBackupNodeID); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strBackupPeerIP = "); os.print(FStruFormat.convertToString(strBackupPeerIP)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iRevertiveMode = "); os.print(iRevertiveMode); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iWtr = "); os.print(iWtr); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iHoldOffTime = "); os.print(iHoldOffTime); os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps             = new PrintStream(baos);

        print(ps);
        // Closing flushes the PrintStream so baos holds the full text before toString reads it.
        ps.close();

        return baos.toString();
    }

}
