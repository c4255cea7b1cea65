/*
 * Holds one network-element creation record and converts it to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder, with a readable text dump for logs. serialize writes the
 * seven mandatory fields in fixed order, then each optional field that is present under an
 * implicit tag built by buildTag(2, n) with n from 0 to 17, then extensionID last. deserialize
 * reads the same elements in the same order, so a field added, removed or moved in one method must
 * change in the other, and tag numbers must stay unique and ascending. An optional field is absent
 * when it is null, except opIsPreConfig, whose presence is kept in the separate _opIsPreConfig
 * flag. print walks the same fields and masks the password, and toString captures that output as a
 * String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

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
 * 网元创建信息
 */
public class QAsnNECreateInfo
    implements FStruct {

    /**缺省构造方法 */
    public QAsnNECreateInfo() {
    }

    /**
     * 复制构造函数
     * @param orig 用于获取参数的原对象
     */
    public QAsnNECreateInfo(QAsnNECreateInfo orig) {
        // id and extensionID are shared rather than copied, which is harmless because BigInteger
        // is immutable; the mandatory byte arrays neName, neUser and password are read without a
        // null check, so orig must have all three set or .length throws NullPointerException.
        id = orig.id;
        // size is one scratch variable reused for every array length below; each copy gets a fresh
        // array of exactly that length, so later changes to orig's bytes do not reach this object.
        int size = orig.neName.length;
        neName = new byte[size];
        System.arraycopy(orig.neName, 0, neName, 0, size);
        neType = orig.neType;
        gatewayType = orig.gatewayType;
        size = orig.neUser.length;
        neUser = new byte[size];
        System.arraycopy(orig.neUser, 0, neUser, 0, size);
        size = orig.password.length;
        password = new byte[size];
        System.arraycopy(orig.password, 0, password, 0, size);
        maintenanceStatus = orig.maintenanceStatus;
        // The nested list goes through its own copy constructor, so the copy does not share the
        // list object with orig; a null list stays null, keeping the field absent.
        if (orig.opExAttribList != null)
            opExAttribList = new QAsnNVSList(orig.opExAttribList);
        // Optional arrays are copied only when present, so the copy has the same present and
        // absent fields as orig and therefore serializes the same set of tags.
        if (orig.opIpAdress != null) {
            size = orig.opIpAdress.length;
            opIpAdress = new byte[size];
            System.arraycopy(orig.opIpAdress, 0, opIpAdress, 0, size);
        }
        // Integer wrappers are immutable, so assigning the same reference is enough; null simply
        // stays null.
        if (orig.opGatewayID != null)
            opGatewayID = orig.opGatewayID;
        if (orig.opProtocol != null)
            opProtocol = orig.opProtocol;
        if (orig.opConnectionMode != null)
            opConnectionMode = orig.opConnectionMode;
        if (orig.opPort != null)
            opPort = orig.opPort;
        if (orig.opNSAPAddress != null) {
            size = orig.opNSAPAddress.length;
            opNSAPAddress = new byte[size];
            System.arraycopy(orig.opNSAPAddress, 0, opNSAPAddress, 0, size);
        }
        if (orig.opAssociatedONE != null)
            opAssociatedONE = orig.opAssociatedONE;
        if (orig.opSubnet != null) {
            size = orig.opSubnet.length;
            opSubnet = new byte[size];
            System.arraycopy(orig.opSubnet, 0, opSubnet, 0, size);
        }
        if (orig.opPhysicalLocation != null) {
            size = orig.opPhysicalLocation.length;
            opPhysicalLocation = new byte[size];
            System.arraycopy(orig.opPhysicalLocation, 0, opPhysicalLocation, 0, size);
        }
        // The flag and the value travel together: the flag decides whether opIsPreConfig is
        // encoded or printed, the value is the boolean itself.
        _opIsPreConfig = orig._opIsPreConfig;
        opIsPreConfig = orig.opIsPreConfig;
        if (orig.opNeVersion != null) {
            size = orig.opNeVersion.length;
            opNeVersion = new byte[size];
            System.arraycopy(orig.opNeVersion, 0, opNeVersion, 0, size);
        }
        if (orig.opNodeType != null) {
            size = orig.opNodeType.length;
            opNodeType = new byte[size];
            System.arraycopy(orig.opNodeType, 0, opNodeType, 0, size);
        }
        if (orig.opParentSubmapID != null) {
            size = orig.opParentSubmapID.length;
            opParentSubmapID = new byte[size];
            System.arraycopy(orig.opParentSubmapID, 0, opParentSubmapID, 0, size);
        }
        if (orig.opParentViewID != null) {
            size = orig.opParentViewID.length;
            opParentViewID = new byte[size];
            System.arraycopy(orig.opParentViewID, 0, opParentViewID, 0, size);
        }
        if (orig.opPosX != null)
            opPosX = orig.opPosX;
        if (orig.opPosY != null)
            opPosY = orig.opPosY;
        if (orig.opMemo != null) {
            size = orig.opMemo.length;
            opMemo = new byte[size];
            System.arraycopy(orig.opMemo, 0, opMemo, 0, size);
        }
        // Shared by reference like id; serialize and print both expect it to be set.
        extensionID = orig.extensionID;
    }

    /**
     * 序列化
     * @param enc 用于BER编码的编码器对象
     * @exception FStruException 序列化失败时抛出
     */
    public void serialize(Encoder enc)
        throws FStruException {
        // Opens the enclosing SEQUENCE; the returned number must be handed back to finishedBy at
        // the end so the encoder closes this sequence and not another open one.
        int seq_nr = enc.serializeSequence();

        // Mandatory fields carry no presence test and are written in declaration order, which
        // deserialize mirrors exactly.
        enc.serializeInteger(id);

        enc.serializeOctetString(neName);

        // Primitive ints are widened to BigInteger for encoding; a field never assigned keeps its
        // default, so a fresh object encodes neType as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(neType));

        enc.serializeInteger(BigInteger.valueOf(gatewayType));

        enc.serializeOctetString(neUser);

        enc.serializeOctetString(password);

        enc.serializeInteger(BigInteger.valueOf(maintenanceStatus));

        // Each optional element is written only when non-null and under its own tag number, 0 here
        // up to 17 for opMemo, so the decoder can tell which optional elements were skipped.
        if (opExAttribList != null) { // 如果结构对象有可选元素opExAttribList则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 0)); // 设置其自身的tag值
            opExAttribList.serialize(enc);
        }

        if (opIpAdress != null) { // 如果结构对象有可选元素opIpAdress则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 1)); // 设置其自身的tag值
            enc.serializeOctetString(opIpAdress);
        }

        if (opGatewayID != null) { // 如果结构对象有可选元素opGatewayID则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 2)); // 设置其自身的tag值
            // The Integer is unboxed and rewrapped, e.g. opGatewayID 12 becomes BigInteger 12; the
            // same pattern is used for every optional integer field.
            enc.serializeInteger(BigInteger.valueOf(opGatewayID.intValue()));
        }

        if (opProtocol != null) { // 如果结构对象有可选元素opProtocol则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 3)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opProtocol.intValue()));
        }

        if (opConnectionMode != null) { // 如果结构对象有可选元素opConnectionMode则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 4)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opConnectionMode.intValue()));
        }

        if (opPort != null) { // 如果结构对象有可选元素opPort则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 5)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opPort.intValue()));
        }

        if (opNSAPAddress != null) { // 如果结构对象有可选元素opNSAPAddress则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 6)); // 设置其自身的tag值
            enc.serializeOctetString(opNSAPAddress);
        }

        if (opAssociatedONE != null) { // 如果结构对象有可选元素opAssociatedONE则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 7)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opAssociatedONE.intValue()));
        }

        if (opSubnet != null) { // 如果结构对象有可选元素opSubnet则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 8)); // 设置其自身的tag值
            enc.serializeOctetString(opSubnet);
        }

        if (opPhysicalLocation != null) { // 如果结构对象有可选元素opPhysicalLocation则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 9)); // 设置其自身的tag值
            enc.serializeOctetString(opPhysicalLocation);
        }

        // A primitive boolean can never be null, so the separate flag marks presence; with the
        // flag true a false value is still written, with the flag false nothing is written even if
        // opIsPreConfig is true.
        if (_opIsPreConfig) { // 如果结构对象有可选元素opIsPreConfig则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 10)); // 设置其自身的tag值
            enc.serializeBoolean(opIsPreConfig);
        }

        if (opNeVersion != null) { // 如果结构对象有可选元素opNeVersion则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 11)); // 设置其自身的tag值
            enc.serializeOctetString(opNeVersion);
        }

        if (opNodeType != null) { // 如果结构对象有可选元素opNodeType则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 12)); // 设置其自身的tag值
            enc.serializeOctetString(opNodeType);
        }

        if (opParentSubmapID != null) { // 如果结构对象有可选元素opParentSubmapID则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 13)); // 设置其自身的tag值
            enc.serializeOctetString(opParentSubmapID);
        }

        if (opParentViewID != null) { // 如果结构对象有可选元素opParentViewID则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 14)); // 设置其自身的tag值
            enc.serializeOctetString(opParentViewID);
        }

        if (opPosX != null) { // 如果结构对象有可选元素opPosX则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 15)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opPosX.intValue()));
        }

        if (opPosY != null) { // 如果结构对象有可选元素opPosY则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 16)); // 设置其自身的tag值
            enc.serializeInteger(BigInteger.valueOf(opPosY.intValue()));
        }

        if (opMemo != null) { // 如果结构对象有可选元素opMemo则序列化该可选元素
            enc.setNextImplicit(Encoder.buildTag(2, 17)); // 设置其自身的tag值
            enc.serializeOctetString(opMemo);
        }

        // extensionID follows every optional element, so the decoder only reaches it after testing
        // tags 0 to 17 in turn.
        enc.serializeInteger(extensionID);

        // Closes the sequence opened at the start using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化。
     * @param dec 用于BER编码的解码器对象
     * @exception FStruException 当构造对应类型时，
     *           无法根据输入流来构造该类型的实例，抛出构造异常
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        // The number returned here is passed to finishedBy at the end to close this sequence.
        int seq_nr = dec.deserializeSequence();

        id = dec.deserializeInteger();

        neName = dec.deserializeOctetString();

        // The decoder result is checked for null before conversion; on null the field keeps its
        // current value, which on a fresh object is -1.
        BigInteger neTypeBigInt;
        neTypeBigInt = dec.deserializeInteger();
        if (null != neTypeBigInt) {
            // BigInteger.intValue keeps only the low 32 bits, so an encoded value above the int
            // range does not round-trip; for example 2^32 + 5 arrives as 5.
            neType = neTypeBigInt.intValue();
        }

        BigInteger gatewayTypeBigInt;
        gatewayTypeBigInt = dec.deserializeInteger();
        if (null != gatewayTypeBigInt) {
            gatewayType = gatewayTypeBigInt.intValue();
        }

        neUser = dec.deserializeOctetString();

        password = dec.deserializeOctetString();

        BigInteger maintenanceStatusBigInt;
        maintenanceStatusBigInt = dec.deserializeInteger();
        if (null != maintenanceStatusBigInt) {
            maintenanceStatus = maintenanceStatusBigInt.intValue();
        }

        // An optional element is read only when isNextOptional returns false for its tag; when it
        // is absent the field is left as it was, so deserializing into a reused object keeps its
        // old optional values rather than resetting them to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { // 如果结构对象有可选元素opExAttribList则反序列化该可选元素
            // A new list is created before decoding so its elements are not appended to a
            // previously held list.
            opExAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0)); // 设置其自身的tag值
            opExAttribList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { // 如果结构对象有可选元素opIpAdress则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 1)); // 设置其自身的tag值
            opIpAdress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { // 如果结构对象有可选元素opGatewayID则反序列化该可选元素
            // Setting 0 first marks the field present even if the decoder hands back null, so a
            // present element always yields a non-null Integer, e.g. 0 on a null result.
            opGatewayID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                // Truncates to int the same way as the mandatory integer fields.
                opGatewayID = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { // 如果结构对象有可选元素opProtocol则反序列化该可选元素
            opProtocol = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opProtocol = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) { // 如果结构对象有可选元素opConnectionMode则反序列化该可选元素
            opConnectionMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opConnectionMode = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) { // 如果结构对象有可选元素opPort则反序列化该可选元素
            opPort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opPort = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) { // 如果结构对象有可选元素opNSAPAddress则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 6)); // 设置其自身的tag值
            opNSAPAddress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) { // 如果结构对象有可选元素opAssociatedONE则反序列化该可选元素
            opAssociatedONE = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opAssociatedONE = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) { // 如果结构对象有可选元素opSubnet则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 8)); // 设置其自身的tag值
            opSubnet = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) { // 如果结构对象有可选元素opPhysicalLocation则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 9)); // 设置其自身的tag值
            opPhysicalLocation = dec.deserializeOctetString();
        }

        // The flag is set only after the boolean is read, so a read that throws leaves the field
        // marked absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) { // 如果结构对象有可选元素opIsPreConfig则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 10)); // 设置其自身的tag值
            opIsPreConfig = dec.deserializeBoolean();
            _opIsPreConfig = true;
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) { // 如果结构对象有可选元素opNeVersion则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 11)); // 设置其自身的tag值
            opNeVersion = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) { // 如果结构对象有可选元素opNodeType则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 12)); // 设置其自身的tag值
            opNodeType = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) { // 如果结构对象有可选元素opParentSubmapID则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 13)); // 设置其自身的tag值
            opParentSubmapID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) { // 如果结构对象有可选元素opParentViewID则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 14)); // 设置其自身的tag值
            opParentViewID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) { // 如果结构对象有可选元素opPosX则反序列化该可选元素
            opPosX = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opPosX = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) { // 如果结构对象有可选元素opPosY则反序列化该可选元素
            opPosY = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16)); // 设置其自身的tag值
            BigInteger bigInt = dec.deserializeInteger();
            if (null != bigInt) {
                opPosY = bigInt.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) { // 如果结构对象有可选元素opMemo则反序列化该可选元素
            dec.setNextImplicit(Decoder.buildTag(2, 17)); // 设置其自身的tag值
            opMemo = dec.deserializeOctetString();
        }

        // Read last to match serialize; this order is what lets the optional tags 0 to 17 be
        // tested before it.
        extensionID = dec.deserializeInteger();

        // Closes the sequence opened at the start; its return value is not used here.
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印函数
     * @param os   Stream object to write to.
     * @param indent   命令树的当前深度。
     */
    public void print(PrintStream os, int indent) {
        // The opening brace is printed without leading spaces because the caller has already
        // placed the cursor, for example after "name = " in an enclosing print.
        os.println("{ -- SEQUENCE --");

        // Every field line is indented two spaces past the caller's depth, e.g. indent 4 gives 6
        // spaces.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("id = ");
        // id is printed through toString with no null test, so id and extensionID must be set
        // before print or toString is called, otherwise NullPointerException.
        os.print(id.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neName = ");
        os.print(FStruFormat.convertToString(neName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neType = ");
        // The plain int is printed as is, so an unset field shows as -1.
        os.print(neType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("gatewayType = ");
        os.print(gatewayType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neUser = ");
        os.print(FStruFormat.convertToString(neUser));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("password = ");
        // The password bytes are masked rather than printed.
        os.print("******");
        // Only a fixed mask reaches the output, so the password's length and content do not appear
        // in logs built from print or toString.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("maintenanceStatus = ");
        os.print(maintenanceStatus);
        os.println(',');

        // Optional fields are printed only when present, using the same tests as serialize, so the
        // dump lists exactly the fields that would be encoded.
        if (opExAttribList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opExAttribList = ");
            // The nested list is given indent + 2 so its own field lines and closing brace sit one
            // level deeper than this record's.
            opExAttribList.print(os, indent + 2);
            os.println(',');
        }

        if (opIpAdress != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opIpAdress = ");
            os.print(FStruFormat.convertToString(opIpAdress));
            os.println(',');
        }

        if (opGatewayID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opGatewayID = ");
            os.print(opGatewayID.toString());
            os.println(',');
        }

        if (opProtocol != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opProtocol = ");
            os.print(opProtocol.toString());
            os.println(',');
        }

        if (opConnectionMode != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opConnectionMode = ");
            os.print(opConnectionMode.toString());
            os.println(',');
        }

        if (opPort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opPort = ");
            os.print(opPort.toString());
            os.println(',');
        }

        if (opNSAPAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opNSAPAddress = ");
            os.print(FStruFormat.convertToString(opNSAPAddress));
            os.println(',');
        }

        if (opAssociatedONE != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opAssociatedONE = ");
            os.print(opAssociatedONE.toString());
            os.println(',');
        }

        if (opSubnet != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opSubnet = ");
            os.print(FStruFormat.convertToString(opSubnet));
            os.println(',');
        }

        if (opPhysicalLocation != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opPhysicalLocation = ");
            os.print(FStruFormat.convertToString(opPhysicalLocation));
            os.println(',');
        }

        // Presence again comes from the flag, not from the boolean value.
        if (_opIsPreConfig) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opIsPreConfig = ");
            os.print(opIsPreConfig);
            os.println(',');
        }

        if (opNeVersion != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opNeVersion = ");
            os.print(FStruFormat.convertToString(opNeVersion));
            os.println(',');
        }

        if (opNodeType != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opNodeType = ");
            os.print(FStruFormat.convertToString(opNodeType));
            os.println(',');
        }

        if (opParentSubmapID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opParentSubmapID = ");
            os.print(FStruFormat.convertToString(opParentSubmapID));
            os.println(',');
        }

        if (opParentViewID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opParentViewID = ");
            os.print(FStruFormat.convertToString(opParentViewID));
            os.println(',');
        }

        if (opPosX != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opPosX = ");
            os.print(opPosX.toString());
            os.println(',');
        }

        if (opPosY != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opPosY = ");
            os.print(opPosY.toString());
            os.println(',');
        }

        if (opMemo != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opMemo = ");
            os.print(FStruFormat.convertToString(opMemo));
            os.println(',');
        }

        // extensionID is the last field, so it ends with a bare newline and no trailing comma.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("extensionID = ");
        os.print(extensionID.toString());
        os.println();

        // The closing brace goes at the caller's depth with no newline after it, leaving the
        // caller to add a comma or line break.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

    }

    /**
     * 打印函数。
     * @param os   Stream object to write to.
     */
    public void print(PrintStream os) {
        // Top-level call: indent 0, so field lines get two spaces and the closing brace none.
        print(os, 0);
    }

    /**
     * Convert this object to a string.
     *
     * @return A string containing a Q-Adapter print representation
     * of this object.
     */
    @Override
    public String toString() {
        // print writes to an in-memory buffer instead of a real stream; close flushes the
        // PrintStream before the bytes are read back.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // The bytes are decoded with the platform default charset, the same one PrintStream used
        // to encode them.
        return baos.toString();
    }

    /**
     * 网元ID,必选。
     */
    public BigInteger id;

    /**
     * 网元名称,必选。
     */
    public byte[] neName;

    /**
     * 网元类型,必选。
     */
    public int neType = -1;

    /**
     * (可选)//网关型or路由型
     */
    public int gatewayType = -1;

    /**
     * 网元用户名,必选。
     */
    public byte[] neUser;

    /**
     * 网元密码,必选。
     */
    public byte[] password;

    /**
     * 网元维护状态,必选。
     */
    public int maintenanceStatus = -1;

    /**
     * 可选：扩展属性列表
     */
    public QAsnNVSList opExAttribList = null;

    /**
     * (可选)//IP地址
     */
    public byte[] opIpAdress = null;

    /**
     * (可选)//TMN网关标识
     */
    public Integer opGatewayID = null;

    /**
     * (可选)//“挂接”的网元协议
     */
    public Integer opProtocol = null;

    /**
     * (可选)//通信方式
     */
    public Integer opConnectionMode = null;

    /**
     * (可选)//IP端口
     */
    public Integer opPort = null;

    /**
     * (可选)//NSAP地址
     */
    public byte[] opNSAPAddress = null;

    /**
     * (可选)//关联网元标识
     */
    public Integer opAssociatedONE = null;

    /**
     * (可选)//逻辑子网
     */
    public byte[] opSubnet = null;

    /**
     * (可选)//物理位置
     */
    public byte[] opPhysicalLocation = null;

    /**
     * (可选)//预配置
     */
    public boolean opIsPreConfig;
    /**
     * Presence flag for opIsPreConfig, needed because a primitive boolean has no null; it starts
     * false, so the element is omitted until a caller sets it true or deserialize reads the
     * element.
     */
    public boolean _opIsPreConfig = false;

    /**
     * (可选)//网元版本
     */
    public byte[] opNeVersion = null;

    /**
     * (可选)//节点类型
     */
    public byte[] opNodeType = null;

    /**
     * (可选)//父子网关联ID
     */
    public byte[] opParentSubmapID = null;

    /**
     * (可选)//父视图关联ID
     */
    public byte[] opParentViewID = null;

    /**
     * (可选)//X坐标
     */
    public Integer opPosX = null;

    /**
     * (可选)//Y坐标
     */
    public Integer opPosY = null;

    /**
     * (可选)//备注信息
     */
    public byte[] opMemo = null;

    /**
     * (保留)//保留
     */
    public BigInteger extensionID;
}
