/*
 * Reports interface status changes. getChangeRecords takes the Interface MOs whose ifAdminStatus
 * or ifOperStatus changed and replaces them in place with the matching database rows. getResultAsn
 * supplies the portStatusList of the QAsnPortStatusChgRpt report.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortStatusChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortOAMStatusTranslator;

import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

public class QAsnPortStatusChgRptNotify extends AbstractQAsnRptNotify {
    
    /**
     * 构造函数
     */
    public QAsnPortStatusChgRptNotify() {
        super(Interface.class, new QAsnPortStatusChgRpt(), new QAsnPortOAMStatusTranslator(),
            AbstractQAsnRptNotify.InterfaceType.BOTH,
            65669, false);
    }
    
    /**
     * getChangeRecords
     * 
     * @param context 上下文
     * @return Collection
     */
    @Override
    protected Collection<VmfMO> getChangeRecords(Context context) {
        IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(getClazz());
        
        Collection<VmfMO> interfaces = changeRecord.getPropertyChangedMO(new String[] {
                        "ifAdminStatus", "ifOperStatus" });
        
        processForOperaStatus(interfaces);
        
        return interfaces;
    }
    
    /**
     * getResultAsn
     * 
     * @return FStruct
     */
    @Override
    protected FStruct getResultAsn() {
        // The cast relies on rptAsn holding a QAsnPortStatusChgRpt, the report type given to the
        // constructor.
        return ((QAsnPortStatusChgRpt)rptAsn).portStatusList;
    }
    
    /**
     * Rows are matched by devID and ifName. If the input is null or empty, or the query throws or
     * returns null, the given collection is left as it was, so the changed MOs themselves are
     * reported. Otherwise the same collection it was given is cleared and refilled with the
     * database rows.
     */
    private void processForOperaStatus(Collection<VmfMO> interfaces) {
        if (null == interfaces || interfaces.isEmpty()) {
            return;
        }
        
        Collection<Interface> interfaceLst = new ArrayList<Interface>(interfaces.size());
        for (VmfMO oInterface : interfaces) {
            interfaceLst.add((Interface)oInterface);
        }
        Collection<Interface> interfacesFromDb = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            interfacesFromDb = dao.queryByFields(Interface.class, new String[] { "devID",
                "ifName" }, interfaceLst, false);
        }
        catch (VMFException e) {
            logger.error("query interface By Fields error. ", e);
        }
        
        if (null == interfacesFromDb) {
            return;
        }
        
        interfaces.clear();
        interfaces.addAll(interfacesFromDb);
    }
}
