/*
 * Runs one subfunction, chosen by sfid, against every NE listed in a request's input data and
 * collects one output entry per NE. The constructor reads the request parameters. initThreadPool
 * turns each NE into a queued business-process task, a cached session result or an error entry.
 * execute runs the queued tasks on a thread pool, with one watcher thread per task. The output
 * list, the finish and task counts and the isFinish flag are shared by the request thread and
 * those watchers and change under this instance's lock. For an NE not held in memory, createTENE
 * rebuilds it from stored procedures, decrypted credentials and an SSL properties file, then logs
 * in.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TECheckStaticDataServlet;
import com.huawei.nglct.nelist.TEDevicePackageUpload;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TENEFactory;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 功能的简述: 
 * 完成各类请求的入口, 
 */
public class TENERequestPool
{
    /**
     * Device type codes. createTENE rewrites a device of type 76 to 64 and one of type 77 to 65,
     * and replaces its host version with the matching fixed version string below.
     */
    private static final int RTN910_DEVTYPE = 76;

    private static final int RTN950_DEVTYPE = 77;

    private static final int PTN910_DEVTYPE = 64;

    private static final int PTN950_DEVTYPE = 65;

    /**
     * Fixed host version given to a device remapped to type 64; setNEAttr later splits it on
     * punctuation and needs at least three parts.
     */
    private static final String PTN910_HOST_VERSION = StringUtil.concatStringWithDot("5", "64", "01", "10");

    private static final String PTN950_HOST_VERSION = StringUtil.concatStringWithDot("5", "65", "01", "10");

    private static final int LOAD_FROM_LOCAL = 0;

    /**
     * When the SSLMode property equals IS_SSL_FLAG, the gateway type becomes COMM_SSL. Any other
     * value, including a missing or unparsable one that leaves connMode at 0, gives COMM_TCP.
     */
    private static final int IS_SSL_FLAG = 1;

    private static final int COMM_TCP = 1;

    private static final int COMM_SSL = 4;

    /**
     * Only the starting value of sbiPort in createTENE; the decrypted fourth credential field
     * overwrites it before it is used.
     */
    private static final String SBIPORT = "11017";

    /**
     * Static, so every request instance shares it. loadNeTypeMapping fills it once, returning
     * early when it is non-null. Keys are platformTypeID attributes and values are optixTypeID
     * attributes of the device elements.
     */
    private static Map<String, String> neTypeMap = null;

    /**
     * Per-instance map from an NE id string to its colon-separated encrypted credential text,
     * built once by parseUserInfo.
     */
    private Map<String, String> neUserInfoMap = null;

