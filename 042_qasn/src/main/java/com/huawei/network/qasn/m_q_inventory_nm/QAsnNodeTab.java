/*
 * Holds one node record of eighteen fields and converts it to and from BER through the fstru
 * Encoder and Decoder. serialize writes every field inside one SEQUENCE in a fixed order, and
 * deserialize reads them back in that same order, so the two method bodies must stay aligned field
 * by field. The two nested lists serialize, deserialize and print themselves through their own
 * methods. print renders the fields as an indented text block, and toString captures that output
 * as a string.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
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
 * <p>
 * 描述: Internal. 拓扑节点信息 。
 * </p>
 */
public class QAsnNodeTab implements FStruct
{
    /**
     * 父网元标识。
     */
    public byte[] strParentSubmapID;

    /**
     * 网络元素标识。
     */
    public byte[] strNodeID;

    /**
     * 网元的Device ID。
     */
    public BigInteger iDevID;

    /**
     * 拓扑类型网络图形类型。
     */
    public byte[] strSymbolType;

    /**
     * 节点类型。
     */
    public byte[] strNodeType;

    /**
     * 网元标签。
     */
    public byte[] strLabel;

    /**
     * 网元IP。
     */
    public byte[] strDevIP;

    /**
     * 设备标志。
     */
    public BigInteger iHwDevFlag;

    /**
     * 固定标志。
     */
    public BigInteger iFixFlag;

    /**
     * 网元状态。
     */
    public QAsnIntList oStatus = new QAsnIntList();

    /**
     * 所在层次。
     */
    public BigInteger iLevel;

    /**
     * X坐标。
     */
    public BigInteger iPosX;

    /**
     * Y坐标。
     */
    public BigInteger iPosY;

    /**
     * 备注。
     */
    public byte[] strComment;

    /**
     * 视图标识。
     */
    public BigInteger iViewID;

    /**
     * 角色类型。
     */
    public BigInteger iRoleType;

    /**
     * 节点别名。
     */
    public byte[] strNodeAlias;

    /**
     * 扩展属性。
     */
    public QAsnNVSList asnKey2Val = new QAsnNVSList();



    /**
     * Constructor, specifying no values.
     *
     */
    public QAsnNodeTab()
    {
    }

