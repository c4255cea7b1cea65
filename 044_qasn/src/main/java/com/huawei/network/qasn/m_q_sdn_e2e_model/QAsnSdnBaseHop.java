/*
 * Holds twelve members (ten integers, an octet string and a nested key value) and converts them to
 * and from an encoded sequence through the FStruct encoder and decoder. serialize and deserialize
 * walk the members in one fixed order, with the octet string ninth and the nested value eleventh.
 * Any member that is added or moved must change both methods and print in the same way. toString
 * reuses print by sending it into an in-memory stream.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBaseHop implements FStruct {
    /**
     * Every int member starts at -1, and that value survives deserialize whenever the decoder
     * yields null for that position.
     */
    public int        iOID = -1;
    public int        iVrID = -1;
    public int        iNumber = -1;
    public int        iTunnelOID = -1;
    public int        iIsDisperse = -1;
    public int        iRunningStatus = -1;
    public int        iDeployStatus = -1;
    public int        iEnableStatus = -1;
    /**
     * Unlike the int members, this one has no initial value, so it is null until it is assigned or
     * decoded.
     */
    public byte[]     strDescription;
    public int        iDirection = -1;
    /**
     * Created up front so serialize, deserialize and print can call into it without a null check.
     */
    public QAsnSdnTunnelKeyEx oTunnelKeyEx = new QAsnSdnTunnelKeyEx();
    public int        iMasterDNIOID = -1;

    public QAsnSdnBaseHop (
    ) {
    }

    public QAsnSdnBaseHop (
        QAsnSdnBaseHop arg
    ) {
        this.iOID = arg.iOID;
        this.iVrID = arg.iVrID;
        this.iNumber = arg.iNumber;
        this.iTunnelOID = arg.iTunnelOID;
        this.iIsDisperse = arg.iIsDisperse;
        this.iRunningStatus = arg.iRunningStatus;
        this.iDeployStatus = arg.iDeployStatus;
        this.iEnableStatus = arg.iEnableStatus;
        // The description bytes go into a freshly allocated array, so later writes to one
        // instance's bytes do not show in the other.
        this.strDescription = new byte[arg.strDescription.length];
        System.arraycopy(arg.strDescription, 0, this.strDescription, 0, arg.strDescription.length);
        this.iDirection = arg.iDirection;
        this.oTunnelKeyEx = new QAsnSdnTunnelKeyEx(arg.oTunnelKeyEx);
        this.iMasterDNIOID = arg.iMasterDNIOID;
    }

    public void serialize (
        Encoder enc) throws FStruException {
        // Opens the sequence; the returned number must be passed back to finishedBy once the last
        // member is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iOID));
        enc.serializeInteger(BigInteger.valueOf(this.iVrID));
        enc.serializeInteger(BigInteger.valueOf(this.iNumber));
        enc.serializeInteger(BigInteger.valueOf(this.iTunnelOID));
        enc.serializeInteger(BigInteger.valueOf(this.iIsDisperse));
        enc.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
        // The only non-integer leaf member is written as an octet string between iEnableStatus and
        // iDirection, which is where deserialize reads it.
        enc.serializeOctetString(this.strDescription);
        enc.serializeInteger(BigInteger.valueOf(this.iDirection));
        // The nested value writes itself into the same encoder, inside this sequence.
        this.oTunnelKeyEx.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iMasterDNIOID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize (
        Decoder dec) throws FStruException {
        // Reads follow the same order serialize writes, because the calls pass no member names and
        // position alone matches each value to its field.
        int seq_nr = dec.deserializeSequence();
        BigInteger iOID = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so a decoded 2147483648 lands as
        // -2147483648.
        if(null != iOID) this.iOID = iOID.intValue();
        BigInteger iVrID = dec.deserializeInteger();
        if(null != iVrID) this.iVrID = iVrID.intValue();
        BigInteger iNumber = dec.deserializeInteger();
        if(null != iNumber) this.iNumber = iNumber.intValue();
        BigInteger iTunnelOID = dec.deserializeInteger();
        if(null != iTunnelOID) this.iTunnelOID = iTunnelOID.intValue();
        BigInteger iIsDisperse = dec.deserializeInteger();
        if(null != iIsDisperse) this.iIsDisperse = iIsDisperse.intValue();
        BigInteger iRunningStatus = dec.deserializeInteger();
        if(null != iRunningStatus) this.iRunningStatus = iRunningStatus.intValue();
        BigInteger iDeployStatus = dec.deserializeInteger();
        if(null != iDeployStatus) this.iDeployStatus = iDeployStatus.intValue();
        BigInteger iEnableStatus = dec.deserializeInteger();
        if(null != iEnableStatus) this.iEnableStatus = iEnableStatus.intValue();
        // Assigned straight from the decoder with no null check, unlike the integer members, which
        // keep their old value on null.
        this.strDescription = dec.deserializeOctetString();
        BigInteger iDirection = dec.deserializeInteger();
        if(null != iDirection) this.iDirection = iDirection.intValue();
        // Decodes into the existing nested object instead of replacing it, so its reference stays
        // the same.
        this.oTunnelKeyEx.deserialize(dec);
        BigInteger iMasterDNIOID = dec.deserializeInteger();
        if(null != iMasterDNIOID) this.iMasterDNIOID = iMasterDNIOID.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print (
        java.io.PrintStream os,
        int indentation) {
        // Output has one member per line, indented by indentation+2 spaces, with a comma after
        // every member but the last. The closing brace sits at the caller's indentation and no
        // newline follows it.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iOID = ");
        os.print(iOID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iVrID = ");
        os.print(iVrID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iNumber = ");
        os.print(iNumber);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iTunnelOID = ");
        os.print(iTunnelOID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iIsDisperse = ");
        os.print(iIsDisperse);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iRunningStatus = ");
        os.print(iRunningStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iEnableStatus = ");
        os.print(iEnableStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("strDescription = ");
        os.print(FStruFormat.convertToString(this.strDescription));
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("oTunnelKeyEx = ");
        // The nested value opens its block on this line and indents its own members two more
        // spaces.
        this.oTunnelKeyEx.print(os,indentation+2);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iMasterDNIOID = ");
        os.print(iMasterDNIOID);
        // The last member gets a bare newline instead of a comma, so the brace sits on its own
        // line.
        os.println();
        for(int ii = 0;ii < indentation;ii++) os.print(' ');
        os.print('}');
    }

    public void print (
        java.io.PrintStream os) {
        this.print(os,0);
    }

    /**
     * Closing the PrintStream flushes what print wrote into the byte buffer before it is turned
     * into a string with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
