/*
 * Holds one switch record made of a nested QAsnSdnPwSwitchBase, a name, nine integer statuses,
 * four QAsnSdnPwQosInfo blocks and two byte strings, and converts it to and from an
 * Encoder/Decoder as one sequence. serialize and deserialize walk the seventeen members in the
 * same fixed order, and hand each nested object to its own serialize/deserialize so its members
 * land inside this sequence. print renders the same members as an indented text block, and
 * toString captures that output as a String. The copy constructor builds a separate instance from
 * an existing one.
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

public class QAsnSdnPwSwitch implements FStruct
{
    /**
     * Created with the instance so deserialize can fill it in place and serialize and print can
     * call into it without a null check; the four QoS objects below are created the same way.
     */
    public QAsnSdnPwSwitchBase oPwSwitchBase = new QAsnSdnPwSwitchBase();
    /**
     * Byte fields start null on a new instance and are set only by deserialize, the copy
     * constructor or direct assignment.
     */
    public byte[] strPwSwitchName;
    /**
     * Each integer starts at -1, and deserialize keeps that value when the decoder returns null at
     * that position.
     */
    public int iDeployStatus = -1;
    public int iLeftRunningStatus = -1;
    public int iLeftPeerRunningStatus = -1;
    public int iLeftSumRunningStatus = -1;
    public int iLeftEnableStatus = -1;
    public int iRightRunningStatus = -1;
    public int iRightPeerRunningStatus = -1;
    public int iRightSumRunningStatus = -1;
    public int iRightEnableStatus = -1;
    public QAsnSdnPwQosInfo oLeftPwIngrQos = new QAsnSdnPwQosInfo();
    public QAsnSdnPwQosInfo oLeftPwEgrQos = new QAsnSdnPwQosInfo();
    public QAsnSdnPwQosInfo oRightPwIngrQos = new QAsnSdnPwQosInfo();
    public QAsnSdnPwQosInfo oRightPwEgrQos = new QAsnSdnPwQosInfo();
    public byte[] strLeftTnlFdn;
    public byte[] strRightTnlFdn;

    public QAsnSdnPwSwitch()
    {
    }

    /**
     * Reads the length of each source byte array directly, so the source's strPwSwitchName,
     * strLeftTnlFdn and strRightTnlFdn must all be non-null. Each array is copied into a new array
     * of the same length, so later writes to the bytes of one instance do not reach the other.
     * Nested objects are rebuilt through their own copy constructors.
     */
    public QAsnSdnPwSwitch(QAsnSdnPwSwitch orignal)
    {
        oPwSwitchBase = new QAsnSdnPwSwitchBase(orignal.oPwSwitchBase);
        strPwSwitchName = new byte[orignal.strPwSwitchName.length];
        System.arraycopy(orignal.strPwSwitchName, 0, strPwSwitchName, 0, orignal.strPwSwitchName.length);
        iDeployStatus = orignal.iDeployStatus;
        iLeftRunningStatus = orignal.iLeftRunningStatus;
        iLeftPeerRunningStatus = orignal.iLeftPeerRunningStatus;
        iLeftSumRunningStatus = orignal.iLeftSumRunningStatus;
        iLeftEnableStatus = orignal.iLeftEnableStatus;
        iRightRunningStatus = orignal.iRightRunningStatus;
        iRightPeerRunningStatus = orignal.iRightPeerRunningStatus;
        iRightSumRunningStatus = orignal.iRightSumRunningStatus;
        iRightEnableStatus = orignal.iRightEnableStatus;
        oLeftPwIngrQos = new QAsnSdnPwQosInfo(orignal.oLeftPwIngrQos);
        oLeftPwEgrQos = new QAsnSdnPwQosInfo(orignal.oLeftPwEgrQos);
        oRightPwIngrQos = new QAsnSdnPwQosInfo(orignal.oRightPwIngrQos);
        oRightPwEgrQos = new QAsnSdnPwQosInfo(orignal.oRightPwEgrQos);
        strLeftTnlFdn = new byte[orignal.strLeftTnlFdn.length];
        System.arraycopy(orignal.strLeftTnlFdn, 0, strLeftTnlFdn, 0, orignal.strLeftTnlFdn.length);
        strRightTnlFdn = new byte[orignal.strRightTnlFdn.length];
        System.arraycopy(orignal.strRightTnlFdn, 0, strRightTnlFdn, 0, orignal.strRightTnlFdn.length);
    }

    /**
     * Writes members in declaration order, and deserialize reads them back in exactly this order.
     * Adding, removing or moving a member here must be mirrored there, or every later member is
     * read into the wrong field.
     */
    public void serialize(Encoder encoder) throws FStruException
    {
        // The number returned when the sequence is opened is handed back to finishedBy after the
        // last member, so the nested base and QoS sequences are written inside this one.
        final int seq_nr = encoder.serializeSequence();
        oPwSwitchBase.serialize(encoder);
        encoder.serializeOctetString(strPwSwitchName);
        // Each int is widened to a BigInteger, so negative values such as the default -1 are
        // written as negative integers.
        encoder.serializeInteger(BigInteger.valueOf(iDeployStatus));
        encoder.serializeInteger(BigInteger.valueOf(iLeftRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iLeftPeerRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iLeftSumRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iLeftEnableStatus));
        encoder.serializeInteger(BigInteger.valueOf(iRightRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iRightPeerRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iRightSumRunningStatus));
        encoder.serializeInteger(BigInteger.valueOf(iRightEnableStatus));
        oLeftPwIngrQos.serialize(encoder);
        oLeftPwEgrQos.serialize(encoder);
        oRightPwIngrQos.serialize(encoder);
        oRightPwEgrQos.serialize(encoder);
        encoder.serializeOctetString(strLeftTnlFdn);
        encoder.serializeOctetString(strRightTnlFdn);
        encoder.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place, including the nested objects that already exist. On a reused
     * instance, any integer the decoder reports as null keeps its previous value.
     */
    public void deserialize(Decoder decoder) throws FStruException
    {
        final int seq_nr = decoder.deserializeSequence();
        oPwSwitchBase.deserialize(decoder);
        strPwSwitchName = decoder.deserializeOctetString();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as 5;
        // a null result leaves the field as it was.
        BigInteger tmpint = decoder.deserializeInteger();
        if (null != tmpint)
        {
            iDeployStatus = tmpint.intValue();
        }
        BigInteger tmpint1 = decoder.deserializeInteger();
        if (null != tmpint1)
        {
            iLeftRunningStatus = tmpint1.intValue();
        }
        BigInteger tmpint2 = decoder.deserializeInteger();
        if (null != tmpint2)
        {
            iLeftPeerRunningStatus = tmpint2.intValue();
        }
        BigInteger tmpint3 = decoder.deserializeInteger();
        if (null != tmpint3)
        {
            iLeftSumRunningStatus = tmpint3.intValue();
        }
        BigInteger tmpint4 = decoder.deserializeInteger();
        if (null != tmpint4)
        {
            iLeftEnableStatus = tmpint4.intValue();
        }
        BigInteger tmpint5 = decoder.deserializeInteger();
        if (null != tmpint5)
        {
            iRightRunningStatus = tmpint5.intValue();
        }
        BigInteger tmpint6 = decoder.deserializeInteger();
        if (null != tmpint6)
        {
            iRightPeerRunningStatus = tmpint6.intValue();
        }
        BigInteger tmpint7 = decoder.deserializeInteger();
        if (null != tmpint7)
        {
            iRightSumRunningStatus = tmpint7.intValue();
        }
        BigInteger tmpint8 = decoder.deserializeInteger();
        if (null != tmpint8)
        {
            iRightEnableStatus = tmpint8.intValue();
        }
        // The nested QoS objects come after the nine integers, matching the order in serialize.
        oLeftPwIngrQos.deserialize(decoder);
        oLeftPwEgrQos.deserialize(decoder);
        oRightPwIngrQos.deserialize(decoder);
        oRightPwEgrQos.deserialize(decoder);
        // Byte strings are assigned directly from the decoder rather than checked for null like
        // the integers.
        strLeftTnlFdn = decoder.deserializeOctetString();
        strRightTnlFdn = decoder.deserializeOctetString();
        decoder.finishedBy(seq_nr);
    }

    /**
     * Prints the opening brace on the current line, then each member on its own line indented by
     * indent + 2 spaces, each followed by a comma except the last. It ends with the closing brace
     * at indent spaces and no trailing newline. With indent 0, members start at column 2, a nested
     * object's members at column 4, and the nested closing brace sits at column 2 before this
     * method prints the comma after it.
     */
    public void print(PrintStream stream, int indent)
    {
        stream.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("oPwSwitchBase = ");
        oPwSwitchBase.print(stream, indent + 2);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strPwSwitchName = ");
        // Byte fields are rendered through FStruFormat.convertToString rather than printed as an
        // array reference.
        stream.print(FStruFormat.convertToString(strPwSwitchName));
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iDeployStatus = ");
        stream.print(iDeployStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftRunningStatus = ");
        stream.print(iLeftRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftPeerRunningStatus = ");
        stream.print(iLeftPeerRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftSumRunningStatus = ");
        stream.print(iLeftSumRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iLeftEnableStatus = ");
        stream.print(iLeftEnableStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightRunningStatus = ");
        stream.print(iRightRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightPeerRunningStatus = ");
        stream.print(iRightPeerRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightSumRunningStatus = ");
        stream.print(iRightSumRunningStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("iRightEnableStatus = ");
        stream.print(iRightEnableStatus);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("oLeftPwIngrQos = ");
        oLeftPwIngrQos.print(stream, indent + 2);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("oLeftPwEgrQos = ");
        oLeftPwEgrQos.print(stream, indent + 2);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("oRightPwIngrQos = ");
        oRightPwIngrQos.print(stream, indent + 2);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("oRightPwEgrQos = ");
        oRightPwEgrQos.print(stream, indent + 2);
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strLeftTnlFdn = ");
        stream.print(FStruFormat.convertToString(strLeftTnlFdn));
        stream.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            stream.print(' ');
        }
        stream.print("strRightTnlFdn = ");
        stream.print(FStruFormat.convertToString(strRightTnlFdn));
        // The last member ends its line without a comma.
        stream.println();
        for (int i = 0; i < indent; i++)
        {
            stream.print(' ');
        }
        // No newline follows the brace, so an enclosing print can append a comma on the same line.
        stream.print('}');
    }

    public void print(PrintStream stream)
    {
        print(stream, 0);
    }

    @Override
    public String toString()
    {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes become a String in the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream printStream = new PrintStream(baos);
        this.print(printStream);
        printStream.close();

        return baos.toString();
    }

}
