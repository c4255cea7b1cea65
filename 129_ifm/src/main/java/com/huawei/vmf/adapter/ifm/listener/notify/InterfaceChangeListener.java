/*
 * Watches a fixed list of interface, trunk, sub-interface, ATM, port and channel MO types and
 * turns their changes into a series of report notifications. neUploadNotify first runs
 * prepareChangeRecord, which applies the ChangeRecordPreProcess to the change records before the
 * base class prepares them, and then calls handleChanges. handleChanges does nothing while the
 * rollback check is true. Otherwise it creates a new instance of each registered
 * AbstractQAsnRptNotify subclass, in registration order, and passes each one the same Context. The
 * tracked type list is static and shared by all instances, while the handler list belongs to each
 * instance and is filled by its constructor.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.PosPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceChangeListener extends AbstractMOChangeListener
    implements INEUploadHandler
{
    
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(InterfaceChangeListener.class);
    
    /**
     * 监听接口相关的数据
     */
    private static final Collection<Class<? extends VmfMO>> MO_TYPES =
        new ArrayList<Class<? extends VmfMO>>();
    
    /**
     * 在这里添加要监听的对象
     */
    static
    {
        // The same static list serves two purposes: it is the set of tracked types returned by
        // getTrackMoType, and it is the type list given to the change record preprocessor, so a
        // type added here is affected by both.
        MO_TYPES.add(Interface.class);
        MO_TYPES.add(Ipv4Address.class);
        MO_TYPES.add(Ipv6Address.class);
        MO_TYPES.add(TrunkIf.class);
        MO_TYPES.add(TrunkMemberIf.class);
        
        MO_TYPES.add(EthSubIf.class);
        MO_TYPES.add(FlowDot1q.class);
        MO_TYPES.add(QinqTerminate.class);
        MO_TYPES.add(QinqMapping.class);
        
        MO_TYPES.add(AtmInterface.class);
        MO_TYPES.add(AtmPvc.class);
        MO_TYPES.add(AtmPvp.class);
        
        MO_TYPES.add(EthernetPort.class);
        MO_TYPES.add(PosPort.class);
        
        MO_TYPES.add(CposPort.class);
        
        MO_TYPES.add(E1t1.class);
        
        MO_TYPES.add(CposChannel.class);
        MO_TYPES.add(E1t1Port.class);
        MO_TYPES.add(ChannelSet.class);
        
        MO_TYPES.add(ServicePoint.class);
        // This branch is evaluated once, when the class is loaded, so the STM types are tracked
        // only if the extension point is present at that moment.
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            MO_TYPES.add(StmPort.class);
            MO_TYPES.add(Vc4.class);
            MO_TYPES.add(Vc12.class);
            MO_TYPES.add(StmChannel.class);
        }
        else
        {
            MO_TYPES.add(CposPort.class);
        }
    }
    
    /**
     * Built per instance from the static list; the static initializer has already filled MO_TYPES
     * by the time this field is initialized.
     */
    private IChangeRecordPreProcess changeRecordPreProcess = new ChangeRecordPreProcess(MO_TYPES);
    
    
    /**
     * Q_proc过程构造列表
     */
    private Collection<Class<? extends AbstractQAsnRptNotify>> qasnRptClazzs =
                                    new ArrayList<Class<? extends AbstractQAsnRptNotify>>();
    
    /**
     * 构造器方法
     * 
     */
    public InterfaceChangeListener()
    {
        
        // Filling the handler list here means every instance has all the report classes before
        // handleChanges can run.
        registerRpt();
    }
    
    /**
     * getTrackMoType function
     * 
     * @return 跟踪对象
     */
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // Returns a fresh copy on each call, so a caller that changes the result leaves MO_TYPES
        // unchanged.
        return new ArrayList<Class<? extends MO>>(MO_TYPES);
    }
    
    
    public void handleChanges(Context context)
        throws VMFException
    {
        logger.info("start InterfaceChangeListener.");
        
        // While this check is true, no handler runs and no report is sent for the changes in this
        // context.
        boolean isRollback = Utils.checkIsV5ToV8Rollback(context);
        if (isRollback)
        {
            logger.warn("V5ToV8Rollback is in progress, thus MO changes will be depressed");
            return;
        }
        
        //处理真实的qproc调用
        logger.info("start handleQAsnRptNotify");
        // All report handlers read from this one Context, so each sees the change records prepared
        // earlier.
        handleQAsnRptNotify(context);
        
        logger.info("end InterfaceChangeListener.");
    }
    
    
    /**
     * 通知接收
     * 
     * @param dataSyncSNNode dataSyncSNNode
     * @param context context
     */
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context)
    {
        logger.info("enter InterfaceChangeListener neUploadNotify.");
        // The change records must be prepared before handleChanges, because the report handlers
        // read them from the context.
        prepareChangeRecord(context);
        try
        {
            // A VMFException from any handler stops the remaining handlers. It is logged here and
            // not passed on to the caller of neUploadNotify.
            handleChanges(context);
        }
        catch (VMFException e)
        {
            logger.info("InterfaceChangeListener neUploadNotify handleChanges error.");
        }
    }
    
    
    @Override
    public void prepareChangeRecord(Context context)
    {
        // The preprocessor runs on the context before the base class prepares the change records.
        changeRecordPreProcess.preProcessChangeRecorde(context);
        super.prepareChangeRecord(context);
    }
    
    /**
     * 逐个实例化已登记的rpt处理类并处理变更
     * 
     * @param context context
     * @throws VMFException 
     */
    private void handleQAsnRptNotify(Context context) throws VMFException
    {
        // Handlers run in the order registerRpt added them. A VMFException thrown by one handler
        // leaves this loop, so the handlers after it do not run for this context.
        for (Class<? extends AbstractQAsnRptNotify> notifyClass : qasnRptClazzs)
        {
            try
            {
                // A new instance for each class on every call keeps handler fields such as cached
                // change lists from carrying over between contexts. The class needs an accessible
                // no-argument constructor, or the error branch below is taken.
                AbstractQAsnRptNotify qasnRptHandler = notifyClass.newInstance();
                
                // 设置rpt消息中的字段
                qasnRptHandler.handleChanges(context);
            }
            catch( InstantiationException|IllegalAccessException e)
            {
                String errorInfo = "New instance error. notifyClassName=" + notifyClass.getName();
                logger.error(errorInfo, e);
                // The reflection failure is wrapped as a VMFException that carries the failing
                // class name, and it ends the loop just as a handler error does.
                throw new VMFException(1107498880, errorInfo, e);
            }
            
        }
    }
    

    private void registerRpt()
    {
        
        // The order sets the report sequence: port and CTP creation first, then status, detail,
        // IP, membership, CTP modification and run-status changes, and port and CTP deletion last.
        qasnRptClazzs.add(QAsnCreatePortInfoRptNotify.class);
        qasnRptClazzs.add(QAsnCreateCTPInfoRptNotify.class);
        qasnRptClazzs.add(QAsnPortStatusChgRptNotify.class);
        qasnRptClazzs.add(QAsnPortDetailInfoChgRptNotify.class);
        qasnRptClazzs.add(QAsnIPInterfaceChangeRptNotify.class);
        qasnRptClazzs.add(QAsnPortMemberChgRptNotify.class);
        qasnRptClazzs.add(QAsnModifyCTPInfoRptNotify.class);
        qasnRptClazzs.add(QAsnObjRunStatusRptNotify.class);
        qasnRptClazzs.add(QAsnDeletePortInfoRptNotify.class);
        qasnRptClazzs.add(QAsnDeleteCTPInfoRptNotify.class);
    }
}
