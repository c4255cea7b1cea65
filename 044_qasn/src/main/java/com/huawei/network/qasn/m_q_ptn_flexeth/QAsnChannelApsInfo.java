/*
 * Holds one record of 23 optional values, converts it to and from the fstru Encoder/Decoder
 * format, and renders it as readable text. A null field means the value is absent. serialize
 * writes only the non-null fields, each under its own tag, inside one sequence. deserialize reads
 * a field back only when isNextOptional is false for its tag. Tag indexes 0 to 22 follow the
 * declaration order of the fields, and serialize and deserialize must visit them in that same
 * order. print and toString walk the same fields for display, and the copy constructor duplicates
 * a record.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct, so the record can serialize, deserialize and print itself when held inside
 * QAsnChannelApsInfoList, which handles one of these per element.
 */
public class QAsnChannelApsInfo implements FStruct
{

    /**
     * Starts with every field null. A fresh instance therefore serializes to an empty sequence,
     * and print shows only the header and the closing brace.
     */
    public QAsnChannelApsInfo()
    {
        userID = null;
        operaterType = null;
        apsId = null;
        devId = null;
        holdoff = null;
        operationType = null;
        wtr = null;
        bridgeType = null;
        switchType = null;
        workChannel = null;
        protectChannel = null;
        apsEnable = null;
        switchSpeed = null;
        workPathStatus = null;
        protectPathStatus = null;
        localApsStatus = null;
        localRequestResult = null;
        remoteApsStatus = null;
        remoteRequestResult = null;
        remoteOperationType = null;
        remoteBridgeType = null;
        remoteSwitchType = null;
        alarmInfo = null;
    }

    /**
     * Copies another record field by field. arg must not be null, or the first field access throws
     * NullPointerException. BigInteger and Integer values are immutable, so sharing their
     * references is enough. alarmInfo gets its own array, so later changes to either record's
     * bytes stay separate.
     */
    public QAsnChannelApsInfo(QAsnChannelApsInfo arg)
    {
        userID = null;
        operaterType = null;
        apsId = null;
        devId = null;
        holdoff = null;
        operationType = null;
        wtr = null;
        bridgeType = null;
        switchType = null;
        workChannel = null;
        protectChannel = null;
        apsEnable = null;
        switchSpeed = null;
        workPathStatus = null;
        protectPathStatus = null;
        localApsStatus = null;
        localRequestResult = null;
        remoteApsStatus = null;
        remoteRequestResult = null;
        remoteOperationType = null;
        remoteBridgeType = null;
        remoteSwitchType = null;
        alarmInfo = null;
        // A null source field leaves the matching field null, so values absent in arg stay absent
        // in the copy.
        if(arg.userID != null)
            userID = arg.userID;
        if(arg.operaterType != null)
            operaterType = arg.operaterType;
        if(arg.apsId != null)
            apsId = arg.apsId;
        if(arg.devId != null)
            devId = arg.devId;
        if(arg.holdoff != null)
            holdoff = arg.holdoff;
        if(arg.operationType != null)
            operationType = arg.operationType;
        if(arg.wtr != null)
            wtr = arg.wtr;
        if(arg.bridgeType != null)
            bridgeType = arg.bridgeType;
        if(arg.switchType != null)
            switchType = arg.switchType;
        if(arg.workChannel != null)
            workChannel = arg.workChannel;
        if(arg.protectChannel != null)
            protectChannel = arg.protectChannel;
        if(arg.apsEnable != null)
            apsEnable = arg.apsEnable;
        if(arg.switchSpeed != null)
            switchSpeed = arg.switchSpeed;
        if(arg.workPathStatus != null)
            workPathStatus = arg.workPathStatus;
        if(arg.protectPathStatus != null)
            protectPathStatus = arg.protectPathStatus;
        if(arg.localApsStatus != null)
            localApsStatus = arg.localApsStatus;
        if(arg.localRequestResult != null)
            localRequestResult = arg.localRequestResult;
        if(arg.remoteApsStatus != null)
            remoteApsStatus = arg.remoteApsStatus;
        if(arg.remoteRequestResult != null)
            remoteRequestResult = arg.remoteRequestResult;
        if(arg.remoteOperationType != null)
            remoteOperationType = arg.remoteOperationType;
        if(arg.remoteBridgeType != null)
            remoteBridgeType = arg.remoteBridgeType;
        if(arg.remoteSwitchType != null)
            remoteSwitchType = arg.remoteSwitchType;
        if(arg.alarmInfo != null)
        {
            // A new array of the same length, filled by arraycopy. A zero-length source gives a
            // zero-length, non-null copy, which still counts as present when serialized.
            alarmInfo = new byte[arg.alarmInfo.length];
            System.arraycopy(arg.alarmInfo, 0, alarmInfo, 0, arg.alarmInfo.length);
        }
    }