    private static final byte[] KEY = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    private static final byte[] ADD_ENCRPT_STR = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00 };

    /**
     * Root directory for both configuration paths below. It is set only when loadNeTypeMapping
     * first builds the type map, so createTENE calls that method before opening the SSL file.
     */
    private static String imapRootEnv = "";

    private static final String neTypeMapFileName = "server" + File.separator + "core" + File.separator + "conf"
            + File.separator + "xml" + File.separator + "model" + File.separator + "netype_map.xml";

    /**
     * Properties file from which createTENE reads the SSLMode key.
     */
    private static final String sslFileName = "server" + File.separator + "conf" + File.separator + "imapsec.cfg";

    /**
     * Replaced by a fresh Properties object on every createTENE call.
     */
    private Properties sslInfo = null;

    /**
     * Opened lazily in createTENE and closed and reset to null in its finally block, so each call
     * opens its own connection.
     */
    private Connection mcdbConn = null;

    private static final String SFID_PARAM = "sfid";

    private static final String FLAG_PARAM = "flag";

    private static final String INPUTDATA_PARAM = "inputdata";

    private static final String NEID_PARAM = "neid";
    
    /**
     * Flag values. Without a numeric flag parameter the constructor uses GET_DATA_FROM_NE;
     * initThreadPool rejects any other value.
     */
    private static final int GET_DATA_FROM_NE = 1;

    private static final int GET_DATA_FROM_MEMORY = 0;
    
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Request text re-decoded as UTF-8. initThreadPool parses it once for the NE list and again
     * for each NE, so each task gets its own copy to edit.
     */
    private String inputDataStr;

    private int sfid;

    private String ipAddress;

    /**
     * Stays null when the token lookup in the constructor returns -1.
     */
    private String nmUser;

    /**
     * Static data string holding per-NE credentials; parseUserInfo splits it on ';' and then on
     * ','.
     */
    private String commStr;

    private int flag;
    
    private String lan;

    /**
     * In memory mode, initThreadPool reads a cached Datainterface from this session under the key
     * neid + "_" + sfid.
     */
    private HttpSession oHttpSession;

    /**
     * Tasks queued by initThreadPool and run by execute; clean empties the list and then sets it
     * to null.
     */
    private List<Callable<Datainterface>> lstTask = new ArrayList<Callable<Datainterface>>();

    private List<Datainterface> lstOutputData = new ArrayList<Datainterface>();

    /**
     * isFinish turns true when iFinishCount reaches iTaskCount, or when initThreadPool fails. All
     * three fields change under the instance lock.
     */
    private boolean isFinish = false;

    private int iFinishCount = 0;

    private int iTaskCount = 0;
    
    /**
     * Error code stored in the output entry of an NE that is neither in memory nor rebuilt by
     * createTENE.
     */
    private static final String NE_NOT_EXIST = "1090629639";

    /**
     * 从请求中读取参数
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     */
    public TENERequestPool(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        super();
        // The content type is set before any output is written; output entries carry their own
        // error text.
        response.setContentType("text/xml;charset=UTF-8");
        // The container has decoded the parameter as ISO-8859-1. Re-encoding those bytes the same
        // way and decoding them as UTF-8 recovers the UTF-8 text. A missing inputdata parameter
        // gives a null here and throws NullPointerException.
        this.inputDataStr = new String(request.getParameter(INPUTDATA_PARAM).getBytes("ISO-8859-1"), "UTF-8");

        // sfid is required: a missing or non-numeric value throws NumberFormatException out of the
        // constructor.
        this.sfid = Integer.parseInt(request.getParameter(SFID_PARAM));

        this.ipAddress = request.getRemoteAddr();
        
        // -1 means the token maps to no user, and nmUser then stays null. The lookup is made a
        // second time to get the value.
        if(-1 != TERightCheckMgr.getUserIDbyToken(request))
        {
            this.nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
        }

        // A snapshot of the static field taken at construction, later handed to createTENE and
        // parsed by parseUserInfo.
        this.commStr = TECheckStaticDataServlet.staticData;

        // A missing or unparsable flag falls back to GET_DATA_FROM_NE. Any other integer is kept
        // here and rejected later in initThreadPool.
        flag = -1;
        try
        {
            flag = Integer.parseInt(request.getParameter(FLAG_PARAM));
        }
        catch (Exception e)
        {
            flag = GET_DATA_FROM_NE;
        }
        
        // May be null; createTENE then treats the language as "en".
        this.lan = request.getParameter("lan");
        
        // The no-argument getSession creates a session when none exists.
        oHttpSession = request.getSession();
    }

    /**
     * 为每个网元注册业务处理任务
     */
    public synchronized void initThreadPool()
    {
        // Synchronized on the instance, so output entries and counts added here cannot interleave
        // with updates from watcher threads.
        Datainterface inputData = null;
        try
        {
            // 1.0 解析接口
            inputData = TECreateObjectFactory.parseInputData(this.inputDataStr);

            // 1.1 从inputdata中获取网元列表
            int[] arrNeid = getNEIDList(inputData);

            // The thrown exception reaches the outer catch, which sets isFinish with no output
            // entries.
            if (null == arrNeid)
            {
                throw new Exception("The neid list is null!");
            }

            // Unparsable entries were turned into -1 but still count. Only defaultOutputData, the
            // memory branch below and the watcher threads of execute raise the finish count toward
            // this value.
            iTaskCount = arrNeid.length; // 记录网元个数
            // Counts NEs that fall back to the default explorer bean; it is used only in the debug
            // log after the loop.
            int count = 0;
            List<String> classMappingList = new ArrayList<String>(arrNeid.length);
            
            for (int neid : arrNeid)
            {
                // 2.1 找到数据服务类
                SubFunc subFunc = null;

                TENERegisterInterface neMgrBean = null;
                
                // A fresh parse gives each NE its own Datainterface, so setNEID changes only the
                // copy registered with that NE's task.
                Datainterface inputDataSingle = TECreateObjectFactory.parseInputData(inputDataStr);
                
                // 2.0 设置网元列表Attribute的值
                setNEID(neid, inputDataSingle);
                
                // 检验网元信息，如果网元在内存中不存在则重新加载
                TENE ne =  TENEListMgr.getInstance().getNE(neid);
                // When the NE is not in memory, createTENE rebuilds it. An exception from that
                // call is handled like a null result.
                if(null == ne)
                {
                    try
                    {
                        ne = createTENE(neid, nmUser, lan, commStr);
                    }
                    catch(Exception e)
                    {
                        ne = null;
                    }
                }
                
                // An NE that still cannot be found gets an error entry, which also counts it as
                // finished.
                if(null == ne)
                {
                    // 网元不存在
                   defaultOutputData(neid, Integer.parseInt(NE_NOT_EXIST));
                }
                else
                {   
                    // A subfunction specific to the NE is tried first, then the generic one for
                    // sfid. If neither exists, the exception ends the whole loop and the outer
                    // catch sets isFinish.
                    subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
    
                    if (null == subFunc)
                    {
                        subFunc = TECreateObjectFactory.getSubFunc(sfid);
                        if (null == subFunc)
                        {
                            this.log.info("Don't found subfunction(sfid = " + this.sfid
                                    + ") description in Functions description file！");
                            throw new Exception();
                        }
                    }
                    // 3.0 获取数据处理程序的类名
                    String classMapping = subFunc.getClassMapping();
    
                    if (GET_DATA_FROM_NE == this.flag)
                    {
                        try
                        {
                            if (null == classMapping)
                            {
                                count++;
                                // The class is created by reflection through its no-argument
                                // constructor and must implement TENERegisterInterface.
                                neMgrBean =
                                        (TENERegisterInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                                                .newInstance();
                            }
                            else
                            {
                                classMappingList.add(classMapping);
                                neMgrBean =
                                        (TENERegisterInterface) Class.forName(classMapping).newInstance();
                            }
                            // 4.0 注册BussinessProcess类
                            neMgrBean.registerBussinessProcess(neid, subFunc,
                                inputDataSingle, null, this.nmUser, this.ipAddress);
                            // The registered bean is itself the Callable that execute later
                            // submits.
                            lstTask.add(neMgrBean);
                        }
                        catch (Exception e)
                        {
                            // If instantiation or registration fails, the NE gets an error entry
                            // that counts as finished and no task is queued for it.
                            defaultOutputData(neid, 1090646019);
                        }
                    }
                    else if (GET_DATA_FROM_MEMORY == this.flag)
                    {
                        // For example, neid 12 and sfid 3 give the session key "12_3".
                        Datainterface memeryData = (Datainterface) oHttpSession.getAttribute(neid + "_" + sfid);
    
                        if (null != classMapping)
                        {
                            this.log.debug("The BussinessProcess program is " + classMapping);
                            try
                            {
                                neMgrBean =
                                        (TENERegisterInterface) Class.forName(classMapping).newInstance();
                            }
                            catch (Exception e)
                            {
                                // 5.1 反射机制出错
                                defaultOutputData(neid, 1090646019);
                            }
                            // The catch above leaves neMgrBean null after writing the error entry,
                            // so no task is queued in that case.
                            if (neMgrBean != null)
                            {
                                // 4.0 注册BussinessProcess类
                                neMgrBean.registerBussinessProcess(neid, subFunc,
                                    inputDataSingle, memeryData, this.nmUser, this.ipAddress);
                                lstTask.add(neMgrBean);
                            }
                        }
                        else
                        {
                            // 默认就是Memery读取
                            lstOutputData.add(memeryData);
                            // Counted inline the same way defaultOutputData counts, because this
                            // NE needs no task.
                            this.iFinishCount++;
                            if (this.iFinishCount == this.iTaskCount)
                            {
                                this.isFinish = true;
                            }
                        }
                    }
                    else
                    {
                        // 5.2flag参数非法
                        defaultOutputData(neid, 1090646019);
                        // 只要有一个参数非法，则所有请求都不允许
                        break;
                    }
                }
            }   
            if(count >= 1)
            {
                this.log.debug("The Bussiness Process program is com.huawei.nglct.explorer.TENEExplorerBean.Count=={}",count);
            }
            
            if(!classMappingList.isEmpty())
            {
                this.log.debug("The BussinessProcess program is " + classMappingList);
            }
            
        }
        catch (Exception e)
        {
            // Any exception, including one thrown from inside the loop, marks the pool finished;
            // entries already added stay in the output list.
            this.log.debug("parse interface is failed！", e);
            this.isFinish = true;
        }
    }
    
    /**
     * 从数据库加载网元信息，创建网元并登录
     */
    private TENE createTENE(int neid , String nmUser, String lan, String strComm) throws Exception
    {
        try
        {
            // loadNeTypeMapping also sets imapRootEnv, which the SSL file path below needs, so it
            // must run first.
            loadNeTypeMapping();
            // Parsed only once per instance; later calls return at once.
            parseUserInfo(strComm);
            sslInfo = new Properties();
            FileInputStream inputFS = null;
            try
            {
                // A missing SSL file ends the rebuild with null after the stream is closed.
                inputFS = new FileInputStream(imapRootEnv + File.separator + sslFileName);
                sslInfo.load(inputFS);
            }
            catch (FileNotFoundException ex)
            {
                TELogFactory.getNormalLogger().error("Creat TENE fail! neid = " + neid);
                return null;
            }
            finally
            {
                try
                {
                    if (inputFS != null)
                    {
                        inputFS.close();
                    }
                }
                catch (IOException ex)
                {
                    TELogFactory.getNormalLogger().error(
                        "Close file failed for " + imapRootEnv + File.separator + sslFileName, ex);
                }
            }
            
            
            
            // This connection is used only by the stored-procedure calls in this method and is
            // closed in the outer finally.
            if (null == mcdbConn)
            {
                mcdbConn = DBPool.getInstance().getConnection();
                if(null == mcdbConn)
                {
                    TELogFactory.getNormalLogger().error("Get DB connection is fail!");
                    return null;
                }
            }
            
            int nePhyID = 0;
            CallableStatement callstaGetPhyID = null;
            // Maps the logical NE id to its physical id through an OUT parameter.
            String strGetPhyID = "{call p_GetPhyIDByDevID(?,?)}";
            try
            {
                callstaGetPhyID = mcdbConn.prepareCall(strGetPhyID);
                callstaGetPhyID.setInt(1, neid);
                callstaGetPhyID.registerOutParameter(2, java.sql.Types.INTEGER);
                callstaGetPhyID.execute();
                nePhyID = callstaGetPhyID.getInt(2);
            }
            catch (SQLException e)
            {
                TELogFactory.getNormalLogger().error("Get NE PhyID is fail!");
                return null;
            }
            finally
            {
                if (callstaGetPhyID != null)
                {
                    // A SQLException thrown by close leaves through the outer catch, so the method
                    // then returns null.
                    callstaGetPhyID.close();
                }
            }
            
            String t2000Lang = lan;
            DeploymentMode sysStatus = TESysManagerBean.getInstance().getSysStauts();
            String lang = TESysManagerBean.getInstance().getlanguage();
            // The rebuild is refused while the system reports SYS_SINGLE_STATUS.
            if (sysStatus == TESysManagerConstants.SYS_SINGLE_STATUS)
            {
                TELogFactory.getNormalLogger().info("sysStatus is wrong!");
                return null;
            }
            // Any language other than "zh", compared case-insensitively, becomes "en". For example
            // "ZH" stays and passes against a system language of "zh", while "fr" becomes "en" and
            // fails.
            if ((null == t2000Lang) || (!(t2000Lang.toLowerCase(Locale.ENGLISH).equals("zh"))))
            {
                t2000Lang = "en";
            }
            if (!(t2000Lang.toLowerCase(Locale.ENGLISH).equals(lang.toLowerCase(Locale.ENGLISH))))
            {
                return null;
            }
            
            // These defaults stay when the queries return no rows. gneType is overwritten by the
            // SSL mode further down in any case.
            int gneType = 1;
            String gneAdd = "";
            String gnePort = "";
            
            String strGetGne = "";
            
            // Databases for which isMySqlGaussDB is false use the function-style call that returns
            // a result set. The other branch goes through execTransAction and reads columns by
            // label.
            if (!TEDBConnMgr.getInstance().isMySqlGaussDB())
            {
                ResultSet reStatementGetGne = null;
                CallableStatement callstaGetGne = null;
                try
                {
                    strGetGne = "{?=call p_GetGneParaByPhyID(?)}";
                    callstaGetGne = mcdbConn.prepareCall(strGetGne);
                    callstaGetGne.setInt(2, nePhyID);
                    callstaGetGne.registerOutParameter(1, java.sql.Types.OTHER);
    
                    if (callstaGetGne.execute())
                    {
                        reStatementGetGne = callstaGetGne.getResultSet();
                        // When several rows come back, the values from the last row are kept.
                        while (reStatementGetGne.next())
                        {
                            gneType = reStatementGetGne.getInt(2);
                            // conversion turns the stored integer into a dotted four-byte string.
                            gneAdd = conversion(reStatementGetGne.getInt(3));
                            gnePort = String.valueOf(reStatementGetGne.getInt(4));
                        }
                        reStatementGetGne.close();
                    }
                }
                catch (SQLException e)
                {
                    TELogFactory.getNormalLogger().error("Get NE gne info is fail!");
                    return null;
                }
                finally
                {
                    if (callstaGetGne != null)
                    {
                        callstaGetGne.close();
                    }
                    // The result set is closed again here only if the try block did not already
                    // close it.
                    if ((null != reStatementGetGne) && (!reStatementGetGne.isClosed()))
                    {
                        reStatementGetGne.close();
                    }
                }
                
            }
            else
            {
                strGetGne = "{call p_GetGneParaByPhyID(?,?)}";
                List<SPParameter> spParameters = new ArrayList<SPParameter>();
                SPParameter para = new SPParameter(java.sql.Types.INTEGER, nePhyID);
                spParameters.add(para);
                // The second parameter is bound as IN_OUT with an initial value of 0.
                // execTransAction reads only result sets, not this OUT value.
                para = new SPParameter(java.sql.Types.INTEGER, SPParameterType.IN_OUT, 0);
                spParameters.add(para);
                // execTransAction takes its own pooled connection, not mcdbConn.
                Result<List<Map<String, Object>>> res = execTransAction(strGetGne, spParameters);
                // The result object is null when no rows came back, so the defaults above remain.
                if(res.isSucess() && res.getResultObj() != null)
                {
                    for (Map<String, Object> colum : res.getResultObj())
                    {
                        Object oGneType = colum.get("cGneType");
                        if(null!=oGneType)
                        {
                            gneType = Integer.parseInt(oGneType.toString());
                        }
                        Object oIp = colum.get("cIp");
                        if(null!=oIp)
                        {
                            gneAdd = conversion(Integer.parseInt(oIp.toString()));
                        }
                        Object oPort = colum.get("cPort");
                        if(null!=oPort)
                        {
                            gnePort = String.valueOf(oPort); 
                        }
                    }
                }
            }
            
            
            // ne type from database and ne version from database
            String devType = "";
            String hostVersion = "";
            
            String strGetNePara = "";
            
            if (!TEDBConnMgr.getInstance().isMySqlGaussDB())
            {
                ResultSet reStatementGetNePara = null;
                CallableStatement callstaGetNePara = null;
                try
                {
                    strGetNePara = "{?=call p_GetNEParaByNEID(?)}";
                    callstaGetNePara = mcdbConn.prepareCall(strGetNePara);
                    callstaGetNePara.registerOutParameter(1, java.sql.Types.OTHER);
                    callstaGetNePara.setInt(2, neid);
                    if (callstaGetNePara.execute())
                    {
                        reStatementGetNePara = callstaGetNePara.getResultSet();
                        while (reStatementGetNePara.next())
                        {
                            devType = neTypeMap.get(String.valueOf(reStatementGetNePara.getInt(1)));
                            // The stored version integer is turned into a dotted string, in the
                            // same way as the gateway address.
                            hostVersion = conversion(reStatementGetNePara.getInt(3));
                        }
                        reStatementGetNePara.close();
                    }
                }
                catch (SQLException e)
                {
                    TELogFactory.getNormalLogger().error("Get NE Pare info is fail!");
                    return null;
                }
                finally
                {
                    if (callstaGetNePara != null)
                    {
                        callstaGetNePara.close();
                    }
                    if ((null != reStatementGetNePara) && (!reStatementGetNePara.isClosed()))
                    {
                        reStatementGetNePara.close();
                    }
                }
            }
            else
            {
                strGetNePara = "{call p_GetNEParaByNEID(?)}";
                List<SPParameter> spParameters = new ArrayList<SPParameter>();
                SPParameter para = new SPParameter(java.sql.Types.INTEGER, neid);
                spParameters.add(para);
                Result<List<Map<String, Object>>> res = execTransAction(strGetNePara, spParameters);
                if(res.isSucess() && res.getResultObj() != null)
                {
                    for (Map<String, Object> colum : res.getResultObj())
                    {
                        Object oNEType = colum.get("neType");
                        if(null!=oNEType)
                        {
                            devType = neTypeMap.get(oNEType.toString());
                        }
                        Object oNEVersion = colum.get("neVersion");
                        if(null!=oNEVersion)
                        {
                            hostVersion = conversion(Integer.parseInt(oNEVersion.toString()));
                        }
                    }
                }
            }
            
            
            // If devType is still empty or null here, parsing throws and the outer catch returns
            // null. For example "76" becomes "64" with the fixed host version.
            if (RTN910_DEVTYPE == Integer.parseInt(devType.trim()))
            {
                devType = Integer.toString(PTN910_DEVTYPE);
                hostVersion = PTN910_HOST_VERSION;
            }
            if (RTN950_DEVTYPE == Integer.parseInt(devType.trim()))
            {
                devType = Integer.toString(PTN950_DEVTYPE);
                hostVersion = PTN950_HOST_VERSION;
            }
            
            String neName = "";
            String strGetNeName = "";
            
            if (!TEDBConnMgr.getInstance().isMySqlGaussDB())
            {
                ResultSet reStatementGetNeName = null;
                CallableStatement callstaGetNeName = null;
                strGetNeName = "{?=call p_GetNENameByNEID(?)}";
                try
                {
                    callstaGetNeName = mcdbConn.prepareCall(strGetNeName);
                    callstaGetNeName.registerOutParameter(1, java.sql.Types.OTHER);
                    callstaGetNeName.setInt(2, neid);
                    if (callstaGetNeName.execute())
                    {
                        reStatementGetNeName = callstaGetNeName.getResultSet();
                        while (reStatementGetNeName.next())
                        {
                            // When several rows come back, the name from the last row is kept.
                            neName = reStatementGetNeName.getString(1);
                        }
                        reStatementGetNeName.close();
                    }
                }
                catch (SQLException e)
                {
                    TELogFactory.getNormalLogger().error("Get NE Name is fail!");
                    return null;
                }
                finally
                {
                    if (callstaGetNeName != null)
                    {
                        callstaGetNeName.close();
                    }
                    if ((null != reStatementGetNeName) && (!reStatementGetNeName.isClosed()))
                    {
                        reStatementGetNeName.close();
                    }
                }
            }
            else
            {
                strGetNeName = "call p_GetNENameByNEID(?)";
                List<SPParameter> spParameters = new ArrayList<SPParameter>();
                SPParameter para = new SPParameter(java.sql.Types.INTEGER, neid);
                spParameters.add(para);
                Result<List<Map<String, Object>>> res = execTransAction(strGetNeName, spParameters);
                if(res.isSucess() && res.getResultObj() != null)
                {
                    for (Map<String, Object> colum : res.getResultObj())
                    {
                        Object oName = colum.get("neName");
                        if(null!=oName)
                        {
                            neName = String.valueOf(oName);
                        }
                    }
                }
            }
            
            int connMode = 0;
            try
            {
                // A missing or non-numeric SSLMode only logs and leaves connMode at 0.
                connMode = Integer.parseInt(sslInfo.getProperty("SSLMode"));
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().info("get Connect mode final!");
            }
            // The gateway type depends only on the SSL mode, whatever the database reported.
            if (IS_SSL_FLAG == connMode)
            {
                gneType = COMM_SSL;
            }
            else
            {
                gneType = COMM_TCP;
            }
            
        
            String userName = "";
            String userPassword = "";
            String sbiAdd = "";
            String sbiPort = SBIPORT;
            
            // The per-NE credential entry is found by the NE id as a string; without an entry the
            // rebuild stops with null.
            String commStr = this.neUserInfoMap.get(String.valueOf(neid));
            if(null == commStr)
            {
                TELogFactory.getNormalLogger().error("Get User info is fail!");
                return null;
            }
            // Exactly four colon-separated encrypted fields are required, in this order: user,
            // password, SBI address and SBI port. For example "a:b:c:d" has four.
            String[] obc = commStr.split(":");
            if(0x04 != obc.length)
            {
                TELogFactory.getNormalLogger().error("Get User info is fail!");
                return null;
            }
            byte[] user = decryptPwdNew(obc[0]);
            byte[] pwd = decryptPwdNew(obc[1]);
            byte[] sbiads = decryptPwdNew(obc[2]);
            byte[] sbiport = decryptPwdNew(obc[3]);
            
            userName = IOStreamConvertor.replaceSpecialStr(new String(user));
            // Zero bytes are removed into a new array and the decrypted source buffer is wiped.
            // The copy is wiped at the end of a successful path.
            byte[] newpwd = IOStreamConvertor.removeByteZero(pwd);
            EncryptUtils.clearByte(pwd);
            sbiAdd = IOStreamConvertor.replaceSpecialStr(new String(sbiads));
            sbiPort = IOStreamConvertor.replaceSpecialStr(new String(sbiport));
        
            // A new NE object is filled with the physical id, the SBI address and port, the
            // gateway type and the decrypted credentials.
            TENE ne = TENEFactory.getInstance().buildTENE();
            ne.setNEID(neid);
            ne.setRealNEID(nePhyID);
            ne.setNEGWAddress(sbiAdd);
            ne.setPort(sbiPort);
            ne.setNEGWType(gneType);
            ne.setCurUser(userName);
            ne.setCurUserPassword(newpwd);
            
            
            // Registers the physical-to-logical id mapping with the communication manager before
            // the NE is re-added to the list.
            TENECommMgr.getInstance().putLogicNEID(nePhyID, neid);
            TENEListMgr.getInstance().deleteNE(ne.getNEID(), ne.getRealNEID());
            TENE oldNe = TENEListMgr.getInstance().getNE(neid);
            
          //如果连接方式改变了，关闭原来的连接方式重新更新当前配置
            if ((null != oldNe) && (!(oldNe.getNEGWAddress().equalsIgnoreCase(sbiAdd)) || !oldNe.getPort()
                    .equalsIgnoreCase(sbiPort))) 
            {
                TELogFactory.getNormalLogger().info("The Connect Port Change!!");
                TELogFactory.getNormalLogger().info(
                    "The Old Connect Address=" + oldNe.getNEGWAddress() + ",Port=" + oldNe.getPort() + "!!");
                TELogFactory.getNormalLogger()
                        .info("The New Connect Address=" + sbiAdd + ",Port=" + sbiPort + "!!");
                TENECommMgr.getInstance().closeConnect(neid, Integer.parseInt(oldNe.getPort()), oldNe.getNEGWAddress(),
                    0);
                TENECommMgr.getInstance().createConect(neid, Integer.parseInt(sbiPort), sbiAdd, 0,
                    ne.getBaudRate());
            }
            ne.setNEName(neName);
            setNEAttr(ne,devType,hostVersion);
            // Results 0 and 1090781210 are both accepted; any other result ends the rebuild with
            // null.
            int result = TENEListMgr.getInstance().addNE(ne, sbiAdd, sbiPort);
            if ((0 != result) && (result != 1090781210))
            {
                TELogFactory.getNormalLogger().debug("Connect to SBI Fail!");
                return null;
            }
            // The steps below work on the instance the list returns for neid.
            ne = TENEListMgr.getInstance().getNE(neid);
            //如果新增网元时，设备版本号为空
            if ((null == ne.getHostVersion()) || ne.getHostVersion().equals(""))
            {                
                // The gateway address and port are replaced by the values from the database
                // instead of the decrypted SBI ones.
                ne.setNEGWAddress(gneAdd);
                ne.setPort(gnePort);
                ne.setNEGWType(gneType);
                ne.setCurUser(userName);
                ne.setCurUserPassword(newpwd);                     
                ne.setHostVersion(hostVersion);
            }
            // userPassword stays empty in this method. When the listed NE matches on user and
            // password and has log status 1, login is skipped and its data is initialised and
            // returned.
            if (userName.equals(ne.getCurUser())
                    && userPassword.equals(new String(ne.getCurUserPassword()))
                    && (ne.getLogStatus() == 1))
            {
                setNEAttr(ne,devType,hostVersion);
                TELogFactory.getNormalLogger().debug("user has logined.");
                ne.initNEData();
                return ne;
            }
            // Log mode 1; a result of 0 means success and triggers the device package handling
            // below.
            result = ne.login(userName, newpwd, 1);
            if (0 == result)
            {
                TELogFactory.getNormalLogger().debug("Login ne success!");
                setNEAttr(ne,devType,hostVersion);
                ArrayList<TENE> succNEList = new ArrayList<TENE>();
                succNEList.add(ne);
                // The uploadtype property chooses the path. 0 hands the NE id straight to the
                // notice receiver; any other value uploads a one-element list through
                // TEDevicePackageUpload. A missing or non-numeric property throws, and the outer
                // catch returns null.
                int uploadtype =
                        Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
                if (uploadtype == 0)
                {
                    new TENELdDevPkgNoticeReceiver().handleNotice(ne.getNEID());
                }
                else
                {
                    TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                    devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
                }
            }
            else
            {
                // A failed login still returns the NE, not null.
                TELogFactory.getNormalLogger().debug("Login ne Fail!");
            }
            EncryptUtils.clearByte(newpwd);
            return ne;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Creat TENE fail! neid = " + neid, e);
            return null;
        }
        finally
        {
            // mcdbConn is reset to null so the next call opens a fresh connection.
            if (mcdbConn != null)
            {
                mcdbConn.close();
                mcdbConn = null;
            }
        }
    }
    
    
    private void setNEAttr(TENE ne,String devType,String hostVersion)
    {
      //add ne devPkgVersion
        String devPkgVersion = "";
        // An empty or null devType leaves the type, the package version and the host version
        // format unchanged.
        if ((null != devType) && (!"".equals(devType)))
        {
            ne.setDeviceType(devType);
            int neType = Integer.parseInt(devType);
            ne.setNEType(neType);
            // Table from device type to device package version. A type not listed leaves
            // devPkgVersion empty, which also skips the version formatting below.
            HashMap<String, String> devPkgVersionMap = new HashMap<String, String>();
            devPkgVersionMap.put("52", "ne_05520110v01");
            devPkgVersionMap.put("51", "ne_05240100v01");
            devPkgVersionMap.put("54", "ne_05540110v01");
            devPkgVersionMap.put("55", "ne_05540110v01");
            devPkgVersionMap.put("58", "ne_05580110v01");
            devPkgVersionMap.put("59", "ne_05590110v01");
            devPkgVersionMap.put("60", "ne_05600110v01");
            devPkgVersionMap.put("61", "ne_05610110v01");
            devPkgVersionMap.put("63", "ne_05630110v01");
            devPkgVersionMap.put("64", "ne_05640110v01");
            devPkgVersionMap.put("65", "ne_05650110v01");
            devPkgVersionMap.put("29", "ne_05211910v01");
            devPkgVersionMap.put("31", "ne_05361910v01");
            devPkgVersionMap.put("36", "ne_05361910v01");
            devPkgVersionMap.put("41", "ne_05211910v01");
            devPkgVersionMap.put("43", "ne_05361910v01");
            devPkgVersionMap.put("67", "ne_05670110v01");
            devPkgVersionMap.put("68", "ne_05240100v01");
            String temp = devPkgVersionMap.get(String.valueOf(devType));
            if ((null != temp) && (!"".equals(temp)))
            {
                devPkgVersion = temp;
            }
        }

        //format ne host version
        if (!"".equals(devPkgVersion))
        {
            ne.setDevPkgVersion(devPkgVersion);
            String[] tempStrArr = hostVersion.split("\\p{Punct}");
            int insertPoint = tempStrArr[0].length() + tempStrArr[1].length() + 2;
            String tmpStr;
            if (tempStrArr[2].length() == 1)
            {
                tmpStr = '0' + hostVersion.substring(insertPoint);
            }
            else
            {
                tmpStr = hostVersion.substring(insertPoint);
            }
            hostVersion = hostVersion.substring(0, insertPoint) + tmpStr;
            // The stored host version passes through getHostVer, while the padded string itself
            // becomes the shown version.
            ne.setHostVersion(ne.getHostVer(hostVersion));
            ne.setShowNEVersion(hostVersion);
            TELogFactory.getNormalLogger().debug("ne hostVersion:" + ne.getHostVersion());
            TELogFactory.getNormalLogger().debug("ne ShowNEVersion:" + hostVersion);
        }
    }

    

    /**
     * 生成带错误信息的默认输出数据
     * @param neid int
     * @param errorCode int
     */
    private synchronized void defaultOutputData(int neid, int errorCode)
    {
        // Builds an output entry for one NE: a single row with the neid parameter, plus the error
        // message for the code. It counts that NE as finished.
        Datainterface outputData = new Datainterface();
        RowParams rowparams = new RowParams();
        Param param = new Param(NEID_PARAM, String.valueOf(neid));
        rowparams.addParam(param);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // A new Datainterface may carry no business parameters, so a container is created before
        // the row is added.
        if(null == bussinessParams)
        {
            bussinessParams = new BussinessParams();
            outputData.setBussinessParams(bussinessParams);
        }
        outputData.getBussinessParams().addRowParams(0, rowparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
        lstOutputData.add(outputData);
        this.iFinishCount++;
        if (this.iFinishCount == this.iTaskCount)
        {
            this.isFinish = true;
        }
    }

    /**
     * 从输入数据中解析网元ID列表
     * @param inputData Datainterface
     * @return int[]
     */
    private int[] getNEIDList(Datainterface inputData)
    {
        String strNeid = "";
        // Only row 0 is searched, and the first parameter named neid (ignoring case) wins.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM))
            {
                strNeid = paramArr[i].getValue();
                break;
            }
        }

        if (null != strNeid && !"".equals(strNeid))
        {
            // For example "10,abc,12" gives [10, -1, 12]. split drops trailing empty strings, so
            // "1,2," gives [1, 2], while "1,,2" gives [1, -1, 2].
            String[] neid = strNeid.split(",");
            int[] arrNeid = new int[neid.length];
            for (int i = 0; i < neid.length; i++)
            {
                try
                {
                    arrNeid[i] = Integer.parseInt(neid[i]);
                }
                
                catch (Exception e)
                {
                    arrNeid[i] = -1;
                }
            }
            return arrNeid;
        }
        else
        {
            return null;
        }
    }

    /**
     * 设置输入数据中的网元ID
     * @param neid int
     * @param inputDataSingle Datainterface
     */
    private void setNEID(int neid, Datainterface inputDataSingle)
    {
        // Overwrites the first neid parameter in row 0 with this single id. If there is none,
        // nothing changes.
        Param[] paramArr = inputDataSingle.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM))
            {
                paramArr[i].setValue(String.valueOf(neid));
                break;
            }
        }
    }

    /**
     * 提交所有任务并收集结果
     */
    public void execute()
    {

        // A cached pool creates threads as needed, so every queued task can run at once.
        ExecutorService exec = Executors.newCachedThreadPool();
        for (Callable<Datainterface> task : this.lstTask)
        {
            final Future<Datainterface> outputData = exec.submit(task);
            // One extra thread per task blocks on that task's Future, so results are collected in
            // completion order, not submission order.
            Thread thread = new Thread()
            {
                public void run()
                {
                    // The result is awaited without holding a lock; the count and the list are
                    // then updated under the pool instance lock shared with the request thread.
                    // A failed task still counts as finished.
                    Datainterface result = null;
                    boolean isGot = false;
                    try
                    {
                        result = outputData.get();
                        isGot = true;
                    }
                    catch (Exception e)
                    {
                        log.debug("get result failed!");
                    }
                    synchronized (TENERequestPool.this)
                    {
                        if (isGot)
                        {
                            // getOutPutDataList is also synchronized on this instance; the lock is
                            // reentrant, so the nested call does not block.
                            getOutPutDataList().add(result);
                        }
                        iFinishCount++;
                        // 当前任务个数=任务总数则标识任务执行结束
                        if (iFinishCount == iTaskCount)
                        {
                            isFinish = true;
                        }
                    }
                }
            };
            thread.start();
        }
        // shutdown lets the submitted tasks finish but accepts no new ones. execute returns
        // without waiting, and completion shows only through isFinish.
        exec.shutdown();
    }

    /**
     * 获取输出数据列表
     * @return List
     */
    public synchronized List<Datainterface> getOutPutDataList()
    {
        // Returns the live list rather than a copy, so changes made through it affect the pool.
        return this.lstOutputData;
    }

    /**
    * 是否所有任务都已完成
    * @return boolean
    */
    public synchronized boolean isFinish()
    {
        return this.isFinish;
    }

    /**
     * 删除一条输出数据
     * @param outputData Datainterface
     */
    public synchronized void removeOutputData(Datainterface outputData)
    {
        // Removal uses the equals of Datainterface and removes only the first match.
        this.getOutPutDataList().remove(outputData);
    }

    /**
    * 清空任务和输出数据
    */
    public synchronized void clean()
    {
        // After clean, both lists are null, so execute, getOutPutDataList users and
        // removeOutputData must not be used again.
        this.lstTask.clear();
        this.getOutPutDataList().clear();
        this.lstTask = null;
        this.lstOutputData = null;
    }
    
    private String conversion(int iAboriginality)
    {
        String strResult = "";
        try
        {
            String strAboriginality = Integer.toHexString(iAboriginality);
            int m = 8 - strAboriginality.length();
            for (int i = 0; i < m; i++)
            {
                strAboriginality = "0" + strAboriginality;
            }
            String[] lst = new String[4];
            for (int i = 0; i < 4; i++)
            {
                int j = 2 * i;
                lst[i] = strAboriginality.substring(j, j + 2);
            }

            for (int n = 0; n < 4; n++)
            {
                strResult = strResult + Integer.decode("0X" + lst[n]);
                if (3 != n)
                {
                    strResult = strResult + ".";
                }
            }
        }
        catch (Exception e)
        {
            // Any failure yields an empty string instead of a partial address.
            strResult = "";
        }
        return strResult;
    }
    
    public synchronized void loadNeTypeMapping()
    {
        if (null != neTypeMap)
        {
            return;
        }
        // The map is created before the file check, so a missing or unparsable file leaves an
        // empty map that later calls will not reload.
        neTypeMap = new HashMap<String, String>();
        
        getImapPath();
        File file = new File(imapRootEnv + File.separator + neTypeMapFileName);
        if (!file.exists())
        {
            return;
        }
        FileInputStream fileStream = null;
        try
        {
            fileStream = new FileInputStream(file);
            InputSource input = new InputSource(fileStream);
            input.setSystemId(file.getName());
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // Documents with a DOCTYPE are rejected, and external general and parameter entities
            // are turned off, so the parse reads only this file's own content.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder parser = builderFactory.newDocumentBuilder();
            Document doc = parser.parse(input);
            Element root = doc.getDocumentElement();
            NodeList children = root.getElementsByTagName("device");
            for (int j = 0; j < children.getLength(); j++)
            {
                Element child = (Element) children.item(j);
                // A device element without one of the attributes gives an empty string for it, as
                // DOM getAttribute returns. A duplicate platformTypeID keeps the last value.
                neTypeMap.put(child.getAttribute("platformTypeID"), child.getAttribute("optixTypeID"));
            }
        }
        catch (Exception ex)
        {
            // A parse error keeps whatever entries were added before it.
            log.debug("get NE Type Map failed!", ex);
        }
        finally
        {
            safeCloseileStream(fileStream);
        }
    }
    
    private void safeCloseileStream(FileInputStream fileStream)
    {
        if (fileStream != null)
        {
            try
            {
                fileStream.close();
            }
            catch (IOException ex)
            {
                log.info("close file stream failed!", ex);
            }
        }
    }
    
    private void getImapPath()
    {
        // System.getenv returns null when IMAPROOT is not set.
        imapRootEnv = System.getenv("IMAPROOT");
    }
    
    private void parseUserInfo(String commStr)
    {
        if(null != this.neUserInfoMap)
        {
            return;
        }
        this.neUserInfoMap = new HashMap<String, String>();
        // A null commStr throws here, and createTENE's outer catch turns that into null. For
        // example "12,A;13,B;bad" gives keys 12 and 13, and "bad" is skipped because it does not
        // split into exactly two parts.
        String[] lstUserInfo = commStr.split(";");
        int j = lstUserInfo.length;
        for(int i = 0; i < j; i ++)
        {
            String[] lst = lstUserInfo[i].split(",");
            if(2 == lst.length)
            {
                this.neUserInfoMap.put(lst[0], lst[1]);
            }
        }
    }
    
    /**
     * 该方法只解密commStr中用户信息
     */
    private byte[] decryptPwdNew(String bbb)
    {
        // The decrypted bytes are returned unchanged; createTENE trims and converts them
        // afterwards.
        return EncryptUtils.decrypt(bbb);        
    }
    
    /**
     * Runs a stored procedure on its own pooled connection, closed in finally. Error code 2 means
     * no connection or a SQL failure, and 0 means success. Rows from every result set are merged,
     * and the result object is set only when at least one row came back.
     */
    public Result<List<Map<String, Object>>> execTransAction(String procedureSql, List<SPParameter> paras) {
        Result<List<Map<String, Object>>> result = new Result<List<Map<String, Object>>>();
        Connection conn = null;
        CallableStatement cstmt = null;
        ResultSet rs = null;
        try {
            // 获取连接
            conn = DBPool.getInstance().getConnection();
            if (null == conn) {
                log.info("ExecTransAction Get DB Connection Fail.");
                result.setErrcode(2);
                return result;
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            cstmt = conn.prepareCall(procedureSql);
            int size = paras.size();
            for (int i = 0; i < size; i++) {
                // Parameters are bound in list order, starting at JDBC index 1.
                convertParameter(cstmt, i + 1, paras.get(i));
            }
            cstmt.execute();
            // JDBC reports results one at a time. An update count of 0 or more is skipped, a
            // result set is parsed, and the loop ends when there is neither, meaning an update
            // count of -1 and no result set.
            while (true) {
                int rowCount = cstmt.getUpdateCount();
                if (rowCount >= 0) {
                    cstmt.getMoreResults();
                    continue;
                }
                rs = cstmt.getResultSet();
                if (rs == null) {
                    break;
                }
                // parseResultSet closes the set itself. The close in finally then acts on an
                // already-closed set, which JDBC allows.
                List<Map<String, Object>> rsList = parseResultSet(rs);
                if (!rsList.isEmpty()) {
                    list.addAll(rsList);
                }
                cstmt.getMoreResults();
            }
            if (!list.isEmpty()) {
                result.setResultObj(list);
            }
        } catch (SQLException e) {
            log.error("execTransAction Query TransAction Fail!");
            result.setErrcode(2);
            return result;
        } finally {
            try {
                if (null != rs) {
                    rs.close();
                }
                if (null != cstmt) {
                    cstmt.close();
                }
                if (null != conn) {
                    conn.close();
                }
            } catch (SQLException e) {
                log.info("Close DB Connection Failed!");
            }
        }
        result.setErrcode(0);
        return result;
    }
    
    /**
     * ResultSet转Map格式
     */
    private List<Map<String, Object>> parseResultSet(ResultSet rs) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (rs == null) {
            return list;
        }
        try {
            // 获取resultset中每条数据
            ResultSetMetaData md = rs.getMetaData();
            int columnCount = md.getColumnCount();
            // Each row becomes a map from column label to value. A row map is empty only when the
            // set has no columns.
            while (rs.next()) {
                Map<String, Object> rowData = new HashMap<String, Object>();
                for (int i = 1; i <= columnCount; i++) {
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
                if (!rowData.isEmpty()) {
                    list.add(rowData);
                }
            }
        } catch (Exception e) {
            // On an error the rows read so far are still returned.
            log.info("parseResultSet Failed!", e);
        } finally {
            try {
                rs.close();
            } catch (SQLException e) {
                log.info("Close ResultSet Failed!");
            }
        }
        return list;
    }
    
    private void convertParameter(CallableStatement cstmt, int num, SPParameter para) {
        try {
            // Only INTEGER parameters are bound. Other types are left unbound here, and a binding
            // error is logged rather than rethrown.
            switch (para.getType()) {
                case java.sql.Types.INTEGER:
                    if (para.getParameterType() == SPParameterType.IN) {
                        cstmt.setInt(num, (Integer) para.getValue());
                    } else if (para.getParameterType() == SPParameterType.IN_OUT) {
                        cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
                        cstmt.setInt(num, (Integer) para.getValue());
                    } else {
                        // Any direction other than IN or IN_OUT is registered as an OUT parameter
                        // only.
                        cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            log.info("convertParameter Failed!", e);
        }
    }
}
