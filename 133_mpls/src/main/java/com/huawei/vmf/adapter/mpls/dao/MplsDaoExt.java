/*
 * DefaultDao subclass for MPLS-specific queries, created through DaoFactory.getExtendDao on the
 * VMF database. Its query finds the VPLS LDP pseudowires that use given SR-TE tunnels by matching
 * device ID, VR ID and tunnel name.
 */
package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

public class MplsDaoExt extends DefaultDao {
    public MplsDaoExt(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * Without a caller context a fresh Context is used.
     */
    public static MplsDaoExt newInstance() {
        return (MplsDaoExt)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), MplsDaoExt.class);
    }

    public static MplsDaoExt newInstance(Context context) {
        return (MplsDaoExt)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, MplsDaoExt.class);
    }

    /**
     * Empty or null input returns null rather than an empty collection, so callers must check for
     * null.
     */
    public Collection<VplsLdpPw> queryVplsLdpPwBySrTeTunnelName(Collection<SrTeTunnel> resultTunnels)
        throws VMFException {

        if (CollectionUtils.isEmpty(resultTunnels)) {
            return null;
        }

        Collection<VplsLdpPw> vsiPws = new ArrayList<VplsLdpPw>(resultTunnels.size());
        // Each tunnel becomes a probe pseudowire holding only the three match fields, for example
        // device 5, VR 0, name "t1".
        for (SrTeTunnel obj : resultTunnels) {
            VplsLdpPw pw = new VplsLdpPw();
            pw.setDevID(obj.getDevID());
            pw.setVrID(obj.getVrID());
            pw.setTunnelName(obj.getTunnelName());
            vsiPws.add(pw);
        }

        Collection<VplsLdpPw> vsiPwdbs = null;
        // The query runs through a separate default DAO with its own new Context, not through this
        // instance.
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
        vsiPwdbs = dao.queryByFields(VplsLdpPw.class, new String[] {
            "devID", "vrID", "tunnelName"}, vsiPws, false);
        return vsiPwdbs;
    }

}
