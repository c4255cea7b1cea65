/*
 * Keeps an in-memory map from network-element IP to TESnmpNEInfo, built once from two XML files in
 * the user configuration directory: one listing the elements and one holding SNMP parameter
 * templates. The singleton constructor parses both files and joins each element to the template
 * whose index equals its template id; when the system status is not the single-node value, nothing
 * is loaded and every lookup returns null. getNE and getNEList read the map, while saveSnmpNEList
 * and saveSnmpParams write the parsed objects back to a given path.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.snmp.TESnmpNEInfo;
import com.huawei.nglct.nelist.snmp.Neid;
import com.huawei.nglct.nelist.snmp.Nelist;
import com.huawei.nglct.nelist.snmpparams.Snmpparam;
import com.huawei.nglct.nelist.snmpparams.Snmpparams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;

/**<br>
 * 定义一个网元列表管理类。
 * 
 */
public class TESnmpNEListMgr
{
    /**
     * 实例
     */
    private static TESnmpNEListMgr instance = null;

    /**NE列表文件，放的是ip、port、readcommunity等. */
    public static final String NELIST_PATH = TESystemUtil.getUserSpecifedConfDir()
            + File.separator + "snmpnelistinfo.xml";

    /**存储了读写共同体字的模板信息.*/
    public static final String SNMPPARAMS_PATH = TESystemUtil.getUserSpecifedConfDir()
            + File.separator + "snmpparams.xml";

    /** 保存网元列表信息。 */
    private HashMap neListMap = new HashMap();

    /**
     * Parsed templates from SNMPPARAMS_PATH; stays null if that file is missing or fails to parse.
     */
    private Snmpparams templates = null;

    /**文件格式为XML格式。 */
    private Nelist _nelist = null;

    private Logger normalLog = TELogFactory.getNormalLogger();

    /**
     * 获取实例
     * 
     * @return TESNMPNEList类的实例
     */
    public static synchronized TESnmpNEListMgr getInstance()
    {
        if (null == instance)
        {
            synchronized (TESnmpNEListMgr.class)
            {
                // The method itself is synchronized on the class, so the constructor, and with it
                // the file loading, runs at most once.
                instance = new TESnmpNEListMgr();
            }
        }
        return instance;
    }

    /**
     * 私有构造方法，以防被实例化
     */
    private TESnmpNEListMgr()
    {
        normalLog.info(System.getProperty("user.dir"));
        // For any status other than single-node the constructor returns before loading, so the map
        // stays empty and getNE returns null for every IP.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts())
        {
            // 双机备机不加载任何网元信息
            return;
        }
        // Both files must be parsed before loadTESnmpNEInfo joins them, which is the order
        // loadNEInfo keeps.
        loadNEInfo();
    }

    /**
     * 读取网元列表文件信息
     * 
     */
    private void loadNEInfo()
    {
        // 读取网元信息文件.
        readNEListFile(NELIST_PATH);
        // 读取SNMP登录模板信息.
        readSNMPLoginTemp(SNMPPARAMS_PATH);

        //将模板信息与协议组装成一个对象。
        loadTESnmpNEInfo();
    }

