/*
 * Base for ASN request/response tasks that turns ASN structures into model objects and fills ASN
 * error and result structures. Both decode helpers pass the ASN struct to the given translator
 * through a raw cast and wrap any failure in a VMFException with one fixed code. The three result
 * setters build on each other: the list-based return fills a new error entry through the
 * single-entry setter.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QAbstractTask<ASNReq extends FStruct, ASNRsp extends FStruct> implements QTask<ASNReq, ASNRsp> {
    protected static final Logger logger = LoggerFactory.getLogger(QAbstractTask.class);

    /**
     * Builds a fresh object through its no-argument constructor, then lets the translator fill it
     * from the ASN struct. Any failure, including a missing or inaccessible constructor, is logged
     * and rethrown as a VMFException.
     */
    public <T extends VmfMO> T decode(Class<T> clazz, FStruct asn, IAsnTranslator<?, ?> asnTranslator,
        IAsnTranslationContext context) throws VMFException {
        T mo = null;
        try {
            mo = clazz.newInstance();
            ((IAsnTranslator) asnTranslator).decode(asn, mo, context);
        } catch (Exception e) {
            logger.error("ASNTranslator decode exception", e);
            throw new VMFException(1107499888, e);
        }
        return mo;
    }

    public <T extends VmfMO> List<T> decodes(Class<T> clazz, FStruct asn, IAsnTranslator<?, ?> asnTranslator,
        IAsnTranslationContext context) throws VMFException {
        // The translator appends decoded objects to this list. If the ASN struct holds nothing, an
        // empty list comes back, not null.
        List<T> mos = new ArrayList<T>();
        try {
            ((IAsnTranslator) asnTranslator).decode(asn, mos, context);
        } catch (Exception e) {
            logger.error("ASNTranslator decode exception", e);
            throw new VMFException(1107499888, e);
        }

        return mos;
    }

    /**
     * 设置返回值
     */
    public void setQAsnResult(QAsnErrInfo err, int errorCode, String objName) {
        // 1.错误码
        err.errCode = errorCode;
        // 2.错误对象名
        err.objName = objName.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 设置返回值
     */
    public void setQAsnResult(QAsnErrInfoReturn err, int errorCode, String objName) {
        if (null == err) {
            err = new QAsnErrInfoReturn();
        }
        // Only a result of zero or below is replaced, so the first positive code stays. Example:
        // with result 0, codes 5 then 7 leave result 5, and the list gets both entries.
        if (err.result <= 0) {
            err.result = errorCode;
        }

        // A zero code adds no error entry. On a fresh return, result stays 0 and errList stays
        // null.
        if (errorCode != 0) {

            // 2.错误列表
            if (null == err.errList) {
                err.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo erInfor = new QAsnErrInfo();
            setQAsnResult(erInfor, errorCode, objName);
            err.errList.add(erInfor);
        }
    }

    /**
     * 设置接口返回值
     */
    public void setQAsnResult(QAsnSingleReturn err, int errorCode, String reason) {
        // On success, retCode and reason are left as they were. On failure, a null reason fails on
        // getBytes.
        if (errorCode == 0) {
            err.isSuccess = true;
        } else {
            err.isSuccess = false;
            err.retCode = errorCode;
            err.reason = reason.getBytes(StandardCharsets.UTF_8);
        }
    }
}
