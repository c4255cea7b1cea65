/*
 * Holds eight integers and three byte strings as one record and encodes or decodes it through
 * FStruct as a single sequence. serialize writes seven ints, then the three byte strings, then
 * iPwXcOid. deserialize must read in that same order, since fields are matched by position. print
 * gives an indented text dump, which toString returns as a string.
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

public class QAsnSdnMOVrrpPwInfo implements FStruct {
    /**
     * All int fields start at -1. That value is encoded for any field never set, and deserialize
     * keeps it when the decoder returns no integer for it.
     */
    public int iNeID = -1;
    public int iPwType = -1;
    public int iPwIfID = -1;
    public int iTrstLbl = -1;
    public int iRcvLbl = -1;
    public int iPeerIP = -1;
    public int iSrvType = -1;
    /**
     * The byte-string fields start null. The copy constructor needs all three to be non-null,
     * while print and serialize hand them straight to FStruFormat and the encoder.
     */
    public byte[] strXcName;
    public byte[] strXcFdn;
    public byte[] strPwFdn;
    public int iPwXcOid = -1;

    public QAsnSdnMOVrrpPwInfo() {
    }

    /**
     * Copies the eight ints and allocates fresh arrays for strXcName, strXcFdn and strPwFdn, so
     * the copy does not share those arrays with value.
     */
    public QAsnSdnMOVrrpPwInfo(QAsnSdnMOVrrpPwInfo value) {
        this.iNeID = value.iNeID;
        this.iPwType = value.iPwType;
        this.iPwIfID = value.iPwIfID;
        this.iTrstLbl = value.iTrstLbl;
        this.iRcvLbl = value.iRcvLbl;
        this.iPeerIP = value.iPeerIP;
        this.iSrvType = value.iSrvType;
        this.strXcName = new byte[value.strXcName.length];
        System.arraycopy(value.strXcName, 0, this.strXcName, 0,
                value.strXcName.length);
        this.strXcFdn = new byte[value.strXcFdn.length];
        System.arraycopy(value.strXcFdn, 0, this.strXcFdn, 0,
                value.strXcFdn.length);
        this.strPwFdn = new byte[value.strPwFdn.length];
        System.arraycopy(value.strPwFdn, 0, this.strPwFdn, 0,
                value.strPwFdn.length);
        this.iPwXcOid = value.iPwXcOid;
    }

    /**
     * iPwXcOid is written after the byte strings, not with the other ints. Moving it here without
     * the matching move in deserialize would shift every field read after it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iNeID));
        enc.serializeInteger(BigInteger.valueOf(this.iPwType));
        enc.serializeInteger(BigInteger.valueOf(this.iPwIfID));
        enc.serializeInteger(BigInteger.valueOf(this.iTrstLbl));
        enc.serializeInteger(BigInteger.valueOf(this.iRcvLbl));
        enc.serializeInteger(BigInteger.valueOf(this.iPeerIP));
        enc.serializeInteger(BigInteger.valueOf(this.iSrvType));
        enc.serializeOctetString(this.strXcName);
        enc.serializeOctetString(this.strXcFdn);
        enc.serializeOctetString(this.strPwFdn);
        enc.serializeInteger(BigInteger.valueOf(this.iPwXcOid));
        enc.finishedBy(seq_nr);
    }

    /**
     * Each integer goes through intValue, which keeps only the low 32 bits, so a decoded
     * 4294967295 becomes -1, the same as the unset default.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iNeID_Opt = dec.deserializeInteger();
        if (null != iNeID_Opt) {
            this.iNeID = iNeID_Opt.intValue();
        }
        BigInteger iPwType_Opt = dec.deserializeInteger();
        if (null != iPwType_Opt) {
            this.iPwType = iPwType_Opt.intValue();
        }
        BigInteger iPwIfID_Opt = dec.deserializeInteger();
        if (null != iPwIfID_Opt) {
            this.iPwIfID = iPwIfID_Opt.intValue();
        }
        BigInteger iTrstLbl_Opt = dec.deserializeInteger();
        if (null != iTrstLbl_Opt) {
            this.iTrstLbl = iTrstLbl_Opt.intValue();
        }
        BigInteger iRcvLbl_Opt = dec.deserializeInteger();
        if (null != iRcvLbl_Opt) {
            this.iRcvLbl = iRcvLbl_Opt.intValue();
        }
        BigInteger iPeerIP_Opt = dec.deserializeInteger();
        if (null != iPeerIP_Opt) {
            this.iPeerIP = iPeerIP_Opt.intValue();
        }
        BigInteger iSrvType_Opt = dec.deserializeInteger();
        if (null != iSrvType_Opt) {
            this.iSrvType = iSrvType_Opt.intValue();
        }
        // The three byte strings overwrite whatever was there, with no null check.
        this.strXcName = dec.deserializeOctetString();
        this.strXcFdn = dec.deserializeOctetString();
        this.strPwFdn = dec.deserializeOctetString();
        // Read last, matching its place in serialize, before the sequence is closed.
        BigInteger iPwXcOid_Opt = dec.deserializeInteger();
        if (null != iPwXcOid_Opt) {
            this.iPwXcOid = iPwXcOid_Opt.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields appear in encoding order at indent + 2 spaces, each ending in a comma except
     * iPwXcOid, which ends with a newline. The brace then goes at indent spaces with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPwType = ");
        os.print(this.iPwType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPwIfID = ");
        os.print(this.iPwIfID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrstLbl = ");
        os.print(this.iTrstLbl);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRcvLbl = ");
        os.print(this.iRcvLbl);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPeerIP = ");
        os.print(this.iPeerIP);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrvType = ");
        os.print(this.iSrvType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strXcName = ");
        os.print(FStruFormat.convertToString(this.strXcName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strXcFdn = ");
        os.print(FStruFormat.convertToString(this.strXcFdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPwFdn = ");
        os.print(FStruFormat.convertToString(this.strPwFdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPwXcOid = ");
        os.print(this.iPwXcOid);
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer, closes the PrintStream to flush it, and decodes
     * the bytes with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
