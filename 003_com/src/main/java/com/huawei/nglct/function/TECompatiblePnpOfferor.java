/*
 * Resolves which Pnp package directory under PnpConstants.PNP_DIR serves a device type and
 * version. getPackage first looks for an exact <type>/<version>/version.ini file. If that file is
 * absent it falls back to offerPackage, which reloads the compatibility config and parses the
 * requested version into a Version (weighted id, level tokens, patch). offerPackage then builds a
 * prefix from the first compatibleDepth levels, collects version folders that share that prefix
 * and a compatible patch, and picks the one with the smallest non-negative id distance.
 * compatibleDepth and compatibleWeights are static state shared by every call, and
 * readCompatibleConfig rewrites them before each fallback parse.
 */
package com.huawei.nglct.function;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 兼容功能Pnp数据提供
 */
public class TECompatiblePnpOfferor
{
    private static Logger logger = LoggerFactory.getLogger(TECompatiblePnpOfferor.class.getName());
    
    /**
     * Number of leading non-patch levels joined into the match prefix; the default is replaced by
     * the compatibledepth property each time readCompatibleConfig runs.
     */
    private static int compatibleDepth = 2;
    
    /**
     * 各版本层级的权重，依次对应第一级、第二级……版本层级
     */
    private static String[] compatibleWeights = new String[] { "100000", "10000", "1000", "10", "1" };
    
    /**
     * 功能Pnp数据提供
     * 
     * @param deviceType 设备型号
     * @param deviceVersion 设备版本
     * @return 可兼容Pnp包
     */
    public static PnpForm getPackage(String deviceType, String deviceVersion)
    {
        // 先判断包是否存在
        File packagePath = null;
        // The path is PNP_DIR/<type>/<version>/version.ini, with the type passed through
        // regularDevType so it matches the folder names offerPackage checks.
        StringBuilder sb = new StringBuilder(PnpConstants.PNP_DIR);
        sb.append(File.separator);
        sb.append(PnpConstants.regularDevType(deviceType));
        sb.append(File.separator);
        sb.append(deviceVersion);
        sb.append(File.separator);
        sb.append("version.ini");
        packagePath = FileUtils.getFile(sb.toString());
        // Both tests must pass for an exact match; a version string with .. segments that resolves
        // outside PNP_DIR fails the first test and falls through to the compatible search.
        if (isInsideDir(new File(PnpConstants.PNP_DIR), packagePath) && packagePath.exists())
        {
            // Exact match: the form is built without the extra true flag that offerPackage passes.
            return new PnpForm(deviceType, deviceVersion);
        }
        else
        {
            return offerPackage(deviceType, deviceVersion);
        }
    }
    
