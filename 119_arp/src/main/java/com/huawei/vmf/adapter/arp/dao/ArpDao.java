/*
 * Reads and writes ARP data through the VMF database DAO layer. Each query method turns its input
 * into probe objects of the target model, sets only the fields it matches on, and passes both the
 * field names and the probes to the inherited queryByFields. A null or empty input returns an
 * empty list without querying. queryArpByArpFdn builds its single probe and its field list
 * together in genQueryConditions, so the two always name the same fields. createTestCaseArpInfo2DB
 * instead registers creates in a fresh Context and merges them through the default DAO.
 */
package com.huawei.vmf.adapter.arp.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.hibernate.SessionFactory;

public class ArpDao extends DefaultDao
{
    protected ArpDao(SessionFactory sessionFactory, RelationMetaMgr relationMgr)
    {
        super(sessionFactory, relationMgr);
    }

    /**
     * Obtains the instance through DaoFactory for the VMF database with a new Context; the cast
     * assumes the factory returns an ArpDao for ArpDao.class.
     */
    public static ArpDao newInstance()
    {
        return (ArpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), ArpDao.class);
    }

    /* 测试用例设置arp */
    public void createTestCaseArpInfo2DB(Collection<ArpStaticTable> arpStaticInfos)
            throws VMFException
    {
        // The entries are only registered as creates in this private Context; nothing is written
        // until the merge below reads them from it. A VMFException from the merge is logged and
        // not rethrown, so callers see no failure.
        Context ctx = new Context();
        IMOChangeRecord<ArpStaticTable> record = ctx.addDBChangeRecord(ArpStaticTable.class);
        record.addCreate(arpStaticInfos);
        try
        {
            DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, ctx)
                    .merge(false, ArpStaticTable.class);
        }
        catch (VMFException e)
        {
            this.getLogger().error("createTestCaseArpInfo2DB failed,", e);
        }
    }

    public Collection<ArpInterface> queryArpAgents(Collection<Interface> interfaceKeys)
            throws VMFException
    {
        // Each interface becomes an ArpInterface probe carrying just its devID and ifName,
        // matching the two field names passed to queryByFields; two interfaces give two probes in
        // one query.
        if (null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            final Collection<ArpInterface> arpFilter = new ArrayList<>(interfaceKeys.size());
            for (Interface interfaceKey : interfaceKeys)
            {
                ArpInterface dhcpRelay = new ArpInterface();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setIfName(interfaceKey.getIfName());

                arpFilter.add(dhcpRelay);
            }
            return queryByFields(ArpInterface.class,
                    new String[] {"devID", "ifName"}, arpFilter, false);
        }

        return Collections.emptyList();
    }
    public Collection<ArpStaticTable> queryArpByArpFdn(ArpStaticTable arpInfo)
    {
        // Unlike the other queries, this one goes through a separate default VMF DAO, not this
        // instance. It returns null instead of throwing when the query fails, and the DAO's result
        // otherwise.
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<ArpStaticTable> arpCollectionInfo = null;
        final Collection<ArpStaticTable> conditions = new LinkedList<>();
        String[] fields = genQueryConditions(arpInfo, conditions);
        try
        {
            arpCollectionInfo = dao.queryByFields(ArpStaticTable.class, fields, conditions,
                    false);
        }
        catch (VMFException e)
        {
            this.getLogger().error("DeployArpTask.queryArpByArpFdn(), queryByFields error");
        }
        return arpCollectionInfo;
    }
    public Collection<ArpStaticTable> queryArpStaticTables(Collection<L3vpnInstance> l3vpns)
            throws VMFException
    {
        // Probes carry devID and vrfName from each L3VPN instance, so the query selects the static
        // ARP entries in those VRFs on those devices.
        if (null != l3vpns && !l3vpns.isEmpty())
        {
            final Collection<ArpStaticTable> dhcpRelayFilter = new ArrayList<>(l3vpns.size());
            for (L3vpnInstance l3vpn : l3vpns)
            {
                ArpStaticTable dhcpRelay = new ArpStaticTable();
                dhcpRelay.setDevID(l3vpn.getDevID());
                dhcpRelay.setVrfName(l3vpn.getVrfName());

                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(ArpStaticTable.class,
                    new String[] {"devID", "vrfName"}, dhcpRelayFilter,
                    false);
        }

        return Collections.emptyList();
    }

    public Collection<ArpStaticTable> queryArpStaticTables(String testCaseName) throws VMFException
    {
        // A null or empty name returns an empty list without querying.
        if (null != testCaseName && !testCaseName.isEmpty())
        {
            final List<ArpStaticTable> conditions = new  ArrayList<>();
            ArpStaticTable arpInfo = new ArpStaticTable();
            arpInfo.setTestCaseName(testCaseName);
            conditions.add(arpInfo);
            return queryByFields(ArpStaticTable.class,
                    new String[] {"testCaseName"}, conditions,
                    false);
        }
        return Collections.emptyList();
    }

    /**
     * Fills one probe with each non-null attribute of arpInfo and collects the matching field
     * names in the same order; arpInfo must not be null. For example, devID 3 and an ipAddr with
     * the rest null give fields {devID, ipAddr} and a probe holding only those two values. If
     * every attribute is null, the returned array is empty while conditions still gains one blank
     * probe.
     */
    private String[] genQueryConditions(ArpStaticTable arpInfo,
            Collection<ArpStaticTable> conditions)
    {
        Collection<String> conditionFields = new LinkedList<>();
        ArpStaticTable queryArpConditions = new ArpStaticTable();
        if (null != arpInfo.getDevID())
        {
            conditionFields.add("devID");
            queryArpConditions.setDevID(arpInfo.getDevID());
        }

        if (null != arpInfo.getIpAddr())
        {
            conditionFields.add("ipAddr");
            queryArpConditions.setIpAddr(arpInfo.getIpAddr());
        }
        if (null != arpInfo.getVrfName())
        {
            conditionFields.add("vrfName");
            queryArpConditions.setVrfName(arpInfo.getVrfName());
        }
        if (null != arpInfo.getMacAddr())
        {
            conditionFields.add("macAddr");
            queryArpConditions.setMacAddr(arpInfo.getMacAddr());
        }
        if (null != arpInfo.getPeVid())
        {
            conditionFields.add("peVid");
            queryArpConditions.setPeVid(arpInfo.getPeVid());
        }
        if (null != arpInfo.getCeVid())
        {
            conditionFields.add("ceVid");
            queryArpConditions.setCeVid(arpInfo.getCeVid());
        }
        this.getLogger().info("query static arp by fields: {}.", conditionFields);

        conditions.add(queryArpConditions);

        return conditionFields.toArray(new String[0]);
    }
}
