/*
 * Runs a query for one MO type and fills a protocol response with the results. executeTask first
 * marks the response result as successful, then queries the database or the devices, runs an
 * extension hook, encodes the response and runs a final hook. Device queries take per-device MO
 * conditions from the subclass, queue one job per device in pollService, poll once, then check
 * each device's errors and collect its results. Every step shares the single result field: the
 * base doQuery returns that field itself, so a failure recorded by any step is seen by encodeRsp.
 * Encoded structures are appended to the collection passed to the constructor, and the result code
 * is written into the operation-result structure passed in the same way.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnByNeReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 协议查询对象的抽象<br>
 * 主要实现的功能: <br>
 * <ol>
 * <li>根据查询类型抽象实现查询入口</li>
 * <li>定义扩展入口(查询后、协议组包后)</li>
 * <li>抽象协议组包方法</li>
 * <li>对协议应答操作结果的设置 <br>
 * 如果执行期间没有异常抛出，协议应答操作结果为成功，否则为失败</li>
 * <li>协议应答数据的设置</li>
 * <li>
 * 提供从设备查询的DAO宏属性快速设置方法<br>
 * <ol>
 * <li>通过getQueryConditionFromDev来获取查询条件</li>
 * <li>通过独立的服务类IMOService跟设备通讯</li>
 *
 * @param <ReqAsnType>
 * @param <MoType>
 * @param <RspAsnType>
 * 
 * @see IAsnTranslator
 * @see IDao
 */
public abstract class AbstractSingleMoQueryQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
        extends AbstractQTask<ReqAsnType, RspAsnType>
{
    /**
     * 数据访问对象
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Shared by every device in a queryFromDev call: jobs are added per device, polled once, and
     * read back per device by id.
     */
    private IMOService pollService = new DefaultMOService(); // 提供给设备采集

    /**
     * 从设备查询的属性名
     */
    private Collection<String> queryAttributeNamesFromDev = null;

    /**
     * 查询的是否包含级联数据
     */
    private boolean queryCascade = false;

    /**
     * 是否从数据库查询, 是:true; 否:false
     */
    private boolean quryFromDB = true;

    /**
     * 查询过程的结果
     */
    private final QueryResult result = new QueryResult();

    /**
     * The response's operation-result structure is written in place. Only QAsnErrInfoReturn and
     * QAsnSingleReturn are handled, and null turns off all result writing.
     */
    private FStruct rspOperResult;

    /**
     * 查询返回的结果
     */
    private Collection<FStruct> rspQueryResults; // 不能设置为final类型
    /**
     * MO与协议报文之间的转换器
     */
    private IAsnTranslator<FStruct, VmfMO> translator;

    /**
     * 基类的构造函数
     *
     *
     * @param translator
     * @param rspQueryResults
     * @param operResult
     * @param quryFromDB
     * @param queryCascade
     */
    public AbstractSingleMoQueryQTask(IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults, FStruct operResult,
            boolean quryFromDB, boolean queryCascade)
    {
        // These generic casts are unchecked, so a translator or collection of the wrong element
        // type only fails when it is used during encoding.
        this.translator = (IAsnTranslator<FStruct, VmfMO>) translator;
        this.quryFromDB = quryFromDB;
        this.rspQueryResults = (Collection<FStruct>) rspQueryResults;
        this.rspOperResult = operResult;
        this.queryCascade = queryCascade;
    }

    /**
     * 返回需要查询的Vmfmo的查询过滤条件
     * 返回Mo的原因:
     * <ol>
     * <li>每一个MO可以设置独立的查询条件</li>
     * <li>MO类型包含了MO的强或弱的静态语义属性</li>
     * </ol>
     * 
     * @param usingFilterNames
     * @param clazz Mo类型
     * 
     * @return Mo
     * 
     * @throws VMFException
     */
    public MoType getFilterMO(LinkedHashMap<String, Object> usingFilterNames, Class<MoType> clazz) throws VMFException
    {
        // Builds the filter MO with the class's no-argument constructor, and any construction
        // failure becomes a VMFException. Each map entry is then set by property name in insertion
        // order. For example, {"name": "a"} yields a new MO whose name property is "a". A null map
        // yields a bare instance with no filter values.
        Assert.notNull(clazz, "clazz must not be null!");

        MoType mo = null;
        try
        {
            mo = clazz.newInstance();
        }
        catch (Exception e)
        {
            getLogger().error("new query mo instance error, class = " + clazz.getName());
            throw new VMFException(1107498880, "new mo instance error. moClass=" + clazz.getName(), e);
        }

        if (null != usingFilterNames)
        {
            for (Entry<String, Object> fieldName : usingFilterNames.entrySet())
            {
                ReflectHelper.getInstance().setPropertyValue(mo, fieldName.getKey(), fieldName.getValue());
            }
        }

        return mo;
    }

    /**
     * @return queryAttributeNamesFromDev
     */
    public Collection<String> getQueryAttributeNamesFromDev()
    {
        return queryAttributeNamesFromDev;
    }

    /**
     * @return queryCascade
     */
    public boolean isQueryCascade()
    {
        return queryCascade;
    }

    /**
     * @param queryAttributeNamesFromDev
     *            要设置的 queryAttributeNamesFromDev
     */
    public void setQueryAttributeNamesFromDev(Collection<String> queryAttributeNamesFromDev)
    {
        this.queryAttributeNamesFromDev = queryAttributeNamesFromDev;
    }

    /**
     * @param queryCascade
     *            要设置的 queryCascade
     */
    public void setQueryCascade(boolean queryCascade)
    {
        this.queryCascade = queryCascade;
    }

    /**
     * 扩展入口
     * 在协议组包之后执行的方法<br>
     * 
     * @param req
     * @param rsp
     * @param result 查询结果
     */
    protected void doAfterEncodeRsp(ReqAsnType req, RspAsnType rsp, QueryResult result)
    {
        // 留给扩展

    }

    /**
     * 扩展入口
     * 在查询执行完毕后，执行的后续处理<br>
     * 
     * @param req
     * @param rsp
     * @param result 查询结果
     * @throws VMFException 抛出异常，则任务执行失败
     */
    protected void doExtendedProcAfterQuery(ReqAsnType req, RspAsnType rsp, QueryResult result) throws VMFException
    {
        // 留给扩展
    }

    /**
     * 
     * 查询入口，根据配置从数据库或从设备查询
     * 
     * @param req
     * @param rsp
     * @return 查询结果，查询失败时其中记录错误码和失败的操作结果
     */
    protected QueryResult doQuery(ReqAsnType req, RspAsnType rsp)
    {
        try
        {
            Collection<MoType> mos;
            // quryFromDB is fixed at construction unless a subclass calls setQuryFromDB, and it
            // selects the subclass's queryFromDB or the device polling in queryFromDev.
            if (quryFromDB)
            { // 从数据库加载
                mos = queryFromDB();
            }
            else
            { // 从设备查询
                mos = queryFromDev();
            }
            // Only reached when the query did not throw, so a failed query adds no data to the
            // result.
            result.addQueryResult(mos);
        }
        catch (VMFException e)
        {
            // A VMFException keeps its own error code, while any other exception is recorded with
            // a fixed code. Either way the result is marked FAILED and nothing is rethrown.
            result.setErrorCode(e.getErrorCode());
            result.setOperResult(EOperResultType.FAILED);
            getLogger().error("query failed!", e);
        }
        catch (Exception e)
        {
            result.setErrorCode(1107499876);
            result.setOperResult(EOperResultType.FAILED);
            getLogger().error("query Exception failed!", e);
        }

        // Returns the shared field, not a copy, so later changes to this.result are visible to
        // whoever holds the returned object.
        return result;
    }

    /**
     * 填充应答
     * 
     * @param req
     * @param rsp
     * @param mo
     * @return
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    protected FStruct encodeMO(ReqAsnType req, RspAsnType rsp, VmfMO mo) throws VMFException
    {
        // Each MO gets a fresh translation context whose transaction records this MO with the
        // query's current error code. The operation type is set to GET only for the two listed
        // request classes and is otherwise left at the context's default. A null return is
        // allowed, and encodeMos drops it.
        Assert.notNull(this.translator, "translator must not be null!");

        FStruct asn = null;

        // 设置转换器上下文信息
        AsnTranslationContext context = new AsnTranslationContext();
        Context cxt = new Context();
        cxt.addMoOperResult(mo, result.getErrorCode());
        context.setTransactionContext(cxt);

        // 设置请求类型
        if (req instanceof QAsnGetL3vpnByNeReq || req instanceof QAsnGetVrfReq)
        {
            context.setOperType(EOperationType.GET);
        }

        asn = this.translator.encode(mo, context);

        return asn;
    }

    /**
     * 处理协议组包<br>
     * 设置协议操作结果和组数据包
     * 
     * @param req
     * @param rsp
     * @param result
     */
    @SuppressWarnings("unchecked")
    protected void encodeRsp(ReqAsnType req, RspAsnType rsp, QueryResult result)
    {
        // On failure, only the result structure is written (failed, with the error code), and no
        // query data is encoded.
        if (EOperResultType.FAILED == result.getOperResult())
        { // 如果操作结果失败，仍然需要设置协议应答操作
            // 结果为失败;
            setRspResult(this.rspOperResult, false, result.getErrorCode());

            return;
        }

        // 查询结果为空时，不做任何处理
        if (CollectionUtils.isEmpty(result.getQueryResults()) || CollectionUtils.isEmpty(result.getQueryResults().values()))
        {
            // An empty result keeps the success result that executeTask wrote at the start.
            return;
        }
        // 获取查询结果中的第一组
        Collection<MoType> mos = (Collection<MoType>) result.getQueryResults().values().iterator().next();

        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }

        try
        {
            // encodeMos builds the whole list before anything is appended, so an encoding
            // exception leaves the response collection unchanged and sets a failed result instead.
            encodeRspQueryDatas(req, rsp, mos);
        }
        catch (VMFException e)
        {
            getLogger().error("encodeRsp failed", e.toString());

            setRspResult(this.rspOperResult, false, e.getErrorCode());

            return;
        }
    }

    /**
     * 将查询结果设置当前拥有的协议体中
     * 
     * @param req
     * @param rsp
     * @param mos 模型对象的列表
     * @throws VMFException
     */
    protected void encodeRspQueryDatas(ReqAsnType req, RspAsnType rsp, Collection<MoType> mos) throws VMFException
    {
        // Spring's Assert throws IllegalArgumentException when no response collection was given,
        // which is why responses without a collection must override this method.
        Assert.notNull(this.rspQueryResults,
                "rspQueryResults must not be null!If rspQueryResults is not collection object, pls override this function");

        // 转成协议对象的列表
        Collection<FStruct> asns = encodeMos(req, rsp, mos);
        if (asns.isEmpty())
        {
            return;
        }

        // Appends to the caller's collection, so any entries already in it are kept ahead of the
        // new ones.
        this.rspQueryResults.addAll(asns);
    }

    /**
     * 执行
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // Writing success first means a run with no failure needs no further result write. For
        // QAsnSingleReturn only isSuccess is set, and for QAsnErrInfoReturn the result code
        // becomes 0.
        setRspResult(this.rspOperResult, true, 0);

        QueryResult resultTmp = doQuery(req, rsp);

        try
        {
            // A VMFException from the hook marks this.result as failed. With the base doQuery,
            // that is the same object as resultTmp, so encodeRsp then writes a failed result.
            doExtendedProcAfterQuery(req, rsp, resultTmp);
        }
        catch (VMFException e)
        {
            getLogger().error("doExtendedProcAfterQuery failed", e);
            this.result.setErrorCode(e.getErrorCode());
            this.result.setOperResult(EOperResultType.FAILED);
        }

        encodeRsp(req, rsp, resultTmp);

        // Runs after every encodeRsp outcome, including failure and empty results.
        doAfterEncodeRsp(req, rsp, resultTmp);
    }

    /**
     * @return dao
     */
    protected IDao getDao()
    {
        return dao;
    }

    /**
     * 构造查询条件
     * 
     * @return
     * @throws VMFException
     */
    protected abstract Map<Integer, Collection<MoType>> getQueryConditionFromDev() throws VMFException;

    /**
     * @return rspOperResult
     */
    protected FStruct getRspOperResult()
    {
        return rspOperResult;
    }

    /**
     * @return rspQueryResults
     */
    protected Collection<?> getRspQueryResults()
    {
        return rspQueryResults;
    }

    /**
     * @return translator
     */
    protected IAsnTranslator<FStruct, VmfMO> getTranslator()
    {
        return translator;
    }

    /**
     * @return quryFromDB
     */
    protected boolean isQuryFromDB()
    {
        return quryFromDB;
    }

    /**
     * Checks only the first MO's error info for the device. A non-zero code is logged, and it is
     * added as an error entry only when the result structure is a QAsnErrInfoReturn. The device's
     * results are still collected afterwards.
     */
    protected void procDevQueryResult(Integer devId, IMOService pollService, Collection<MoType> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }

        ErrorInfo error = pollService.getErrorInfo(mos.iterator().next());
        if (0 != error.getErrorCode())
        {
            getLogger().error("query data failed from dev, devid = " + devId);
            if (null == getRspOperResult())
            {
                return;
            }

            if (getRspOperResult() instanceof QAsnErrInfoReturn)
            {
                addErrInfo((QAsnErrInfoReturn) getRspOperResult(), 1107499878, devId, "",
                        error.getErrorCode(), error.getErrorMessage());
            }
        }
    }

    /**
     * 从数据库查询数据<br>
     * 
     * @return
     */
    protected abstract Collection<MoType> queryFromDB() throws VMFException;

    /**
     * 从设备查询数据
     * 
     * @return
     * @throws VMFException
     */
    protected Collection<MoType> queryFromDev() throws VMFException
    {
        // A null condition map means there is nothing to poll, and an empty list is returned.
        Map<Integer, Collection<MoType>> devMos = getQueryConditionFromDev();

        if (devMos == null)
        {
            return new ArrayList<MoType>();
        }

        Class<MoType> moClazz = null;

        for (Entry<Integer, Collection<MoType>> devMoEntry : devMos.entrySet())
        {
            Integer devId = devMoEntry.getKey();
            Collection<MoType> mos = devMoEntry.getValue();

            // One query context per device holds every MO condition for that device, each with its
            // feature name and the shared attribute names.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            for (MoType mo : mos)
            {
                if (null == moClazz)
                {
                    // The runtime class of the first MO seen on any device is used to extract
                    // results for all devices.
                    moClazz = (Class<MoType>) mo.getClass();
                }

                queryContext.addQueryAttributes(mo.getFeatureName(), mo, getQueryAttributeNamesFromDev());
            }

            // Jobs are only queued here, and all devices are queried together by the single poll
            // below.
            this.pollService.addQueryJob(queryContext);
        }

        // 从设备查询数据
        this.pollService.poll();

        // 处理查询结果
        Collection<MoType> queryResults = new ArrayList<MoType>();
        for (Entry<Integer, Collection<MoType>> devMoEntry : devMos.entrySet())
        {
            Integer devId = devMoEntry.getKey();
            Collection<MoType> mos = devMoEntry.getValue();

            // 获取错误码后处理
            procDevQueryResult(devId, this.pollService, mos);

            // A device without a query context after polling adds nothing to the result.
            QuerySchemaTranslatorContext queryContext = this.pollService.getQueryContext(devId);
            if (queryContext != null)
            {
                Collection<MoType> queryResult = queryContext.getQueryResult(moClazz);

                queryResults.addAll(queryResult);
            }
        }

        return queryResults;
    }

    /**
     * @param dao
     *            要设置的 dao
     */
    protected void setDao(IDao dao)
    {
        this.dao = dao;
    }

    /**
     * 设置错误信息类型的协议操作结果
     * 
     * @param result
     * @param reslutCode
     */
    protected void setMultiRspResult(QAsnErrInfoReturn result, int reslutCode)
    {
        // Only the result code is written, for both success (0) and failure.
        result.result = reslutCode;
    }

    /**
     * @param quryFromDB
     *            要设置的 quryFromDB
     */
    protected void setQuryFromDB(boolean quryFromDB)
    {
        this.quryFromDB = quryFromDB;
    }

    /**
     * @param rspOperResult
     *            要设置的 rspOperResult
     */
    protected void setRspOperResult(FStruct rspOperResult)
    {
        this.rspOperResult = rspOperResult;
    }

    /**
     * @param rspQueryResults
     *            要设置的 rspQueryResults
     */
    protected void setRspQueryResults(Collection<FStruct> rspQueryResults)
    {
        this.rspQueryResults = rspQueryResults;
    }

    /**
     * 根据协议中操作结果类型设置操作结果<br>
     * 1.对于错误信息类型的对象，设置结果码<br>
     * 2.对于单个结果类型的对象，设置是否成功，失败时设置错误码<br>
     * 3.其他类型需要子类重载
     * 
     * @param result
     * @param reslutCode
     */
    @SuppressWarnings("unchecked")
    protected void setRspResult(FStruct result, boolean isSuccess, int reslutCode)
    {
        // A null result structure means this task writes no operation result, and the call returns
        // without logging.
        if (null == rspOperResult)
        {
            return;
        }

        if (result instanceof QAsnErrInfoReturn)
        {
            setMultiRspResult((QAsnErrInfoReturn) this.rspOperResult, reslutCode);
        }
        else if (result instanceof QAsnSingleReturn)
        {
            setSingleRspResult((QAsnSingleReturn) this.rspOperResult, isSuccess, reslutCode);
        }
        else
        {
            getLogger().error("reslut class type can't be managed, pls override it!");
        }
    }

    /**
     * 用于设置只返回单个错误码结果或者错误结构体(成功或者失败)的协议操作结果
     * 
     * @param result
     * @param isSuccess
     * @param errorCode
     */
    protected void setSingleRspResult(QAsnSingleReturn result, boolean isSuccess, int errorCode)
    {
        // On success retCode is left untouched. On failure both isSuccess and retCode are written.
        if (isSuccess)
        {
            result.isSuccess = true;
        }
        else
        {
            result.isSuccess = false;
            result.retCode = errorCode;
        }
    }

    /**
     * @param translator
     *            要设置的 translator
     */
    protected void setTranslator(IAsnTranslator<FStruct, VmfMO> translator)
    {
        this.translator = translator;
    }

    /**
     * @return result
     */
    public QueryResult getResult()
    {
        return result;
    }

    /**
     * 将查询结果填充到协议数据的列表中
     * 
     * @param req
     * @param rsp
     * @param mos 模型对象的列表
     * 
     * @return 返回协议的列表
     * 
     * @throws VMFException 
     */
    private Collection<FStruct> encodeMos(ReqAsnType req, RspAsnType rsp, Collection<MoType> mos) throws VMFException
    {
        // Keeps the input order of the MOs and skips those for which encodeMO returned null.
        Collection<FStruct> asns = new ArrayList<FStruct>();

        FStruct asn;
        for (VmfMO mo : mos)
        {
            asn = encodeMO(req, rsp, mo);
            if (null != asn)
            {
                asns.add(asn);
            }
        }

        return asns;
    }

}
