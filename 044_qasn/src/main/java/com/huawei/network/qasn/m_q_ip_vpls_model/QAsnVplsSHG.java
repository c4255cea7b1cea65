/*
 * Holds a group record made of an id, three key lists, an operation type, and eight optional
 * fields, and encodes or decodes it as one sequence. The five mandatory fields come first and are
 * always written. After them, each optional field is written only when it is non-null, under an
 * implicit tag built from 2 and the field's index 0 to 7. Decoding reads these fields in the same
 * order and creates an optional field only when its tag is present. The copy constructor,
 * serialize, deserialize and print must all keep this field order in step.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsSHG
        implements FStruct {

    /**
     * Stays -1 unless it is set or decoded. This value is written unchanged, so an unset id is
     * encoded as -1.
     */
    public int iShgID = -1;
    public QAsnUniResIDList lstCtpKey = new QAsnUniResIDList();
    public QAsnVplsPwkeyList lstPwKey = new QAsnVplsPwkeyList();
    public int iOperType = -1;
    public QAsnUniResIDList lstNNIKey = new QAsnUniResIDList();
    /**
     * The po fields are optional: null means the field is absent, so serialize skips it and print
     * omits its line.
     */
    public QAsnNVSList poExAttrList = null;
    public QAsnUniResIDAndOperTypeList polstCtpKey = null;
    public QAsnVplsPwkeyAndOperTypeList polstPwKey = null;
    public QAsnUniResIDAndOperTypeList polstNNIKey = null;
    public Integer poOperMask = null;
    public QAsnSingleReturn poResult = null;
    public Integer poEnablePwLinkToAc = null;
    public Integer poEnableIncludeMulticast = null;

    public QAsnVplsSHG() {
    }

    /**
     * The mandatory lists are copied through their copy constructors, and the list constructors
     * shown here add the same element objects. The Integer fields copy references, which is
     * harmless because Integer is immutable.
     */
    public QAsnVplsSHG(QAsnVplsSHG arg) {
        iShgID = arg.iShgID;
        lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
        lstPwKey = new QAsnVplsPwkeyList(arg.lstPwKey);
        iOperType = arg.iOperType;
        lstNNIKey = new QAsnUniResIDList(arg.lstNNIKey);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.polstCtpKey != null) {
            polstCtpKey = new QAsnUniResIDAndOperTypeList(arg.polstCtpKey);
        }

        if (arg.polstPwKey != null) {
            polstPwKey = new QAsnVplsPwkeyAndOperTypeList(arg.polstPwKey);
        }

        if (arg.polstNNIKey != null) {
            polstNNIKey = new QAsnUniResIDAndOperTypeList(arg.polstNNIKey);
        }

        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }

        if (arg.poResult != null) {
            poResult = new QAsnSingleReturn(arg.poResult);
        }

        if (arg.poEnablePwLinkToAc != null) {
            poEnablePwLinkToAc = arg.poEnablePwLinkToAc;
        }

        if (arg.poEnableIncludeMulticast != null) {
            poEnableIncludeMulticast = arg.poEnableIncludeMulticast;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException{
        // The returned handle is passed back to finishedBy once every field is written.
        int seq_nr = enc.serializeSequence();
                {
            enc.serializeInteger(BigInteger.valueOf(iShgID));
        }
        lstCtpKey.serialize(enc);
        lstPwKey.serialize(enc);
                {
            enc.serializeInteger(BigInteger.valueOf(iOperType));
        }
        lstNNIKey.serialize(enc);
        // Each setNextImplicit call comes just before the write it tags. The tag indexes run from
        // 0 to 7 in field order, and deserialize expects that same order.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
	    poExAttrList.serialize(enc);
        }

        if (polstCtpKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
	    polstCtpKey.serialize(enc);
        }

        if (polstPwKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
	    polstPwKey.serialize(enc);
        }

        if (polstNNIKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
	    polstNNIKey.serialize(enc);
        }

        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
                {
                // Only the int value is written. For example, a poOperMask of 6 is encoded as
                // integer 6 under the tag built from 2 and 4.
                enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
            }
        }

        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
	    poResult.serialize(enc);
        }

        if (poEnablePwLinkToAc != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
                {
                enc.serializeInteger(BigInteger.valueOf(poEnablePwLinkToAc.intValue()));
            }
        }

        if (poEnableIncludeMulticast != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
                {
                enc.serializeInteger(BigInteger.valueOf(poEnableIncludeMulticast.intValue()));
            }
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
                {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // A null decode result leaves the -1 default. Larger values are cut to their low
                // 32 bits by intValue.
                iShgID = bi.intValue();
            }
        }
        // The mandatory fields are read in the same order serialize writes them. Each list appends
        // to its current contents, so decoding into a fresh object is what gives lists holding
        // only the decoded data.
        lstCtpKey.deserialize(dec);
        lstPwKey.deserialize(dec);
                {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iOperType = bi.intValue();
            }
        }
        lstNNIKey.deserialize(dec);
        // isNextOptional returning false for this tag is the condition under which the field is
        // created and read. If it returns true, the field keeps its current value, which is null
        // on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
	}
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            polstCtpKey = new QAsnUniResIDAndOperTypeList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstCtpKey.deserialize(dec);
	}
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            polstPwKey = new QAsnVplsPwkeyAndOperTypeList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstPwKey.deserialize(dec);
	}
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            polstNNIKey = new QAsnUniResIDAndOperTypeList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            polstNNIKey.deserialize(dec);
	}
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // This is set to 0 before the read, so a present field whose decoded integer is null
            // ends up as 0 rather than null. The same pattern is used for poEnablePwLinkToAc and
            // poEnableIncludeMulticast.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
	    {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poOperMask = bi.intValue();
                }
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poResult.deserialize(dec);
	}
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poEnablePwLinkToAc = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
	    {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poEnablePwLinkToAc = bi.intValue();
                }
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poEnableIncludeMulticast = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
	    {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poEnableIncludeMulticast = bi.intValue();
                }
            }
        }
        // The return value of finishedBy is not checked here, unlike in the list classes, where it
        // controls the read loop.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Each field is printed on its own line, indented by indent+2. Nested lists and records
        // receive indent+2 so that their own closing braces line up with the field name.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("iShgID = ");
        os.print(iShgID);
        os.println(',');
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("lstCtpKey = ");
        lstCtpKey.print(os, indent + 2);
        os.println(',');
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("lstPwKey = ");
        lstPwKey.print(os, indent + 2);
        os.println(',');
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("iOperType = ");
        os.print(iOperType);
        os.println(',');
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("lstNNIKey = ");
        lstNNIKey.print(os, indent + 2);
        os.println(',');
        // Each optional field gets a line only when it is non-null. Every mandatory line ends with
        // a comma, so with all po fields null the last printed line is lstNNIKey followed by a
        // comma.
        if (poExAttrList != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
	    poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (polstCtpKey != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("polstCtpKey = ");
	    polstCtpKey.print(os, indent + 2);
            os.println(',');
        }
        if (polstPwKey != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("polstPwKey = ");
	    polstPwKey.print(os, indent + 2);
            os.println(',');
        }
        if (polstNNIKey != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("polstNNIKey = ");
	    polstNNIKey.print(os, indent + 2);
            os.println(',');
        }
        if (poOperMask != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poResult != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
	    poResult.print(os, indent + 2);
            os.println(',');
        }
        if (poEnablePwLinkToAc != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poEnablePwLinkToAc = ");
            os.print(poEnablePwLinkToAc.toString());
            os.println(',');
        }
        if (poEnableIncludeMulticast != null) {
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poEnableIncludeMulticast = ");
            os.print(poEnableIncludeMulticast.toString());
            // Only poEnableIncludeMulticast ends without a comma, because it is the last field
            // printed.
            os.println();
        }
            for (ii=0; ii < indent; ii++) {
                os.print(' ');
            }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The PrintStream is closed before reading the buffer so that everything printed has reached
     * it. The bytes are then turned into a string with the platform's default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