    /**
     * 判断文件是否位于指定目录之下
     * 
     * @param baseDir 目录
     * @param file 文件
     * @return 是否位于目录之下
     */
    private static boolean isInsideDir(File baseDir, File file)
    {
        try
        {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /data/pnp2 from passing as inside
            // /data/pnp by plain prefix; canonical paths have .. segments resolved before
            // comparing.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        }
        catch (IOException ex)
        {
            // A path that cannot be resolved counts as outside, so getPackage moves on to the
            // fallback search.
            logger.error("Failed to resolve the file path.", ex);
            return false;
        }
    }
    
    /**
     * 功能Pnp数据提供
     * 
     * @param deviceType 设备型号
     * @param deviceVersion 设备版本
     * @return 可兼容Pnp包
     */
    private static PnpForm offerPackage(String deviceType, String deviceVersion)
    {
        // 先判断Pnp目录是否存在
        File pnpDir = new File(PnpConstants.PNP_DIR);
        
        if (!pnpDir.exists())
        {
            return null;
        }
        // 判断设备类型是否存在对应的功能包目录
        String types[] = pnpDir.list();
        
        // If the listing returns null the type check is skipped and the search continues;
        // searchCandidateVersions then checks the type folder itself.
        if (null != types)
        {
            List<String> deviceTypes = Arrays.asList(types);
            
            if (!deviceTypes.contains(PnpConstants.regularDevType(deviceType)))
            {
                return null;
            }
        }
        // Must run before createVersion and getCompatiblePrefix, since it overwrites the static
        // depth and weights they read.
        readCompatibleConfig();
        
        // 1. 将版本信息转换为可运算的Version对象
        Version version = createVersion(deviceVersion);
        
        // 2. 根据compatibleDepth(兼容深度)获取兼容前缀
        String prefix = getCompatiblePrefix(version);
        
        // 3. 根据"文件路径+前缀匹配+类型相同+兼容规则"查询文件夹名字-版本名的候选包集合
        List<Version> candidateVersions = searchCandidateVersions(deviceType, version, prefix);
        
        // 4. 根据候选集合和兼容规则，确定最兼容的版本名
        String compatibleVersion = searchCompatibleVersion(candidateVersions, version);
        
        // Null means there were no candidates or every candidate had a higher id than the device
        // version.
        if (null == compatibleVersion)
        {
            return null;
        }
        return new PnpForm(deviceType, compatibleVersion, true);
    }
    
    /**
     * 把版本信息无损失的转换为可参加运算的对象
     * 
     * @param deviceVersion 版本信息
     */
    private static Version createVersion(String deviceVersion)
    {
        List<String> levels = new ArrayList<String>();
        String patch = "";
        String level = null;
        int hashId = 0;
        // 权重对应层级
        int index = 0;
        
        // 各个层级的衡量
        String str = "[a-zA-Z]+[0-9]+";
        Pattern pattern = Pattern.compile(str);
        
        // 区分patch，特殊处理
        String str2 = "[a-zA-Z]{2,10}[0-9]+";
        Pattern pattern2 = Pattern.compile(str2);
        // Example with weights 100000,10000,1000,10,1 and input V100R001C00SPC100: tokens V100,
        // R001, C00 and SPC100 are found. The first three have one letter, so they take weights
        // 100000, 10000 and 1000, giving 100*100000+1*10000+0*1000. SPC100 starts with three
        // letters, so it is a patch added unweighted as 100, for an id of 10010100.
        Matcher matcher = pattern.matcher(deviceVersion);
        
        // 依次获取，级数不能超过compatibleWeights.length
        while (matcher.find())
        {
            level = matcher.group();
            // 非补丁的层级按权重累加，补丁直接累加
            if (!pattern2.matcher(level).find())
            {
                // Levels beyond the length of the weights array are dropped from both the id and
                // the level list, so they neither count nor feed the prefix.
                if (index < compatibleWeights.length)
                {
                    hashId = hashId + getHashId(level) * Integer.parseInt(compatibleWeights[index]);
                    levels.add(level);
                    index++;
                }
            }
            else
            {
                hashId += getHashId(level);
                // If several patch-like tokens appear, each adds to the id but only the last is
                // kept as the patch.
                patch = level;
            }
        }
        return new Version(hashId, levels, patch, deviceVersion);
    }
    
    /**
     * 根据前缀匹配条件，获取兼容前缀
     * 
     * @param version 当前版本的版本信息
     * @return 兼容前缀
     */
    private static String getCompatiblePrefix(Version version)
    {
        // Depth is capped at the level count; levels V100,R001,C00 with depth 2 give prefix
        // V100R001, while a version with one level gives just that level.
        int depth = compatibleDepth;
        
        // 兼容深度多于当前版本的版本级别级数，用版本全部级别匹配
        if (version.getLevels().size() < depth)
        {
            depth = version.getLevels().size();
        }
        // 起匹配串作用
        StringBuilder prefix = new StringBuilder();
        for (int m = 0; m < depth; m++)
        {
            prefix.append(version.getLevels().get(m));
        }
        return prefix.toString();
    }
    
    /**
     * 获取版本
     * 
     * @param level 层次
     * @return 层级文字中的数字值
     */
    private static int getHashId(String level)
    {
        int id = 0;
        char ch = 0;
        int len = level.length();
        
        // Each digit is scaled by 10 to the power of its distance from the end of the whole token,
        // letters included; since tokens here are letters followed by digits, this yields the
        // digit value, e.g. R001 gives 1 and SPC100 gives 100.
        for (int i = 0; i < len; i++)
        {
            ch = level.charAt(i);
            
            // 只取0~9数字
            if (ch >= '0' && ch <= '9')
            {
                // Math.pow returns a double; the compound += narrows the sum back to int.
                id += Integer.parseInt(ch + "") * Math.pow(10, len - i - 1);
            }
        }
        return id;
    }
    
    /**
     * 补丁比较
     * 
     * @param version 当前准备提供服务设备的版本信息
     * @param candidateVersion 候像版本的版本信息
     * @return 补丁类型是否兼容
     */
    private static boolean isSameTypePatch(Version version, Version candidateVersion)
    {
        // Equal strings, including two empty patches, count as the same type.
        String patch = version.getPatch();
        String patch2 = candidateVersion.getPatch();
        
        // 补丁相同肯定类型也相同，没有补丁也是类型相同
        if (patch.equals(patch2))
        {
            return true;
        }
        
        // 补丁类型由补丁开头的字母部分决定
        Pattern p = Pattern.compile("[A-Za-z]+");
        // Only the leading letter run is compared, so SPC100 and SPC200 match; when either patch
        // is empty its find fails and the result is false.
        Matcher m1 = p.matcher(patch);
        Matcher m2 = p.matcher(patch2);
        
        // 补丁类型是否相同
        if (m1.find() && m2.find() && m1.group().equals(m2.group()))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 从配置文件中写入兼容深度和兼容权重
     */
    private static void readCompatibleConfig()
    {
        Properties properties = new Properties();
        FileInputStream fis = null;
        
        try
        {
            // A failed open or read is logged and execution continues to the parsing below with
            // whatever properties were loaded.
            fis = new FileInputStream(PnpConstants.PNP_COMPATIBLEDEPTH_CONFIG);
            properties.load(fis);
        }
        catch (IOException ex)
        {
            logger.error("Failed to read compatible config.", ex);
        }
        finally
        {
            try
            {
                // The null check covers the case where the stream constructor threw before fis was
                // assigned.
                if (null != fis)
                {
                    fis.close();
                }
            }
            catch (IOException ex)
            {
                logger.error("Failed to close a file inputstream.", ex);
            }
        }
        // Both properties are reparsed on every fallback lookup; the weight list is split on
        // commas without trimming, so each entry must be plain digits for Integer.parseInt in
        // createVersion.
        compatibleDepth = Integer.parseInt(properties.getProperty("compatibledepth"));
        compatibleWeights = properties.getProperty("compatibleweight").split(",");
    }
    
    /**
     * 查询候像包
     * 
     * @param deviceType 设备型号
     * @param version 当前设备版本
     * @param prefix 兼容前缀
     * @return 兼容候像包集合
     */
    private static List<Version> searchCandidateVersions(String deviceType, Version version, String prefix)
    {
        List<Version> candidateVersions = new ArrayList<Version>();
        // Folder names under the type directory are the candidate version strings.
        File typeDir = new File(PnpConstants.PNP_DIR + File.separator + PnpConstants.regularDevType(deviceType));
        
        if (!typeDir.exists())
        {
            return null;
        }
        String versions[] = typeDir.list();
        Version candidateVersion = null;
        
        if (null != versions)
        {
            for (String ver : versions)
            {
                // Each folder name is parsed with the same weights as the device version so their
                // ids are comparable.
                candidateVersion = createVersion(ver);
                // 候像包须前缀一致，且补丁类型相同或为当前版本的前缀
                if (ver.startsWith(prefix)
                    && (isSameTypePatch(version, candidateVersion) || version.getVersion().startsWith(candidateVersion.getVersion())))
                {
                    candidateVersions.add(candidateVersion);
                }
            }
        }
        return candidateVersions;
    }
    
    /**
     * 在候像包中获取
     * 
     * @param candidateVersions 候像版本的版本信息
     * @param version 当前准备提供服务设备的版本信息
     * @return 兼容候像
     */
    private static String searchCompatibleVersion(List<Version> candidateVersions, Version version)
    {
        String compatibleVersion = null;
        // -1 marks that nothing has been chosen yet; a stored distance is never negative.
        int INFINITY_DISTANCE = -1;
        int BEFORE_COMPATIBILITY = 0;
        int distance = INFINITY_DISTANCE;
        
        // 向后兼容
        for (Version candidateVersion : candidateVersions)
        {
            // A positive distance means the candidate has a lower id than the device, and negative
            // ones are never chosen; device 10010100 against 10010000 and 10010200 gives 100 and
            // -100, so the first wins.
            int dis = version.getId() - candidateVersion.getId();
            
            // 先确定候像包中差距不为负值的候像版本
            if (distance == INFINITY_DISTANCE && dis >= BEFORE_COMPATIBILITY)
            {
                distance = dis;
                compatibleVersion = candidateVersion.getVersion();
            }
            // 后确定候像包中差距最小的候像版本
            else if (dis < distance && dis >= BEFORE_COMPATIBILITY)
            {
                // Only a strictly smaller distance replaces the choice, so among equal distances
                // the first folder in listing order stays.
                distance = dis;
                compatibleVersion = candidateVersion.getVersion();
            }
        }
        return compatibleVersion;
    }
}
