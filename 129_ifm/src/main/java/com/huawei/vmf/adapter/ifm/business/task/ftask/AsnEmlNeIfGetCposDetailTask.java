/*
 * Answers a CPOS interface detail request by copying the request's user info and interface base
 * info into the response. It then looks up a CPOS trunk member record with the same device ID and
 * interface name. When such a record exists, it attaches a trunk info block carrying that record's
 * interface name. executeTask builds a key object, queries it through the interface DAO and fills
 * the response directly, keeping no state between calls.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResOperStatus;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetDetailDefaultReq;
import com.huawei.vmf.adapter.ifm.model.asn.emlifoper.AsnEmlNeIfGetCposDetailRsp;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AsnEmlNeIfGetCposDetailTask extends
        AbstractQTask<AsnEmlRouterNeIfGetDetailDefaultReq, AsnEmlNeIfGetCposDetailRsp>
{
    @Override
    protected void executeTask(final AsnEmlRouterNeIfGetDetailDefaultReq req,
            final AsnEmlNeIfGetCposDetailRsp rsp, final Task task)
    {
        // The zero total error code is set first and never changed, so a failed or empty lookup
        // still returns this code, only without poTrunkInfo.
        rsp.oResult.poiTotalErrCode = AsnUtil.bigIntegerValue(0);
        rsp.oUserInfo = req.oUserInfo;
        rsp.oCposIfInfo.oBaseInfo = req.oIfBaseInfo;
        rsp.oCposIfInfo.iCposInfoCRC = AsnUtil.INVALID_BIGINTEGER_VALUE;
        
        // The key object carries only the two fields listed in fieldNames, and queryByFields
        // matches stored records on those named fields of this single condition object.
        CposTrunkMemberIf memberIf = new CposTrunkMemberIf();
        memberIf.setDevID(AsnUtil.intValue(req.oIfBaseInfo.iDevID));
        memberIf.setMemberIfName(AsnUtil.strValue(req.oIfBaseInfo.strName));
        
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null, InterfaceDao.class);
        String fieldNames[] = new String[] { "devID", "memberIfName" };
        Collection<CposTrunkMemberIf> ifms = null;
        try
        {
            ifms = dao.queryByFields(CposTrunkMemberIf.class, fieldNames, Arrays.asList(new CposTrunkMemberIf[]{memberIf}), false);
        }
        catch (VMFException e)
        {
            // After a VMFException is logged, ifms stays null, and the emptiness check below
            // handles that the same way as no match.
            getLogger().error("query CposTrunkMemberIf by ifname and devID error", e);
        }
        
        // CollectionUtils.isEmpty is true for both null and an empty collection, so either case
        // returns with the base info already copied and poTrunkInfo left unset.
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        
        // Only the first matching record is used; any further matches are ignored.
        CposTrunkMemberIf db = ifms.iterator().next();
        // Only the device ID and the name get real values; every other field is set to the invalid
        // marker or to status 0.
        AsnEmlNeIfBaseInfo asn = new AsnEmlNeIfBaseInfo();
        asn.iDevID = req.oIfBaseInfo.iDevID;
        asn.iResID = AsnUtil.INVALID_BIGINTEGER_VALUE;
        
        asn.iType = AsnUtil.INVALID_BIGINTEGER_VALUE;
        asn.iMibType =   AsnUtil.INVALID_BIGINTEGER_VALUE;
        asn.iIfIndex = AsnUtil.INVALID_BIGINTEGER_VALUE;
        asn.iAdminStatus = new AsnEnumResAdminStatus(0);
        asn.iOperStatus = new AsnEnumResOperStatus(0);
        asn.iDeployStatus = AsnUtil.INVALID_BIGINTEGER_VALUE;
        // The name comes from getIfName of the stored record, which is a different field from the
        // memberIfName used as the query key.
        asn.strName = AsnUtil.getBytes(db.getIfName());
        asn.strDesc = AsnUtil.BYTE_ARRAY_INVALID_VALUE;
        asn.strAlias = AsnUtil.BYTE_ARRAY_INVALID_VALUE;
        
        rsp.oCposIfInfo.poTrunkInfo = asn;
    }
}
