/*
 * Builds a sorted list of the interfaces a port policy can be applied to on one device. It queries
 * interfaces by device and iQIfType, dropping the first one numbered 0/0/0. For each, it looks up
 * the inventory Port by name and device and caches it in cacheMap. Each interface is then
 * deep-cloned and renamed through the PTN extension point, and the clone-to-original pairing is
 * kept in infMap. The clones are sorted by their ports' slot and relative position and encoded.
 * The comparator reads both maps, so addToCacheMap and transPtnIfName must run before the sort.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPort;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPortList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetPortPlcyAvailabPortTask extends AbstractQTask<QAsnPTNQueryPortInfoReq, QAsnPTNQueryPortInfoRsp>
{
    //接口默认编号为0/0/0
    private String DEFAULT_NET_IFNUM = "0/0/0";

    private static final Pattern REG_PATTERN = Pattern.compile("\\d+");

    private static final Logger logger = LoggerFactory.getLogger(GetPortPlcyAvailabPortTask.class);

    /**
     * Keyed by the original (unrenamed) Interface; a null value means no Port was found for it.
     */
    private Map<Interface, Port> cacheMap = new HashMap<Interface, Port>();

    /**
     * Maps each renamed clone back to the original Interface, so the clone can reach its cached
     * Port.
     */
    private Map<Interface, Interface> infMap = new HashMap<Interface, Interface>();

    /**
     * Copies by serializing to a byte array and reading it back, so src and its contents must be
     * Serializable; on IOException or ClassNotFoundException it logs and returns null.
     */
    public static <T> T deepClone(T src)
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ObjectOutputStream out;
        T ret = null;
        try
        {
            out = new ObjectOutputStream(outStream);
            out.writeObject(src);
            // Closing flushes the object stream so the byte array is complete before it is read
            // back.
            out.close();
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(inStream);
            ret = (T)in.readObject();
        }
        catch (IOException e)
        {
            logger.error("Failed to deepclone", e);
        }
        catch (ClassNotFoundException e)
        {
            logger.error("Failed to deepclone", e);
        }
        return ret;
    }

    @Override
    protected void executeTask(QAsnPTNQueryPortInfoReq req, QAsnPTNQueryPortInfoRsp rsp, Task task)
    {
        rsp.result = QosUtil.getRetCode(0);

        int devID = req.neID.intValue();

        List<Interface> retList = null;

        try
        {
            // Copied into an ArrayList because the next two steps take a List while
            // getAvailablPort returns a Collection.
            List<Interface> lstPort = new ArrayList<Interface>(getAvailablPort(devID));
            //计算需要使用的slotid和index
            addToCacheMap(lstPort);
            // From here on, the renamed clones go into the response rather than the database
            // originals.
            retList = transPtnIfName(lstPort);
            Collections.sort(retList, new EthInfComparator());
        }
        catch (VMFException e)
        {
            getLogger().error("getAvailablPort query failed!", e);
            // retList stays null, so oPortInfoList is left unset.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
        if (null != retList)
        {
            rsp.oPortInfoList = encodeAvailabPort(retList);
        }
    }

    /**
     * 获取转换后接口对应端口的槽位号和相对位置，无对应端口时返回null
     *
     * @param inf
     * @return Integer[] 槽位号和相对位置
     */
    private Integer[] getMatcherList(Interface inf)
    {
        // Two-step lookup: clone to original through infMap, then original to Port through
        // cacheMap. A clone without an infMap entry yields a null key, HashMap returns null for
        // it, and it is treated as having no port.
        Interface ori_inf = infMap.get(inf);
        Port port = cacheMap.get(ori_inf);
        if (null == port)
        {
            return null;
        }
        // Index 0 holds the slot ID and index 1 the relative position, the order the comparator
        // compares them in.
        Integer matchLst[] = new Integer[2];
        matchLst[0] = port.getSlotID();
        matchLst[1] = port.getParentRelPosition();
        return matchLst;
    }

    /**
     * 按槽位号和相对位置排序接口，无对应端口的排在最后
     */
    class EthInfComparator implements Comparator<Interface>
    {
        /**
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Interface o1, Interface o2)
        {
            GetPortPlcyAvailabPortTask.logger.info("Begin sort interface.");
            Integer[] matchLst_01 = getMatcherList(o1);
            Integer[] matchLst_02 = getMatcherList(o2);
            if (null == matchLst_01)
            {
                // Interfaces without a port sort after all those with one, and two without a port
                // compare equal.
                return null == matchLst_02 ? 0 : 1;
            }
            if (null == matchLst_02)
            {
                return -1;
            }
            // Slot decides first and relative position only breaks ties. Example: slots 3 and 3
            // with positions 2 and 5 give -3, so position 2 comes first. Slots 2 and 4 give -2 no
            // matter the positions.
            if (matchLst_01[0].equals(matchLst_02[0]))
            {
                return matchLst_01[1] - matchLst_02[1];
            }
            return matchLst_01[0] - matchLst_02[0];
        }
    }

    /**
     * 从数据库查询每个接口对应的端口并缓存
     *
     * @param lstPort
     */
    private void addToCacheMap(List<Interface> lstPort)
    {
        for (Interface inf : lstPort)
        {
            Port condition = new Port();
            condition.setDevID(inf.getDevID());
            condition.setName(inf.getIfName());

            Collection<Port> results = new ArrayList<Port>();

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                // Matches on name and devID and keeps only the first result if several come back.
                results = dao.queryByFields(Port.class, new String[] { "name", "devID" },
                    Collections.singletonList(condition), false);
            }
            catch (VMFException e)
            {
                // A failed query is only logged; results stays empty, so this interface gets a
                // null Port and sorts last.
                getLogger().error("[GetDsPlcyAvailabPortTask]Query Port From DB Failed", e);
            }
            if (!CollectionUtils.isEmpty(results))
            {
                cacheMap.put(inf, results.iterator().next());
            }
            else
            {
                cacheMap.put(inf, null);
            }
        }
    }

    /**
     * 生成可设置的端口列表<br>
     *
     * @param mos
     * @return AsnPTNQosPortList
     */
    protected AsnPTNQosPortList encodeAvailabPort(Collection<Interface> mos)
    {
        AsnPTNQosPortList asnList = new AsnPTNQosPortList();

        for (Interface mo : mos)
        {
            AsnPTNQosPort asnPort = new AsnPTNQosPort();

            // 端口全名
            asnPort.strPortAlais = AsnUtil.getBytes(mo.getIfName());

            // 板子名
            asnPort.strSlotName = AsnUtil.getBytes("");
            // 填充为空
            asnPort.strSubSlotName = AsnUtil.getBytes("");
            // The slot and port-number fields are always zero or empty; only the name and ifIndex
            // carry interface data.
            asnPort.iSlotID = BigInteger.ZERO;
            // 填充为空
            asnPort.iSubSlotID = BigInteger.ZERO;

            // 端口ID
            asnPort.iPortID = AsnUtil.bigIntegerValue(mo.getIfIndex());

            asnPort.iPortNo = BigInteger.ZERO;
            asnList.add(asnPort);
        }
        return asnList;
    }

    /**
     * 转成PTN的name<br>
     *
     * @param ifms
     * @return List<Interface> PTN的name
     */
    protected List<Interface> transPtnIfName(List<Interface> ifms)
    {
        // If no extension service is registered, or the input is empty, an empty list is returned
        // and the response lists no ports.
        Object extendPoint = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInterfaceUtilExtPoint.class);

        List<Interface> result = new ArrayList<Interface>();

        if (null != extendPoint && !CollectionUtils.isEmpty(ifms))
        {
            for (Interface ifm : ifms)
            {
                // The extension point is handed the clone, so nothing it changes touches the
                // original that keys cacheMap.
                Interface clone = deepClone(ifm);
                ((IInterfaceUtilExtPoint)extendPoint).packInterfaceNameForPTN(clone);
                infMap.put(clone, ifm);
                result.add(clone);
            }
        }
        return result;
    }

    /**
     * 从数据库获取可以设置的全以太接口对象<br>
     *
     * @param devID
     * @return Collection<Interface> 全以太接口对象
     */
    protected Collection<Interface> getAvailablPort(int devID) throws VMFException
    {
        Collection<Interface> filterConditions = new ArrayList<Interface>();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Interface ethIfFilt = new Interface();

        ethIfFilt.setDevID(devID);

        // Only interfaces of this device with this iQIfType are candidates.
        ethIfFilt.setiQIfType(1025);

        filterConditions.add(ethIfFilt);
        // 根据DevID和IfType查询
        Collection<Interface> mos = dao.queryByFields(Interface.class, new String[] { "devID", "iQIfType" },
            filterConditions, false);

        // Only the first interface with the default number is removed, and break stops the loop
        // right after removal so it does not keep iterating over the collection it just changed.
        for (Interface mo : mos)
        {
            if (DEFAULT_NET_IFNUM.equals(mo.getIfNumber()))
            {
                mos.remove(mo);
                break;
            }
        }

        return mos;
    }

}
