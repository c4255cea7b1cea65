/*
 * Turns Ethernet port working-mode-change faults into operational-speed updates on stored
 * interface records. handle opens a transactional Context, and refreshInterfaceStatus resolves
 * each fault to an Interface. Depending on the fault ID, it reads the mode either from the trap's
 * parameter string or from its key=value detail string. It then queues an ifOperSpeed modification
 * on that context. handle merges Interface data through the DAO, commits and publishes the alarm
 * changes, rolling back on VMFException. PORT_MODE_MAP is a static lookup from mode text to speed,
 * filled once in the static block and only read afterwards.
 */
package com.huawei.vmf.adapter.ifm.listener.fault;

import com.huawei.bsp.biz.util.CollectionUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.trapadmin.AbstractFaultListener;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * interface接口告警.
 * 对应告警：
 * 2607005	ETHERNET INTERFACE WORKING MODE CHANGED	ETHPORT_MODE_CHANGE
 */

public class IfmEvent extends AbstractFaultListener
{
    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.ifmevent";

    private static final Logger LOGGER = LoggerFactory.getLogger(IfmEvent.class);

    /**
     * Holds both the "ETHnG" and the "nge" spellings so either form found in a trap resolves. For
     * example, "ETH10G" and "10ge" both give 10,000,000,000.
     */
    private static final Map<String, Long> PORT_MODE_MAP = new HashMap<String, Long>();

    // 2607005	ETHERNET INTERFACE WORKING MODE CHANGED	ETHPORT_MODE_CHANGE.
    private static final int HW_PORT_MODE_CHANGED = 2607005;
    // 155521155 ETHERNET INTERFACE WORKING MODE CHANGED ETHPORT_MODE_CHANGE
    private static final int PTN_ETHPORT_MODE_CHANGE = 155521155;
    /**
     * Position of the mode among the fields FaultUtil.splitString yields from strPara for
     * HW_PORT_MODE_CHANGED: the third field.
     */
    private static final int HW_PORT_MODE_PARA_INDEX = 2;
    /**
     * Position of the mode among the values encodeTrapDetail keeps from strDetail for
     * PTN_ETHPORT_MODE_CHANGE: the fifth kept value. Pieces without '=' are not counted.
     */
    private static final int PTN_ETHPORT_MODE_PARA_INDEX = 4;

    // 物理口能力
    private static final long RATE_1G = 1000000000L;
    /**
     * Each rate is a multiple of RATE_1G; the largest, RATE_400G = 400,000,000,000, still fits in
     * a long.
     */
    private static final long RATE_10G = RATE_1G * 10;
    private static final long RATE_25G = RATE_1G * 25;
    private static final long RATE_40G = RATE_1G * 40;
    private static final long RATE_50G = RATE_1G * 50;
    private static final long RATE_100G = RATE_1G * 100;
    private static final long RATE_200G = RATE_1G * 200;
    private static final long RATE_400G = RATE_1G * 400;

    // 告警详情中槽位/子槽位/端口参数的位置
    private static final int PARAM_SLOT_INDEX = 0;
    /**
     * Together with slot index 0, these pick the first three kept detail values, which
     * queryIfmByParam joins into a "slot/subslot/port" position.
     */
    private static final int PARAM_SUB_SLOT_INDEX = 1;
    private static final int PARAM_PORT_INDEX = 2;

    /**
     * Fault IDs sent to the strPara parser; ptnAlarms holds those sent to the strDetail parser.
     * Each instance fills its own sets in the constructor.
     */
    private final Set<Integer> alarms = new HashSet<Integer>();
    private final Set<Integer> ptnAlarms = new HashSet<Integer>();

