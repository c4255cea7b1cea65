/*
 * Starts LLDP link discovery for the network elements or slots in a request and builds the link
 * list returned for it. executeTask runs the checks, sends one detection action per search-area
 * entry, waits, and then runs the base query-by-FDN flow. That flow calls the overridden
 * getQueryConditionFromDev, encodeRspQueryDatas and procDevQueryResult hooks, which remove
 * duplicate conditions, sort links into full and discrete lists, and record device errors. For
 * extended requests, synchronizeLLDPData also polls each device's LLDP tables and turns every
 * neighbour entry into a link in the same rsp.linkList. The static FDN parser is shared by all
 * instances; its FDN type decides between whole-NE and per-slot handling.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnSimpLinkStru;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchRsp;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.lldp.Activator;
import com.huawei.trans.ptn.lldp.fdn.LinkdetectNeighborFdnParser;
import com.huawei.trans.ptn.lldp.translation.asn.QAsnDiscreteLinkStruTranslator;
import com.huawei.trans.ptn.lldp.translation.asn.QAsnSimpLinkStruTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighborAction_detectAll;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighborAction_detectBySlotId;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpNeighbor;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSys;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSysInformation;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSysParameter;
import com.huawei.vmf.adapter.fservice.lldp.model.ManagementAddress;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Runs one link-search request; the request and response travel as ASN structures and each
 * device-side record is a LinkdetectNeighbor.
 */
public class StartLinkSearchTask extends DefaultQueryByFDNTask<QAsnStartLinkSearchReq, QAsnStartLinkSearchRsp, LinkdetectNeighbor> {

    /**
     * Encodes neighbours whose two ends both resolve to a logical NE into rsp.linkList; it is
     * separate from the translator instance passed to super in the constructor.
     */
    private final QAsnSimpLinkStruTranslator simpLinkStruTranslator = new QAsnSimpLinkStruTranslator();

    /**
     * Encodes neighbours with at least one unresolved end, where the logical NE id is 0, into
     * rsp.discreteLinkList.
     */
    private final QAsnDiscreteLinkStruTranslator discreteLinkStruTranslator =
            new QAsnDiscreteLinkStruTranslator();

    /**
     * Static, so every task instance shares this one parser; the FDN type it reports is read in
     * the constructor and in sendSearchLinkCommand to choose NE or slot behaviour.
     */
    private static LinkdetectNeighborFdnParser linkdetectNeighborFdnParser =
            new LinkdetectNeighborFdnParser();

    public StartLinkSearchTask(QAsnStartLinkSearchReq req, QAsnStartLinkSearchRsp rsp, boolean isFromDB) {
        // Hands the search area, the shared parser and the response's linkList and result to the
        // base query task, so base-class results are written straight into rsp.
        super(req.searchArea, linkdetectNeighborFdnParser, null,
                new QAsnSimpLinkStruTranslator(), rsp.linkList, rsp.result, isFromDB, true);
        // Logs the request truncated to the configured request print size.
        getLogger().info(AsnUtil.toString(req,AsnUtil.getRequestAsnPrintTruncateSize()));
        // These names are the LinkdetectNeighbor attributes the base task reads from each device.
        Collection<String> queryAttributes = new ArrayList<String>();
        // [IFName] IF名称
        queryAttributes.add("ifName");

        // slotId is requested only when the parser reports type "NE"; for any other type the
        // column is left out of the device query.
        if("NE".equals(linkdetectNeighborFdnParser.getFdnType())){
            // [SlotId] 板卡槽位
            queryAttributes.add("slotId");
        }

        // [TxNEID]Tx NE ID
        queryAttributes.add("txNeId");

        // [TxVC4ID]Tx Vc4ID
        queryAttributes.add("txVc4Id");

        // [TxVlanOrVc12ID]Tx TxVlanOrVc12ID
        queryAttributes.add("txVlanOrVc12Id");

        // [RxNEID]Rx NE ID
        queryAttributes.add("rxNeId");

        // [RxVC4ID]Rx Vc4ID
        queryAttributes.add("rxVc4Id");

        // [RxVlanOrVc12ID]Rx RxVlanOrVc12ID
        queryAttributes.add("rxVlanOrVc12Id");

        // [RxSlotID]
        queryAttributes.add("rxSlotId");

        // [RxCardID]
        queryAttributes.add("rxCardId");

        // [RxPortID]
        queryAttributes.add("rxPortId");

        // [RxPortType]
        queryAttributes.add("rxPortType");

        // Must run before the base query executes, because the base task reads these names when it
        // builds device queries.
        setQueryAttributeNamesFromDev(queryAttributes);
    }

