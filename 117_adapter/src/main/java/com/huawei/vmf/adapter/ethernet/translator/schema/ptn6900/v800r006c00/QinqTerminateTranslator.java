/*
 * Overrides the four CE and PE VLAN range encoders of the shared QinQ termination translator so
 * that each writes its child only when getText yields a value. Each method asks getText for the
 * named field's text and skips the field on null. Otherwise it creates one child at the matching
 * QinqTerminateMetaInfo path and sets that text.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn6900.v800r006c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractQinqTerminateTranslator;
import com.huawei.vmf.adapter.ethernet.translator.schema.common.metainfo.QinqTerminateMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;

public class QinqTerminateTranslator extends AbstractQinqTerminateTranslator
{
    
    /**
     * Passes true as the flag for this begin field, as encodePeVlanIdBgn does; both end encoders
     * pass false.
     */
    @Override
    protected void encodeCeVlanIdBgn(QinqTerminate mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getText("ceVlanIdBgn",
                mo.getCeVlanIdBgn(),
                true,
                mo,
                context);
        // A null text means getText gave nothing to write, so no ceVlanIdBgn node is created under
        // pnode.
        if (null == text)
        {
            return;
        }
        INode child =
            NodeFactory.createChild(QinqTerminateMetaInfo.CE_VLAN_ID_BGN, pnode, false);
        child.setText(text);
    }
    
    /**
     * Same steps as the begin encoder, but with the flag set to false and writing to
     * CE_VLAN_ID_END.
     */
    @Override
    protected void encodeCeVlanIdEnd(QinqTerminate mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getText("ceVlanIdEnd",
                mo.getCeVlanIdEnd(),
                false,
                mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child =
            NodeFactory.createChild(QinqTerminateMetaInfo.CE_VLAN_ID_END, pnode, false);
        child.setText(text);
    }
    
    /**
     * Mirrors the CE begin encoder for the PE side; only the variable name differs.
     */
    @Override
    protected void encodePeVlanIdBgn(QinqTerminate mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String strVlanID =
            getText("peVlanIdBgn",
                mo.getPeVlanIdBgn(),
                true,
                mo,
                context);
        if (null == strVlanID)
        {
            return;
        }
        INode child =
            NodeFactory.createChild(QinqTerminateMetaInfo.PE_VLAN_ID_BGN, pnode, false);
        child.setText(strVlanID);
    }
    
    /**
     * Like encodeCeVlanIdEnd, passes false and writes to PE_VLAN_ID_END when the text is non-null.
     */
    @Override
    protected void encodePeVlanIdEnd(QinqTerminate mo, INode pnode,
        ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getText("peVlanIdEnd",
                mo.getPeVlanIdEnd(),
                false,
                mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child =
            NodeFactory.createChild(QinqTerminateMetaInfo.PE_VLAN_ID_END, pnode, false);
        child.setText(text);
    }
    
}
