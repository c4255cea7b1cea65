/*
 * Defines a record of integer codes and nested FStruct records that is written to an FStruct
 * Encoder, read back from a Decoder, and rendered as indented text. serialize and deserialize walk
 * the members in one fixed order: open a sequence, handle each member in turn, then close with
 * finishedBy on the number the opening call returned. Nested members delegate to their own
 * serialize, deserialize and print. print builds the text form recursively with growing
 * indentation, and toString captures that text into a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every int member starts at -1, and a decode that yields nothing for it leaves that value in
 * place. Nested members start as fresh instances, so deserialize can fill them in place without
 * creating them first.
 */
public class QAsnSdnRsvpTunnelHopEx implements FStruct {
    public QAsnSdnBaseHop oBaseHop = new QAsnSdnBaseHop();
    public int iFRRStatus = -1;
    public int iPolicyBinding = -1;
    public int iBackupStatus = -1;
    public int iRerouteStatus = -1;
    public int iEnableReroute = -1;
    public int iMask = -1;
    public int iIsCommit = -1;
    public QAsnSdnTunnelBackupAttr oBackupAttr = new QAsnSdnTunnelBackupAttr();
    public QAsnSdnTunnelMplsTEAttr oMplsTEAttr = new QAsnSdnTunnelMplsTEAttr();
    public QAsnSdnTunnelRsvpTEAttr oRsvpTEAttr = new QAsnSdnTunnelRsvpTEAttr();
    public QAsnSdnTunnelFrrAttr oFrrAttr = new QAsnSdnTunnelFrrAttr();
    public int iOperMask = -1;
    public int iAttriOperMask = -1;
    public int iBypassFlag = -1;
    public QAsnSdnAddress oTnlIfIPAttr = new QAsnSdnAddress();
    public int iDelegated = -1;

    public QAsnSdnRsvpTunnelHopEx() {
    }

    /**
     * Copies arg member by member: ints by value, and each nested record through its own copy
     * constructor. The result therefore holds new nested instances rather than arg's.
     */
    public QAsnSdnRsvpTunnelHopEx(QAsnSdnRsvpTunnelHopEx arg) {
        this.oBaseHop = new QAsnSdnBaseHop(arg.oBaseHop);
        this.iFRRStatus = arg.iFRRStatus;
        this.iPolicyBinding = arg.iPolicyBinding;
        this.iBackupStatus = arg.iBackupStatus;
        this.iRerouteStatus = arg.iRerouteStatus;
        this.iEnableReroute = arg.iEnableReroute;
        this.iMask = arg.iMask;
        this.iIsCommit = arg.iIsCommit;
        this.oBackupAttr = new QAsnSdnTunnelBackupAttr(arg.oBackupAttr);
        this.oMplsTEAttr = new QAsnSdnTunnelMplsTEAttr(arg.oMplsTEAttr);
        this.oRsvpTEAttr = new QAsnSdnTunnelRsvpTEAttr(arg.oRsvpTEAttr);
        this.oFrrAttr = new QAsnSdnTunnelFrrAttr(arg.oFrrAttr);
        this.iOperMask = arg.iOperMask;
        this.iAttriOperMask = arg.iAttriOperMask;
        this.iBypassFlag = arg.iBypassFlag;
        this.oTnlIfIPAttr = new QAsnSdnAddress(arg.oTnlIfIPAttr);
        this.iDelegated = arg.iDelegated;
    }

