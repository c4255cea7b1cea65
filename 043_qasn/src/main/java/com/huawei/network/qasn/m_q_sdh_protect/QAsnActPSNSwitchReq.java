/*
 * Holds one request record with three required fields and two optional ones, and converts it to
 * and from the Encoder/Decoder wire form, or to indented text. serialize writes the fields in a
 * fixed order inside one sequence, and deserialize must read them back in that same order. The
 * optional switchInfo and mutexFlag carry context tags [0] and [1], which let the decoder tell
 * whether each one is present. A null optional field is neither written nor printed.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The generated type 'QAsnActPSNSwitchReq' represents the
 *
 * <code><pre>
 * QAsnActPSNSwitchReq::= SEQUENCE
 * {
 * userID     Integer32,
 * pgInfoList QAsnPGInfoList,
 * switchType Integer32,
 * switchInfo QAsnCPMapInfo OPTIONAL,
 * mutexFlag  Integer32 OPTIONAL
 * }
 * </pre></code>
 */
public class QAsnActPSNSwitchReq implements FStruct
{

    /**
     * The userID member.
     */
    public int userID;

    /**
     * The pgInfoList member.
     */
    public QAsnPGInfoList pgInfoList;

    /**
     * The switchType member.
     */
    public int switchType;

    /**
     * The switchInfo member.
     */
    public QAsnCPMapInfo switchInfo;

    /**
     * The mutexFlag member.
     */
    public Integer mutexFlag;

    /**
     * Constructor.
     */
    public QAsnActPSNSwitchReq()
    {
        // The int fields have no absent state, so -1 is written as a real value if the caller
        // never sets them.
        userID = -1;
        pgInfoList = new QAsnPGInfoList();
        switchType = -1;
        // Null marks these OPTIONAL members as absent; serialize, deserialize and print all test
        // for null.
        switchInfo = null;
        mutexFlag = null;
    }

    /**
     * Copy-Constructor.
     *
     * @param arg
     *        An object of type QAsnActPSNSwitchReq.
     */
    public QAsnActPSNSwitchReq(QAsnActPSNSwitchReq arg)
    {
        this.userID = arg.userID;
        // Builds a new list object from the source list rather than sharing the source's list
        // reference.
        this.pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
        this.switchType = arg.switchType;
        // An absent optional stays null in the copy, so the copy encodes the same set of fields as
        // the source.
        if (arg.switchInfo != null)
        {
            this.switchInfo = new QAsnCPMapInfo(arg.switchInfo);
        }
        if (arg.mutexFlag != null)
        {
            this.mutexFlag = arg.mutexFlag;
        }
    }

    /**
     * Serialize a value of type 'QAsnActPSNSwitchReq'.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // userID
        enc.serializeInteger(BigInteger.valueOf(userID));
        // pgInfoList
        pgInfoList.serialize(enc);
        // switchType
        enc.serializeInteger(BigInteger.valueOf(switchType));
        // switchInfo
        if (switchInfo != null)
        {
            // OPTIONAL <tag:'[0] -- context-specific'>
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // setNextImplicit must come right before the nested serialize, so that the tag [0]
            // applies to that value and not to a later one.
            switchInfo.serialize(enc);
        }
        // mutexFlag
        if (mutexFlag != null)
        {
            // OPTIONAL <tag:'[1] -- context-specific'>
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(mutexFlag.intValue()));
        }
        // Closes the sequence opened by serializeSequence, using the number that call returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize a value of type 'QAsnActPSNSwitchReq'.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // userID
        BigInteger bi = dec.deserializeInteger();
        // If the decoder yields null, userID keeps its prior value, which is -1 on a freshly
        // constructed object.
        if (null != bi)
        {
            this.userID = bi.intValue();
        }
        // pgInfoList
        pgInfoList.deserialize(dec);
        // switchType
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            this.switchType = bi1.intValue();
        }
        // switchInfo
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // OPTIONAL <tag:'[0] -- context-specific'>
            this.switchInfo = new QAsnCPMapInfo();
            // This block runs only when isNextOptional returns false for tag [0]. Otherwise
            // switchInfo keeps its prior value.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            switchInfo.deserialize(dec);
        }
        // mutexFlag
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // OPTIONAL <tag:'[1] -- context-specific'>
            this.mutexFlag = new Integer(0);
            // mutexFlag is set to 0 before decoding, so the field counts as present even if the
            // integer read comes back null.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2)
            {
                this.mutexFlag = bi2.intValue();
            }
        }
        // Matches deserializeSequence; the sequence number must be the one returned at the start.
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print value of type 'QAsnActPSNSwitchReq'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
    public void print(PrintStream os, int indent)
    {
        // Prints the opening brace on the caller's current line, each field at indent + 2, and the
        // closing brace at indent.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("pgInfoList = ");
        pgInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("switchType = ");
        os.print(switchType);
        // The comma follows switchType even when no optional field comes after it.
        os.println(',');
        if (switchInfo != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("switchInfo = ");
            switchInfo.print(os, indent + 2);
            os.println(',');
        }
        if (mutexFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
            // mutexFlag is the last possible field, so its line ends without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        // No newline follows the brace, so an enclosing printer can add its own comma or line
        // break.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Prints at indent 0 into an in-memory buffer, and baos.toString decodes the bytes with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