    /**
     * Writes the record into enc as one sequence, visiting tag indexes 0 to 22 in order. Each
     * non-null field is preceded by setNextImplicit, which sets the tag for the value written
     * next, built from 2 and the field's index.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequence returns a number for the sequence it opens. The same number is handed
        // to finishedBy after the last field to close that sequence.
        int seq_nr = enc.serializeSequence();
        if(userID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(userID);
        }
        // Because null fields are skipped, the encoded sequence holds only the present values.
        // Each one is identified by its tag rather than by its position.
        if(operaterType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Integer fields are widened to BigInteger before writing, so an operaterType of 3 is
            // written as the integer 3 under tag index 1.
            enc.serializeInteger(BigInteger.valueOf(operaterType.intValue()));
        }
        if(apsId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(apsId);
        }
        if(devId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(devId);
        }
        if(holdoff != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(holdoff);
        }
        if(operationType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(operationType.intValue()));
        }
        if(wtr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(wtr);
        }
        if(bridgeType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(bridgeType.intValue()));
        }
        if(switchType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(switchType.intValue()));
        }
        if(workChannel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(workChannel);
        }
        if(protectChannel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(protectChannel);
        }
        if(apsEnable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(apsEnable.intValue()));
        }
        if(switchSpeed != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(switchSpeed.intValue()));
        }
        if(workPathStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(workPathStatus.intValue()));
        }
        if(protectPathStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(protectPathStatus.intValue()));
        }
        if(localApsStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(BigInteger.valueOf(localApsStatus.intValue()));
        }
        if(localRequestResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(localRequestResult.intValue()));
        }
        if(remoteApsStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(remoteApsStatus.intValue()));
        }
        if(remoteRequestResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(BigInteger.valueOf(remoteRequestResult.intValue()));
        }
        if(remoteOperationType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeInteger(BigInteger.valueOf(remoteOperationType.intValue()));
        }
        if(remoteBridgeType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeInteger(BigInteger.valueOf(remoteBridgeType.intValue()));
        }
        if(remoteSwitchType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(BigInteger.valueOf(remoteSwitchType.intValue()));
        }
        if(alarmInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            // alarmInfo is the last field and the only byte field, written as an octet string
            // under tag index 22. A zero-length array is still written because it is non-null.
            enc.serializeOctetString(alarmInfo);
        }
        // Closes the sequence opened at the start, using its number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads a sequence written in the same tag order back into this object. For each tag from 0 to
     * 22, isNextOptional is asked first, and the value is read only when it returns false. A field
     * that is not read keeps whatever it held before the call, which is null on a fresh instance.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Opens the sequence and keeps its number for finishedBy at the end. Fields must be read
        // in the order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        // The tag checked here is the same one set just below. If the two were changed separately,
        // presence would be tested for one field while a different tag is read.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // BigInteger fields take the decoded value directly, so a null from deserializeInteger
            // is stored as null.
            userID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Integer fields are preset to 0, so a null result from deserializeInteger leaves 0
            // rather than null.
            operaterType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            // A non-null value is narrowed with intValue, which keeps only the low 32 bits: 5
            // stays 5, but 4294967301 (2^32 + 5) also becomes 5.
            if(null != bi)
                operaterType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            apsId = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            devId = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            holdoff = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            operationType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                operationType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            wtr = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            bridgeType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                bridgeType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            switchType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                switchType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            workChannel = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            protectChannel = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            apsEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                apsEnable = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            switchSpeed = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                switchSpeed = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13)))
        {
            workPathStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                workPathStatus = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14)))
        {
            protectPathStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                protectPathStatus = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15)))
        {
            localApsStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                localApsStatus = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16)))
        {
            localRequestResult = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                localRequestResult = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17)))
        {
            remoteApsStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                remoteApsStatus = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 18)))
        {
            remoteRequestResult = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                remoteRequestResult = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 19)))
        {
            remoteOperationType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                remoteOperationType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 20)))
        {
            remoteBridgeType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                remoteBridgeType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 21)))
        {
            remoteSwitchType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                remoteSwitchType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 22)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            // Stores the array reference returned by the decoder as is.
            alarmInfo = dec.deserializeOctetString();
        }
        // Ends the sequence opened by deserializeSequence, using its number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a readable form: a header line, one line per non-null field indented by indent + 2
     * spaces, and a closing brace indented by indent spaces with no newline after it. The header
     * itself is not indented, so a caller nesting this output positions the first line. With
     * indent 0 and only userID set to 7, the output is the header, then two spaces, "userID = 7,",
     * then a brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if(userID != null)
        {
            // The same indentation loop comes before every field line. A null field prints nothing
            // at all, not even an empty line.
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("userID = ");
            // BigInteger and Integer both print in decimal through toString, so a value of 255
            // shows as 255.
            os.print(userID.toString());
            os.println(',');
        }
        if(operaterType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("operaterType = ");
            os.print(operaterType.toString());
            os.println(',');
        }
        if(apsId != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("apsId = ");
            os.print(apsId.toString());
            os.println(',');
        }
        if(devId != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("devId = ");
            os.print(devId.toString());
            os.println(',');
        }
        if(holdoff != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("holdoff = ");
            os.print(holdoff.toString());
            os.println(',');
        }
        if(operationType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("operationType = ");
            os.print(operationType.toString());
            os.println(',');
        }
        if(wtr != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("wtr = ");
            os.print(wtr.toString());
            os.println(',');
        }
        if(bridgeType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("bridgeType = ");
            os.print(bridgeType.toString());
            os.println(',');
        }
        if(switchType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("switchType = ");
            os.print(switchType.toString());
            os.println(',');
        }
        if(workChannel != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("workChannel = ");
            os.print(workChannel.toString());
            os.println(',');
        }
        if(protectChannel != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("protectChannel = ");
            os.print(protectChannel.toString());
            os.println(',');
        }
        if(apsEnable != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("apsEnable = ");
            os.print(apsEnable.toString());
            os.println(',');
        }
        if(switchSpeed != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("switchSpeed = ");
            os.print(switchSpeed.toString());
            os.println(',');
        }
        if(workPathStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("workPathStatus = ");
            os.print(workPathStatus.toString());
            os.println(',');
        }
        if(protectPathStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("protectPathStatus = ");
            os.print(protectPathStatus.toString());
            os.println(',');
        }
        if(localApsStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("localApsStatus = ");
            os.print(localApsStatus.toString());
            os.println(',');
        }
        if(localRequestResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("localRequestResult = ");
            os.print(localRequestResult.toString());
            os.println(',');
        }
        if(remoteApsStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("remoteApsStatus = ");
            os.print(remoteApsStatus.toString());
            os.println(',');
        }
        if(remoteRequestResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("remoteRequestResult = ");
            os.print(remoteRequestResult.toString());
            os.println(',');
        }
        if(remoteOperationType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("remoteOperationType = ");
            os.print(remoteOperationType.toString());
            os.println(',');
        }
        if(remoteBridgeType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("remoteBridgeType = ");
            os.print(remoteBridgeType.toString());
            os.println(',');
        }
        if(remoteSwitchType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("remoteSwitchType = ");
            os.print(remoteSwitchType.toString());
            os.println(',');
        }
        if(alarmInfo != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("alarmInfo = ");
            // alarmInfo is formatted by FStruFormat.convertToString. As the last field it ends
            // with a plain newline instead of a comma.
            os.print(FStruFormat.convertToString(alarmInfo));
            os.println();
        }
        // The closing brace is indented to the caller's level and not followed by a newline. The
        // caller decides what comes next, such as the comma a list prints between elements.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    /**
     * Prints starting at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print output in an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Each field is null when absent. BigInteger fields hold decoded integers at full size, while
     * Integer fields hold values narrowed to int on decode and widened back on encode.
     */
    public BigInteger userID;
    public Integer operaterType;
    public BigInteger apsId;
    public BigInteger devId;
    public BigInteger holdoff;
    public Integer operationType;
    public BigInteger wtr;
    public Integer bridgeType;
    public Integer switchType;
    public BigInteger workChannel;
    public BigInteger protectChannel;
    public Integer apsEnable;
    public Integer switchSpeed;
    public Integer workPathStatus;
    public Integer protectPathStatus;
    public Integer localApsStatus;
    public Integer localRequestResult;
    public Integer remoteApsStatus;
    public Integer remoteRequestResult;
    public Integer remoteOperationType;
    public Integer remoteBridgeType;
    public Integer remoteSwitchType;
    /**
     * Raw bytes for tag index 22. Only the copy constructor makes its own array; deserialize and
     * direct assignment store the reference they are given.
     */
    public byte alarmInfo[];
}
