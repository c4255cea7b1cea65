/*
 * Picks, for a device type and version, the closest stored package version that is not newer than
 * the device's, and wraps it in a page form. offerPackage first checks that the type directory
 * exists. It then reloads the depth and weight settings from the config file and parses the device
 * version into levels, a patch and a numeric ID. Candidate directories must share the level
 * prefix, and must either have the same patch kind or be a leading part of the device version.
 * Among them the smallest non-negative ID gap wins. The two config fields are instance state,
 * rewritten on every call.
 */
package com.huawei.vmf.common.pnp.offer.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.offer.CompatiblePnpOfferor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 兼容性pnp提供者实现<br/>
 * <p>
 * Detailed description:
 * 实现从pnp目录下查询兼容包的功能，如果有合适的就返回页面表单，否则返回表单为空的结果
 * </p>
 * 
 */
public class CompatiblePnpOfferorImpl implements CompatiblePnpOfferor
{
    /**
     * Parsed form of a version string. id is the weighted sum from createVersion and drives the
     * distance comparison. levels holds the single-letter segments in order and is used for the
     * prefix. patch is the last multi-letter segment, or empty. versionStr is the raw text.
     */
    private static class Version
    {
        private int id;
        
        private List<String> levels;
        
        private String patch;
        
        private String versionStr;


        public Version(int id, List<String> levels, String patch, String version)
        {
            this.id = id;
            this.levels = levels;
            this.patch = patch;
            this.versionStr = version;
        }
        
        public String getVersion()
        {
            return versionStr;
        }
        
        public int getId()
        {
            return id;
        }
        
        public List<String> getLevels()
        {
            return levels;
        }

