/*
 * Models a request with thirteen mandatory fields followed by seven optional ones, and moves it
 * through the fstru Encoder and Decoder as one sequence. An optional field set to null counts as
 * absent: serialize skips it and print leaves it out. serialize writes each present optional field
 * after an implicit tag built from class byte 2 and numbers 0 to 6, in declaration order.
 * deserialize reads the mandatory fields in the same order, then probes for each optional tag in
 * turn, so the encode order, the decode order and the tag numbers must stay matched.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.qasntrailcommon.QAsnCrossConnectionList;
import com.huawei.network.qasn.qasntrailcommon.QAsnTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 创建指定路由的SDH SNC请求
 * QAsnCreateExplictSDHSNCReq
 */
public class QAsnCreateExplictSDHSNCReq implements FStruct
{
    /**
     * Held as a plain int and converted with BigInteger.valueOf when encoded; -1 is the default
     * set by the no-argument constructor.
     */
    public int userID;                                      /* Mandatory */
    public byte userLable[];                                /* Mandatory */
    public byte owner[];                                    /* Mandatory */
    public BigInteger direction;                            /* Mandatory */
    public BigInteger layerrate;                            /* Mandatory */
    public BigInteger sncType;                              /* Mandatory */
    public byte[] workSNCID;                               /* Mandatory */
    public QAsnTPIndexList srcTPList;                       /* Mandatory */
    public QAsnTPIndexList snkTPList;                       /* Mandatory */
    public QAsnCrossConnectionList xcList;                  /* Mandatory */
    public BigInteger onlyCheck;                            /* Mandatory */
    public BigInteger exProtectionEffort;                   /* Mandatory */
    public BigInteger exProtectionLevel;                    /* Mandatory */
    /**
     * The seven optional fields below use null to mean absent; a non-null value is encoded under
     * its own implicit tag.
     */
    public Integer iNativeEMSNameRule;                      /* Optional */
    public Integer ossMaintenanceStatus;                    /* Optional */
    public QAsnNVSList poExAttrList;                        /* Optional */
    public Integer asonType;                                /* Optional */
    public Integer delayPolicy;                             /* Optional */
    public BigInteger triggerPolicy;                        /* Optional */
    public Integer isAutoCreateSNCP;                        /* Optional */

    /**
     * The byte arrays and mandatory BigInteger fields stay null here and must be set before print,
     * which calls toString on direction, layerrate, sncType, onlyCheck and the two protection
     * fields.
     */
    public QAsnCreateExplictSDHSNCReq()
    {
        this.userID = -1;
        this.srcTPList = new QAsnTPIndexList();
        this.snkTPList = new QAsnTPIndexList();
        this.xcList = new QAsnCrossConnectionList();
        // Every optional field starts absent, so a fresh request encodes none of them.
        this.iNativeEMSNameRule = null;
        this.ossMaintenanceStatus = null;
        this.poExAttrList = null;
        this.asonType = null;
        this.delayPolicy = null;
        this.triggerPolicy = null;
        this.isAutoCreateSNCP = null;
    }

