/*
 * Answers a query for IS-IS instance details by turning request keys into stored site records and
 * then into an ASN response. The constructor parses each requested resource identifier into an
 * IsSite key and records its device ID. decode loads the matching sites through the DAO and leaves
 * either the sites or the query failure in the shared Context. encode reads those two context
 * entries and walks each site's nested collections to fill the response, so it must run after
 * decode with the same Context. Progress is reported at 40, 80 and 90 as decode, encode and
 * writeLog finish.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.adapter.common.TEIgpCommon;
import com.huawei.nglct.adapter.common.TETransAbstractQueryFTask;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetISISDetailReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetISISDetailRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircMt;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircuit;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsHelloAuthtication;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsImportRoute;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsNetEntity;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsRoutePriority;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsSiteMT;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsisInstance;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsHelloAuthtication;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsRoutePriority;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class TEGetIsisDetailFTask
        extends TETransAbstractQueryFTask<AsnGetISISDetailReq, AsnGetISISDetailRsp>
{
    /**
     * Query keys built by the constructor, one per entry of req.isisKeys and in request order,
     * with duplicates kept; decode hands the whole list to the DAO in one call.
     */
    private List<IsSite> conditions = new ArrayList<IsSite>();

    /**
     * Context key under which decode stores the queried site collection and from which encode
     * reads it; both sides must use this same constant.
     */
    private static final String MOS_KEY = "isisInstatnces";

    /**
     * Context key holding the VMFException from a failed DAO query; encode checks it before
     * anything else so a failure wins over any stored sites.
     */
    private static final String ERROR_KEY = "isisQueryError";

    /**
     * Every entry of req.isisKeys is cast to AsnUniResID, so an entry of another type makes
     * construction throw; a request with no keys leaves conditions empty and decode then returns
     * at once.
     */
    public TEGetIsisDetailFTask(AsnGetISISDetailReq req)
    {
        // Collects one device ID per key, duplicates included: two keys on the same device add
        // that device ID twice.
        List<Integer> ids = new ArrayList<Integer>(req.isisKeys.size());

        IsisUniResIDParser parseer = new IsisUniResIDParser();

        for (Object resID : req.isisKeys)
        {
            AsnUniResID objID = (AsnUniResID) resID;
            // The FDN bytes are turned into a string by StringUtil.globalString and parsed into an
            // IsSite whose index fields act as the DAO query key; its device ID is read on the
            // next line.
            IsSite issite = parseer.getIndexMo(StringUtil.globalString(objID.strFDN));
            conditions.add(issite);
            ids.add(issite.getDevID());
        }

        // The device IDs reach the inherited neIDs only after every key has parsed, so a parse
        // failure part way through adds none of them.
        neIDs.addAll(ids);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMissionID(AsnGetISISDetailReq req)
    {
        // The mission ID is taken straight from the request with no conversion.
        return req.missionID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decode(AsnGetISISDetailReq req, Task task, Context context)
    {
        // With no keys nothing is put in the context, so encode later finds neither key and
        // answers success with an empty instance list; progress 40 is not sent.
        if (CollectionUtils.isEmpty(conditions))
        {
            getLogger().warn("[TEGetIsisDetailFTask]no issite need query!");
            return;
        }

        Collection<IsSite> isSites = null;
        try
        {
            // A DAO failure is kept in the context, and encode passes it to processError so the
            // response reports the failure code.
            isSites = getDao().queryByKey(IsSite.class, conditions, true);
        }
        catch (VMFException e)
        {
            getLogger().warn("[TEGetIsisDetailFTask]query issite failed!");
            context.addProperty(ERROR_KEY, e);
            return;
        }

        // An empty or null DAO result is handled like no keys: MOS_KEY stays absent and the
        // response reports success with no instances.
        if (CollectionUtils.isEmpty(isSites))
        {
            getLogger().warn("[TEGetIsisDetailFTask]no issite record!");
            return;
        }

        // encode reads this key. If decode finds no site the key stays absent and encode answers
        // success with an empty instance list.
        context.addProperty(MOS_KEY, isSites);

        // Progress 40 is sent only on this path; every early return above skips it.
        getProgressBar().sendProgress(null, 40, 0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void encode(AsnGetISISDetailRsp rsp, Task task, Context context)
    {
        // The result starts as success with code 0, so each early return below answers success;
        // only processError turns it into a failure.
        rsp.result = constructRet(0);

        // instanceof is false when the property is absent, so a missing ERROR_KEY falls through to
        // the site handling.
        Object queryError = context.getProperty(ERROR_KEY);
        if (queryError instanceof VMFException)
        {
            processError((VMFException) queryError, rsp);
            return;
        }

        if (context.getProperty(MOS_KEY) == null)
        {
            getLogger().warn("[TEGetIsisDetailFTask]no issite record!");
            return;
        }

        // The unchecked cast relies on decode storing the Collection returned by queryByKey under
        // MOS_KEY and nothing else.
        Collection<IsSite> isSites = (Collection<IsSite>) context.getProperty(MOS_KEY);

        // Each site yields one AsnIsisInstance, appended in the collection's iteration order; the
        // four helpers fill scalar fields, network entities, circuits and MT data, and each one
        // only logs when its collection is empty.
        for (IsSite isSite : isSites)
        {
            AsnIsisInstance isis = new AsnIsisInstance();

            encodeBasic(isSite, isis);

            encodeIsNetEntity(isSite, isis);

            encodeIscircuit(isSite, isis);

            enCodeIsSiteMT(isSite, isis);

            rsp.isisInstList.add(isis);
        }

        // Progress 80 is reached only when sites were stored, since the early returns above skip
        // it.
        getProgressBar().sendProgress(null, 80, 0, 0);
    }

    /**
     * Each MT entry copies its address family, MT ID and BFD timing values, the numbers widened to
     * BigInteger, then gets its import routes, route priorities and circuit MT entries; an empty
     * MT collection only logs and leaves isis.isSiteMTs as it was.
     */
    private void enCodeIsSiteMT(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsSiteMT> isSiteMTs = isSite.getIsSiteMTs();
        if (!CollectionUtils.isEmpty(isSiteMTs))
        {
            for (IsSiteMT isSiteMT : isSiteMTs)
            {
                AsnIsSiteMT asnIsSiteMT = new AsnIsSiteMT();

                asnIsSiteMT.addressFamily = isSiteMT.getAddressFamily();
                asnIsSiteMT.mtId = BigInteger.valueOf(isSiteMT.getMtId());
                asnIsSiteMT.allCircBfdOn = TEIgpCommon.convertAsnBoolean(isSiteMT.getAllCircBfdOn());
                asnIsSiteMT.bfdMinRx = BigInteger.valueOf(isSiteMT.getBfdMinRx());
                asnIsSiteMT.bfdMinTx = BigInteger.valueOf(isSiteMT.getBfdMinTx());
                asnIsSiteMT.bfdMultNum = BigInteger.valueOf(isSiteMT.getBfdMultNum());

                encodeIsImportRoute(isSiteMT, asnIsSiteMT);

                encodeIsRoutePriority(isSiteMT, asnIsSiteMT);

                encodeIsCircmt(isSiteMT, asnIsSiteMT);

                isis.isSiteMTs.add(asnIsSiteMT);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsSiteMT mo for IsSite, neid= "
                    + isSite.getDevID() + ", processID=" + isSite.getInstanceId());
        }
    }

    /**
     * Entries whose interface name cannot be resolved are dropped, so asnIsSiteMT.isCircMts can
     * hold fewer entries than the MT has circuit MT records.
     */
    private void encodeIsCircmt(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsCircMt> isCircMts = isSiteMT.getIsCircMts();
        if (!CollectionUtils.isEmpty(isCircMts))
        {
            for (IsCircMt isCircMt : isCircMts)
            {
                AsnIsCircMt asnIsCircMt = new AsnIsCircMt();

                // refIfName maps the stored name to the name to report for that device; a null
                // result means the entry is skipped.
                String finalIfName = TEIgpCommon.refIfName(isCircMt.getDevID(), isCircMt.getIfName());
                if (null == finalIfName)
                {
                    // 上报的逻辑口接口还不存在，继续处理后面的ISIS 接口
                    continue;
                }
                asnIsCircMt.ifName = StringUtil.globalByte(finalIfName);

                // For loopback0 only ifName is sent; the five BFD fields are set only for other
                // interfaces.
                if (!TEIgpCommon.isLoopBack0(finalIfName))
                {
                    asnIsCircMt.bfdBlockEn = TEIgpCommon.convertAsnBoolean(isCircMt.getBfdBlockEn());
                    asnIsCircMt.bfdEnable = TEIgpCommon.convertAsnBoolean(isCircMt.getBfdEnable());
                    asnIsCircMt.bfdMinRx = BigInteger.valueOf(isCircMt.getBfdMinRx());
                    asnIsCircMt.bfdMinTx = BigInteger.valueOf(isCircMt.getBfdMinTx());
                    asnIsCircMt.bfdMultiplierNumber = BigInteger.valueOf(isCircMt.getBfdMultiplierNumber());
                }

                asnIsSiteMT.isCircMts.add(asnIsCircMt);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsCircMt mo for IsSiteMT, neid= "
                    + isSiteMT.getDevID() + ", processID=" + isSiteMT.getInstanceId() + ",mtid="
                    + isSiteMT.getMtId());
        }
    }

    /**
     * Copies each route priority's level, priority and use flag as they are, and converts the
     * prefix string to bytes with StringUtil.globalByte.
     */
    private void encodeIsRoutePriority(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsRoutePriority> isRoutePrioritys = isSiteMT.getIsRoutePrioritys();
        if (!CollectionUtils.isEmpty(isRoutePrioritys))
        {
            for (IsRoutePriority isRoutePriority : isRoutePrioritys)
            {
                AsnIsRoutePriority asnIsRoutePriority = new AsnIsRoutePriority();

                asnIsRoutePriority.isLevel = isRoutePriority.getIsLevel();
                asnIsRoutePriority.priority = isRoutePriority.getPriority();
                asnIsRoutePriority.useflag = isRoutePriority.getUseflag();
                asnIsRoutePriority.ipprefix =
                        StringUtil.globalByte(isRoutePriority.getIpprefix());

                asnIsSiteMT.isRoutePrioritys.add(asnIsRoutePriority);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsRoutePriority mo for IsSiteMT, neid= "
                    + isSiteMT.getDevID() + ", processID=" + isSiteMT.getInstanceId() + ",mtid="
                    + isSiteMT.getMtId());
        }
    }

    /**
     * One ASN entry per import route, carrying cost type, protocol and the route's instance ID as
     * processId.
     */
    private void encodeIsImportRoute(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsImportRoute> isImportRoutes = isSiteMT.getIsImportRoutes();
        if (!CollectionUtils.isEmpty(isImportRoutes))
        {
            for (IsImportRoute isImportRoute : isImportRoutes)
            {
                AsnIsImportRoute asnIsImportRoute = new AsnIsImportRoute();
                asnIsImportRoute.costType = isImportRoute.getCostType();
                // processId comes from the import route's own instance ID, widened to BigInteger.
                asnIsImportRoute.processId = BigInteger.valueOf(isImportRoute.getInstanceId());
                asnIsImportRoute.protocol = isImportRoute.getProtocol();

                asnIsSiteMT.isImportRoutes.add(asnIsImportRoute);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsImportRoute mo for IsSiteMT, neid= "
                    + isSiteMT.getDevID() + ", processID=" + isSiteMT.getInstanceId() + ",mtid="
                    + isSiteMT.getMtId());
        }
    }

    /**
     * Circuits whose interface name cannot be resolved are skipped whole, so they are left out of
     * the response and their hello authentication entries are never encoded.
     */
    private void encodeIscircuit(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsCircuit> isCircuits = isSite.getIsCircuits();
        if (!CollectionUtils.isEmpty(isCircuits))
        {
            for (IsCircuit isCircuit : isCircuits)
            {
                AsnIsCircuit asnIsCircuit = new AsnIsCircuit();

                String finalifName =
                        TEIgpCommon.refIfName(isCircuit.getDevID(), isCircuit.getIfName());
                if (null == finalifName)
                {
                    // 上报的逻辑口接口还不存在，继续处理后面的ISIS 接口
                    continue;
                }
                asnIsCircuit.ifName = StringUtil.globalByte(finalifName);
                // The name, IPv4 flag, level type, hello mode and both level costs are set for
                // every circuit, loopback0 included.
                asnIsCircuit.ipv4Enable = TEIgpCommon.convertAsnBoolean(isCircuit.getIpv4Enable());
                asnIsCircuit.circuitLevelType = isCircuit.getCircuitLevelType();
                asnIsCircuit.helloMode = isCircuit.getHelloMode();
                asnIsCircuit.level1Cost = BigInteger.valueOf(isCircuit.getLevel1Cost());
                asnIsCircuit.level2Cost = BigInteger.valueOf(isCircuit.getLevel2Cost());

                // 如果是loopback0端口则不需要查询
                if (!TEIgpCommon.isLoopBack0(finalifName))
                {
                    // Only circuits other than loopback0 take this branch and get the P2P flag,
                    // per-level hello timers and hold multipliers, and the LDP sync fields.
                    asnIsCircuit.typeP2pEnable =
                            TEIgpCommon.convertAsnBoolean(isCircuit.getTypeP2pEnable());
                    asnIsCircuit.level1HelloTimer =
                            BigInteger.valueOf(isCircuit.getLevel1HelloTimer());
                    asnIsCircuit.level2HelloTimer =
                            BigInteger.valueOf(isCircuit.getLevel2HelloTimer());
                    asnIsCircuit.level1HoldMultiplier =
                            BigInteger.valueOf(isCircuit.getLevel1HoldMultiplier());
                    asnIsCircuit.level2HoldMultiplier =
                            BigInteger.valueOf(isCircuit.getLevel2HoldMultiplier());
                    asnIsCircuit.ldpSyncState = isCircuit.getLdpSyncState();
                    // The timer flag may be null, so it is converted only when present; a null
                    // flag leaves ldpSyncTimerEnable unset in the response.
                    if (null != isCircuit.getLdpSyncTimerEnable())
                    {
                        asnIsCircuit.ldpSyncTimerEnable =
                                TEIgpCommon.convertAsnBoolean(isCircuit.getLdpSyncTimerEnable());
                    }
                    // The LDP sync timer is sent only when the timer is enabled, so a disabled or
                    // missing timer flag leaves ldpSyncTimer unset instead of sending a stale value.
                    if (Boolean.TRUE.equals(isCircuit.getLdpSyncTimerEnable()))
                    {
                        asnIsCircuit.ldpSyncTimer =
                                BigInteger.valueOf(isCircuit.getLdpSyncTimer());
                    }
                    // ldpSynInfinite is converted with no null check, unlike the timer flag above.
                    asnIsCircuit.ldpSynInfinite =
                            TEIgpCommon.convertAsnBoolean(isCircuit.getLdpSynInfinite());
                }
                else
                {
                    // Only loopback0 circuits take this branch; they carry the P2P hello timer and
                    // hold multiplier instead of the fields set above.
                    asnIsCircuit.p2pHelloTimer = BigInteger.valueOf(isCircuit.getP2pHelloTimer());
                    asnIsCircuit.p2pHoldMulti = BigInteger.valueOf(isCircuit.getP2pHoldMulti());
                }

                // Authentication entries are added after the circuit fields are set, and the
                // circuit is appended to isis.isCircuits only afterwards.
                enCodeIsHelloAuthtication(isCircuit, asnIsCircuit);

                isis.isCircuits.add(asnIsCircuit);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsCircuit mo for IsSite, neid= "
                    + isSite.getDevID() + ", processID=" + isSite.getInstanceId());
        }
    }

    /**
     * Each hello authentication entry sends its level and password type, and then either a key ID
     * or a service type, chosen by the service type.
     */
    private void enCodeIsHelloAuthtication(IsCircuit isCircuit, AsnIsCircuit asnIsCircuit)
    {
        Collection<IsHelloAuthtication> isHelloAuthtications = isCircuit.getIsHelloAuthtications();
        if (!CollectionUtils.isEmpty(isHelloAuthtications))
        {
            for (IsHelloAuthtication isHelloAuthtication : isHelloAuthtications)
            {
                AsnIsHelloAuthtication asnIsHelloAuthtication = new AsnIsHelloAuthtication();
                asnIsHelloAuthtication.levelType = isHelloAuthtication.getLevelType();
                asnIsHelloAuthtication.passwordType = isHelloAuthtication.getPasswordType();
                // When the service type equals HMAC_SHA256 the key ID is sent and serviceType is
                // left unset; for any other service type serviceType is sent and keyId is left
                // unset.
                if (isHelloAuthtication.getServiceType().equals(
                        IsHelloAuthtication.PASSWORD_TYPE_ENUM.HMAC_SHA256))
                {
                    asnIsHelloAuthtication.keyId =
                            BigInteger.valueOf(isHelloAuthtication.getKeyId());
                }
                else
                {
                    asnIsHelloAuthtication.serviceType = isHelloAuthtication.getServiceType();
                }

                asnIsCircuit.isHelloAuthtications.add(asnIsHelloAuthtication);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsHelloAuthtication mo for isCircuit, neid= "
                    + isCircuit.getDevID() + ", processID=" + isCircuit.getInstanceId()
                    + ", ifName=" + isCircuit.getIfName());
        }
    }

    /**
     * Each network entity string is converted to bytes with StringUtil.globalByte and appended in
     * order; an empty collection only logs.
     */
    private void encodeIsNetEntity(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsNetEntity> netEntitys = isSite.getIsNetEntitys();
        if (!CollectionUtils.isEmpty(netEntitys))
        {
            for (IsNetEntity isNetEntity : netEntitys)
            {
                AsnIsNetEntity netEntity = new AsnIsNetEntity();
                netEntity.netEntity = StringUtil.globalByte(isNetEntity.getNetEntity());
                isis.isNetEntitys.add(netEntity);
            }
        }
        else
        {
            getLogger().warn("[TEGetIsisDetailFTask]no IsNetEntity mo for IsSite, neid= "
                    + isSite.getDevID() + ", processID=" + isSite.getInstanceId());
        }
    }

    /**
     * Copies the site's scalar settings into the instance, widening each number to BigInteger and
     * converting each flag with TEIgpCommon.convertAsnBoolean.
     */
    private void encodeBasic(IsSite isSite, AsnIsisInstance isis)
    {
        isis.neid = isSite.getDevID();
        isis.vrID = isSite.getVrID();
        isis.instanceId = BigInteger.valueOf(isSite.getInstanceId());
        isis.isLevel = isSite.getIsLevel();
        isis.costStyle = isSite.getCostStyle();
        isis.spfMaxInterval = BigInteger.valueOf(isSite.getSpfMaxInterval());
        isis.spfInitInterval = BigInteger.valueOf(isSite.getSpfInitInterval());
        isis.spfIncrInterval = BigInteger.valueOf(isSite.getSpfIncrInterval());
        isis.level1lspLengthOrig = BigInteger.valueOf(isSite.getLevel1lspLengthOrig());
        isis.level2lspLengthOrig = BigInteger.valueOf(isSite.getLevel2lspLengthOrig());
        isis.lspReceiveLength = BigInteger.valueOf(isSite.getLspReceiveLength());
        // The symbolic name is sent as bytes from StringUtil.globalByte rather than as a string.
        isis.localSymbolicName = StringUtil.globalByte(isSite.getLocalSymbolicName());
        isis.stdAutoCostEnable = TEIgpCommon.convertAsnBoolean(isSite.getStdAutoCostEnable());
        isis.stdbandwidth = BigInteger.valueOf(isSite.getStdbandwidth());
        isis.level1FlashFloodEnable =
                TEIgpCommon.convertAsnBoolean(isSite.getLevel1FlashFloodEnable());
        isis.level2FlashFloodEnable =
                TEIgpCommon.convertAsnBoolean(isSite.getLevel2FlashFloodEnable());
        isis.level1FlashFloodLspNum =
                BigInteger.valueOf(isSite.getLevel1FlashFloodLspNum());
        isis.level2FlashFloodLspNum =
                BigInteger.valueOf(isSite.getLevel2FlashFloodLspNum());
        isis.level1FlashFloodMaxTime =
                BigInteger.valueOf(isSite.getLevel1FlashFloodMaxTime());
        isis.level2FlashFloodMaxTime =
                BigInteger.valueOf(isSite.getLevel2FlashFloodMaxTime());
        isis.level1LspGenIncrInterval =
                BigInteger.valueOf(isSite.getLevel1LspGenIncrInterval());
        isis.level2LspGenIncrInterval =
                BigInteger.valueOf(isSite.getLevel2LspGenIncrInterval());
        isis.level1LspGenInitInterval =
                BigInteger.valueOf(isSite.getLevel1LspGenInitInterval());
        isis.level2LspGenInitInterval =
                BigInteger.valueOf(isSite.getLevel2LspGenInitInterval());
        isis.level1LspGenMaxInterval =
                BigInteger.valueOf(isSite.getLevel1LspGenMaxInterval());
        isis.level2LspGenMaxInterval =
                BigInteger.valueOf(isSite.getLevel2LspGenMaxInterval());
        isis.ldpSyncEnable = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncEnable());
        // The enable flag is used directly as the condition, so ldpSyncBind is sent only when LDP
        // sync is enabled and left unset otherwise.
        if (isSite.getLdpSyncEnable())
        {
            isis.ldpSyncBind = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncBind());
        }
        isis.ldpSyncTimerEnable = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncTimerEnable());
        // Likewise ldpSyncTimer is sent only when the timer is enabled; the enable flag itself is
        // always sent.
        if (isSite.getLdpSyncTimerEnable())
        {
            isis.ldpSyncTimer = BigInteger.valueOf(isSite.getLdpSyncTimer());
        }
        isis.ldpSynInfinite = TEIgpCommon.convertAsnBoolean(isSite.getLdpSynInfinite());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeLog(AsnGetISISDetailReq req, AsnGetISISDetailRsp rsp, Task task,
            Context context)
    {
        // Passes the result that encode or processError left in rsp to the inherited writeLog
        // overload, then reports progress 90.
        writeLog(rsp.result, task);

        getProgressBar().sendProgress(null, 90, 0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void processError(Exception ex, AsnGetISISDetailRsp rsp)
    {
        // rsp.result must already exist; encode assigns it before it calls processError, and this
        // only flips the success flag and replaces the code.
        rsp.result.isSuccess = false;
        if (ex instanceof VMFException)
        {
            // A VMFException supplies its own error code, widened to BigInteger.
            rsp.result.retCode = BigInteger.valueOf(((VMFException) ex).getErrorCode());
        }
        else
        {
            // Any other exception gets this fixed fallback code.
            rsp.result.retCode = BigInteger.valueOf(1107498880L);
        }

        // The exception is logged with its stack trace after the response fields are set.
        getLogger().error("[TEGetIsisDetailFTask]get isis detail failed!", ex);
    }
}