    /**
     * Three steps in a fixed order: verify, send the detection command and wait, then query. The
     * query must follow the wait so that neighbours found by the new detection can show up in the
     * results.
     */
    @Override
    protected void executeTask(QAsnStartLinkSearchReq req, QAsnStartLinkSearchRsp rsp, Task task) {
        try {
            // 1. 失败返回
            if (!doVerifyBeforeExecute(req, rsp, task)) {
                // doVerifyBeforeExecute below returns true on every path, so in practice execution
                // continues past this check.
                return;
            }
            // 2. 发送链路探测命令
            sendSearchLinkCommand(req);
            // 3. 查询链路数据，扩展请求时同步LLDP数据
            super.executeTask(req, rsp, task);
            // Only extended requests get the extra LLDP poll; its links are appended after those
            // already added by the base flow.
            if (req.isExtended) {
                synchronizeLLDPData(req, rsp);
            }
        } catch (InterruptedException e) {
            getLogger().error("StartLinkSearchTask error!", e);
        } catch (VMFException e) {
            // A VMFException from sending actions or from the LLDP sync is logged here; any links
            // already added to rsp stay in place.
            getLogger().error("StartLinkSearchTask error!Send search command error!", e);
        }
    }
    
    /**
     * 
     * 查询设备LLDP数据，并根据邻居信息生成链路
     *@param req
     *@param rsp
     * @throws VMFException 
     */
    private void synchronizeLLDPData(QAsnStartLinkSearchReq req, QAsnStartLinkSearchRsp rsp) throws VMFException {
        // One poll service collects a query job for every search-area entry, so all devices are
        // polled by the single poll() call below.
        IMOService pollService = new DefaultMOService();
        // Every entry, NE or slot, adds a job keyed by its neID that asks for the full set of LLDP
        // system and interface attributes; slot filtering happens only after polling.
        for (Object obj: req.searchArea) {
            QAsnUniResID resID = (QAsnUniResID) obj;
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(resID.neID);
            constructQuerySysContext(queryContext);
            constructQueryInterfaceContext(queryContext);
            pollService.addQueryJob(queryContext);
        }
        // Runs every queued query; results are read back per neID through getQueryContext in the
        // next loop.
        pollService.poll();
        
        // Only allLldpInterfaces is read after this loop; it is the source of every link built
        // below.
        List<LldpInterface> allLldpInterfaces = new ArrayList<LldpInterface>();
        List<LldpSys> allLldpSyss = new ArrayList<LldpSys>();
        List<LldpSysInformation> allLldpSysInfos = new ArrayList<LldpSysInformation>();
        List<LldpSysParameter> allLldpSysParas = new ArrayList<LldpSysParameter>();
        List<LldpNeighbor> allLldpNeighbors = new ArrayList<LldpNeighbor>();
        for (Object obj: req.searchArea) {
            QAsnUniResID resID = (QAsnUniResID) obj;
            // The FDN type decides how much of the device's result is taken: "NE" takes everything
            // and "S" takes only the interfaces on one slot. Any other type adds nothing.
            String moType = FDNUtil.getFdnType(StringUtil.globalString(resID.strFDN));
            if ("NE".equals(moType)) {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(resID.neID);
                allLldpInterfaces.addAll(queryContext.getQueryResult(LldpInterface.class));
                allLldpSyss.addAll(queryContext.getQueryResult(LldpSys.class));
                allLldpSysInfos.addAll(queryContext.getQueryResult(LldpSysInformation.class));
                allLldpSysParas.addAll(queryContext.getQueryResult(LldpSysParameter.class));
                allLldpNeighbors.addAll(queryContext.getQueryResult(LldpNeighbor.class));
            } else if ("S".equals(moType)) {
                // Slot entries carry the slot number in the "S" field of the FDN.
                StrUIDParser parser = new StrUIDParser();
                // If the FDN cannot be parsed, slotId stays 0 and only interfaces whose second
                // name segment is 0 are kept.
                int slotId = 0;
                if (parser.parse(StringUtil.globalString(resID.strFDN))) {
                    // A non-numeric "S" value throws NumberFormatException out of this method.
                    slotId = Integer.parseInt(parser.strValue("S"));
                }
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(resID.neID);
                Collection<LldpInterface> lldpInterfaces = queryContext.getQueryResult(LldpInterface.class);
                // Matching example for slotId 3: "GE0/3/0/1" splits into ["GE0","3","0","1"] and
                // segment "3" matches; "GE0" alone has one segment and is skipped by the length
                // check. A non-numeric second segment throws NumberFormatException.
                for (LldpInterface mo : lldpInterfaces) {
                    if (mo.getIfName() != null && mo.getIfName().split("/").length > 1) {
                        // 接口名第二段为槽位号
                        if (Integer.parseInt(mo.getIfName().split("/")[1]) == slotId) {
                            allLldpInterfaces.add(mo);
                        }
                    }
                }
            }
        }
        
        // Builds one QAsnSimpLinkStru for each LLDP neighbour of each collected interface;
        // interfaces with a null or empty neighbour list produce nothing.
        for (LldpInterface lldpInterface : allLldpInterfaces) {
            Collection<LldpNeighbor> lldpNeighbors = lldpInterface.getLldpNeighbors();
            if (null != lldpNeighbors && !lldpNeighbors.isEmpty()) {
                for (LldpNeighbor mo : lldpNeighbors) {
                    // A fresh transaction context is created per neighbour, and the DAO lookup
                    // below runs in it.
                    AsnTranslationContext context = new AsnTranslationContext();
                    Context ctx = new Context();
                    context.setTransactionContext(ctx);
                    QAsnSimpLinkStru asn = new QAsnSimpLinkStru();
                    // The source end is always the local interface, identified by its device id,
                    // vrID and ifName.
                    asn.srcPort = TECommonUtils.getUniResID(lldpInterface.getDevID(),
                            lldpInterface.getVrID(), lldpInterface.getIfName());
                    // These fixed codes are written into every LLDP-derived link the same way,
                    // whether or not the sink device is found.
                    asn.operaType = 1;
                    asn.linkType = 105;
                    asn.linkSubType = -1;
                    // Normalises the neighbour chassis id to the stored MAC form:
                    // "aa:bb:cc:dd:ee:ff" becomes "AA-BB-CC-DD-EE-FF". Locale.ENGLISH keeps the
                    // upper-casing independent of the JVM default locale.
                    String devMac = mo.getChassisId().replaceAll(":", "-").toUpperCase(Locale.ENGLISH);
                    DevSysInfo devSysInfo = new DevSysInfo();
                    devSysInfo.setDevMac(devMac);
                    Collection<DevSysInfo> devs = new ArrayList<DevSysInfo>();
                    devs.add(devSysInfo);
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                    // Looks up stored devices whose devMac equals the normalised chassis id; the
                    // single DevSysInfo in devs serves only as the value holder for that field.
                    Collection<DevSysInfo> devSysInfos = dao.queryByFields(DevSysInfo.class, new String[] {"devMac"}, devs, false);
                    if (!devSysInfos.isEmpty()) {
                        // If several devices share the MAC, only the first one returned is used.
                        DevSysInfo dev = (DevSysInfo) devSysInfos.iterator().next();
                        // The sink end uses the found device's id and vrID together with the
                        // neighbour's own portId string.
                        asn.snkPort = TECommonUtils.getUniResID(dev.getDevID(), dev.getVrID(), mo.getPortId());
                        rsp.linkList.add(asn);
                    } else {
                        //查询不到宿端设备，则登记宿端MAC地址和端口索引。
                        asn.snkPort = new QAsnUniResID();
                        // neID -1 and empty MOC, FDN and serial fields mark a sink that no known
                        // device matches.
                        asn.snkPort.neID = -1;
                        asn.snkPort.strMOC = "".getBytes();
                        asn.snkPort.strFDN = "".getBytes();
                        asn.snkPort.poSerialNum = "".getBytes();
                        // snkMac keeps the chassis id as reported, colon form and original case,
                        // not the normalised value used for the lookup.
                        asn.snkMac = mo.getChassisId().getBytes();
                        // The port ID is read as name/slot/subSlot/port. "GE0/2/0/1" gives slot 2,
                        // subSlot 0, port 1. Port IDs with fewer than four segments, or non-numeric
                        // ones, are logged and skipped.
                        String[] str = mo.getPortId().split("/");
                        // A skipped neighbour adds no link at all, so that neighbour is missing
                        // from the response.
                        if (str.length < 4) {
                            getLogger().error("unexpected lldp neighbor port id: " + mo.getPortId());
                            continue;
                        }
                        // The port index is filled only after the length check, so skipped
                        // neighbours never get one.
                        asn.snkPortIndex = new QAsnPortIndex();
                        try {
                            asn.snkPortIndex.slotID = Integer.parseInt(str[1]);
                            asn.snkPortIndex.subSlotID = Integer.parseInt(str[2]);
                            asn.snkPortIndex.portID = Integer.parseInt(str[3]);
                        } catch (NumberFormatException e) {
                            getLogger().error("unexpected lldp neighbor port id: " + mo.getPortId(), e);
                            continue;
                        }
                        // Only reached once all three index fields have parsed.
                        rsp.linkList.add(asn);
                    }
                }
            }
        }
    }

