/*
 * Applies interface description changes for a single device. Each request entry becomes a
 * sub-interface model with vrID 0, admin status up, deploy status 1 and a computed FDN. Existing
 * rows are looked up by devID and ifName. Unknown interfaces are recorded as creates, which need a
 * description, and known ones as ifDescr modifies, unless the skip rule applies. All changes go
 * into one NestingContext that DefaultMOService deploys. Per-interface errors are then folded into
 * the response, and an error-free run that created interfaces starts a background refresh task for
 * them.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.adapter.ifm.listener.InterfaceFreshTask;
import com.huawei.vmf.adapter.ifm.model.rest.ChinaUnicomInterfaces;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChinaUnicmInterfaceService {
    private static final Logger log = LoggerFactory.getLogger(ChinaUnicmInterfaceService.class);


    public ResponseModel putInterfaceDesc(ChinaUnicomInterfaces body) {
        // Code 0 with empty info is the success value, and it is returned unchanged when there is
        // nothing to apply.
        ResponseModel model = new ResponseModel(0, "");
        if(body.getInterfaces() == null || body.getInterfaces().isEmpty()) {
            return model;
        }
        //2.转换
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Collection<Interface> ifms =  body.getInterfaces().stream().map(chinaIfm -> {
           Interface ifm = new InterfaceBuilder(new Interface()).devID(body.getDevId())
           .vrID(0).ifName(chinaIfm.getIfName()).ifDescr(chinaIfm.getDescription())
           .ifAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP)
           .ifClass(Interface.IF_CLASS_ENUM.SUB_INTERFACE).getInstance();
           ifm.setDeployStatus(1);
           // The FDN is computed last, after the builder has filled in devID, vrID and ifName on
           // the model.
           ifm.setFdn(parser.getFdn(ifm));
           return ifm;
        }).collect(Collectors.toList());
        // The change record taken from this context collects every create and modify, so deploying
        // the context sends them together.
        NestingContext context = new NestingContext(body.getDevId(), true);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        context.addProperty(EOperationType.class.getName(), EOperationType.DEPLOY);
        IMOChangeRecord<Interface> ifmChangeRecord = context.addChangeRecord(Interface.class);
        //3.更新数据
        Map<Interface, Interface> ifmInDbMap = queryIfmsFromDb(ifms);
        Collection<Interface> creates = new ArrayList<Interface>(body.getInterfaces().size());
        Collection<Interface> modifies = new ArrayList<Interface>(body.getInterfaces().size());
        for(Interface ifm : ifms) {
            // The map key is built from devID, vrID and ifName, so a hit depends on how Interface
            // equality treats the other fields set on the request model.
            Interface ifmInDb = ifmInDbMap.get(ifm);
            // 数据库中不存在时，新增
            if (ifmInDb == null) {
                //新增时， ifDescr 不能为空
                if (!StringUtil.isEmpty(ifm.getIfDescr())) {
                    ifmChangeRecord.addCreate(ifm);
                    creates.add(ifm);
                }
                else {
                    log.error("putInterfaceDesc ifName {} ifmInDb is null and ifDescr is empty", ifm.getIfName());
                    // The method stops at the first such entry; earlier entries are already in the
                    // change record, but nothing has been deployed yet.
                    return new ResponseModel(603980020, "The interface {} does not exist.", ifm.getIfName());
                }
            } else {//判断是否可以不下发就结束，即判断descr为空时，数据库中是否符合不记录的条件CloudBond_Managed。
                // An empty new description is skipped unless the stored description is the managed
                // marker literal: stored "uplink" with new "" is skipped, while the stored marker
                // with new "" is sent as a modify that clears it.
                if (checDeleteIfmDescr(ifm.getIfDescr(), ifmInDb.getIfDescr())) {
                    continue;
                }
                // Only ifDescr is named as the changed attribute for the deployment.
                ifmChangeRecord.addModify(ifm, Collections.singletonList("ifDescr"));
                modifies.add(ifm);
            }
        }
        //4.下发或返回错误值
        return deployIfm(creates, modifies, model, context);
    }

    private Map<Interface, Interface> queryIfmsFromDb(Collection<Interface> ifms) {
        String[] fieldNames = {"devID", "ifName"};
        String[] specFields = {"ifDescr"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            Map<Interface, Interface> ifmMap = new HashMap<Interface, Interface>();
            // Rows are matched on devID and ifName, and only ifDescr is requested as the extra
            // field.
            Collection<Interface> ifmInDbs = dao.querySpecFieldsByConditionFileds(Interface.class, fieldNames, ifms, specFields, false);
                for (Interface ifm : ifmInDbs) {
                    Interface ifmKey = new InterfaceBuilder(new Interface()).devID(ifm.getDevID()).vrID(ifm.getVrID()).ifName(ifm.getIfName()).getInstance();
                    ifmMap.put(ifmKey, ifm);
                }
                return ifmMap;
        }catch (VMFException e) {
            log.error("queryIfmsFromDb error", e);
            return Collections.emptyMap();
        }
    }

    /**
     * Returns true when the entry should be skipped rather than deployed.
     */
    private boolean checDeleteIfmDescr(String srcIfDesc, String desIfDesc) {
        return StringUtil.isEmpty(srcIfDesc)
                && !"CloudBond_Managed".equals(desIfDesc);
    }

    private ResponseModel deployIfm(Collection<Interface> creates,
                                Collection<Interface> modifies,
                                ResponseModel model, NestingContext context) {
        IMOService service = new DefaultMOService();
        service.addDeployJob(context);
        // If the deploy throws, its error is returned directly, and the per-interface results and
        // the refresh are skipped.
        try {
            service.deploy();
        } catch (VMFException e) {
            log.error("deployIfm error", e);
            model.setErrorCode(e.getErrorCode());
            model.setErrorInfo(e.getErrorMessage());
            return model;
        }
        // Each failing interface overwrites the previous one, so the last failure wins: a failed
        // create X followed by a failed modify Y leaves the response as "Y, <message>" with Y's
        // code.
        encodeResult(creates, model, service);
        encodeResult(modifies, model, service);
        //启动线程，查询新建接口的信息
        if(model.getErrorCode() == 0 && !creates.isEmpty()) {
            log.info("begin do query creates ifm from dev");
            InterfaceFreshTask task =  new InterfaceFreshTask(creates);
            ThreadPool.getInstance().execute(task);
        }
        return model;
    }

    private void encodeResult(Collection<Interface> mos, ResponseModel model, IMOService service) {
        for(Interface mo : mos) {
            ErrorInfo errorInfo = service.getErrorInfo(mo);
            // A zero code means the interface deployed without error; anything else replaces the
            // response's code and info.
            if (errorInfo.getErrorCode() != 0) {
                model.setErrorCode(errorInfo.getErrorCode());
                model.setErrorInfo(mo.getIfName() + ", " + errorInfo.getErrorMessage());
            }
        }
    }
}
