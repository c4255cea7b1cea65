/*
 * Rewrites the displayed pseudowire role in query rows so that it reflects the PW's APS protection
 * role. It acts on each row that carries pwRole, pwId, peerIp and tunnelName. For such a row, it
 * finds the matching VpwsPw records in the database, then the Reliability records for each PW's
 * device, VR, instance name and type, then the PwAps records for that device and APS ID. A primary
 * PW under a master APS is shown as backup, and a backup PW under a slave APS is shown as primary.
 * Only the rows' attribute maps and display values change; stored records are only read.
 */
package com.huawei.trans.nativeeth.extpointimpl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.Reliability;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.qat.service.externalservice.QueryDBMOs;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * handle vrp device in VMT tool
 *
 */

public class ModifyPwRoleforVRP implements QueryDBMOs
{
    protected static final Logger log = LoggerFactory.getLogger(ModifyPwRoleforVRP.class);
    /**
     * Edits the given rows in place. A null list or a failure other than VMFException is caught by
     * the outer handler, which ends processing of the remaining rows. Rows changed before that
     * point keep their changes.
     */
    @Override
    public void sortPortNameForPtn(List<LightMO> molist)
    {
        try
        {
            for (LightMO mo : molist)
            {
                // Rows with no attribute map, or missing any of the four keys, are left untouched.
                Map<String, String> attributes = mo.getAttributes();
                // change pwRole field
                if((attributes != null) &&
                        attributes.containsKey("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw/" +
                        		"pwRole") &&
                        attributes.containsKey("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw/" +
                        		"pwId") &&
                        attributes.containsKey("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw/" +
                        		"peerIp") &&
                        attributes.containsKey("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw/" +
                        		"tunnelName")
                        )
                {
                    // pwId must be numeric text. Otherwise Long.valueOf throws, which the outer
                    // catch handles, so the remaining rows are skipped.
                    String pwId = attributes.get("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/" +
                    		"vpwsPw/pwId");
                    String PeerIp = attributes.get("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/" +
                    		"vpwsPw/peerIp");
                    String TunnelName = 
                            attributes.get("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/" +
                            		"vpwsPw/tunnelName");
                    
                    // The DAO gets a null context because this method only runs queries.
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    VpwsPw vpwsPw = new VpwsPw();
                    vpwsPw.setTunnelName(TunnelName);
                    vpwsPw.setPwId(Long.valueOf(pwId));
                    vpwsPw.setPeerIp(PeerIp);
                    Collection<VpwsPw> mos = null;
                    try
                    {
                        // Every stored PW matching tunnelName, pwId and peerIp is examined, so
                        // several DB records can affect one row.
                        mos = dao.queryByFields(
                                VpwsPw.class,
                                new String[]
                                { "tunnelName", "pwId", "peerIp" },
                                Arrays.asList(vpwsPw), false);
                        
                        for(VpwsPw pw: mos){
                            Integer vrID = pw.getVrID();
                            String instanceName = pw.getInstanceName();
                            Integer instanceType = pw.getInstanceType();
                            Integer devID = pw.getDevID();
                            
                            Reliability reliability = new Reliability();
                            reliability.setDevID(devID);
                            reliability.setVrID(vrID);
                            reliability.setInstanceName(instanceName);
                            reliability.setInstanceType(instanceType);
                            // The Reliability record ties the PW's instance to the APS group ID
                            // used in the next lookup.
                            Collection<Reliability> reliMos = dao.queryByFields(
                                    Reliability.class,
                                    new String[]{"devID","vrID","instanceName","instanceType"},
                                    Arrays.asList(reliability),false);

                            for(Reliability Reli: reliMos){
                                Integer apsId = Reli.getApsId();
                                
                                PwAps pwaps = new PwAps();
                                pwaps.setDevID(devID);
                                // apsId is unboxed, so it must be non-null. A null value throws
                                // and is handled by the outer catch, which ends the loop over the
                                // rows.
                                pwaps.setPwApsId((long) apsId.intValue());
                                Collection<PwAps> pwMos = null;
                                pwMos = dao.queryByFields(
                                        PwAps.class,
                                        new String[]{"devID","pwApsId"},
                                        Arrays.asList(pwaps),false);
                                for(PwAps aps: pwMos)
                                {
                                    // The role check uses the stored PW role, not the row's text.
                                    // For example, stored PRIMARY with a master APS gives
                                    // "backup". When several APS records match, the last matching
                                    // one decides the value.
                                    if(aps.getApsRole()!=null && aps.getApsRole()
                                            .equals(PwAps.APS_ROLE_ENUM.E_PW_APS_MASTER) &&
                                            (pw.getPwRole()!=null && 
                                            pw.getPwRole().equals(VpwsPw.PW_ROLE_ENUM.PRIMARY)))
                                    {// show a primary pw of a master aps as backup
                                        // Both the raw attribute and its display value are set, so
                                        // the shown text and the value agree.
                                        attributes.replace("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance" +
                                                "/vpwsPws/vpwsPw/pwRole", "backup");
                                        mo.setAttributeDisplayValue("/l2vpn/l2vpnvpws/vpwsInstances/" +
                                        		"vpwsInstance/vpwsPws/vpwsPw/pwRole",
                                                "backup");
                                    }
                                    // The mirror case: a stored BACKUP PW under a slave APS is
                                    // shown as "primary".
                                    if(aps.getApsRole()!=null && aps.getApsRole()
                                            .equals(PwAps.APS_ROLE_ENUM.E_PW_APS_SLAVE) &&
                                            (pw.getPwRole()!=null && 
                                            pw.getPwRole().equals(VpwsPw.PW_ROLE_ENUM.BACKUP)))
                                    {
                                        attributes.replace("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance" +
                                        		"/vpwsPws/vpwsPw/pwRole", "primary");
                                        mo.setAttributeDisplayValue("/l2vpn/l2vpnvpws/vpwsInstances/" +
                                        		"vpwsInstance/vpwsPws/vpwsPw/pwRole",
                                                "primary");
                                    }
                                }
                            }
                        }
                    }
                    catch (VMFException e)
                    {
                        // A query failure affects only this row; the loop continues with the next
                        // one.
                        String errInfo = "query VpwsPw mo info error.";
                        log.error(errInfo,e);
                    }
                    
                }
           
            }
        }
        catch (Exception e)
        {
            // Catches anything that escapes the per-row handling; the remaining rows are not
            // processed.
            String errInfo = "ModifyPwRoleforVRP error.";
            log.error(errInfo,e);
        }
    }

}
