/*
 * Resolves a request's list of FDNs into port descriptions that are appended to the response list,
 * and returns 0 on success or an error code. query decodes each FDN as UTF-8 and looks up matching
 * Interface records by device ID and FDN. It then turns each interface's device ID and position
 * into a Port lookup condition and loads the ports at those positions. A map keyed by device ID
 * and position carries each interface's FDN forward, so decode can label each port with the FDN it
 * came from. Both lookups use the DAO fetched once in the constructor.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortName;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortNameList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DoQueryPortInfoByFDNTask
{

    private static final Logger LOGGER = LoggerFactory.getLogger(DoQueryPortInfoByFDNTask.class);

    /**
     * Request and response are kept as given: query reads req.resIDList and appends to rsp, so the
     * caller's own response object receives the results.
     */
    private QAsnGetIfIndexByFDNReq req = null;

    private QAsnPortNameList rsp = null;

    private IDao dao = null;

    public DoQueryPortInfoByFDNTask(QAsnGetIfIndexByFDNReq req, QAsnPortNameList rsp)
    {
        this.req = req;
        this.rsp = rsp;
        // If the factory yields null, both lookup helpers return null, and query ends with the
        // empty-list code instead of an exception.
        this.dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    }

    /**
     * The empty-FDN, no-interface and no-port cases return the same code, and both DAO failures
     * share another, so a caller cannot tell which stage came up empty.
     */
    public int query()
    {
        List<String> fdnList = new ArrayList<String>(10);
        for (Object object : req.resIDList)
        {
            // Every element of resIDList must be a QAsnUniResID; any other type throws
            // ClassCastException here.
            QAsnUniResID resID = (QAsnUniResID) object;
            String fdn = new String(resID.strFDN, StandardCharsets.UTF_8);
            fdnList.add(fdn);
        }

        // query all interface
        if (CollectionUtils.isEmpty(fdnList))
        {
            LOGGER.error("Empty FDN List ! ");
            // error code: empty list
            return 1107499865;
        }

        Collection<Interface> lstInterface = null;
        try
        {
            lstInterface = getInterfaceByFdn(fdnList);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query DB failed ! {}", e);
            // error code: database operation failed
            return 1107498871;
        }

        if (CollectionUtils.isEmpty(lstInterface))
        {
            LOGGER.error("Empty interface List ! ");
            return 1107499865;
        }

        Collection<Port> conditons = new ArrayList<Port>(lstInterface.size());
        // Keys are devID + "_" + position, e.g. device 12 at position P gives "12_P". When two
        // interfaces share a key, the later FDN overwrites the earlier one.
        Map<String, String> fdnMap = new HashMap<String, String>(10);
        for (Interface mo : lstInterface)
        {
            Port port = new Port();
            port.setDevID(mo.getDevID());
            port.setEntPosition(mo.getIfPosition());
            conditons.add(port);

            fdnMap.put(mo.getDevID() + "_" + mo.getIfPosition(), mo.getFdn());
        }

        Collection<Port> lstPort = null;
        try
        {
            lstPort = getPortByPosition(conditons);
        }
        catch (VMFException e)
        {
            LOGGER.error("Query DB failed ! {}", e);
            return 1107498871;
        }

        if (CollectionUtils.isEmpty(lstPort))
        {
            LOGGER.error("Empty port List ! ");
            return 1107499865;
        }
        // Entries are appended in the order the DAO returned the ports; none of the error paths
        // adds anything to rsp.
        decode(rsp, lstPort, fdnMap);

        return 0;
    }

    private Collection<Interface> getInterfaceByFdn(List<String> strFdns) throws VMFException
    {
        // Each condition pairs the FDN with the device ID parsed from it, so the lookup matches on
        // both fields; an FDN whose device part is not numeric gets devID -1.
        Collection<Interface> queryConditons = new ArrayList<Interface>(strFdns.size());
        for (String strFdn : strFdns)
        {
            Interface interfaceMo = new Interface();
            int iDevID = parseDevIDFromFdn(strFdn);
            interfaceMo.setDevID(iDevID);
            interfaceMo.setFdn(strFdn);
            queryConditons.add(interfaceMo);
        }

        if (null != this.dao)
        {
            Collection<Interface> queryResult = dao.queryByFields(Interface.class, new String[] {"devID", "fdn"},
                    queryConditons, false);
            return queryResult;
        }
        return null;
    }

    private Collection<Port> getPortByPosition(Collection<Port> conditons) throws VMFException
    {
        if (null != this.dao)
        {
            // Conditions match on devID and entPosition, which query copied from each interface's
            // ifPosition, so returned ports produce the same keys as fdnMap.
            Collection<Port> queryResult = dao.queryByFields(Port.class, new String[] {"devID", "entPosition"},
                    conditons, false);
            return queryResult;
        }
        return null;
    }

    // Takes the device id from the "NE=" part of the first FDN segment, -1 if it is not numeric
    private int parseDevIDFromFdn(String strFdn)
    {
        String strs[] = strFdn.split(",");
        if (0 == strs.length)
        {
            return -1;
        }
        String strNeid = strs[0].substring(strFdn.indexOf("NE=") + 3);
        if (!isNumeric(strNeid))
        {
            return -1;
        }
        return Integer.parseInt(strNeid);
    }

    private static boolean isNumeric(String str)
    {
        // The pattern is compiled on every call, and "[0-9]*" must match the whole string, so any
        // sign, space or letter makes the result false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches())
        {
            return false;
        }
        return true;
    }

    private void decode(QAsnPortNameList rsp, Collection<Port> lstPort, Map<String, String> fdnMap)
    {
        for (Port port : lstPort)
        {
            QAsnPortName item = new QAsnPortName();
            if (!fdnMap.containsKey(port.getDevID() + "_" + port.getEntPosition()))
            {
                // portName carries the originating interface's FDN, not the port's own name, which
                // goes into cliname below; a port whose key has no interface gets "--".
                item.portName = "--".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                item.portName = fdnMap.get(port.getDevID() + "_" + port.getEntPosition()).getBytes(StandardCharsets.UTF_8);
            }

            item.portInfo.portID = port.getParentRelPosition();
            // oneID is 0 and poExAttrList is a fresh empty list for every entry.
            item.portInfo.oneID = 0;
            item.portInfo.neID = port.getDevID();
            item.portInfo.subSlotID = port.getSubSlotID();
            item.portInfo.slotID = port.getSlotID();
            item.portInfo.shelfID = port.getChassisID();
            item.portInfo.cliname = port.getName().getBytes(StandardCharsets.UTF_8);
            item.portInfo.poExAttrList = new QAsnNVSList();
            rsp.add(item);
        }
    }
}
