/*
 * Holds seven settings and moves them to and from an encoded sequence through the FStruct
 * interface. Every field may be null, and null means the field is left out. serialize writes only
 * the non-null fields, each under an implicit tag built from 2 and the field's index 0 to 6.
 * deserialize reads them back in that same index order. The copy constructor makes an independent
 * copy, print renders the non-null fields as an indented text block, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnICMPPingConfOtherInfo implements FStruct
{
    /**填充字段*/
    public byte[] postrDataFill;

    /**区分服务码点*/
    public Integer poiDSField;

    /**
     * A nested structure, encoded and decoded through its own serialize and deserialize under tag
     * (2, 2).
     */
    public QAsnUniResID poIfName;

    public Integer poisPassrouttbl;    
    
    public Integer poiCtrlThreshold1;   
	
	/**测试失败条数的百分比*/
    public Integer poiTestFailurePercent;

    /**
     * Raw bytes written as an octet string under tag (2, 6) and printed through FStruFormat.
     */
    public byte[] postrReceiveAddress;

    /**
     * All fields start null, so a new instance encodes as an empty sequence until fields are set.
     */
    public QAsnICMPPingConfOtherInfo()
    {
        this.postrDataFill = null;
        this.poiDSField = null;
        this.poIfName = null;
        this.poisPassrouttbl = null;
        this.poiCtrlThreshold1 = null;
		this.poiTestFailurePercent = null;
        this.postrReceiveAddress = null;
    }

    /**
     * Copies arg in depth: each byte array gets a fresh array and poIfName goes through its own
     * copy constructor, so changing the copy's arrays leaves arg untouched. The Integer fields
     * share the same immutable objects. A null arg throws NullPointerException at the first field
     * access.
     */
    public QAsnICMPPingConfOtherInfo(QAsnICMPPingConfOtherInfo arg)
    {
        if (arg.postrDataFill != null)
        {
            this.postrDataFill = new byte[arg.postrDataFill.length];
            System.arraycopy(arg.postrDataFill, 0, this.postrDataFill, 0, arg.postrDataFill.length);
        } else
        {
            this.postrDataFill = null;
        }

        if (arg.poiDSField != null)
        {
            this.poiDSField = arg.poiDSField;
        } else
        {
            this.poiDSField = null;
        }

        if (arg.poIfName != null)
        {
            this.poIfName = new QAsnUniResID(arg.poIfName);
        } else
        {
            this.poIfName = null;
        }

        if (arg.poisPassrouttbl != null)
        {
            this.poisPassrouttbl = arg.poisPassrouttbl;
        } else
        {
            this.poisPassrouttbl = null;
        }

        if (arg.poiCtrlThreshold1 != null)
        {
            this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        } else
        {
            this.poiCtrlThreshold1 = null;
        }

		if (arg.poiTestFailurePercent != null)
        {
            this.poiTestFailurePercent = arg.poiTestFailurePercent;
        } else
        {
            this.poiTestFailurePercent = null;
        }

        if (arg.postrReceiveAddress != null)
        {
            this.postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
            System.arraycopy(arg.postrReceiveAddress, 0, this.postrReceiveAddress, 0, arg.postrReceiveAddress.length);
        } else
        {
            this.postrReceiveAddress = null;
        }

    }

    /**
     * Opens a sequence, writes each non-null field in index order, then closes it with
     * finishedBy(seq_nr). setNextImplicit is called just before the value it tags, so each pair
     * must stay together. For example, with only poiDSField = 46 set, the output is a sequence
     * holding one integer under tag (2, 1).
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (this.postrDataFill != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrDataFill);
        }

        if (this.poiDSField != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The Integer is widened to BigInteger for the encoder, and its range is not checked
            // here.
            enc.serializeInteger(BigInteger.valueOf(this.poiDSField.intValue()));
        }

        if (this.poIfName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poIfName.serialize(enc);
        }

        if (this.poisPassrouttbl != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poisPassrouttbl.intValue()));
        }

        if (this.poiCtrlThreshold1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poiCtrlThreshold1.intValue()));
        }

		if (this.poiTestFailurePercent != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poiTestFailurePercent.intValue()));
        }

        if (this.postrReceiveAddress != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(postrReceiveAddress);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order, 0 to 6, as serialize writes them. A field is read only
     * when isNextOptional reports false for its tag. Otherwise the field keeps its current value,
     * which is null on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger bi = null;
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.postrDataFill = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that, if deserializeInteger yields null, the field still ends up
            // present with the value 0 rather than null.
            this.poiDSField = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                // BigInteger.intValue keeps only the low 32 bits, so an encoded value above
                // Integer.MAX_VALUE, for example 2^32 + 5, becomes 5.
                poiDSField = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // A fresh object is created because deserialize is called on this instance to fill it.
            this.poIfName = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poIfName.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            this.poisPassrouttbl = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poisPassrouttbl = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poiCtrlThreshold1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poiCtrlThreshold1 = bi.intValue();
            }
        }

		if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            this.poiTestFailurePercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poiTestFailurePercent = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.postrReceiveAddress = dec.deserializeOctetString();
        }

        // Closes the sequence opened at the top, matched by seq_nr.
        dec.finishedBy(seq_nr);

    }


    /**
     * Prints the header, then one line for each non-null field indented by indent + 2, then a
     * closing brace indented by indent with no newline, so the caller decides what follows. Every
     * field but postrReceiveAddress ends its line with a comma, whether or not a later field is
     * printed.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        if (this.postrDataFill != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("postrDataFill = ");
            os.print(FStruFormat.convertToString(postrDataFill));
            os.println(',');
        }

        if (this.poiDSField != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poiDSField = ");
            os.print(this.poiDSField.toString());
            os.println(',');
        }

        if (this.poIfName != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poIfName = ");
            // The nested value prints at indent + 2, so its own closing brace lines up with this
            // field's name.
            this.poIfName.print(os, indent + 2);
            os.println(',');
        }

        if (this.poisPassrouttbl != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poisPassrouttbl = ");
            os.print(this.poisPassrouttbl.toString());
            os.println(',');
        }

        if (this.poiCtrlThreshold1 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poiCtrlThreshold1 = ");
            os.print(this.poiCtrlThreshold1.toString());
            os.println(',');
        }

		if (this.poiTestFailurePercent != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
        	os.print("poiTestFailurePercent = ");
            os.print(this.poiTestFailurePercent.toString());
            os.println(',');
        }

        if (this.postrReceiveAddress != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("postrReceiveAddress = ");
            os.print(FStruFormat.convertToString(postrReceiveAddress));
            os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Routes print into an in-memory buffer. Closing the PrintStream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
