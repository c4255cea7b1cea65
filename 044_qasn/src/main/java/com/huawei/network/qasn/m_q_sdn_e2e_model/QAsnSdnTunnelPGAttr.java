/*
 * Holds seven int fields and one byte array and moves them through an Encoder and a Decoder as one
 * sequence; print and toString give a readable dump. serialize writes the fields in declaration
 * order between serializeSequence and finishedBy, and deserialize reads them back in that same
 * order, so the two lists must change together or later fields land in the wrong member. Int
 * fields start at -1 and keep their current value whenever the decoder returns null for them.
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

public class QAsnSdnTunnelPGAttr implements FStruct {

    /**
     * Each int field starts at -1, and deserialize leaves that value in place when the decoder
     * gives null, so -1 means nothing was assigned.
     */
    public int iPGOID = -1;
    /**
     * No default: null until the copy constructor or deserialize sets it.
     */
    public byte[] strPGName;
    public int iPGSwitchStatus = -1;
    public int iPGSwitchResult = -1;
    public int iPGProtocolEnable = -1;
    public int iPGDeployStatus = -1;
    public int iTnlOID = -1;
    public int iTunnelPGWorkType = -1;

    public QAsnSdnTunnelPGAttr() {
    }

    /**
     * Deep copy: ints are copied by value and strPGName gets its own array, so later edits to one
     * object's bytes do not reach the other. src.strPGName must be non-null because its length is
     * read.
     */
    public QAsnSdnTunnelPGAttr(QAsnSdnTunnelPGAttr src) {

        iPGOID = src.iPGOID;
        strPGName = new byte[src.strPGName.length];
        System.arraycopy(src.strPGName, 0, this.strPGName, 0, src.strPGName.length);

        iPGSwitchStatus = src.iPGSwitchStatus;
        iPGSwitchResult = src.iPGSwitchResult;
        iPGProtocolEnable = src.iPGProtocolEnable;
        iPGDeployStatus = src.iPGDeployStatus;
        iTnlOID = src.iTnlOID;
        iTunnelPGWorkType = src.iTunnelPGWorkType;

    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and must be handed to finishedBy after the
        // last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iPGOID));
        enc.serializeOctetString(strPGName);
        enc.serializeInteger(BigInteger.valueOf(iPGSwitchStatus));
        enc.serializeInteger(BigInteger.valueOf(iPGSwitchResult));
        enc.serializeInteger(BigInteger.valueOf(iPGProtocolEnable));
        enc.serializeInteger(BigInteger.valueOf(iPGDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(iTnlOID));
        enc.serializeInteger(BigInteger.valueOf(iTunnelPGWorkType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
        BigInteger iPGOIDValue = dec.deserializeInteger();
        if (null != iPGOIDValue) {
            iPGOID = iPGOIDValue.intValue();
        }
        // Unlike the int fields there is no null check, so a null result replaces any earlier
        // name.
        strPGName = dec.deserializeOctetString();
        BigInteger iPGSwitchStatusvalue = dec.deserializeInteger();
        if (null != iPGSwitchStatusvalue) {
            iPGSwitchStatus = iPGSwitchStatusvalue.intValue();
        }
        BigInteger iPGSwitchResultvalue = dec.deserializeInteger();
        if (null != iPGSwitchResultvalue) {
            iPGSwitchResult = iPGSwitchResultvalue.intValue();
        }
        BigInteger iPGProtocolEnablevalue = dec.deserializeInteger();
        if (null != iPGProtocolEnablevalue) {
            iPGProtocolEnable = iPGProtocolEnablevalue.intValue();
        }
        BigInteger iPGDeployStatusvalue = dec.deserializeInteger();
        if (null != iPGDeployStatusvalue) {
            iPGDeployStatus = iPGDeployStatusvalue.intValue();
        }
        BigInteger iTnlOIDvalue = dec.deserializeInteger();
        if (null != iTnlOIDvalue) {
            iTnlOID = iTnlOIDvalue.intValue();
        }

        BigInteger iTunnelPGWorkTypevalue = dec.deserializeInteger();
        if (null != iTunnelPGWorkTypevalue) {
            iTunnelPGWorkType = iTunnelPGWorkTypevalue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace gets no indent, so the caller can place it after a label. Each field line
     * is indented by indent + 2 and the closing brace by indent, with no newline after it; with
     * indent 0 the fields start at column 2 and the brace at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPGOID = ");
        os.print(iPGOID);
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
        os.print("iPGSwitchStatus = ");
        os.print(iPGSwitchStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPGSwitchResult = ");
        os.print(iPGSwitchResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPGProtocolEnable = ");
        os.print(iPGProtocolEnable);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPGDeployStatus = ");
        os.print(iPGDeployStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTnlOID = ");
        os.print(iTnlOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTunnelPGWorkType = ");
        os.print(iTunnelPGWorkType);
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
        // Closing the PrintStream flushes it before the buffer is read, and the bytes become text
        // in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