    /**
     * 
     * 发送链路探测命令.
     * @throws InterruptedException
     * 
     */
    private void sendSearchLinkCommand(QAsnStartLinkSearchReq req) throws VMFException,
            InterruptedException {
        // Builds one action per search-area entry; nothing is sent until all of them are
        // collected.
        QAsnUniResIDList asnUniResIDList = req.searchArea;
        QAsnUniResID asnUniResID = null;
        LinkdetectNeighbor linkdetectNeighbor = null;
        List<VmfMO> linkdetectNeighborActions = new ArrayList<VmfMO>();
        Iterator<QAsnUniResID> iter = asnUniResIDList.iterator();
        while (iter.hasNext()) {
            asnUniResID = iter.next();
            // [searchInfo] 链路探测的范围
            linkdetectNeighbor = (LinkdetectNeighbor) linkdetectNeighborFdnParser
                    .getIndexMo(asnUniResID);
            if ("NE".equals(linkdetectNeighborFdnParser.getFdnType())) {
                // An NE entry sends a detect-all action for the whole device.
                LinkdetectNeighborAction_detectAll linkdetectAll = new LinkdetectNeighborAction_detectAll();
                linkdetectAll.setDevID(linkdetectNeighbor.getDevID());
                // The empty string is the value the action is sent with; only its presence is used
                // here.
                linkdetectAll.setDetectNeighborAll("");// [DetectNeighborAll]探测所有邻居
                linkdetectNeighborActions.add(linkdetectAll);
                getLogger().info(
                        "sendSearchLinkCommand----ne--linkdetectNeighborActions size"
                                + linkdetectNeighborActions.size());
            } else {
                // 槽位探测
                LinkdetectNeighborAction_detectBySlotId linkdetectNeighborAction = new LinkdetectNeighborAction_detectBySlotId();
                // A slot entry sends a detection limited to the slot id taken from the parsed
                // neighbour.
                linkdetectNeighborAction.setDevID(linkdetectNeighbor.getDevID());
                // [SearchBySlotId]根据SlotId进行链路探测
                linkdetectNeighborAction.setSearchBySlotId(linkdetectNeighbor.getSlotId());
                linkdetectNeighborActions.add(linkdetectNeighborAction);
                getLogger().info(
                        "sendSearchLinkCommand----slot--linkdetectNeighborActions size"
                                + linkdetectNeighborActions.size());
            }

        }
        // 下发链路探测动作
        IMOService moService = new DefaultMOService();
        // Each action gets its own context keyed by that action's device id, so two entries on the
        // same device give two separate action jobs.
        ActionSchemaTranslatorContext actionContext = null;
        for (VmfMO var : linkdetectNeighborActions) {
            actionContext = new ActionSchemaTranslatorContext(var.getDevID());
            actionContext.addAction(FeatureName.LLDP, var);
            moService.addActionJob(actionContext);
            getLogger().info("sendSearchLinkCommand-------add action job");
        }
        // Sends all queued action jobs in one call; a failure arrives as VMFException and is
        // handled by executeTask.
        moService.execute();
        // 此处等待数据上报完成
        Thread.sleep(3000);
    }

