package com.huawei.vmf.adapter.l3vpn.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import org.hibernate.SessionFactory;

/**
 * Checks that an MO carries every identifier (key) field of its table before it goes into a context.
 */
public final class MOIdentifierChecker
{
    private MOIdentifierChecker()
    {
    }

    /**
     * Throws when one of the MO's identifier fields is null; MOs of classes without a table have no
     * identifier to check.
     */
    public static void valid(VmfMO mo) throws VMFException
    {
        SessionFactory sessionFactory = DaoFactory.getInstance().getSessionFactory(DaoFactory.VMF_DB);
        // Exact class match, so a subclass of a mapped entity is not checked.
        if (sessionFactory.getMetamodel().getEntities().stream()
            .noneMatch(entity -> mo.getClass().equals(entity.getJavaType())))
        {
            return;
        }
        // Every key part must be non-null; the first null throws.
        for (Object key : SQLHelper.getIdentifierPropertyValue(mo.getClass(), mo, sessionFactory))
        {
            if (key == null)
            {
                throw new VMFException(1107499886, "identifier of " + mo.getClass().getSimpleName() + " incomplete");
            }
        }
    }
}
