/*
 * Encodes and decodes one node record as an fstru SEQUENCE, and renders it as indented text. The
 * public fields are the record. serialize writes them in declaration order, and deserialize must
 * read them back in exactly that order, because nothing in the stream names a field. Four members
 * are optional: nPosX, nPosY, strComment and mapKey2SVal. Each is written only when non-null,
 * preceded by its own implicit tag, and the decoder probes for that same tag to decide whether it
 * is present. The copy constructor copies every byte array, print builds the text, and toString
 * captures print's output.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * qasn SEQUENCE
 *
 */
public class QAsnNMNodeStruct implements FStruct
{
    /**
     * Kept as a BigInteger and handed to the encoder as is, while the int fields are widened with
     * BigInteger.valueOf.
     */
    public BigInteger iObjID; 		/* 对象id                     */
    /**
     * The -1 default on the int fields is what stays in place until a value is assigned, and
     * deserialize keeps the current value whenever the decoder yields null for that integer.
     */
    public int iTopoClassID = -1;		/* *对象的类别ID (MIB定义)    */
    public byte[] strParentSubmapID;			/* 父submap的ID               */
    public byte[] strNodeID;			/* 对象名                     */
    public int ulDevID = -1;		/* 网元ID                     */
    public byte[] strSymbolType;			/* 图元类型                   */
    public byte[] strNodeType;			/* 节点类型                   */
    public byte[] strLabel;			/* 名称                       */
    public byte[] strDevIPAddr;			/* 设备IP地址                 */
    public int usAppProcID = -1;		/* 网元的应用ID               */
    public int usHwDevFlag = -1;		/* 设备标志                   */
    public int usFixFlag = -1;		/* 图元是否可移动             */
    public int usLevel = -1;			/* 管理层次                   */
    /**
     * null means absent for nPosX, nPosY and strComment: serialize omits the element and print
     * skips its line.
     */
    public Integer nPosX = null;			/* X坐标                      */
    public Integer nPosY = null;			/* Y坐标                      */
    public byte[] strComment = null;			/* 注释信息                   */
    public int iViewID = -1;			/* 视图ID                     */
    /**
     * Created eagerly, so it is non-null on a fresh object, and deserialize fills this same
     * instance rather than replacing it.
     */
    public QAsnRoleTypeList lstRoleType = new QAsnRoleTypeList();		/* 角色类型列表               */
    public byte[] strAlias;			/* 别名                       */
    /**
     * Optional like nPosX; deserialize allocates a list here only when its tag is found.
     */
    public QAsnNVSList mapKey2SVal = null;	/*< 节点特殊信息 */


    public QAsnNMNodeStruct()
    {
    }

    /**
     * other and its byte arrays strParentSubmapID, strNodeID, strSymbolType, strNodeType,
     * strLabel, strDevIPAddr and strAlias must be non-null, since their lengths are read
     * unconditionally; a null there throws NullPointerException.
     */
    public QAsnNMNodeStruct(QAsnNMNodeStruct other)
    {
        this.iObjID = other.iObjID;
        this.iTopoClassID = other.iTopoClassID;
        // Each byte array is copied into a new array of the same length, so changing a byte in the
        // copy leaves other untouched; iObjID is shared by reference, and BigInteger is immutable.
        this.strParentSubmapID = new byte[other.strParentSubmapID.length];
        System.arraycopy(other.strParentSubmapID, 0, this.strParentSubmapID, 0, other.strParentSubmapID.length);
        this.strNodeID = new byte[other.strNodeID.length];
        System.arraycopy(other.strNodeID, 0, this.strNodeID, 0, other.strNodeID.length);
        this.ulDevID = other.ulDevID;
        this.strSymbolType = new byte[other.strSymbolType.length];
        System.arraycopy(other.strSymbolType, 0, this.strSymbolType, 0, other.strSymbolType.length);
        this.strNodeType = new byte[other.strNodeType.length];
        System.arraycopy(other.strNodeType, 0, this.strNodeType, 0, other.strNodeType.length);
        this.strLabel = new byte[other.strLabel.length];
        System.arraycopy(other.strLabel, 0, this.strLabel, 0, other.strLabel.length);
        this.strDevIPAddr = new byte[other.strDevIPAddr.length];
        System.arraycopy(other.strDevIPAddr, 0, this.strDevIPAddr, 0, other.strDevIPAddr.length);
        this.usAppProcID = other.usAppProcID;
        this.usHwDevFlag = other.usHwDevFlag;
        this.usFixFlag = other.usFixFlag;
        this.usLevel = other.usLevel;
        // An optional member that is null in the source stays null in the copy, so its absence
        // carries over to serialize and print.
        if (other.nPosX != null)
        {
            this.nPosX = other.nPosX;
        }
        if (other.nPosY != null)
        {
            this.nPosY = other.nPosY;
        }
        if (other.strComment != null)
        {
            this.strComment = new byte[other.strComment.length];
            System.arraycopy(other.strComment, 0, this.strComment, 0, other.strComment.length);
        }
        this.iViewID = other.iViewID;
        // Nested lists are rebuilt through their own copy constructors, giving the copy distinct
        // list objects.
        this.lstRoleType = new QAsnRoleTypeList(other.lstRoleType);
        this.strAlias = new byte[other.strAlias.length];
        System.arraycopy(other.strAlias, 0, this.strAlias, 0, other.strAlias.length);
        if (other.mapKey2SVal != null)
        {
            this.mapKey2SVal = new QAsnNVSList(other.mapKey2SVal);
        }
    }

