/*
 * Lists, for the optional attributes of QAsnCPInfo, a QAsnColumn entry per attribute, encoded as
 * an fstru sequence in which every field is optional. Each field uses the tag built from 2 and its
 * position 0 to 5, and serialize, deserialize and print all walk the fields in that order. A null
 * field means "not included": it is not encoded, it stays untouched when its tag is not next on
 * decode, and it is not printed.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPInfoTemplate implements FStruct
{
    /**
     * The trailing numbers are the n in buildTag(2, n) for each field. They must stay in step
     * across serialize and deserialize.
     */
    public QAsnColumn                name = null;        // 0
    public QAsnColumn                memo = null;        // 1
    public QAsnColumn                portList = null;    // 2
    public QAsnColumn                userLabel = null;   // 3
    public QAsnColumn                owner = null;       // 4
    public QAsnColumn                exAttribList = null;// 5

    public QAsnCPInfoTemplate()
    {
    }

    /**
     * Each non-null column is copied through the QAsnColumn copy constructor. Columns that are
     * null in arg stay null.
     */
    public QAsnCPInfoTemplate(QAsnCPInfoTemplate arg)
    {
        if ( arg.name != null )
            name = new QAsnColumn(arg.name);
        if ( arg.memo != null )
            memo = new QAsnColumn(arg.memo);
        if ( arg.portList != null )
            portList = new QAsnColumn(arg.portList);
        if ( arg.userLabel != null )
            userLabel = new QAsnColumn(arg.userLabel);
        if ( arg.owner != null )
            owner = new QAsnColumn(arg.owner);
        if ( arg.exAttribList != null )
            exAttribList = new QAsnColumn(arg.exAttribList);
    }

    /**
     * With every field null, only an empty sequence is written.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if ( name != null )
        {
            // The tag set here is the one deserialize checks with isNextOptional, so the two must
            // match for each field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            name.serialize(enc);
        }
        if ( memo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            memo.serialize(enc);
        }
        if ( portList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            portList.serialize(enc);
        }
        if ( userLabel != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            userLabel.serialize(enc);
        }
        if ( owner != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            owner.serialize(enc);
        }
        if ( exAttribList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place. A field whose tag is not next keeps its current value, so
     * reusing an instance can leave columns from an earlier decode.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            name = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            name.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            memo = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            memo.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            portList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            portList.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            userLabel = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            userLabel.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            owner = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            owner.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * When no field is set, the output with indent 0 is "{ -- SEQUENCE --" on one line and "}" on
     * the next. Each field that is set adds one indented "field = value" line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if ( name != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("name = ");
            name.print(os, indent+2);
            os.println(',');
        }
        if ( memo != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("memo = ");
            memo.print(os, indent+2);
            os.println(',');
        }
        if ( portList != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("portList = ");
            portList.print(os, indent+2);
            os.println(',');
        }
        if ( userLabel != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("userLabel = ");
            userLabel.print(os, indent+2);
            os.println(',');
        }
        if ( owner != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("owner = ");
            owner.print(os, indent+2);
            os.println(',');
        }
        if ( exAttribList != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii = ii+1)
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

} // end Class QAsnCPInfoTemplate
