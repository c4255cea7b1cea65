/*
 * Carries one topology record of twenty fields of type int and one byte array, and moves it
 * between objects and an encoded sequence. serialize and deserialize walk the fields in
 * declaration order, and position alone tells the decoder which value is which. Because nearly
 * every field is an integer, reordering lines on one side only would silently shift values into
 * the wrong fields rather than raise an error. A decode into a reused instance keeps old values
 * for any integer the decoder leaves null. print renders the record as indented text;
 * QAsnRPRTopoInfoList calls it with a nested indent.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * All twenty integer fields default to -1, so a freshly built record is distinguishable from one
 * whose values were decoded. nodeName has no default and starts as null.
 */
public class QAsnRPRTopoInfo implements FStruct
{
    // neID
    public int neID = -1;

    // slotID
    public int slotID = -1;

    // portID
    public int portID = -1;

    // nodeID
    public int nodeID = -1;

    // nodeName
    public byte[] nodeName;

    // ringJumpNo0
    public int ringJumpNo0 = -1;

    // ringJumpNo1
    public int ringJumpNo1 = -1;

    // protectMode
    public int protectMode = -1;

    // eastNeighborNodeID
    public int eastNeighborNodeID = -1;

    // westNeighborNodeID
    public int westNeighborNodeID = -1;

    // eastProtectState
    public int eastProtectState = -1;

    // eastSwitchState
    public int eastSwitchState = -1;

    // westProtectState
    public int westProtectState = -1;

    // westSwitchState
    public int westSwitchState = -1;

    // eastSendLinkWeight
    public int eastSendLinkWeight = -1;

    // westSendLinkWeight
    public int westSendLinkWeight = -1;

    // eastAOReservedBindWidth
    public int eastAOReservedBindWidth = -1;

    // westAOReservedBindWidth
    public int westAOReservedBindWidth = -1;

    // ringReachable0
    public int ringReachable0 = -1;

    // ringReachable1
    public int ringReachable1 = -1;

    // direction
    public int direction = -1;

    // Creates a new instance of QAsnRPRTopoInfo
    public QAsnRPRTopoInfo()
    {
    }

    // Creates a new instance of QAsnRPRTopoInfo
    public QAsnRPRTopoInfo(QAsnRPRTopoInfo arg)
    {
        // copy over neID
        this.neID = arg.neID;

        // copy over slotID
        this.slotID = arg.slotID;

        // copy over portID
        this.portID = arg.portID;

        // copy over nodeID
        this.nodeID = arg.nodeID;

        // copy over nodeName
        if (arg.nodeName != null)
        {
            // nodeName is the only reference-typed field, so it is the only one that needs its own
            // array to make a deep copy; the twenty integers are copied by value. A null source
            // array leaves this copy's nodeName null.
            this.nodeName = new byte[arg.nodeName.length];
            System.arraycopy(arg.nodeName, 0, nodeName, 0, arg.nodeName.length);
        }

        // copy over ringJumpNo0
        this.ringJumpNo0 = arg.ringJumpNo0;

        // copy over ringJumpNo1
        this.ringJumpNo1 = arg.ringJumpNo1;

        // copy over protectMode
        this.protectMode = arg.protectMode;

        // copy over eastNeighborNodeID
        this.eastNeighborNodeID = arg.eastNeighborNodeID;

        // copy over westNeighborNodeID
        this.westNeighborNodeID = arg.westNeighborNodeID;

        // copy over eastProtectState
        this.eastProtectState = arg.eastProtectState;

        // copy over eastSwitchState
        this.eastSwitchState = arg.eastSwitchState;

        // copy over westProtectState
        this.westProtectState = arg.westProtectState;

        // copy over westSwitchState
        this.westSwitchState = arg.westSwitchState;

        // copy over eastSendLinkWeight
        this.eastSendLinkWeight = arg.eastSendLinkWeight;

        // copy over westSendLinkWeight
        this.westSendLinkWeight = arg.westSendLinkWeight;

        // copy over eastAOReservedBindWidth
        this.eastAOReservedBindWidth = arg.eastAOReservedBindWidth;

        // copy over westAOReservedBindWidth
        this.westAOReservedBindWidth = arg.westAOReservedBindWidth;

        // copy over ringReachable0
        this.ringReachable0 = arg.ringReachable0;

        // copy over ringReachable1
        this.ringReachable1 = arg.ringReachable1;

        // copy over direction
        this.direction = arg.direction;
    }