        public String getPatch()
        {
            return patch;
        }
        
    }
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CompatiblePnpOfferor.class.getName());
    
    /**
     * 兼容深度配置参数，兼容前缀取版本级别的前多少位
     */
    private int compatibleDepth = 2;
    
    /**
     * 兼容性版本权重表，每一位表示版本的权重，高位大于低位
     */
    private String[] compatibleWeights = {"100000", "10000", "1000", "10", "1"};
    
    
    @Override
    public PnpResult offerPackage(String deviceType, String deviceVersion, int compatibleReasonId)
    {
        //先查询这个类型有没有，优化操作
        File pnpDir = FileGenerator.generate(PnpConstants.PNP_DIR);
        // list() returns null when the directory does not exist or cannot be read; that case, like
        // an unknown type below, yields a result with a null form that carries the caller's reason
        // ID.
        String[] types = pnpDir.list();
        if(types == null)
        {
            return new PnpResult(null, compatibleReasonId);
        }
        // Directory names are matched against the type normalized by PnpConstants.regularDevType,
        // the same form used to build the type directory path in searchCandidateVersions.
        List<String> deviceTypes = Arrays.asList(types);
        //如果不存在这个设备类型，就直接返回空结果
        if(!deviceTypes.contains(PnpConstants.regularDevType(deviceType)))
        {
            return new PnpResult(null, compatibleReasonId);
        }
        
        //每次都读取兼容配置，使配置修改及时生效
        readCompatibleConfig();
        // The config must be loaded before createVersion, because the weight table it may replace
        // decides each level's multiplier in the version ID.
        Version version = createVersion(deviceVersion);
        String prefix = getCompatiblePrefix(version);
        List<Version> candidateVersions = searchCandidateVersions(deviceType, version, prefix);
        
        // A null here means no candidate had an ID at or below the device's.
        String compatibleVersion = searchCompatibleVersion(candidateVersions, version);
        if (null == compatibleVersion)
        {
            return new PnpResult(null, compatibleReasonId);
        }
        
        PnpForm pnpForm = new PnpForm(deviceType, compatibleVersion, true, compatibleReasonId);
        return new PnpResult(pnpForm);
    }
    
    /**
     * 解析版本号，创建版本级别列表并计算版本ID<br/>
     * <pre>
     * 单个字母加数字的段作为一个级别，按权重表依次累加到版本ID；
     * 多个字母加数字的段作为补丁，其数字直接累加到版本ID。
     * 
     * <b>示例</b>
     * 如果设备版本是V200R002C00B010SPC300，
     * 那么级别为 V200、R002、C00、B010，
     * 补丁为 SPC300
     * </pre>
     * */
    private Version createVersion(String deviceVersion)
    {
        //版本级别列表
        List<String> levels = new ArrayList<String>();
        //补丁版本号
        String patch = ""; 
        String level = null;
        //版本ID，用来区别大版本
        int hashId = 0;
        //记录当前的版本权重
        int weightLevel = 0;
        
        //由字母和数字组成
        Pattern pattern = Pattern.compile("[a-zA-Z]+[0-9]+");
        // A segment that also has two to ten letters before its digits is taken as the patch.
        // pattern splits the text greedily, so V200R002 yields V200 and R002.
        Pattern pattern1 = Pattern.compile("[a-zA-Z]{2,10}[0-9]+");
        Matcher matcher = pattern.matcher(deviceVersion);
        while (matcher.find())
        {
            level = matcher.group();
            if (!pattern1.matcher(level).find())
            {
                // Single-letter segments beyond the length of the weight table are dropped
                // entirely: they add nothing to the ID and are not kept as levels.
                if (weightLevel < compatibleWeights.length)
                {
                    // With the default weights, V200R002C00B010SPC300 gives 200*100000 + 2*10000 +
                    // 0*1000 + 10*10 = 20,020,100 from its levels, and the patch adds 300, for
                    // 20,020,400. A weight that is not an integer string makes Integer.parseInt
                    // throw NumberFormatException.
                    hashId += getHashId(level) * Integer.parseInt(compatibleWeights[weightLevel]);
                    levels.add(level);
                    weightLevel++;
                }                
            }
            else
            {
                //如果为补丁版本，则作为补丁
                hashId += getHashId(level);
                // If several patch segments occur, each one adds to the ID but only the last is
                // kept as the patch.
                patch = level;
            }
        }
        
        return new Version(hashId, levels, patch, deviceVersion);
    }
    
    /**
     * 获取兼容性前缀
     * @param version
     * @return
     */
    private String getCompatiblePrefix(Version version)
    {
        // The prefix is the first min(depth, level count) levels joined together; depth 2 on
        // V200R002C00B010 gives V200R002. A depth of zero or below gives an empty prefix, which
        // every directory name starts with.
        int depth = compatibleDepth;
        
        //取兼容深度与本版本级别数中的较小者
        depth = (version.getLevels().size() >= depth)? depth : version.getLevels().size();
        
        StringBuilder prefix = new StringBuilder();
        for (int i = 0; i < depth; i++)
        {
            prefix.append(version.getLevels().get(i));
        }
        
        return prefix.toString();
    }
    
    /**
     * 获取字符串的hashID
     * @param level
     * @return
     */
    private int getHashId(String level)
    {
        int id = 0;
        char ch = 0;
        
        int len = level.length();
        
        // Each digit is weighted by its distance from the end of the whole string, letters
        // included, so for a letters-then-digits segment the result is the trailing number: B010
        // gives 1*10^1 = 10 and SPC300 gives 3*10^2 = 300. The compound assignment narrows the
        // double from Math.pow back to int.
        for (int i = 0; i < len; i++)
        {
            ch = level.charAt(i);
            if (ch >= '0' && ch <= '9')
            {
                //获取该数字
                id += Integer.parseInt(String.valueOf(new char[] {ch})) * Math.pow(10, len -i -1);
            }
        }
        return id;
    }
    
    /**
     * 判断两个版本的补丁类型是否相同
     * @param version
     * @param candidateVersion
     * @return
     */
    private boolean isSameTypePatch(Version version, Version candidateVersion)
    {
        //补丁相同则类型相同
        String patch = version.getPatch();
        String patch2 = candidateVersion.getPatch();
        // Equal patches, including two empty ones, count as the same type.
        if(patch.equals(patch2))
        {
            return true;
        }
        
        // Otherwise only the first run of letters is compared, so SPC300 and SPC100 match, while
        // an empty patch never matches a non-empty one.
        Pattern pattern = Pattern.compile("[A-Za-z]+");
        Matcher m1 = pattern.matcher(patch);
        Matcher m2 = pattern.matcher(patch2);
        //匹配字符串部分是否相同
        return m1.find() && m2.find() && m1.group().equals(m2.group());
    }
    
    /**
     * 读取兼容配置
     */
    private void readCompatibleConfig()
    {
        Properties properties = new Properties();
        FileInputStream fis = null;
        
        try
        {
            // If loading fails, the exception is only logged and properties stays empty, so the
            // fields keep the values from the previous call or their defaults.
            fis = FileGenerator.generateInputStream(PnpConstants.PNP_COMPATIBLEDEPTH_CONFIG);
            properties.load(fis);
        }
        catch (IOException ex)
        {
            LOGGER.error("Failed to read compatible config.", ex);
        }
        finally
        {
            try
            {
                if (null != fis)
                {
                    fis.close();
                }
            }
            catch (IOException ex)
            {
                LOGGER.error("Failed to close a file inputstream.", ex);
            }
        }
        
        // Overwrites the current values whenever a key is configured, so the configured values take
        // effect for the next request without a restart.
        String depth = properties.getProperty("compatibledepth");
        if (null != depth)
        {
            // A non-integer depth makes parseInt throw NumberFormatException out of offerPackage.
            // Removing the key from the file does not restore the default; the last loaded value
            // stays.
            compatibleDepth = Integer.parseInt(depth);
        }
        String weights = properties.getProperty("compatibleweight");
        if (null != weights)
        {
            // Weights are split on commas only. Each entry is parsed when a version is built, and
            // the number of entries caps how many levels are counted.
            compatibleWeights = weights.split(",");
        }
    }

    /**
     * Lists the version directories under the normalized device type and keeps those that start
     * with prefix and either share the device's patch type or are a leading part of the device
     * version string. For example, directory V200R002C00 is kept for device V200R002C00B010SPC300.
     */
    private List<Version> searchCandidateVersions(String deviceType, Version version, String prefix)
    {
        List<Version> candidateVersions = new ArrayList<Version>();
        File typeDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator
                + PnpConstants.regularDevType(deviceType));
        String[] versions = typeDir.list();
        // A missing or unreadable type directory gives an empty list.
        if (version == null || versions == null)
        {
            return candidateVersions;
        }
        
        Version candidateVersion =  null;
        //搜索所有的版本，过滤掉不期望
        for (String ver : versions)
        {
            //后缀为_NMS_PATCH的目录不作为兼容包考虑
            if (ver.endsWith("_NMS_PATCH"))
            {
                continue;
            }
            candidateVersion = createVersion(ver);
            //查看版本是否满足兼容前缀
            if (!ver.startsWith(prefix))
            {
              continue;
            }
            //补丁类型相同，或者设备版本以候选版本开头，才作为候选
            if (isSameTypePatch(version, candidateVersion)
                    || version.getVersion().startsWith(candidateVersion.getVersion()))
            {
                candidateVersions.add(candidateVersion);
            }           
        }
        
        return candidateVersions;
    }
    
    /**
     * Picks the candidate with the smallest gap among those whose ID is at or below the device's;
     * a candidate with a higher ID gives a negative gap and is skipped. On a tie the earlier
     * candidate stays, because only a strictly smaller gap replaces it. With the device at
     * 20,020,400, V200R002C00B010SPC100 at 20,020,200 (gap 200) beats V200R002C00B010 at
     * 20,020,100 (gap 300).
     */
    private String searchCompatibleVersion(List<Version> candidateVersions, Version version)
    {
        String compatibleVersion = null;
        //初始化意味着无限大
        int infinityDistance = -1;
        //距离，代表差距
        int distance = infinityDistance;
        //候选版本不能高于设备版本
        int beforeCompatibility = 0;
         
        //计算所有版本距离，获取最小距离的版本
        for (Version candidateVersion : candidateVersions)
        {
            int dis = version.getId() - candidateVersion.getId();
            // -1 marks that nothing has been chosen yet; accepted gaps are never negative, so it
            // cannot clash with a real distance.
            if (distance == infinityDistance && dis >= beforeCompatibility)
            {
                distance = dis;
                compatibleVersion = candidateVersion.getVersion();
                continue;
            }
            
            if(dis < distance && dis >= beforeCompatibility)
            {
                distance = dis;
                compatibleVersion = candidateVersion.getVersion();
            }
        }
        
        return compatibleVersion;
    }

}