    static
    {
        PORT_MODE_MAP.put("ETH1G", RATE_1G);
        PORT_MODE_MAP.put("ETH10G", RATE_10G);
        PORT_MODE_MAP.put("ETH25G", RATE_25G);
        PORT_MODE_MAP.put("ETH50G", RATE_50G);
        PORT_MODE_MAP.put("ETH100G", RATE_100G);

        PORT_MODE_MAP.put("ge", RATE_1G);
        PORT_MODE_MAP.put("10ge", RATE_10G);
        PORT_MODE_MAP.put("25ge", RATE_25G);
        PORT_MODE_MAP.put("40ge", RATE_40G);
        PORT_MODE_MAP.put("50ge", RATE_50G);
        PORT_MODE_MAP.put("100ge", RATE_100G);
        PORT_MODE_MAP.put("200ge", RATE_200G);
        PORT_MODE_MAP.put("400ge", RATE_400G);
    }

    public IfmEvent()
    {
        alarms.add(HW_PORT_MODE_CHANGED);
        ptnAlarms.add(PTN_ETHPORT_MODE_CHANGE);
    }

    /**
     * Runs the whole batch in one transaction, so the speed changes of every fault in the list are
     * merged and committed together or rolled back together.
     */
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarmsTemp)
    {
        boolean bisSuccess = false;
        Context context = new Context(true);
        try
        {
            refreshInterfaceStatus(alarmsTemp, context);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            dao.merge(Interface.class, false);
            context.commit();
            // Set only after commit so the finally block never rolls back committed work; a
            // failure while notifying is therefore not rolled back.
            bisSuccess = true;
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        }
        catch (VMFException e)
        {
            LOGGER.error("Error while notifyInterfaceStatChange. ", e);
        }
        finally
        {
            if (!bisSuccess)
            {
                context.rollback();
            }
            // The transaction is ended on every path, success or failure.
            context.endTransaction();
        }
    }

    /**
     * Reports Interface as the managed-object type these faults affect.
     */
    @Override
    protected Class<?> getEffectedMOType()
    {
        return Interface.class;
    }

    /**
     * Resolves each trap to an Interface and queues its new speed on the shared context; nothing
     * is written until handle merges and commits.
     */
    protected void refreshInterfaceStatus(List<AsnForwardFaultRptStrc> alarmsTemp, Context context)
    {
        Interface inf;
        int faultId;
        Set<Interface> needLoadFromDevice = new HashSet<Interface>();
        for (AsnForwardFaultRptStrc cfgTrap : alarmsTemp)
        {
            String fdn = StringUtil.globalString(cfgTrap.strFdn);
            String param = StringUtil.globalString(cfgTrap.strDetail);
            LOGGER.info("param is {}", param);

            LOGGER.info("IfmEvent refreshInterfaceStatus cfgTrap.strFdn: {}", fdn);

            String moType = FDNUtil.getFdnType(fdn);
            // On V8 routers, faults whose FDN is of NE type rather than an interface are skipped.
            if ("NE".equals(moType) && InterfaceUtil.isV8Router())
            {
                continue;
            }
            //ptn设备使用一定的规则
            if (InterfaceUtil.isV8PTN())
            {
                // On PTN devices the interface is looked up by device and slot/subslot/port from
                // the detail string; when several match, only the first is used.
                Collection<Interface> ifms = queryIfmByParam(fdn, param);
                if (CollectionUtil.isEmpty(ifms))
                {
                    LOGGER.error("ifm is empty");
                    continue;
                }
                inf = ifms.iterator().next();
            }
            else
            {
                // Otherwise the interface key is derived from the FDN. An FDN that yields no name,
                // or the placeholder "--", is skipped.
                inf = getInterfaceKey(fdn);
                if (inf.getIfName() == null || "--".equals(inf.getIfName()))
                {
                    LOGGER.info("inf name is not correct: {}", inf.getIfName());
                    continue;
                }
            }

            // The fault ID picks the parser, because the two fault formats carry the mode in
            // different strings at different positions.
            faultId = cfgTrap.sFaultID.intValue();
            if (alarms.contains(faultId))
            {
                refreshIfmSpeedFromTrap(cfgTrap, inf, context);
            }
            else if (ptnAlarms.contains(faultId))
            {
                refreshPtnIfmSpeedFromTrap(cfgTrap, inf, context);
            }
            else
            {
                // 不可能走到这里
                LOGGER.info("this can not happen, faultId= {}", faultId);
                continue;
            }
        }
        refreshIfmSpeedFromDevice(needLoadFromDevice, context);
    }

    /**
     * Finds ETH interfaces on the FDN's device at the position given by the detail string. A query
     * error is logged and turned into an empty result, which the caller skips.
     */
    private Collection<Interface> queryIfmByParam(String fdn, String param)
    {
        List<String> params = new ArrayList<String>();
        encodeTrapDetail(param, params);

        Interface condition = new Interface();
        condition.setDevID(FaultUtil.getDevIdByFdn(fdn));
        // For example, "slot=1,subslot=0,port=3" gives "1/0/3". The detail must hold at least
        // three key=value pairs, or get throws IndexOutOfBoundsException.
        String position = params.get(PARAM_SLOT_INDEX) + "/" + params.get(PARAM_SUB_SLOT_INDEX) + "/"
                + params.get(PARAM_PORT_INDEX);
        condition.setIfPosition(position);
        condition.setiQIfType(Port.PORT_TYPE_ENUM.ETH);
        
        Class<Interface> entityClass = Interface.class;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[]
                {"devID", "ifPosition", "iQIfType"};
        Collection<Interface> ifms = null;
        try
        {
            // Matches only on the three listed fields of the single condition object.
            ifms = dao.queryByFields(entityClass, fieldNames, Collections.singleton(condition), false);
        }
        catch (VMFException e)
        {
            LOGGER.error("query ifm error", e);
            ifms = Collections.emptyList();
        }
        return ifms;
    }

    /**
     * Builds the interface key from the FDN and stores the FDN on it, so later change records
     * identify the interface.
     */
    private Interface getInterfaceKey(String fdn)
    {
        Interface inf = InterfaceUtil.getIndexByFdn(fdn);
        inf.setFdn(fdn);

        return inf;
    }

    /**
     * Sets inf's speed from the mode in strPara and records the change. An empty strPara, or a
     * mode not in PORT_MODE_MAP, leaves inf unchanged and records nothing.
     */
    private void refreshIfmSpeedFromTrap(AsnForwardFaultRptStrc cfgTrap, Interface inf, Context context)
    {
        String param = StringUtil.globalString(cfgTrap.strPara);
        String strTmp = param.trim();
        if (strTmp.isEmpty())
        {
            LOGGER.error("para is empty, ifName is {}", inf.getIfName());
            return;
        }

        List<String> params = new ArrayList<String>();
        FaultUtil.splitString(strTmp, params);
        // For example, fields "a", "b", "25ge" give mode "25ge", which sets ifOperSpeed to
        // 25,000,000,000.
        String strPortMode = params.get(HW_PORT_MODE_PARA_INDEX);
        boolean flag = false;
        // Keys are unique, so at most one entry matches and the loop acts as a plain lookup.
        // Matching is case-sensitive, so "10GE" is not found.
        for (Map.Entry<String, Long> entry : PORT_MODE_MAP.entrySet())
        {
            if (entry.getKey().equals(strPortMode))
            {
                inf.setIfOperSpeed(BigInteger.valueOf(entry.getValue()));
                flag = true;
            }
        }
        if (!flag)
        {
            LOGGER.error("unknow port mode: {}", strPortMode);
            return;
        }

        // Only ifOperSpeed is marked as changed, so the later merge targets that property.
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        record.addModify(inf, new PropertyChangeItem("ifOperSpeed"));

    }

    /**
     * Same as the strPara variant, but the mode comes from the fifth key=value value of strDetail.
     */
    private void refreshPtnIfmSpeedFromTrap(AsnForwardFaultRptStrc cfgTrap, Interface inf, Context context)
    {
        String param = StringUtil.globalString(cfgTrap.strDetail);
        String strTmp = param.trim();
        if (strTmp.isEmpty())
        {
            LOGGER.error("para is empty, ifName is {}", inf.getIfName());
            return;
        }

        List<String> params = new ArrayList<String>();
        encodeTrapDetail(strTmp, params);
        // For example, "a=1,b=0,c=3,d=x,mode=ETH50G" keeps "1","0","3","x","ETH50G", giving
        // 50,000,000,000.
        String strPortMode = params.get(PTN_ETHPORT_MODE_PARA_INDEX);
        boolean flag = false;
        for (Map.Entry<String, Long> entry : PORT_MODE_MAP.entrySet())
        {
            if (entry.getKey().equals(strPortMode))
            {
                inf.setIfOperSpeed(BigInteger.valueOf(entry.getValue()));
                flag = true;
            }
        }
        if (!flag)
        {
            LOGGER.error("unknow port mode:{}", strPortMode);
            return;
        }

        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        record.addModify(inf, new PropertyChangeItem("ifOperSpeed"));
    }

    /**
     * Appends, in order, the text after the first '=' of each comma-separated piece. Pieces
     * without '=' are dropped, shifting later indexes. Null or empty input adds nothing.
     */
    private void encodeTrapDetail(String str, Collection<String> params)
    {
        if (StringUtil.isEmpty(str))
        {
            return;
        }
        String[] strs = str.split(",");
        for (String s : strs)
        {
            int i = s.indexOf('=');
            if (i != -1)
            {
                params.add(s.substring(i + 1));
            }
        }
    }

    /**
     * Reads current ifOperSpeed from the devices for the given interfaces and queues each returned
     * interface as modified. One query is issued per device.
     */
    private void refreshIfmSpeedFromDevice(Set<Interface> needLoadFromDevice, Context context)
    {
        Collection<Interface> interfaceMos = new ArrayList<Interface>();

        ArrayList<Interface> lstInterfaces = null;
        Collection<Interface> ifMos;
        // Grouping by device lets each device be polled once with all its interfaces in one query
        // context.
        Map<Integer, ArrayList<Interface>> devIdTointerfaces = new HashMap<Integer, ArrayList<Interface>>();
        // 按设备ID分类接口
        for (Interface oInterface : needLoadFromDevice)
        {
            lstInterfaces = devIdTointerfaces.get(oInterface.getDevID());
            if (lstInterfaces == null)
            {
                lstInterfaces = new ArrayList<Interface>();
                devIdTointerfaces.put(oInterface.getDevID(), lstInterfaces);
            }
            lstInterfaces.add(oInterface);
        }

        for (Map.Entry<Integer, ArrayList<Interface>> entry : devIdTointerfaces.entrySet())
        {
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (Interface oInterface : entry.getValue())
            {
                // A fresh Interface with only name and device ID serves as the query key, so no
                // other stale field is sent.
                Interface ifn = new Interface();
                ifn.setIfName(oInterface.getIfName());
                ifn.setDevID(oInterface.getDevID());
                queryContext.addQueryAttributes(FeatureName.IFM, ifn, Arrays
                        .asList(new String[] {"ifOperSpeed"}));
            }
            pollService.addQueryJob(queryContext);
            ifMos = null;
            try
            {
                pollService.poll();
                ifMos = pollService.getQueryContext(entry.getKey().intValue()).getQueryResult(Interface.class);
            }
            catch (VMFException e)
            {
                // A failed device is logged and skipped; interfaces already read from other
                // devices are still recorded.
                LOGGER.error("query Interface from NE error. ", e);
            }
            if (null != ifMos)
            {
                interfaceMos.addAll(ifMos);
            }
        }
        // The change record is added even when no device returned interfaces.
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        for (Interface oInterface : interfaceMos)
        {
            record.addModify(oInterface, new PropertyChangeItem("ifOperSpeed"));
        }
    }
}
