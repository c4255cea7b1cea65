/*
 * Finds interpretpnp.py scripts in PNP packages and runs each in its own Jython interpreter,
 * calling the script's interpretPNPByLCT function with a dictionary of caller settings. At
 * startup, files under the root are grouped by device packet directory in m_mapDevicePacket, the
 * Jython system state is initialised once per run, and each packet's scripts are handed to the
 * shared thread pool as runners. Each runner first checks the sibling version_pnp.xml against
 * TEDeviceStaticDataMgr, skips versions that are not newer and registers accepted ones. The
 * install path runs one script directly, without that version check.
 */
package com.huawei.nglct.cbb.pnp.pythonexec;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.constants.TEPnpConstants;
import com.huawei.nglct.cbb.pnp.model.DevicePacket;
import com.huawei.nglct.cbb.pnp.model.TEDeviceStaticDataMgr;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.cbb.pnp.utils.TEPnpUtils;
import com.huawei.nglct.cbb.pnp.xmlparser.VersionXMLParser;
import com.huawei.nglct.util.io.PropertiesFileUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.threadmanager.TEThreadPool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.python.core.PyDictionary;
import org.python.core.PyFunction;
import org.python.core.PyList;
import org.python.core.PySystemState;
import org.python.util.PythonInterpreter;
import org.slf4j.Logger;

/**
 * <p class="detail">
 * Description : 解析执行类<br>
 * </p>
 */
public class JPyPnPInterpreter
{
    /**
     * Keyed by device packet directory, the grandparent of each interpretpnp.py;
     * analyzeAndLoadDataToMap rebuilds it from scratch on every startup run.
     */
    private Map<String, DevicePacket> m_mapDevicePacket = new ConcurrentHashMap<String, DevicePacket>();

    private static final Logger logger = TELogFactory.getNormalLogger();

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

    private JPyPnPInterpreter()
    {
    }

    /*
     * instance The variable must use the keyword volatile modification
     */
    private static volatile JPyPnPInterpreter instance = null;

    /*
     * synchronized modifier must uset to ensure that instance has been initialized
     */
    public static synchronized JPyPnPInterpreter getInstance()
    {
        // The singleton is also the monitor that execOnePythonFile locks around execfile.
        if (null == instance)
        {
            synchronized (JPyPnPInterpreter.class)
            {
                if (instance == null)
                {
                    instance = new JPyPnPInterpreter();
                }
            }
        }

        synchronized (instance)
        {
            return instance;
        }
    }

    /**
     * <p class="detail">
     * Description: 单板启动的时候，执行存量解析<br>
     * </p>
     *
     *
     * @return
     *            <ul>
     *            <li>0: 表示解析成功</li>
     *            <li>非0: 表示解析失败</li>
     *            </ul>
     */
    public int execPnpInterpretWhenProcStartRun()
    {
        String strPath = TEPnpUtils.getPnpFileRootPath();
        return execPnpInterpretWhenProcStartRun(strPath);
    }

    /**
     * <p class="detail">
     * Description: 存量升级核心操作<br>
     * @param pnpRootPath
     * </p>
     *
     *
     * @return
     *            <ul>
     *            <li>0: 表示解析成功</li>
     *            <li>非0: 表示解析失败</li>
     *            </ul>
     */
    public int execPnpInterpretWhenProcStartRun(String pnpRootPath)
    {
        logger.info("Begin to Interpret pnp package when start." + "Start Time:" + timeFormat.format(new Date()));
        int ulRet = 0;
        // 1.解析目录结构，并依次执行
        List<String> vetFullFiles = new ArrayList<String>();
        // TEPnpUtils.getMatchFiles fills vetFullFiles with matches for interpretpnp.py under the
        // root. Finding none returns 0 before the map is rebuilt or Python is initialised.
        TEPnpUtils.getMatchFiles(pnpRootPath, vetFullFiles, "interpretpnp.py");
        if (0 == vetFullFiles.size()) {
            logger.info("No device pnp packet need to load");
            return 0;
        }

        analyzeAndLoadDataToMap(vetFullFiles);

        Set<Map.Entry<String, DevicePacket>> entrySet = m_mapDevicePacket.entrySet();

        // 初始化python环境
        initPySystemState();

        // Packets are processed one after another in the map's iteration order; a nonzero code is
        // recorded but does not stop the remaining packets.
        for (Map.Entry<String, DevicePacket> entry : entrySet)
        {
            // 执行对应的python文件
            int retCode = execPythonInterpreter(entry.getValue());
            if (0 != retCode) {
                ulRet = retCode;
                logger.info("execPythonInterpreter failed! devicePacket->" + entry.getValue().getStrDevicePacketPath());
            }
        }
        logger.info("End to Interpret pnp package when start." + "Start Time:" + timeFormat.format(new Date()));

        return ulRet;
    }

