/*
 * Carries the trail result for one cross-connection: a return code, the QAsnOTNXC, the trail name
 * and ID as raw octets, a lock type integer, and an optional name-value list. Five members are
 * mandatory and are written in a fixed order with no implicit tag. Only nvList is optional, and it
 * sits behind the implicit tag built from (2, 0). deserialize reads the members back in the same
 * order and assigns whatever the decoder returns for the octet strings and the integer.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This is the QAsnOTNXCTrailInfo class;
 */
public class QAsnOTNXCTrailInfo implements FStruct {
    //////////////////////////////////////////////////////////////////////////////////
    // Instance Fields
    public QAsnSingleReturn errCode = new QAsnSingleReturn();
    public QAsnOTNXC otnxc = new QAsnOTNXC();
    /**
     * trailName, trailID and lockType start as null. The copy constructor reads the lengths of
     * both arrays and print calls lockType.toString(), so all three need non-null values, for
     * example from deserialize, before those methods are used.
     */
    public byte[] trailName;
    public byte[] trailID;
    public BigInteger lockType;
    public QAsnNVSList nvList = null;
    // End of Instance Fields
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * This is the zero argument constructor of class QAsnOTNXCTrailInfo.
     */
    public QAsnOTNXCTrailInfo() {
        super();
    }

    /**
     * This is the initialize constructor of class QAsnOTNXCTrailInfo.
     */
    public QAsnOTNXCTrailInfo(QAsnOTNXCTrailInfo arg) {
        // Builds new errCode, otnxc and nvList objects and fresh byte arrays, so the copy shares
        // no mutable state with arg. lockType is an immutable BigInteger, so its reference is
        // shared.
        this.errCode = new QAsnSingleReturn(arg.errCode);
        this.otnxc = new QAsnOTNXC(arg.otnxc);
        this.trailName = new byte[arg.trailName.length];
        System.arraycopy(
                arg.trailName, 0, this.trailName, 0, arg.trailName.length);
        this.trailID = new byte[arg.trailID.length];
        System.arraycopy(arg.trailID, 0, this.trailID, 0, arg.trailID.length);
        this.lockType = arg.lockType;
        if (arg.nvList != null)
            this.nvList = new QAsnNVSList(arg.nvList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        otnxc.serialize(enc);
        // The two octet strings and the integer carry no tags and are matched to fields by
        // position alone, so this order must match the reads in deserialize.
        enc.serializeOctetString(trailName);
        enc.serializeOctetString(trailID);
        enc.serializeInteger(lockType);
        if (nvList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            nvList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    } // end of method serialize

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        otnxc.deserialize(dec);
        trailName = dec.deserializeOctetString();
        trailID = dec.deserializeOctetString();
        // Unlike the int fields in QAsnOTNXCTP, lockType stores the decoder's BigInteger directly,
        // with no narrowing to int and no default applied on null.
        lockType = dec.deserializeInteger();
        // nvList is created only when the (2, 0) member is present. Otherwise it keeps its current
        // value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            nvList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            nvList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    } // end of method deserialize

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("otnxc = ");
        otnxc.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("trailName = ");
        // Both octet strings are printed as text produced by FStruFormat.convertToString rather
        // than through PrintStream's own handling of a byte array.
        os.print(FStruFormat.convertToString(trailName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("trailID = ");
        os.print(FStruFormat.convertToString(trailID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lockType = ");
        os.print(lockType.toString());
        os.println(',');
        if (nvList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nvList = ");
            nvList.print(os, indent + 2);
            // nvList is the last member, so it ends with a bare newline. Without it, the lockType
            // line ending in ',' comes right before '}'.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    } // end of print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // end of QAsnOTNXCTrailInfo
