/*
 * Translates between a QAsnStaticTunnelChangeAttr, which carries an old and a new tunnel info
 * block, and a single StaticLsp model object. Decoding runs the spec-translator key hooks, then
 * checks isDelete; when that check is false, it decodes the old block and then the new block into
 * the same StaticLsp through a QAsnStaticLspTunnelInfoTranslator. Encoding creates any missing old
 * or new block with ASN defaults and writes the same StaticLsp into both, then applies the
 * change-mask tables to each. The spec translator and the tunnel-info translator are built once in
 * the constructor and reused for every call.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelChangeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class QAsnStaticLspChangeAttrTranslator
 *
 */
public class QAsnStaticLspChangeAttrTranslator
        extends AbstractAsnTranslator<QAsnStaticTunnelChangeAttr, StaticLsp> {
    /**
     * QAsnStaticTunnelChangeAttr operMask
     */
    public static final Object[][] Z_QASN_STATIC_LSP_CHANGE_ATTR_MASKS = new Object[][] {

    };
    /**
     * StaticLsp operMask
     */
    public static final Object[][] Z_STATIC_LSP_MASKS = new Object[][] {

    };
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnStaticLspChangeAttrTranslator.class);
    /**
     * Provides the key and sub-key hooks; in QAsnStaticLspChangeAttrSpecTranslator all three are
     * empty methods, so the calls only mark where key handling sits in the order of steps.
     */
    private QAsnStaticLspChangeAttrSpecTranslator changeAttrSpecTrans;
    /**
     * Shared by the old and new blocks, so both are decoded and encoded with exactly the same
     * mapping.
     */
    private IAsnTranslator<QAsnStaticTunnelInfo, StaticLsp> staticLspTrans;

    /**
     * QAsnStaticLspChangeAttrTranslator constructor
     */
    public QAsnStaticLspChangeAttrTranslator() {
        this.changeAttrSpecTrans = new QAsnStaticLspChangeAttrSpecTranslator();
        this.staticLspTrans = new QAsnStaticLspTunnelInfoTranslator();
    }

    /**
     * QAsnStaticLspChangeAttrTranslator Decode
     * <DecodePoints>
     * <Short>
     * <DecodeType>Priority Off</DecodeType>
     * <OBJECT>
     * <Class>QAsnStaticLspChangeAttrSpecTranslator</Class>
     * <Interface>With SpecKeys</Interface>
     * </OBJECT>
     * <OBJECT>
     * <Method>decodeStaticLsp()</Method>
     * </OBJECT>
     * <OBJECT>
     * <Switch>isDelete(UInt32 iDeleteMask, Void* pValueObj)</Switch>
     * </OBJECT>
     * </Short>
     * </DecodePoints>
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void decode(QAsnStaticTunnelChangeAttr input, StaticLsp output, IAsnTranslationContext context)
            throws VMFException {
        // A null message or null target returns without touching output or the context.
        if ((input == null) || (output == null)) {
            return;
        }
        // Key decoding runs before decodeStaticLsp so any key fields would already be on output
        // when the tunnel info is decoded.
        changeAttrSpecTrans.decodeKeyProperties(input, output, context);
        decodeStaticLsp(input, output, context);
        // The same isDelete(0, null, context) check also runs inside decodeStaticLsp; here its
        // result only produces a debug log line.
        if (isDelete(0, null, context)) {
            LOGGER.debug("is Delete");
        }
    }

    /**
     * Old info is decoded before new info into one StaticLsp. QAsnStaticLspTranslator.decode calls
     * every setter unconditionally, so when both blocks are present, values from the new block
     * replace those from the old block, including replacing them with null.
     */
    public void decodeStaticLsp(QAsnStaticTunnelChangeAttr input, StaticLsp output,
                                IAsnTranslationContext context)
            throws VMFException {
        // 2.decode subkeys
        changeAttrSpecTrans.decodeQAsnStaticLspChangeAttrSpecKeys(input, output, context);
        // 3.decode get notify delete
        if (isDelete(0, null, context)) {
            // On a delete, neither tunnel info block is decoded, so output keeps only what the key
            // hooks set.
            return;
        }
        // 5.Decode oStaticTunnelInfoOld
        decodeStaticLspInfoOld(input, output, context);
        // 6.Decode oStaticTunnelInfoNew
        decodeStaticLspInfoNew(input, output, context);
    }

    /**
     * QAsnStaticLspChangeAttrTranslator Encode
     * <EncodePoints>
     * <Short>
     * <EncodeType>Priority Off</EncodeType>
     * <OBJECT>
     * <Class>QAsnStaticLspChangeAttrSpecTranslator</Class>
     * <Default>true</Default>
     * </OBJECT>
     * <OBJECT>
     * <Method>encodeStaticLsp(input, output, context)</Method>
     * <Description>2.encode mo dependent properties</Description>
     * </OBJECT>
     * </Short>
     * </EncodePoints>
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void encode(StaticLsp input, QAsnStaticTunnelChangeAttr output, IAsnTranslationContext context)
            throws VMFException {
        // Null model or null message is ignored and leaves output as it was.
        if ((input == null) || (output == null)) {
            return;
        }
        changeAttrSpecTrans.encodeKeyProperties(input, output, context);
        // encode mo dependent properties
        encodeStaticLsp(input, output, context);
    }

    /**
     * Both blocks receive identical contents from the same StaticLsp. Each block must be encoded
     * before the setChangeMask call that follows it, because those calls read poOperMask from a
     * block that the encode step creates when it is null.
     */
    public void encodeStaticLsp(StaticLsp input, QAsnStaticTunnelChangeAttr output,
                                IAsnTranslationContext context)
            throws VMFException {
        // 4.encode mo properties
        setChangeMask(input, context, Z_STATIC_LSP_MASKS);
        // 5.Encode oStaticTunnelInfoOld
        encodeStaticLspInfoOld(input, output, context);
        // The int returned by setChangeMask is kept only for the log line below; nothing else
        // reads it.
        int setChangeMaskResult4OStaticTnlInfoOld = setChangeMask(output.oStaticTunnelInfoOld.poOperMask,
                Z_QASN_STATIC_LSP_CHANGE_ATTR_MASKS, "oStaticTunnelInfoOld");
        // 6.Encode oStaticTunnelInfoNew
        encodeStaticLspInfoNew(input, output, context);
        int setChangeMaskResult4OStaticTnlInfoNew = setChangeMask(output.oStaticTunnelInfoNew.poOperMask,
                Z_QASN_STATIC_LSP_CHANGE_ATTR_MASKS, "oStaticTunnelInfoNew");
        LOGGER.info("setChangeMaskResult4OStaticTnlInfoOld is : {} , setChangeMaskResult4OStaticTnlInfoNew is {}",
                setChangeMaskResult4OStaticTnlInfoOld, setChangeMaskResult4OStaticTnlInfoNew);
    }

    /**
     * A missing new block is skipped, so a message that carries only old info still decodes.
     */
    private void decodeStaticLspInfoNew(QAsnStaticTunnelChangeAttr input, StaticLsp output,
                                        IAsnTranslationContext context)
            throws VMFException {
        if (null == input.oStaticTunnelInfoNew) {
            return;
        }
        staticLspTrans.decode(input.oStaticTunnelInfoNew, output, context);
    }

    /**
     * A missing old block is skipped, leaving output as the sub-key step left it.
     */
    private void decodeStaticLspInfoOld(QAsnStaticTunnelChangeAttr input, StaticLsp output,
                                        IAsnTranslationContext context)
            throws VMFException {
        if (null == input.oStaticTunnelInfoOld) {
            return;
        }
        staticLspTrans.decode(input.oStaticTunnelInfoOld, output, context);
    }

    /**
     * The block is created and filled with ASN defaults only when absent; an existing block is
     * written over in place by staticLspTrans.
     */
    private void encodeStaticLspInfoNew(StaticLsp input, QAsnStaticTunnelChangeAttr output,
                                        IAsnTranslationContext context)
            throws VMFException {
        if (null == output.oStaticTunnelInfoNew) {
            output.oStaticTunnelInfoNew = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(output.oStaticTunnelInfoNew);
        }
        this.staticLspTrans.encode(input, output.oStaticTunnelInfoNew, context);
    }

    /**
     * Same create-if-absent rule as the new block, so after encoding both oStaticTunnelInfoOld and
     * oStaticTunnelInfoNew are non-null.
     */
    private void encodeStaticLspInfoOld(StaticLsp input, QAsnStaticTunnelChangeAttr output,
                                        IAsnTranslationContext context)
            throws VMFException {
        if (null == output.oStaticTunnelInfoOld) {
            output.oStaticTunnelInfoOld = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(output.oStaticTunnelInfoOld);
        }
        this.staticLspTrans.encode(input, output.oStaticTunnelInfoOld, context);
    }

    /**
     * Together with getMoClass, this declares the ASN/model pair this translator handles.
     */
    public Class<QAsnStaticTunnelChangeAttr> getAsnClass() {
        return QAsnStaticTunnelChangeAttr.class;
    }

    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }
}
