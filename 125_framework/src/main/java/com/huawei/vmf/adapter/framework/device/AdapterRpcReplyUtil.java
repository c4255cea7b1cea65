/*
 * Splits NETCONF reply text into top-level XML elements with plain string searches rather than an
 * XML parser. It groups them by element name (the feature) and then by VR ID, with LinkedHashMaps
 * keeping encounter order. parseRpcReplyWithReqContext walks each reply and its follow-on
 * packages, and sortRpcOrRpcReplyWithReqContextByFeature merges one reply's fragments into the
 * shared result. getFeatureContentWithReq does the cutting and balances nested same-named tags
 * with findNumOfKey. Each fragment is paired with its reply's getReply text.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.util.RcpRpcReplyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Netconf模块回应处理相关公用方法<br>
 */
public abstract class AdapterRpcReplyUtil extends RcpRpcReplyUtil
{
    /**
     * Tag delimiters used by the string scan below.
     */
    private static final String OTHER_END_LABEL = "/>";

    private static final String NODE_END_LABEL = ">";

    private static final String NODE_START_LABEL = "<";

    private static final String END_NODE_START_LABEL = "</";

    // adapter模块要用的日志相关
    private static final Logger LOGGER = LoggerFactory.getLogger(AdapterRpcReplyUtil.class);

    /**
     * 通过特性的名称字符串转为FeatureName类型<br>
     *
     * @param strFeatureName
     * @return 特性名称
     */
    public static FeatureName getFeatureName(String strFeatureName)
    {
        // Upper-cases the tag name in the default locale and resolves the FeatureName constant; an
        // unknown name makes valueOf throw IllegalArgumentException.
        return FeatureName.valueOf(StringUtil.toDefaultLocaleUpperCase(strFeatureName));
    }

    /**
     * 获取节点的内容<br>
     *
     * @param content
     *            回应内容
     * @param fristIndex
     *            起始标签
     * @param endIndex
     *            结束标签
     * @param spaceIndex
     *            空格标签
     * @return 节点的内容
     */
    private static String getStringFeature(String content, Integer fristIndex, Integer endIndex, Integer spaceIndex)
    {
        String feature = "";
        // The name lies between the '<' at fristIndex and the '>' at endIndex. With no space
        // before the '>', the whole inside is the name minus a trailing '/', so "<ifm/>" gives
        // "ifm". Otherwise the name stops at the space, so "<ifm xmlns=...>" also gives "ifm".
        if (-1 == spaceIndex || spaceIndex > endIndex)
        {
            feature = content.substring(fristIndex + 1, endIndex);
            String lastString = feature.substring(feature.length() - 1);
            if (lastString.equals("/"))
            {
                feature = feature.substring(0, feature.length() - 1);
            }
        }
        else
        {
            feature = content.substring(fristIndex + 1, Math.min(endIndex, spaceIndex));
        }
        return feature;
    }

    /**
     * 获取该节点开始标签在内容中出现的次数<br>
     *
     * @param content
     *            回应内容
     * @param key
     *            节点名称
     * @return 开始标签出现的次数
     */
    private static Integer findNumOfKey(String content, String key)
    {
        // Counts opening tags of key in the forms "<key " and "<key>". Self-closing "<key/>",
        // closing tags and longer names such as "<keyX>" are not counted. Counting stops with a
        // log entry once 1001 matches are found.
        int contentIndex = 0;
        int keyIndex = 0;
        int count = 0;
        String otherKey = NODE_START_LABEL + key + NODE_END_LABEL;
        String oneKey = NODE_START_LABEL + key + ' ';
        int cycCount = 0;
        while (true)
        {
            // Each search takes whichever form, with a space or with '>', occurs first.
            keyIndex = content.indexOf(oneKey, contentIndex);
            int otherIndex = content.indexOf(otherKey, contentIndex);
            if (-1 == keyIndex || (-1 != otherIndex && otherIndex < keyIndex))
            {
                keyIndex = otherIndex;
            }
            if (-1 == keyIndex)
            {
                break;
            }
            count++;
            // Resuming key.length() characters after the '<' moves past that '<', so one tag is
            // never counted twice.
            contentIndex = keyIndex + key.length();
            cycCount++;
            if (cycCount > 1000)
            {
                LOGGER.info("cycNum is 1000,key is {}", key);
                break;
            }
        }
        return count;
    }

