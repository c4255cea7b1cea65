/*
 * Holds one static MAC address entry and converts it to and from the Encoder/Decoder sequence
 * form, and can also print it as readable text. serialize writes the members in a fixed order.
 * First come three integers around an octet string, then two optional keys, then two more
 * integers, then two optional trailing members. Each optional member carries its own implicit tag,
 * built from (2, 0) through (2, 3). deserialize has to read in exactly that order, so a field
 * added or moved in one method must be matched in the other and in print. toString is built on
 * print, and print hands nested members to their own print.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsStaticMacAddress
    implements FStruct
{

    /**
     * Int members start at -1 and object members start at null. deserialize leaves an int
     * untouched when the decoder yields no number, so a fresh object keeps -1 there. A null object
     * member counts as absent, and serialize and print skip it.
     */
    public QAsnVplsStaticMacAddress()
    {
        iStaticMacType = -1;
        iPeVid = -1;
        iType = -1;
        poCtpKey = null;
        poPwKey = null;
        iCeVid = -1;
        iOperType = -1;
        poOperBit = null;
        poExAttrList = null;
    }

    /**
     * Copies another entry. The MAC bytes go into a new array, and the two keys and the list are
     * rebuilt through their copy constructors. poOperBit is an immutable Integer, so it is shared.
     * The source's strMacAddress must be non-null, because its length is read.
     */
    public QAsnVplsStaticMacAddress(QAsnVplsStaticMacAddress value)
    {
        iStaticMacType = -1;
        iPeVid = -1;
        iType = -1;
        poCtpKey = null;
        poPwKey = null;
        iCeVid = -1;
        iOperType = -1;
        poOperBit = null;
        poExAttrList = null;
        iStaticMacType = value.iStaticMacType;
        strMacAddress = new byte[value.strMacAddress.length];
        System.arraycopy(value.strMacAddress, 0, strMacAddress, 0, value.strMacAddress.length);
        iPeVid = value.iPeVid;
        iType = value.iType;
        if(value.poCtpKey != null)
            poCtpKey = new QAsnUniResID(value.poCtpKey);
        if(value.poPwKey != null)
            poPwKey = new QAsnVplsPwkey(value.poPwKey);
        iCeVid = value.iCeVid;
        iOperType = value.iOperType;
        if(value.poOperBit != null)
            poOperBit = value.poOperBit;
        if(value.poExAttrList != null)
            poExAttrList = new QAsnNVSList(value.poExAttrList);
    }

    /**
     * Opens one sequence and writes the members inside it in declaration order. The seqNr returned
     * by serializeSequence must be handed back to finishedBy to close that sequence.
     */
    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(iStaticMacType));
        encoder.serializeOctetString(strMacAddress);
        encoder.serializeInteger(BigInteger.valueOf(iPeVid));
        encoder.serializeInteger(BigInteger.valueOf(iType));
        // Optional members are written only when they are non-null. setNextImplicit must come
        // directly before the write it marks, because deserialize looks for the same tag to tell
        // which optional member follows.
        if(poCtpKey != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            poCtpKey.serialize(encoder);
        }
        if(poPwKey != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            poPwKey.serialize(encoder);
        }
        encoder.serializeInteger(BigInteger.valueOf(iCeVid));
        encoder.serializeInteger(BigInteger.valueOf(iOperType));
        if(poOperBit != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 2));
            // The encoder takes integers as BigInteger, so the Integer is widened first.
            encoder.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if(poExAttrList != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(encoder);
        }
        encoder.finishedBy(seqNr);
    }

    /**
     * Reads the members in the order serialize wrote them. A required integer that decodes to null
     * leaves its field unchanged, so on a fresh object that field stays -1.
     */
    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        BigInteger number = decoder.deserializeInteger();
        if(null != number)
            iStaticMacType = number.intValue();
        strMacAddress = decoder.deserializeOctetString();
        number = decoder.deserializeInteger();
        if(null != number)
            iPeVid = number.intValue();
        number = decoder.deserializeInteger();
        if(null != number)
            iType = number.intValue();
        // When isNextOptional reports false for tag (2, 0), the member is present. A new key is
        // created and the implicit tag is set before it decodes itself.
        if(!decoder.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poCtpKey = new QAsnUniResID();
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            poCtpKey.deserialize(decoder);
        }
        if(!decoder.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poPwKey = new QAsnVplsPwkey();
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            poPwKey.deserialize(decoder);
        }
        number = decoder.deserializeInteger();
        if(null != number)
            iCeVid = number.intValue();
        number = decoder.deserializeInteger();
        if(null != number)
            iOperType = number.intValue();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // The member starts at 0 and is replaced only if the decoder returns a number. For
            // example, a present member holding 5 reads back as 5, while a present member whose
            // integer decodes to null reads back as 0, not null.
            poOperBit = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 2));
            number = decoder.deserializeInteger();
            if(null != number)
                poOperBit = Integer.valueOf(number.intValue());
        }
        if(!decoder.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poExAttrList = new QAsnNVSList();
            decoder.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(decoder);
        }
        // Closes the sequence opened at the top, using the same seqNr.
        decoder.finishedBy(seqNr);
    }

    /**
     * Writes one member per line, indented by indent + 2 spaces, and puts the closing brace at
     * indent. Optional members appear only when they are non-null, and nested members are given
     * indent + 2 as their own indent.
     */
    public void print(PrintStream out, int indent)
    {
        out.println("{ -- SEQUENCE --");
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iStaticMacType = ");
        out.print(iStaticMacType);
        out.println(',');
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("strMacAddress = ");
        out.print(FStruFormat.convertToString(strMacAddress));
        out.println(',');
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iPeVid = ");
        out.print(iPeVid);
        out.println(',');
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iType = ");
        out.print(iType);
        out.println(',');
        if(poCtpKey != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poCtpKey = ");
            poCtpKey.print(out, indent + 2);
            out.println(',');
        }
        if(poPwKey != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poPwKey = ");
            poPwKey.print(out, indent + 2);
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iCeVid = ");
        out.print(iCeVid);
        out.println(',');
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iOperType = ");
        out.print(iOperType);
        out.println(',');
        if(poOperBit != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poOperBit = ");
            out.print(poOperBit.toString());
            out.println(',');
        }
        if(poExAttrList != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poExAttrList = ");
            poExAttrList.print(out, indent + 2);
            // The last member ends its line without a comma. When poExAttrList is absent, the line
            // before the brace keeps its trailing comma.
            out.println();
        }
        for(int pos = 0; pos < indent; pos++)
            out.print(' ');

        out.print('}');
    }

    public void print(PrintStream out)
    {
        print(out, 0);
    }

    /**
     * Runs print into an in-memory buffer and returns the buffer decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer);
        print(out);
        out.close();
        return buffer.toString();
    }

    public int iStaticMacType;
    /**
     * Raw MAC bytes, encoded as an octet string and shown through FStruFormat.convertToString when
     * printed.
     */
    public byte strMacAddress[];
    public int iPeVid;
    public int iType;
    public QAsnUniResID poCtpKey;
    public QAsnVplsPwkey poPwKey;
    public int iCeVid;
    public int iOperType;
    /**
     * Optional member: null means absent, and it is then neither encoded nor printed.
     */
    public Integer poOperBit;
    public QAsnNVSList poExAttrList;
}
