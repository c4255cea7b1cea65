/*
 * Sets the statistics switch and interval on a list of interfaces and reports the interfaces
 * changed. decode resolves the request's interface indexes and writes the enable flag and the
 * interval on each interface whose type, taken from its name, is not 65547. It records a modify of
 * both properties in the transaction's change record through setOperMask. encode returns one
 * overall error code and lists each changed interface's device ID, FDN and an MOC name cut from
 * that FDN.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetIfStatisticReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetIfStatisticRsp;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 修改端口统计开关
 *
 */
public class QAsnSetIfStatisticTask extends
		AbstractConfigQTask<QAsnSetIfStatisticReq, QAsnSetIfStatisticRsp> {

    private final InterfaceFdnParser parser = new InterfaceFdnParser();

    public QAsnSetIfStatisticTask() {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    @Override
    protected void decode(QAsnSetIfStatisticReq req,
            Task task, IAsnTranslationContext context) {        
        Collection<Interface> mos = parser.getIndexMos(req.ifIndexList);
        // When no index resolves to an interface, nothing is recorded for the response to list.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        
        for (Interface mo : mos) {
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName()); 
            // Interfaces of that type keep their settings and get no modify, so they are left out
            // of the response.
            if (65547 != ifType) {
                mo.setIfStatiEnable(req.iStatisticEnable);
                mo.setIfStatItvl(req.iIntervalTime);
                setOperMask(mo, "ifStatiEnable", context);
                setOperMask(mo, "ifStatItvl", context);
            }
        }
    }

	@Override
    protected void encode(QAsnSetIfStatisticRsp rsp,
            IAsnTranslationContext context) {
        // A single code covers the whole request: 0 unless any MO operation failed.
        if (!context.getTransactionContext().getOperResult().hasFailed()) {
            rsp.iErrorCode = 0;
        }else {
            rsp.iErrorCode = 1107499878;
        }
        rsp.ifIndexList = new QAsnUniResIDList();
        IMOChangeRecord<Interface> recorder = context.getTransactionContext()
                .addChangeRecord(Interface.class);
        Set<Interface> mos = recorder.getAllChanges();
        String strMoc = "";
        for(Interface mo :mos){
        	QAsnUniResID asn = new QAsnUniResID();
        	asn.neID =mo.getDevID();
        	strMoc="";
        	String strFdnIfName = "";        	
        	// The base name drops any sub-interface suffix starting at the first dot, e.g.
        	// "Eth1/0/1.100" gives "Eth1/0/1", and getFdn searches the FDN for this name.
        	if(mo.getIfName().contains(".")) {
        		strFdnIfName=mo.getIfName().substring(0, mo.getIfName().indexOf("."));
        	}else {
        		strFdnIfName=mo.getIfName();
        	}
        	
        	// The MOC stays empty when the FDN is null or has no comma.
        	if(null != mo.getFdn() &&  mo.getFdn().contains(",")) {
        		strMoc=getFdn(mo,strFdnIfName);
            }
            asn.strMOC = AsnUtil.getBytes(strMoc);            
            asn.strFDN = AsnUtil.getBytes(mo.getFdn());
            rsp.ifIndexList.add(asn);
        }
    }


    @Override
    protected Integer getAsnBestEffort(QAsnSetIfStatisticReq req) {
        return null;
    }


    @Override
    protected byte[] getAsnTaskFlag(QAsnSetIfStatisticReq req) {
        return new byte[0];
    }
    
    /**
     * Splits the FDN on commas and returns the text before "=" in the first part that contains the
     * base name, e.g. "NE=5,Port=Eth1/0/1" with "Eth1/0/1" gives "Port"; if no part matches, it
     * returns "".
     */
    private String getFdn(Interface mo ,String strFdnIfName) {
		String strMoc="";
		String[] strFdns = mo.getFdn().split(",");
		if(strFdns.length>0) {
			for(String  fdn:strFdns) {
				if(null != fdn &&  fdn.contains(strFdnIfName)) {
			        strMoc=fdn.substring(0, fdn.indexOf("="));
			        break;
				}
			}		
		}
		
		return strMoc;
	}
    
    /**
     * The property name arrives in the parameter named ifAdminStatus; the change item carries no
     * old or new value, and each call adds one property to the same interface's modify.
     */
    private void setOperMask(Interface mo, String ifAdminStatus, IAsnTranslationContext context) {
        IMOChangeRecord<Interface> recorder = context.getTransactionContext()
                .addChangeRecord(Interface.class);
        recorder.addModify(mo,new PropertyChangeItem(ifAdminStatus, null, null));

    }
}