    // serialize()
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the record's sequence and keeps its marker for finishedBy below. Twenty-one values
        // follow, with nodeName fifth as an octet string, and deserialize must read them in
        // exactly this order.
        int seq_nr = enc.serializeSequence();

        // send neID
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));

        // send slotID
        enc.serializeInteger(java.math.BigInteger.valueOf(slotID));

        // send portID
        enc.serializeInteger(java.math.BigInteger.valueOf(portID));

        // send nodeID
        enc.serializeInteger(java.math.BigInteger.valueOf(nodeID));

        // send nodeName
        enc.serializeOctetString(nodeName);

        // send ringJumpNo0
        enc.serializeInteger(java.math.BigInteger.valueOf(ringJumpNo0));

        // send ringJumpNo1
        enc.serializeInteger(java.math.BigInteger.valueOf(ringJumpNo1));

        // send protectMode
        enc.serializeInteger(java.math.BigInteger.valueOf(protectMode));

        // send eastNeighborNodeID
        enc.serializeInteger(java.math.BigInteger.valueOf(eastNeighborNodeID));

        // send westNeighborNodeID
        enc.serializeInteger(java.math.BigInteger.valueOf(westNeighborNodeID));

        // send eastProtectState
        enc.serializeInteger(java.math.BigInteger.valueOf(eastProtectState));

        // send eastSwitchState
        enc.serializeInteger(java.math.BigInteger.valueOf(eastSwitchState));

        // send westProtectState
        enc.serializeInteger(java.math.BigInteger.valueOf(westProtectState));

        // send westSwitchState
        enc.serializeInteger(java.math.BigInteger.valueOf(westSwitchState));

        // send eastSendLinkWeight
        enc.serializeInteger(java.math.BigInteger.valueOf(eastSendLinkWeight));

        // send westSendLinkWeight
        enc.serializeInteger(java.math.BigInteger.valueOf(westSendLinkWeight));

        // send eastAOReservedBindWidth
        enc.serializeInteger(java.math.BigInteger.valueOf(eastAOReservedBindWidth));

        // send westAOReservedBindWidth
        enc.serializeInteger(java.math.BigInteger.valueOf(westAOReservedBindWidth));

        // send ringReachable0
        enc.serializeInteger(java.math.BigInteger.valueOf(ringReachable0));

        // send ringReachable1
        enc.serializeInteger(java.math.BigInteger.valueOf(ringReachable1));

        // send direction
        enc.serializeInteger(java.math.BigInteger.valueOf(direction));

        // Closes the sequence opened above with the same marker; anything encoded after this call
        // lies outside this record.
        enc.finishedBy(seq_nr);
    }

    // deserialize()
    public void deserialize(Decoder dec) throws FStruException
    {
        java.math.BigInteger tmpBigInt;
        // Reads the opening of the record's sequence; its marker is handed to finishedBy at the
        // end, after the twenty-one fields have been consumed.
        int seq_nr = dec.deserializeSequence();

        // receive neID
        tmpBigInt = dec.deserializeInteger();
        // Each integer is assigned only when the decoder returns a value. A null result leaves the
        // previous content, which is -1 on a new instance.
        if (null != tmpBigInt)
        {
            // intValue truncates to 32 bits, so a decoded 4294967297 (two to the 32nd plus one)
            // arrives here as 1 without any error.
            neID = tmpBigInt.intValue();
        }

        // receive slotID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            slotID = tmpBigInt.intValue();
        }

        // receive portID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            portID = tmpBigInt.intValue();
        }

        // receive nodeID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            nodeID = tmpBigInt.intValue();
        }

        // receive nodeName
        nodeName = dec.deserializeOctetString();

        // receive ringJumpNo0
        tmpBigInt = dec.deserializeInteger();
        // This read comes right after nodeName, the only octet string, so it depends on the
        // decoder having consumed exactly that string first.
        if (null != tmpBigInt)
        {
            ringJumpNo0 = tmpBigInt.intValue();
        }

        // receive ringJumpNo1
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            ringJumpNo1 = tmpBigInt.intValue();
        }

        // receive protectMode
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            protectMode = tmpBigInt.intValue();
        }

        // receive eastNeighborNodeID
        tmpBigInt = dec.deserializeInteger();
        // The neighbour IDs are read east before west, matching serialize. Both are plain
        // integers, so swapping these two blocks would exchange east and west data without any
        // error.
        if (null != tmpBigInt)
        {
            eastNeighborNodeID = tmpBigInt.intValue();
        }

        // receive westNeighborNodeID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            westNeighborNodeID = tmpBigInt.intValue();
        }

        // receive eastProtectState
        tmpBigInt = dec.deserializeInteger();
        // The four state fields are grouped by side: east protect, east switch, west protect, west
        // switch. The order is by side, not by kind, and must stay aligned with serialize.
        if (null != tmpBigInt)
        {
            eastProtectState = tmpBigInt.intValue();
        }

        // receive eastSwitchState
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            eastSwitchState = tmpBigInt.intValue();
        }

        // receive westProtectState
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            westProtectState = tmpBigInt.intValue();
        }

        // receive westSwitchState
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            westSwitchState = tmpBigInt.intValue();
        }

        // receive eastSendLinkWeight
        tmpBigInt = dec.deserializeInteger();
        // Link weights and the two reserved values that follow keep the same east-then-west
        // pattern as the neighbour IDs.
        if (null != tmpBigInt)
        {
            eastSendLinkWeight = tmpBigInt.intValue();
        }

        // receive westSendLinkWeight
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            westSendLinkWeight = tmpBigInt.intValue();
        }

        // receive eastAOReservedBindWidth
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            eastAOReservedBindWidth = tmpBigInt.intValue();
        }

        // receive westAOReservedBindWidth
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            westAOReservedBindWidth = tmpBigInt.intValue();
        }

        // receive ringReachable0
        tmpBigInt = dec.deserializeInteger();
        // ringReachable0 comes before ringReachable1, mirroring the ringJumpNo0 and ringJumpNo1
        // pair earlier in the record.
        if (null != tmpBigInt)
        {
            ringReachable0 = tmpBigInt.intValue();
        }

        // receive ringReachable1
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            ringReachable1 = tmpBigInt.intValue();
        }

        // receive direction
        tmpBigInt = dec.deserializeInteger();
        // direction is the last value of the sequence; any field added after it must also be
        // appended at the end of serialize and print.
        if (null != tmpBigInt)
        {
            direction = tmpBigInt.intValue();
        }

        // Ends the sequence with the marker from deserializeSequence. Its return value is not used
        // here, whereas the list class uses it as its loop condition.
        dec.finishedBy(seq_nr);
    }

    // print()
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        // The header line ends with a newline, so the first field always starts on a fresh line
        // even when the caller printed a label such as "x = " before this call.
        os.println("{ -- SEQUENCE --");
        // Fields are indented by indent + 2 spaces. With indent 2, as the list passes it, each
        // field line starts with four spaces and the closing brace with two.
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("nodeID = ");
        os.print(nodeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("nodeName = ");
        // nodeName is passed through FStruFormat.convertToString instead of printed directly,
        // because printing a byte array directly would show only its type and identity rather than
        // its bytes.
        os.print(net.quarania.util.FStruFormat.convertToString(nodeName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ringJumpNo0 = ");
        os.print(ringJumpNo0);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ringJumpNo1 = ");
        os.print(ringJumpNo1);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("protectMode = ");
        os.print(protectMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eastNeighborNodeID = ");
        os.print(eastNeighborNodeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("westNeighborNodeID = ");
        os.print(westNeighborNodeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eastProtectState = ");
        os.print(eastProtectState);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eastSwitchState = ");
        os.print(eastSwitchState);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("westProtectState = ");
        os.print(westProtectState);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("westSwitchState = ");
        os.print(westSwitchState);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eastSendLinkWeight = ");
        os.print(eastSendLinkWeight);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("westSendLinkWeight = ");
        os.print(westSendLinkWeight);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eastAOReservedBindWidth = ");
        os.print(eastAOReservedBindWidth);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("westAOReservedBindWidth = ");
        os.print(westAOReservedBindWidth);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ringReachable0 = ");
        os.print(ringReachable0);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("ringReachable1 = ");
        os.print(ringReachable1);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("direction = ");
        os.print(direction);
        // Unlike the fields above, direction gets a bare newline with no comma, because it is the
        // last entry inside the braces.
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        // No newline follows the closing brace; the caller decides whether a comma or a line break
        // comes next.
        os.print('}');
    }

    // print() without indentation
    public void print(java.io.PrintStream os)
    {
        // Uses indent 0, so the closing brace sits in the first column.
        print(os, 0);
    }

    // toString()
    @Override
    public String toString()
    {
        // The buffer collects everything print writes, and closing the stream before reading the
        // buffer ensures all output has been flushed into it.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
