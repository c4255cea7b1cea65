/*
 * Holds twenty-five integer members and nothing else, and converts them to and from an encoded
 * sequence through the FStruct encoder and decoder. serialize, deserialize, the copy constructor
 * and print each visit all twenty-five in declared order. serialize and deserialize must keep that
 * order together, because the calls carry no member names. deserialize updates fields in place, so
 * on a reused object any member the decoder returns as null keeps its previous value. print builds
 * an indented text block, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every member is a primitive int, so a field-by-field copy is a full copy and no member can be
 * null.
 */
public class QAsnSdnBaseTunnel implements FStruct {
    /**
     * -1 is the starting value of every member here. Because deserialize skips null results, a
     * freshly decoded instance still shows -1 for any member the decoder returned as null.
     */
    public int        iOID = -1;
    public int        iTunnelID = -1;
    public int        iSrcNEID = -1;
    public int        iSrcVrID = -1;
    public int        iSnkNEID = -1;
    public int        iSnkVrID = -1;
    public int        iSrcLsrID = -1;
    public int        iSnkLsrID = -1;
    public int        iDestination = -1;
    public int        iByPassFlag = -1;
    public int        iTransportType = -1;
    public int        iSignalType = -1;
    public int        iDeployStatus = -1;
    public int        iRunningStatus = -1;
    public int        iEnableStatus = -1;
    public int        iFRRStatus = -1;
    public int        iBackUpStatus = -1;
    public int        iRerouteStatus = -1;
    public int        iEnableReroute = -1;
    public int        iAlarmStatus = -1;
    public int        iIsCommit = -1;
    public int        iDirection = -1;
    public int        iCustomerID = -1;
    public int        iBackupType = -1;
    public int        iFrrEnable = -1;

    /**
     * Leaves all members at -1, ready for deserialize to fill.
     */
    public QAsnSdnBaseTunnel (
    ) {
    }

    /**
     * Copies all twenty-five ints; none of them are references, so the two instances share no
     * mutable state afterwards.
     */
    public QAsnSdnBaseTunnel (
        QAsnSdnBaseTunnel arg
    ) {
        this.iOID = arg.iOID;
        this.iTunnelID = arg.iTunnelID;
        this.iSrcNEID = arg.iSrcNEID;
        this.iSrcVrID = arg.iSrcVrID;
        this.iSnkNEID = arg.iSnkNEID;
        this.iSnkVrID = arg.iSnkVrID;
        this.iSrcLsrID = arg.iSrcLsrID;
        this.iSnkLsrID = arg.iSnkLsrID;
        this.iDestination = arg.iDestination;
        this.iByPassFlag = arg.iByPassFlag;
        this.iTransportType = arg.iTransportType;
        this.iSignalType = arg.iSignalType;
        this.iDeployStatus = arg.iDeployStatus;
        this.iRunningStatus = arg.iRunningStatus;
        this.iEnableStatus = arg.iEnableStatus;
        this.iFRRStatus = arg.iFRRStatus;
        this.iBackUpStatus = arg.iBackUpStatus;
        this.iRerouteStatus = arg.iRerouteStatus;
        this.iEnableReroute = arg.iEnableReroute;
        this.iAlarmStatus = arg.iAlarmStatus;
        this.iIsCommit = arg.iIsCommit;
        this.iDirection = arg.iDirection;
        this.iCustomerID = arg.iCustomerID;
        this.iBackupType = arg.iBackupType;
        this.iFrrEnable = arg.iFrrEnable;
    }

