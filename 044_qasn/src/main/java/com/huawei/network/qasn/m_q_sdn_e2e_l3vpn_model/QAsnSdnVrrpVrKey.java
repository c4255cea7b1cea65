/*
 * Holds one key record (three BigInteger integers, a nested QAsnSdnCtpKey, an octet string and an
 * optional octet string) and converts it to and from the encoder's sequence form. serialize and
 * deserialize walk the fields in the same fixed order. The description is written with an implicit
 * tag only when it is non-null, and read back only when isNextOptional returns false for that tag.
 * print renders an indented text form that nests the key's own print, and toString captures that
 * output as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVrrpVrKey implements FStruct
{
    public java.math.BigInteger iNeID;
    public com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model.QAsnSdnCtpKey oVrIfKey = new com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model.QAsnSdnCtpKey();
    public java.math.BigInteger iVrID;
    public byte[] strVrIP;
    public java.math.BigInteger iVrType;
    // optional parameters:
    public byte[] postrVrIfDescription = null;
    
    public QAsnSdnVrrpVrKey()
    {
    }

    /**
     * Builds new instances of the nested key and of both byte arrays, so later edits to arg's
     * arrays do not show here; the immutable BigInteger fields share references. arg.strVrIP must
     * be non-null, while the description is copied only when present and otherwise stays null.
     */
    public QAsnSdnVrrpVrKey(final QAsnSdnVrrpVrKey arg)
    {
        iNeID = arg.iNeID;
        oVrIfKey = new com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model.QAsnSdnCtpKey(arg.oVrIfKey);
        iVrID = arg.iVrID;
        strVrIP = new byte[arg.strVrIP.length];
        System.arraycopy(arg.strVrIP, 0, strVrIP, 0, arg.strVrIP.length);
        iVrType = arg.iVrType;
        if (arg.postrVrIfDescription != null)
        {
            postrVrIfDescription = new byte[arg.postrVrIfDescription.length];
            System.arraycopy(arg.postrVrIfDescription, 0, postrVrIfDescription, 0, arg.postrVrIfDescription.length);
        }
    }

    // implementation of FStruct
    public void serialize(final net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The marker returned here must reach finishedBy after the last field, so everything
        // written in between belongs to this one sequence.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iNeID);
        oVrIfKey.serialize(enc);
        enc.serializeInteger(iVrID);
        enc.serializeOctetString(strVrIP);
        enc.serializeInteger(iVrType);
        if (postrVrIfDescription != null)
        {
            // setNextImplicit must come directly before the write so the tag applies only to the
            // description; the same tag value is expected in deserialize.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrVrIfDescription);
        } // if optional
        enc.finishedBy(seq_nr);
    } // serialize()

    public void deserialize(final net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        // Reads fields in exactly the order serialize writes them; reordering either side breaks
        // the round trip.
        final int seq_nr = dec.deserializeSequence();
        iNeID = dec.deserializeInteger();
        oVrIfKey.deserialize(dec);
        iVrID = dec.deserializeInteger();
        strVrIP = dec.deserializeOctetString();
        iVrType = dec.deserializeInteger();
        // try to read optional parameters:
        // next optional element: postrVrIfDescription
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            // When the element is absent this branch is skipped and the field keeps its current
            // value, which is null on a fresh object.
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            postrVrIfDescription = dec.deserializeOctetString();
        } // if there is another optional element
        dec.finishedBy(seq_nr);
    } // deserialize()

    /**
     * Prints the header line, then each field on its own line indented by indent + 2 spaces, and
     * ends with indent spaces and a closing brace with no newline. With indent 0, fields start at
     * column 2 and the nested key prints its own fields at column 4.
     */
    public void print(final java.io.PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iNeID = ");
        os.print(iNeID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("oVrIfKey = ");
        oVrIfKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iVrID = ");
        os.print(iVrID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("strVrIP = ");
        os.print(FStruFormat.convertToString(strVrIP));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iVrType = ");
        os.print(iVrType.toString());
        os.println(',');
        // The description line is printed only when the field is set, and it is the only field
        // line without a trailing comma.
        if (postrVrIfDescription != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            } // for
            os.print("postrVrIfDescription = ");
            os.print(FStruFormat.convertToString(postrVrIfDescription));
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        } // for
        os.print('}');
    } // print()

    public void print(final java.io.PrintStream os)
    {
        print(os, 0);
        
    }

    public String toString()
    {
        // close flushes the PrintStream into the buffer before the bytes become a String in the
        // platform default charset.
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
} // QAsnSdnVrrpVrKey
