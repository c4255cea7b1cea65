/*
 * Holds a port query made of a user ID, a required list of port indexes, and two optional parts: a
 * list of layer rates and an attribute template. It encodes these to an FStruct sequence and
 * decodes them back in the same positional order. Each optional part is marked by its own implicit
 * tag, (2, 0) for the rate list and (2, 1) for the template, so either can be left out
 * independently. print writes the same fields as indented text and omits the absent ones, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSDHPortInfoReq
    implements FStruct
{
    public int                        userID       = -1;
    public QAsnPortIndexList          portIndexList = 
                                          new QAsnPortIndexList();
    /**
     * null means absent for both optional fields; each is written only when non-null.
     */
    public QAsnLayerRateList          levelList    = null;
    public QAsnSDHPortAttrTemplate    attrTemplate = null;

    public QAsnGetSDHPortInfoReq()
    {
    }

    /**
     * Optional parts are rebuilt through their copy constructors only when arg has them, so a null
     * in arg stays null in the copy.
     */
    public QAsnGetSDHPortInfoReq(final QAsnGetSDHPortInfoReq arg)
    {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
        if (arg.levelList != null)
            this.levelList = new QAsnLayerRateList(
                                              arg.levelList);
        if (arg.attrTemplate != null)
            this.attrTemplate = new QAsnSDHPortAttrTemplate(
                                              arg.attrTemplate);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
         this.portIndexList.serialize(enc);
        // The distinct tag numbers let the reader tell the two optional parts apart when only one
        // is present. For example, with levelList null and a template set, only the element tagged
        // (2, 1) follows the port list.
        if(this.levelList != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               0));
        this.levelList.serialize(enc);
        }
        if(this.attrTemplate != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               1));
        this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger value = dec.deserializeInteger();
        // When the decoder yields no integer, userID keeps its previous value, which is -1 on a
        // fresh object.
        if (null != value) {
          this.userID = value.intValue();
        }
         this.portIndexList.deserialize(dec);
        // The probes run in the same order in which serialize writes the parts, because the
        // decoder reads forward. levelList is tested before attrTemplate.
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               0)))
        {
          // A new list is created for each decode instead of reusing one the object already holds.
          this.levelList = new QAsnLayerRateList();
        dec.setNextImplicit(Decoder.buildTag(2,
                               0));
          this.levelList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               1)))
        {
          this.attrTemplate = new QAsnSDHPortAttrTemplate();
        dec.setNextImplicit(Decoder.buildTag(2,
                               1));
          this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Optional fields are printed only when present. The levelList line ends with a comma, and the
     * attrTemplate line ends with a bare newline before the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        os.println(',');
        if (levelList != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("levelList = ");
        levelList.print(os, indent + 2);
        os.println(',');
        }
        if (attrTemplate != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("attrTemplate = ");
        attrTemplate.print(os, indent + 2);
        os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
