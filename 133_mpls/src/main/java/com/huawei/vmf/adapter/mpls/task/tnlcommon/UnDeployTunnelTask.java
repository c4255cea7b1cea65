/*
 * Turns a tunnel undeploy request into change records on the transaction context, runs the
 * framework task, undeploys MPLS-TP OAM, and reports one result per affected object. decode splits
 * the request keys into RSVP-TE tunnels, static tunnels and static LSPs. For each one it adds a
 * device-side delete and a database modify that sets deployStatus to 0, and also updates the
 * related interfaces, path affinities and OAM tunnel rows. The constructor binds the same three
 * classes to service subclasses. encode reads back the device change records that decode filled
 * and builds the per-key response. executeTask calls the base task first and only then undeploys
 * TP-OAM.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathIncAllAff;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.RsvpTETunnelService;
import com.huawei.vmf.adapter.mpls.service.StaticLspService;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class UnDeployTunnelTask
        extends AbstractConfigQTask<QAsnUnDeployTunnelReq, QAsnUnDeployTunnelRsp>
{
    /**
     * Sets the operation type to UNDEPLOY and binds each of the three handled MO classes to a
     * nested service subclass. Each subclass supplies its own operation description and reports a
     * conflict with full synchronisation.
     */
    public UnDeployTunnelTask()
    {
        super(EOperationType.UNDEPLOY);
        addMoCompositeService(RsvpTeTunnel.class, new CustRsvpTETunnelService());
        addMoCompositeService(StaticTunnel.class, new CustStaticTunnelService());
        addMoCompositeService(StaticLsp.class, new StaticLspService4UnDeployTunnelTask());
    }

    @Override
    protected void decode(final QAsnUnDeployTunnelReq req, final Task task,
            final IAsnTranslationContext context) throws VMFException
    {
        // If the key list is null or empty, decode logs an error and returns without adding any
        // change record.
        if (CollectionUtils.isEmpty(req.lstTunnelKey))
        {
            getLogger().error("lstTunnelKey is empty.");
            return;
        }

        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        // Both parsers read the same key list, one filling the RSVP-TE and static tunnel lists and
        // the other the static LSP list. Each kind is processed only when its list is non-empty,
        // in the order RSVP-TE, static tunnel, static LSP.
        MplsAsnUtil.parseTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels);
        List<StaticLsp> staticLspFdns = new ArrayList<StaticLsp>();
        MplsAsnUtil.parseStaticLspKeys(req.lstTunnelKey, staticLspFdns);
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels))
        {
            setUnDeployRsvpTeTunnelChanges(rsvpTeFdnTunnels, context);
        }
        if (!CollectionUtils.isEmpty(staticFdnTunnels))
        {
            setUnDeployStaticTunnelChanges(staticFdnTunnels, context);
        }
        if (!CollectionUtils.isEmpty(staticLspFdns))
        {
            setUnDeployStaticLspChanges(staticLspFdns, context);
        }
    }

    /**
     * Builds the response from the device change records of the three MO classes. The overall
     * result is computed over all of them before the per-MO entries are built.
     */
    @Override
    protected void encode(QAsnUnDeployTunnelRsp rsp, IAsnTranslationContext context)
    {
        IFdnParser< RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser< StaticTunnel > staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        IFdnParser< StaticLsp > staticLspFdnParser= (IFdnParser) new StaticLspFdnParser(); 
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        // The same classes are used as in decode, so this picks up the deletes registered there,
        // in the order RSVP-TE, then static tunnels, then static LSPs.
        IMOChangeRecord<RsvpTeTunnel> rsvpTeRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        Collection<VmfMO> mos = new ArrayList<VmfMO>(rsvpTeRecord.getAllChanges());
        IMOChangeRecord<StaticTunnel> staticCRRecord = ctx.addChangeRecord(StaticTunnel.class);
        mos.addAll(staticCRRecord.getAllChanges());
        IMOChangeRecord<StaticLsp> staticLspRecord =  ctx.addChangeRecord(StaticLsp.class);
        mos.addAll(staticLspRecord.getAllChanges());
        // The overall result covers the whole collection; each loop pass below then derives one
        // MO's own result from the same OperResult.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        for (VmfMO mo : mos)
        {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            if (mo instanceof RsvpTeTunnel)
            {
                asn.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID((RsvpTeTunnel) mo);
                asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            }
            else if (mo instanceof StaticTunnel)
            {
                asn.oTunnelKey = staticTunnelFdnParser.getUniResID((StaticTunnel)mo);
                asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            }
            else if (mo instanceof StaticLsp)
            {
                asn.oTunnelKey = staticLspFdnParser.getUniResID((StaticLsp)mo);
                asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            }
            else
            {
                // An MO of any other class still yields an entry, but with neither key nor result
                // filled in.
                getLogger().info("no control");
            }
            // Every MO adds an entry to lstTunnelFail, whatever its own result.
            rsp.lstTunnelFail.add(asn);
        }
    }

    @Override
    protected void executeTask(QAsnUnDeployTunnelReq req, QAsnUnDeployTunnelRsp rsp, Task task)
    {
        // The base task runs before any TP-OAM work, so the TP-OAM undeploy below always follows
        // the tunnel changes.
        super.executeTask(req, rsp, task);

        try
        {
        	ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        	// If an IExtServic extension is registered, it receives the whole key list in one
        	// call; otherwise TP-OAM is handled key by key below.
        	Object extObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        	// without the extension point, TP-OAM is undeployed key by key
        	if(null == extObj)
        	{
	            int len = req.lstTunnelKey.size();
	        	for (int i = 0; i < len; i++)
	        	{
	        		// Each key is cast to QAsnUniResID. Only its device ID is copied into the Meg
	        		// used for the support check.
	        		QAsnUniResID resID = (QAsnUniResID) req.lstTunnelKey.get(i);
	        		Meg meg = new Meg();
	        		meg.setDevID(resID.neID);
	        		boolean isSupportTpOam =MplsUtil.isSupportMplsTpOam(meg);
	        		if(!isSupportTpOam)
	        		{
	        			// A key whose device lacks MPLS-TP OAM support is skipped; the remaining
	        			// keys are still processed.
	        			continue;
	        		}
	        		// The undeploy is requested only for keys where TP-OAM is configured. A
	        		// failure there is logged and the loop goes on; it is not added to the
	        		// response.
	        		if (MplsUtil.isConfigTpOam(resID))
	        		{
		        		try
		        		{
		        			tpOamService.undeployTPOAM(2, resID);
		        		}
		        		catch(VMFException e)
		        		{
		        			getLogger().error("UnDeployTunnelTask tpOamService.undeployTPOAM failed!");
		        		}
	        		}
	    		}
        	}
        	else
        	{
            	((IExtServic)extObj).unDeployTPOAMs(req.lstTunnelKey);
        	}
        }
        catch (VMFException e)
        {
            // A VMFException thrown outside the inner catch ends the TP-OAM handling for the
            // remaining keys and is added to rsp.oResult.
            getLogger().error("UndeployTunnelTask executeTask failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnUnDeployTunnelReq req)
    {
        // Passes the request's best-effort flag to the base task unchanged.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnUnDeployTunnelReq req)
    {
        // Passes the request's task flag bytes to the base task unchanged.
        return req.strTaskFlag;
    }
    
    /**
     * Marks each given OAM tunnel as undeployed: it sets deployStatus to 0 and records a database
     * modify with a deployStatus change item carrying 0 and 1. A null or empty list logs an error
     * and records nothing.
     */
    private void addTunnelOamDeployRecord(Context context, List<MplsOamTunnel> tpKeyRefMos)
    {
        if (CollectionUtils.isEmpty(tpKeyRefMos))
        {
            getLogger().error("tpKeyRefMos is empty.");
            return;
        }
        IMOChangeRecord<MplsOamTunnel> tpMoChangeRecord = context.addDBChangeRecord(MplsOamTunnel.class);

        for (MplsOamTunnel oamTunnel : tpKeyRefMos)
        {
            oamTunnel.setDeployStatus(0);
            tpMoChangeRecord.addModify(oamTunnel, new PropertyChangeItem("deployStatus",
                    Integer.valueOf(0),
                    Integer.valueOf(1)));
        }
    }

    /**
     * Looks up database rows matching the template keys in tunnelOamList and attaches any found to
     * the static tunnel. It then marks every MplsOamTunnel key reference of that tunnel
     * undeployed, not only the ones just found. A database error is logged and swallowed here,
     * while the calling methods rethrow.
     */
    private void setOamTunnelChange(Collection<MplsOamTunnel> tunnelOamList, StaticTunnel staticTunnel,
            Context ctx)
    {
        try
        {
            Collection<MplsOamTunnel> oamTunnelFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamTunnel.class, tunnelOamList, true);
            if (!CollectionUtils.isEmpty(oamTunnelFromDB))
            {
                staticTunnel.addKeyRefMos(oamTunnelFromDB);
                addTunnelOamDeployRecord(ctx, staticTunnel.getKeyRefMos(MplsOamTunnel.class));
            }
        }
        catch (VMFException e)
        {
        	getLogger().error("UnDeployTunnelTask setOamTunnelChanges operation error.");
        }
    }

    /**
     * Adds OAM changes for an RSVP-TE tunnel only when its device supports the extended OAM model;
     * otherwise nothing is added. Errors are logged and rethrown, which stops
     * setUnDeployRsvpTeTunnelChanges for the remaining tunnels.
     */
    private void setOamTunnelChanges(RsvpTeTunnel rsvpTeTunnel, IAsnTranslationContext ctx) throws VMFException
    {
        try
        {
            MplsOamTunnelExt tmpOam = new MplsOamTunnelExt();
            tmpOam.setDevID(rsvpTeTunnel.getDevID());
        	if(MplsUtil.isSupportMplsOamTnlExt(tmpOam))
        	{
        		Mpls1711OamDao.addOamOfRsvpTeTunnelToContext(rsvpTeTunnel, ctx);
        	}
        }
        catch (VMFException e)
        {
        	getLogger().error("UnDeployTunnelTask isSupportMplsOamTnlExt operation error.", e);
            throw e;
        }
    }

    /**
     * Chooses between two OAM paths by device support. The extended model lets the DAO add the
     * changes. Otherwise a key template is built and handled by setOamTunnelChange.
     */
    private void setOamTunnelChanges(StaticTunnel staticTunnel, IAsnTranslationContext ctx) throws VMFException
    {
        Collection<MplsOamTunnel> tunnelOamList = new ArrayList<MplsOamTunnel>();
        try
        {
            MplsOamTunnelExt tmpOam = new MplsOamTunnelExt();
            tmpOam.setDevID(staticTunnel.getDevID());
        	if(MplsUtil.isSupportMplsOamTnlExt(tmpOam))
        	{
        		Mpls1711OamDao.addOamOfStaticTunnelToContext(staticTunnel, ctx);
        	}
        	else
        	{
        		// The template carries only devID, vrID and tunnelName, the fields used for the
        		// by-key query.
        		MplsOamTunnel tunnelOam = new MplsOamTunnel();
        		tunnelOam.setDevID(staticTunnel.getDevID());
        		tunnelOam.setVrID(staticTunnel.getVrID());
        		tunnelOam.setTunnelName(staticTunnel.getTunnelName());
        		tunnelOamList.add(tunnelOam);
            	setOamTunnelChange(tunnelOamList, staticTunnel, ctx.getTransactionContext());
        	}
        }
        catch (VMFException e)
        {
        	getLogger().error("UnDeployTunnelTask isSupportMplsOamTnlExt operation error.", e);
            throw e;
        }
    }

    /**
     * set undeploy rsvpTeTunnel change.
     * <p>
     * 1.load rsvpTeTunnel Interface
     * 2.collect undeployed Interface and rsvpTeTunnelPathIncAllAffs   
     * @param rsvpTeFdnTunnels  MO list
     * @param context  Asn translator context 
     * @throws VMFException
     */
    private void setUnDeployRsvpTeTunnelChanges(List<RsvpTeTunnel> rsvpTeFdnTunnels, IAsnTranslationContext context)
            throws VMFException
    {
        // A failure while loading interfaces is logged but not rethrown. Tunnels left without a
        // loaded interface just skip the interface reset below.
        try
        {
        	//load rsvpTeTunnel Interface
            MplsDao.newInstance().loadRsvpTeTunnelInterface(rsvpTeFdnTunnels, false);
        }
        catch (VMFException e)
        {
        	getLogger().error("UnDeployTunnelTask RsvpTeTunnel load Interface failed!", e);
        }
        
		// One device record holds the deletes that encode later reads; the three database records
		// hold the deployStatus and reference updates.
		Context ctx = context.getTransactionContext();
        IMOChangeRecord<RsvpTeTunnel> devMoChangeRecord = ctx.addChangeRecord(RsvpTeTunnel.class);

        IMOChangeRecord<RsvpTeTunnel> dbMoChangeRecord = ctx.addDBChangeRecord(RsvpTeTunnel.class);

        IMOChangeRecord<Interface> ifmDbMoChangeRecord = ctx.addDBChangeRecord(Interface.class);
        
        IMOChangeRecord<RsvpTeTunnelPathIncAllAff> incallaffRecord = 
        		ctx.addDBChangeRecord(RsvpTeTunnelPathIncAllAff.class);

    	// A single change item is shared across all tunnels and affinity rows, since each only
    	// names the deployStatus property.
    	final PropertyChangeItem deployStatusItem = 
    			new PropertyChangeItem("deployStatus");

    	for (RsvpTeTunnel mo : rsvpTeFdnTunnels)
        {
            // reset rsvpTeTunnel Interface deployStatus and ifIndex
            Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
            if (!(CollectionUtils.isEmpty(ifms)))
            {
                // Only the first key-referenced interface is reset: deployStatus 0 and a null
                // ifIndex, both recorded as changed fields.
                Interface ifm = ifms.iterator().next();
                ifm.setDeployStatus(0);
                ifm.setIfIndex(null);
                ifmDbMoChangeRecord.addModify(ifm,
                        Arrays.asList(new String[]{"deployStatus", "ifIndex"}));
            }

            // Affinity rows are looked up and reset only when the application name equals this
            // value.
            if ("nemgr_vmf".equals(VmfCommonContants.APP_NAME))
            {
    	        RsvpTeTunnelPathIncAllAff cond = new RsvpTeTunnelPathIncAllAff();
    	        AsnTranslatorUtil.copyDevAndVrId(mo,cond);
    	        cond.setTunnelName(mo.getTunnelName());
    	        String[] strField = {"devID", "vrID", "tunnelName"}; 
    	        // Matches affinity rows on devID, vrID and tunnelName copied from the tunnel, so
    	        // each tunnel gets only its own rows.
    	        Collection<RsvpTeTunnelPathIncAllAff> rsvpTeTunnelPathIncAllAffs = DaoFactory.getInstance()
    	                .getDefaultDao(DaoFactory.VMF_DB, null)
    	                .queryByFields(RsvpTeTunnelPathIncAllAff.class, strField,  Collections.singletonList(cond),false);
    	        if (!CollectionUtils.isEmpty(rsvpTeTunnelPathIncAllAffs))
    	        {
            		for (RsvpTeTunnelPathIncAllAff aff : rsvpTeTunnelPathIncAllAffs)
            		{
            			aff.setDeployStatus(0);
            			mo.addRsvpTeTunnelPathIncAllAffs(java.util.Collections.singletonList(aff));
                        incallaffRecord.addModify(aff,deployStatusItem);
            		}
                     // After all found rows are attached and marked, the tunnel's database modify
                     // records the affinity list property once.
                     dbMoChangeRecord.addModify(mo, new PropertyChangeItem("rsvpTeTunnelPathIncAllAffs"));
    	        }
            }
            

        	// Every RSVP-TE tunnel gets a device delete without checking that a database row
        	// exists, unlike the static tunnel and LSP paths.
        	devMoChangeRecord.addDelete(mo);
            
            mo.setDeployStatus(0);

            dbMoChangeRecord.addModify(mo, deployStatusItem);

            // OAM changes come last for each tunnel. A rethrown exception leaves later tunnels in
            // the list unprocessed.
            setOamTunnelChanges(mo, context);
        }

    }

    /**
     * Checks each requested static tunnel against the database before building its changes.
     * Interfaces are loaded onto the request objects so the reset below can use them.
     */
    private void setUnDeployStaticTunnelChanges(List<StaticTunnel> staticFdnTunnels, IAsnTranslationContext context)
            throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> dbStaticTunnels = dao.queryStaticTunnelByFdnKeys(staticFdnTunnels, false);
        dao.loadInterfaceByStaticTunnel(staticFdnTunnels, true);
		Context ctx = context.getTransactionContext();
        IMOChangeRecord<StaticTunnel> devRecord = ctx.addChangeRecord(StaticTunnel.class);

        IMOChangeRecord<StaticTunnel> dbRecord = ctx.addDBChangeRecord(StaticTunnel.class);
        final PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
        IFdnParser< StaticTunnel > staticTunnelFdnParser=  MplsUtil.getStaticTunnelFdnParser();
        IMOChangeRecord<Interface> ifmDbMoChangeRecord = ctx.addDBChangeRecord(Interface.class);
        for (StaticTunnel fdnTunnel : staticFdnTunnels)
        {
            // Matching uses the static tunnel FDN parser. A key with no database row gets result
            // code 1107501604 and still a device delete, but no database or OAM changes.
            if (!MplsUtil.containsMo(dbStaticTunnels, fdnTunnel, staticTunnelFdnParser))
            {
                AsnTranslatorUtil.addMoOperResult(fdnTunnel, ctx, 1107501604);
                devRecord.addDelete(fdnTunnel);
            }
            else
            {
                fdnTunnel.setDeployStatus(0);
                devRecord.addDelete(fdnTunnel);
                dbRecord.addModify(fdnTunnel, deployStatusItem);

                Collection<Interface> ifms = fdnTunnel.getKeyRefMos(Interface.class);
                if (!(CollectionUtils.isEmpty(ifms)))
                {
                    Interface ifm = ifms.iterator().next();
                    ifm.setDeployStatus(0);
                    ifm.setIfIndex(null);
                    ifmDbMoChangeRecord.addModify(ifm,
                            Arrays.asList(new String[]{"deployStatus", "ifIndex"}));
                    // The reset interface is attached back to the tunnel as a key reference after
                    // its modify is recorded.
                    fdnTunnel.addKeyRefMo(ifm);
                }

                // OAM handling runs only for tunnels found in the database.
                setOamTunnelChanges(fdnTunnel, context);
            }
        }
    }

    /**
     * Service bound to StaticTunnel: the undeploy has its own operation description and is
     * reported as conflicting with full synchronisation.
     */
    private static class CustStaticTunnelService
            extends StaticTunnelService
    {
        protected String getOperDescription()
        {
            return "UndeployStaticTunnel";
        }

        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
    
    /**
     * Service bound to RsvpTeTunnel, with the same full-synchronisation conflict setting as the
     * static tunnel service.
     */
    private static class CustRsvpTETunnelService
            extends RsvpTETunnelService
    {
        protected String getOperDescription()
        {
            return "UndeployRavpTeTunnel";
        }
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
    
    /**
     * Follows the static tunnel pattern: existence check, device delete and deployStatus reset. No
     * interface or OAM records are touched for LSPs.
     */
    private void setUnDeployStaticLspChanges(List<StaticLsp> staticLspFdns, IAsnTranslationContext context) throws VMFException
    {
    	Collection<StaticLsp> staticLsps = MplsDao.queryStaticLspByFdnKeys(staticLspFdns);
		final Context ctx = context.getTransactionContext();
        IMOChangeRecord<StaticLsp> devRecord = ctx.addChangeRecord(StaticLsp.class);
        IMOChangeRecord<StaticLsp> dbRecord = ctx.addDBChangeRecord(StaticLsp.class);
        final PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
        IFdnParser<StaticLsp> staticLspFdnParser = (IFdnParser) new StaticLspFdnParser();
        for (StaticLsp staticLsp : staticLspFdns)
        {
            if (!MplsUtil.containsMo(staticLsps, staticLsp, staticLspFdnParser))
            {
                // A missing LSP is tagged with the same result code as a missing static tunnel and
                // is still deleted on the device side.
                AsnTranslatorUtil.addMoOperResult(staticLsp, ctx, 1107501604);
                devRecord.addDelete(staticLsp);
            }
            else
            {
                staticLsp.setDeployStatus(0);
                devRecord.addDelete(staticLsp);
                dbRecord.addModify(staticLsp, deployStatusItem);
            }
        }
    }

    /**
     * Service bound to StaticLsp, giving the LSP undeploy its own operation description and
     * marking it as conflicting with full synchronisation.
     */
    private static class StaticLspService4UnDeployTunnelTask
            extends StaticLspService
    {
        protected String getOperDescription()
        {
            return "UndeployStaticLsp";
        }

        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
}