    /**
     * Constructor, specifying all fields.
     *
     * @param arg Set of parameter values
     */
    public QAsnNodeTab(QAsnNodeTab arg)
    {
        // The copy constructor allocates a fresh array for each byte-array field and copies its
        // bytes, so later edits to arg's arrays do not show here. Every array field of arg must be
        // non-null, because .length is read before any check and a null throws
        // NullPointerException.
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0,strParentSubmapID, 0,arg.strParentSubmapID.length);

        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0,strNodeID, 0,arg.strNodeID.length);

        // BigInteger is immutable, so this and the other integer fields share arg's references
        // instead of copying them.
        iDevID = arg.iDevID;

        strSymbolType = new byte[arg.strSymbolType.length];
        System.arraycopy(arg.strSymbolType, 0,strSymbolType, 0,arg.strSymbolType.length);

        strNodeType = new byte[arg.strNodeType.length];
        System.arraycopy(arg.strNodeType, 0,strNodeType, 0,arg.strNodeType.length);

        strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0,strLabel, 0,arg.strLabel.length);

        strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0,strDevIP, 0,arg.strDevIP.length);

        iHwDevFlag = arg.iHwDevFlag;

        iFixFlag = arg.iFixFlag;

        // The two list fields are replaced by lists built from arg's lists through their copy
        // constructors, instead of keeping the empty lists from the field initializers.
        oStatus = new QAsnIntList(arg.oStatus);

        iLevel = arg.iLevel;

        iPosX = arg.iPosX;

        iPosY = arg.iPosY;

        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0,strComment, 0,arg.strComment.length);

        iViewID = arg.iViewID;

        iRoleType = arg.iRoleType;

        strNodeAlias = new byte[arg.strNodeAlias.length];
        System.arraycopy(arg.strNodeAlias, 0,strNodeAlias, 0,arg.strNodeAlias.length);

        asnKey2Val = new QAsnNVSList(arg.asnKey2Val);
    }


    /**
     * Encoding method to write BER.
     *
     * @param enc Encoder to write BER into
     * @exception FStruException Encoding error.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr is the handle of the opened SEQUENCE. The finishedBy call at the end uses it, so
        // every field written in between becomes a member of this one sequence.
        int seq_nr = enc.serializeSequence();

        // Every field is written unconditionally, with no optional tags, so each must be set
        // before encoding. The order here is the wire order and must match deserialize.
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strSymbolType);
        enc.serializeOctetString(strNodeType);
        enc.serializeOctetString(strLabel);
        enc.serializeOctetString(strDevIP);
        enc.serializeInteger(iHwDevFlag);
        enc.serializeInteger(iFixFlag);
        oStatus.serialize(enc);
        enc.serializeInteger(iLevel);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        enc.serializeOctetString(strComment);
        enc.serializeInteger(iViewID);
        enc.serializeInteger(iRoleType);
        enc.serializeOctetString(strNodeAlias);
        asnKey2Val.serialize(enc);

        enc.finishedBy(seq_nr);
    }


    /**
     * Decoding method to read BER.
     *
     * @param dec Decoder to read BER from
     * @exception FStruException Decoding error.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in exactly the order serialize writes them. Reordering either method
        // alone would make decoded values land in the wrong fields.
        int seq_nr = dec.deserializeSequence();

        strParentSubmapID =  dec.deserializeOctetString();
        strNodeID =  dec.deserializeOctetString();
        iDevID =  dec.deserializeInteger();
        strSymbolType =  dec.deserializeOctetString();
        strNodeType =  dec.deserializeOctetString();
        strLabel =  dec.deserializeOctetString();
        strDevIP =  dec.deserializeOctetString();
        iHwDevFlag =  dec.deserializeInteger();
        iFixFlag =  dec.deserializeInteger();
        // oStatus and asnKey2Val are not replaced: the lists this object already holds decode into
        // themselves. A fresh instance therefore starts from the empty lists of the field
        // initializers.
        oStatus.deserialize(dec);
        iLevel =  dec.deserializeInteger();
        iPosX =  dec.deserializeInteger();
        iPosY =  dec.deserializeInteger();
        strComment =  dec.deserializeOctetString();
        iViewID =  dec.deserializeInteger();
        iRoleType =  dec.deserializeInteger();
        strNodeAlias =  dec.deserializeOctetString();
        asnKey2Val.deserialize(dec);

        // Pairs with the deserializeSequence call above through the seq_nr handle.
        dec.finishedBy(seq_nr);
    }


    /**
     * Print method.
     *
     * @param os Stream to print to
     * @param indent Number of spaces in front of each line
     */
    public void print(PrintStream os, int indent)
    {
        // The opening line is written at the caller's current column, with no leading spaces. Each
        // field line is then indented by indent+2 and ends with a comma, except the last. With
        // indent 0, a field line reads as two spaces followed by "iPosX = 5,".
        os.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strParentSubmapID = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iDevID = ");
        // BigInteger fields are printed through toString, so print needs them non-null. On an
        // instance from the no-argument constructor, which leaves them null, this line throws
        // NullPointerException.
        os.print(iDevID.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strSymbolType = ");
        os.print(FStruFormat.convertToString(strSymbolType));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strNodeType = ");
        os.print(FStruFormat.convertToString(strNodeType));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strLabel = ");
        os.print(FStruFormat.convertToString(strLabel));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strDevIP = ");
        os.print(FStruFormat.convertToString(strDevIP));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iHwDevFlag = ");
        os.print(iHwDevFlag.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iFixFlag = ");
        os.print(iFixFlag.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("oStatus = ");
        // Nested lists receive indent+2, so their own inner lines sit one level deeper than this
        // record's fields.
        oStatus.print(os,indent+2);
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iLevel = ");
        os.print(iLevel.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iPosX = ");
        os.print(iPosX.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iPosY = ");
        os.print(iPosY.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strComment = ");
        os.print(FStruFormat.convertToString(strComment));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iViewID = ");
        os.print(iViewID.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("iRoleType = ");
        os.print(iRoleType.toString());
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("strNodeAlias = ");
        os.print(FStruFormat.convertToString(strNodeAlias));
        os.println(',');


        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("asnKey2Val = ");
        asnKey2Val.print(os,indent+2);
        // The last field ends its line without a comma. The closing brace then goes at the
        // caller's indent with no newline after it, leaving any separator to the caller.
        os.println();

        for (int ii = 0 ; ii < indent ; ii++) { os.print(' '); }
        os.print('}');
    }


    /**
     * Print method.
     *
     * @param os Stream to print to
     */
    public void print(PrintStream os)
    {
        // Top-level printing starts at indent 0.
        print(os,0);
    }

    /**
     * Returns a string representation for this object.
     *
     * @return Object contents as string.
     */
    @Override
    public String toString()
    {
        // toString reuses print by printing into an in-memory stream. close flushes the
        // PrintStream before the bytes are read, and baos.toString decodes them with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
