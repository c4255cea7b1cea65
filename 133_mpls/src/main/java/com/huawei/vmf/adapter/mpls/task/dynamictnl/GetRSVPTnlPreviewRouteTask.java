/*
 * Answers an RSVP tunnel route preview request by turning each request parameter into CSPF
 * pre-calculation records and loading their computed hops from the device layer. It then groups
 * the hops by SN into main and backup preview route lists. Before loading, the main and backup
 * explicit paths in the request are created as temporary ExplicitPath objects. They are deleted
 * again afterwards, using the Context returned at creation time. Errors at each stage are added to
 * the response result. Only a failure while creating the paths stops the task early.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteParam;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteParamList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTnlPreviewRoute;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTnlPreviewRouteList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalc;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalcHsbHop;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalchop;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 获取RSVP隧道预览路由
 *
 */
public class GetRSVPTnlPreviewRouteTask
    extends
    AbstractQTask<QAsnGetRSVPTnlPreviewRouteReq, QAsnGetRSVPTnlPreviewRouteRsp>
{
    /**
     * Orders main-path hops ascending by hop index; the difference of the two indices is cast to
     * int to form the comparison result.
     */
    private static Comparator<CspfPreCalchop> cspfPreCalchopComparator = (hop1, hop2) -> (int)(hop1.getHopIndex() - hop2.getHopIndex());
    
    /**
     * Orders hot-standby hops ascending by hop index, in the same way as the main-hop comparator.
     */
    private static Comparator<CspfPreCalcHsbHop> cspfPreCalcHsbHopComparator = (hop1, hop2) -> (int)(hop1.getHopIndex() - hop2.getHopIndex());
    
    /**
     * Steps run in order: create temporary paths, build calcs, load hops, encode, delete paths.
     * The temporary paths are created before loading and removed only after encoding, so they
     * exist for the whole query that uses the same path names.
     */
    @Override
    protected void executeTask(QAsnGetRSVPTnlPreviewRouteReq req, QAsnGetRSVPTnlPreviewRouteRsp rsp, Task qreq)
    {
        // 先创建一个临时的ExPath
        Context context = null;
        try
        {
            context = createPreExPath(req.lstPreviewTnlParam);
        }
        catch (VMFException e)
        {
            getLogger().error("GetRSVPTnlPreviewRouteTask createPreExPath failed!",
                e);
            // A failure here adds the error to the response and returns before any calc is built,
            // so no delete is attempted.
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }
        
        // Gives null when the request list is empty; encode copes with that, because
        // assortCalcsBySn turns null into an empty map.
        Collection<CspfPreCalc> calcs = parseCspfPreCalc(req.lstPreviewTnlParam);
        boolean loadFailed = false;
        
        try
        {
            // Fills the hop collections on each calc object in place; encode reads them from these
            // same objects.
            MplsDevDao.newInstance().loadCspfPreCalchops(calcs);
        }
        catch (VMFException e)
        {
            getLogger().error("GetRSVPTnlPreviewRouteTask query lsp failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            // A load failure does not stop the task: encode still runs on whatever the calcs hold,
            // so per-SN results are returned alongside the error.
            loadFailed = true;
        }
        
        try
        {
            rsp.lstPreviewTnlResult = encode(calcs);
            // This sets success on the shared result only when no load error was added.
            if (!loadFailed)
            {
                rsp.oResult.result = 0;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("GetRSVPTnlPreviewRouteTask encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
        
        // 删除临时的ExPath
        try
        {
            // Runs whatever the load and encode outcomes were; its own error is appended to the
            // same response result.
            deletePreExPath(context);
        }
        catch (VMFException e)
        {
            getLogger().error("GetRSVPTnlPreviewRouteTask deletePreExPath failed!",
                e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
        
    }
    
    /**
     * Groups calcs by their SN string; an empty or null input gives an empty map. Within each SN
     * the list keeps parse order, so a main calc comes before its separate backup calc.
     */
    private Map<String, List<CspfPreCalc>> assortCalcsBySn(
        Collection<CspfPreCalc> calcs)
    {
        if (CollectionUtils.isEmpty(calcs))
        {
            return Collections.emptyMap();
        }
        
        // A HashMap, so the order of SNs in the encoded result is unspecified.
        Map<String, List<CspfPreCalc>> calcMap = new HashMap<>();
        for (CspfPreCalc calc : calcs)
        {
            String strSn = calc.getStrSn();
            List<CspfPreCalc> snCalcs = calcMap.get(strSn);
            if (snCalcs == null)
            {
                snCalcs = new ArrayList<>();
                calcMap.put(strSn, snCalcs);
            }
            snCalcs.add(calc);
        }
        return calcMap;
    }
    
    /**
     * 根据请求中的主备显式路径创建临时的ExPath
     * @param lstPreviewTnlParam
     * @throws VMFException 
     */
    private Context createPreExPath(
        QAsnPreviewRSVPTnlRouteParamList lstPreviewTnlParam)
        throws VMFException
    {
        // The context is returned even when nothing is created, so the caller always has one to
        // hand to deletePreExPath.
        Context context = new Context();
        
        if (CollectionUtils.isEmpty(lstPreviewTnlParam))
        {
            // 没有需要处理的数据，直接返回
            return context;
        }
        
        // A HashSet, so the same path object passed as both main and backup, or by several params,
        // is only decoded and created once.
        Collection<QAsnExpath> expathAsns = new HashSet<>();
        // 获取所有的显示路径
        Iterator<QAsnPreviewRSVPTnlRouteParam> iter = lstPreviewTnlParam.iterator();
        while (iter.hasNext())
        {
            QAsnPreviewRSVPTnlRouteParam param = iter.next();
            if (param.poMainPath != null)
            {
                expathAsns.add(param.poMainPath);
            }
            
            if (param.poBackupPath != null)
            {
                expathAsns.add(param.poBackupPath);
            }
        }
        
        if (CollectionUtils.isEmpty(expathAsns))
        {
            return context;
        }
        
        QAsnExpathTranslator translator = new QAsnExpathTranslator();
        IAsnTranslationContext asnCcontext = new AsnTranslationContext();
        // Ties the ASN decoding to the same transaction context that will hold the create record.
        asnCcontext.setTransactionContext(context);
        Collection<ExplicitPath> paths = translator.decode(expathAsns,
            asnCcontext);
        IMOChangeRecord<ExplicitPath> record = context.addChangeRecord(ExplicitPath.class);
        // The decoded paths are registered as creates in the context; service.create then acts on
        // that recorded change set.
        record.addCreate(paths);
        
        ICompositeService service = new DefaultCompositeService(
            ExplicitPath.class);
        service.create(context);
        // The returned context carries the create record that deletePreExPath later reads to know
        // which paths to remove.
        return context;
    }
    
    /**
     * 删除之前创建的临时ExPath
     * @param context
     * @throws VMFException 
     */
    private void deletePreExPath(Context context)
        throws VMFException
    {
        // Reads the creates recorded under ExplicitPath in the context built by createPreExPath.
        IMOChangeRecord<ExplicitPath> record = context.addChangeRecord(ExplicitPath.class);
        
        // The created paths are copied into a fresh context that holds only a delete record, so
        // the delete service does not also see the original creates.
        Collection<ExplicitPath> paths = new ArrayList<>(record.getCreates());
        Context deleteContext = new Context();
        IMOChangeRecord<ExplicitPath> deleteRecord = deleteContext.addChangeRecord(ExplicitPath.class);
        deleteRecord.addDelete(paths);
        
        ICompositeService service = new DefaultCompositeService(
            ExplicitPath.class);
        service.delete(deleteContext);
    }
    
    /** 
     * 组装结果：按SN分组，把每个SN的主备路由预览数据转换为结果
     *      
     * @param calcs
     * @return
     * @throws VMFException
     */
    private QAsnPreviewRSVPTnlRouteResultList encode(
        Collection<CspfPreCalc> calcs)
        throws VMFException
    {
        // Builds one result per SN; each calc contributes its sorted hops to the main side, the
        // backup side or both, depending on hot-standby data and path type.
        Map<String, List<CspfPreCalc>> calcMap = assortCalcsBySn(calcs);
        QAsnPreviewRSVPTnlRouteResultList lspResultList = new QAsnPreviewRSVPTnlRouteResultList();
        
        // 处理同一面SN送来的calcs，做转换
        for (Map.Entry<String, List<CspfPreCalc>> entry : calcMap.entrySet())
        {
            String strSn = entry.getKey();
            List<CspfPreCalc> snCalcs = entry.getValue();
            
            QAsnPreviewRSVPTnlRouteResult lspResult = new QAsnPreviewRSVPTnlRouteResult();
            lspResult.strSn = AsnUtil.getBytes(strSn);
            // Each SN result is marked successful on its own, even if none of its calcs has any
            // hops.
            lspResult.oResult.result = 0;
            
            for (CspfPreCalc calc : snCalcs)
            {
                Collection<CspfPreCalchop> hops = calc.getCspfPreCalchops();
                Collection<CspfPreCalcHsbHop> hsbHops = calc.getCspfPreCalcHsbHops();
                // A calc with no main hops contributes nothing, even if it has hot-standby hops.
                if (CollectionUtils.isEmpty(hops))
                {
                    continue;
                }
                
                // 这里要根据跳数，重新排序
                List<CspfPreCalchop> sortHops = new ArrayList<>(hops);
                List<CspfPreCalcHsbHop> sortHsbHops = new ArrayList<>();
                if (!CollectionUtils.isEmpty(hsbHops))
                {
                    sortHsbHops.addAll(hsbHops);
                }
                Collections.sort(sortHops, cspfPreCalchopComparator);
                Collections.sort(sortHsbHops, cspfPreCalcHsbHopComparator);
                                
                QAsnRSVPTnlPreviewRouteList previewRouteList = 
                    new QAsnRSVPTnlPreviewRouteList();
                QAsnRSVPTnlPreviewRouteList previewBackRouteList = 
                    new QAsnRSVPTnlPreviewRouteList();
               
                // Serial numbers are positions in the sorted list, not hop indices. For example,
                // hop indices 5, 2, 9 sort to 2, 5, 9 and get serial numbers 0, 1, 2.
                long serialNum = 0;
                for (CspfPreCalchop hop : sortHops)
                {
                    String hopIpAddress = hop.getHopIpAddress();
                    previewRouteList.add(getQAsnRSVPTnlPreviewRoute(hopIpAddress,serialNum, BigInteger.valueOf(hop.getHopAddrType()
                        .intValue())));          
                    ++serialNum;         
                }
                
                long serialBackNum = 0;
                for (CspfPreCalcHsbHop hop : sortHsbHops)
                {
                    String hopIpAddress = hop.getHopIpAddress();
                    previewBackRouteList.add(getQAsnRSVPTnlPreviewRoute(hopIpAddress,
                    		serialBackNum, BigInteger.valueOf(hop.getHopAddrType()
                        .intValue())));
                    ++serialBackNum;                   
                }
                
                // 有热备路由数据
                if (MplsUtil.hasCspfPreCalcHsbHops(calc))
                {
                    lspResult.lstMainPathPreviewRoute.addAll(previewRouteList);
                    lspResult.lstBackupPathPreviewRoute.addAll(previewBackRouteList);
                    
                    if (!CollectionUtils.isEmpty(sortHops))
                    {
                        // After the loop, serialNum equals the hop count, so serialNum - 1 is the
                        // last sorted hop. With 3 hops it is get(2), the hop with the largest
                        // index, whose IP becomes the main path NE.
                        lspResult.poMainPathNe = 
                            AsnUtil.getBytes(sortHops.get((int)serialNum - 1).getHopIpAddress());
                    }                    
                    if (!CollectionUtils.isEmpty(sortHsbHops))
                    {
                        // serialBackNum likewise counts the hot-standby hops, so the last one
                        // supplies the backup path NE.
                        lspResult.poBackupPathNe = 
                            AsnUtil.getBytes(sortHsbHops.get((int)serialBackNum - 1).getHopIpAddress());                       
                    }
                    
                }
                // 无热备路由数据
                else
                {

                	// Without hot-standby data, each calc covers one side, chosen by the path type
                	// set in parseCspfPreCalc. A BACKUP calc's own main hops fill the backup list.
                	if (PathType.MAIN.equals(calc.getPathType()))
                	{
                		lspResult.lstMainPathPreviewRoute.addAll(previewRouteList);
                	     if (!CollectionUtils.isEmpty(sortHops))
                        {
                        lspResult.poMainPathNe = 
                			AsnUtil.getBytes(sortHops.get((int)serialNum - 1).getHopIpAddress());
                        }
                	}
                	else if (PathType.BACKUP.equals(calc.getPathType()))
                	{
                		lspResult.lstBackupPathPreviewRoute.addAll(previewRouteList);
                	     if (!CollectionUtils.isEmpty(sortHops))
                        {
                        lspResult.poBackupPathNe =
                			AsnUtil.getBytes(sortHops.get((int)serialNum - 1).getHopIpAddress());
                        }
                	}
                	else
                	{
                		// 主备同路由
                		lspResult.lstMainPathPreviewRoute.addAll(previewRouteList);
                		// For the shared main/backup type, the same route entries are added to
                		// both lists and the same last-hop IP is used for both NEs.
                		lspResult.lstBackupPathPreviewRoute.addAll(previewRouteList);
                	     if (!CollectionUtils.isEmpty(sortHops))
                        {
                		lspResult.poMainPathNe = 
              			    AsnUtil.getBytes(sortHops.get((int)serialNum - 1).getHopIpAddress());
                           lspResult.poBackupPathNe =
              			    AsnUtil.getBytes(sortHops.get((int)serialNum - 1).getHopIpAddress());
                        }
                	}
                                 
                }
                
                
            }
            // Several calcs under one SN append to the same lists; a later calc overwrites NE
            // values set by an earlier one.
            lspResultList.add(lspResult);
        }
        return lspResultList;
    }

    /**
     * Returns null when the path, its key or its name is absent; otherwise returns the name as a
     * string.
     */
    private String getExPathName(QAsnExpath asn)
    {
        if (asn == null
            ||  asn.oExpathKey == null
            || asn.oExpathKey.strExpathName == null)
        {
            return null;
        }
        return AsnUtil.strValue(asn.oExpathKey.strExpathName);
    }
    
    /**
     * Builds one preview route entry from the hop IP, its position in the sorted list and its
     * address type.
     */
    private QAsnRSVPTnlPreviewRoute getQAsnRSVPTnlPreviewRoute(String ip,
        long hopIndex,
        BigInteger ipType)
    {
        QAsnRSVPTnlPreviewRoute asn = new QAsnRSVPTnlPreviewRoute();
        asn.strIPAddress = AsnUtil.getBytes(ip);
        asn.iRouteSerialNum = BigInteger.valueOf(hopIndex);
        asn.iIPType = ipType;
        return asn;
    }
    
    /**
     * 把原始的结构转换成查询物理机器需要的结构
     * @param previewTnlParam
     * @return
     */
    private Collection<CspfPreCalc> parseCspfPreCalc(
        QAsnPreviewRSVPTnlRouteParamList previewTnlParam)
    {
        // Logs and returns null, not an empty collection, for an empty request.
        if (CollectionUtils.isEmpty(previewTnlParam)) {
            getLogger().error("previewTnlParam is empty.");
            return null;
        }
        // Every param yields one main calc and, depending on mode and capability, possibly one
        // extra backup calc.
        Collection<CspfPreCalc> calcs = new ArrayList<>(previewTnlParam.size());
        Iterator<QAsnPreviewRSVPTnlRouteParam> iter = previewTnlParam.iterator();
        
        while(iter.hasNext())
        {
            QAsnPreviewRSVPTnlRouteParam param = iter.next();            
            String mainPath = getExPathName(param.poMainPath);
            
            // 主路径
            CspfPreCalc mainCalc = new CspfPreCalc();
            mainCalc.setDevID(param.neID);
            // The VR id is always set to 0 for both main and backup calcs.
            mainCalc.setVrID(0);
            mainCalc.setDestination(AsnUtil.strValue(param.strDestination));
            mainCalc.setStrSn(AsnUtil.strValue(param.strSn));
            if (!StringUtil.isEmpty(mainPath))
            {
                mainCalc.setExplicitPathName(mainPath);
            }
            // 主隧道
            mainCalc.setPathType(PathType.MAIN);
            // The main calc is added before the backup handling, so it exists even when the loop
            // continues early below.
            calcs.add(mainCalc);
            
            Boolean isHsbPathCalc = null;
            Boolean isHsbOverlap = null;

            // Maps the preview mode: 1 enables hot standby with overlap, 2 enables hot standby
            // with overlap left unset, and 0 keeps only the main calc. Any other value leaves both
            // flags null and falls through to backup handling.
            if (PREVIEW_BACKUP.HOTSTANDBY_WITH_OVERLAP == param.iIsPreviewBackup.intValue())
            {              
            	isHsbPathCalc = true;
            	isHsbOverlap = true;
            }
            else if (PREVIEW_BACKUP.HOTSTANDBY_WITHOUT_OVERLAP == param.iIsPreviewBackup.intValue())
            {              
            	isHsbPathCalc = true;
            	isHsbOverlap = null;
            }
            else if (PREVIEW_BACKUP.NO_HOTSTANDBY_AND_OVERLAP == param.iIsPreviewBackup.intValue())
            {
                //不开主备，也不需要再看备路由了
                continue;             
            }
            mainCalc.setIsHsbPathCalc(isHsbPathCalc);
            mainCalc.setIsHsbOverlap(isHsbOverlap);
            
            String backupPath = getExPathName(param.poBackupPath);
          
            // Identical main and backup names collapse into a single calc of the shared type. The
            // non-null check keeps two absent names from being merged.
            if (null !=  mainPath && Objects.equals(mainPath, backupPath))
            {
                mainCalc.setPathType(PathType.MAIN_BACKUP_SAME);
                //mainCalc已经具有主备路由相关的所有信息了,无需对backuCalc处理了。
                continue;
            }
            
            // The device capability decides the form of the backup: a separate BACKUP calc when
            // hot-standby hops are unsupported, or hot-standby fields on the main calc when they
            // are supported.
            boolean isHasCalcHsbHop = hasCspfPreCalcHsbHops(mainCalc);
            if (!isHasCalcHsbHop)//无热备
            {                
                // 增加一个备份隧道（主备都是要进行路由预览的，结果也会分开存放）
                CspfPreCalc backupCalc = new CspfPreCalc();
                backupCalc.setDevID(param.neID);
                backupCalc.setVrID(0);
                backupCalc.setDestination(AsnUtil.strValue(param.strDestination));
                backupCalc.setStrSn(AsnUtil.strValue(param.strSn));
                backupCalc.setExplicitPathName(backupPath);
                if (!StringUtil.isEmpty(backupPath))
                {
                    backupCalc.setExplicitPathName(backupPath);
                }
                // The BACKUP type makes encode place this calc's hops on the backup side.
                backupCalc.setPathType(PathType.BACKUP);
                calcs.add(backupCalc);
            }
            else
            {
            	// Sets the hot-standby flag to true whatever the preview mode produced, including
            	// modes outside 1 and 2.
            	mainCalc.setIsHsbPathCalc(true);
        		if (!StringUtil.isEmpty(backupPath))
        		{
        			mainCalc.setHsbExplicitPathName(backupPath);
        		}
            }
        }
        return calcs;
    }
    
    /** 
     * 判断是否有预览热备数据
     * @param mo
     * @return
     */
    private boolean hasCspfPreCalcHsbHops(CspfPreCalc mo)
    {        
        // Reports whether the capability info for the calc lists any attributes for the
        // hot-standby hop type.
        CapabilityInfo capabilityInfo;
        try
        {
            capabilityInfo = MplsUtil.getCapabilityInfo(mo);
        }
        catch (VMFException e)
        {
            // 获取能力信息失败
            return false;
        }
        Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(CspfPreCalcHsbHop.class);
        return !CollectionUtils.isEmpty(attrCaps);
    }
    
    /**
     * Values of the request's iIsPreviewBackup field, compared as ints in parseCspfPreCalc.
     */
    private static class PREVIEW_BACKUP
    {
    	// 无热备，也无重叠
    	private static final int NO_HOTSTANDBY_AND_OVERLAP = 0;

    	//有热备，有重叠
		private static final int HOTSTANDBY_WITH_OVERLAP = 1;
    	
    	// 有热备，无重叠
		private static final int HOTSTANDBY_WITHOUT_OVERLAP = 2;
    }
    
    /**
     * Path type tags set on calcs in parseCspfPreCalc and matched with equals in encode; the
     * shared type matches neither MAIN nor BACKUP, so it reaches encode's final branch.
     */
    private static class PathType
    {
    	// 主备路由相同
		private static final String MAIN_BACKUP_SAME = "MAIN_BACKUP";
    	
    	// 主路由
		private static final String MAIN = "MAIN";
		
		// 备路由
		private static final String BACKUP = "BACKUP";
    	
    }
}
