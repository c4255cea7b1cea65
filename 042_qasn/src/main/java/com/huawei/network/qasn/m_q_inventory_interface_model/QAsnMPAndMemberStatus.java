/*
 * Holds a port identifier, a port type integer, a port status record and a list of member
 * statuses, converts them to and from the encoder's sequence form, and prints them as readable
 * text. Three of the four parts encode, decode and print themselves. This class writes them, in a
 * fixed order, between opening and closing its sequence, and reads them back in the same order
 * into objects its constructors allocate. No field is optional, so every part is always written
 * and printed.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMPAndMemberStatus implements FStruct
{

    /**
     * Every nested object is allocated here so that deserialize can fill it in place without a
     * null check. porttype stays -1 until it is set or decoded.
     */
    public QAsnMPAndMemberStatus()
    {
        portIndex = new QAsnUniResID();
        porttype = -1;
        portstatus = new QAsnPortOAMStatus();
        memberInfoList = new QAsnMemberStatusList();
    }

    /**
     * The placeholders made just above are replaced at once. Each nested part is rebuilt through
     * its own copy constructor, so the new record does not share its top-level objects with arg.
     */
    public QAsnMPAndMemberStatus(QAsnMPAndMemberStatus arg)
    {
        portIndex = new QAsnUniResID();
        porttype = -1;
        portstatus = new QAsnPortOAMStatus();
        memberInfoList = new QAsnMemberStatusList();
        portIndex = new QAsnUniResID(arg.portIndex);
        porttype = arg.porttype;
        portstatus = new QAsnPortOAMStatus(arg.portstatus);
        memberInfoList = new QAsnMemberStatusList(arg.memberInfoList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Writing order is portIndex, porttype, portstatus, memberInfoList. deserialize reads them
        // in exactly this order, so changing one method without the other makes the fields decode
        // into the wrong places.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(porttype));
        portstatus.serialize(enc);
        memberInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // A null result keeps porttype at its earlier value. Otherwise intValue keeps only the low
        // 32 bits.
        BigInteger porttypeBigInteger = dec.deserializeInteger();
        if(null != porttypeBigInteger)
            porttype = porttypeBigInteger.intValue();
        portstatus.deserialize(dec);
        memberInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("porttype = ");
        os.print(porttype);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("portstatus = ");
        portstatus.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        // memberInfoList is printed last, so its line ends with a plain newline instead of a comma
        // before the closing brace.
        os.print("memberInfoList = ");
        memberInfoList.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID portIndex;
    public int porttype;
    public QAsnPortOAMStatus portstatus;
    public QAsnMemberStatusList memberInfoList;
}