    /**
     * <p class="detail">
     * Description: 安装时生成配置文件，目前不做任何处理<br>
     * </p>
     *
     *
     * @return 0
     */
    public int buildConfigFileWhenInstall(String strPnpExtractPath, String strDevDirName, String strDevVersion)
    {
        return 0;
    }

    /**
     * <p class="detail">
     * Description:安装的时候，执行增量解析<br>
     * @param strInstallPath
     * </p>
     *
     *
     * @return
     *            <ul>
     *            <li>0: 表示解析成功</li>
     *            <li>非0: 表示解析失败</li>
     *            </ul>
     */
    public int execPnpInterpretWhenInstall(String strInstallPath)
    {
        logger.info("Begin to Interpret pnp package when install." + "Start Time:" + timeFormat.format(new Date()));
        int retCode = 0;

        // 初始化python环境
        initPySystemState();

        // 执行python文件
        retCode = execPythonInterpreterInstall(strInstallPath + File.separator + "interpretpnp.py");
        // Returns the failure code from execPythonInterpreterInstall unchanged. No version_pnp.xml
        // check or TEDeviceStaticDataMgr registration is done on this path.
        if (0 != retCode) {
            logger.error("execPnpInterpretWhenInstall failed! strInstallPath->" + strInstallPath);
            return retCode;
        }

        logger.info("End to Interpret pnp package when install." + "Start Time:" + timeFormat.format(new Date()));

        return 0;
    }

    /**
     * <p class="detail">
     * Description: 执行Python文件<br>
     * </p>
     *
     *
     * @param oDevPacket
     * @return
     *            <ul>
     *            <li>0: 表示解析成功</li>
     *            </ul>
     */
    private int execPythonInterpreter(DevicePacket oDevPacket)
    {
        // Runs all scripts of one packet through TEThreadPool.blockedExecuteRunnerList. The list
        // is copied from a HashSet, so its order is the set's iteration order rather than
        // discovery or path order, and reversing it only inverts that order. Failures inside a
        // runner are caught and logged there.
        int retCode = 0;


        // 存放python 文件的 set容器
        List<String> pylist = new ArrayList<String>(oDevPacket.getSetPythonFilePath());
        if (pylist == null || pylist.isEmpty()) {
            logger.info("No Python File neeed to execute!");
            return retCode;
        }


        TEPyFileExecuteRunner runner = null;
        List<Runnable> runnerList = new ArrayList<>(pylist.size());
        // 倒序加入执行列表
        for (int i = pylist.size() - 1; i >= 0; i--)
        {
            String pyFile = pylist.get(i);
            runner = new TEPyFileExecuteRunner(pyFile);
            runnerList.add(runner);
        }


        TEThreadPool.getInstance().blockedExecuteRunnerList(runnerList);

        return retCode;
    }

    /**
     * Runs the version check and the script for one file inside the pool; a failed attempt is
     * cleaned up and retried once.
     */
    class TEPyFileExecuteRunner extends Thread
    {
        private String pyFilePath = null;

        public TEPyFileExecuteRunner(String filePath)
        {
            this.pyFilePath = filePath;
        }

