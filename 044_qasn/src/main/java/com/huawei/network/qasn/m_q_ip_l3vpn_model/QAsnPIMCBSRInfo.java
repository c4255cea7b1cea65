package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnPIMCBSRInfo is a compound data-type
 * definition.
 */
public class QAsnPIMCBSRInfo
    implements FStruct
{
    /**
     * Constructor of QAsnPIMCBSRInfo.
     *
     */
    public QAsnPIMCBSRInfo()
    {
        // Every component is optional, so a default-built object encodes as an empty sequence.
        strIfName = null;
        iHashLength = null;
        iPriority = null;
        poExAttrList = null;
        poCompOperMask = null;
    }

    /**
     * Constructor of QAsnPIMCBSRInfo
     * by copying an object of same type.
     *
     * @param other is an object of same type
     *        to be copied from.
     */
    public QAsnPIMCBSRInfo(QAsnPIMCBSRInfo other)
    {
        // optional components
        if(other.strIfName != null)
        {
            // strIfName is deep-copied. The Integer fields share immutable references, and
            // poExAttrList is rebuilt so that edits do not flow between the copies.
            strIfName = new QAsnUniResID(other.strIfName);
        }
        if(other.iHashLength != null)
        {
            iHashLength = other.iHashLength;
        }
        if(other.iPriority != null)
        {
            iPriority = other.iPriority;
        }
        if(other.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
        if(other.poCompOperMask != null)
        {
            poCompOperMask = other.poCompOperMask;
        }
    }

    // component access

    /**
     * Code to access "strIfName"
     *
     */
    public QAsnUniResID strIfName;

    /**
     * Code to access "iHashLength"
     *
     */
    public Integer iHashLength;

    /**
     * Code to access "iPriority"
     *
     */
    public Integer iPriority;

    /**
     * Code to access "poExAttrList"
     *
     */
    public QAsnNVSList poExAttrList;

    /**
     * Code to access "poCompOperMask"
     *
     */
    public Integer poCompOperMask;

    /**
     * This method serializes the ASN.1-type represented by
     * this object, using a given Encoder instance.
     *
     * @param enc is the Encoder to be used.
     *
     * @exception FStruException in case of error.
     */
    public void serialize(Encoder enc)
           throws FStruException
    {
        // No mandatory components exist, so each element that is written carries its context tag
        // [0] to [4]. A reader can tell presence only from these tags.
        int seq_nr = enc.serializeSequence();

        if(strIfName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            strIfName.serialize(enc);
        }

        if(iHashLength != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(iHashLength));
        }

        if(iPriority != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(iPriority));
        }

        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            poExAttrList.serialize(enc);
        }

        if(poCompOperMask != null)
        {
            // poCompOperMask is written last with tag [4]; deserialize checks it after [3], and
            // the ascending order must be kept in both places.
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
        }

        enc.finishedBy(seq_nr);
    }


    /**
     * This method deserializes the ASN.1-type represented by
     * this object, using a given Decoder instance.
     *
     * @param dec is the Decoder to be used.
     *
     * @exception FStruException in case of error.
     */
    public void deserialize(Decoder dec)
           throws FStruException
    {
        // Each optional is probed in ascending tag order, and an absent one leaves its field as it
        // was before the call.
        int seq_nr = dec.deserializeSequence();
        // check next element for optional
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            strIfName = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            strIfName.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            // Presetting 0 makes a present element that decodes to null read as 0, not as absent.
            iHashLength = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
                BigInteger iHashLengthValue = dec.deserializeInteger();
                if(null != iHashLengthValue)
                {
                    // Only the low 32 bits are kept; a larger wire value wraps silently.
                    iHashLength = iHashLengthValue.intValue();
                }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            iPriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
                BigInteger iPriorityValue = dec.deserializeInteger();
                if(null != iPriorityValue)
                {
                    iPriority = iPriorityValue.intValue();
                }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poExAttrList.deserialize(dec);
        }

        // This is the last optional; anything left after it reaches finishedBy without being
        // consumed.
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
                BigInteger poCompOperMaskValue = dec.deserializeInteger();
                if(null != poCompOperMaskValue)
                {
                    poCompOperMask = poCompOperMaskValue.intValue();
                }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * This method prints the object.
     *
     * @param os is the PrintStream to be used.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if(strIfName != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("strIfName = ");
            strIfName.print(os, indent+2);
            os.println(',');
        }
        if(iHashLength != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("iHashLength = ");
            os.print(iHashLength.toString());
            os.println(',');
        }
        if(iPriority != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("iPriority = ");
            os.print(iPriority.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            // Unlike the other two classes, poExAttrList ends with a comma here because
            // poCompOperMask may follow it. That last component ends the line without a comma.
            os.println(',');
        }
        if(poCompOperMask != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is printed without a newline, so a parent caller's print finishes the
        // line.
        os.print('}');
    }

    /**
     * This method prints the object.
     *
     * @param os is the PrintStream to be used.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * This method dumps the ASN.1-value to a String.
     */
    @Override
    public String toString()
    {
        // print writes into an in-memory stream; close flushes it, and the bytes are converted
        // with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }

}
