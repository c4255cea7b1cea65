/*
 * Extends VMT query-data processing for VRP devices; only preProcessData does any work. For each
 * row that carries the full set of Ethernet L2 tag attributes, it loads the stored EthernetIf for
 * the context's device, VR 0 and the row's interface name. It copies linkType (through TagNap),
 * pvid and pvidPriority from the row into that record and merges the modified fields into the
 * database. The other hooks report no custom columns and do nothing.
 */
package com.huawei.trans.nativeeth.extpointimpl;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * handle vrp device in VMT tool
 * 
 *
 */

public class QueryDataProcessorExtForVRP implements IVmtQueryDataProcessorExt
{

    private Logger logger = LoggerFactory.getLogger(QueryDataProcessorExtForVRP.class);

    /**
     * Maps link-type text to its numeric code: trunk 1, access 2, hybrid 3, and the empty string
     * -1. A text not in the map leaves the stored link type unchanged.
     */
    public static final Map<String, Integer> TagNap = new HashMap<String, Integer>();

    static
    {
        TagNap.put("", -1);
        TagNap.put("trunk", 1);
        TagNap.put("access", 2);
        TagNap.put("hybrid", 3);
    }

    /**
     * Returning false marks no attribute XPath as custom.
     */
    @Override
    public boolean checkCustom(String attrXpath)
    {

        return false;
    }

    @Override
    public List<String> obtainAttrXpath()
    {

        // A new empty list is returned on each call, so no extra columns are requested.
        List<String> colXpaths = new ArrayList<String>();
        return colXpaths;
    }

    @Override
    public void preProcessData(List<VmfMO> vmfMOs, List<LightMO> lightMOs,
        MoDataContext moDataContext)
    {

        for (LightMO lightmo : lightMOs)
        {
            // A row is processed only when its attribute map exists and contains every key tested
            // below. A key mapped to null still passes, and such a field is then skipped when
            // copying.
            Map<String, String> attributes = lightmo.getAttributes();

            // update the l2 tag fields of the ethernet interface
            if (attributes != null
                    && attributes
                            .containsKey("/ethernet/ethernetIfs/ethernetIf/l2EthTag/priorityMode")
                    && attributes.containsKey("/ethernet/ethernetIfs/ethernetIf/ifName")
                    && attributes
                            .containsKey("/ethernet/ethernetIfs/ethernetIf/l2EthTag/priorityMode")
                    && attributes.containsKey("/ethernet/ethernetIfs/ethernetIf/encapType")
                    && attributes
                            .containsKey("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvidPriority")
                    && attributes.containsKey("/ethernet/ethernetIfs/ethernetIf/l2EthTag/linkType")
                    && attributes.containsKey("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvid"))
            {
                // The device ID comes from the query context, not from the row.
                int devID = moDataContext.getDevID();
                String ifName = attributes.get("/ethernet/ethernetIfs/ethernetIf/ifName");

                String encapType = attributes.get("/ethernet/ethernetIfs/ethernetIf/encapType");
                String pvid = attributes.get("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvid");
                String pvidPriority =
                        attributes.get("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvidPriority");
                String linkType = attributes.get("/ethernet/ethernetIfs/ethernetIf/l2EthTag/linkType");

                // A fresh Context is used for each row, and the DAO is bound to it. Change records
                // added to ctx are therefore the ones merge writes.
                Context ctx = new Context();

                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                List<EthernetIf> eth = new ArrayList<EthernetIf>();
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(devID);
                ethernetIf.setVrID(0);
                ethernetIf.setIfName(ifName);
                eth.add(ethernetIf);
                try

                {
                    // Looks up stored interfaces by device ID, VR 0 and interface name.
                    Collection<EthernetIf> res =
                            dao.queryByFields(
                                    EthernetIf.class,
                                    new String[]
                                    { "devID", "vrID", "ifName" }, eth, false);
                    for (EthernetIf mo : res)
                    {
                        Collection<String> changes = new ArrayList<String>();
                        // The link type is recorded as changed only when its text is a TagNap key.
                        // For example, "hybrid" stores 3.
                        if (null != linkType && !mo.getLinkType().equals(linkType)
                                && TagNap.containsKey(linkType))
                        {
                            mo.setLinkType(TagNap.get(linkType));
                            changes.add("linkType");
                        }
                        if (null != pvid)
                        {

                            // An empty pvid is stored as -1, while "100" is stored as 100.
                            // Non-numeric text throws, which is caught below and ends this row.
                            pvid = pvid.isEmpty() ? "-1" : pvid;
                            mo.setPvid(Integer.valueOf(pvid));
                            changes.add("pvid");
                        }

                        if (null != pvidPriority)
                        {
                            // The same rule applies here: an empty priority becomes -1.
                            pvidPriority = pvidPriority.isEmpty() ? "-1" : pvidPriority;
                            mo.setPvidPriority(Integer.valueOf(pvidPriority));
                            changes.add("pvidPriority");
                        }
                        // No change record or merge is made when no field was copied.
                        if (changes.isEmpty())
                        {
                            continue;
                        }
                        // The modify lists only the fields set above, and each matched interface
                        // is merged immediately.
                        IMOChangeRecord<EthernetIf> chagerecord =
                                ctx.addChangeRecord(EthernetIf.class);
                        chagerecord.addModify(mo, changes);
                        dao.merge(EthernetIf.class, false);

                    }
                }

                catch (Exception e)
                {
                    // The exception itself is not logged. Processing continues with the next row.
                    logger.error("query EthernetIf fail");
                }
            }
        }

    }

    /**
     * Leaves the multi-data table model unchanged.
     */
    @Override
    public void customMultiDataTableModel(DeviceForm deviceForm, FeatureForm featureForm,
        MultiDataTableModel multiDataTableModel)
    {

    }

    /**
     * Performs no post-processing of result batches.
     */
    @Override
    public void postProcessDataAdv(String queryName, List<LightMO> lightMOs,
        int batchStartNumber, int batchSize)
    {

    }
}