    /**
     * 从netconf的回应中读取内容并分离,并携带请求内容<br>
     * 
     * @param rpcReplys
     *            rpcReplys
     * @return pair
     */
    public static Map<String, Map<Integer, Collection<Pair<String, String>>>> parseRpcReplyWithReqContext(Collection<IRpcReply> rpcReplys)
    {
        // Null or empty input gives an immutable empty map.
        if (CollectionUtils.isEmpty(rpcReplys))
        {
            return Collections.emptyMap();
        }

        Map<String, Map<Integer, Collection<Pair<String, String>>>> rspReplyContexts = new LinkedHashMap<String, Map<Integer, Collection<Pair<String, String>>>>();

        // 根据VR ID 分组
        for (IRpcReply rpcReply : rpcReplys)
        {
            if (null == rpcReply)
            {
                continue;
            }
            sortRpcOrRpcReplyWithReqContextByFeature(rpcReply, getVrID(rpcReply.getVrID()), rspReplyContexts);
            if (!rpcReply.hasNext())
            {
                continue;
            }
            // 设置Package数据
            for (IRpcReply nextPackage : rpcReply.getPackages())
            {
                if (null == nextPackage)
                {
                    continue;
                }
                // Packages are filed under the parent reply's VR ID, not their own, so all parts
                // of one reply share a VR group.
                sortRpcOrRpcReplyWithReqContextByFeature(nextPackage, getVrID(rpcReply.getVrID()), rspReplyContexts);
            }
        }
        return rspReplyContexts;
    }

    /**
     * 针对特定VR ID 下的消息 通过对IRpcReply中的getContent 进行转化，以得到在本次回应 中支持的特性，并通过getReply 将对应的Rpc 信息都带入到Pair的下一断<br>
     *
     * @param context
     * @param vrID
     * @param sortedContexts
     */
    public static void sortRpcOrRpcReplyWithReqContextByFeature(IRpcReply context, Integer vrID,
                                                                Map<String, Map<Integer, Collection<Pair<String, String>>>> sortedContexts)
    {
        // Cuts this one reply into per-feature fragment lists, then appends each list under
        // sortedContexts[feature][vrID], creating both levels on demand; repeated calls for the
        // same feature and VR accumulate.
        Map<String, Collection<Pair<String, String>>> featureContents = new LinkedHashMap<String, Collection<Pair<String, String>>>();
        getFeatureContentWithReq(context, featureContents);
        // 根据特性分类，同一特性多根树交割以及按VR分组
        for (Map.Entry<String, Collection<Pair<String, String>>> featureContentEntry : featureContents.entrySet())
        {
            String featureName = featureContentEntry.getKey();
            Map<Integer, Collection<Pair<String, String>>> vrContexts = sortedContexts.get(featureName);
            if (null == vrContexts)
            {
                vrContexts = new LinkedHashMap<Integer, Collection<Pair<String, String>>>();
                sortedContexts.put(featureName, vrContexts);
            }
            Collection<Pair<String, String>> contents = vrContexts.get(vrID);
            if (null == contents)
            {
                contents = new ArrayList<Pair<String, String>>();
                vrContexts.put(vrID, contents);
            }
            contents.addAll(featureContentEntry.getValue());
        }
    }

