/*
 * Answers a port-resource request for IGP by reading the interface records of the requested NEs
 * from the database and turning them into response entries. The constructor copies each NE ID into
 * the inherited neIDs collection. decode builds query keys from those IDs and stores either the
 * records under MOS_KEY or the query exception under ERR_KEY in the Context. encode reads those
 * two keys back, so it relies on decode having run first on the same Context. Records for which
 * TEIgpCommon.isZeraoPort is true are dropped, and each remaining one is tagged PP or LP.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.adapter.common.TEIgpCommon;
import com.huawei.nglct.adapter.common.TETransAbstractQueryFTask;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPortResForIGPReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPortResForIGPRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnL3IfmRes;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class TEGetL3PortResFTask extends
        TETransAbstractQueryFTask<AsnGetPortResForIGPReq, AsnGetPortResForIGPRsp> {

    /** 
     * 上下文中保存接口MO集合的键
     */
    private final static String MOS_KEY = "ifmos";

    /**
     * 上下文中保存查询异常的键
     */
    private final static String ERR_KEY = "ifmosQueryError";
    
    /**
     * @param req 请求参数，其中需要提取neIDs的值
     */
    public TEGetL3PortResFTask(AsnGetPortResForIGPReq req) {
        // Each entry is cast to BigInteger and narrowed with intValue, so an ID above
        // Integer.MAX_VALUE keeps only its low 32 bits, and a non-BigInteger entry throws
        // ClassCastException.
        for (Object neID : req.neIDList) {
            int tempID = ((BigInteger)neID).intValue();
            neIDs.add(tempID);
        }
    }
    
    @Override
    protected int getMissionID(AsnGetPortResForIGPReq req) {
        return req.missionID;
    }

    @Override
    protected void decode(AsnGetPortResForIGPReq req,
            Task task,
            Context context) {

        // 从数据库获取ifmos
        List<Interface> ifKeyMos = new ArrayList<Interface>(neIDs.size() * 3);
        // Each NE adds three keys that differ only in iQIfType, which is why the list is sized
        // neIDs.size() * 3; for two NEs the query receives six keys.
        for (Integer neid : neIDs) {
            Interface ifKeyMo = new Interface();
            ifKeyMo.setDevID(neid);
            ifKeyMo.setiQIfType(Interface.IF_PHY_TYPE_ENUM.ETHERNET);
            ifKeyMos.add(ifKeyMo);
            
            ifKeyMo = new Interface();
            ifKeyMo.setDevID(neid);
            ifKeyMo.setiQIfType(Interface.IF_PHY_TYPE_ENUM.LOOP_BACK);
            ifKeyMos.add(ifKeyMo);

            ifKeyMo = new Interface();
            ifKeyMo.setDevID(neid);
            // The third interface type is given as a raw int rather than as an enum constant.
            ifKeyMo.setiQIfType(65559);
            ifKeyMos.add(ifKeyMo);
        }


        // This is only true when the request held no NE IDs. decode then stores nothing, and
        // encode returns the constructRet(0) result with no interfaces.
        if (CollectionUtils.isEmpty(ifKeyMos)) {
            getLogger().warn("[TEGetL3PortResFTask]conditions is null!");
            return;
        }

        Collection<Interface> ifMos = null;
        // A failed query is logged and its exception stored for encode; ifMos stays null and the
        // empty check below ends decode.
        try {
            // Each key is matched on the two named fields, devID and iQIfType, which are the only
            // fields set on the keys above.
            ifMos = getDao().queryByFields(Interface.class,
                    new String[] { "devID", "iQIfType" },
                    ifKeyMos,
                    false);
        } catch (VMFException e) {
            getLogger().warn("[TEGetL3PortResFTask]query db oper failed!");
            context.addProperty(ERR_KEY, e);
        }

        // A null or empty result leaves MOS_KEY unset, which encode reports only as a warning.
        if (CollectionUtils.isEmpty(ifMos)) {
            getLogger().warn("[TEGetL3PortResFTask]no interface mo for processing!");
            return;
        }

        context.addProperty(MOS_KEY, ifMos);
    }

    @Override
    protected void encode(AsnGetPortResForIGPRsp rsp,
            Task task,
            Context context) {
        // The result is created first so that every early return below still leaves one in rsp;
        // processError then changes isSuccess and retCode on this object.
        rsp.result = constructRet(0);
        // The error check has to come before the MOS_KEY check. After a failed query MOS_KEY is
        // never set, so the reverse order would log a missing record and return without marking
        // the result failed.
        if (context.getProperty(ERR_KEY) instanceof VMFException) {
            processError((VMFException)context.getProperty(ERR_KEY), rsp);
            return;
        }
        if (context.getProperty(MOS_KEY) == null) {
            getLogger().warn("[TEGetL3PortResFTask]no interface record!");
            return;
        }
        
        // The unchecked cast matches what decode stores under MOS_KEY, which is the collection
        // returned by queryByFields.
        Collection<Interface> ifMos = (Collection<Interface>)context.getProperty(MOS_KEY);
        for (Interface ifMo : ifMos) {
            if (TEIgpCommon.isZeraoPort(ifMo.getIfName())) {
                continue;
            }
            AsnL3IfmRes asnL3IfmRes = new AsnL3IfmRes();
            asnL3IfmRes.neid = ifMo.getDevID();
            asnL3IfmRes.ifDes = StringUtil.globalByte(ifMo.getIfDescr());
            // The port name goes through TEIgpCommon.refIfName with the device ID, while the
            // description and FDN are sent exactly as stored.
            String portName = refIfName(ifMo);
            asnL3IfmRes.ifName = StringUtil.globalByte(portName);
            
            AsnUniResID resID = new AsnUniResID();
            resID.strFDN = StringUtil.globalByte(ifMo.getFdn());
            resID.neID = ifMo.getDevID();
            // 端口或逻辑端口
            resID.strMOC = StringUtil.globalByte(TEIgpCommon.isMainIF(ifMo.getIfName()) 
                                                            ? "PP" : "LP");
            asnL3IfmRes.uniResID = resID;
            rsp.interfaces.add(asnL3IfmRes);
        }
    }

    /**
     * This passes the record's device ID and raw interface name to TEIgpCommon.refIfName and
     * returns its result unchanged.
     */
    private String refIfName(Interface ifMo) {
        String portName = TEIgpCommon.refIfName(ifMo.getDevID(), ifMo.getIfName());
        return portName;
    }
    
    @Override
    protected void writeLog(AsnGetPortResForIGPReq req,
            AsnGetPortResForIGPRsp rsp,
            Task task,
            Context context) {
        // This delegates to the inherited writeLog overload with only the result and the task; the
        // request and context are not passed on.
        writeLog(rsp.result, task);
    }

    /**
     * Marks the result failed and takes retCode from the error code of a VMFException; any other
     * exception gets the fixed code 1107498880. encode calls this only with the VMFException
     * stored under ERR_KEY, after rsp.result has already been created.
     */
    @Override
    protected void processError(Exception ex, AsnGetPortResForIGPRsp rsp) {
        rsp.result.isSuccess = false;
        if (ex instanceof VMFException) {
            rsp.result.retCode = BigInteger.valueOf(((VMFException)ex).getErrorCode());
        } else {
            rsp.result.retCode = BigInteger.valueOf(1107498880L);
        }
        getLogger().error("[TEGetL3PortResFTask]get port resource failed!", ex);
    }

}