    /**
     * Each member is widened to BigInteger; BigInteger.valueOf keeps the sign, so the default -1
     * is written as a negative integer rather than skipped.
     */
    public void serialize (
        Encoder enc) throws FStruException {
        // Held until finishedBy, so the sequence closed at the end is the one opened here.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iOID));
        enc.serializeInteger(BigInteger.valueOf(this.iTunnelID));
        enc.serializeInteger(BigInteger.valueOf(this.iSrcNEID));
        enc.serializeInteger(BigInteger.valueOf(this.iSrcVrID));
        enc.serializeInteger(BigInteger.valueOf(this.iSnkNEID));
        enc.serializeInteger(BigInteger.valueOf(this.iSnkVrID));
        enc.serializeInteger(BigInteger.valueOf(this.iSrcLsrID));
        enc.serializeInteger(BigInteger.valueOf(this.iSnkLsrID));
        enc.serializeInteger(BigInteger.valueOf(this.iDestination));
        enc.serializeInteger(BigInteger.valueOf(this.iByPassFlag));
        enc.serializeInteger(BigInteger.valueOf(this.iTransportType));
        enc.serializeInteger(BigInteger.valueOf(this.iSignalType));
        enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iFRRStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iBackUpStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iRerouteStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iEnableReroute));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iIsCommit));
        enc.serializeInteger(BigInteger.valueOf(this.iDirection));
        enc.serializeInteger(BigInteger.valueOf(this.iCustomerID));
        enc.serializeInteger(BigInteger.valueOf(this.iBackupType));
        enc.serializeInteger(BigInteger.valueOf(this.iFrrEnable));
        // Called after the twenty-fifth member, so the sequence is closed only once every member
        // has been written.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place from the decoder, in the exact order serialize writes.
     */
    public void deserialize (
        Decoder dec) throws FStruException {
        // Opening the sequence first yields the number that is later passed to finishedBy.
        int seq_nr = dec.deserializeSequence();
        BigInteger iOID = dec.deserializeInteger();
        // Every member follows one pattern: decode, then assign only when the result is non-null.
        // A null keeps the current value instead of forcing -1 or 0.
        if(null != iOID) this.iOID = iOID.intValue();
        BigInteger iTunnelID = dec.deserializeInteger();
        // Values outside int range are cut to their low 32 bits by intValue with no error raised;
        // for example, 4294967297 arrives as 1.
        if(null != iTunnelID) this.iTunnelID = iTunnelID.intValue();
        BigInteger iSrcNEID = dec.deserializeInteger();
        if(null != iSrcNEID) this.iSrcNEID = iSrcNEID.intValue();
        BigInteger iSrcVrID = dec.deserializeInteger();
        if(null != iSrcVrID) this.iSrcVrID = iSrcVrID.intValue();
        BigInteger iSnkNEID = dec.deserializeInteger();
        if(null != iSnkNEID) this.iSnkNEID = iSnkNEID.intValue();
        BigInteger iSnkVrID = dec.deserializeInteger();
        if(null != iSnkVrID) this.iSnkVrID = iSnkVrID.intValue();
        BigInteger iSrcLsrID = dec.deserializeInteger();
        if(null != iSrcLsrID) this.iSrcLsrID = iSrcLsrID.intValue();
        BigInteger iSnkLsrID = dec.deserializeInteger();
        if(null != iSnkLsrID) this.iSnkLsrID = iSnkLsrID.intValue();
        BigInteger iDestination = dec.deserializeInteger();
        if(null != iDestination) this.iDestination = iDestination.intValue();
        BigInteger iByPassFlag = dec.deserializeInteger();
        if(null != iByPassFlag) this.iByPassFlag = iByPassFlag.intValue();
        BigInteger iTransportType = dec.deserializeInteger();
        if(null != iTransportType) this.iTransportType = iTransportType.intValue();
        BigInteger iSignalType = dec.deserializeInteger();
        if(null != iSignalType) this.iSignalType = iSignalType.intValue();
        BigInteger iDeployStatus = dec.deserializeInteger();
        if(null != iDeployStatus) this.iDeployStatus = iDeployStatus.intValue();
        BigInteger iRunningStatus = dec.deserializeInteger();
        if(null != iRunningStatus) this.iRunningStatus = iRunningStatus.intValue();
        BigInteger iEnableStatus = dec.deserializeInteger();
        if(null != iEnableStatus) this.iEnableStatus = iEnableStatus.intValue();
        BigInteger iFRRStatus = dec.deserializeInteger();
        if(null != iFRRStatus) this.iFRRStatus = iFRRStatus.intValue();
        BigInteger iBackUpStatus = dec.deserializeInteger();
        if(null != iBackUpStatus) this.iBackUpStatus = iBackUpStatus.intValue();
        BigInteger iRerouteStatus = dec.deserializeInteger();
        if(null != iRerouteStatus) this.iRerouteStatus = iRerouteStatus.intValue();
        BigInteger iEnableReroute = dec.deserializeInteger();
        if(null != iEnableReroute) this.iEnableReroute = iEnableReroute.intValue();
        BigInteger iAlarmStatus = dec.deserializeInteger();
        if(null != iAlarmStatus) this.iAlarmStatus = iAlarmStatus.intValue();
        BigInteger iIsCommit = dec.deserializeInteger();
        if(null != iIsCommit) this.iIsCommit = iIsCommit.intValue();
        BigInteger iDirection = dec.deserializeInteger();
        if(null != iDirection) this.iDirection = iDirection.intValue();
        BigInteger iCustomerID = dec.deserializeInteger();
        if(null != iCustomerID) this.iCustomerID = iCustomerID.intValue();
        BigInteger iBackupType = dec.deserializeInteger();
        if(null != iBackupType) this.iBackupType = iBackupType.intValue();
        BigInteger iFrrEnable = dec.deserializeInteger();
        // The last member read is iFrrEnable, matching the last one serialize writes; the two
        // lists must stay the same length and order.
        if(null != iFrrEnable) this.iFrrEnable = iFrrEnable.intValue();
        // An exception thrown by an earlier decoder call skips this line and leaves the members
        // already read updated in this object.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a text block opened by "{ -- SEQUENCE --", followed by one "name = value" line per
     * member.
     */
    public void print (
        java.io.PrintStream os,
        int indentation) {
        os.println("{ -- SEQUENCE --");
        // Each member line is indented indentation+2 spaces: with indentation 0 that is two
        // spaces, and with 4 it is six.
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iOID = ");
        os.print(iOID);
        // Every member line except the last ends with a comma and a newline.
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSrcNEID = ");
        os.print(iSrcNEID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSrcVrID = ");
        os.print(iSrcVrID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSnkNEID = ");
        os.print(iSnkNEID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSnkVrID = ");
        os.print(iSnkVrID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSrcLsrID = ");
        os.print(iSrcLsrID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSnkLsrID = ");
        os.print(iSnkLsrID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iDestination = ");
        os.print(iDestination);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iByPassFlag = ");
        os.print(iByPassFlag);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iTransportType = ");
        os.print(iTransportType);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iSignalType = ");
        os.print(iSignalType);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iRunningStatus = ");
        os.print(iRunningStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iEnableStatus = ");
        os.print(iEnableStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iFRRStatus = ");
        os.print(iFRRStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iBackUpStatus = ");
        os.print(iBackUpStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iRerouteStatus = ");
        os.print(iRerouteStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iEnableReroute = ");
        os.print(iEnableReroute);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iAlarmStatus = ");
        os.print(iAlarmStatus);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iIsCommit = ");
        os.print(iIsCommit);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iCustomerID = ");
        os.print(iCustomerID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iBackupType = ");
        os.print(iBackupType);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iFrrEnable = ");
        os.print(iFrrEnable);
        // The last member ends with only a newline and no comma.
        os.println();
        // The closing brace returns to the caller's indentation and has no newline after it, so an
        // enclosing printer can follow it with its own comma or newline.
        for(int ii = 0;ii < indentation;ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Shortcut for a top-level block at zero indentation.
     */
    public void print (
        java.io.PrintStream os) {
        this.print(os,0);
    }

    /**
     * Builds the string by pointing print at an in-memory stream instead of duplicating its
     * formatting.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream into the buffer before its bytes are read, and
        // baos.toString then decodes them with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