        @Override
        public void run()
        {
            PythonInterpreter interp = null;
            try
            {
                // False means the version_pnp.xml beside the script could not be parsed or is not
                // newer than a registered version, so the script is skipped without error.
                if (!isNeedExecutePyFile(pyFilePath)) {
                    // 不需要执行，直接返回
                    return;
                }

                interp = getPythonInterpreter(pyFilePath);
                execOnePythonFile(interp, pyFilePath);
            }
            catch (Exception e)
            {
                // The retry does not repeat isNeedExecutePyFile. If the first attempt failed after
                // the version was registered, a fresh check would find an equal version and refuse
                // it. The failed interpreter is cleaned up before a new one is built.
                try
                {
                    logger.info("exec Python error!pyFile->" + pyFilePath, e);
                    logger.info("try again.");
                    clearPythonEvn(interp);

                    interp = getPythonInterpreter(pyFilePath);
                    execOnePythonFile(interp, pyFilePath);
                }
                catch (Exception reTryException)
                {
                    logger.error("exec Python error!pyFile->" + pyFilePath, reTryException);
                }
            }
            finally
            {
                // Cleans up whichever interpreter was created last, including the retry's; a null
                // one from a skipped or failed build is ignored.
                clearPythonEvn(interp);
            }

        }
    }

