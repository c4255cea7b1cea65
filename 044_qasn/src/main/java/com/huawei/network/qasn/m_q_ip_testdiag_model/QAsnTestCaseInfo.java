/*
 * Describes one diagnostic test case and converts it to and from an encoded SEQUENCE, and also
 * prints it as indented text. The six fields from testCaseID to srcDevName are mandatory: they are
 * always written, in order and untagged. The remaining nine are optional: null means absent, and
 * they carry implicit tags 0 to 8 in declaration order. The four ping case info fields are nested
 * structures that each handle their own encoding, decoding, copying and printing. deserialize must
 * consume fields in exactly the order serialize produces them.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTestCaseInfo
	implements FStruct
{
    /**
     * testCaseID through srcDevName are mandatory and positional: the encoder writes them and the
     * decoder reads them with no tag or presence check.
     */
    public int testCaseID;
    public byte testCaseName[];
    public int tetsCaseType;
    public int suiteID;
    public int srcDevID;
    public byte srcDevName[];
    /**
     * The fields from here down are optional, and null means absent.
     */
    public byte postrTemplateName[] = null;
    public byte postrDescription[] = null;
    public byte postrTestObject[] = null;
    public Integer poDstDevID = null;
    public byte poDstDevName[] = null;
    public QAsnICMPPingCaseInfo poIcmpPing = null;
    public QAsnLSPPingCaseInfo poLspPing = null;
    public QAsnPwPingCaseInfo poPwPing = null;
    public QAsnVplsMacPingCaseInfo poVplsMacPing = null;

    /**
     * The four mandatory int fields start at -1. testCaseName and srcDevName start as null and
     * must be set before serialize or print uses them.
     */
    public QAsnTestCaseInfo()
    {
        testCaseID = -1;
        tetsCaseType = -1;
        suiteID = -1;
        srcDevID = -1;
    }

    /**
     * testCaseName and srcDevName are copied without a null check, so source must have both set or
     * a NullPointerException is thrown. Optional byte arrays are deep-copied, poDstDevID is shared
     * because it is immutable, and each ping case info is rebuilt through its own copy
     * constructor.
     */
    public QAsnTestCaseInfo(QAsnTestCaseInfo source)
    {
        testCaseID = source.testCaseID;
        testCaseName = new byte[source.testCaseName.length];
        System.arraycopy(source.testCaseName, 0, testCaseName, 0, source.testCaseName.length);
        tetsCaseType = source.tetsCaseType;
        suiteID = source.suiteID;
        srcDevID = source.srcDevID;
        srcDevName = new byte[source.srcDevName.length];
        System.arraycopy(source.srcDevName, 0, srcDevName, 0, source.srcDevName.length);
        if(source.postrTemplateName != null)
        {
            postrTemplateName = new byte[source.postrTemplateName.length];
            System.arraycopy(source.postrTemplateName, 0, postrTemplateName, 0, source.postrTemplateName.length);
        }
        if(source.postrDescription != null)
        {
            postrDescription = new byte[source.postrDescription.length];
            System.arraycopy(source.postrDescription, 0, postrDescription, 0, source.postrDescription.length);
        }
        if(source.postrTestObject != null)
        {
            postrTestObject = new byte[source.postrTestObject.length];
            System.arraycopy(source.postrTestObject, 0, postrTestObject, 0, source.postrTestObject.length);
        }
        if(source.poDstDevID != null)
        {
            poDstDevID = source.poDstDevID;
        }
        if(source.poDstDevName != null)
        {
            poDstDevName = new byte[source.poDstDevName.length];
            System.arraycopy(source.poDstDevName, 0, poDstDevName, 0, source.poDstDevName.length);
        }
        if(source.poIcmpPing != null)
        {
            poIcmpPing = new QAsnICMPPingCaseInfo(source.poIcmpPing);
        }
        if(source.poLspPing != null)
        {
            poLspPing = new QAsnLSPPingCaseInfo(source.poLspPing);
        }
        if(source.poPwPing != null)
        {
            poPwPing = new QAsnPwPingCaseInfo(source.poPwPing);
        }
        if(source.poVplsMacPing != null)
        {
            poVplsMacPing = new QAsnVplsMacPingCaseInfo(source.poVplsMacPing);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Mandatory values are written without setNextImplicit, so they are identified only by
        // their position inside the sequence.
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeOctetString(testCaseName);
        enc.serializeInteger(BigInteger.valueOf(tetsCaseType));
        enc.serializeInteger(BigInteger.valueOf(suiteID));
        enc.serializeInteger(BigInteger.valueOf(srcDevID));
        enc.serializeOctetString(srcDevName);
        // Each optional field is written only if non-null, with setNextImplicit called directly
        // before it. Tag numbers stay fixed per field, so omitting one field leaves a gap and does
        // not renumber later fields.
        if(postrTemplateName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrTemplateName);
        }
        if(postrDescription != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrDescription);
        }
        if(postrTestObject != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrTestObject);
        }
        if(poDstDevID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poDstDevID.intValue()));
        }
        if(poDstDevName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poDstDevName);
        }
        // Each of the four ping case infos is checked on its own, and every non-null one is
        // written. This class does not limit how many of them may be set at once.
        if(poIcmpPing != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poIcmpPing.serialize(enc);
        }
        if(poLspPing != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poLspPing.serialize(enc);
        }
        if(poPwPing != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poPwPing.serialize(enc);
        }
        if(poVplsMacPing != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poVplsMacPing.serialize(enc);
        }
        // The handle from serializeSequence closes this sequence once the last present field is
        // written.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If deserializeInteger returns null, the int field keeps its previous value, which is -1
        // on a fresh instance. intValue keeps only the low 32 bits of a larger number.
        BigInteger tmpint = dec.deserializeInteger();
        if(null != tmpint)
        {
            testCaseID = tmpint.intValue();
        }
        testCaseName = dec.deserializeOctetString();
        tmpint = dec.deserializeInteger();
        if(null != tmpint)
        {
            tetsCaseType = tmpint.intValue();
        }
        tmpint = dec.deserializeInteger();
        if(null != tmpint)
        {
            suiteID = tmpint.intValue();
        }
        tmpint = dec.deserializeInteger();
        if(null != tmpint)
        {
            srcDevID = tmpint.intValue();
        }
        srcDevName = dec.deserializeOctetString();
        // A field is decoded only when isNextOptional reports false for its tag. An absent
        // optional field keeps its previous value, null on a fresh instance, so reusing an object
        // can leave stale optional data from an earlier decode.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrTemplateName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrDescription = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrTestObject = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // The field is set to 0 first, so a null result from deserializeInteger leaves it at 0
            // rather than null.
            poDstDevID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            tmpint = dec.deserializeInteger();
            if(null != tmpint)
            {
                poDstDevID = tmpint.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poDstDevName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // A fresh nested object is created so that its own deserialize reads the structure
            // under tag 5. The other ping case infos follow the same pattern.
            poIcmpPing = new QAsnICMPPingCaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poIcmpPing.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poLspPing = new QAsnLSPPingCaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poLspPing.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            poPwPing = new QAsnPwPingCaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poPwPing.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            poVplsMacPing = new QAsnVplsMacPingCaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poVplsMacPing.deserialize(dec);
        }
        // Closes the sequence opened by deserializeSequence, using its handle.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int indent)
    {
        // The opening brace follows the cursor with no indentation. Each field line is indented
        // indent + 2 spaces, and the mandatory fields are printed unconditionally.
        ps.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("testCaseID = ");
        // The int overload of print writes the value in decimal, for example -1 on an unset
        // instance.
        ps.print(testCaseID);
        ps.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("testCaseName = ");
        ps.print(FStruFormat.convertToString(testCaseName));
        ps.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("tetsCaseType = ");
        ps.print(tetsCaseType);
        ps.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("suiteID = ");
        ps.print(suiteID);
        ps.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("srcDevID = ");
        ps.print(srcDevID);
        ps.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            ps.print(' ');
        }

        ps.print("srcDevName = ");
        ps.print(FStruFormat.convertToString(srcDevName));
        ps.println(',');
        if(postrTemplateName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("postrTemplateName = ");
            ps.print(FStruFormat.convertToString(postrTemplateName));
            ps.println(',');
        }
        if(postrDescription != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("postrDescription = ");
            ps.print(FStruFormat.convertToString(postrDescription));
            ps.println(',');
        }
        if(postrTestObject != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("postrTestObject = ");
            ps.print(FStruFormat.convertToString(postrTestObject));
            ps.println(',');
        }
        if(poDstDevID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poDstDevID = ");
            ps.print(poDstDevID.toString());
            ps.println(',');
        }
        if(poDstDevName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poDstDevName = ");
            ps.print(FStruFormat.convertToString(poDstDevName));
            ps.println(',');
        }
        if(poIcmpPing != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poIcmpPing = ");
            // The nested structure is printed starting on the same line as its label. It receives
            // indent + 2, so its closing brace lines up under that label, and the comma is
            // appended after the brace.
            poIcmpPing.print(ps, indent + 2);
            ps.println(',');
        }
        if(poLspPing != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poLspPing = ");
            poLspPing.print(ps, indent + 2);
            ps.println(',');
        }
        if(poPwPing != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poPwPing = ");
            poPwPing.print(ps, indent + 2);
            ps.println(',');
        }
        if(poVplsMacPing != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poVplsMacPing = ");
            poVplsMacPing.print(ps, indent + 2);
            // The last optional field ends with a bare newline instead of a comma. When it is
            // null, the previous printed line keeps its trailing comma.
            ps.println();
        }
        for(int ii = 0; ii < indent; ii++)
        {
            ps.print(' ');
        }

        // The closing brace is indented by indent and has no newline after it, so a parent list or
        // structure can append its own separator.
        ps.print('}');
    }

    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    public String toString()
    {
        // The text is built in memory through print at indent 0. It is flushed by close and
        // decoded with the platform default charset.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bo);
        print(ps);
        ps.close();
        return bo.toString();
    }
}
