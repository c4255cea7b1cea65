/*
 * Builds and sends one synchronous ASN message for a popup menu action that asks a network element
 * session to jump to a service view. process derives the element ID from the device IP and packs
 * four fields in order: session, flag, function ID and selected objects. It reports OK only when
 * the send returns 0. Subclasses choose the function ID through getMenuFunID and the selected
 * services through getUniResList. getObjField stores the list size in count before the send reads
 * it.
 */
package com.huawei.trans.ptn.vmtcustom.service.action;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.panel.popmenu.action.AbstractPopupMenuAction;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * 开局码跳转至服务网管
 * 
 */
public abstract class AbstractServicePopupMenuAction extends AbstractPopupMenuAction
{

    /**
     * 跳转NEMGR Tunnel服务
     */
    public static final int MSG_JMP_NEMGR_TO_TUNNEL = 0x007B;

    /**
     * 跳转NEMGR VPLS服务
     */
    public static final int MSG_JMP_NEMGR_TO_VPLS = 0x007C;

    /**
     * 跳转NEMGR PWE3服务
     */
    public static final int MSG_JMP_NEMGR_TO_PWE3 = 0x007D;

    /**
     * 功能编号
     */
    public static final int FIELD_TOP_FUNCID = 0xFF03;

    /**
     * 标志位
     */
    public static final int FIELD_FLAG = 0xFF04;

    /**
     * 网元对象
     */
    public static final int ID_OBJECT_TYPE_NE = 0xF001;

    /**
     * 服务FDN
     */
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0xF012;

    /**
     * 服务MOC
     */
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0xF013;

    /**
     * session
     */
    public static final int FIELD_SESSIONID = 0xFF00;

    /**
     * 选中对象
     */
    public static final int FIELD_OBJECT = 0xFF01;

    /**
     * 网元功能编号
     */
    public static final int FIELD_NE_FUNCID = 0xFF02;

    /**
     * NE ID
     */
    protected int neID = 0;

    /**
     * Number of services in the last object field built; getObjField writes it and process passes
     * it to calcTimeout within the same call.
     */
    private int count = 0;

    /**
     * The result carries only its type, and it stays OPER_NOK unless the send returns 0.
     */
    public OperResult<String, String> process(String devIP, PnpForm pnpForm, String entityType, String venderType,
            String index, String menuId, Map<String, String> paraMap, Integer devID)
    {
        // Kept on the instance so that getObjField, which runs later in this call, can put it into
        // every service entry.
        this.neID = TECommonUtils.getNEIDByIP(devIP);
        OperResult<String, String> result = new OperResult<String, String>();
        // Preset to failure so that the early return on a nonzero send result needs no further
        // setup.
        result.setResultType(OperResultType.OPER_NOK);

        MdpSessionImpl neSession = new MdpSessionImpl();
        AsnContent content = new AsnContent();
        AsnField item = null;

        // session
        item = new AsnField();
        // The session field carries only its id; no value is set on it.
        item.id = BigInteger.valueOf(FIELD_SESSIONID);
        content.add(item);
        item = new AsnField();
        item.id = BigInteger.valueOf(FIELD_FLAG);
        item.value.iValue = BigInteger.valueOf(1);
        content.add(item);
        item = new AsnField();
        item.id = BigInteger.valueOf(FIELD_TOP_FUNCID);
        // The subclass supplies this value, for example MSG_JMP_NEMGR_TO_TUNNEL (0x007B) for the
        // tunnel action.
        item.value.iValue = BigInteger.valueOf(getMenuFunID());
        content.add(item);

        // 选中对象
        content.add(getObjField());

        // getObjField has already run on the line above, so count holds the current list size when
        // calcTimeout is evaluated; the timeout passed is 60.
        int ret = neSession.sendSyncMessage('\u0bbb', (byte) 0, 
                11536684, content, null, calcTimeout(count));

        if (0 != ret)
        {
            return result;
        }

        result.setResultType(OperResultType.OPER_OK);
        return result;
    }

    /**
     * Builds FIELD_OBJECT as a sequence with one entry per service, each holding the element ID,
     * the FDN and the MOC in that order; an empty list gives an empty sequence.
     */
    private AsnField getObjField()
    {
        AsnField objItem = new AsnField();

        objItem.id = BigInteger.valueOf(FIELD_OBJECT);
        AsnContentSQ objSQ = new AsnContentSQ();
        objItem.value.asnValueSQ = objSQ;
        AsnContent objSqItem = null;
        AsnField item = null;

        // 数据准备
        List<QAsnUniResID> resList = getUniResList();
        count = resList.size();

        // 网元对象
        for (QAsnUniResID uniRes : resList)
        {
            objSqItem = new AsnContent();
            // 网元
            item = new AsnField();
            item.id = BigInteger.valueOf(ID_OBJECT_TYPE_NE);
            // Every entry repeats the neID set in process; calling this without process first uses
            // the value from an earlier call, or 0.
            item.value.iValue = BigInteger.valueOf(neID);
            objSqItem.add(item);

            // 服务
            item = new AsnField();
            item.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_FDN);
            item.value.sValue = uniRes.strFDN;
            objSqItem.add(item);

            item = new AsnField();
            item.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_MOC);
            item.value.sValue = uniRes.strMOC;
            objSqItem.add(item);

            objSQ.add(objSqItem);
        }
        return objItem;
    }

    /**
     * 获取服务列表
     * 
     * @return 服务列表
     */
    protected abstract List<QAsnUniResID> getUniResList();

    /**
     * 获取菜单功能编号
     * 
     * @return 菜单功能编号
     */
    protected abstract int getMenuFunID();

    /**
     * Returns 60 for any value of sizes.
     */
    private int calcTimeout(int sizes)
    {
        return 60;
    }

}
