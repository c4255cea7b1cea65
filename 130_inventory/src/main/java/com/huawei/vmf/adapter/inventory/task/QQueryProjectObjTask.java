/*
 * Builds project alarm information for a list of resource FDNs. queryMoInfo first collects the NE
 * IDs from the FDNs and loads the project records for those NEs. It then builds one ProjectObj per
 * FDN from the NE configuration, the FDN's frame, slot and port fields, and whether a matching
 * project record exists. FDNs whose NE is unknown are left out and recorded in errorMap, which
 * setQueryResults turns into per-device error entries and an overall result code. The request
 * passed to the second constructor is kept so handleErrorResult can add one error per requested
 * resource.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnProjectAlarmObjInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 根据传进来的资源id查询已导入项目的资源 （通过.Q接口）
 */
public class QQueryProjectObjTask
        extends AbstractQQuerySingleMoTypeTask<QAsnGetProjectAlarmObjInfoReq, QAsnGetProjectAlarmObjInfoRsp, ProjectObj>
{

    /**
     * Only the request-taking constructor sets this field; handleErrorResult reads its
     * objIndexList.
     */
    private QAsnGetProjectAlarmObjInfoReq alarmObjInfoReq = null;
    /**
     * Maps device ID to error code for NEs not found in configuration. dealNoDataNBI fills it and
     * setQueryResults reads it, and as an instance field it keeps its entries across calls on the
     * same task.
     */
    private HashMap<Integer,Integer>errorMap=new HashMap<Integer, Integer>();
    protected QQueryProjectObjTask ()
    {
        super(new QAsnProjectAlarmObjInfoTranslator());

    }
    
    protected QQueryProjectObjTask (QAsnGetProjectAlarmObjInfoReq  req)
    {
        super(new QAsnProjectAlarmObjInfoTranslator());
        alarmObjInfoReq = req;

    }
    
    //提供对应的asn类型
    protected Class getQueryAsnType ()
    {
        return QAsnProjectAlarmObjInfo.class;
    }

    @Override
    protected void handleErrorResult (VMFException e, QAsnGetProjectAlarmObjInfoRsp rsp)
    {
        // The exception's error code becomes the overall result, and the error list is created
        // only when absent.
        rsp.result.result = e.getErrorCode();
        if (rsp.result.errList == null)
        {
            rsp.result.errList = new QAsnErrInfoList();
        }
        //为请求中的每个资源追加错误信息
        List<QAsnUniResID> resIDList =alarmObjInfoReq.objIndexList;
        // Adds one error per requested resource, each carrying the same code and named by that
        // resource's FDN bytes.
        for(QAsnUniResID resID : resIDList){
            //产生错误并添加到错误列表中
            QAsnErrInfo err = genAsnErrorInfo(e);
            err.objName = resID.strFDN;
            rsp.result.errList.add(err);
            
        }
    }

    @Override
    protected void initRspResult (QAsnGetProjectAlarmObjInfoRsp rsp)
    {
        rsp.result.result = 0;

    }

    @Override
    protected Collection<?> queryMoInfo (QAsnGetProjectAlarmObjInfoReq req, QAsnGetProjectAlarmObjInfoRsp rsp, Task task)
            throws VMFException
    {
        // 收集请求中涉及的neId列表
        List<Integer> moIndexs = new ArrayList<Integer>();
        IAsnTranslationContext context = new AsnTranslationContext();
        //定义变量getNeIdTemp,fdnBase
        int getNeIdTemp = 0;
        FDNParser fdnBase = null;
        //存储结果用的临时Collection
        Collection<ProjectObj> mos = new ArrayList<ProjectObj>(req.objIndexList.size());
        for (Object resID : req.objIndexList)
        {
            //把QAsnUniResID类型参数转为FDN形式便于处理
            fdnBase = new FDNParser(String.valueOf(StringUtil.globalString(((QAsnUniResID)resID).strFDN)));
            // The NE ID is added only when it differs from the previous FDN's, so consecutive FDNs
            // on the same NE yield one entry; e.g. NE IDs 3,3,5,3 produce [3,5,3].
            if(fdnBase.getIntValue(FDNTypeEnum.NE)!=getNeIdTemp){ 
                //就是为了获查询neId的集合，所以要用一个序号getNeIdTemp比较
                moIndexs.add(fdnBase.getIntValue(FDNTypeEnum.NE));
            }
            //将临时的序号存起来 
            getNeIdTemp = fdnBase.getIntValue(FDNTypeEnum.NE);
        }
        // A single DAO query fetches the project records for all collected NEs, and each FDN is
        // then matched against that shared result.
        Collection<ProjectObj> mo = queryMoInfosByNeId(moIndexs);
        for (Object resID : req.objIndexList)
        {
            // 获取strFDN转换为string 
            String tFdnTemp=StringUtil.globalString(((QAsnUniResID)resID).strFDN);
            fdnBase = new FDNParser(tFdnTemp);
            // A null result means the NE is unknown, and the FDN is dropped from the output.
            ProjectObj projectTemp = dealNoDataNBI(tFdnTemp, fdnBase, mo);
            if (projectTemp != null)
            {
                mos.add(projectTemp);
            }
        }
        return encode(mos, context);
    }
    /**
     * Builds the output for one FDN by scanning all project records. A record whose FDN, minus any
     * ONE prefix, occurs inside the requested FDN counts as a match. A match with nonzero MA
     * status gives status 16; otherwise the status is 0.
     */
    private ProjectObj dealNoDataNBI( String tFdnTemp,FDNParser fdnBase,Collection<ProjectObj> mo){
        String FDN="";
        boolean isPortName=false;
        boolean isBuildReturn = true;
        if (tFdnTemp == null)
        {
            // A null FDN is treated as empty so that the substring checks below do not throw.
            tFdnTemp = "";
        }
        for (ProjectObj moTemp : mo)
        {
            // 获取映射关系中的objIndexFdn为了使objIndexFdn和传进来的FDN符合比较条件
            FDN=moTemp.getObjIndexFdn();
            if(FDN.startsWith("ONE")){//去掉ONE前缀
                // Cuts everything up to and including the first comma, e.g. "ONEx,rest" becomes
                // "rest"; with no comma, indexOf gives -1 and the string stays unchanged.
                FDN=FDN.substring(FDN.indexOf(",")+1);
            }
            // 判断映射中的FDN是否包含在传入的FDN中
            if (tFdnTemp.indexOf(FDN)>-1&&0!=moTemp.getMaStatus())
            {
                //该资源id在项目表中，但其项目的状态不是0，isBuildReturn为false
                isBuildReturn = false;
            }
                // A port name is looked up later only if some matching status-0 record carries a
                // non-empty port name.
                if (tFdnTemp.contains(FDN)&&0==moTemp.getMaStatus()&&moTemp.getPortName()!=null&&!moTemp.getPortName().isEmpty())
            {
                    //该资源id在项目表中，且其项目的状态是0，并有端口名
                    isPortName = true;
            }
        }
        // 定义一个临时的ProjectObj对象，为了装入mos集合中
        ProjectObj mastateNoData = new ProjectObj();
        //根据devid，判断当前设备是不是有效设备
         TENE neTemp = TEConfigurationDataMgr.getInstance().getNE(fdnBase.getIntValue(FDNTypeEnum.NE));
          // For an unknown NE, the fixed error code is stored under that device ID and null is
          // returned so the caller skips this FDN; FDNs of the same device share one map entry.
          if(null == neTemp){
              int devId = fdnBase.getIntValue(FDNTypeEnum.NE);
              errorMap.put(devId, 1090646020);
              return null;
          }
        mastateNoData.setDevID(neTemp.getNEID());
        //如果该NE是带外设备则填入带外管理地址，否则，返回"--"
          if(neTemp.getNEGWType() == 1){
              mastateNoData.setDevIP(neTemp.getNEGWAddress());
          }else{
              mastateNoData.setDevIP("--");
          }
        mastateNoData.setDevName(neTemp.getNEName());
        mastateNoData.setObjIndexFdn(tFdnTemp);

        //resType=FDN按","分割的段数+2
        mastateNoData.setResType(tFdnTemp.split(",").length+2);
        // Frame numbers from 0 upward are copied; a negative value leaves the chassis ID unset.
        if(fdnBase.getIntValue(FDNTypeEnum.FRAME)>-1){
            mastateNoData.setChassisID(fdnBase.getIntValue(FDNTypeEnum.FRAME));
        }
        // The slot name is set only for slots above 0: the slot number, a dash and the board name
        // from NE configuration, e.g. slot 4 gives "4-" followed by that name.
        if(fdnBase.getIntValue(FDNTypeEnum.SLOT)>0){
            mastateNoData.setSlotName(fdnBase.getIntValue(FDNTypeEnum.SLOT)+"-"+
            TEConfigurationDataMgr.getInstance().getBoardName(fdnBase.getIntValue(FDNTypeEnum.NE),fdnBase.getIntValue(FDNTypeEnum.SLOT)));
        }
        // On the status 0 path, port ID and name are filled only when the FDN has a port value and
        // a matching status-0 record has a port name.
        if (isBuildReturn)
        {
            mastateNoData.setMaStatus(0);
            // 传进来的fdn带port时，端口值按"|"分割，第三段为端口号
            if (fdnBase.getValue(FDNTypeEnum.PORT)!=null&&!fdnBase.getValue(FDNTypeEnum.PORT).equals("")&&isPortName)
            {
                // The port ID is the third "|"-separated part of the port value parsed as an int,
                // e.g. "a|b|7" gives 7; fewer than three parts or a non-numeric part throws.
                mastateNoData.setPortID(Integer.parseInt(fdnBase.getValue(FDNTypeEnum.PORT).split("\\|")[2]));
                mastateNoData.setPortName(TEConfigurationDataMgr.getInstance().getPortName(
                        fdnBase.getIntValue(FDNTypeEnum.NE),
                        fdnBase.getIntValue(FDNTypeEnum.SLOT),
                        Integer.parseInt(fdnBase.getValue(FDNTypeEnum.PORT).split("\\|")[2])));
            }
        }
        else
        {
            // On the status 16 path, port fields are filled whenever the FDN has a non-empty port
            // value, with no port-name condition.
            mastateNoData.setMaStatus(16);
            // 传进来的fdn带port时，端口值按"|"分割，第三段为端口号
            if (fdnBase.getValue(FDNTypeEnum.PORT)!=null&&!fdnBase.getValue(FDNTypeEnum.PORT).equals(""))
            {
                mastateNoData.setPortID(Integer.parseInt(fdnBase.getValue(FDNTypeEnum.PORT).split("\\|")[2]));
                mastateNoData.setPortName(TEConfigurationDataMgr.getInstance().getPortName(
                        fdnBase.getIntValue(FDNTypeEnum.NE),
                        fdnBase.getIntValue(FDNTypeEnum.SLOT),
                        Integer.parseInt(fdnBase.getValue(FDNTypeEnum.PORT).split("\\|")[2])));
            }
        }
        // The local flag is reset here. Each call starts from its own default, so the early return
        // for an unknown NE leaves nothing behind.
        isBuildReturn = true;
        return  mastateNoData;
    }
    protected Collection<ProjectObj> queryMoInfosByNeId (List<Integer> moIndexes)
    {
        // Empty input, a missing DAO or a failed query each yield an empty list; with no records,
        // every FDN on a known NE takes the status 0 path.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        // 获取默认Dao
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 非空判断
        if (null == dao)
        {
            return Collections.emptyList();
        }
        try
        {
            return dao.queryByNeID(ProjectObj.class, moIndexes, true);
        }
        catch (VMFException e)
        {
            // The failure is logged and swallowed, so the request still completes from NE
            // configuration alone.
            getLogger().error("QQueryProjectObjTask queryMoInfosByNeId is fail.", e);
        }
        return Collections.emptyList();

    }

    @Override
    protected void setQueryResults (Collection<?> queryAsns, QAsnGetProjectAlarmObjInfoRsp rsp)
    {
        // Appends the built objects first; errors for unknown NEs are added after.
        rsp.objInfoList.addAll(queryAsns);
        if(!errorMap.isEmpty()){
            QAsnErrInfoList  errorInfoList = new QAsnErrInfoList();
            for (Map.Entry<Integer,Integer> errorMapEntry: errorMap.entrySet())
            {
                int devId = errorMapEntry.getKey();
                int errorCode = errorMapEntry.getValue();
                // Each entry overwrites the overall result, so with several devices the last one
                // iterated sets it; HashMap order is unspecified, though every code put into this
                // map is the same.
                rsp.result.result=errorCode;
                QAsnErrInfo errorInfo=new QAsnErrInfo();
                // The object is named by the device ID's decimal text, as bytes.
                errorInfo.objName=String.valueOf(devId).getBytes();
                errorInfo.errCode=errorCode;
                errorInfoList.add(errorInfo);
            }
            // Replaces any error list already on the response.
            rsp.result.errList=errorInfoList;
        }
    }
    /**
     * Carries only the exception's error code; callers fill objName where needed.
     */
    private QAsnErrInfo genAsnErrorInfo (VMFException e)
    {
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = e.getErrorCode();
        return err;
    }
}