    /**
     * Removes conditions whose device id no longer has a DevSysInfo, logging each removed id. The
     * result does not depend on the outcome: every path returns true.
     */
    protected boolean doVerifyBeforeExecute(QAsnStartLinkSearchReq req, QAsnStartLinkSearchRsp rsp,
            Task task) {
        // Goes through the overridden getQueryConditionFromDev, which builds a new map on every
        // call.
        Map<Integer, Collection<LinkdetectNeighbor>> devMos = getQueryConditionFromDev();
        try {
            Iterator<Integer> iter = devMos.keySet().iterator();
            while (iter.hasNext()) {
                Integer devId = iter.next();
                DevSysInfo devSysInfo = Activator.getDeviceService().getDevSysInfo(devId);
                if (null == devSysInfo) {
                    // Removes the entry through the iterator, so the map can change while it is
                    // being walked.
                    iter.remove();
                    getLogger().info("DevId not exist:" + devId);
                }
            }
        } catch (VMFException e) {
            // A lookup failure stops the scan at that device; any devices not yet checked are
            // kept.
            getLogger().error("do linksearch failed!", e);
        }

        return true;// true执行此命令
    }

    /**
     * Splits device results into discrete links and full links. Physical NE ids are resolved to
     * logical ones first, in a single batch lookup.
     */
    @Override
    protected void encodeRspQueryDatas(QAsnStartLinkSearchReq req, QAsnStartLinkSearchRsp rsp,
            Collection<LinkdetectNeighbor> mos) {
        FStruct asn = null;
        AsnTranslationContext context = new AsnTranslationContext();
        Context cxt = new Context();
        // A set, so each physical id is resolved once even when it appears on many links.
        Set<Long> phyIdList = new HashSet<Long>();
        try {
            // 转换NeId
            List<LinkdetectNeighbor> tempList = new ArrayList<LinkdetectNeighbor>();
            for (LinkdetectNeighbor mo : mos) {
                // Both ends are converted from the string NE ids reported by the device and stored
                // on the neighbour for the second pass.
                Long txPhyId = TECommonUtils.convertHexStringToTen(mo.getTxNeId());
                Long rxPhyId = TECommonUtils.convertHexStringToTen(mo.getRxNeId());
                mo.setTxPhyNeId(txPhyId);
                mo.setRxPhyNeId(rxPhyId);
                phyIdList.add(TECommonUtils.convertHexStringToTen(mo.getTxNeId()));
                phyIdList.add(TECommonUtils.convertHexStringToTen(mo.getRxNeId()));
            }
            // One batch lookup maps every collected physical id to a logical NE id.
            Map<Long, Long> queryResult = TECommonUtils.getNeIdByPhyId(phyIdList
                    .toArray(new Long[0]));
            for (LinkdetectNeighbor mo : mos) {
                // Each neighbour gets a fresh transaction context, but the same
                // AsnTranslationContext is reused across this loop.
                cxt = new Context();
                // The logical ids read from the map are stored on the neighbour; the next check
                // and the translators use them.
                mo.setTxLogicNeId(queryResult.get(mo.getTxPhyNeId()));
                mo.setRxLogicNeId(queryResult.get(mo.getRxPhyNeId()));
                context.setTransactionContext(cxt);
                // 收集离散链路
                if (0 == mo.getTxLogicNeId() || 0 == mo.getRxLogicNeId()) {
                    // Discrete links are encoded at once and never reach the full-link loop or the
                    // FdnIsEqual filter.
                    asn = discreteLinkStruTranslator.encode(mo, context);
                    rsp.discreteLinkList.add(asn);
                } else {
                    // Only links with both ends resolved reach the full-link encoding below.
                    tempList.add(mo);
                }
            }
            // 合并链路
            mergeLink(tempList);
            // 收集两端网元都存在的链路
            for (LinkdetectNeighbor mo : tempList) {
                // Full links get fresh translation and transaction contexts for each link.
                context = new AsnTranslationContext();
                cxt = new Context();
                context.setTransactionContext(cxt);
                asn = simpLinkStruTranslator.encode(mo, context);
                // Links whose two ends FdnIsEqual reports as equal, which means the same neID, are
                // left out of the response.
                if (!FdnIsEqual(((QAsnSimpLinkStru)asn).srcPort,((QAsnSimpLinkStru)asn).snkPort)) {
                    rsp.linkList.add(asn);
                }
            }
            // Logs the response, including the links added so far, truncated to the request print
            // size.
            getLogger().info(AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        } catch (VMFException e) {
            // An encoding failure stops the remaining encoding; links already added stay in the
            // response.
            getLogger().error("encode lldp failed!", e);
        }
    }

    /**
     * 
     * 合并链路，当前不做处理
     * 
     *@param tempList
     */
    private void mergeLink(List<LinkdetectNeighbor> tempList) {
    }

    /**
     * @param srcPort
     * @param snkPort
     * @return isEqual
     */
    private boolean FdnIsEqual(QAsnUniResID srcPort, QAsnUniResID snkPort) {
        // The result depends only on neID: the first check already returns true for any two ports
        // on the same NE, and the full field comparison can only match when neID does too.
        boolean isEqual = false;
        if(srcPort.neID == snkPort.neID){
            isEqual = true;
        }
        // The byte arrays are turned into strings with the platform default charset before
        // comparison.
        if ((srcPort.neID == snkPort.neID) && 
            (new String(srcPort.strFDN).equals(new String(snkPort.strFDN))) && 
            (new String(srcPort.strMOC).equals(new String(snkPort.strMOC))) && 
            (new String(srcPort.poSerialNum).equals(new String(snkPort.poSerialNum)))) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * Reports a failed device query by checking only the error info of the first condition for
     * that device; a null error info or an empty collection would fail here.
     */
    protected void procDevQueryResult(Integer devId, IMOService pollService,
            Collection<LinkdetectNeighbor> mos) {
        ErrorInfo error = pollService.getErrorInfo(mos.iterator().next());
        // Error code 0 means success, and then nothing is recorded.
        if (0 != error.getErrorCode()) {
            getLogger().error("query data failed from dev, devid = " + devId);
            // An error entry is added only when the response result is a QAsnErrInfoReturn;
            // otherwise the failure is only logged.
            if(null != getRspOperResult() && getRspOperResult() instanceof QAsnErrInfoReturn) {
                DevSysInfo devSysInfo = doQueryNeInfo(devId);
                // The device name is looked up for the error entry; an empty name is used when the
                // device is not found or has no name.
                if (null != devSysInfo && null != devSysInfo.getDevName()) {
                	addErrInfo((QAsnErrInfoReturn) getRspOperResult(), 1107499878,
                    		devId, devSysInfo.getDevName(), error.getErrorCode(), error.getErrorMessage());
    			} else {
                	addErrInfo((QAsnErrInfoReturn) getRspOperResult(), 1107499878,
                    		devId, "", error.getErrorCode(), error.getErrorMessage());
    			}
            }
        }
    }

    /**
     * 根据neId 查询设备信息，如果未找到返回null
     * 
     * @param neID
     * @return 设备信息
     */
    private DevSysInfo doQueryNeInfo(Integer neID) {
        // Returns the first DevSysInfo stored for the given NE id, or null if there is none or the
        // query fails.
        DevSysInfo result = null;
        // The DAO is obtained with a null transaction context.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<DevSysInfo> mos = null;
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neID);
        try {
            // A VMFException is logged and mos stays null, so the method returns null.
            mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
        } catch (VMFException e) {
            String errInfo = "query DevsysInfo mo info error.";
            getLogger().error(errInfo, e);
        }

        if (null != mos && !CollectionUtils.isEmpty(mos)) {
            result = mos.iterator().next();
        }
        return result;
    }
    
    /**
     * Removes duplicate conditions per device with a HashSet, which relies on LinkdetectNeighbor's
     * equals and hashCode and does not keep the original order.
     */
    @Override
    protected Map<Integer /* devId */, Collection<LinkdetectNeighbor>> getQueryConditionFromDev() {
        
        // The base map is left untouched; a new map with the same device keys is returned.
        Map<Integer /* devId */, Collection<LinkdetectNeighbor>> mos = super.getQueryConditionFromDev();
        getLogger().info("getQueryConditionFromDev---- size = " + mos.size());
        // 过滤掉重复数据
        Map<Integer /* devId */, Collection<LinkdetectNeighbor>> filtermos = new HashMap<Integer /* devId */, Collection<LinkdetectNeighbor>>();
        
        // Every device key from the base map is kept, even one that has no conditions.
        for (Iterator<?> iterator = mos.keySet().iterator(); iterator.hasNext();) {
            Set<LinkdetectNeighbor> set = new HashSet<LinkdetectNeighbor>();
            Integer devid = (Integer) iterator.next();
            // These trace lines are written at error level on every call.
            getLogger().error("getQueryConditionFromDev---- devid =  " + devid);
            getLogger().error("getQueryConditionFromDev---- mo size  =  " + mos.get(devid).size());
            for (Iterator<?> iterator2 = mos.get(devid).iterator(); iterator2.hasNext();) {
                LinkdetectNeighbor linkdetectNeighbor = (LinkdetectNeighbor) iterator2.next();
                set.add(linkdetectNeighbor);
            }
            // Each device's collection is replaced by its de-duplicated set.
            filtermos.put(devid, set);
        }
        return filtermos;
    }
    
    /**
     * 构造LLDP系统信息查询请求
     */
    private void constructQuerySysContext(QuerySchemaTranslatorContext queryContext) {
        // LldpSys is queried only for its enable flag.
        Collection<String> sysQueryAttrNames = new ArrayList<String>();
        sysQueryAttrNames.add("lldpEnable");
        queryContext.addQueryAttributes(FeatureName.LLDP, new LldpSys(), sysQueryAttrNames);
        
        // System information attributes cover the local chassis, management address, capabilities,
        // description and name.
        Collection<String> sysInfoQueryAttrNames = new ArrayList<String>();
        sysInfoQueryAttrNames.add("chassisId");
        sysInfoQueryAttrNames.add("chassisIdSubtype");
        sysInfoQueryAttrNames.add("lldpUpTime");
        sysInfoQueryAttrNames.add("manAddr");
        sysInfoQueryAttrNames.add("manAddrIfId");
        sysInfoQueryAttrNames.add("manAddrIfSubtype");
        sysInfoQueryAttrNames.add("manAddrLen");
        sysInfoQueryAttrNames.add("manAddrOid");
        sysInfoQueryAttrNames.add("manAddrSubtype");
        sysInfoQueryAttrNames.add("sysCapEnabled");
        sysInfoQueryAttrNames.add("sysCapSupported");
        sysInfoQueryAttrNames.add("sysDesc");
        sysInfoQueryAttrNames.add("sysName");
        queryContext.addQueryAttributes(FeatureName.LLDP, new LldpSysInformation(), sysInfoQueryAttrNames);
        
        // System parameter attributes cover the timers, counters and notification settings.
        Collection<String> sysParamQueryAttrNames = new ArrayList<String>();
        sysParamQueryAttrNames.add("configManAddr");
        sysParamQueryAttrNames.add("fastMessageCount");
        sysParamQueryAttrNames.add("messageTxHoldMultiplier");
        sysParamQueryAttrNames.add("messageTxInterval");
        sysParamQueryAttrNames.add("notificationEnable");
        sysParamQueryAttrNames.add("notificationInterval");
        sysParamQueryAttrNames.add("reinitDelay");
        sysParamQueryAttrNames.add("txDelay");
        queryContext.addQueryAttributes(FeatureName.LLDP, new LldpSysParameter(), sysParamQueryAttrNames);
    }

    /**
     * Builds a template tree (interface, then neighbour, then management address) so that one
     * query returns interfaces with their neighbours nested inside. synchronizeLLDPData reads
     * those nested neighbours through getLldpNeighbors.
     */
    private void constructQueryInterfaceContext(QuerySchemaTranslatorContext queryContext) {
        LldpInterface lldpInterface = new LldpInterface();
        LldpNeighbor lldpNeighbor = new LldpNeighbor();
        // Attaching the neighbour template to the interface makes neighbours part of the interface
        // query.
        lldpInterface.addLldpNeighbors(CommonUtil.genList(lldpNeighbor));

        ManagementAddress managementAddress = new ManagementAddress();
        // Attaching the address template nests management addresses under each neighbour.
        lldpNeighbor.addManagementAddresss(CommonUtil.genList(managementAddress));

        // ifName here feeds both the slot filter and the link source port in synchronizeLLDPData.
        Collection<String> queryInterfaceAttrNames = new ArrayList<String>();
        queryInterfaceAttrNames.add("aggregationPortId");
        queryInterfaceAttrNames.add("ifName");
        queryInterfaceAttrNames.add("linkAggregationEnabled");
        queryInterfaceAttrNames.add("linkAggregationSupported");
        queryInterfaceAttrNames.add("lldpAdminStatus");
        queryInterfaceAttrNames.add("maximumFrameSize");
        queryInterfaceAttrNames.add("portDescription");
        queryInterfaceAttrNames.add("portId");
        queryInterfaceAttrNames.add("portIdSubtype");
        queryContext.addQueryAttributes(FeatureName.LLDP, lldpInterface, queryInterfaceAttrNames);

        // chassisId and portId on neighbours are what synchronizeLLDPData uses for the sink device
        // lookup and the sink port.
        Collection<String> queryNeighborAttrNames = new ArrayList<String>();
        queryNeighborAttrNames.add("aggregationPortId");
        queryNeighborAttrNames.add("chassisId");
        queryNeighborAttrNames.add("chassisIdSubtype");
        queryNeighborAttrNames.add("discoveredTime");
        queryNeighborAttrNames.add("expiredTime");
        queryNeighborAttrNames.add("ifName");
        queryNeighborAttrNames.add("linkAggregationEnabled");
        queryNeighborAttrNames.add("linkAggregationSupported");
        queryNeighborAttrNames.add("maximumFrameSize");
        queryNeighborAttrNames.add("nbIndex");
        queryNeighborAttrNames.add("portDescription");
        queryNeighborAttrNames.add("portId");
        queryNeighborAttrNames.add("portIdSubtype");
        queryNeighborAttrNames.add("systemCapabilitiesEnabled");
        queryNeighborAttrNames.add("systemCapabilitiesSupported");
        queryNeighborAttrNames.add("systemDescription");
        queryNeighborAttrNames.add("systemName");
        queryContext.addQueryAttributes(FeatureName.LLDP, lldpNeighbor, queryNeighborAttrNames);

        // Management addresses also carry ifName and nbIndex in addition to their address fields.
        Collection<String> queryManAddrAttributeNames = new ArrayList<String>();
        queryManAddrAttributeNames.add("ifName");
        queryManAddrAttributeNames.add("manAddr");
        queryManAddrAttributeNames.add("manAddrIfId");
        queryManAddrAttributeNames.add("manAddrIfSubtype");
        queryManAddrAttributeNames.add("manAddrLen");
        queryManAddrAttributeNames.add("manAddrOid");
        queryManAddrAttributeNames.add("manAddrSubtype");
        queryManAddrAttributeNames.add("nbIndex");
        // Registered last, after the interface and neighbour templates it is nested under.
        queryContext.addQueryAttributes(FeatureName.LLDP, managementAddress,
                queryManAddrAttributeNames);
    }
}
