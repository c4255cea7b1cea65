package com.huawei.vmf.adapter.ifm.business.task.flexe;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.ConfigPhyFlexE;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnConfigPhyFlexEReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.flexe.model.LogicInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description: Handle the request for deploying the flex logical port configuration.
 **/
public class QAsnConfigFlexELogicPortTask
        extends AbstractQTask<QAsnConfigPhyFlexEReq, QAsnErrInfoReturn> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnConfigFlexELogicPortTask.class);

    private static final int OPERMARK_DELETE = 2;

    private static final String UNKNOWN = "unknown";

    private static final String UNKNOWN_ERROR = "Unknown error";

    private static final String SUCCESS = "success.";

    /**
     * One deploy context per device ID, filled by decode and drained by sendConfig, so an instance
     * is meant for one request.
     */
    private final Map<Integer, NestingContext> contextMap = new HashMap<>();

    /**
     * task deploy Flex Logical Port Entry.
     * @param request the flexe logical port request.
     * @param response the flexe logical port response.
     * @param task the task need executed.
     */
    @Override
    protected void executeTask(QAsnConfigPhyFlexEReq request, QAsnErrInfoReturn response, Task task) {
        // get the decode objects for flexe logical port and ip
        decode(request);

        // send the deploy request and get the deploy result
        QAsnErrInfoList errInfoList = sendConfig();

        // assembly response message
        encode(response, errInfoList);
    }

    /**
     * get the decode objects for flexe logical port and ip.
     * delete request's order is delete ip first, then delete logical port.
     * add request's order is add logical port first, then add ip.
     * update request's order is update logical port first, then update ip.
     * @param request the flexe logical port request.
     */
    protected void decode(QAsnConfigPhyFlexEReq request) {
        List<LogicInterface> flexeLogicPortLst = getLogicInterfaceList(request);
        // An empty request adds no contexts, so sendConfig returns an empty error list and encode
        // reports result 0.
        if (CollectionUtils.isEmpty(flexeLogicPortLst)) {
            LOGGER.error("QAsnConfigFlexELogicPortTask flexeLogicPortLst is empty.");
            return;
        }

        // get the decode objects for flexe logical port , construct the logic interface change record list.
        // get the decode objects for ip and construct the ip change record list.
        if (isDelete(request)) {
            // On delete the IP change records are queued before the logical port records, so the
            // address is removed before the port it sits on.
            constructIPV4ModList(request);
            constructLogicInterfaceList(flexeLogicPortLst);
        } else {
            // On add or update the logical port records are queued first, so the port exists
            // before an address is placed on it.
            constructLogicInterfaceList(flexeLogicPortLst);
            constructIPV4ModList(request);
        }
    }

    /**
     * assembly response message.
     * @param response the flexe logical port response.
     * @param errInfoList the flexe logical port error list.
     */
    private void encode(QAsnErrInfoReturn response,QAsnErrInfoList errInfoList) {
        response.errList = errInfoList;

        response.result = 0;
        // Any entry with a non-zero error code turns the overall result into the fixed failure
        // code; success entries with code 0 leave it at 0.
        for (Object errInfoObj : errInfoList) {
            QAsnErrInfo errInfo = (QAsnErrInfo)errInfoObj;
            if (0 != errInfo.errCode) {
                response.result = 0x42031B66;
            }
        }
    }

    /**
     * get the decode objects for flexe logical port.
     * @param request the flexe logical port request.
     * @return the flexe logical port list.
     */
    private List<LogicInterface> getLogicInterfaceList(QAsnConfigPhyFlexEReq request) {
        // Every request entry becomes one LogicInterface in request order, including delete
        // entries that carry only key fields.
        List<LogicInterface> flexeLogicPortLst = new ArrayList<LogicInterface>(request.capacity());
        for (Object object : request) {
            ConfigPhyFlexE portInfo = (ConfigPhyFlexE)object;
            LogicInterface ifn = qasn2Mo(portInfo);
            flexeLogicPortLst.add(ifn);
        }
        return flexeLogicPortLst;
    }

    /**
     * whether is a delete operation.
     * @return whether is delete.
     */
    private boolean isDelete(QAsnConfigPhyFlexEReq request) {
        // Only the first entry's operation mask decides the ordering for the whole request; a
        // request mixing delete with add or modify is ordered as the first entry says. The first
        // entry must exist; a missing mask counts as add, as in qasn2Mo.
        BigInteger operMask = ((ConfigPhyFlexE)request.iterator().next()).poOperMask;
        return (null != operMask) && (OPERMARK_DELETE == operMask.intValue());
    }

    /**
     * construct the logic interface change record list.
     * @param flexeLogicPortLst the flexe logical port list.
     */
    private void constructLogicInterfaceList(List<LogicInterface> flexeLogicPortLst) {
        // All three fields are listed as modified for every port, even on delete, where qasn2Mo
        // leaves them unset.
        Collection<String> modParaNames = new ArrayList<String>(3);
        modParaNames.add("clientID");
        modParaNames.add("bandwidth");
        modParaNames.add("groupID");

        for (LogicInterface portInfo : flexeLogicPortLst) {
            // construct the context of flexe logical port.
            NestingContext context = obtainContext(portInfo.getDevID());
            // Registering the feature MO type on the shared per-device context lets port and IP
            // records for one device deploy as one job.
            context.addFeatureMoType(FeatureName.FLEXE, LogicInterface.class);

            // construct the context of flexe logical port modify or delete change record list.
            context.addChangeRecord(LogicInterface.class).addModify(portInfo,modParaNames);
        }
    }

    /**
     * get the decode objects for ip and construct the ip change record list.
     * @param request the flexe logical port request.
     */
    private void constructIPV4ModList(QAsnConfigPhyFlexEReq request) {
        Collection<Ipv4Address> lstIpv4AddressesFilter = new ArrayList<Ipv4Address>(request.capacity());
        Map<String, ConfigPhyFlexE> asnMap = new HashMap<>(request.capacity());

        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        for (Object object : request) {
            ConfigPhyFlexE portInfo = (ConfigPhyFlexE)object;

            // The interface parsed from ctpKey supplies the device, VR and name used for both the
            // address key and the lookup below.
            Interface ifn = fdnParser.getIndexMo(StringUtil.globalString(portInfo.ctpKey));

            Ipv4Address address = new Ipv4Address();
            address.setDevID(ifn.getDevID());
            address.setVrID(ifn.getVrID());
            address.setIfName(ifn.getIfName());
            address.setIpAddr(null == portInfo.ipAdress ? null : new String(portInfo.ipAdress, StandardCharsets.UTF_8));
            address.setSubnetMask(null == portInfo.mask ? null : new String(portInfo.mask, StandardCharsets.UTF_8));
            address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
            lstIpv4AddressesFilter.add(address);

            // cache the combaine key for which netconf config operation.
            asnMap.put(combaineKey(address.getDevID(), address.getVrID(), address.getIfName()), portInfo);
        }

        // Empty only when the request itself is empty; decode already returns earlier in that
        // case.
        if (CollectionUtils.isEmpty(lstIpv4AddressesFilter)) {
            return;
        }

        // query the ip persistence data.
        Collection<Ipv4Address> lstIpv4Addresses = queryIPv4AddressLst(lstIpv4AddressesFilter);
        for (Ipv4Address tmpIpv4Address : lstIpv4AddressesFilter) {
            // construct the context ip interface.
            NestingContext context = obtainContext(tmpIpv4Address.getDevID());
            context.addFeatureMoType(FeatureName.IFM, Interface.class);

            // the combaine key for which netconf config operation.
            ConfigPhyFlexE asnPhyFlexE = asnMap.get(combaineKey(
                    tmpIpv4Address.getDevID(),tmpIpv4Address.getVrID(),tmpIpv4Address.getIfName()));
            Interface ifn = fdnParser.getIndexMo(StringUtil.globalString(asnPhyFlexE.ctpKey));

            // if the ip address or subnet mask is empty , ignore it.
            if ((null == asnPhyFlexE.ipAdress) || (null == asnPhyFlexE.mask)) {
                continue;
            }

            // the ip save the operate result.
            Collection<Ipv4Address> tmpLstIpv4 = new ArrayList<Ipv4Address>(1);
            tmpLstIpv4.add(tmpIpv4Address);
            // The address is attached to the interface so the interface modify record carries the
            // new ipv4Addresss list.
            ifn.addIpv4Addresss(tmpLstIpv4);

            // if operate type is delete, add the ip delete operation to context.
            if ((null != asnPhyFlexE.poOperMask) && (OPERMARK_DELETE == asnPhyFlexE.poOperMask.intValue())) {
                context.addChangeRecord(Ipv4Address.class).addDelete(tmpIpv4Address);

                // the ip interface support deploy ip first, then support.
                // if operate type is delete, add the ip interface modify operation to context.
                context.addChangeRecord(Interface.class).addModify(ifn,new PropertyChangeItem("ipv4Addresss"));
            } else {
                // get the ip from the persistence data based on the ip operate request.
                Ipv4Address ipv4addressDBRecord = getIPv4AddressFromDB(tmpIpv4Address,lstIpv4Addresses);

                // if ip not exist,add the ip config operation to context.
                if (null == ipv4addressDBRecord) {
                    context.addChangeRecord(Ipv4Address.class).addCreate(tmpIpv4Address);

                    // the ip interface support deploy ip first, then support.
                    context.addChangeRecord(Interface.class).addModify(ifn,new PropertyChangeItem("ipv4Addresss"));
                }
            }
        }
    }

    /**
     * get the ip from the persistence data.
     * @param address the ip to query.
     * @param lstAddress the persistence ip search list.
     * @return the persistence ip.
     */
    private Ipv4Address getIPv4AddressFromDB(Ipv4Address address,Collection<Ipv4Address> lstAddress) {
        Ipv4Address addressDBRecord = null;
        for (Ipv4Address tmpAddress:lstAddress) {
            if (compareAddress(tmpAddress,address)) {
                addressDBRecord = tmpAddress;
                break;
            }
        }
        return addressDBRecord;
    }

    /**
     * whether are the two ip equals.
     * @param srcAddress the compare ip.
     * @param destAddress the base ip.
     * @return whether are the two ip equals.
     */
    private boolean compareAddress(Ipv4Address srcAddress,Ipv4Address destAddress) {
        if ((null == srcAddress) && (null == destAddress)) {
            return true;
        }

        if ((null != srcAddress) && (null != destAddress)) {
            // Match ignores the address and mask values; devID, vrID, ifName and addrType must all
            // be non-null on the stored record or equals throws.
            return ((srcAddress.getDevID().equals(destAddress.getDevID())) &&
                (srcAddress.getVrID().equals(destAddress.getVrID())) &&
                (srcAddress.getIfName().equals(destAddress.getIfName())) &&
                (srcAddress.getAddrType().equals(destAddress.getAddrType())));
        }
        return false;
    }

    /**
     * query the ip persistence data.
     * @param conditions the query condition.
     * @return the persistence ip search list.
     */
    private Collection<Ipv4Address> queryIPv4AddressLst(Collection<Ipv4Address> conditions) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Ipv4Address> lstInterface = new ArrayList<Ipv4Address>();
        try {
            // Query fields match the key compared in compareAddress, so each stored record can be
            // found again per request address.
            lstInterface  = dao.queryByFields(Ipv4Address.class,
                    new String[] {"devID", "vrID", "ifName", "addrType"},
                    conditions,false);
        } catch (VMFException e) {
            LOGGER.error("getInterfaceMO query Interface by key fail: ", e);
        }
        return lstInterface;
    }

    private String combaineKey(Integer devId, Integer vrId, String ifName) {
        return devId + "-" + vrId + "-" + ifName;
    }

    /**
     * construct out parameter q_asn_err_info struct for return.
     * @param objName q_asn_err_info.objName
     * @param error the flexe logical port and ip deploy result.
     * @return the q_asn_err_info struct.
     */
    private QAsnErrInfo constructAsnErrInfo(String objName,ErrorInfo error) {
        ErrorInfo errorInfo = error;

        if (null == errorInfo) {
            errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(0);
        }

        QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
        // Only failures carry objName; a success entry has just the description and code 0.
        if (0 != errorInfo.getErrorCode()) {
            qasnErrInfo.objName =
                    (null != objName) ? objName.getBytes(StandardCharsets.UTF_8)
                            : UNKNOWN.getBytes(StandardCharsets.UTF_8);
            qasnErrInfo.strOperDesc =
                    (null == errorInfo.getErrorMessage()) ? UNKNOWN_ERROR.getBytes(StandardCharsets.UTF_8)
                            : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            qasnErrInfo.errCode = errorInfo.getErrorCode();
        } else {
            qasnErrInfo.strOperDesc = SUCCESS.getBytes(StandardCharsets.UTF_8);
            qasnErrInfo.errCode = 0;
        }

        return qasnErrInfo;
    }

    /**
     * construct in parameter q_asn_config_phy_flexe struct deploy request.
     * @param portInfo the config_phy_flexe struct.
     * @return the flexelogicport object need deploy.
     */
    private LogicInterface qasn2Mo(ConfigPhyFlexE portInfo) {
        LogicInterface flexeLogicPortMo = new LogicInterface();

        // The raw ctpKey string doubles as card position, which sendConfig reports back as the
        // object name on port errors.
        String strCtpKey = new String(portInfo.ctpKey,StandardCharsets.UTF_8);
        flexeLogicPortMo.setCardPosition(strCtpKey);
        flexeLogicPortMo.setDevID(getNeIDforCtpKey(strCtpKey));

        // vrID fixed value is 0.
        flexeLogicPortMo.setVrID(0);

        if (null != portInfo.poCtpName) {
            String strIfName = new String(portInfo.poCtpName,StandardCharsets.UTF_8);
            flexeLogicPortMo.setIfName(strIfName);
        }

        // A missing mask is treated as operation 0, so the entry is handled as add or modify.
        int operateType = 0;
        if (null != portInfo.poOperMask) {
            operateType = portInfo.poOperMask.intValue();
        }

        if (OPERMARK_DELETE == operateType) {
            LOGGER.info("QAsnConfigFlexELogicPortTask config delete. LogicInterface:{}", flexeLogicPortMo);
            return flexeLogicPortMo;
        } else { // modify and add operation.
            if (null != portInfo.groupID) {
                flexeLogicPortMo.setGroupID(portInfo.groupID.intValue());
            } else {
                // -1 marks an absent field for groupID, bandwidth and clientID alike.
                flexeLogicPortMo.setGroupID(-1);
            }

            if (null != portInfo.bandwidth) {
                LOGGER.info("QAsnConfigFlexELogicPortTask flexeLogicPort bandwidth :{}",
                        new String(portInfo.bandwidth,StandardCharsets.UTF_8));
                String strBandW = new String(portInfo.bandwidth,StandardCharsets.UTF_8);

                // unit conversion: the requested bandwidth is divided by 1000.
                flexeLogicPortMo.setBandwidth(Integer.parseInt(strBandW) / 1000);
            } else {
                flexeLogicPortMo.setBandwidth(-1);
            }
            if (null != portInfo.clientId) {
                flexeLogicPortMo.setClientID(portInfo.clientId.intValue());
            } else {
                flexeLogicPortMo.setClientID(-1);
            }
            LOGGER.info("QAsnConfigFlexELogicPortTask LogicInterface:{}", flexeLogicPortMo);
        }

        return flexeLogicPortMo;
    }

    /**
     * Obtain the ne id based on the ctp key.
     *
     * @param ctpKey string values.
     * @return int
     */
    private int getNeIDforCtpKey(String ctpKey) {
        // The first comma-separated part must be "NE=<number>", for example "NE=12,..." gives 12;
        // otherwise -1 is returned, which then keys its own context.
        String[] fdnStr = ctpKey.split(",");
        if (!fdnStr[0].startsWith("NE=")) {
            LOGGER.error("fdnStr is not illegal.");
            return -1;
        }
        String neidStr = fdnStr[0].substring(3);
        return Integer.parseInt(neidStr);
    }

    /**
     * send flex logic port configuration operation to the ne.
     * @return the flexe logical port deploy result error list.
     */
    private QAsnErrInfoList sendConfig() {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        // No contexts means nothing was decoded, so no deploy runs and the empty list reports
        // success.
        if (0 == contextMap.size()) {
            return errInfoList;
        }

        Set<Map.Entry<Integer, NestingContext>> contextEntrySet = contextMap.entrySet();

        IMOService deployService = new DefaultMOService();
        for (Map.Entry<Integer, NestingContext> entry : contextEntrySet) {
            NestingContext ctx = entry.getValue();
            deployService.addDeployJob(ctx);
        }

        try {
            deployService.deploy();
            // Errors are reported per object: logical ports by card position, IP interfaces by
            // name; error entries for other MO types are dropped.
            if (deployService.getAllErrorInfos().size() > 0) {
                for (Map.Entry<VmfMO, ErrorInfo> entry : deployService.getAllErrorInfos().entrySet()) {
                    VmfMO mo = entry.getKey();
                    if ((Object)mo instanceof LogicInterface) {
                        LogicInterface tmpLogicInterface = (LogicInterface)(Object)mo;
                        errInfoList.add(constructAsnErrInfo(tmpLogicInterface.getCardPosition(),entry.getValue()));
                    } else {
                        if (mo instanceof Interface) {
                            Interface tmpInterface = (Interface)mo;
                            errInfoList.add(constructAsnErrInfo(tmpInterface.getIfName(),entry.getValue()));
                        }
                    }
                }
            }
        } catch (VMFException e) {
            getLogger().error("deployService deploy exception , errMsg:{}", e.getErrorMessage());
        }

        return errInfoList;
    }

    /**
     * Prepare the application scenario for updating data.
     *
     * @param devID Ne id.
     * @return the context deploy to the ne.
     */
    private NestingContext obtainContext(Integer devID) {
        if (null == contextMap.get(devID)) {
            // Contexts are created lazily, one per device, on first use by either the port or IP
            // records.
            NestingContext ctx = new NestingContext(devID, true);
            contextMap.put(devID, ctx);
        }
        return contextMap.get(devID);
    }
}