    /**
     * 针对该特征，该vrID下的RPC数据过滤，并对过滤下来的RPC消息对应 相关信息 进行针对 getContent和getReply 的保存，getReply 保存在Pair的下一层Pair<br>
     *
     * @param content
     * @param featureContents
     */
    private static void getFeatureContentWithReq(IRpcReply content,
                                                 Map<String, Collection<Pair<String, String>>> featureContents)
    {
        // Content that is empty, or blank after trimming, adds nothing.
        if (com.huawei.vmf.adapter.common.utilty.StringUtil.isEmpty(content.getContent()))
        {
            return;
        }
        String tmpContent = content.getContent().trim();
        if (tmpContent.isEmpty())
        {
            return;
        }

        // 如果一个回应中出现了多棵树的内容，那么现在针对每棵树收到的内容进行分别保存
        int contentLength = tmpContent.length();
        int contentIndex = 0;
        String featureContent = "";

        // Each pass cuts one top-level element starting at contentIndex and files it under its tag
        // name.
        while (contentIndex < contentLength)
        {
            featureContent = "";
            int firstAngleBracket = tmpContent.indexOf(NODE_START_LABEL, contentIndex);
            int encloseAngleBracket = tmpContent.indexOf(NODE_END_LABEL, firstAngleBracket);
            int encloseSpace = tmpContent.indexOf(' ', firstAngleBracket);
            int encloseFeatureIndex = 0;
            int featureEndIndex = 0;
            String featureName;
            // 获取标签里的内容
            featureName = getStringFeature(tmpContent, firstAngleBracket, encloseAngleBracket, encloseSpace);

            // The two characters ending at '>' decide the shape. "/>" marks a self-closing
            // element, which is recorded with an empty fragment and consumed up to its '>'. Any
            // other element needs a matching closing tag.
            if (!OTHER_END_LABEL.equals(tmpContent.substring(encloseAngleBracket - 1, encloseAngleBracket + 1)))
            {
                String endFeature = END_NODE_START_LABEL + featureName + NODE_END_LABEL;
                // The first "</name>" after contentIndex may close a nested element of the same
                // name; the balancing loop below accounts for that.
                encloseFeatureIndex = tmpContent.indexOf(endFeature, contentIndex);
                // An opening tag with no closing tag anywhere is logged and skipped without being
                // recorded, and parsing resumes after its '>'.
                if (-1 == encloseFeatureIndex)
                {
                    if (LOGGER.isWarnEnabled())
                    {
                        LOGGER.warn("the feature hasn't end label. feature name is {}, , content is {}",
                                    featureName,
                                    tmpContent.substring(contentIndex, encloseAngleBracket + 1));
                    }
                    LOGGER.debug("the feature hasn't end label. feature name is {} , content is {}", featureName,
                                 tmpContent);
                    featureEndIndex = encloseAngleBracket + 1;
                    contentIndex = featureEndIndex;
                    continue;
                }
                // endFeatureNum counts the closing tags passed so far. When the text from
                // contentIndex through the current closing tag holds the same number of openings,
                // that tag ends the element. For "<a><a></a></a>", the first "</a>" covers two
                // "<a>", so the search moves one closing tag on, where two opens meet two closes.
                int endFeatureNum = 1;
                int endFeatureIndex = encloseFeatureIndex;
                int count = 0;
                // 查找与开始标签数目匹配的结束标签
                while (true)
                {
                    int keyNum = findNumOfKey(tmpContent.substring(contentIndex, endFeatureIndex + endFeature.length()),
                                              featureName);
                    if (endFeatureNum == keyNum)
                    {
                        encloseFeatureIndex = endFeatureIndex;
                        break;
                    }
                    else if (endFeatureNum < keyNum)
                    {
                        while (endFeatureNum < keyNum)
                        {
                            endFeatureNum++;
                            // Moves one closing tag further for each missing match; the wider
                            // window may hold more openings, which the next round recounts.
                            endFeatureIndex = tmpContent.indexOf(endFeature, endFeatureIndex + endFeature.length());
                        }
                    }
                    count++;
                    // Guard: after 100000 rounds the method logs and returns, keeping fragments
                    // already stored and dropping the rest of this reply.
                    if (count > 100000)
                    {
                        LOGGER.info("[getFeatureContent]endless loop. feature name is {} , content is {}", featureName,
                                    tmpContent);
                        return;
                    }
                }
                // The fragment runs from contentIndex, possibly with leading whitespace, through
                // the closing tag; it is trimmed when stored.
                featureEndIndex = encloseFeatureIndex + endFeature.length();
                featureContent = tmpContent.substring(contentIndex, featureEndIndex);
            }
            else
            {
                featureEndIndex = encloseAngleBracket + 1;
            }

            Collection<Pair<String, String>> rpcList = (Collection<Pair<String, String>>) featureContents
                                                                                                          .get(featureName);

            if (null == rpcList)
            {
                rpcList = new ArrayList<Pair<String, String>>();
                featureContents.put(featureName, rpcList);
            }
            // 特征的Content 已过滤，并带上对应的ReqRpcContext
            Pair<String, String> newPair = new Pair<String, String>(featureContent.trim(), content.getReply());
            rpcList.add(newPair);

            // Parsing resumes right after this element, so sibling elements of the same feature
            // add further entries to one list.
            contentIndex = featureEndIndex;
        }
    }
}
