/*
 * Builds a request record that holds a device identifier and an optional list of resource
 * identifiers, and converts it to and from the fstru encoder's sequence form or indented text. The
 * integer is always written. The list is written only when it is non-null, under an implicit tag
 * that deserialize checks before allocating the list. Encoding and decoding must use the same tag
 * and field order for a round trip to succeed.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 参数说明:查询IP接口的请求结构体，polstIfResID为可选项
 */
public class QAsnGetIPInterfaceReq implements FStruct {
    public int neID ;

    public QAsnUniResIDList polstIfResID ;


    /**
     * Constructor of an empty QAsnGetIPInterfaceReq element.
     */
    public QAsnGetIPInterfaceReq() 
    {
        neID = -1 ;
        // null means the optional list is absent; serialize then omits it and print skips its
        // line.
        polstIfResID = null ;
    }

    /**
     * Copy constructor for a QAsnGetIPInterfaceReq element.
     */
    public QAsnGetIPInterfaceReq(QAsnGetIPInterfaceReq arg) 
    {
        neID = arg.neID ;
        if(arg.polstIfResID != null)
        {
            // The list is copied only when arg has one; otherwise this field stays at its default
            // of null, so the copy also shows the list as absent.
            polstIfResID = new QAsnUniResIDList(arg.polstIfResID) ;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type GetIPInterfaceReq.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        if(polstIfResID != null)
        {
            // The implicit tag is set right before the list is written so that it applies to that
            // element; deserialize must build the same tag from (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstIfResID.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type GetIPInterfaceReq.

        BigInteger bi ;				  // temporary BigInteger reference
        int seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            neID = bi.intValue();
        }
        // When isNextOptional returns true, the list is not read and keeps its prior value, which
        // is null on a fresh object. Otherwise a new list is allocated and read under the same
        // implicit tag.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
        {
            polstIfResID = new QAsnUniResIDList(); // allocate & deserialize optional element
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstIfResID.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    } // deserialize()

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if(polstIfResID != null)
            {
            for(ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("polstIfResID = ");
            polstIfResID.print(os, indent+2);
            os.println();
        }

        for(ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print()

    public void print(PrintStream os)
    {
        print(os, 0);
    } // public void print()

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
