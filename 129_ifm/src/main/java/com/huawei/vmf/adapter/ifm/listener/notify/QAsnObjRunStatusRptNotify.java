/*
 * Reports changes to interface admin and operational status. getChangeRecords copies the context's
 * task flag into the report and returns null when Utils.isPtn() is true. Otherwise it picks the
 * interfaces whose ifAdminStatus or ifOperStatus changed and replaces them with the records the
 * DAO returns for the same device ID and interface name.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIfmRunStatusRptTranslator;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

public class QAsnObjRunStatusRptNotify extends AbstractQAsnRptNotify
{

    public QAsnObjRunStatusRptNotify()
    {
        super(Interface.class, new QAsnObjRunStatusRpt(), new QAsnIfmRunStatusRptTranslator(), InterfaceType.BOTH,
                70009, false);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context context) throws VMFException
    {
        String taskFlg = context.getTaskFlag();
        // The task flag is written before the isPtn check, so the report carries it even when no
        // records are returned.
        if (null != taskFlg)
        {
            ((QAsnObjRunStatusRpt)rptAsn).strTaskFlag = taskFlg.getBytes(StandardCharsets.UTF_8);
        }
        if (Utils.isPtn())
        {
            return null;
        }
        IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(getClazz());
        Collection<VmfMO> interfaces =
                changeRecord.getPropertyChangedMO(new String[]{"ifAdminStatus", "ifOperStatus"});

        processForOperaStatus(interfaces);
        return interfaces;
    }

    @Override
    protected FStruct getResultAsn()
    {
        return ((QAsnObjRunStatusRpt)rptAsn).statusList;
    }

    /**
     * Every element must be an Interface because each one is cast. If the query fails or returns
     * null, the changed objects are kept. Otherwise the collection's contents are replaced, so it
     * must be mutable.
     */
    private void processForOperaStatus(Collection<VmfMO> interfaces)
    {
        if (null == interfaces || 0 == interfaces.size())
        {
            return;
        }

        Collection<Interface> interfaceLst = new ArrayList<>(interfaces.size());

        for (VmfMO oInterface : interfaces)
        {
            interfaceLst.add((Interface)oInterface);
        }

        Collection<Interface> interfacesFromDB = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            // The query matches on device ID and interface name only, not VR ID.
            interfacesFromDB = dao.queryByFields(Interface.class, new String[]{"devID", "ifName"}, interfaceLst, false);
        }
        catch (VMFException e)
        {
            logger.error("query interface By Fields error. ", e);
        }

        if (null == interfacesFromDB)
        {
            return;
        }

        interfaces.clear();
        for (Interface oDBInterface : interfacesFromDB)
        {
            interfaces.add(oDBInterface);
        }
    }
}
