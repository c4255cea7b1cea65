/*
 * Describes an optional filter of up to three lists: services, test suite names and test case
 * indexes. Each list is encoded only when non-null and carries its own context tag, 0, 1 or 2,
 * which lets the decoder tell present fields apart when some are missing. serialize and
 * deserialize walk the fields in that same tag order inside one SEQUENCE. print shows only the
 * fields that are set. A null field therefore means "not given" on every path.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDiagDelCondition  implements FStruct
{
    /**
     * Null marks the field as absent; it is then neither encoded nor printed.
     */
    public QAsnDiagSrvIdList polstService;    //optional    context specific
    public QAsnStringList polstTestSuiteName;    //optional    context specific
    public QAsnDiagTestCaseIndexList polstTestCaseIndex;    //optional    context specific

    public QAsnDiagDelCondition()
    {
        polstService = null;
        polstTestSuiteName = null;
        polstTestCaseIndex = null;
    }

    /**
     * A field that is null in src stays null here; each present list is passed to its own copy
     * constructor.
     */
    public QAsnDiagDelCondition(QAsnDiagDelCondition src)
    {
        if(null != src.polstService)
        {
            polstService = new QAsnDiagSrvIdList(src.polstService);
        }
        if(null != src.polstTestSuiteName)
        {
            polstTestSuiteName = new QAsnStringList(src.polstTestSuiteName);
        }
        if(null != src.polstTestCaseIndex)
        {
            polstTestCaseIndex = new QAsnDiagTestCaseIndexList(src.polstTestCaseIndex);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if(null != polstService)
        {
            // Sets tag 0 on the next encoded value so the receiver can recognise this optional
            // field; it must come directly before the nested serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstService.serialize(enc);
        }
        if(null != polstTestSuiteName)
        {
            // Tag 1 marks the suite-name list; tags must match the ones deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstTestSuiteName.serialize(enc);
        }
        if(null != polstTestCaseIndex)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            polstTestCaseIndex.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // The field is created and decoded only when isNextOptional returns false for tag 0;
        // otherwise it is left unchanged, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new list is made for each decode, so an earlier value is replaced, not appended
            // to.
            polstService = new QAsnDiagSrvIdList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstService.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            polstTestSuiteName = new QAsnStringList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstTestSuiteName.deserialize(dec);
        }
        // Checked last because the encoder writes tag 2 last; reordering these blocks on one side
        // only would misread messages.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            polstTestCaseIndex = new QAsnDiagTestCaseIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstTestCaseIndex.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With only polstTestCaseIndex set and indent 0, output is the header, "  polstTestCaseIndex =
     * " followed by the list, a line break, then "}".
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        if(null != polstService)
        {
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "polstService = " );
            polstService.print(os, indent+2);
            os.println( ',' );
        }
        if(null != polstTestSuiteName)
        {
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "polstTestSuiteName = " );
            polstTestSuiteName.print(os, indent+2);
            os.println( ',' );
        }
        if(null != polstTestCaseIndex)
        {
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "polstTestCaseIndex = " );
            polstTestCaseIndex.print(os, indent+2);
            os.println();
        }
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
