/*
 * Describes one link between a source port and a sink port. It has two required resource
 * identifiers, three required int codes and six optional parts: a P2MP option, a status number,
 * two port indexes and two byte arrays. serialize writes everything in one sequence and gives each
 * present optional part its own implicit tag. deserialize walks the same order and tests for each
 * tag before reading. Null marks an optional part as absent, and the copy constructor, serialize
 * and print all skip null parts. The field order and tag arguments must match between serialize
 * and deserialize, or values will be read into the wrong fields.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSimpLinkStru implements FStruct
{   
    public QAsnUniResID srcPort = new QAsnUniResID();
    public QAsnUniResID snkPort = new QAsnUniResID();
    /**
     * Optional, and null means absent. Unlike srcPort and snkPort, it is created only when
     * supplied or when a tagged element is decoded.
     */
    public QAsnP2MPOption p2mpOption = null;
    public int operaType = -1;
    public int linkType = -1;
    public int linkSubType = -1;
    /**
     * Optional status number, and null means absent. When present it is encoded under its own tag
     * after linkSubType.
     */
    public Integer poServiceStatus = null;
    public QAsnPortIndex srcPortIndex = null;
    public QAsnPortIndex snkPortIndex = null;
    /**
     * Optional byte arrays written as octet strings. null means absent, while an empty array
     * counts as present and is still encoded.
     */
    public byte[] srcMac = null;
    public byte[] snkMac = null;

    public QAsnSimpLinkStru()
    {     
    }
    
    public QAsnSimpLinkStru(QAsnSimpLinkStru arg)
    {
        srcPort = new QAsnUniResID(arg.srcPort);
        snkPort = new QAsnUniResID(arg.snkPort);
        if (arg.p2mpOption != null)
        {
            p2mpOption = new QAsnP2MPOption(arg.p2mpOption);
        }
        operaType = arg.operaType;
        linkType = arg.linkType;
        linkSubType = arg.linkSubType;
        if (arg.poServiceStatus != null)
        {
            poServiceStatus = arg.poServiceStatus;
        }
        if (arg.srcPortIndex != null)
        {
            srcPortIndex = new QAsnPortIndex(arg.srcPortIndex);
        }
        if (arg.snkPortIndex != null)
        {
            snkPortIndex = new QAsnPortIndex(arg.snkPortIndex);
        }
        // The arrays are copied into new arrays, so later writes to arg's arrays do not reach this
        // object.
        if (arg.srcMac != null)
        {
            srcMac = new byte[arg.srcMac.length];
            System.arraycopy(arg.srcMac, 0, srcMac, 0, arg.srcMac.length);
        }
        if (arg.snkMac != null)
        {
            snkMac = new byte[arg.snkMac.length];
            System.arraycopy(arg.snkMac, 0, snkMac, 0, arg.snkMac.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        srcPort.serialize(enc);
        snkPort.serialize(enc);
        // Each optional part gets a distinct second tag argument, 0 to 5 in field order, and
        // deserialize must test for them in that same order.
        if (p2mpOption != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            p2mpOption.serialize(enc);
        }
        // The three int codes carry no tag, so they must stay between the P2MP option and
        // poServiceStatus for positional decoding to line up.
        enc.serializeInteger(BigInteger.valueOf(operaType));
        enc.serializeInteger(BigInteger.valueOf(linkType));
        enc.serializeInteger(BigInteger.valueOf(linkSubType));
        if (poServiceStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poServiceStatus.intValue()));
        }
        if (srcPortIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            srcPortIndex.serialize(enc);
        }
        if (snkPortIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            snkPortIndex.serialize(enc);
        }
        if (srcMac != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(srcMac);
        }
        if (snkMac != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(snkMac);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        srcPort.deserialize(dec);
        snkPort.deserialize(dec);
        // optional fields are read only when the next element carries their tag
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The option is created only when its tagged element is present. If the tag is
            // missing, a reused object keeps any earlier p2mpOption, because nothing resets it to
            // null here.
            p2mpOption = new QAsnP2MPOption();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            p2mpOption.deserialize(dec);
        }
        // Each int code keeps its previous value if the decoder yields null, which for a fresh
        // object is -1.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {operaType = bi.intValue();}
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {linkType = bi1.intValue();}
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {linkSubType = bi2.intValue();}
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that a null from the decoder still marks the status as present, with
            // value 0.
            poServiceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {poServiceStatus = bi3.intValue();}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            srcPortIndex = new QAsnPortIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            srcPortIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            snkPortIndex = new QAsnPortIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            snkPortIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // The array returned by the decoder is stored as is.
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            srcMac = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            snkMac = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("srcPort = ");
        srcPort.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("snkPort = ");
        snkPort.print(os, indent + 2);
        os.println(',');
        // Optional parts print only when non-null, each followed by a comma and a newline. snkMac,
        // printed last, ends with a bare newline instead.
        if (p2mpOption != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("p2mpOption = ");
            p2mpOption.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("operaType = ");
        os.print(operaType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("linkType = ");
        os.print(linkType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("linkSubType = ");
        os.print(linkSubType);
        os.println(',');
        if (poServiceStatus != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poServiceStatus = ");
            os.print(poServiceStatus.toString());
            os.println(',');
        }
        if (srcPortIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("srcPortIndex = ");
            srcPortIndex.print(os, indent + 2);
            os.println(',');
        }
        if (snkPortIndex != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("snkPortIndex = ");
            snkPortIndex.print(os, indent + 2);
            os.println(',');
        }
        if (srcMac != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("srcMac = ");
            os.print(FStruFormat.convertToString(srcMac));
            os.println(',');
        }
        if (snkMac != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("snkMac = ");
            os.print(FStruFormat.convertToString(snkMac));
            os.println();
        }
        // The closing brace uses the caller's indent, two spaces less than the field lines.
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // print's output goes into memory. Closing the PrintStream flushes it before the bytes are
        // turned into a string with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
