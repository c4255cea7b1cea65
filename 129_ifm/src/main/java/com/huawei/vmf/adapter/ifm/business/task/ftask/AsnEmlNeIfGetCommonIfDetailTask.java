/*
 * Looks up the common information of one named interface on one device and fills the response with
 * it. queryMoInfo builds a single Interface condition from the device id and interface name,
 * queries InterfaceDao and translates the matches with AsnNeIfCommonInfoTranslator.
 * setQueryResults keeps the first translated record, or writes placeholder values when nothing
 * matched. initRspResult and handleErrorResult fill the overall error code and the error list.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.AsnNeIfCommonInfoTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCommonInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetCommonIfDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetDetailDefaultReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 获取接口通用信息详细配置
 **/
public class AsnEmlNeIfGetCommonIfDetailTask
        extends
        AbstractQQuerySingleMoTypeTask<AsnEmlRouterNeIfGetDetailDefaultReq, AsnEmlRouterNeIfGetCommonIfDetailRsp, Interface> {
    public AsnEmlNeIfGetCommonIfDetailTask() {
        super(null);
    }

    /**
     * Declares the ASN record type that the translated query results carry.
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        return AsnEmlRouterNeIfCommonInfo.class;
    }

    @Override
    protected Collection<?> queryMoInfo(AsnEmlRouterNeIfGetDetailDefaultReq request,
            AsnEmlRouterNeIfGetCommonIfDetailRsp rsp, Task task) throws VMFException {
        // User info is echoed back unchanged in the response.
        rsp.oUserInfo = request.oUserInfo;
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        List<Interface> conditions = new ArrayList<>();
        Interface ifm = new Interface();
        // Only devID and ifName are set on the condition object, so the DAO matches on those two
        // fields.
        ifm.setDevID(request.iDevID.intValue());
        // The interface name arrives as bytes and is decoded with StringUtil.globalString.
        String ifName = StringUtil.globalString(request.oIfBaseInfo.strName);
        ifm.setIfName(ifName);
        conditions.add(ifm);
        InterfaceDao ifmDao = (InterfaceDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> limList = ifmDao.queryByDevIdAndIfName(conditions);
        AsnNeIfCommonInfoTranslator translator = new AsnNeIfCommonInfoTranslator();
        return translator.encode(limList, asnTranslationContext);
    }

    @Override
    protected void handleErrorResult(VMFException e, AsnEmlRouterNeIfGetCommonIfDetailRsp rsp) {
        // The overall code takes the exception's code, and each call appends one error entry; the
        // list is created on first use.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        if (null == rsp.oResult.olstErrInfo) {
            rsp.oResult.olstErrInfo = new AsnDmsUtilErrInfoList();
        }

        AsnDmsUtilErrInfo errInfo = new AsnDmsUtilErrInfo();
        errInfo.iErrCode = BigInteger.valueOf(e.getErrorCode());
        // A null error message becomes an empty byte array instead of being encoded.
        errInfo.strErrDesc = e.getErrorMessage() == null ? "".getBytes(StandardCharsets.UTF_8) : e.getErrorMessage()
                .getBytes(StandardCharsets.UTF_8);
        rsp.oResult.olstErrInfo.add(errInfo);
    }

    @Override
    protected void initRspResult(AsnEmlRouterNeIfGetCommonIfDetailRsp rsp) {
        // The overall error code starts at zero until handleErrorResult overwrites it.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0L);

    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, AsnEmlRouterNeIfGetCommonIfDetailRsp rsp) {
        if (!CollectionUtils.isEmpty(queryAsns)) {
            // Only the first record is used; if several interfaces matched, the rest are dropped.
            rsp.oCommonIfInfo = (AsnEmlRouterNeIfCommonInfo) queryAsns.iterator().next();
        }
        else {
            // With no match, the existing response record is filled with placeholders instead of
            // being left as it is.
            initRspQueryResults(rsp);
        }
    }

    private void initRspQueryResults(AsnEmlRouterNeIfGetCommonIfDetailRsp rsp) {
        // Writes into the nested objects already present on the response, setting every numeric
        // field to -1 and every name, alias and description to empty bytes.
        rsp.oCommonIfInfo.iCommonInfoCRC = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iAdminStatus.value = -1;
        rsp.oCommonIfInfo.oBaseInfo.iDeployStatus = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iDevID = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iIfIndex = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iMibType = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iResID = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iType = BigInteger.valueOf(-1);
        rsp.oCommonIfInfo.oBaseInfo.iOperStatus.value = -1;
        rsp.oCommonIfInfo.oBaseInfo.strAlias = "".getBytes(StandardCharsets.UTF_8);
        rsp.oCommonIfInfo.oBaseInfo.strDesc = "".getBytes(StandardCharsets.UTF_8);
        rsp.oCommonIfInfo.oBaseInfo.strName = "".getBytes(StandardCharsets.UTF_8);

    }
}