    /**
     * 读取网元列表文件。
     * 
     * @param path 文件路径
     */
    private void readNEListFile(String path)
    {
        BufferedReader reader = null;

        try
        {
            // The file is decoded as UTF-8 whatever the platform default.
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(path), "UTF-8"));
            // On any read or parse failure _nelist stays null, and loadTESnmpNEInfo then builds
            // nothing.
            _nelist = Nelist.unmarshal(reader);
            reader.close();
        }
        catch (Exception e)
        {
            normalLog.error("Parse file failed:", e);
        }
        finally
        {
            // The close here covers the case where opening succeeded but unmarshal threw; closing
            // an already closed BufferedReader has no effect.
            try
            {
                if (null != reader)
                {
                    reader.close();
                }

            }
            catch (Exception e)
            {
                normalLog.error("Parse file failed:", e);
            }
        }
    }

    /**
     * 读取Snmpparams信息。
     * 
     * @param path 文件路径
     */
    private void readSNMPLoginTemp(String path)
    {
        BufferedReader reader = null;

        try
        {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(path), "UTF-8"));
            // A failure here leaves templates null, which likewise stops the join.
            templates = Snmpparams.unmarshal(reader);
            reader.close();
        }
        catch (Exception e)
        {
            normalLog.error("Parse file failed:", e);
        }
        finally
        {
            try
            {
                if (null != reader)
                {
                    reader.close();
                }

            }
            catch (Exception e)
            {
                normalLog.error("Parse file failed:", e);
            }
        }
    }

    /**
     * 保存SnmpParams文件。<br>
     * 保存路径如：SNMPPARAMS_PATH。
     * 
     * @param path file path
     */
    public void saveSnmpParams(String path)
    {
        BufferedWriter writer = null;
        try
        {
            // FileWriter creates or truncates the file at path before anything is marshalled.
            writer = new BufferedWriter(new FileWriter(path));
            // If templates was never loaded this throws and is only logged as a save failure,
            // after the file has already been truncated.
            templates.marshal(writer);
            writer.close();
        }
        catch (Exception e)
        {
            normalLog.error("Save file failed:", e);
        }
        finally
        {
            try
            {
                if (null != writer)
                {
                    writer.close();
                }
            }
            catch (Exception e)
            {
                normalLog.error("Save file failed:", e);
            }
        }
    }

    /**
     * 保存SnmpNEList文件。 默认保存路径：NELIST_PATH
     * 
     * @param path file path
     */
    public void saveSnmpNEList(String path)
    {
        BufferedWriter writer = null;
        try
        {
            writer = new BufferedWriter(new FileWriter(path));
            // Same behaviour as saveSnmpParams, applied to the parsed element list; a null _nelist
            // is likewise only logged after truncation.
            _nelist.marshal(writer);
            writer.close();
        }
        catch (Exception e)
        {
            normalLog.error("Save file failed:", e);
        }
        finally
        {
            try
            {
                if (null != writer)
                {
                    writer.close();
                }
            }
            catch (Exception e)
            {
                normalLog.error("Save file failed:", e);
            }
        }
    }

    /**
     * 读取文件中的Nelist和Templates对应生成为新的对象放在map中
     *
     * 文件中的Templates，可能有多个，与Nelist中的templateid对应。
     * 
     */
    private void loadTESnmpNEInfo()
    {
        Neid ne = null;
        Snmpparam template = null;
        TESnmpNEInfo neInfo = null;
        // Both files are required; if either failed to load, the map stays empty.
        if (null == _nelist || null == templates)
        {
            return;
        }
        int neCount = _nelist.getNeidCount();
        for (int ni = 0; ni < neCount; ni++)
        {
            ne = _nelist.getNeid(ni);
            int tcount = templates.getSnmpparamCount();
            for (int ti = 0; ti < tcount; ti++)
            {
                template = templates.getSnmpparam(ti);
                // Each element is checked against every template; if several share its template
                // id, the last one replaces earlier entries in the map.
                if (ne.getTemplateid() == template.getIndex())
                {
                    neInfo = new TESnmpNEInfo(ne, template);//新建SNMPNEInfo()
                    // Keyed by the IP string, so two elements with the same IP leave only the
                    // later one; sendMessage looks elements up by this exact string.
                    neListMap.put(ne.getIp(), neInfo);
                }
            }
        }
    }

    /**
     * 获取网元列表
     * 
     * @return 包含有网元信息的Vector对象
     */
    public Vector getNEList()
    {
        // Returns a new Vector, so adding or removing entries there does not change the map,
        // though it holds the same TESnmpNEInfo objects.
        return new Vector(neListMap.values());
    }

    /**
     * 根据网元IP获取一个网元。
     * 
     * @param neIP 网元IP
     * @return 网元信息
     */
    public TESnmpNEInfo getNE(String neIP)
    {
        // Returns null for an unknown IP or when nothing was loaded.
        return (TESnmpNEInfo) neListMap.get(neIP);
    }
    
    /**
     * 该网元中加入一个网元。
     * 
     * @param ne 待添加网元
     * @return 添加结果
     */
    public int addNE(TENE ne)
    {
       
        return 0;
    }
    
    /**
     * 将已有的网元根据ip和port赋给网元列表。
     * 
     * @param ne 已有的网元对象
     * @param sbiAddress ne ip地址
     * @param sbiPort ne端口
     * @return 添加成功/失败
     */
    public int addNE(TENE ne,String sbiAddress,String sbiPort)
    {
  
        return 0;
    }
 
    /**
     *删除该单网元
     * 
     * @param ne 待删除的网元
     * @return 删除的个体的数量
     */
    public int deleteNE(TENE ne)
    {
  
        return 0;
    }
    
}