    /**
     * Loads the script into the interpreter, then looks up interpretPNPByLCT and calls it with the
     * argument dictionary as its only argument. If the script defines no such function, it is
     * loaded and nothing is called. Any exception is logged and rethrown as RuntimeException,
     * which is what triggers the runner's retry.
     */
    private void execOnePythonFile(PythonInterpreter interp, String pyFile)
    {
        logger.info("begin to execute python file " + pyFile);
        // 执行Python文件
        try
        {
            // 获取参数
            PyDictionary args = getPnpFuncCallAgrs();

            // The lock covers only loading; the interpretPNPByLCT call runs outside it, so calls
            // from different runners can overlap.
            synchronized (instance)// 保证其他线程不会同时加载python文件
            {
                // 加载python文件
                interp.execfile(pyFile);
            }

            PyFunction pnpFunc = (PyFunction) interp.get("interpretPNPByLCT", PyFunction.class);
            logger.info("to execute python Func interpretPNPByLCT");

            if (pnpFunc != null)
            {
                pnpFunc.__call__(args);
            }

            logger.info("end to execute python file " + pyFile);

        }
        catch (Exception e)
        {
            logger.error("exec Python  file error!", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs one install script on the calling thread, without the pool or a retry, and cleans up
     * the interpreter in every case; returns 0 on success.
     */
    private int execPythonInterpreterInstall(String strPath)
    {
        int retCode = 0;
        PythonInterpreter interp = null;
        try
        {
            logger.info("begin to execute python file " + strPath);
            interp = getPythonInterpreter(strPath);
            execOnePythonFile(interp, strPath);
        }
        catch (Exception e)
        {
            logger.error("exec Python error!", e);
            // Install failure code; it is returned when getting the interpreter or executing
            // the python file throws.
            retCode = 1090646019;
            return retCode;
        }
        finally
        {
            clearPythonEvn(interp);
        }

        return retCode;
    }

    /**
     * Sets up Jython's global state before either run path builds an interpreter: UTF-8 console,
     * no site import, no package cache, home and library path from TEPnpConstants, and the Java
     * package sdinfo registered for import.
     */
    private void initPySystemState()
    {
        Properties sysProps = System.getProperties();
        Properties postProps = new Properties();
        postProps.put("python.console.encoding", "UTF-8");
        postProps.put("python.import.site", "false");
        postProps.put("python.cachedir.skip", "true");
        postProps.put("python.home", TEPnpConstants.JYTHON_JAR_FILE); // 现在存放jython.jar

        postProps.put("python.path", TEPnpConstants.JYTHON_LIB_PATH);

        PySystemState.initialize(sysProps, postProps, new String[] {}, Thread.currentThread().getContextClassLoader());
        PySystemState.add_package("sdinfo");

    }

    /**
     * Calls cleanup on a non-null interpreter and logs instead of throwing, so it can run inside
     * finally blocks.
     */
    private void clearPythonEvn(PythonInterpreter interp)
    {
        try
        {
            if (interp != null)
            {
                interp.cleanup();
                interp = null;
            }
        }
        catch (Exception e)
        {
            logger.error("clear Python evn error!", e);
        }
    }

    /**
     * Adds the script's own directory to this interpreter's sys.path so the script can import
     * modules stored beside it.
     */
    private void initPythonEnvPath(PythonInterpreter interp, String pnpPaserPath)
    {
        if (interp == null) {
            return;
        }

        interp.exec("import sys");
        PySystemState sys = interp.getSystemState();
        sys.path.add(pnpPaserPath);
    }

    /**
     * <p class="detail">
     * Description: 解析获取到的目录结构,获取entry用于存放所有进程的字段<br>
     * </p>
     *
     *
     * @param vetFullFiles
     */
    private void analyzeAndLoadDataToMap(List<String> vetFullFiles)
    {
        // clean the Map
        m_mapDevicePacket.clear();

        // Each file becomes a packet keyed by its grandparent directory. A second file with the
        // same key merges its path into the packet already stored, so each directory yields one
        // entry. Example with '/' as separator: /r/devA/v1/interpretpnp.py and
        // /r/devA/v2/interpretpnp.py both map to /r/devA.
        for (String filePath : vetFullFiles)
        {
            // step1 根据文件名得到device packet入口路径和python文件名称
            DevicePacket oDevPacket = new DevicePacket();
            getDevPacketDirAndPythonFileName(filePath, oDevPacket);

            String key = oDevPacket.getStrDevicePacketPath();
            if (m_mapDevicePacket.containsKey(key))
            {
                m_mapDevicePacket.get(key).getSetPythonFilePath().addAll(oDevPacket.getSetPythonFilePath());
            }
            else
            {
                m_mapDevicePacket.put(key, oDevPacket);
            }
        }
    }

    /**
     * Takes the text before the last separator twice: /r/devA/v1/interpretpnp.py gives /r/devA/v1
     * and then /r/devA. A path with fewer than two separators makes lastIndexOf return -1 and
     * substring throw.
     */
    private void getDevPacketDirAndPythonFileName(String strFileFullName, DevicePacket oDevPacket)
    {
        // 获取python文件名称
        int iPos = strFileFullName.lastIndexOf(File.separator);
        // 获取字符串路径
        String strPythonFilePath = strFileFullName.substring(0 , iPos);
        // 转化为dev路径
        iPos = strPythonFilePath.lastIndexOf(File.separator);
        String strDevPacketPath = strPythonFilePath.substring(0, iPos);
        oDevPacket.setStrDevicePacketPath(strDevPacketPath);
        oDevPacket.getSetPythonFilePath().add(strFileFullName);
    }

    /**
     * <p class="detail">
     * Description: 获取调用参数，ossroot参数用于日志收集<br>
     * </p>
     *
     *
     * @return
     */
    public PyDictionary getPnpFuncCallAgrs()
    {
        // Builds the single dictionary passed to interpretPNPByLCT: datainterface holds the
        // supported version list, while caller, language, processname and ossroot come from
        // TEPnpUtils.
        PyDictionary args = new PyDictionary();
        // 获取当前支持版本
        PyList verList = getPnpSupportVersion();
        args.put("datainterface", verList);
        args.put("caller", TEPnpUtils.getCaller());
        args.put("language", TEPnpUtils.getLanguage());
        args.put("processname", TEPnpUtils.getProcessName());
        args.put("ossroot", TEPnpUtils.getPnpLogRootDir());

        return args;
    }

    /**
     * <p class="detail">
     * Description: Get the support version from config file<br>
     * </p>
     *
     *
     * @return
     */
    private PyList getPnpSupportVersion()
    {
        // Falls back to a list holding only 2 when the configured versions cannot be read or the
        // PnpVersion property is empty.
        List<Integer> vetVersion = new ArrayList<Integer>();
        PyList lstPythonSupportedVersion = new PyList();

        boolean isSucess = getInterPretSupportVersion(vetVersion);
        if (!isSucess)
        {
            // 默认为2
            logger.info("getInterPretSupportVersion failed!");
            lstPythonSupportedVersion.add(2);
        }
        else
        {
            for (Integer ver : vetVersion){
                lstPythonSupportedVersion.add(ver);
            }
        }
        return lstPythonSupportedVersion;
    }

    /**
     * <p class="detail">
     * Description: 获取Python适配层支持的版本列表<br>
     *
     * @param vetVersion
     * </p>
     *
     *
     * @return
     */
    private boolean getInterPretSupportVersion(List<Integer> vetVersion)
    {
        // Reads the PnpVersion property from the static configuration file and lets
        // TEStringUtils.strToNumList put the numbers into vetVersion. An empty value or any
        // exception gives false.
        try
        {
            String filePath = TEPnpConstants.TRANS_STATIC_CFG_FILE;
            // 使用文件属性解析类
            Properties proper = PropertiesFileUtil.parse(filePath);
            String value = proper.getProperty("PnpVersion");

            // 判空
            if (TEStringUtils.isEmpty(value))
            {
                return false;
            }

            TEStringUtils.strToNumList(value, vetVersion);

        }
        catch (Exception e)
        {
            logger.error("get trans_static_var.cfg exception", e);
            return false;
        }

        return true;
    }

    /**
     * Builds a fresh interpreter with its own PySystemState, so the sys.path entry added for this
     * script's directory does not reach other interpreters. Returns null when the path is empty or
     * the file does not exist.
     */
    private PythonInterpreter getPythonInterpreter(String pythonFilePath)
    {
        // 如果python文件不存在直接返回失败
        if (TEStringUtils.isEmpty(pythonFilePath))
        {
            logger.error("pythonFilePath is null");
            // Returning null here makes execOnePythonFile hit a null interpreter, which it logs
            // and rethrows as a failure.
            return null;

        }

        // 查看文件是否存在
        File pyfile = new File(pythonFilePath);
        if (!pyfile.exists())
        {
            logger.error("Get python File fail, pythonFilePath=" + pythonFilePath);
            return null;
        }

        // 文件路径
        String pnpPaserPath = pythonFilePath.substring(0, pythonFilePath.lastIndexOf(File.separator));

        PythonInterpreter interpreter = new PythonInterpreter(null, new PySystemState());

        initPythonEnvPath(interpreter, pnpPaserPath);

        return interpreter;
    }

    /**
     * <p class="detail">
     * Description: 判断是否应该执行python 文件，主要用于多线程执行<br>
     *
     * @param pyFilePath
     * @return true - 可以执行
     * false - 不能执行
     * </p>
     */
    public boolean isNeedExecutePyFile(String pyFilePath)
    {
        // The version file must sit in the same directory as the script. A parse failure, or a
        // version not newer than one already registered for its devType, returns false. Otherwise
        // the version is registered before returning true, so a later script with the same version
        // is refused.
        String pnpVersionPath = pyFilePath.substring(0, pyFilePath.lastIndexOf(File.separator));

        String versionFile = pnpVersionPath + File.separator + "version_pnp.xml";

        TEPnpVersion pnpVersion = new TEPnpVersion();
        if (0 != VersionXMLParser.parse(versionFile, pnpVersion))
        {
            logger.info(String.format("execPythonInterpreter: " + "VersionXMLParser failed to prase %s.", versionFile));
            return false;
        }

        // 字典增加或校验
        boolean bResult = TEDeviceStaticDataMgr.getInstance().PnpVersionIsNew(pnpVersion.getDevType(), pnpVersion);

        if (!bResult)
        {
            // 已经解析，丢弃
            logger.info(String.format("execPythonInterpreter:  " + "Check Version error %s.", versionFile));
            return false;
        }

        TEDeviceStaticDataMgr.getInstance().AddPnpVersion(pnpVersion.getDevType(), pnpVersion);
        return true;

    }

}
