/*
 * Builds a request holding a list of service identifiers and an optional integer, and encodes or
 * decodes them in that order inside one sequence. The list is always written and read through its
 * own serialize and deserialize. The integer travels under the tag built from (2, 0) and is
 * written only when it is non-null. Printing passes indent + 2 to the list, so its lines sit one
 * level deeper than this structure's fields.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnGetRsvpTEPathReq
    implements FStruct
{

    public QAsnSdnGetRsvpTEPathReq()
    {
        lstServiceUuid = new QAsnStrList();
        poPathRole = null;
    }

    public QAsnSdnGetRsvpTEPathReq(QAsnSdnGetRsvpTEPathReq arg)
    {
        lstServiceUuid = new QAsnStrList();
        poPathRole = null;
        // The list is rebuilt through QAsnStrList(arg.lstServiceUuid), replacing the empty one
        // made just above. The Integer reference is shared, since Integer is immutable.
        lstServiceUuid = new QAsnStrList(arg.lstServiceUuid);
        if(arg.poPathRole != null)
            poPathRole = arg.poPathRole;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstServiceUuid.serialize(enc);
        if(poPathRole != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPathRole.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The list must be decoded before the optional tag is tested, matching the order in which
        // serialize writes them.
        lstServiceUuid.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Set to 0 first, so the field is non-null whenever the tagged element is read, even
            // if the decoder returns null.
            poPathRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poPathRole = Integer.valueOf(bi.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstServiceUuid = ");
        lstServiceUuid.print(os, indent + 2);
        os.println(',');
        // An absent path role prints no line at all, so the output then shows only the list.
        if(poPathRole != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poPathRole = ");
            os.print(poPathRole.toString());
            os.println();
        }
        int ii = 0;
        do
        {
            if(ii >= indent)
                break;
            os.print(' ');
            ii++;
        } while(true);
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    public QAsnStrList lstServiceUuid;
    public Integer poPathRole;
}
