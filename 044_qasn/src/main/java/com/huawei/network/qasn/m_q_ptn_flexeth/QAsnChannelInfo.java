/*
 * Holds one channel record of fifteen optional fields and converts it to and from a tagged
 * SEQUENCE through the Encoder and Decoder, plus an indented text form. Every field starts null,
 * and null means absent: serialize skips it, deserialize leaves it untouched when its tag is not
 * next, and print omits it. Each field has a fixed tag number from 0 to 14 that serialize and
 * deserialize must agree on. Fields are written and read in that same ascending order.
 * QAsnChannelInfos stores lists of these records.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChannelInfo implements FStruct
{
    /**
     * The BigInteger fields (userID, channelId, devId, inClientId, outClientId) are encoded as
     * they are. The Integer fields are widened to BigInteger on write and narrowed with intValue
     * on read.
     */
    public java.math.BigInteger userID = null;
    public Integer operaterType = null;
    public java.math.BigInteger channelId = null;
    public java.math.BigInteger devId = null;
    /**
     * The byte[] fields are written as octet strings as raw bytes, with no charset applied. The
     * copy constructor gives each of them its own array.
     */
    public byte[] peerIp = null;
    public Integer roleType = null;
    public Integer deployStatus = null;
    public Integer direction = null;
    public byte[] inIfname = null;
    public byte[] outIfname = null;
    public byte[] inIfFdn = null;
    public byte[] outIfFdn = null;
    public java.math.BigInteger inClientId = null;
    public java.math.BigInteger outClientId = null;
    public byte[] channelName = null;

    /**
     * Leaves every field null, so serializing a fresh object writes a sequence with no fields in
     * it.
     */
    public QAsnChannelInfo()
    {
    }

    /**
     * Copies only the non-null fields of arg. Each byte array gets a fresh copy, so later changes
     * to arg's bytes do not reach this object. BigInteger and Integer references are shared, which
     * is enough because both types are immutable. A null arg throws NullPointerException on the
     * first field access.
     */
    public QAsnChannelInfo(QAsnChannelInfo arg)
    {
        if (arg.userID != null)
        {
            userID = arg.userID;
        }
        if (arg.operaterType != null)
        {
            operaterType = arg.operaterType;
        }
        if (arg.channelId != null)
        {
            channelId = arg.channelId;
        }
        if (arg.devId != null)
        {
            devId = arg.devId;
        }
        if (arg.peerIp != null)
        {
            peerIp = new byte[arg.peerIp.length];
            System.arraycopy(arg.peerIp, 0, peerIp, 0, arg.peerIp.length);
        }
        if (arg.roleType != null)
        {
            roleType = arg.roleType;
        }
        if (arg.deployStatus != null)
        {
            deployStatus = arg.deployStatus;
        }
        if (arg.direction != null)
        {
            direction = arg.direction;
        }
        if (arg.inIfname != null)
        {
            inIfname = new byte[arg.inIfname.length];
            System.arraycopy(arg.inIfname, 0, inIfname, 0, arg.inIfname.length);
        }
        if (arg.outIfname != null)
        {
            outIfname = new byte[arg.outIfname.length];
            System.arraycopy(arg.outIfname, 0, outIfname, 0, arg.outIfname.length);
        }
        if (arg.inIfFdn != null)
        {
            inIfFdn = new byte[arg.inIfFdn.length];
            System.arraycopy(arg.inIfFdn, 0, inIfFdn, 0, arg.inIfFdn.length);
        }
        if (arg.outIfFdn != null)
        {
            outIfFdn = new byte[arg.outIfFdn.length];
            System.arraycopy(arg.outIfFdn, 0, outIfFdn, 0, arg.outIfFdn.length);
        }
        if (arg.inClientId != null)
        {
            inClientId = arg.inClientId;
        }
        if (arg.outClientId != null)
        {
            outClientId = arg.outClientId;
        }
        if (arg.channelName != null)
        {
            channelName = new byte[arg.channelName.length];
            System.arraycopy(arg.channelName, 0, channelName, 0, arg.channelName.length);
        }
    }

    /**
     * Opens a sequence, writes each present field, then closes it with the number returned by
     * serializeSequence. Each value is preceded by setNextImplicit with its own tag, so the
     * decoder can tell which of the optional fields were written.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        if (userID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(userID);
        }
        if (operaterType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // operaterType is widened to BigInteger before the call, because serializeInteger
            // takes a BigInteger here; for example 3 becomes BigInteger 3. The same applies to
            // roleType, deployStatus and direction.
            enc.serializeInteger(java.math.BigInteger.valueOf(operaterType.intValue()));
        }
        if (channelId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(channelId);
        }
        if (devId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(devId);
        }
        if (peerIp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(peerIp);
        }
        if (roleType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(java.math.BigInteger.valueOf(roleType.intValue()));
        }
        if (deployStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(java.math.BigInteger.valueOf(deployStatus.intValue()));
        }
        if (direction != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(java.math.BigInteger.valueOf(direction.intValue()));
        }
        if (inIfname != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(inIfname);
        }
        if (outIfname != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(outIfname);
        }
        if (inIfFdn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(inIfFdn);
        }
        if (outIfFdn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(outIfFdn);
        }
        if (inClientId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(inClientId);
        }
        if (outClientId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(outClientId);
        }
        if (channelName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeOctetString(channelName);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the same tag order that serialize writes them. A field is read only when
     * isNextOptional reports false for its tag. Otherwise the field keeps its current value: null
     * on a new object, but a leftover value if the object is reused.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Defaults to 0 before reading, so a null result from deserializeInteger leaves
            // operaterType at 0 rather than null. A value outside int range is cut to its low 32
            // bits by intValue; for example 4294967301 (2^32 + 5) becomes 5.
            operaterType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                operaterType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            channelId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            devId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            peerIp = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // roleType gets the same 0 default and the same int narrowing as operaterType.
            roleType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                roleType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            // deployStatus gets the same 0 default and int narrowing; its value is stored only
            // when the decoder returns a non-null BigInteger.
            deployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                deployStatus = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            // direction follows the same pattern, so an out-of-range encoded value is silently
            // narrowed as shown for operaterType.
            direction = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                direction = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            inIfname = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            outIfname = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            inIfFdn = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            outIfFdn = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            inClientId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            outClientId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            channelName = dec.deserializeOctetString();
        }

        // Closes the sequence opened at the start of the method. Its return value is ignored here,
        // whereas the list classes use it to end their read loop.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then one line per present field indented by indent + 2 spaces, then
     * the closing brace at indent spaces. The opening line has no indent of its own, because a
     * caller nesting this object has already positioned the output. No newline follows the brace,
     * so that caller decides what comes next.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (userID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("userID = ");
            os.print(userID.toString());
            // Every field except channelName ends its line with a comma. When channelName is null,
            // the last line printed therefore still ends with a comma.
            os.println(',');
        }
        if (operaterType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("operaterType = ");
            os.print(operaterType.toString());
            os.println(',');
        }
        if (channelId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("channelId = ");
            os.print(channelId.toString());
            os.println(',');
        }
        if (devId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("devId = ");
            os.print(devId.toString());
            os.println(',');
        }
        if (peerIp != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("peerIp = ");
            // Byte fields are rendered through FStruFormat.convertToString, because an array's own
            // toString would print only its type and hash.
            os.print(net.quarania.util.FStruFormat.convertToString(peerIp));
            os.println(',');
        }
        if (roleType != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("roleType = ");
            os.print(roleType.toString());
            os.println(',');
        }
        if (deployStatus != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("deployStatus = ");
            os.print(deployStatus.toString());
            os.println(',');
        }
        if (direction != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("direction = ");
            os.print(direction.toString());
            os.println(',');
        }
        if (inIfname != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("inIfname = ");
            os.print(net.quarania.util.FStruFormat.convertToString(inIfname));
            os.println(',');
        }
        if (outIfname != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("outIfname = ");
            os.print(net.quarania.util.FStruFormat.convertToString(outIfname));
            os.println(',');
        }
        if (inIfFdn != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("inIfFdn = ");
            os.print(net.quarania.util.FStruFormat.convertToString(inIfFdn));
            os.println(',');
        }
        if (outIfFdn != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("outIfFdn = ");
            os.print(net.quarania.util.FStruFormat.convertToString(outIfFdn));
            os.println(',');
        }
        if (inClientId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("inClientId = ");
            os.print(inClientId.toString());
            os.println(',');
        }
        if (outClientId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("outClientId = ");
            os.print(outClientId.toString());
            os.println(',');
        }
        if (channelName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("channelName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(channelName));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the output of print in memory and returns it. Closing the PrintStream makes sure
     * all text has reached baos before it is read. ByteArrayOutputStream.toString decodes the
     * bytes with the platform default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
