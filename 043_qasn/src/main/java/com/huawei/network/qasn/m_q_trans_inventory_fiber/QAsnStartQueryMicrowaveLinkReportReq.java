/*
 * Holds two ints and an optional QAsnStrList, encoded as one SEQUENCE in which filterList appears
 * only when it is not null. The optional element is written and read under the same tag built from
 * (2, 0). setNextImplicit is applied just before the list's own serialize or deserialize.
 * deserialize reads userID, queryMode and then the optional list, mirroring serialize.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartQueryMicrowaveLinkReportReq implements FStruct
{
    public int                         userID;          // mandatory
    public int                         queryMode;       // mandatory
    /**
     * null means absent: serialize then leaves the field out, and print skips its line.
     */
    public QAsnStrList                 filterList;      // optional

    public QAsnStartQueryMicrowaveLinkReportReq()
    {
        super();

        /* mandatory */
        userID = -1;
        queryMode = -1;

        /* optional */
        filterList = null;
    }

    /**
     * filterList is copied only when present, so a null in arg stays null here; arg itself must
     * not be null.
     */
    public QAsnStartQueryMicrowaveLinkReportReq(QAsnStartQueryMicrowaveLinkReportReq arg)
    {
        super();

        /* mandatory */
        userID = arg.userID;
        queryMode = arg.queryMode;

        /* optional */
        if(arg.filterList!=null)
            filterList = new QAsnStrList(arg.filterList);
    }
        
    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(queryMode));
        if(filterList != null)
        {
            // Tags the next element implicitly. This call must come right before
            // filterList.serialize so that the tag applies to the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            filterList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if(null != userIDValue)
        {
            userID = userIDValue.intValue();    
        }
        BigInteger queryModeValue = dec.deserializeInteger();
        if(null != queryModeValue)
        {
            queryMode = queryModeValue.intValue();    
        }

        // The list is decoded only when isNextOptional for tag (2, 0) returns false. Otherwise
        // filterList keeps its current value, which is null on a fresh object. A new QAsnStrList
        // is made for each decode.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            filterList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            filterList.deserialize(dec);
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
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("queryMode = ");
        os.print(queryMode);
        os.println(',');
        // An absent filterList prints nothing, which leaves queryMode's trailing comma on the last
        // field line.
        if (filterList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("filterList = ");
            filterList.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