    /**
     * The write order here must match the read order in deserialize exactly, because the decoder
     * reads members by position. Adding, removing or reordering a member means changing both
     * methods the same way.
     */
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the sequence just opened; it is handed back to finishedBy once every
        // member has been written, so nested sequences written in between close under their own
        // numbers.
        int seq_nr = enc.serializeSequence();
        this.oBaseHop.serialize(enc);
        // BigInteger.valueOf keeps the sign, so an unset member is written as the integer -1, not
        // as an absent value.
        enc.serializeInteger(BigInteger.valueOf(iFRRStatus));
        enc.serializeInteger(BigInteger.valueOf(iPolicyBinding));
        enc.serializeInteger(BigInteger.valueOf(iBackupStatus));
        enc.serializeInteger(BigInteger.valueOf(iRerouteStatus));
        enc.serializeInteger(BigInteger.valueOf(iEnableReroute));
        enc.serializeInteger(BigInteger.valueOf(iMask));
        enc.serializeInteger(BigInteger.valueOf(iIsCommit));
        this.oBackupAttr.serialize(enc);
        this.oMplsTEAttr.serialize(enc);
        this.oRsvpTEAttr.serialize(enc);
        this.oFrrAttr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.serializeInteger(BigInteger.valueOf(iAttriOperMask));
        enc.serializeInteger(BigInteger.valueOf(iBypassFlag));
        this.oTnlIfIPAttr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iDelegated));
        // Closes the sequence opened above; it must come after the last member, iDelegated.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in exactly the order serialize writes them and fills this object in place
     * rather than returning a new one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oBaseHop.deserialize(dec);
        // A null result leaves iFRRStatus unchanged: -1 on a fresh object, or whatever an earlier
        // decode stored.
        BigInteger iFRRStatus_tmp = dec.deserializeInteger();
        if (null != iFRRStatus_tmp) {
            // intValue keeps only the low 32 bits, so a decoded value outside int range wraps; for
            // example 4294967301 (2^32 + 5) becomes 5.
            iFRRStatus = Integer.valueOf(iFRRStatus_tmp.intValue());
        }
        BigInteger iPolicyBinding_tmp = dec.deserializeInteger();
        if (null != iPolicyBinding_tmp) {
            iPolicyBinding = Integer.valueOf(iPolicyBinding_tmp.intValue());
        }
        BigInteger iBackupStatus_tmp = dec.deserializeInteger();
        if (null != iBackupStatus_tmp) {
            iBackupStatus = Integer.valueOf(iBackupStatus_tmp.intValue());
        }
        BigInteger iRerouteStatus_tmp = dec.deserializeInteger();
        if (null != iRerouteStatus_tmp) {
            iRerouteStatus = Integer.valueOf(iRerouteStatus_tmp.intValue());
        }
        BigInteger iEnableReroute_tmp = dec.deserializeInteger();
        if (null != iEnableReroute_tmp) {
            iEnableReroute = Integer.valueOf(iEnableReroute_tmp.intValue());
        }
        BigInteger iMask_tmp = dec.deserializeInteger();
        if (null != iMask_tmp) {
            iMask = Integer.valueOf(iMask_tmp.intValue());
        }
        BigInteger iIsCommit_tmp = dec.deserializeInteger();
        if (null != iIsCommit_tmp) {
            iIsCommit = Integer.valueOf(iIsCommit_tmp.intValue());
        }
        // These four nested records decode into the instances this object already holds, not into
        // new ones.
        this.oBackupAttr.deserialize(dec);
        this.oMplsTEAttr.deserialize(dec);
        this.oRsvpTEAttr.deserialize(dec);
        this.oFrrAttr.deserialize(dec);
        BigInteger iOperMask_tmp = dec.deserializeInteger();
        if (null != iOperMask_tmp) {
            iOperMask = Integer.valueOf(iOperMask_tmp.intValue());
        }
        BigInteger iAttriOperMask_tmp = dec.deserializeInteger();
        if (null != iAttriOperMask_tmp) {
            iAttriOperMask = Integer.valueOf(iAttriOperMask_tmp.intValue());
        }
        BigInteger iBypassFlag_tmp = dec.deserializeInteger();
        if (null != iBypassFlag_tmp) {
            iBypassFlag = Integer.valueOf(iBypassFlag_tmp.intValue());
        }
        this.oTnlIfIPAttr.deserialize(dec);
        BigInteger iDelegated_tmp = dec.deserializeInteger();
        if (null != iDelegated_tmp) {
            iDelegated = Integer.valueOf(iDelegated_tmp.intValue());
        }
        // Checks the end of the sequence opened by seq_nr; its return value is not used here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one member per line, each prefixed by indent + 2 spaces. For indent 0, members start
     * at column 2; a nested record is printed with indent 2, so its own members start at column 4
     * and its closing brace at column 2. The caller supplies the leading position, since the
     * opening brace line has no indentation.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oBaseHop = ");
        // The nested print ends on its closing brace without a newline, so the comma printed next
        // lands right after that brace.
        this.oBaseHop.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iFRRStatus = ");
        os.print(this.iFRRStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iPolicyBinding = ");
        os.print(this.iPolicyBinding);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iBackupStatus = ");
        os.print(this.iBackupStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRerouteStatus = ");
        os.print(this.iRerouteStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iEnableReroute = ");
        os.print(this.iEnableReroute);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iMask = ");
        os.print(this.iMask);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iIsCommit = ");
        os.print(this.iIsCommit);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oBackupAttr = ");
        this.oBackupAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oMplsTEAttr = ");
        this.oMplsTEAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oRsvpTEAttr = ");
        this.oRsvpTEAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oFrrAttr = ");
        this.oFrrAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iOperMask = ");
        os.print(this.iOperMask);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iAttriOperMask = ");
        os.print(this.iAttriOperMask);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iBypassFlag = ");
        os.print(this.iBypassFlag);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTnlIfIPAttr = ");
        this.oTnlIfIPAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iDelegated = ");
        os.print(this.iDelegated);
        // The last member gets no trailing comma; only a newline before the closing brace.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No newline follows the brace, so an enclosing print can append a comma or newline
        // itself.
        os.print('}');
    }

    /**
     * Top-level form starting at indent 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print's text into an in-memory stream; closing the PrintStream flushes it before the
     * bytes are converted with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
