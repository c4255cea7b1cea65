/*
 * Handles a request listing general-configuration attributes by path. Each entry with both a path
 * index and an attribute picks a function-block type from its integer rate value.
 * setPathAttrAndVerify then sends a single-element query for that attribute to the NE through
 * getGenCfgFromNE and returns the error code the NE reports. Every processed entry, including
 * those with code 0, is added to errGenCfgAttrList with its own code. aRsp.result becomes -1 if
 * any entry fails. The method itself always returns success, so callers must read aRsp.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnGenCfgAttrIndex;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnGenCfgAttrIndexList;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnSetGenCfgAttrReq;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnSetGenCfgAttrRsp;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口名称：SetOTNGenCfgAttrReq
 * 功能描述：该接口用于设置OTN业务通道属性
 *
 */
public class TESetOtnGenCfgAttrHandler
    extends TEAbstractTaskHandler<QAsnSetGenCfgAttrReq, QAsnSetGenCfgAttrRsp> {
    /**
     * Overall response code when at least one entry ends with a nonzero error code; otherwise the
     * response code stays 0.
     */
    private static final int TE_ERR_NOT_ALL_NE_SUCCEED = -1;

    /**
     * Together with OTN_SPEED_OUD3_446G, these are the only rates that route a request to
     * function-block type 0x334.
     */
    private static final int OTN_SPEED_OUD3_431G = 43100;

    private static final int OTN_SPEED_OUD3_446G = 44600;

    // 10.7G 属性枚举
    private static final int OTN_SPEED_OUD2_107G = 10700;

    /**
     * 构造函数
     */
    public TESetOtnGenCfgAttrHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * Entries run in request order. Each one writes its own result entry, and errCode stays sticky
     * once any entry fails.
     */
    @Override
    protected Result<?> executeTask(QAsnSetGenCfgAttrReq aReq, QAsnSetGenCfgAttrRsp aRsp,
        Task task) {
        int errCode = 0;
        for (Object obj : aReq.genCfgAttrList) {
            QAsnGenCfgAttrIndex index = (QAsnGenCfgAttrIndex) obj;
            Result<?> attrResult = Result.SUCESS();
            // Entries lacking a path or an attribute are skipped entirely: nothing is queried and
            // nothing is added to errGenCfgAttrList.
            if (null != index.pathIndex && null != index.genCfgAttr) {
                int attrId = index.genCfgAttr.attrID;
                int attrValue = 0;
                int attrRateValue = 0;
                // 设置OUKD3速率时,记录速率
                if (1 == index.genCfgAttr.attrValueType
                    && null != index.genCfgAttr.attrValueInt) {
                    attrRateValue = index.genCfgAttr.attrValueInt;
                    if (OTN_SPEED_OUD2_107G == attrRateValue
                        || OTN_SPEED_OUD3_431G == attrRateValue) {
                        attrValue = 1;
                    }
                    else {
                        attrValue = 2;
                    }
                }

                // 设置OTN单板OTUk下OUDk、ODUk属性
                if (OTN_SPEED_OUD3_431G == attrRateValue || OTN_SPEED_OUD3_446G == attrRateValue) {
                    attrResult = setPathAttrAndVerify(index.pathIndex, 0x334, attrId, attrValue);
                }
                else {
                    attrResult = setPathAttrAndVerify(index.pathIndex, 0x337, attrId, attrValue);
                }

                // This one specific NE error code is rewritten to 0, so it is reported as success
                // both in the entry and in the overall result.
                if (1090595041 == (attrResult.getErrcode())) {
                    attrResult.setErrcode(0);
                }

                QAsnGenCfgAttrIndex errAttr = new QAsnGenCfgAttrIndex();
                errAttr.pathIndex = index.pathIndex;
                errAttr.genCfgAttr.attrID = index.genCfgAttr.attrID;
                errAttr.result = new QAsnErrInfoReturn();
                errAttr.result.result = attrResult.getErrcode();
                // Error details are attached only to failed entries, using the Result's object
                // text as the operation description.
                if (0 != (attrResult.getErrcode())) {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    errInfo.errCode = attrResult.getErrcode();
                    errInfo.strOperDesc = attrResult.getResultObj().toString().getBytes();
                    errAttr.result.errList.add(errInfo);
                }
                // The list is created lazily on the first processed entry, so it stays null when
                // every entry was skipped.
                if (aRsp.errGenCfgAttrList == null) {
                    aRsp.errGenCfgAttrList = new QAsnGenCfgAttrIndexList();
                }
                aRsp.errGenCfgAttrList.add(errAttr);
            }

            if (0 != (attrResult.getErrcode())) {
                errCode = TE_ERR_NOT_ALL_NE_SUCCEED;
            }
        }
        aRsp.result = errCode;
        return Result.SUCESS();
    }

    /**
     * 从网元读取属性，返回错误码
     */
    private Result<?> setPathAttrAndVerify(QAsnPathIndex pathIndex, int fbType, int attrID,
        int attrValue) {
        Result<?> setRet = Result.SUCESS();
        List<TEGnlValueElement> gnlValueElementObjList = new ArrayList<>();
        // The object ID is derived from the path, a fixed 0, and the chosen function-block type,
        // and it keys the attribute in the query.
        int[] objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pathIndex, 0, fbType);
        TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
        TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
        gnlKeyValue.setAttrID(attrID);
        gnlKeyValue.setTeObjectID(objectID);
        jGenValueElementObj.setGnlKeyValue(gnlKeyValue);
        TEGeneralValue gnlValue = new TEGeneralValue();
        // The value fields are initialized before the element is handed to the NE call. Only the
        // element's error code is read back afterwards.
        gnlValue.setiValue(-1);
        gnlValue.setsValue("");
        jGenValueElementObj.setGnlValue(gnlValue);
        gnlValueElementObjList.add(jGenValueElementObj);
        String attribType = "";
        TEServiceTypeImpl.getGenCfgFromNE(gnlValueElementObjList, attribType);

        // 记录网元返回的错误码
        setRet.setErrcode(gnlValueElementObjList.get(0).getGnlValue().getErrCode());

        return setRet;
    }
}
