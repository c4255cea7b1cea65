/*
 * Groups an integer id, a QAsnMEPBase and three optional fields into one encoded sequence: a byte
 * string, an integer and a name/value list. serialize writes the id, then has mepBase write itself
 * in place, then writes each non-null option under the tag built from (2, 0), (2, 1) or (2, 2).
 * deserialize reads in that order and decodes into the mepBase object the instance already holds.
 * Both methods require mepBase to be non-null.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLMDMBaseInfo implements FStruct
{
    public int neid;

    public QAsnMEPBase mepBase;

    public byte[] poStrPeerIP;

    public Integer poiVcID;

    public QAsnNVSList poExAttrList;

    /**
     * FStruct::QAsnEthSvcOAMLMDMBaseInfo constructor, sets its sub-elements to default values.
     */
    public QAsnEthSvcOAMLMDMBaseInfo()
    {
        this.neid = -1;
        // mepBase starts as a fresh object, not null, because serialize, deserialize and print all
        // call through it without a null check.
        this.mepBase = new QAsnMEPBase();
        poStrPeerIP = null;
        poiVcID = null;
        poExAttrList = null;
    }

    /**
     * FStruct::QAsnEthSvcOAMLMDMBaseInfo copy constructor, sets its sub-elements to parameter values.
     */
    public QAsnEthSvcOAMLMDMBaseInfo(QAsnEthSvcOAMLMDMBaseInfo other)
    {
        this.neid = other.neid;
        // The copy gets its own QAsnMEPBase built from the other's, which needs other.mepBase to
        // be non-null.
        this.mepBase = new QAsnMEPBase(other.mepBase);
        if (other.poStrPeerIP != null)
        {
            // The peer bytes are copied into a new array, so the two objects do not share one.
            this.poStrPeerIP = new byte[other.poStrPeerIP.length];
            System.arraycopy(other.poStrPeerIP, 0, this.poStrPeerIP, 0, other.poStrPeerIP.length);
        }
        if (other.poiVcID != null)
        {
            this.poiVcID = other.poiVcID;
        }
        if (other.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // neid, then mepBase, go first and untagged. deserialize reads them positionally in the
        // same order.
        enc.serializeInteger(BigInteger.valueOf(this.neid));
        this.mepBase.serialize(enc);

        if (poStrPeerIP != null)
        {
            // The optional tag numbers run 0, 1 and 2 in the order written. serialize and
            // deserialize must use the same number for each field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poStrPeerIP);

        }

        if (poiVcID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poiVcID.intValue()));
        }

        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);

        }
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger neidValue = dec.deserializeInteger();
        if (null != neidValue)
        {
            this.neid = neidValue.intValue();
        }
        // mepBase decodes into the existing object rather than a new one. A caller who replaced it
        // with a shared instance will see that instance overwritten.
        this.mepBase.deserialize(dec);

        // The byte string is read only when isNextOptional returns false for this tag. Otherwise
        // poStrPeerIP keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poStrPeerIP = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // The preset 0 remains if the tagged integer decodes to null, so poiVcID is then 0 and
            // not null. A non-null result keeps only its low 32 bits.
            poiVcID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poiVcIDValue = dec.deserializeInteger();
            if (null != poiVcIDValue)
            {
                this.poiVcID = poiVcIDValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neid = ");
        os.print(this.neid);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        // The nested mepBase output is followed by a comma line, unlike the list's line, which
        // ends with only a newline. With indent 0 the nested fields are printed two spaces deeper.
        os.print("mepBase = ");

        this.mepBase.print(os, indent + 2);
        os.println(',');

        if (poStrPeerIP != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poStrPeerIP = ");
            os.print(FStruFormat.convertToString(poStrPeerIP));
            os.println(',');
        }

        if (poiVcID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poiVcID = ");
            os.print(this.poiVcID.toString());
            os.println(',');
        }

        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The text goes through a byte buffer and back to a String using the platform default
        // charset. Closing the PrintStream flushes it before the bytes are read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