    /**
     * Copies byte arrays into new arrays and nested lists through their copy constructors.
     * BigInteger and Integer values are shared references, because both types are immutable.
     * Optional fields that are null in arg stay null here through default field initialisation.
     * The mandatory arrays of arg must be non-null, or .length throws NullPointerException.
     */
    public QAsnCreateExplictSDHSNCReq(QAsnCreateExplictSDHSNCReq arg)
    {
        this.userID = arg.userID;
        this.userLable = new byte[arg.userLable.length];
        System.arraycopy(arg.userLable, 0, this.userLable, 0, arg.userLable.length);
        this.owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        this.direction = arg.direction;
        this.layerrate = arg.layerrate;
        this.sncType = arg.sncType;
        this.workSNCID = new byte[arg.workSNCID.length];
        System.arraycopy(arg.workSNCID, 0, this.workSNCID, 0, arg.workSNCID.length);
        this.srcTPList = new QAsnTPIndexList(arg.srcTPList);
        this.snkTPList = new QAsnTPIndexList(arg.snkTPList);
        this.xcList = new QAsnCrossConnectionList(arg.xcList);
        this.onlyCheck = arg.onlyCheck;
        this.exProtectionEffort = arg.exProtectionEffort;
        this.exProtectionLevel = arg.exProtectionLevel;

        // These checks skip only assignments that would store null anyway, so the copy keeps the
        // absent or present state of every optional field.
        if (null != arg.iNativeEMSNameRule)
        {
            this.iNativeEMSNameRule = arg.iNativeEMSNameRule;
        }

        if (null != arg.ossMaintenanceStatus)
        {
            this.ossMaintenanceStatus = arg.ossMaintenanceStatus;
        }

        // poExAttrList is the only optional field that needs a real copy, since it is a mutable
        // list rather than an immutable number.
        if (null != arg.poExAttrList)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (null != arg.asonType)
        {
            this.asonType = arg.asonType;
        }

        if (null != arg.delayPolicy)
        {
            this.delayPolicy = arg.delayPolicy;
        }

        if (null != arg.triggerPolicy)
        {
            this.triggerPolicy = arg.triggerPolicy;
        }

        if (null != arg.isAutoCreateSNCP)
        {
            this.isAutoCreateSNCP = arg.isAutoCreateSNCP;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The order of the writes below must match the reads in deserialize one for one, because
        // the mandatory fields carry no tags of their own.
        int seq_nr = enc.serializeSequence();
        // For example, a userID of -1 left from the constructor is encoded as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(userLable);
        enc.serializeOctetString(owner);
        enc.serializeInteger((direction));
        enc.serializeInteger((layerrate));
        enc.serializeInteger((sncType));
        enc.serializeOctetString(workSNCID);
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        xcList.serialize(enc);
        enc.serializeInteger((onlyCheck));
        enc.serializeInteger((exProtectionEffort));
        enc.serializeInteger((exProtectionLevel));

        // setNextImplicit gives the next value tag 0 in place of its default tag, which lets the
        // decoder see which optional field follows; a field that is absent leaves nothing in the
        // output.
        if (null != iNativeEMSNameRule)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeInteger(BigInteger.valueOf(iNativeEMSNameRule));
        }

        if (null != ossMaintenanceStatus)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 1));
            enc.serializeInteger(BigInteger.valueOf(ossMaintenanceStatus));
        }

        if (null != poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 2));
            poExAttrList.serialize(enc);
        }

        if (null != asonType)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 3));
            enc.serializeInteger(BigInteger.valueOf(asonType));
        }

        if (null != delayPolicy)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 4));
            enc.serializeInteger(BigInteger.valueOf(delayPolicy));
        }

        if (null != triggerPolicy)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 5));
            // triggerPolicy is already a BigInteger, so it is passed through without conversion.
            enc.serializeInteger(triggerPolicy);
        }

        if (null != isAutoCreateSNCP)
        {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 6));
            enc.serializeInteger(BigInteger.valueOf(isAutoCreateSNCP));
        }

        // Closes the sequence opened at the start, after all optional fields are written.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, userID keeps its previous value, which is -1 on a freshly
        // constructed object.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            userID = bi.intValue();
        }

        userLable = dec.deserializeOctetString();
        owner = dec.deserializeOctetString();
        direction = dec.deserializeInteger();
        layerrate = dec.deserializeInteger();
        sncType = dec.deserializeInteger();
        workSNCID = dec.deserializeOctetString();
        // The three lists decode into the objects made by the constructor, so they must not be
        // null at this point.
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        xcList.deserialize(dec);
        onlyCheck = dec.deserializeInteger();
        exProtectionEffort = dec.deserializeInteger();
        exProtectionLevel = dec.deserializeInteger();

        // The body runs only when isNextOptional returns false for tag 0. It then sets that tag as
        // implicit and reads an integer. The field is set to 0 first, so a null from
        // deserializeInteger leaves 0 rather than null. When the body is skipped, the field keeps
        // its earlier value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))
        {
            iNativeEMSNameRule = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            BigInteger optValue = dec.deserializeInteger();
            if (null != optValue)
            {
                iNativeEMSNameRule = optValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1)))
        {
            ossMaintenanceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 1));
            BigInteger optValue = dec.deserializeInteger();
            if (null != optValue)
            {
                ossMaintenanceStatus = optValue.intValue();
            }
        }

        // A new list is created before decoding, so a present poExAttrList never reuses an earlier
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 2));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 3)))
        {
            asonType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 3));
            BigInteger optValue = dec.deserializeInteger();
            if (null != optValue)
            {
                asonType = optValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 4)))
        {
            delayPolicy = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 4));
            BigInteger optValue = dec.deserializeInteger();
            if (null != optValue)
            {
                delayPolicy = optValue.intValue();
            }
        }

        // Unlike the Integer fields, triggerPolicy takes the decoder's result directly, so a null
        // result leaves it null and not 0.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 5));
            triggerPolicy = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 6)))
        {
            isAutoCreateSNCP = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 6));
            BigInteger optValue = dec.deserializeInteger();
            if (null != optValue)
            {
                isAutoCreateSNCP = optValue.intValue();
            }
        }

        // Closes the sequence only after every optional tag has been probed in order.
        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields are always printed, each followed by a comma; optional fields are printed
     * only when non-null. Only isAutoCreateSNCP ends without a comma. For example, if only the
     * mandatory fields are set, the last printed line is exProtectionLevel with a trailing comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        // Printed as the raw int, so an unset userID shows as -1.
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userLable = ");
        os.print(FStruFormat.convertToString(userLable));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("owner = ");
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(direction.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("layerrate = ");
        os.print(layerrate.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sncType = ");
        os.print(sncType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("workSNCID = ");
        os.print(FStruFormat.convertToString(workSNCID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("srcTPList = ");
        srcTPList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("snkTPList = ");
        snkTPList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("onlyCheck = ");
        os.print(onlyCheck.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("exProtectionEffort = ");
        os.print(exProtectionEffort.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("exProtectionLevel = ");
        os.print(exProtectionLevel.toString());
        os.println(',');

        if (null != iNativeEMSNameRule)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iNativeEMSNameRule = ");
            os.print(iNativeEMSNameRule.toString());
            os.println(',');
        }

        if (null != ossMaintenanceStatus)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("ossMaintenanceStatus = ");
            os.print(ossMaintenanceStatus.toString());
            os.println(',');
        }

        if (null != poExAttrList)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (null != asonType)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("asonType = ");
            os.print(asonType.toString());
            os.println(',');
        }

        if (null != delayPolicy)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("delayPolicy = ");
            os.print(delayPolicy.toString());
            os.println(',');
        }

        if (null != triggerPolicy)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("triggerPolicy = ");
            os.print(triggerPolicy.toString());
            os.println(',');
        }

        if (null != isAutoCreateSNCP)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("isAutoCreateSNCP = ");
            os.print(isAutoCreateSNCP.toString());
            // This is the only field line without a trailing comma, because it is the last member
            // of the sequence.
            os.println();
        }

        // The closing brace is indented by indent spaces with no newline, leaving the caller to
        // end the line.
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
        // toString renders with indent 0 and decodes the captured bytes using the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