    /**
     * Opens a sequence, writes each member in order, then closes it with the number returned at
     * opening. The optional members sit between usLevel and iViewID and after strAlias, matching
     * where deserialize looks for them.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iObjID);
        // The int is sign-extended into a BigInteger, so the default -1 is encoded as the integer
        // -1.
        enc.serializeInteger(BigInteger.valueOf(iTopoClassID));
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(BigInteger.valueOf(ulDevID));
        enc.serializeOctetString(strSymbolType);
        enc.serializeOctetString(strNodeType);
        enc.serializeOctetString(strLabel);
        enc.serializeOctetString(strDevIPAddr);
        enc.serializeInteger(BigInteger.valueOf(usAppProcID));
        enc.serializeInteger(BigInteger.valueOf(usHwDevFlag));
        enc.serializeInteger(BigInteger.valueOf(usFixFlag));
        enc.serializeInteger(BigInteger.valueOf(usLevel));
        if (nPosX != null)
        {
            // setNextImplicit labels only the next element written, so it must come immediately
            // before that write; tags (2,0) to (2,3) must stay in step with the ones probed in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(nPosX.intValue()));
        }
        if (nPosY != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(nPosY.intValue()));
        }
        if (strComment != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(strComment);
        }
        enc.serializeInteger(BigInteger.valueOf(iViewID));
        // Delegates to the role list, which writes its own nested structure inside this sequence.
        lstRoleType.serialize(enc);
        enc.serializeOctetString(strAlias);
        if (mapKey2SVal != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            mapKey2SVal.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in the same order serialize writes them; any difference in order or tags would
     * put every later value into the wrong field.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp;
        // Assigned directly, so a null from the decoder leaves iObjID null.
        iObjID = dec.deserializeInteger();

        tmp = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5. A
        // null result leaves the field unchanged, which is -1 on a fresh object.
        if (null != tmp)
            this.iTopoClassID = tmp.intValue();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.ulDevID = tmp.intValue();
        strSymbolType = dec.deserializeOctetString();
        strNodeType = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        strDevIPAddr = dec.deserializeOctetString();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.usAppProcID = tmp.intValue();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.usHwDevFlag = tmp.intValue();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.usFixFlag = tmp.intValue();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.usLevel = tmp.intValue();

        // isNextOptional returns false when the element with this tag is present. Only then is the
        // implicit tag set and the value read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Pre-set to 0, so that if the tagged element is present but the decoder yields null,
            // nPosX ends as 0 instead of staying null and reading as absent.
            nPosX = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            tmp = dec.deserializeInteger();
            if (null != tmp)
                this.nPosX = tmp.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            nPosY = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            tmp = dec.deserializeInteger();
            if (null != tmp)
                this.nPosY = tmp.intValue();
        }
        // Unlike nPosX, strComment takes whatever the decoder returns directly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            strComment = dec.deserializeOctetString();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.iViewID = tmp.intValue();

        // Reads into the list object created at field initialization.
        lstRoleType.deserialize(dec);
        strAlias = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
        	// A new list is created only when the tag is found, so an absent element leaves
        	// mapKey2SVal at its current value, which is null on a fresh object.
        	mapKey2SVal = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            mapKey2SVal.deserialize(dec);
        }
        // Closes the sequence using the number obtained when it was opened.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, then each member as "name = value," on its own line at indent + 2
     * spaces, then the closing brace at indent spaces with no newline, so the caller adds the
     * comma or line break. Absent optional members print nothing. With indent 0, fields start
     * after two spaces, and nested lists print their fields after four.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("iObjID = ");
        // Throws NullPointerException when iObjID is null, for example after decoding a null
        // integer.
        os.print(iObjID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iTopoClassID = ");
        os.print(iTopoClassID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strParentSubmapID = ");
        // Byte arrays are turned into text through FStruFormat.convertToString rather than printed
        // as array references.
        os.print(FStruFormat.convertToString(strParentSubmapID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ulDevID = ");
        os.print(ulDevID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strSymbolType = ");
        os.print(FStruFormat.convertToString(strSymbolType));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeType = ");
        os.print(FStruFormat.convertToString(strNodeType));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strLabel = ");
        os.print(FStruFormat.convertToString(strLabel));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strDevIPAddr = ");
        os.print(FStruFormat.convertToString(strDevIPAddr));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("usAppProcID = ");
        os.print(usAppProcID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("usHwDevFlag = ");
        os.print(usHwDevFlag);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("usFixFlag = ");
        os.print(usFixFlag);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("usLevel = ");
        os.print(usLevel);
        os.println(',');

        if (nPosX != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nPosX = ");
            os.print(nPosX.toString());
            os.println(',');
        }
        if (nPosY != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nPosY = ");
            os.print(nPosY.toString());
            os.println(',');
        }
        if (strComment != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strComment = ");
            os.print(FStruFormat.convertToString(strComment));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iViewID = ");
        os.print(iViewID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        // The nested list gets indent + 2, so its own closing brace lines up with this field's
        // name.
        os.print("lstRoleType = "); lstRoleType.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strAlias = ");
        os.print(FStruFormat.convertToString(strAlias));
        os.println(',');
        if (mapKey2SVal != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("mapKey2SVal = ");
            mapKey2SVal.print(os, indent + 2);
            // The last field ends with a plain newline instead of a comma; when mapKey2SVal is
            // absent, the strAlias line keeps its trailing comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Captures print's output in memory; ByteArrayOutputStream.toString decodes the bytes with the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
