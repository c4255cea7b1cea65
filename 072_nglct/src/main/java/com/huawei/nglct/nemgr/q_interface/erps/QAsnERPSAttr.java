/*
 * Holds one ERPS attribute record as public fields, converts it to and from an encoded sequence
 * through the FStruct Encoder and Decoder, and can dump it as indented text. Ten mandatory members
 * are written in fixed order. After them come twelve optional members, each carrying its own
 * implicit tag from (2, 0) to (2, 11). Optional ints use -1 and optional objects and byte arrays
 * use null to mean absent, and serialize, deserialize and print all test these same markers.
 * serialize and deserialize must walk the members in the same order, because the mandatory part is
 * read by position.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnERPSAttr
    implements FStruct
{
	// Sequence members
    public int neID;
    public int iERPSID;
    /**
     * The mandatory nested identifiers are created up front so deserialize can fill them in place;
     * if one were set to null, serialize and print would throw when they call it.
     */
    public QAsnUniResID eastPortIndex = new QAsnUniResID();
    public QAsnUniResID westPortIndex = new QAsnUniResID();
    public int iIsRPLOwner;
    public int iCtrlVlan;
    public int iHoldOffTime;
    public int iGuardTime;
    public int iPktTrsInterval;
    public int iEntityLevel;
    /**
     * -1 marks this optional integer, and each optional int below it, as absent. serialize skips
     * it and print leaves out its value, so a real value of -1 cannot be sent.
     */
    public int poWtrTime = -1;
    /**
     * null marks optional objects and byte arrays as absent; only non-null ones are encoded or
     * printed.
     */
    public QAsnUniResID poRPLPortIndex = null;
    public QAsnSingleReturn poOperResult = null;
    public int poLastSwitchReq = -1;
    public int poRBStatus = -1;
    public int poDNFStatus = -1;
    public int poStateMachineStatus = -1;
    public int poEstPortStatus = -1;
    public int poWstPortStatus = -1;
    public byte[] poNECarriedWithCurPckt = null;
    public byte[] poDesNodeMacAddr = null;
    public byte[] poCurNodeMacAddr = null;

    /**
     * Leaves the optional members absent and the mandatory ints at zero, ready for deserialize to
     * fill.
     */
    public QAsnERPSAttr()
    {
    }

    /**
     * Copies every member of arg, which must not be null. Nested identifiers are rebuilt through
     * their own copy constructors. Byte arrays get new storage, so later edits to arg's arrays do
     * not reach this copy.
     */
    public QAsnERPSAttr(QAsnERPSAttr arg)
    {
        neID = arg.neID;
        iERPSID = arg.iERPSID;
        eastPortIndex = new QAsnUniResID(arg.eastPortIndex);
        westPortIndex = new QAsnUniResID(arg.westPortIndex);
        iIsRPLOwner = arg.iIsRPLOwner;
        iCtrlVlan = arg.iCtrlVlan;
        iHoldOffTime = arg.iHoldOffTime;
        iGuardTime = arg.iGuardTime;
        iPktTrsInterval = arg.iPktTrsInterval;
        iEntityLevel = arg.iEntityLevel;
        poWtrTime = arg.poWtrTime;
        // optional members stay absent (null) when absent in the source
        poRPLPortIndex = arg.poRPLPortIndex != null ? new QAsnUniResID(arg.poRPLPortIndex) : null;
        poOperResult = arg.poOperResult != null ? new QAsnSingleReturn(arg.poOperResult) : null;
        poLastSwitchReq = arg.poLastSwitchReq;
        poRBStatus = arg.poRBStatus;
        poDNFStatus = arg.poDNFStatus;
        poStateMachineStatus = arg.poStateMachineStatus;
        poEstPortStatus = arg.poEstPortStatus;
        poWstPortStatus = arg.poWstPortStatus;
        // Each present byte array is copied into a new array of the same length; a null array in
        // arg stays null here.
        if (arg.poNECarriedWithCurPckt != null)
        {
            poNECarriedWithCurPckt = new byte[arg.poNECarriedWithCurPckt.length];
            System.arraycopy( arg.poNECarriedWithCurPckt, 0, poNECarriedWithCurPckt, 0, arg.poNECarriedWithCurPckt.length );
        }
        if (arg.poDesNodeMacAddr != null)
        {
            poDesNodeMacAddr = new byte[arg.poDesNodeMacAddr.length];
            System.arraycopy( arg.poDesNodeMacAddr, 0, poDesNodeMacAddr, 0, arg.poDesNodeMacAddr.length );
        }
        if (arg.poCurNodeMacAddr != null)
        {
            poCurNodeMacAddr = new byte[arg.poCurNodeMacAddr.length];
            System.arraycopy( arg.poCurNodeMacAddr, 0, poCurNodeMacAddr, 0, arg.poCurNodeMacAddr.length );
        }
    }

    /**
     * Opens a sequence and writes the ten mandatory members unconditionally. It then writes each
     * present optional member after setting its implicit tag, and finally closes the sequence with
     * finishedBy(seq_nr). For example, with only poWtrTime = 30 and poRBStatus = 1 set, the output
     * after iEntityLevel holds tag (2, 0) with 30 and tag (2, 4) with 1, and nothing more.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);

        enc.serializeInteger(iERPSID);

        eastPortIndex.serialize(enc);

        westPortIndex.serialize(enc);

        enc.serializeInteger(iIsRPLOwner);

        enc.serializeInteger(iCtrlVlan);

        enc.serializeInteger(iHoldOffTime);

        enc.serializeInteger(iGuardTime);

        enc.serializeInteger(iPktTrsInterval);

        enc.serializeInteger(iEntityLevel);

        // setNextImplicit must come directly before the value it tags. The tag is what lets
        // deserialize tell which optional members are present, so each tag must stay unique and
        // match the order that deserialize checks.
        if (poWtrTime != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poWtrTime);
        }

        if (poRPLPortIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poRPLPortIndex.serialize(enc);
        }

        if (poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poOperResult.serialize(enc);
        }

        if (poLastSwitchReq != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poLastSwitchReq);
        }

        if (poRBStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poRBStatus);
        }

        if (poDNFStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poDNFStatus);
        }

        if (poStateMachineStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poStateMachineStatus);
        }

        if (poEstPortStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poEstPortStatus);
        }

        if (poWstPortStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poWstPortStatus);
        }

        if (poNECarriedWithCurPckt != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poNECarriedWithCurPckt);
        }

        if (poDesNodeMacAddr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(poDesNodeMacAddr);
        }

        if (poCurNodeMacAddr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(poCurNodeMacAddr);
        }

        // Closes the sequence opened at the start; seq_nr pairs this call with serializeSequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the same order serialize writes them, and decodes nested identifiers into
     * the existing instances. For each optional member it asks the decoder about that member's
     * tag, and reads the value only when isNextOptional returns false. Otherwise the field keeps
     * its current value, which is -1 or null on a new instance.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neID=(int)dec.deserializeIntegerAsInt();

        iERPSID=(int)dec.deserializeIntegerAsInt();

        eastPortIndex.deserialize(dec);

        westPortIndex.deserialize(dec);

        iIsRPLOwner=(int)dec.deserializeIntegerAsInt();

        iCtrlVlan=(int)dec.deserializeIntegerAsInt();

        iHoldOffTime=(int)dec.deserializeIntegerAsInt();

        iGuardTime=(int)dec.deserializeIntegerAsInt();

        iPktTrsInterval=(int)dec.deserializeIntegerAsInt();

        iEntityLevel=(int)dec.deserializeIntegerAsInt();

        // Tracing the example from serialize: tag (2, 0) is read into poWtrTime as 30, tags (2, 1)
        // to (2, 3) are skipped, and tag (2, 4) gives poRBStatus = 1.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poWtrTime=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A new instance is created only when the member is present, so absent optional
            // objects stay null.
            poRPLPortIndex = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poRPLPortIndex.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poLastSwitchReq=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poRBStatus=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poDNFStatus=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poStateMachineStatus=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poEstPortStatus=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poWstPortStatus=(int)dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poNECarriedWithCurPckt = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poDesNodeMacAddr = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poCurNodeMacAddr = dec.deserializeOctetString();
        }
        // Pairs with deserializeSequence at the top to end the sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited listing with one member per line, indenting members by indent + 2
     * spaces and the closing brace by indent spaces. An absent optional member still gets its
     * trailing comma, which then stands alone on a line. No newline follows the closing brace, so
     * the caller decides how that line ends.
     */
    public void print(PrintStream os, int indent)
    {
        // begin print struct
        os.println("{ -- SEQUENCE --");

        // begin print member neID
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        // begin print member iERPSID
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iERPSID = ");
        os.print(iERPSID);
        os.println(',');

        // begin print member eastPortIndex
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eastPortIndex = ");
        eastPortIndex.print(os, indent + 2);
        os.println(',');

        // begin print member westPortIndex
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("westPortIndex = ");
        westPortIndex.print(os, indent + 2);
        os.println(',');

        // begin print member iIsRPLOwner
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iIsRPLOwner = ");
        os.print(iIsRPLOwner);
        os.println(',');

        // begin print member iCtrlVlan
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iCtrlVlan = ");
        os.print(iCtrlVlan);
        os.println(',');

        // begin print member iHoldOffTime
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iHoldOffTime = ");
        os.print(iHoldOffTime);
        os.println(',');

        // begin print member iGuardTime
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iGuardTime = ");
        os.print(iGuardTime);
        os.println(',');

        // begin print member iPktTrsInterval
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iPktTrsInterval = ");
        os.print(iPktTrsInterval);
        os.println(',');

        // begin print member iEntityLevel
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iEntityLevel = ");
        os.print(iEntityLevel);
        os.println(',');

        // begin print member poWtrTime
        if (poWtrTime != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poWtrTime = ");
            os.print(poWtrTime);

        }
        os.println(',');

        // begin print member poRPLPortIndex
        if (poRPLPortIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRPLPortIndex = ");
            poRPLPortIndex.print(os, indent + 2);

        }
        os.println(',');

        // begin print member poOperResult
        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);

        }
        os.println(',');

        // begin print member poLastSwitchReq
        if (poLastSwitchReq != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poLastSwitchReq = ");
            os.print(poLastSwitchReq);

        }
        os.println(',');

        // begin print member poRBStatus
        if (poRBStatus != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poRBStatus = ");
            os.print(poRBStatus);

        }
        os.println(',');

        // begin print member poDNFStatus
        if (poDNFStatus != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDNFStatus = ");
            os.print(poDNFStatus);

        }
        os.println(',');

        // begin print member poStateMachineStatus
        if (poStateMachineStatus != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poStateMachineStatus = ");
            os.print(poStateMachineStatus);

        }
        os.println(',');

        // begin print member poEstPortStatus
        if (poEstPortStatus != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poEstPortStatus = ");
            os.print(poEstPortStatus);

        }
        os.println(',');

        // begin print member poWstPortStatus
        if (poWstPortStatus != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poWstPortStatus = ");
            os.print(poWstPortStatus);

        }
        os.println(',');

        // begin print member poNECarriedWithCurPckt
        if (poNECarriedWithCurPckt != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poNECarriedWithCurPckt = ");
            // Octet strings go through FormatedOutputStream; if that write throws IOException,
            // placeholder text is printed instead so the listing can continue.
            try {
                (new FormatedOutputStream(os)).write(poNECarriedWithCurPckt);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }

        }
        os.println(',');

        // begin print member poDesNodeMacAddr
        if (poDesNodeMacAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDesNodeMacAddr = ");
            try {
                (new FormatedOutputStream(os)).write(poDesNodeMacAddr);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }

        }
        os.println(',');

        // begin print member poCurNodeMacAddr
        if (poCurNodeMacAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poCurNodeMacAddr = ");
            try {
                (new FormatedOutputStream(os)).write(poCurNodeMacAddr);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }

        }
        // The last member ends with a bare newline instead of a comma.
        os.println();

        // begin lead out struct
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints with no base indentation.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
