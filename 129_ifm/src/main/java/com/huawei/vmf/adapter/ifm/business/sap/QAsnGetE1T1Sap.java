/*
 * Adds the linked E1/T1 TDM interfaces to the given interfaces as key-reference objects through
 * InterfaceDao. This happens only when the running process's application name is nemgr_vmf; in any
 * other process the call does nothing.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.Collection;

/**
 * E1/T1接口 关联接口SAP实现类
 *
 *
 */
public class QAsnGetE1T1Sap extends DefaultQAsnGetSap
{
    @Override
    public void getRefMos(final Collection<Interface> infs, final IAsnTranslationContext context) throws VMFException
    {
        if ("nemgr_vmf".equals(ProcessInfoHelper.APP_NAME)){
            // 为查询 setkeyRefMo sap/Interface关联的(E1/T1)TDM接口
            InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                InterfaceDao.class);
            dao.addKeyRefTdmIf(infs, context);
        }
    }
}
