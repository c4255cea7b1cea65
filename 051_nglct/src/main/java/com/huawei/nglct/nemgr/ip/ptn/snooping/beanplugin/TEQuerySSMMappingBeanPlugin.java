/*
 * Refreshes the stored IGMP snooping SSM mapping entries of one network element from a query
 * result. constructSSMObjFromOutData expands each row into one object per source address. The
 * element's container, loaded through TEIGMPSnoopingDbMgr or newly made, has its SSM set replaced
 * with them, and stored entries whose action state is not 1, from getDisabledSSMObjList, are
 * added. The container is then written. Failures are caught and logged, so a parse error skips the
 * write.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpSSMMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQuerySSMMappingBeanPlugin implements TEWNEMgrBusinessInterface {

    /**
     * {@inheritDoc}
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {

        // Without rows the method returns before any database access.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }

        try {
            // Rows are converted before the container is read, so a bad address or index throws
            // here and nothing is stored.
            List<TEPtnEtreeIGMPSnpSSMMOPO> ssmObjMOPO = constructSSMObjFromOutData(outputData);
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container) {
                container = new TEEthPtnSrvContainer();
            }

            // replace the stored ssm entries with the queried ones
            container.getPtnIGMPSnpSsmList().clear();
            if (!ssmObjMOPO.isEmpty()) {
                container.getPtnIGMPSnpSsmList().addAll(ssmObjMOPO);
            }

            // This runs after the replacement above, re-reads the container by neID and filters
            // its set in place; the surviving entries are added to the rebuilt set, where equal
            // entries are not duplicated since it is a Set.
            Set<TEPtnEtreeIGMPSnpSSMMOPO> disableSSMObjList = getDisabledSSMObjList(neID);

            // update disable data to DB
            if (null != disableSSMObjList && !disableSSMObjList.isEmpty()) {
                container.getPtnIGMPSnpSsmList().addAll(disableSSMObjList);
            }
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("operate igmp snnoping: query SSMMapping failed!");
        }
    }

    private List<TEPtnEtreeIGMPSnpSSMMOPO> constructSSMObjFromOutData(Datainterface outputData) {
        List<TEPtnEtreeIGMPSnpSSMMOPO> moList = new ArrayList<TEPtnEtreeIGMPSnpSSMMOPO>();
        // Declared once, but a fresh object is made for every source address, so each list entry
        // is a distinct object.
        TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = null;
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            Param indexParam = row.getParam("indexID");
            Param ipAdressParam = row.getParam("ipadress");
            Param adressmarkParam = row.getParam("adressmark");
            Param sourceipParam = row.getParam("sourceip");
            // the source param may hold several addresses; one MO is built per address
            if (!TEStringUtils.isParamEmpty(sourceipParam)) {
                // For a value that getIPList turns into two addresses, the loop builds two objects
                // that share service ID, group address and mask and differ only in source address.
                List<String> srcipList = TEIGMPSnoopingSSMDbMgr.getIPList(sourceipParam.getValue());
                int size = srcipList.size();
                for (int i = 0; i < size; i++) {
                    long sourceip = IPAddressUtil.convertIPStrToLong(srcipList.get(i));
                    ssmObjMOPO = new TEPtnEtreeIGMPSnpSSMMOPO();
                    // indexID is parsed as an int and stored as the service ID; the group address
                    // and mask are converted again for every source, so a bad group address throws
                    // on the row's first source.
                    ssmObjMOPO.setServiceID(Integer.valueOf(indexParam.getValue()));
                    ssmObjMOPO.setGroupIPAddr(IPAddressUtil.convertIPStrToLong(ipAdressParam.getValue()));
                    ssmObjMOPO.setGroupIPAddrMask(IPAddressUtil.convertIPStrToLong(adressmarkParam.getValue()));
                    ssmObjMOPO.setSrcIPAddr(sourceip);
                    moList.add(ssmObjMOPO);
                }
            }
        }
        return moList;
    }

    /*
     * returns the stored ssm entries whose action state is not 1
     */
    private Set<TEPtnEtreeIGMPSnpSSMMOPO> getDisabledSSMObjList(int neID) {
        TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
        if (null == container) {
            // Null tells the caller there is nothing to merge.
            return null;
        }
        Set<TEPtnEtreeIGMPSnpSSMMOPO> ssmMoPoSet = container.getPtnIGMPSnpSsmList();
        Iterator<TEPtnEtreeIGMPSnpSSMMOPO> iterator = ssmMoPoSet.iterator();
        while (iterator.hasNext()) {
            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = iterator.next();
            // Removal goes through the iterator so the set can be filtered during traversal
            // without ConcurrentModificationException.
            if (ssmObjMOPO.getActState() == 1) {
                iterator.remove();
            }
        }
        return ssmMoPoSet;
    }
}
