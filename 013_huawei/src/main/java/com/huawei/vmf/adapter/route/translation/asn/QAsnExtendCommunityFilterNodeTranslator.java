/*
 * Converts an extended community filter node between its ASN form and the
 * ExtendCommunityFilterNode model, in both directions. decode copies the device and VR ids held by
 * this translator, along with the filter name or number and the node sequence, swaps deny and
 * permit, and fills up to sixteen stringValue slots from the "rtString" attributes. It then adds a
 * change record to the transaction according to poOperMask. encode reverses this: it sets iType by
 * whether the name is all digits, swaps the match mode back, and appends one "rtString" attribute
 * for each non-null slot. setDevID and setVrID must be called before decode, since decode copies
 * whatever they hold, null included.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述:Extcommunity-filter节点的ASN与MO之间的转换<br>
 * 类全名: com.huawei.vmf.adapter.route.translation.asn.<br>
 * QAsnExtendCommunityFilterNodeTranslator<br>
 * 继承了AbstractAsnTranslator<br>
 */
public class QAsnExtendCommunityFilterNodeTranslator
        extends AbstractAsnTranslator<QAsnExtcommunityFilterInfo, ExtendCommunityFilterNode> {
    // *********************************************************************************************************
    // static fields
    // *********************************************************************************************************
    private static final String[] z_extcommFilterNodeMasks = {"stringValue1", "stringValue2", "stringValue3", "stringValue4", "stringValue5",
            "stringValue6", "stringValue7", "stringValue8", "stringValue9", "stringValue10",
            "stringValue11", "stringValue12", "stringValue13", "stringValue14", "stringValue15",
            "stringValue16"};

    private static final Logger logger = LoggerFactory.getLogger(QAsnExtendCommunityFilterNodeTranslator.class);
    /**
     * Type code that encode writes when indexView is null or not all digits.
     */
    public final Integer FILTER_TYPE = 1;
    /**
     * Type code that encode writes when indexView is all digits, e.g. "100".
     */
    public final Integer BASIC_NUM_TYPE = 3;
    /**
     * Attribute name for value entries: decode reads only attributes with this name, and encode
     * writes every non-null slot under it.
     */
    private final String RT_STRING = "rtString";

    // *********************************************************************************************************
    // instance fields
    // *********************************************************************************************************

    private Integer devID;
    /**
     * Together with devID, held per translator instance and copied onto each MO it decodes; both
     * stay null unless their setters were called first.
     */
    private Integer vrID;

    // *********************************************************************************************************
    // public methods
    // *********************************************************************************************************

    public Integer getDevID() {
        return devID;
    }

    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    public Integer getVrID() {
        return vrID;
    }

    public void setVrID(Integer vrID) {
        this.vrID = vrID;
    }

    /**
     * 描述:根据下标把值设置到对应的model上<br>
     * 
     * @param i_index
     * @param str
     * @param mo
     */
    private void setStringValue(final int i_index, final String str, final ExtendCommunityFilterNode mo) {
        // Maps a 1-based slot number to its setter. Only slots 1 to 16 exist, so a seventeenth
        // rtString value falls into default, is logged and dropped.
        switch (i_index) {
        case 1:
            mo.setStringValue1(str);
            break;
        case 2:
            mo.setStringValue2(str);
            break;
        case 3:
            mo.setStringValue3(str);
            break;
        case 4:
            mo.setStringValue4(str);
            break;
        case 5:
            mo.setStringValue5(str);
            break;
        case 6:
            mo.setStringValue6(str);
            break;
        case 7:
            mo.setStringValue7(str);
            break;
        case 8:
            mo.setStringValue8(str);
            break;
        case 9:
            mo.setStringValue9(str);
            break;
        case 10:
            mo.setStringValue10(str);
            break;
        case 11:
            mo.setStringValue11(str);
            break;
        case 12:
            mo.setStringValue12(str);
            break;
        case 13:
            mo.setStringValue13(str);
            break;
        case 14:
            mo.setStringValue14(str);
            break;
        case 15:
            mo.setStringValue15(str);
            break;
        case 16:
            mo.setStringValue16(str);
            break;
        default:
            logger.error("setStringValue failed iIndex=" + i_index);
        }
    }

    /**
     * 描述:把ASN转成MO<br>
     *
     */
    @Override
    public void decode(final QAsnExtcommunityFilterInfo asn, final ExtendCommunityFilterNode mo,
                       final IAsnTranslationContext context) throws VMFException {

        // Nothing is written to the MO or the context when either side is null.
        if (null == asn || null == mo) {
            logger.error("ExtendCommunityFilterNode decode failed! asn or mo is null");
            return;
        }
        // 塞入devID，vrID
        mo.setDevID(devID);
        mo.setVrID(vrID);

        // 设置indexView的值
        mo.setIndexView(new String(asn.extCmntyNameOrNum, StandardCharsets.UTF_8));

        // iIndex is optional. When it is not all digits, e.g. "a1", the node sequence is left
        // unset, an error is logged and decoding goes on.
        if (null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            if (isNumeric(index)) {
                mo.setNodeSequence(Long.parseLong(index));
            } else {
                logger.error("iIndex is not num!");
            }
        }

        // 把结果放到context中
        context.addProperty(ExtendCommunityFilterNode.class.getName(), mo);
        // 新增或删除
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // The MO is already in the context at this point. A delete keeps only the name, sequence
        // and ids set above, so match mode, value slots and change items are skipped.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // 设置mo的matchType属性值
        setMoMatchMode(asn, mo);

        setMoStringValue(asn, mo, context);


        // poOperMask is optional; a null mask means addModifyItems adds no change record.
        Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;

        addModifyItems(mo, context, poMask);
    }

    /**
     * 设置mo的特性值
     * 
     * @param asn
     * @param mo
     * @param context
     */
    private void setMoStringValue(QAsnExtcommunityFilterInfo asn, ExtendCommunityFilterNode mo, IAsnTranslationContext context) {
        // Slots are filled from 1 in the order the rtString attributes appear. Attributes with
        // other names do not use up a slot, so the values land in consecutive slots.
        int iIndex = 1;
        // 特性的各个值值从asn中获取
        if (null != asn.poExAttrList && context.getOperType().equals(EOperationType.CREATE)) {
            // On create each rtString value is stored whole, e.g. a first value "100:1" goes into
            // stringValue1.
            for (Object obj : asn.poExAttrList) {
                QAsnNameAndValueString asnString = (QAsnNameAndValueString) obj;
                if (RT_STRING.equals(AsnUtil.strValue(asnString.name))) {
                    String str = new String(asnString.value, StandardCharsets.UTF_8);
                    setStringValue(iIndex, str, mo);
                    iIndex++;
                }
            }
        }
        // Operation types other than CREATE and MODIFY leave every slot untouched.
        if (null != asn.poExAttrList && context.getOperType().equals(EOperationType.MODIFY)) {
            for (Object obj : asn.poExAttrList) {
                QAsnNameAndValueString asnString = (QAsnNameAndValueString) obj;
                String str = AsnTranslatorUtil.strValue(asnString.value);
                if (RT_STRING.equals(AsnUtil.strValue(asnString.name))) {
                    // On modify the last character is a marker. A value ending in "-" is skipped
                    // without using a slot; any other value loses its last character, e.g.
                    // "100:1a" is stored as "100:1".
                    if (!str.substring(str.length() - 1).equals("-")) {
                        setStringValue(iIndex, str.substring(0, str.length() - 1), mo);
                        iIndex++;
                    }
                }
            }
        }

    }

    /**
     * 设置mo的matchType属性值
     * 
     * @param asn
     * @param mo
     */
    private void setMoMatchMode(QAsnExtcommunityFilterInfo asn, ExtendCommunityFilterNode mo) {
        // 要把deny，permit反着放值
        if (ExtendCommunityFilterNode.MATCH_MODE_ENUM.DENY.equals(asn.iMatchType)) {
            // The ASN and the model use the two constants the other way round: an ASN DENY becomes
            // a model PERMIT and the reverse. encode swaps them back, so a round trip keeps the
            // value.
            mo.setMatchMode(ExtendCommunityFilterNode.MATCH_MODE_ENUM.PERMIT);
        } else if (ExtendCommunityFilterNode.MATCH_MODE_ENUM.PERMIT.equals(asn.iMatchType)) {
            mo.setMatchMode(ExtendCommunityFilterNode.MATCH_MODE_ENUM.DENY);
        } else {
            // Any other match type is copied unchanged and logged.
            mo.setMatchMode(asn.iMatchType);
            logger.info("iMatchType of QasnExtendCommunityFilterNode is :{}", asn.iMatchType);
        }
    }

    /**
     * 根据是否存在poOperMask来设置ChangeRecord
     * 
     * @param mo
     * @param context
     * @param poMask
     */
    private void addModifyItems(ExtendCommunityFilterNode mo, IAsnTranslationContext context, Integer poMask) {
        Collection<String> modifyItems;

        // Without a mask no change record is added at all.
        if (poMask == null) {
            return;
        }

        modifyItems = new ArrayList<>();
        // 修改，改变
        if ((poMask & 0x0001) != 0) {
            // Bit 0 marks a match mode change.
            modifyItems.add("matchMode");
        }
        // Any mask above 1 marks all sixteen value slots as changed, whatever the higher bits are.
        // For example, 3 gives matchMode plus the sixteen names, while 2 gives only the sixteen
        // names.
        if (poMask > 1) {
            modifyItems.addAll(Arrays.asList(z_extcommFilterNodeMasks));
        }
        // The sign selects the record kind: positive is a modify with the items above, zero is a
        // create, and negative is a delete, where the item list goes unused.
        if (poMask > 0) {
            context.getTransactionContext().addChangeRecord(ExtendCommunityFilterNode.class).addModify(mo, modifyItems);
        } else if (poMask == 0) {
            // 新增
            context.getTransactionContext().addChangeRecord(ExtendCommunityFilterNode.class).addCreate(mo);
        } else {
            // 删除
            context.getTransactionContext().addChangeRecord(ExtendCommunityFilterNode.class).addDelete(mo);
        }
    }


    /**
     * Matches the whole string against digits only; because of the *, the empty string also
     * matches.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 根据传入的值，设置到asn的特性中
     * @param str
     * @param asn
     */
    private void setAsnByStringValue(String str, QAsnExtcommunityFilterInfo asn) {
        // Each call appends one new name/value pair and creates the list on first use, so repeated
        // calls keep the order in which slots are passed.
        QAsnNameAndValueString asnString = new QAsnNameAndValueString();
        asnString.name = RT_STRING.getBytes(StandardCharsets.UTF_8);
        asnString.value = str.getBytes(StandardCharsets.UTF_8);
        // 设值到特性列表中
        if (null == asn.poExAttrList) {
            asn.poExAttrList = new QAsnNVSList();
        }
        asn.poExAttrList.add(asnString);
    }

    /**
     * 描述:把MO转成ASN<br>
     * 
     */
    @Override
    public void encode(final ExtendCommunityFilterNode mo, final QAsnExtcommunityFilterInfo asn,
                       final IAsnTranslationContext context) throws VMFException {

        if (null == mo || null == asn) {
            logger.error("ExtendCommunityFilterNode encode failed! asn or mo is null");
            return;
        }
        // 设置默认值为1，即不是数字的情况下iType 类型默认值为Integer=1；是数字的话，赋值为Integer=3
        asn.iType = FILTER_TYPE;
        // The name counts as a number only if every character is a digit: "200" gives type 3 and
        // "abc" gives type 1, while a null indexView keeps type 1.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (null != mo.getIndexView() && pattern.matcher(mo.getIndexView()).matches()) {
            asn.iType = BASIC_NUM_TYPE;
        }

        // 模型上的indexView
        if (null != mo.getIndexView()) {
            asn.extCmntyNameOrNum = mo.getIndexView().getBytes(StandardCharsets.UTF_8);
        }
        // nodeSequence
        asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);

        // 把deny和permit的属性反过来放值
        if (ExtendCommunityFilterNode.MATCH_MODE_ENUM.DENY.equals(mo.getMatchMode())) {
            asn.iMatchType = ExtendCommunityFilterNode.MATCH_MODE_ENUM.PERMIT;
        } else if (ExtendCommunityFilterNode.MATCH_MODE_ENUM.PERMIT.equals(mo.getMatchMode())) {
            asn.iMatchType = ExtendCommunityFilterNode.MATCH_MODE_ENUM.DENY;
        } else {
            asn.iMatchType = mo.getMatchMode();
            logger.info("iMatchType of ExtendCommunityFilterNode is :{}", mo.getMatchMode());
        }

        // 根据mo中stringValue中的值设置到asn中，然后设置到asn的特性中
        if (null != mo.getStringValue1()) {
            // Null slots are skipped, so values in slots 1, 3 and 5 are sent as three entries and
            // decode back into slots 1, 2 and 3.
            setAsnByStringValue(mo.getStringValue1(), asn);
        }
        if (null != mo.getStringValue2()) {
            setAsnByStringValue(mo.getStringValue2(), asn);
        }
        if (null != mo.getStringValue3()) {
            setAsnByStringValue(mo.getStringValue3(), asn);
        }
        if (null != mo.getStringValue4()) {
            setAsnByStringValue(mo.getStringValue4(), asn);
        }
        if (null != mo.getStringValue5()) {
            setAsnByStringValue(mo.getStringValue5(), asn);
        }
        if (null != mo.getStringValue6()) {
            setAsnByStringValue(mo.getStringValue6(), asn);
        }
        if (null != mo.getStringValue7()) {
            setAsnByStringValue(mo.getStringValue7(), asn);
        }
        if (null != mo.getStringValue8()) {
            setAsnByStringValue(mo.getStringValue8(), asn);
        }
        if (null != mo.getStringValue9()) {
            setAsnByStringValue(mo.getStringValue9(), asn);
        }
        if (null != mo.getStringValue10()) {
            setAsnByStringValue(mo.getStringValue10(), asn);
        }
        if (null != mo.getStringValue11()) {
            setAsnByStringValue(mo.getStringValue11(), asn);
        }
        if (null != mo.getStringValue12()) {
            setAsnByStringValue(mo.getStringValue12(), asn);
        }
        if (null != mo.getStringValue13()) {
            setAsnByStringValue(mo.getStringValue13(), asn);
        }
        if (null != mo.getStringValue14()) {
            setAsnByStringValue(mo.getStringValue14(), asn);
        }
        if (null != mo.getStringValue15()) {
            setAsnByStringValue(mo.getStringValue15(), asn);
        }
        if (null != mo.getStringValue16()) {
            setAsnByStringValue(mo.getStringValue16(), asn);
        }

    }

    @Override
    public Class<QAsnExtcommunityFilterInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<ExtendCommunityFilterNode> getMoClass() {
        return null;
    }
}
